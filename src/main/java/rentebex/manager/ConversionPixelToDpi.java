/*
 * Converts sizes between pixels, density-independent units and a scale relative to a 480x800
 * reference screen, using static fields filled by initDisplaySettings. That method locks the start
 * activity to portrait and reads the default display's metrics. If the display is unrotated, it
 * computes the portrait values and persists them; if it is rotated 90 or 270 degrees, it reloads
 * the last persisted ones. The conversion methods read only these static fields. Before
 * initialization the fields are zero, so the methods that check for zero return their input
 * unchanged. Integer rounding goes through getRouding, which rounds halves upward for non-negative
 * values.
 */
package rentebex.manager;

import android.content.pm.ActivityInfo;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import com.stealien.const_;

import kr.co.evladex.isa.App;

import rentebex.storage.SharedPreference;

/**
 * 해상도별 처리 등의 관련된 클래스
 */
public class ConversionPixelToDpi {

	/**
	 * Reference width for the width ratio: a 720 px wide portrait screen gives 720 / 480 = 1.5.
	 */
	private static int DISPLAY_STANDARD_WIDTH = 480;
	/**
	 * Reference height for the height ratio: 1280 / 800 = 1.6.
	 */
	private static int DISPLAY_STANDARD_HEIGHT = 800;
	//화면 해상도
	private static int DISPLAY_HEIGHT_AT_PX = 0;    //세로폭픽셀
	/**
	 * Portrait width in pixels, taken from an unrotated display or reloaded from preferences; the
	 * balancing and count methods divide it.
	 */
	private static int DISPLAY_WIDTH_AT_PX = 0;
	private static int DISPLAY_HEIGHT_AT_DPI = 0;   //세로폭dpi
	private static int DISPLAY_WIDTH_AT_DPI = 0;
	/**
	 * DisplayMetrics.density scale (1.0 at 160 dpi). It is set on every initialization, whatever
	 * the rotation, and zero disables the dp/px conversions.
	 */
	private static float DISPLAY_DESTINY = 0;
	/**
	 * Raw metrics width for the orientation at initialization, not persisted. In a rotated state
	 * it is the landscape width, and the font and scroll-table thresholds compare against it.
	 */
	private static int DISPLAY_MATRICS_WIDTH_PX = 0;

	/**
	 * Portrait width divided by 480; zero until initialization.
	 */
	private static float DISPLAY_PIXEL_DESTINY_WIDTH = 0;
	private static float DISPLAY_PIXEL_DESTINY_HEIGHT = 0;

	public static final String KEY_PREF_S2_DISPLAY_HEIGHT_AT_PX = "KEY_PREF_S2_DISPLAY_HEIGHT_AT_PX"; //세로폭픽셀
	public static final String KEY_PREF_S2_DISPLAY_WIDTH_AT_PX = "KEY_PREF_S2_DISPLAY_WIDTH_AT_PX";
	public static final String KEY_PREF_S2_DISPLAY_HEIGHT_AT_DPI = "KEY_PREF_S2_DISPLAY_HEIGHT_AT_DPI"; //세로폭DPI
	public static final String KEY_PREF_S2_DISPLAY_WIDTH_AT_DPI = "KEY_PREF_S2_DISPLAY_WIDTH_AT_DPI";

	public static final String KEY_PREF_S2_DISPLAY_PIXEL_DESTINY_WIDTH = "KEY_PREF_S2_DISPLAY_PIXEL_DESTINY_WIDTH";
	public static final String KEY_PREF_S2_DISPLAY_PIXEL_DESTINY_HEIGHT = "KEY_PREF_S2_DISPLAY_PIXEL_DESTINY_HEIGHT";

	public static final String KEY_PREF_FXCHART_INDICATOR_SETTING_OVERLAY_IDX2 = "KEY_FXCHART_INDICATOR_CONFIG_OVERLAY_IDX2";

	/**
	 * Assigned only in initDisplaySettings, so saveDisplaySetting and the rotated branch require
	 * that method to have run first.
	 */
	private static SharedPreference m_SharedPreference;

