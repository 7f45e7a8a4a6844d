/*
 * Java binding for a native document-recognition engine. Loading the class loads two native
 * libraries. Each operation is a native instance method that takes a reader selector and a raw
 * image buffer described by width, height and bytes per pixel. Results come back through objects
 * the caller supplies (IZMobileReaderResult, IZMobileReaderResultRgb or a Point array), while the
 * int return carries a status. MR_SUCCESS and the 0x8103xxxx error codes are defined here,
 * including one for calls made before initialization, so init(Context) comes first.
 */
package com.quariro.izmobilereader;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.Log;

import com.quariro.mobile.util.CommonUtils;
import com.stealien.const_;

import java.io.Serializable;
import java.util.Vector;

public class IZMobileReaderJNI extends IZMobileReaderCommon implements Serializable
{
    /**
     * Log tag taken from the simple class name, so it reads "IZMobileReaderJNI".
     */
    private static final String TAG = IZMobileReaderJNI.class.getSimpleName();

    public static final String DEFAULT_LIB_PATH = "/data/data/com.quariro.izmobilereader.test/lib";
    static {
        // Runs once, when the class is initialized, before any native method here can be called;
        // the two libraries are loaded in the order written.
        try{
            Log.d(TAG, "static 1...");
            System.loadLibrary("ml_initializer");
            System.loadLibrary("IZMobileReader-jni");
            Log.d(TAG, "static end...");
        }
        catch(Exception e){
            // An Exception here is only logged and not rethrown, so class initialization still
            // completes.
            CommonUtils.log(const_.S1(2204), const_.S1(2205));
        }
    }

    /* Success */
    public static final int MR_SUCCESS                                  =  0;
    /* Error Code */
    public static final int MR_FAIL                                     = 0x81030000;
    /**
     * Every error code shares the high half 0x8103 and differs only in the low 16 bits; with the
     * top bit set each is a negative int (MR_FAIL 0x81030000 is -2130509824), while MR_SUCCESS is
     * 0, so a sign test separates success from any code listed here.
     */
    public static final int ERR_MR_FAIL_INIT                               = 0x81030001;
    public static final int ERR_MR_NOT_INITIALIED_YET                       = 0x81030002;   // 초기화 전에 다른 함수 호출
    public static final int ERR_MR_INVALID_PARAMS                           = 0x81030003;   // 입력 매개변수 오류
    public static final int ERR_MR_NOT_SUPPORTED_YET                        = 0x81030004;   // 아직 지원되지 않는 기능
    public static final int ERR_MR_ASYNC_BUSY                               = 0x81030005;   // 인식 동작이 이미 진행 중
    /**
     * Asynchronous recognition failed, as opposed to ERR_MR_ASYNC_BUSY, which is returned when a
     * recognition is already running.
     */
    public static final int ERR_MR_ASYNC_FAIL                               = 0x81030006;
    public static final int ERR_MR_NO_CALLBACK_FUNCTION                     = 0x81030007;   // 콜백 함수가 없는 상태에서 비동기 인식 시도
    public static final int ERR_MR_CAN_NOT_LOAD_SO                          = 0x81030008;   // 라이브러리 로딩 에러
    public static final int ERR_MR_TIME_LOCK                                = 0x81030009;   // 라이브러리 타임 락
    public static final int ERR_MR_PACKAGE_LOCK                             = 0x8103000a;   // 엔진 패키지 파일 오류
    /**
     * Domain codes: 0x0b for an invalid domain and 0x0c for a failed setDomain call.
     */
    public static final int ERR_MR_INVALID_DOMAIN                           = 0x8103000b;
    public static final int ERR_MR_FAIL_SETDOMAIN                           = 0x8103000c;
    public static final int ERR_MR_FAIL_RECOG_SSD							= 0x8103000d;   // SSD 인식 값 오류
    public static final int ERR_MR_FAIL_RECOG_BIZCARD                       = 0x8103000e;   // 명함 인식 값 오류
    public static final int ERR_MR_FAIL_RECOG_CAR_REGI                      = 0x8103000f;   // 차량 등록증 인식 값 오류
    public static final int ERR_MR_FAIL_RECOG_BIZ_REGI                      = 0x81030010;   // 사업자 등록증 인식 값 오류
    public static final int ERR_MR_CAN_NOT_CREATE_RECOG_BIZ_REGI            = 0x81030011;   // 사업자 등록증 lib 생성 실패
    public static final int ERR_MR_FAIL_RECOG_PASSPORT                      = 0x81030012;   // 여권 인식 값 오류
    public static final int ERR_MR_FAIL_RECOG_ETC_ID                        = 0x81030013;   // ETC ID 인식 값 오류
    public static final int ERR_MR_FAIL_RECOG_CREDIT_CARD                   = 0x81030014;   // 카드 이미지 인식 값 오류
    /**
     * The low-half codes jump from 0x14 to 0x1f here; no codes in between are defined in this
     * class.
     */
    public static final int ERR_MR_FAIL_EXTRACT_TEXT_REGION                 = 0x8103001f;   // 텍스트 영역 추출 실패
    public static final int ERR_MR_FAIL_SET_EDGE_BOUNDARY                   = 0x81030020;   // 에지 좌표 설정
    public static final int ERR_MR_FAIL_EXTRACT_EDGE_BOUNDARY               = 0x81030021;   // 에지 추출 실패
    public static final int ERR_MR_FAIL_CALCULATE_TRANSFORM_SIZE            = 0x81030022;   // 변환 이미지 크기?
    public static final int ERR_MR_FAIL_PERSPECTIVE_TRANSFORM               = 0x81030023;   // 원근 변환
    public static final int ERR_MR_FAIL_ANALYZE_TABLE                       = 0x81030024;   // 테이블 분석 실패
    /**
     * Image-loading failures are split per recognizer: car registration here, ID recognition at
     * 0x29, and passport, ETC ID and credit card at 0x2a to 0x2c.
     */
    public static final int ERR_MR_FAIL_SET_IMAGE_IN_CARREG                 = 0x81030025;
    public static final int ERR_MR_FAIL_POSTPROCESS                         = 0x81030026;   // 후처리 데이터 뽑아오기 실패
    public static final int ERR_MR_NOT_ENOUGH_MEMORY                        = 0x81030027;   // 메모리 부족
    public static final int ERR_MR_FAIL_RECOG_SETTING                       = 0x81030028;   // 인식함수 설정부분 오류
    public static final int ERR_MR_FAIL_SET_IMAGE_IN_IDRECOG                = 0x81030029;
    public static final int ERR_MR_FAIL_SET_IMAGE_IN_PASSPORT               = 0x8103002a;   // 여권 이미지 인식시 이미지 Load 실패
    public static final int ERR_MR_FAIL_SET_IMAGE_IN_ETC_ID_RECOG           = 0x8103002b;   // ETC Card 이미지 인식시 이미지 Load 실패
    public static final int ERR_MR_FAIL_SET_IMAGE_IN_CREDIT_CARD            = 0x8103002c;   // 신용카드 이미지 인식시 이미지 Load 실패

