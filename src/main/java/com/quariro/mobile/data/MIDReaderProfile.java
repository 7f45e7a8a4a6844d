/*
 * Holds one shared, mutable set of reader settings that other code reads and writes directly
 * through public fields: the encryption mode and key material for result data, image saving and
 * cropping options, camera, screen and sound choices, recognition tuning values and resource file
 * names. getInstance creates the single instance lazily, and clearKey wipes the key bytes when
 * they are no longer needed.
 */
package com.quariro.mobile.data;

import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.util.DisplayMetrics;

import com.stealien.const_;

public class MIDReaderProfile {
	private volatile static MIDReaderProfile instance;

	//	보안수준에 따라 원본이미지 암호화 옵션.
	public CryptoParameter ENC_PARAM = null;
	/**
	 * Values for ENCRYPT_MODE_TYPE, which getEncryptType returns; the default is ENC_MODE_BASE64.
	 */
	public static int ENC_MODE_BASE64=1;
	public static int ENC_MODE_AES256=2;
	public static int ENC_MODE_SEED=3;	
	public static int ENC_MODE_OPEN_AES128=4;
	public int ORIGIN_IMAGE_CROP_THRESHOLD=0;
	public boolean CAPTURE_GUIDE_ONLY=false;
	public boolean ENGINE_TEST_MODE = false;
	public boolean DEBUGABLE = false;
	public boolean SAVE_IMAGE = false;
	public boolean ONLY_CAPTURE_IMAGE_MODE = false;
	public String ENC_KEY_INTERNAL;
	public String ENC_KEY_EXTERNAL;
	public String ENC_KEY_RANDOM;
	public byte[] ENC_KEY;
	public String ENC_FILE_NAME;
	public String CRM_FILE_NAME = const_.S1(2851);
	public String LEX_FILE_NAME = const_.S1(2852);
	public String DB_FILE_NAME = const_.S1(2853);
	public boolean SET_USE_MANUAL_CROP = true;        
	public boolean SET_USER_SCREEN_PORTRAIT = false;
	public boolean SET_FORCE_FIT_CAMERA_FULL_SCREEN = false;  
	public boolean NEED_ENC_TEXT_DATA = false;
	public boolean NEED_ENC_IMAGE_DATA = false;
	public boolean NO_RRN = false;
	public int SET_OCR_RRN_LENGTH = 13;
	public boolean ENABLE_TOAST = false; 
	public DisplayMetrics DISPLAY_SIZE;    //화면사이즈
	public boolean SAVE_IMAGE_ALL = false; //원본이미지 내부플래시에 저장여부	
	public boolean SAVE_IMAGE_MODE = false;
	public boolean SET_USE_LICENSE_REGION_CORRECTION = true; // 운전면허 지역정보 보정 기능
	public String SAVE_IMAGE_FOLDER = null;
	public int IMAGE_ROTATE_DEGREE = 0; 
	public String FLASH_MODE = const_.S1(2854); //Camera API - setFlashMode (String value) 
	public boolean CHECK_VALIDATION = false;
	public String VENDOR = "";
	public int ENCRYPT_MODE_TYPE = ENC_MODE_BASE64;
	public boolean SET_USE_BEEP_SOUND = false;
	public int BEEP_SOUND_RES_ID = 0;

	public boolean HAS_LICENSE_NUMBER_KR = false;
	public boolean LOAD_DATA_FROM_RAW_FOLDER = false;
	public boolean SET_USE_FLEXIBLE_RESOLUTION = false;
	/**
	 * Computed once when the instance is built, from SET_USER_SCREEN_PORTRAIT's initial false, so
	 * it starts as landscape; setting SET_USER_SCREEN_PORTRAIT later does not change it.
	 */
	public int USER_SCREEN_ORIENTATION = SET_USER_SCREEN_PORTRAIT ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
	public float MAX_ASPECT_RATIO = 0.7f;
	public float MIN_ASPECT_RATIO = 0.41f;
	public boolean ALLOW_TO_RECOG_DIFFER_ORIENTATION = true;
	public boolean IS_USE_FACEPRINT = false;
	public int COMPRESSION_QUALITY_FOR_RECOG_RESULT_IMAGE = 100;
	/**
	 * Starts as an empty Rect with all four edges at zero.
	 */
	public Rect CROP_POINT_RECT = new Rect();
	public boolean USE_DEEP_LEARNING = true;

	public boolean ENLARGE_MASKING = false;

	public int PASS_FRAMES_PER_USE = 1;
	public int OCR_SUITABLE_SENSITIVITY = 0;
	public int OCR_PAGEUTIL_MAX_CAND_REGION = 10000;
	public boolean FIND_EDGE_ON_PREVIEW = false;
	public boolean CHECK_PASSPORT_CHECKSUM = true;
	
	// 선택한 폼을 사용한다.
	public String USE_FORM_LIST = const_.S1(2855);
	
	public MIDReaderProfile() {
		clearKey();
 		ENGINE_TEST_MODE = false;
	}

	/**
	 * Double-checked locking: the volatile field lets callers skip the lock once the instance
	 * exists, and the second null check inside the lock stops two threads that both saw null from
	 * each creating an instance.
	 */
	public static MIDReaderProfile getInstance() {
		if (instance == null) {
			synchronized (MIDReaderProfile.class) {
				if (instance == null)
					instance = new MIDReaderProfile();
			}
		}
		return instance;
	}
	
	/**
	 * Overwrites every byte of ENC_KEY with zero before dropping the reference, so the key does
	 * not linger in the array; with no key set it does nothing.
	 */
	public void clearKey(){
		if(ENC_KEY!=null){
			int key_len = ENC_KEY.length;
			int i;
			for (i = 0; i < key_len; i++) {
				ENC_KEY[i]=0;
			}
			ENC_KEY = null;
		}
	}
	
	public int getEncryptType(){
		return ENCRYPT_MODE_TYPE;
	}
}