	/**
	 * 단말의 해상도, pixel 밀도 등을 체크하여 각 여러가지 처리에 사용할 기본값을 세팅한다.
	 * 화면이 회전되지 않은 상태이면 값을 계산하여 저장하고, 회전된 상태이면 저장된 값을 사용한다.
	 */
	@SuppressWarnings("deprecation")
	public static void initDisplaySettings(WindowManager windowManager) {
		// Portrait is requested before the metrics are read, but the current rotation is still
		// checked below, because the metrics come from the display in this same call.
		App.getInstance().getMainStartActivityContext().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		m_SharedPreference = App.getInstance().getMainStartActivityContext().getViewSharedPreference().getViewSharedPreference(const_.S4(11590));
		Display display = windowManager.getDefaultDisplay();

		DisplayMetrics displayMetrics = new DisplayMetrics();
		// getMetrics reports sizes for the current rotation, so a rotated screen would swap width
		// and height; that is why the rotated branch reloads saved portrait values.
		display.getMetrics(displayMetrics);

		DISPLAY_MATRICS_WIDTH_PX = displayMetrics.widthPixels;
		DISPLAY_DESTINY = displayMetrics.density;
		// 화면이 90도/270도로 회전되지 않은 경우 현재 값을 계산하여 저장
		if(display.getOrientation() != Surface.ROTATION_90 && display.getOrientation() != Surface.ROTATION_270){

			// Example: 1920 px at density 3.0 is 640.0, which rounds to 640 dp; 1280 px at 2.0
			// also gives 640.
			DISPLAY_HEIGHT_AT_DPI = (int) (getRouding(displayMetrics.heightPixels / DISPLAY_DESTINY ));
			DISPLAY_WIDTH_AT_DPI = (int) (getRouding(displayMetrics.widthPixels / DISPLAY_DESTINY ));

			// Example: a 1080x1920 screen gives 2.25 for width and 1920 / 800 = 2.4 for height.
			DISPLAY_PIXEL_DESTINY_WIDTH = (float) displayMetrics.widthPixels / DISPLAY_STANDARD_WIDTH;
			DISPLAY_PIXEL_DESTINY_HEIGHT = (float) displayMetrics.heightPixels / DISPLAY_STANDARD_HEIGHT;

			DISPLAY_WIDTH_AT_PX = displayMetrics.widthPixels;
			DISPLAY_HEIGHT_AT_PX = displayMetrics.heightPixels;

			// Persisting here lets a later initialization in a rotated state restore the same
			// portrait values.
			saveDisplaySetting();
		}
		//회전된 상태에서는 저장된 값을 사용
		else {
			// These are the values written by the last unrotated initialization's
			// saveDisplaySetting.
			DISPLAY_HEIGHT_AT_DPI = m_SharedPreference.getSharedPreferenceInt(const_.S4(11591));
			DISPLAY_WIDTH_AT_DPI = m_SharedPreference.getSharedPreferenceInt(const_.S4(11592));

			DISPLAY_PIXEL_DESTINY_WIDTH = m_SharedPreference.getSharedPreferenceFloat(const_.S4(11593));
			DISPLAY_PIXEL_DESTINY_HEIGHT = m_SharedPreference.getSharedPreferenceFloat(const_.S4(11594));

			DISPLAY_WIDTH_AT_PX = m_SharedPreference.getSharedPreferenceInt(const_.S4(11595));
			DISPLAY_HEIGHT_AT_PX = m_SharedPreference.getSharedPreferenceInt(const_.S4(11596));
		}
	}

	/**
	 * Writes all six portrait values and commits once at the end.
	 */
	public static void saveDisplaySetting(){
		m_SharedPreference.setSharedPreference(const_.S4(11597), DISPLAY_HEIGHT_AT_DPI);
		m_SharedPreference.setSharedPreference(const_.S4(11598), DISPLAY_WIDTH_AT_DPI);

		m_SharedPreference.setSharedPreference(const_.S4(11599), DISPLAY_PIXEL_DESTINY_WIDTH);
		m_SharedPreference.setSharedPreference(const_.S4(11600), DISPLAY_PIXEL_DESTINY_HEIGHT);
		m_SharedPreference.setSharedPreference(const_.S4(11601), DISPLAY_WIDTH_AT_PX);
		m_SharedPreference.setSharedPreference(const_.S4(11602), DISPLAY_HEIGHT_AT_PX);

		m_SharedPreference.commitSharedPreference();
	}

	/**
	 * Doubles, truncates, adds one, then halves with integer division: 2.4 gives 4, then 5 / 2 =
	 * 2; 2.5 gives 5, then 6 / 2 = 3.
	 */
	private static int getRouding(float value){
		int value2 = (int)(value * 2);
		return (value2 + 1) / 2;
	}
	/**
	 * Applies the same half-up rounding to each element and returns a new array of the same
	 * length.
	 */
	private static int[] getRouding(float[] value){

		int[] result = new int[value.length];

		for(int i = 0 ; i < value.length; i++) {
			result[i] = (int) (value[i] * 2);
			result[i] = (result[i] + 1) / 2;
		}
		return result;
	}

