/*
 * Provides static helpers for a camera-based reader: sizing the camera preview layout, mapping a
 * region of interest from screen to preview and picture coordinates, converting bitmaps to RGBA
 * byte arrays and testing those arrays for grayscale, masking or cropping RGBA buffers, and
 * copying or saving files among assets, raw resources, internal storage and external storage. Many
 * methods read flags from the MIDReaderProfile singleton (portrait mode, toast, debug output, data
 * source), so their results depend on how that profile is set up. The only shared static state is
 * mDisplayRatio, which setDisplayRatio has to fill before getCameraScreenSize reads it. Debug
 * output goes through log, which prefixes the caller's class and method and prints only when
 * DEBUGABLE is set.
 */
package com.quariro.mobile.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseArray;
import android.view.Display;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import com.quariro.izmobilereader.IZMobileReaderLicenseJNI;
import com.quariro.mobile.data.MIDReaderProfile;
import com.quariro.mobile.data.RecognizeResult;
import com.stealien.const_;

import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class CommonUtils {
    private static final String TAG = "CommonUtils";

    private Context mContext;

    public void setContext(Context c) {
        mContext = c;
    }

    /**
     * Deletes root and everything under it depth first, deleting files directly and recursing into
     * subdirectories. The result reports only whether root itself was deleted in the end, and
     * failures on children are ignored. It returns false without deleting anything when root is
     * missing, when root is a plain file (listFiles yields null for a non-directory) and when root
     * is an empty directory, so an empty folder stays in place.
     */
    private static boolean deleteFiles(File root) {
        if (!root.exists()) {
            return false;
        }
        File[] files = root.listFiles();
        if (files == null || files.length == 0) {
            return false;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                deleteFiles(f);
            } else {
                f.delete();
            }
        }
        return root.delete();
    }

    /**
     * Sizes the camera preview layout in place from the camera frame size w x h, the screen width
     * and the parent layout width, using mDisplayRatio and two profile flags. The forced-fit
     * branches use the larger of screenWidth and parentLayoutWidth, so the preview can extend past
     * the smaller one. The other branches use the smaller width, so the preview stays inside both.
     * Each size multiplies before it divides, so integer truncation happens only once.
     */
    public static void getCameraScreenSize(int w, int h, int screenWidth, int parentLayoutWidth,
                                           ViewGroup.LayoutParams layoutParams) {
        log(const_.S2(3440), const_.S2(3441) + mDisplayRatio);
        // Forced fit applies only when the flag is set and the ratio lies outside the open
        // interval 0.74 to 0.84. Because the test uses negated comparisons, a NaN ratio also
        // counts as outside, and so does the default ratio of 0 when setDisplayRatio was never
        // called.
        if (MIDReaderProfile.getInstance().SET_FORCE_FIT_CAMERA_FULL_SCREEN
                && (!(mDisplayRatio > 0.74) || !(mDisplayRatio < 0.84))) {
            log(const_.S2(3442), const_.S2(3443));
            // In portrait the fixed side becomes the layout height and the width comes from h/w.
            // Example: w=1920, h=1080, screenWidth=1080 and parentLayoutWidth=1200 use the larger
            // value 1200, giving height 1200 and width 1080*1200/1920=675.
            if (MIDReaderProfile.getInstance().SET_USER_SCREEN_PORTRAIT) {
                if (screenWidth < parentLayoutWidth) {
                    layoutParams.width = (h * parentLayoutWidth) / w;
                    layoutParams.height = parentLayoutWidth;
                } else {
                    layoutParams.width = (h * screenWidth) / w;
                    layoutParams.height = screenWidth;
                }
            } else if (screenWidth > parentLayoutWidth) {
                layoutParams.width = screenWidth;
                layoutParams.height = (screenWidth * h) / w;
            } else {
                layoutParams.width = parentLayoutWidth;
                layoutParams.height = (parentLayoutWidth * h) / w;
            }
        } else if (MIDReaderProfile.getInstance().SET_USER_SCREEN_PORTRAIT) {
            if (screenWidth < parentLayoutWidth) {
                layoutParams.width = screenWidth;
                layoutParams.height = (screenWidth * w) / h;
            } else {
                layoutParams.width = parentLayoutWidth;
                layoutParams.height = (parentLayoutWidth * w) / h;
            }
        } else {
            // Landscape without forced fit: the smaller width becomes the layout height and the
            // width is scaled by w/h. Example: 1080 with a 1920x1080 frame gives width
            // 1920*1080/1080=1920.
            if (screenWidth > parentLayoutWidth) {
                layoutParams.width = (w * parentLayoutWidth) / h;
                layoutParams.height = parentLayoutWidth;
            } else {
                layoutParams.width = (w * screenWidth) / h;
                layoutParams.height = screenWidth;
            }
        }
    }

    /**
     * Returns the default display's size in pixels and rejects a null context with
     * NullPointerException instead of returning a default. Below Jelly Bean it reads the
     * deprecated getWidth and getHeight; from Jelly Bean on it fills the Point through getSize.
     */
    @SuppressWarnings("deprecation")
    public static Point getScreenSize(Context context) {
        if (context == null)
            throw new NullPointerException();

        Point res = new Point();
        WindowManager wm = (WindowManager) context.getSystemService(const_.S2(3448));
        Display disp = wm.getDefaultDisplay();

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            res.x = disp.getWidth();
            res.y = disp.getHeight();
        } else {
            disp.getSize(res);
        }
        return res;
    }

    /**
     * Makes a deep copy in which each Point is new, so moving a point in the result leaves source
     * untouched. A null array or a null element throws NullPointerException.
     */
    public static Point[] copyPointArray(Point[] source) {
        int len = source.length;
        Point[] dest = new Point[len];
        for (int i = 0; i < len; i++) {
            dest[i] = new Point(source[i].x, source[i].y);
        }
        return dest;
    }

    /**
     * ROI보정을 위함
     *
     * @param display       디스플레이 사이즈
     * @param preview       프리뷰 사이즈
     * @param picture       이미지 사이즈
     * @param displayROI    화면상에서 선택한 ROI
     * @return              최종 ROI
     */
    public static Rect convertDisplayROIToPictureROI(Point display, Point preview,
                                                     Point picture, Rect displayROI) {
        Rect pictureROI = new Rect();
        float widthDiff, heightDiff;

        // In portrait the preview frame is landscape while the screen is upright, so the preview's
        // y extent is matched with the display's x and its x extent with the display's y.
        if (MIDReaderProfile.getInstance().SET_USER_SCREEN_PORTRAIT) {
            widthDiff = ((float) preview.y) / ((float) display.x);
            heightDiff = ((float) preview.x) / ((float) display.y);

            // For a landscape picture the ROI is mapped in two rounded stages, display to preview
            // and then preview to picture, and it is rotated: the screen's left and right become
            // the picture's top and bottom, and top and bottom become left and right. Example:
            // display 1080x1920, preview 1920x1080 and picture 3840x2160 give widthDiff 1,
            // heightDiff 1 and both big factors 2. displayROI.left=100 then becomes
            // top=(int)((100*1+0.5)*2+0.5)=201.
            if (picture.x > picture.y) {
                float bigWidthDiff = ((float) picture.y) / ((float) preview.y);
                float bigHeightDiff = ((float) picture.x) / ((float) preview.x);
                float right = (float) displayROI.right;
                float left = (float) displayROI.left;
                float top = (float) displayROI.top;
                float bottom = (float) displayROI.bottom;

                pictureROI.bottom = (int)(((right * widthDiff) + 0.5f) * bigWidthDiff + 0.5f);
                pictureROI.top = (int)(((left * widthDiff) + 0.5f) * bigWidthDiff + 0.5f);
                pictureROI.left = (int)(((top * heightDiff) + 0.5f) * bigHeightDiff + 0.5f);
                pictureROI.right = (int)(((bottom * heightDiff) + 0.5f) * bigHeightDiff + 0.5f);
            } else {
                // When the picture is not wider than tall, each edge is scaled straight from
                // display to picture with no axis swap, and it is truncated instead of rounded.
                // Example: display 1080x1920 to picture 2160x3840 maps left 100 to 200.
                float smallWidthDiff = ((float) picture.x) / ((float) display.x);
                float smallHeightDiff = ((float)picture.y) / ((float) display.y);
                pictureROI.left = (int)((float)displayROI.left *  smallWidthDiff);
                pictureROI.right = (int)((float)displayROI.right *  smallWidthDiff);
                pictureROI.top = (int)((float)displayROI.top * smallHeightDiff);
                pictureROI.bottom = (int)((float)displayROI.bottom * smallHeightDiff);
            }
        } else {
            // Landscape uses the same two stages without rotation. Example: display 1920x1080,
            // preview 1280x720 and picture 1920x1080 give widthDiff about 0.6667 and bigWidthDiff
            // 1.5. Left 300 becomes (300*0.6667+0.5)*1.5+0.5, about 301.25, truncated to 301,
            // because rounding at each stage can drift one pixel. A zero display or preview
            // dimension makes a factor infinite or NaN, and the int casts then give
            // Integer.MAX_VALUE or 0.
            widthDiff = ((float) preview.x) / ((float) display.x);
            heightDiff = ((float) preview.y) / ((float) display.y);

            float bigWidthDiff = ((float) picture.x) / ((float) preview.x);
            float bigHeightDiff = ((float) picture.y) / ((float) preview.y);
            float left = (float) displayROI.left;
            float right = (float) displayROI.right;
            float top = (float) displayROI.top;
            float bottom = (float) displayROI.bottom;

            pictureROI.left = (int)(((left * widthDiff) + 0.5f) * bigWidthDiff + 0.5f);
            pictureROI.right = (int)(((right * widthDiff) + 0.5f) * bigWidthDiff + 0.5f);
            pictureROI.top = (int)(((top * heightDiff) + 0.5f) * bigHeightDiff + 0.5f);
            pictureROI.bottom = (int)(((bottom * heightDiff) + 0.5f) * bigHeightDiff + 0.5f);
        }
        return pictureROI;
    }

    /*
     * 디스플레이 좌표의 ROI를 프리뷰 좌표의 ROI로 변환
     */
    public static Rect convertDisplayROIToPreviewROI(Point currentDisplay, Point preview, Rect displayROI) {
        Rect previewROI;

        previewROI = new Rect();
        float left = (float) displayROI.left;
        float right = (float) displayROI.right;
        float top = (float) displayROI.top;
        float bottom = (float) displayROI.bottom;

        float widthDiff = ((float) preview.x) / ((float) currentDisplay.x);
        float heightDiff = ((float) preview.y) / ((float) currentDisplay.y);

        previewROI.left = (int)((left * widthDiff) + 0.5f);
        previewROI.right = (int)((right * widthDiff) + 0.5f);
        previewROI.top = (int)((top * heightDiff) + 0.5f);
        previewROI.bottom = (int)((bottom * heightDiff) + 0.5f);

        return previewROI;
    }

    /**
     * Looks in the asset root for a name that contains ".crm" anywhere, so a name with that text
     * in the middle also matches. The first match is kept. On finding a second match it shows the
     * duplicate toast and returns the first match without scanning further. When nothing matches,
     * or listing throws IOException, it shows another toast and falls back to a name taken from a
     * constant.
     */
    public static String getCrmFileName(Activity context) {

        String[] list;
        String crmFileName = null;
        try {
            list = context.getApplicationContext().getAssets().list("");
            if (list != null) {
                for (String f : list) {
                    if (f.contains(".crm")) {
                        if (crmFileName != null) {
                            showToastMessage(context, "str_crm_duplicate");
                            log("i", "more than 2 crm files, so getCrmFile: " + "InzMrMLHHELt_Bc.crm");
                            return crmFileName;
                        }
                        crmFileName = f;
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (crmFileName == null) {
            showToastMessage(context, const_.S2(3444));
            crmFileName = const_.S2(3445);
        }

        return crmFileName;
    }

    /**
     * Reads a whole file into an array sized from File.length(). It returns null when the path is
     * missing, is not a regular file or is empty, and also when read reports end of stream at
     * once. fis is set to null after a normal close, so the finally block closes it only when an
     * exception skipped that close. handled then picks which message is logged if that second
     * close fails.
     */
    public static byte[] loadFile(String szFileName) {
        byte szData[] = null;
        FileInputStream fis = null;
        boolean handled = false;
        try {
            File file = new File(szFileName);
            if (!file.exists() || (!file.isFile()) || file.length() <= 0) {
                return null;
            }

            szData = new byte[(int) file.length()];

            fis = new FileInputStream(file);

            if (fis.read(szData, 0, szData.length) < 0) {
                szData = null;
            }

            fis.close();
            fis = null;
        } catch (FileNotFoundException e) {
            if (MIDReaderProfile.getInstance().DEBUGABLE)
                e.printStackTrace();
            else
                log("e", "error 11");
            handled = true;
        } catch (Exception e) {
            if (MIDReaderProfile.getInstance().DEBUGABLE)
                e.printStackTrace();
            else
                log("e", "error 12");
            handled = true;
        } finally {
            if (fis != null)
                try {
                    fis.close();
                } catch (Exception e) {
                    if (MIDReaderProfile.getInstance().DEBUGABLE)
                        e.printStackTrace();
                    else if (handled)
                        log(const_.S2(3462), const_.S2(3463));
                    else
                        log(const_.S2(3464), const_.S2(3465));
                }
        }
        return szData;
    }

    /**
     * toast를 위한 메소드
     *
     * @param str
     */
    public static void showToastMessage(Activity activity, String str) {
        if (!MIDReaderProfile.getInstance().ENABLE_TOAST) {
            return;
        }
        int strId = activity.getResources().getIdentifier(str, const_.S2(3517), activity.getPackageName());

        Toast.makeText(activity, strId, Toast.LENGTH_SHORT).show();
    }

    /**
     * Uses the same toast gate, but shows str as literal text rather than treating it as a
     * resource name.
     */
    public static void showToastStringMessage(Activity activity, String str) {
        if (!MIDReaderProfile.getInstance().ENABLE_TOAST) {
            return;
        }

        Toast.makeText(activity, str, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows a long toast at the given gravity with zero offsets, ignoring the profile's toast
     * flag. A null context shows nothing.
     */
    public static void showGravityToast(Context context, String str, int gravity) {
        if (context != null) {
            Toast msg;
            msg = Toast.makeText(context.getApplicationContext(), str, Toast.LENGTH_LONG);
            msg.setGravity(gravity, 0, 0);
            msg.show();
        }
    }

    /**
     * Shows a long toast at the default position, also ignoring the toast flag. A null context
     * shows nothing.
     */
    public static void showNormalToast(Context context, String str) {
        if (context != null)
            Toast.makeText(context.getApplicationContext(), str, Toast.LENGTH_LONG).show();
            
    }

    /**
     * Encodes the bitmap in memory as JPEG at quality 100. The bitmap itself is left unchanged and
     * is not recycled.
     */
    public static byte[] bitmapToByteArray(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        byte[] byteArray = stream.toByteArray();
        return byteArray;
    }

    /**
     * Does the same in-memory encoding with the caller's format at quality 90. Lossless formats
     * such as PNG ignore the quality value.
     */
    public static byte[] bitmapToByteArray(Bitmap bitmap, Bitmap.CompressFormat compFormat) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(compFormat, 90, stream);
        byte[] byteArray = stream.toByteArray();
        return byteArray;
    }

    /**
     * Produces JPEG bytes by writing the bitmap to a temporary file in the cache directory,
     * reading it back in full and then deleting it. The file name is appended to the cache
     * directory path by plain string concatenation, so any path separator has to come from the
     * constant. A null bitmap, a failed compress or any exception yields null.
     */
    public static byte[] bitmaptoByteArrayofFileOutputStream(Context context, Bitmap bitmap) {
        String tempfile = const_.S2(3361);
        Boolean b;
        FileOutputStream fo;
        byte[] image = null;
        try {
            if (bitmap != null) {
                fo = new FileOutputStream(
                        context.getCacheDir() + tempfile);
                b = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fo);
                if (b) {
                    RandomAccessFile f = new RandomAccessFile(context.getCacheDir() + tempfile, "r");
                    image = new byte[(int) f.length()];
                    f.readFully(image);
                    f.close();
                }
                fo.flush();
                fo.close();
                new File(context.getCacheDir() + tempfile).delete();
            }
        } catch (Exception e) {
            if (MIDReaderProfile.getInstance().DEBUGABLE)
                e.printStackTrace();
            else
                log(const_.S2(3362), const_.S2(3363));
        }
        return image;
    }

    /**
     * Returns null for null or empty input rather than an empty string. Otherwise it returns two
     * lowercase hex characters per byte, in array order.
     */
    public static String byteArrayToHex(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return null;
        }

        StringBuffer hexBuffer = new StringBuffer(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            // 두 자리 16진수로 맞춤
            String hexNumber = const_.S2(3364) + Integer.toHexString(0xff & bytes[i]);
            hexBuffer.append(hexNumber.substring(hexNumber.length() - 2));
        }
        return hexBuffer.toString();
    }

    /**
     * Overwrites every element with zero in place, so the array no longer holds its data after
     * use. Null is ignored.
     */
    public static void clearByteArray(byte[] byteArr) {
        if (byteArr != null) {
            for (int i = 0, length = byteArr.length; i < length; i++) {
                byteArr[i] = 0;
            }
        }
    }

    /**
     * Performs the same in-place zeroing as clearByteArray; null is ignored.
     */
    public static void clearByteImg(byte[] data) {
        if (data != null) {
            for(int i = 0, length = data.length; i < length; i++) {
                data[i] = 0;
            }
        }
    }

    /**
     * Reads the file's bytes and passes them unchanged to the pixel check, without decoding any
     * image format, so the file has to hold raw 4-byte-per-pixel data. A missing or unreadable
     * file gives false.
     */
    public static boolean isGrayScaleImage(String imgPath, int diffRange, int duplicateRange) {
        byte[] data = readFile(imgPath);
        if (data == null) {
            return false;
        }

        return isGrayScaleImage(data, diffRange, duplicateRange);
    }

    /**
     * 이미지 외곽(상하좌우 10%)을 제외한 영역의 픽셀이 회색조인지 검사
     * @param bytes
     * @param diffRange
     * @param duplicateRange 건너뛸 픽셀수
     * @param width
     * @param height
     * @return
     */
    private static boolean comparePixelRGBExceptOuter(byte[] bytes, int startPos, int pixelLength, int diffRange, int duplicateRange, int width, int height) {
        int length = bytes.length;
        int widthOuterWeight = 10; //양옆 슬라이스 할 비율
        int heightOuterWeight = 10; //상하 슬라이스 할 비율
        // A buffer whose length is not a whole number of pixels is rejected outright. With
        // startPos 0 this check also guarantees that bytes i+1 and i+2 exist at every pixel start
        // the loop reaches.
        if ( (length % pixelLength) != 0 ) return false;

        // The inner window excludes slightly more than 10% per side, because both comparisons are
        // strict. Example: with width 1000, widthOuterRange is 100 and only x from 101 to 899 is
        // tested. width has to be nonzero, since x and y are computed with % and / by width.
        int widthOuterRange = (int) (width * (widthOuterWeight / 100.0)); //양옆 10%는 비교 대상이 아님
        int heightOuterRange = (int) (height * (heightOuterWeight / 100.0)); //상하 10%는 비교 대상이 아님
        boolean calbcnt = false;
        int[] calbrgb = {0, 0, 0};
        int i = startPos;
        while (i < length) {
            // pixel index to x, y
            int pixelIdx = i/pixelLength;
            int x = pixelIdx%width;
            int y = pixelIdx/width;
            if (       (x > widthOuterRange && x < (width-widthOuterRange))
                    && (y > heightOuterRange && y < (height-heightOuterRange))) {
                int r = colorCalibration(bytes[i + 0], calbrgb[0]);
                int g = colorCalibration(bytes[i + 1], calbrgb[1]);
                int b = colorCalibration(bytes[i + 2], calbrgb[2]);


                boolean bContinue = checkRGBInAverageColor(r, g, b, diffRange);

                // The first failing pixel does not fail the image, so one uniform color cast
                // across the tested area is tolerated. Example: 200,180,160 averages 180 and gives
                // offsets -20,0,20; the retest sees 180,180,180 and passes. Those offsets then
                // apply to every later pixel, and any later failure returns false at once.
                if (bContinue == false) {
                    if(calbcnt) return false;
                    // 보정값을 구한 뒤 같은 픽셀을 다시 검사
                    calbrgb = calcCalibrationValue((bytes[i + 0] & 0xff), (bytes[i + 1] & 0xff), (bytes[i + 2] & 0xff));
                    calbcnt = true;
                    continue;
                }
            }
            // The step is pixelLength*duplicateRange bytes, so duplicateRange 3 tests every third
            // pixel in buffer order. Pixels outside the window also advance by this step. The
            // public callers raise duplicateRange to at least 1, because 0 would never advance i.
            i += (pixelLength* duplicateRange);
        }
        return true;
    }

    /**
     * Applies the same single-calibration gray test as comparePixelRGBExceptOuter, but over every
     * sampled pixel with no border excluded. Example with diffRange 10: 140,120,100 fails and sets
     * offsets -20,0,20. A following 150,130,110 calibrates to 130,130,130 and passes. A later
     * 100,100,100 becomes 80,100,120 and returns false.
     */
    private static boolean comparePixelRGB(byte[] bytes, int startPos, int pixelLength, int diffRange, int duplicateRange) {
        int length = bytes.length;
        if ( (length % pixelLength) != 0 ) return false;

        boolean calbcnt = false;
        int[] calbrgb = {0, 0, 0};
        int i = startPos;
        while (i < length) {
            int r = colorCalibration(bytes[i + 0], calbrgb[0]);
            int g = colorCalibration(bytes[i + 1], calbrgb[1]);
            int b = colorCalibration(bytes[i + 2], calbrgb[2]);

            boolean bContinue = checkRGBInAverageColor(r, g, b, diffRange);

            if (bContinue == false) {
                if(calbcnt) return false;
                // 보정값을 구한 뒤 같은 픽셀을 다시 검사
                calbrgb = calcCalibrationValue((bytes[i + 0] & 0xff), (bytes[i + 1] & 0xff), (bytes[i + 2] & 0xff));
                calbcnt = true;
                continue;
            }
            i += (pixelLength*duplicateRange);
        }
        return true;
    }
    //input r, g, b값을 보정값으로 보정하고 0~255 범위로 제한하는 메소드
    private static int colorCalibration(byte rgb , int calbrgb){
        int imgRGB = (rgb & 0xff) + calbrgb;
        if (  imgRGB > 255 ) imgRGB = 255;
        if (  imgRGB < 0 ) imgRGB = 0;
        return imgRGB;
    }
    //input r, g, b값과 픽셀의 rgb의 평균값과 디퍼런스를 이용하여 calibration값을 계산 하는 메소드
    private static int[] calcCalibrationValue(int r, int g, int b){
        int[] calbvalue = {0 , 0 , 0};
        int avgrgb = (r+g+b)/3;

        calbvalue[0] = avgrgb - r;
        calbvalue[1] = avgrgb - g;
        calbvalue[2] = avgrgb - b;

        System.out.println(const_.S2(3365)+   calbvalue[0]+const_.S2(3366)
                +   calbvalue[1]+const_.S2(3367)+   calbvalue[2]);
        return calbvalue;
    }
    //RGB값들의 평균값과 판단을 원하는 RGB를 비교
    private static boolean checkRGBInAverageColor(int r, int g, int b, int diffRange) {
        int avgColor = (int)((r+g+b)/3);
        int avgMaxRGB = avgColor + diffRange;
        int avgMinRGB = avgColor - diffRange;

        if (   ((avgMaxRGB) >= r)
                && ((avgMaxRGB) >= g)
                && ((avgMaxRGB) >= b) ) {
            if (   ((avgMinRGB) <= r)
                    && ((avgMinRGB) <= g)
                    && ((avgMinRGB) <= b) )
                return true;

            System.out.println(const_.S2(3368)+r+const_.S2(3369)+g+const_.S2(3370)+b
                    +const_.S2(3371)+avgMaxRGB+const_.S2(3372)+avgMinRGB);

            return false;
        }

        System.out.println(const_.S2(3373)+r+const_.S2(3374)+g+const_.S2(3375)+b
                +const_.S2(3376)+avgMaxRGB+const_.S2(3377)+avgMinRGB);

        return false;
    }

    /**
     * Tests the whole buffer as RGBA, the layout that convertBitmapToRgb writes; the alpha byte is
     * never examined. A duplicateRange below 1 is raised to 1 so the scan always moves forward.
     */
    public static boolean isGrayScaleImage(byte[] data, int diffRange, int duplicateRange) {
        if (duplicateRange <= 1) {
            duplicateRange = 1;
        }

        int offset = 0;
        int pixelLength = 4; // Always 4 byte (rgb 3byte + additional alha 1byte)

        return comparePixelRGB(data, offset, pixelLength, diffRange, duplicateRange);
    }

    /**
     * 이미지 외곽을 제외한 영역이 회색조인지 검사 {@link #isGrayScaleImage(byte[], int, int)}
     * @param data
     * @param diffRange 평균값과의 허용 차이
     * @param duplicateRange 건너뛸 픽셀수
     * @param width
     * @param height
     * @return
     */
    public static boolean isGrayScaleImageExceptOuter(byte[] data, int diffRange, int duplicateRange, int width, int height) {
        if(duplicateRange <= 1) { duplicateRange = 1; }

        int offset = 0;
        int pixelLength = 4; // Always 4 byte (rgb 3byte + additional alha 1byte)

        return comparePixelRGBExceptOuter(data, offset, pixelLength, diffRange, duplicateRange, width, height);
    }

    /**
     * Returns a new array holding src1 followed by src2; neither input is changed. A null input
     * throws NullPointerException.
     */
    public static byte[] merge(byte[] src1, byte[] src2) {
        byte[] mergedBytes = new byte[src1.length + src2.length];
        for(int i=0; i<src1.length; i++) {
            mergedBytes[i] = src1[i];
        }

        for(int i=0; i<src2.length; i++) {
            mergedBytes[src1.length + i] = src2[i];
        }
        return mergedBytes;
    }

    /**
     * Scales the bitmap so its longer side is at most maxResolution, keeping the aspect ratio, and
     * never enlarges it. Example: 4000x3000 with 1600 gives rate 0.4 and 1600x1200; a square image
     * takes the height branch. When no shrinking is needed, createScaledBitmap is still called
     * with the original size, and in that case it returns source itself.
     */
    public static Bitmap resizeBitmapImage(Bitmap source, int maxResolution) {
        int width = source.getWidth();
        int height = source.getHeight();
        int newWidth = width;
        int newHeight = height;
        float rate = 0.0f;

        if (width > height) {
            if (maxResolution < width) {
                rate = maxResolution / (float) width;
                newHeight = (int) (height * rate);
                newWidth = maxResolution;
            }
        } else {
            if (maxResolution < height) {
                rate = maxResolution / (float) height;
                newWidth = (int) (width * rate);
                newHeight = maxResolution;
            }
        }
        return Bitmap.createScaledBitmap(source, newWidth, newHeight, true);
    }

    /**
     * Copies source into a new bitmap of the same size and config, fills maskingArea with color,
     * and recycles source, so callers have to use the returned bitmap afterwards. With a null
     * source or a null rectangle the input comes back unchanged and is not recycled.
     */
    public static Bitmap addMasking(Bitmap source, Rect maskingArea, int color) {
        if (source == null || maskingArea == null)
            return source;

        Bitmap mutableBitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), source.getConfig());
        Canvas canvas = new Canvas(mutableBitmap);
        Paint p = new Paint();
        p.setColor(color);
        canvas.drawBitmap(source, 0, 0, null);
        canvas.drawRect(maskingArea, p);
        source.recycle();

        return mutableBitmap;
    }

    /**
     * Uses the same copy-and-recycle flow, but stretches the whole mask bitmap to fill
     * maskingArea. mask is only drawn and is not recycled.
     */
    public static Bitmap addMasking(Bitmap source, Rect maskingArea, Bitmap mask) {
        if (source == null || maskingArea == null)
            return source;

        Bitmap mutableBitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), source.getConfig());
        Canvas canvas = new Canvas(mutableBitmap);

        canvas.drawBitmap(source, 0, 0, null);
        canvas.drawBitmap(mask, null, maskingArea, null);
        source.recycle();
        return mutableBitmap;
    }

    /**
     * Encodes the characters with the named charset and copies exactly the encoded bytes into a
     * new array; an unknown charset name throws. The clear calls go through Buffer so they bind to
     * Buffer.clear(), which exists on every runtime, instead of the covariant overrides added in
     * Java 9.
     */
    public static byte[] convertCharsToBytes(char[] chars, String bType) {
        CharBuffer charBuffer = CharBuffer.wrap(chars);
        ByteBuffer byteBuffer = Charset.forName(bType).encode(charBuffer);
        byte[] bytes = new byte[byteBuffer.remaining()];
        byteBuffer.get(bytes);
        ((Buffer) charBuffer).clear();
        ((Buffer) byteBuffer).clear();
        return bytes;
    }

    /**
     * Reads in 8 KB chunks until read returns -1, so the file size does not need to be known in
     * advance. It returns null if opening or reading throws IOException. The message logged when
     * close fails depends on whether bytes were collected, reading failed, or neither happened.
     */
    public static byte[] convertFileToByteArray(File f) {
        byte[] byteArray = null;
        InputStream inputStream = null;
        boolean readFailed = false;
        try {
            inputStream = new FileInputStream(f);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] b = new byte[1024 * 8];
            int bytesRead =0;

            while ((bytesRead = inputStream.read(b)) != -1)
                bos.write(b, 0, bytesRead);

            byteArray = bos.toByteArray();
        } catch (IOException e) {
            if (MIDReaderProfile.getInstance().DEBUGABLE)
                e.printStackTrace();
            else
                log("e", "error 1");
            readFailed = true;
        } finally {
            try {
                if (inputStream != null)
                    inputStream.close();
            } catch (IOException e1) {
                if (MIDReaderProfile.getInstance().DEBUGABLE)
                    e1.printStackTrace();
                else if (byteArray != null)
                    log(const_.S2(3380), const_.S2(3381));
                else if (readFailed)
                    log(const_.S2(3382), const_.S2(3383));
                else
                    log(const_.S2(3384), const_.S2(3385));
            }
        }
        return byteArray;
    }

    /**
     * Unpacks each ARGB int from getPixels into four bytes in R, G, B, A order, then recycles
     * image, so the caller must not use the bitmap afterwards. Example: pixel 0x80FF4020 gives FF,
     * 40, 20, 80. The alpha shift is arithmetic and fills the high bits with ones, but the byte
     * cast keeps only the low 8 bits. A null bitmap is logged and gives null.
     */
    public static byte[] convertBitmapToRgb(Bitmap image) {
        if (image == null) {
            log(const_.S2(3378), const_.S2(3379));
            return null;
        }

        int width = image.getWidth();
        int height = image.getHeight();

        byte[] byteArray = new byte[width * height * 4];
        int[] pixels = new int[width * height];
        image.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < width * height; i++) {
            byteArray[i * 4] = (byte) ((pixels[i] & 0xff0000) >> 16);
            byteArray[i * 4 + 1] = (byte) ((pixels[i] & 0x00ff00) >> 8);
            byteArray[i * 4 + 2] = (byte) ((pixels[i] & 0x0000ff) >> 0);
            byteArray[i * 4 + 3] = (byte) ((pixels[i] & 0xff000000) >> 24);
        }
        image.recycle();

        return byteArray;
    }

    /**
     * 비트맵을 한 줄씩 읽어 RGBA 바이트 배열로 변환하고 비트맵은 recycle 함
     * @param image
     * @return
     */
    public static byte[] convertBitmapToRgbNew(Bitmap image) {
        if (image == null)
            return null;
        int width = image.getWidth();
        int height = image.getHeight();
        byte[] byteArray = new byte[width * height * 4];

        if (byteArray == null)
            return byteArray;

        // Reading one row per getPixels call keeps the extra int storage to a single row instead
        // of w*h ints. Row h starts at byte (h*width)*4, so the output matches convertBitmapToRgb
        // byte for byte.
        for (int h = 0; h < height; ++h) {
            int[] pixels = new int[width];

            if (pixels == null)
                continue;

            image.getPixels(pixels, 0, width, 0, h, width, 1);
            int baseIdx = (h * width) * 4;
            for (int w = 0; w < width; ++w) {
                byteArray[baseIdx] = (byte) ((pixels[w] & 0xff0000) >> 16);
                byteArray[baseIdx + 1] = (byte) ((pixels[w] & 0x00ff00) >> 8);
                byteArray[baseIdx + 2] = (byte) ((pixels[w] & 0x0000ff) >> 0);
                byteArray[baseIdx + 3] = (byte) ((pixels[w] & 0xff000000) >> 24);
                baseIdx += 4;
            }
        }
        image.recycle();

        return byteArray;
    }

    // Changing Density
    public static float convertPixelsToDp(float px, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float dp = px / (metrics.densityDpi / 160f);
        return dp;
    }

    /**
     * Does the inverse of convertPixelsToDp: at 320 dpi, 50 dp is 100 px. The result is not
     * rounded.
     */
    public static float convertDpToPixel(float dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float px = dp * (metrics.densityDpi / 160f);
        return px;
    }

    /**
     * Encodes obj with Java serialization into an in-memory array. obj and everything it
     * references have to be Serializable, otherwise NotSerializableException is thrown.
     */
    public static byte[] serialize(Object obj) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ObjectOutputStream os = new ObjectOutputStream(out);
        os.writeObject(obj);
        return out.toByteArray();
    }

    /**
     * Rebuilds an object from bytes in Java serialization form; the caller casts the result. A
     * class missing at runtime raises ClassNotFoundException.
     */
    public static Object deserialize(byte[] data) throws IOException, ClassNotFoundException {
        ByteArrayInputStream in = new ByteArrayInputStream(data);
        ObjectInputStream is = new ObjectInputStream(in);
        return is.readObject();
    }

    /**
     * Holds the shared display ratio, which stays 0 until setDisplayRatio runs.
     * getCameraScreenSize reads it, so it has to be set before sizing the preview; otherwise the
     * forced-fit check treats 0 as outside its window.
     */
    private static float mDisplayRatio;

    public static void setDisplayRatio(float ratio) {
        mDisplayRatio = ratio;
    }

    public static float getDisplayRatio() {
        return mDisplayRatio;
    }

    /*******************************************************************************************
     * Returns	: string type Current Date!
     ********************************************************************************************/
    public static String getTimeByyyyyMMddHHmmss() {

        long time = System.currentTimeMillis();
        SimpleDateFormat fmt = new SimpleDateFormat(const_.S2(3461));
        String curTime = fmt.format(time);
        return curTime;
    }

    /********************************************************************************************
     * Returns	: true if the folder was deleted
     *******************************************************************************************/
    public static boolean deleteDir(String key) {
        File root = new File(key);
        if (deleteFiles(root)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns true for anything Double.parseDouble accepts, which goes beyond digits: "-2.5",
     * "1e3", " 7 ", "NaN" and "Infinity" all return true. Null and empty strings return false
     * through the caught exception.
     */
    public static boolean isDigit(String str) {
        try {
            Double.parseDouble(str);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Returns -1 for a null path or a missing file, and File.length() otherwise; the size is also
     * logged.
     */
    private static long getFileSize(String path) {
        long size = -1;
        if (path == null)
            return size;
        try {
            File file = new File(path);
            if (!file.exists()) {
                return size;
            }
            size = file.length();
        } catch (Exception e) {
        }
        Log.i(const_.S2(3447), String.valueOf(size));
        return size;
    }

    /**
     * Allocates a buffer of the size getFileSize reports and fills it with one read call. For a
     * missing file the size is -1, the allocation throws NegativeArraySizeException, and the catch
     * swallows it, so null is returned.
     */
    public static byte[] readFile(String imagePath) {
        if (imagePath == null)
            return null;
        byte[] buf = null;
        long size = -1;
        try {
            size = getFileSize(imagePath);
            buf = new byte[(int) size];
            if (buf != null) {
                FileInputStream fis = new FileInputStream(imagePath);
                fis.read(buf, 0, buf.length);
                fis.close();
            }
        } catch (Exception e) {
        }

        return buf;
    }

    /**
     * source_path 파일을 dest_path 로 복사함
     * @param source_path
     * @param dest_path
     */
    public static void copy(String source_path, String dest_path) {
        File file = new File(source_path);
        FileInputStream inStream = null;
        FileOutputStream outStream = null;
        FileChannel inChannel = null;
        FileChannel outChannel = null;
        boolean copied = false;
        boolean handled = false;
        try {
            inStream = new FileInputStream(file);
            outStream = new FileOutputStream(dest_path);
            inChannel = inStream.getChannel();
            outChannel = outStream.getChannel();
            inChannel.transferTo(0, inChannel.size(), outChannel);
            copied = true;
        } catch (Exception e) {
            if (MIDReaderProfile.getInstance().DEBUGABLE)
                e.printStackTrace();
            else
                log("e", "error 3");
            handled = true;
        } finally {
            if (outChannel != null)
                try {
                    outChannel.close();
                } catch (IOException e1) {
                    if (MIDReaderProfile.getInstance().DEBUGABLE)
                        e1.printStackTrace();
                    else if (copied)
                        log(const_.S2(3418), const_.S2(3419));
                    else if (handled)
                        log(const_.S2(3426), const_.S2(3427));
                    else
                        log(const_.S2(3432), const_.S2(3433));
                }
            if (inChannel != null)
                try {
                    inChannel.close();
                } catch (IOException e1) {
                    if (MIDReaderProfile.getInstance().DEBUGABLE)
                        e1.printStackTrace();
                    else if (copied)
                        log(const_.S2(3420), const_.S2(3421));
                    else if (handled)
                        log(const_.S2(3428), const_.S2(3429));
                    else
                        log(const_.S2(3434), const_.S2(3435));
                }

            if (outStream != null)
                try {
                    outStream.close();
                } catch (IOException e1) {
                    if (MIDReaderProfile.getInstance().DEBUGABLE)
                        e1.printStackTrace();
                    else if (copied)
                        log(const_.S2(3422), const_.S2(3423));
                    else if (handled)
                        log(const_.S2(3430), const_.S2(3431));
                    else
                        log(const_.S2(3436), const_.S2(3437));
                }

            if (inStream != null)
                try {
                    inStream.close();
                } catch (IOException e1) {
                    if (MIDReaderProfile.getInstance().DEBUGABLE)
                        e1.printStackTrace();
                    else if (copied || handled)
                        log(const_.S2(3424), const_.S2(3425));
                    else
                        log(const_.S2(3438), const_.S2(3439));
                }
        }
    }

    /**
     * assetes에 있ㅇ드 데이터를fileFolderLocation에 복사함
     * <p />
     * 기존의 것은 지우고 데이터를 새로 보냄
     */
    public static void copyAssetFile(Context context, String path, String fileFolderLocation, boolean reCopyOption) {
        // Makes sure fileFolderLocation exists, empties its direct files, then copies every entry
        // listed under the asset path into it, overwriting by name. mkdirs returns false for a
        // folder that already exists, hence the isDirectory fallback. Any exception, such as an
        // asset entry that is a folder and cannot be opened, stops the copy at that point and is
        // only logged.
        try {
            String[] list = null;

            Boolean fileExsist = true;

            // 폴더가 생성 되었거나 이미 있는가?
            fileExsist = new File(fileFolderLocation).mkdirs() || new File(fileFolderLocation).isDirectory();

            if (fileExsist == false) {
                Log.e(TAG, "| make folder failed!|");
                return;
            }
            File newfile = null;

            // 대상 폴더의 기존 파일을 삭제한다.
            folderFileRemove(fileFolderLocation);

            AssetManager assetManager = context.getResources().getAssets();

            list = assetManager.list(path); // asset folder를 복사 한다.

            // The loop leaves newfile pointing at the last listed name, and only that one file is
            // then checked to see whether the clearing step left it behind.
            for (int i = 0; i < list.length; i++) {
                newfile = new File(fileFolderLocation + "/" + list[i]);
            }

            // 삭제작업을 시행했으므로, 복사작업을 진행한다, 하지만 혹시 이파일이 남아있는지를 조사
            if (newfile.exists()) {
                Log.d(TAG, "| AssetManager old Language Model deleted. |");
            }

            for (String filename : list) {
                InputStream in = assetManager.open(path + "/" + filename);
                OutputStream os = new FileOutputStream(fileFolderLocation + "/" + filename, false);
                copyFiles(in, os);
                in.close();
                os.flush();
                os.close();
            }
        } catch (Exception e) {
            if (MIDReaderProfile.getInstance().DEBUGABLE)
                e.printStackTrace();
            else
                log("e", "error 8");
        }
    }

    // 폴더 안의 파일을 삭제한다.
    private static void folderFileRemove(String strPrevRoot) {
        // Deletes the direct children of the folder. File.delete fails on a non-empty
        // subdirectory, so nested content stays. A missing folder makes listFiles return null, and
        // nothing happens.
        File prevFolder = new File(strPrevRoot);
        File[] listfile = prevFolder.listFiles();
        if (listfile != null)
        {
            if (listfile.length != 0)
            {
                for (File fDeleting : listfile) {
                    fDeleting.delete();
                }
            }
        }
    }

    private static void copyFiles(InputStream in, OutputStream out) throws IOException {
        // Streams in 1 KB chunks until read returns -1. Neither stream is closed here; the caller
        // owns both.
        byte[] buffer = new byte[1024];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }

    /**
     * 지정 폴더에 있는 파일을 내부 데이터에 저장함
     * @param context
     * @param fileName
     * @param reCopyOption 이미 파일이 있어도 다시 복사할지
     * @return
     */
    public static String saveDataFile(Context context, String fileName, boolean reCopyOption) {
        // Copies fileName into the app's internal files directory unless it is already there and
        // reCopyOption is false. It returns the absolute path in every case, including after a
        // failed copy. Mode 0 for openFileOutput is MODE_PRIVATE, which replaces an existing file.
        File mlpFile = new File(context.getFilesDir(), fileName);
        String outputPath = mlpFile.getAbsolutePath();
        if( !mlpFile.exists() || reCopyOption) {
            InputStream iStream = null;
            FileOutputStream fs = null;
            boolean handled = false;
            try {
                // 1024 bytes
                byte[] data = new byte[1024];
                int count = 0;
                // The raw resource is the one named by fileName without its extension; for
                // example, "model.dat" is read from raw resource "model". A name with no dot makes
                // lastIndexOf return -1 and substring throw, which the catch logs.
                if (MIDReaderProfile.getInstance().LOAD_DATA_FROM_RAW_FOLDER) {
                    iStream = context.getResources().openRawResource(context.getResources().getIdentifier(
                            fileName.substring(0, fileName.lastIndexOf(".")), "raw", context.getPackageName()));
                } else {
                    iStream = context.getAssets().open(fileName);
                }
                // 내부 저장소의 같은 이름 파일로 복사
                fs = context.openFileOutput(fileName, 0);
                while ((count = iStream.read(data)) > 0) {
                    fs.write(data, 0, count);
                }

                // closing input and out stream
                iStream.close();
                iStream = null;
                fs.close();
                fs = null;
                log("i", "mleader file written " +fileName);
            } catch (Exception e) {
                log("e", "saveDataFile()");
                handled = true;
                // A copy that failed part way is removed, so the next call copies it again.
                if (fs != null) {
                    mlpFile.delete();
                }
            } finally {
                try {
                    if (iStream != null)
                        iStream.close();
                    if (fs != null) {
                        fs.close();
                    }
                } catch (Exception e){
                    if (handled)
                        log(const_.S2(3486), const_.S2(3487));
                    else
                        log(const_.S2(3488), const_.S2(3489));
                }
            }
        }
        return outputPath;
    }

    /**
     * 현재 시스템 디바이스 방향 check
     *
     * @return 1 is landscape mode, 0 is portrait mode, -1 if context is null.
     */
    public static int getDeviceOrientation(Context context) {
        // A square screen counts as portrait, since landscape needs x strictly greater than y.
        if (context == null) {
            return -1;
        }

        Point deviceScreen = getScreenSize(context);
        return ((deviceScreen.x > deviceScreen.y) ? 1 : 0);
    }

    //Save file
    public static void saveFile(Context context, byte[] image, String filePath, String fileName) {
        // Creates filePath if needed and writes image to a file whose name joins that folder, a
        // separator constant and fileName. It then shows a toast with the absolute path on
        // success, or an error toast on IOException. Toasts need a thread with a Looper, so this
        // has to run on such a thread.
        File file = new File(filePath);
        if (!file.exists()) {
            file.mkdirs();
        }

        file = new File(file + const_.S2(3490) + fileName);
        try {
            write(file, image);
        } catch (IOException e) {
            Toast.makeText(context, const_.S2(3491) + file.getAbsolutePath(), Toast.LENGTH_LONG).show();
            e.printStackTrace();
            return;
        }
        Toast.makeText(context, file.getAbsolutePath(), Toast.LENGTH_SHORT).show();
    }

    /********************************************************************************************
     * Returns	: write file
     *******************************************************************************************/
    public static void write(File f, byte[] str) throws IOException {
        // Creates or truncates f and writes all the bytes. The finally block closes the stream
        // even if write throws, and the exception still reaches the caller.
        FileOutputStream fos = new FileOutputStream(f);
        try {
            fos.write(str);
        } finally {
            fos.close();
        }
    }

    /**
     * id 영역 추출 시 모듈에 전달하는 좌표대로 이미지 재생성 및 id 전달 roi 저장
     * @param imgByte
     * @param isPolygon
     * @param IdRect
     * @param IdPoint
     */
    public static void makeOriginalWithROIPictureForDebug(byte[] imgByte, boolean isPolygon, Rect IdRect, Point[] IdPoint) {
        // Decodes the compressed image, copies it into an ARGB_8888 bitmap and draws a 2-pixel red
        // outline of either IdRect or the four IdPoint corners. It then saves a JPEG at a fixed
        // path under external storage, replacing any earlier file, and recycles the decoded bitmap
        // afterwards.
        Bitmap bitmap = BitmapFactory.decodeByteArray(imgByte, 0, imgByte.length);
        Bitmap resultBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(resultBitmap);
        canvas.drawBitmap(bitmap, 0, 0, null);
        Paint paint = new Paint();
        paint.setColor(Color.RED);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(2);
        paint.setStyle(Paint.Style.STROKE);
        if (!isPolygon) {
            drawRectOnCanvas(canvas,IdRect,paint);
        } else {
            drawPointLineOnCanvas(canvas, paint, IdPoint);
        }

        String homeFolder = Environment.getExternalStorageDirectory().getAbsolutePath() + const_.S2(3478);
        String filePath = homeFolder + const_.S2(3479);

        makePicture(homeFolder, filePath, resultBitmap);
        bitmap.recycle();
    }

    /**
     * rect 좌표 출력
     * @param canvas
     * @param IdRect
     * @param paint
     */
    private static void drawRectOnCanvas(Canvas canvas, Rect IdRect, Paint paint) {
        // Draws the four edges one at a time with drawLine, so only the outline is painted.
        canvas.drawLine(IdRect.left, IdRect.top, IdRect.right, IdRect.top, paint);
        canvas.drawLine(IdRect.right, IdRect.bottom, IdRect.right, IdRect.top, paint);
        canvas.drawLine(IdRect.left, IdRect.top, IdRect.left, IdRect.bottom, paint);
        canvas.drawLine(IdRect.right, IdRect.bottom, IdRect.left, IdRect.bottom, paint);
    }

    /**
     * Expects at least four points in the order top-left, top-right, bottom-right, bottom-left,
     * and closes the loop back to the first. Extra points are ignored; fewer than four throw
     * ArrayIndexOutOfBoundsException.
     */
    private static void drawPointLineOnCanvas(Canvas canvas, Paint paint, Point[] ptPoint) {
        Point topLeft, topRight, bottomRight, bottomLeft;
        topLeft = ptPoint[0];
        topRight = ptPoint[1];
        bottomRight = ptPoint[2];
        bottomLeft = ptPoint[3];

        canvas.drawLine(topLeft.x, topLeft.y, topRight.x, topRight.y, paint);
        canvas.drawLine(topRight.x, topRight.y, bottomRight.x, bottomRight.y, paint);
        canvas.drawLine(bottomRight.x, bottomRight.y, bottomLeft.x, bottomLeft.y, paint);
        canvas.drawLine(bottomLeft.x, bottomLeft.y, topLeft.x, topLeft.y, paint);
    }

    /**
     * Creates the folder if needed, then replaces any existing file before writing a JPEG at
     * quality 100. createNewFile returns false when the file already exists, so the file is
     * deleted and created again. Errors are logged, not thrown.
     */
    private static void makePicture(String homeFolder, String filePath, Bitmap bitmap) {
        File file = new File(homeFolder);
        if (!file.exists()) {
            file.mkdirs();
        }

        File imageFile = new File(filePath);
        FileOutputStream fos = null;
        try {
            if (!imageFile.createNewFile()) imageFile.delete();
            imageFile.createNewFile();
            fos = new FileOutputStream(imageFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.close();
        } catch (Exception e) {
            log(const_.S2(3480), e.toString());
        }
    }

    /**
     * 디바이스 density 반환
     * @param activity
     * @return
     */
    public static float getDensity(Activity activity) {
        // On API 17 and later getRealMetrics measures the full display without subtracting window
        // decorations; older versions fall back to getMetrics. density is the dp scale, e.g. 3.0
        // at 480 dpi.
        DisplayMetrics mDisplayMetrics = new DisplayMetrics();
        if (Build.VERSION.SDK_INT >= 17) {
            activity.getWindowManager().getDefaultDisplay().getRealMetrics(mDisplayMetrics);
        } else {
            activity.getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetrics);
        }
        Log.i(const_.S2(3446), "" + mDisplayMetrics.density);
        return mDisplayMetrics.density;
    }

    /**
     * Builds a map of recognition types from the codes that IZMobileReaderLicenseJNI reports.
     * Codes 1, 2 and 3 all go under key 1, the other listed codes keep their own key, and unlisted
     * codes are dropped. SparseArray.append falls back to put when a key is not larger than the
     * last one. Repeats therefore replace the earlier entry, and the result holds one entry per
     * key, ordered by key.
     */
    public static SparseArray<String> getSupportRecognitionType() {
        SparseArray<String> recognitionTypes = new SparseArray<>();
        for (int type : IZMobileReaderLicenseJNI.getRecognitionType()) {
            switch (type) {
                case 1:
                case 2:
                case 3:
                    recognitionTypes.append(1, const_.S2(3460));
                    break;
                case 4:
                    recognitionTypes.append(4, const_.S2(3449));
                    break;
                case 5:
                    recognitionTypes.append(5, const_.S2(3450));
                    break;
                case 6:
                    recognitionTypes.append(6, const_.S2(3451));
                    break;
                case 7:
                    recognitionTypes.append(7, const_.S2(3452));
                    break;
                case 8:
                    recognitionTypes.append(8, const_.S2(3453));
                    break;
                case 9:
                    recognitionTypes.append(9, const_.S2(3454));
                    break;
                case 10:
                    recognitionTypes.append(10, const_.S2(3455));
                    break;
                case 16:
                    recognitionTypes.append(16, const_.S2(3456));
                    break;
                case 17:
                    recognitionTypes.append(17, const_.S2(3457));
                    break;
                case 18:
                    recognitionTypes.append(18, const_.S2(3458));
                    break;
                case 19:
                    recognitionTypes.append(19, const_.S2(3459));
                    break;
                default:
                    break;
            }
        }
        return recognitionTypes;
    }

    /**
     * ARGB{255,255,255,255}
     * @return
     */
    public static Bitmap createDummyBitmap() {
        // Returns a new 2x2 bitmap in which every pixel is opaque white.
        Bitmap dummyBitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 2; i++)
            for (int j = 0; j < 2; j++)
                dummyBitmap.setPixel(i, j, Color.argb(255, 255, 255, 255));

        return dummyBitmap;
    }

    public static String convertRegionCode(String regionCode) {
        // Applies sixteen string replacements in sequence, each on the result of the previous one,
        // so text produced by an early replacement can be changed again by a later one. A null
        // regionCode throws NullPointerException.
        return regionCode.replace(const_.S2(3386), const_.S2(3387))
                .replace(const_.S2(3388), const_.S2(3389))
                .replace(const_.S2(3390), const_.S2(3391))
                .replace(const_.S2(3392), const_.S2(3393))
                .replace(const_.S2(3394), const_.S2(3395))
                .replace(const_.S2(3396), const_.S2(3397))
                .replace(const_.S2(3398), const_.S2(3399))
                .replace(const_.S2(3400), const_.S2(3401))
                .replace(const_.S2(3402), const_.S2(3403))
                .replace(const_.S2(3404), const_.S2(3405))
                .replace(const_.S2(3406), const_.S2(3407))
                .replace(const_.S2(3408), const_.S2(3409))
                .replace(const_.S2(3410), const_.S2(3411))
                .replace(const_.S2(3412), const_.S2(3413))
                .replace(const_.S2(3414), const_.S2(3415))
                .replace(const_.S2(3416), const_.S2(3417));
    }

    /**
     * 객체가 비었는지를 검사함
     * @param obj
     * @return
     */
    public static boolean isObjectEmpty(Object obj) {
        // Counts null, whitespace-only strings and an empty Map, List or Object[] as empty.
        // Anything else returns false even when empty, such as a Set or a primitive array like
        // int[], which is not an Object[].
        if (obj == null) {
            return true;
        }

        if ((obj instanceof String) && (((String)obj).trim().length() == 0)) {
            return true;
        }

        if (obj instanceof Map<?,?>) {
            return ((Map<?, ?>)obj).isEmpty();
        }

        if (obj instanceof List<?>) {
            return ((List<?>)obj).isEmpty();
        }

        if (obj instanceof Object[]) {
            return (((Object[])obj).length == 0);
        }

        return false;
    }

    /**
     * 호출한 클래스와 메소드 이름을 붙여 로그를 출력함 (DEBUGABLE 일 때만)
     * @param sTag
     * @param sMsg
     */
    public static void log(String sTag, String sMsg) {
        // stackTraceElements[1] is the direct caller of log, because index 0 is log itself; a
        // wrapper calling log would be named instead of the real caller. The class name is split
        // on a constant and the last piece is kept. sTag is compared with four tag constants to
        // choose Logger.v, d, e or i, and any other tag prints nothing. The stack trace and
        // message are built even when DEBUGABLE is off.
        StackTraceElement[] stackTraceElements = (new Throwable()).getStackTrace();
        StackTraceElement caller = stackTraceElements[1];

        String callerClassName = caller.getClassName();

        String[] classNameInfo = callerClassName.split(const_.S2(3466));
        String simpleClassName = classNameInfo[classNameInfo.length - 1];
        String methodName = caller.getMethodName();
        String title = const_.S2(3467) + simpleClassName + const_.S2(3468) + methodName + const_.S2(3469);
        String msg = title + sMsg;

        if (MIDReaderProfile.getInstance().DEBUGABLE) {
            if (sTag.equals(const_.S2(3470))) {
                Logger.v(const_.S2(3471), msg);
            } else if (sTag.equals(const_.S2(3472))) {
                Logger.d(const_.S2(3473), msg);
            } else if (sTag.equals(const_.S2(3474))) {
                Logger.e(const_.S2(3475), msg);
            } else if (sTag.equals(const_.S2(3476))) {
                Logger.i(const_.S2(3477), msg);
            }
        }
    }

    /**
     * Blackens the rectangle in place in an RGBA buffer whose rows are imgWidth pixels, setting R,
     * G and B to 0 and leaving alpha; the same array is returned. Example: with imgWidth 100,
     * pixel (10,5) starts at (5*100+10)*4=2040. A rectangle reaching past the buffer throws
     * ArrayIndexOutOfBoundsException. Null input or a negative width returns srcImage untouched.
     */
    public static byte[] getMaskingImageByte(byte[] srcImage, Rect maskingRegion, int imgWidth) {
        if (srcImage == null || maskingRegion == null || imgWidth < 0)
            return srcImage;

        int maskingW = maskingRegion.width(), maskingH = maskingRegion.height();
        int maskingFirstX = maskingRegion.left, maskingFirstY = maskingRegion.top;
        int maskingLastX = maskingFirstX + maskingW, maskingLastY = maskingFirstY + maskingH;

        for (int fullY = maskingFirstY; fullY < maskingLastY; fullY++) {
            for (int fullX = maskingFirstX; fullX < maskingLastX; fullX++) {
                int offset = (fullY * imgWidth + fullX) * 4;
                srcImage[offset] = 0x00;
                srcImage[offset + 1] = 0x00;
                srcImage[offset + 2] = 0x00;
            }
        }

        return srcImage;
    }

    /**
     * Crops the rectangle out of an RGBA buffer into a new packed array of width*4*height bytes,
     * copying one row per pass and moving the source offset by a full image row. Example: imgWidth
     * 640 and a 200x300 rectangle at (100,50) start at (50*640+100)*4=128400, copy 800 bytes per
     * row and step 2560 bytes, giving 240000 bytes in total. Null input or a non-positive width
     * returns null.
     */
    public static byte[] getFaceImageByte(byte[] srcImage, Rect maskingRegion, int imgWidth) {
        if (srcImage == null || maskingRegion == null || imgWidth <= 0)
            return null;

        int maskingW = maskingRegion.width(), maskingH = maskingRegion.height();
        int maskingFirstX = maskingRegion.left, maskingFirstY = maskingRegion.top;

        int maskingWidth = maskingW * 4;
        int imageWidth = imgWidth * 4;
        byte[] faceImg = new byte[maskingWidth * maskingH];
        int faceImgIdx = 0;

        int startOffset = ((maskingFirstY * imgWidth) + maskingFirstX) * 4;

        for (int i = 0; i < maskingH; i++) {
            byte[] lineTmp = Arrays.copyOfRange(srcImage, startOffset, startOffset + maskingWidth);

            for (int j = 0; j < maskingWidth; j++) {
                faceImg[faceImgIdx++] = lineTmp[j];
            }

            // Zeroes the temporary row copy after use; the source buffer keeps its bytes.
            Arrays.fill(lineTmp, (byte)0);

            startOffset += imageWidth;
        }

        return faceImg;
    }

    /**
     * Writes the raw bytes of RecognizeResult's origin image unchanged into a folder on external
     * storage, under a name built from fileName and a timestamp. An existing file with that name
     * is replaced. Failures are only logged.
     */
    public static void saveOriginImageForDebug(String fileName) {
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + const_.S2(3492));

        if (!file.exists()) {
            file.mkdirs();
        }
        long time = System.currentTimeMillis();
        Date tempDate = new Date(time);
        String imageTime = new SimpleDateFormat(const_.S2(3493)).format(tempDate);

        file = new File(file + const_.S2(3494) + fileName + const_.S2(3495) + imageTime +const_.S2(3496));
        FileOutputStream fos = null;

        try {
            if (!file.createNewFile()) file.delete();
            file.createNewFile();
            fos = new FileOutputStream(file);
            try {
                fos.write(RecognizeResult.getInstance().origin());
            } finally {
                fos.close();
            }
        } catch (Exception e) {
            log(const_.S2(3497), e.toString());
        }
    }

    /**
     * 인식 결과 이미지를 JPEG 로 저장
     * @param fileName
     */
    public static void saveCropIdImageForDebug(String fileName) {
        // Encodes the recognition result image as JPEG at quality 100 through bitmapToByteArray
        // and writes it under a timestamped name. Only IOException is caught here; other
        // exceptions reach the caller.
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + const_.S2(3481));

        if (!file.exists()) {
            file.mkdirs();
        }
        long time = System.currentTimeMillis();
        Date tempDate = new Date(time);
        String imageTime = new SimpleDateFormat(const_.S2(3482)).format(tempDate);

        file = new File(file + const_.S2(3483) + fileName + const_.S2(3484) + imageTime +const_.S2(3485));

        try {
            write(file, bitmapToByteArray(RecognizeResult.getInstance().getRecogResultImage(false)));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * 원본 이미지를 RGB raw 데이터로 저장
     */
    public static void saveOriginRawImage() {
        // Decodes the origin image and converts it to RGBA bytes, which recycles the decoded
        // bitmap, then writes the bytes with no header. Width and height are read before the
        // conversion and placed in the file name, since the raw bytes carry no dimensions. An
        // undecodable origin returns without writing anything.
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + const_.S2(3498));

        if (!file.exists()) {
            file.mkdirs();
        }

        Bitmap bitmap = BitmapFactory.decodeByteArray(RecognizeResult.getInstance().origin(), 0, RecognizeResult.getInstance().origin().length);
        if (bitmap == null) {
            return;
        }

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        byte[] rgbArray = convertBitmapToRgb(bitmap);

        long time = System.currentTimeMillis();
        Date tempDate = new Date(time);
        String imageTime = new SimpleDateFormat(const_.S2(3499)).format(tempDate);
        file = new File(file + const_.S2(3500) + imageTime + const_.S2(3501) + width + const_.S2(3502) + height + const_.S2(3503));
        FileOutputStream fos = null;

        try {
            if (!file.createNewFile()) file.delete();
            file.createNewFile();
            fos = new FileOutputStream(file);
            try {
                fos.write(rgbArray);
            } finally {
                fos.close();
            }
        } catch (Exception e) {
            if (MIDReaderProfile.getInstance().DEBUGABLE)
                e.printStackTrace();
            else
                log(const_.S2(3504), const_.S2(3505));
        }
    }

    /**
     * RGB raw 이미지 저장
     * @param rgbArray
     * @param width
     * @param height
     */
    public static void saveRawImage(byte[] rgbArray, int width, int height) {
        // Writes caller-supplied raw bytes under a timestamped name that includes width and
        // height, using the same replace-then-write steps as saveOriginRawImage. Failures are
        // logged.
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + const_.S2(3506));

        if (!file.exists()) {
            file.mkdirs();
        }

        long time = System.currentTimeMillis();
        Date tempDate = new Date(time);
        String imageTime = new SimpleDateFormat(const_.S2(3507)).format(tempDate);
        file = new File(file + const_.S2(3508) + imageTime + const_.S2(3509) + width + const_.S2(3510) + height + const_.S2(3511));
        FileOutputStream fos = null;

        try {
            if (!file.createNewFile()) file.delete();
            file.createNewFile();
            fos = new FileOutputStream(file);
            try {
                fos.write(rgbArray);
            } finally {
                fos.close();
            }
        } catch (Exception e) {
            if (MIDReaderProfile.getInstance().DEBUGABLE)
                e.printStackTrace();
            else
                log(const_.S2(3512), const_.S2(3513));
        }
    }

    /**
     * Appends msg exactly as given to a text file in a folder on external storage, so callers add
     * any line break themselves. mkdir creates only the last folder level.
     */
    public static void saveTextFile(String msg) {
        File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + const_.S2(3514));
        if (!dir.exists()) {
            dir.mkdir();
        }
        try {
            long time = System.currentTimeMillis();
            Date tempDate = new Date(time);
            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(tempDate);
            BufferedWriter bfw = new BufferedWriter(new FileWriter(dir + "/DeepLearning_Time.txt", true));
            bfw.append(msg);
            bfw.close();
            log("e", "TEXT 파일 저장 성공");
        } catch (Exception e) {
            log(const_.S2(3515), const_.S2(3516) + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Writes buf to a file whose name combines path, the current timestamp, width and height. fos
     * is set to null after a normal close, so the finally block closes it only after an exception.
     * handled picks which message is logged if that close fails.
     */
    public static void writeBuf(byte[] buf, String path, int width, int height) {
        String fileName = path + const_.S2(3518) + getTimeByyyyyMMddHHmmss() + const_.S2(3519) + width + const_.S2(3520) + height
                + const_.S2(3521);
        FileOutputStream fos = null;
        boolean handled = false;
        try {
            File file = new File(fileName);
            fos = new FileOutputStream(file);
            fos.write(buf);
            fos.flush();
            fos.close();
            fos = null;
        } catch (Exception e) {
            if (MIDReaderProfile.getInstance().DEBUGABLE)
                e.printStackTrace();
            else
                log("e", "error 14");
            handled = true;
        } finally {
            if (fos != null)
                try {
                    fos.close();
                } catch (Exception e) {
                    if (MIDReaderProfile.getInstance().DEBUGABLE)
                        e.printStackTrace();
                    else if (handled)
                        log(const_.S2(3522), const_.S2(3523));
                    else
                        log(const_.S2(3524), const_.S2(3525));
                }
        }
    }

}