    // for JNI
    private long mNativeReader;
    /**
     * This field and mNativeReader above are 64-bit slots that no Java code in this class reads or
     * writes; only the native side can use them.
     */
    private long mNativeCallback;

    // for native methods
    public native int init(Context ctx);
    /**
     * The type and id pair selects what the configurations string applies to.
     */
    public native int setConfigurations(int type, int id, String configurations );
    public native int setSecurityLevel(int security, int type, Object info);
    public native int release();
    /**
     * Field ids and their matching info strings are passed as two parallel Vectors for the chosen
     * reader.
     */
    public native int setDomain(int reader, Vector<String> field_id, Vector<String> info);

    public native int setCountry(int country);
    public native int setLanguageCode(int language_code, int type);
    public native int setBizRegiDb(String sAdditionBizRegiObjJjar);
    public native int setReplaceChar(char replace_char);

    /**
     * The int return is only a status, so the found corners can reach the caller only through the
     * Point array the caller allocates, which is passed by reference.
     */
    public native int findEdgePoints(int reader, byte[] image, int rgb_width, int rgb_height, int rgb_bpp, Rect inner_area, Rect outer_area, Rect captured_image_area, Point out_point[]);

    /**
     * Like recognize, but it also takes the detected card-edge rectangle and the on-screen guide
     * rectangle along with the captured area.
     */
    public native int recognizeEx(int reader, byte[] image, int rgb_width, int rgb_height, int rgb_bpp, Rect rcCardEdge, Rect captured_image_area, Rect guide_area, int document_type, IZMobileReaderResult result);
    public native int recognize(int reader, byte[] image, int rgb_width, int rgb_height, int rgb_bpp, Rect captured_image_area, int document_type, IZMobileReaderResult out_result);
    /**
     * Recognizes a single field inside the roi rectangle with the given OCR type, instead of the
     * whole document.
     */
    public native int recognizeField(int reader, byte[] image_data, int rgb_width, int rgb_height, int rgb_bpp, int field_id, Rect roi, int ocr_type, IZMobileReaderResult out_result);

    public native int analyzeOcrSuitability(int reader, byte[] image_data, int rgb_width, int rgb_height, int rgb_bpp);
    /**
     * Takes the edges as rectangles (captured area, guide, edge area); the overload below takes
     * explicit corner points instead, and both write into an RGB result object.
     */
    public native int transformPerspective(int reader, byte[] image_data, int rgb_width, int rgb_height, int rgb_bpp, Rect captured_image_area, Rect guide_area, Rect edge_area, IZMobileReaderResultRgb out_result);
    public native int transformPerspective(int reader, byte[] image_data, int rgb_width, int rgb_height, int rgb_bpp, Point[] edge_points, IZMobileReaderResultRgb out_result);
    public native int imageBeautify(int reader, byte[] origin_image_data, int rgb_width, int rgb_height, int rgb_bpp, IZMobileReaderResult out_result);
    public native int imageBeautifyEX(int reader, byte[] image, int rgb_width, int rgb_height, int rgb_bpp, IZMobileReaderResult out_result);
    /**
     * Static, so it can be called without an instance, though it still needs the native libraries
     * loaded by the static block.
     */
    public native static String version();
}