	/**
	 * The addition is truncated to int and halved with integer division, so the result is always a
	 * whole number: 3.2 gives (int) 7.4 = 7, and 7 / 2 = 3, which returns 3.0.
	 */
	private static float getRoudingFloat(float value){
		float value2 = value * 2;
		return (int)(value2 + 1) / 2;
	}

	public static int getHeightPixel(){
		return DISPLAY_HEIGHT_AT_PX;
	}

	public static int getWidthPixel(){
		return DISPLAY_WIDTH_AT_PX;
	}

	public static int getHeightAtDpi(){
		return DISPLAY_HEIGHT_AT_DPI;
	}

	public static int getWidthAtDpi(){
		return DISPLAY_WIDTH_AT_DPI;
	}

	/**
	 * Example: 10 dp at density 2.75 is 27.5, which rounds to 28 px.
	 */
	public static int conversionDpiToPixel(int dpi){
		if(DISPLAY_DESTINY <= 0){
			return dpi;
		}

		return getRouding(dpi * DISPLAY_DESTINY);
	}

	public static int[] conversionDpiToPixel(int[] dpi){
		if(DISPLAY_DESTINY <= 0){
			// Returns the caller's own array when density is unset; otherwise it returns a new
			// array.
			return dpi;
		}
		float[] tmp = new float[dpi.length];

		for(int i = 0 ; i < dpi.length ; i++){
			tmp[i] = dpi[i] * DISPLAY_DESTINY;
		}
		return getRouding(tmp);
	}

	/**
	 * Example: 100 px at density 3.0 is 33.33, which rounds to 33 dp.
	 */
	public static int conversionPixelToDpi(int pixel){
		if(DISPLAY_DESTINY <= 0){
			return pixel;
		}

		return getRouding(pixel / DISPLAY_DESTINY);
	}

	public static int[] conversionPixelToDpi(int[] pixel){
		if(DISPLAY_DESTINY <= 0){
			return pixel;
		}
		float[] tmp = new float[pixel.length];

		for(int i = 0 ; i < pixel.length ; i++){
			tmp[i] = pixel[i] / DISPLAY_DESTINY;
		}
		return getRouding(tmp);
	}

	/**
	 * 현재 픽셀을 기준해상도를 대비해서 변환 - height
	 */
	public static int conversionPixelToPixelAtRateHeight(int pixel){
		if(DISPLAY_PIXEL_DESTINY_HEIGHT == 0){
			return pixel;
		}

		// Example: 50 px with a height ratio of 1.6 gives 80.
		return getRouding(pixel * DISPLAY_PIXEL_DESTINY_HEIGHT);
	}

	public static float conversionPixelToPixelAtRateHeightFloat(float pixel){
		if(DISPLAY_PIXEL_DESTINY_HEIGHT <= 0){
			return pixel;
		}

		// The result is whole: 15.3 * 1.6 = 24.48, which rounds through getRoudingFloat to 24.0.
		return getRoudingFloat(pixel * DISPLAY_PIXEL_DESTINY_HEIGHT);
	}

	/**
	 * 현재 픽셀 - 기준해상도대비 변환 - width
	 */
	public static int conversionPixelToPixelAtRateWidth(int pixel){
		if(DISPLAY_PIXEL_DESTINY_WIDTH == 0){
			return pixel;
		}
		// Example: 100 px with a width ratio of 2.25 gives 225.
		return getRouding(pixel * DISPLAY_PIXEL_DESTINY_WIDTH);
	}
	public static int conversionPixelToPixelAtRateWidthforJongmokControl(int pixel){

		if(DISPLAY_PIXEL_DESTINY_WIDTH == 0){
			return pixel;
		}

		// A 768 px portrait width gives exactly the float 1.6, which is lowered to 1.4, so 100 px
		// becomes 140 instead of 160.
		float rate = DISPLAY_PIXEL_DESTINY_WIDTH;
		if(rate == 1.6f){
			rate = 1.4f;
		}

		return getRouding(pixel * rate);
	}

	/**
	 * 현재 픽셀 - 기준해상도대비 변환 - width
	 */
	public static int conversionPixelToPixelAtRateWidthforScrollTable(int pixel){

		if(DISPLAY_PIXEL_DESTINY_WIDTH == 0){
			return pixel;
		}

		float onePixel = 1.0f;
		float rate;
		// Screens narrower than 480 px keep the size unscaled instead of shrinking it.
		if(DISPLAY_MATRICS_WIDTH_PX < 480){ // 비율이 1이하 단말 처리
			rate = onePixel;
		} else {
			rate = DISPLAY_PIXEL_DESTINY_WIDTH;
		}

		return getRouding(pixel * rate);
	}

	public static int getPixelBalancingRateWidth(int value){

		// value must be non-zero. Example: 1080 / 100 gives 10 with remainder 80, which is above
		// 50, so the result is 11.
		int pixelValue = DISPLAY_WIDTH_AT_PX / value;
		int pixelLeast = DISPLAY_WIDTH_AT_PX - (pixelValue * value);
		// 나머지가 기준값의 절반보다 크면 반올림
		if(pixelLeast > value / 2){
			// A remainder of exactly half does not round up: with value 100, a remainder of 50
			// stays at the lower count.
			pixelValue = pixelValue + 1;
		}
		return pixelValue;
	}

	/**
	 * 현재 pixel 을 기준폭으로 나눠서 반환하기 위함.
	 */
	public static int getPixelRateCountAtWidth(int value){

		// Truncating division, so 1080 / 100 gives 10; value must be non-zero.
		return DISPLAY_WIDTH_AT_PX / value;
	}

	public static int getPixelRateCountAtHeight(int value){

		return DISPLAY_HEIGHT_AT_PX / value;
	}

	public static int getPixelBalancingRateHeight(int value){
		// Same rounding as the width variant: 1920 / 100 gives 19 with remainder 20, so the result
		// is 19.
		int pixelValue = DISPLAY_HEIGHT_AT_PX / value;
		int pixelLeast = DISPLAY_HEIGHT_AT_PX - (pixelValue * value);
		if(pixelLeast > value / 2){
			pixelValue = pixelValue + 1;
		}
		return pixelValue;
	}

	/**
	 * 폰트처리에 대한 pixel비율 처리
	 */
	public static float conversionToFontAtRate(float textSize) {
		// The multiplier depends on the raw width. Example: 540 px gives 1.5, and since the ratio
		// 1.125 is above 1, 10 becomes 15 * 0.725 = 10.875. 1080 px gives 17 * 0.725 = 12.325.
		if(DISPLAY_PIXEL_DESTINY_WIDTH == 0){
			return textSize;
		}

		float onePixel = 1.0f;
		float rate;
		if(DISPLAY_MATRICS_WIDTH_PX < 480){ // 비율이 1이하 단말 처리
			rate =  onePixel;
		} else if (DISPLAY_MATRICS_WIDTH_PX == 540){
			rate = 1.5f;
		} else if (DISPLAY_MATRICS_WIDTH_PX >= 1080){
			rate = 1.7f;
		} else {
			rate = DISPLAY_PIXEL_DESTINY_WIDTH;
		}

		float result = textSize * rate;
		// The reduction depends on the portrait ratio, not on the chosen multiplier, so a 480 px
		// wide screen (ratio 1.0) keeps the full size.
		if(DISPLAY_PIXEL_DESTINY_WIDTH > 1f){
			result = result * 0.725f;
		}

		return result;
	}

	/**
	 * 폰트처리에 대한 pixel비율 처리
	 */
	public static float conversionToFontAtRateForChartText(float textSize) {
		if(DISPLAY_PIXEL_DESTINY_WIDTH <= 0){
			return textSize;
		}

		float onePixel = 1.0f;
		float rate;

		if(DISPLAY_MATRICS_WIDTH_PX < 480){ // 비율이 1이하 단말 처리
			rate =  onePixel;
		} else if (DISPLAY_MATRICS_WIDTH_PX == 540){
			rate = 1.5f;
		} else if (DISPLAY_MATRICS_WIDTH_PX >= 1080){
			// This is the only difference from conversionToFontAtRate besides the <= guard: at
			// 1080 px, 10 becomes 10 * 2.75 * 0.725 = 19.9375.
			rate = 2.75f;
		} else {
			rate = DISPLAY_PIXEL_DESTINY_WIDTH;
		}

		float result = textSize * rate;
		if(DISPLAY_PIXEL_DESTINY_WIDTH > 1f){
			result = result * 0.725f;
		}

		return result;
	}
}
