/*
 * Links the app to an external mobile OTP app through one BIOTPRemoteService and passes its
 * answers to one registered listener. Callers set the listener on the shared instance, bind the
 * service, then call requestBIOTP, which checks the SDK level, that the OTP package resolves to an
 * Intent, the user id, and the REG inputs before sending the action with a string map. The service
 * answers through handleSuccess or handleErrorInfo, which call the listener and then log. Library
 * calls go through reflection with names from StringDecryptor, and checked exceptions are rethrown
 * unchanged by sneakyThrow.
 */
package rentebex.otp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;

import com.kiwoom.remotebiotp.BIOTPConstants;
import com.kiwoom.remotebiotp.BIOTPRemoteListener;
import com.kiwoom.remotebiotp.BIOTPRemoteService;
import com.kiwoom.remotebiotp.BIOTPResponseData;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;

import kr.co.evladex.isa.App;
import kr.co.evladex.isa.R;

import privovik.popup.LUINotiPopup;
import privovik.sui.SUIPopup;

import rentebex.etc.LogUtility;
import rentebex.etc.Util;

import unnamed.StringDecryptor;

/**
 * Meant to be used through getInstance(): createBIOTPRemoteService registers the static instance,
 * not this, as the service's listener, so callbacks reach the shared object.
 */
@SuppressWarnings("unused")
public class MobileOTPInterface implements BIOTPRemoteListener {
	/**
	 * 모바일 OTP 앱 설치 확인시, 설치 유무에 따른 flag 값이 정해집니다.
	 */
	public static final boolean INSTALL_APP_NO = false;
	/**
	 * 모바일 OTP 앱 설치 확인시, 설치 유무에 따른 flag 값이 정해집니다.
	 */
	public static final boolean INSTALL_APP_YES = true;

	/**
	 * Created lazily by getInstance and never reset; the same object is handed to every
	 * BIOTPRemoteService this class creates.
	 */
	private static MobileOTPInterface instance = null;

	/**
	 * Last context given to checkMobileOTP or showInstallMobileOTP; showInstallPrompt and the
	 * install popup's button handler read it later, so a newer call replaces the context they use.
	 */
	private Context context = null;
	private SUIPopup popup = null;

	/**
	 * At most one service at a time: createBIOTPRemoteService unbinds and drops the previous one
	 * before making a new one, and requestBIOTP sends nothing while this is null.
	 */
	private BIOTPRemoteService remoteService = null;

	/**
	 * Receives every result; handleSuccess and handleErrorInfo dereference it with no null check,
	 * so it must be set before the service can answer, or the callback throws
	 * NullPointerException.
	 */
	private MobileOTPInterfaceListener listener = null;

	/**
	 * handleSuccess forwards to getMobileOTPRespSuccess and handleErrorInfo forwards to
	 * getMobileOTPRespError.
	 */
	public interface MobileOTPInterfaceListener {
		/**
		 * Gets the raw error string from the service, before it is logged.
		 */
		public void getMobileOTPRespError(final String respInfo);

		/**
		 * Gets the service's response object itself, after the debug text is built and before it
		 * is logged.
		 */
		public void getMobileOTPRespSuccess(final BIOTPResponseData resp);
	}

	/**
	 * MobileOTPInterface의 싱글톤 객체를 가져옵니다.
	 */
	public static MobileOTPInterface getInstance() {
		// Double-checked: the outer test skips the lock once the object exists; the inner test
		// stops two threads that both saw null from each making an object.
		if (instance == null)
			synchronized (MobileOTPInterface.class) {
				if (instance == null) {
					instance = new MobileOTPInterface();
				}
			}

		return instance;
	}

	/**
	 * 생성한 MobileOTPInterface객체에 MobileOTPInterfaceListener 리스너를 설정해야합니다.(필수)
	 */
	public void setOnMobileOTPInterfaceListener(final MobileOTPInterfaceListener listener) {
		// Logs a fixed tag and text only; the argument is not checked, so passing null clears the
		// listener and later callbacks will throw.
		LogUtility.common_l(false, StringDecryptor.decrypt(1688322797, new byte[]{}, 1757507313),
				StringDecryptor.decrypt(-129400137, new byte[]{}, 1691894314, 1749022016));
		this.listener = listener;
	}

	/**
	 * 모바일 OTP연동을 위하여 Android 기기의 SDK 버전을 성공/ 실패 반환으로 알려줍니다.
	 * 
	 * @return - Android 기기의 SDK 버전이 17 이상이면 true를 반환합니다. 17 미만 버전인 경우 false가
	 *         반환됩니다.
	 */
	public boolean checkAndroidVersion() {
		// Minimum SDK level for the OTP integration; requestBIOTP shows a toast and stops when the
		// device is below it.
		final int version = 17;

		// Equal to the minimum counts as supported: SDK 17 returns true, 16 returns false.
		if (Build.VERSION.SDK_INT >= version) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Remote BIOTP 연동을 위한 서비스 객체를 생성합니다. 이미 있으면 연결을 해제하고 새로 생성합니다.
	 * 
	 * @param context
	 *            - Remote BIOTP 서비스 연동 클래스의 Context입니다.
	 */
	public void createBIOTPRemoteService(final Context context) {
		try {
			LogUtility.common_l(false, StringDecryptor.decrypt(new byte[]{}, -412293401, 1225496798, 1121935777),
					StringDecryptor.decrypt(-1107776750, 1166254724, -1511573454, -1745285103, new byte[]{}));

			// Replacing an existing service unbinds it first, so the old connection is not left
			// bound when the field is overwritten.
			if (remoteService != null) {
				unbindBIOTPRemoteService();

				remoteService = null;
			}

			// The service is built from a Context obtained by a no-argument method called
			// reflectively on the given context, plus the shared instance; since this class
			// implements BIOTPRemoteListener, that instance is where handleSuccess and
			// handleErrorInfo land.
			remoteService = new BIOTPRemoteService((Context) context.getClass()
					.getMethod(StringDecryptor.decrypt(-988178997, 920019533, 933652033, 1575804872, new byte[]{}))
					.invoke(context), instance);
		} catch (Throwable thrown) {
			// sneakyThrow rethrows the original exception, so reflective failures surface as
			// themselves, for example InvocationTargetException, not wrapped in another type.
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Remote BIOTP 연동을 위하여 Android Device에서 서비스를 연결합니다. 서비스 객체가 없으면 먼저
	 * 생성합니다.
	 * 
	 * @param context
	 *            - Remote BIOTP 서비스 연동 클래스의 Context입니다.
	 */
	public boolean bindBIOTPRemoteService(final Context context) {
		try {
			LogUtility.common_l(false, StringDecryptor.decrypt(1792489448, -810257347, -114461961, new byte[]{}, -137324909),
					StringDecryptor.decrypt(-1112966618, new byte[]{}, 1495027377, -869057695));

			// Creating on demand means a first call needs no separate createBIOTPRemoteService;
			// later calls reuse the existing service without recreating it.
			if (remoteService == null)
				createBIOTPRemoteService(context);

			// The field is read once into a local, so the reflective lookup and the invoke use the
			// same object.
			BIOTPRemoteService remoteService = this.remoteService;
			// The boolean returned is whatever the service's reflectively called no-argument
			// method reports.
			return (Boolean) remoteService.getClass()
					.getMethod(StringDecryptor.decrypt(-2102774133, 1987811801, -923210195, -1223794918, new byte[]{}))
					.invoke(remoteService);
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Android Device에서 Remote BIOTP 서비스를 연결을 해제합니다.
	 */
	public void unbindBIOTPRemoteService() {
		try {
			LogUtility.common_l(false, StringDecryptor.decrypt(new byte[]{}, 635472795, -1534191956, -917561499),
					StringDecryptor.decrypt(new byte[]{}, -459988356, -1053217518));

			// Doing nothing when no service exists lets createBIOTPRemoteService call this freely;
			// the field is kept here, so a later bind reuses the same service object.
			if (remoteService != null) {
				BIOTPRemoteService remoteService = this.remoteService;
				remoteService.getClass().getMethod(StringDecryptor.decrypt(2139822571, new byte[]{}, -101336916))
						.invoke(remoteService);
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Android Device에 모바일OTP 앱이 설치되었는지 확인하고, 설치되어 있지 않으면 설치 팝업 또는 메세지를 띄울
	 * 수 있습니다.
	 * 
	 * @param context
	 *            액티비티 컨텍스트
	 * @param installApp
	 *            - Flag (true: 설치 팝업을 띄움, false: 설치 팝업을 띄우지 않음)
	 * @param messageIfNotBlock
	 *            - 설치 팝업을 띄우지 않을 때 보여줄 Toast 메세지 (비어있으면 보여주지 않음)
	 * 
	 * @return 설치되어 있으면 true, 아니면 false
	 */
	public boolean checkMobileOTP(final Context context, final boolean installApp, final String messageIfNotBlock) {
		try {
			Intent intent = null;

			// Stored so that showInstallPrompt, called below without a context argument, and the
			// install popup's button handler use this context.
			this.context = context;

			// The PackageManager comes from a reflective no-argument call on the context.
			PackageManager manager = (PackageManager) context.getClass()
					.getMethod(StringDecryptor.decrypt(new byte[]{}, 1726976354, -1529821058, -1952126162))
					.invoke(context);
			// Package name of the mobile OTP app that the lookup below resolves.
			final String MOBILE_OTP_PACKAGE_NAME = StringDecryptor.decrypt(new byte[]{}, 1106274123, -461188918, -81524930);

			// Asks the PackageManager, through a method taking the package name, for an Intent; a
			// null Intent is the only case treated as not installed.
			intent = (Intent) manager.getClass()
					.getMethod(StringDecryptor.decrypt(-1649735190, 397008382, new byte[]{}), String.class)
					.invoke(manager, MOBILE_OTP_PACKAGE_NAME);

			if (intent == null) {
				// With installApp true the install popup is shown and no toast; with false only
				// the optional message can appear.
				if (installApp)
					showInstallPrompt();
				else {
					// When the static CharSequence test on the message returns false, the message
					// is shown as a toast; when it returns true, nothing is shown.
					if (!(Boolean) Class.forName(StringDecryptor.decrypt(-1878046747, 1798326897, -1680251056, new byte[]{}))
							.getMethod(StringDecryptor.decrypt(-948716817, 1980336955, 2005937013, new byte[]{}),
									CharSequence.class)
							.invoke(null, messageIfNotBlock)) {
						Util.Toast(context, messageIfNotBlock, false);
					}
				}

				// False is returned after the prompt or toast, so callers such as requestBIOTP
				// just stop without showing anything more.
				return false;
			} else {
				return true;
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Android Device에서 모바일OTP 설치를 권장하는 창을 팝업으로 띄웁니다.
	 * 
	 * @param message
	 *            - 설치 권유 문구
	 * @param requ2address
	 *            - 0보다 크면 이 요청 코드로 startActivityForResult를 호출합니다.
	 */
	public void showInstallMobileOTP(final Context context, final String message, final int requ2address) {
		// Overwrites the shared context; the button handler reads the field when pressed, not this
		// parameter.
		this.context = context;

		// Popup built from a fixed title, the given message and two more fixed strings; the
		// handler below acts only on button id 1.
		LUINotiPopup popup = new LUINotiPopup(this.context,
				StringDecryptor.decrypt(819582205, -750235856, new byte[]{}, -972978879), message,
				StringDecryptor.decrypt(new byte[]{}, 283592263, -1043324768),
				StringDecryptor.decrypt(new byte[]{}, -532730339, 73695867, 899820414, -724980262));
		popup.setOnPressButtonListener(new LUINotiPopup.OnPressButtonListener() {

			@Override
			public boolean onPressButton(final int nButtonId) {
				try {
					switch (nButtonId) {
					// Button 1 builds an Intent from a fixed action string, sets its data to a Uri
					// parsed from a fixed address, then launches it.
					case 1:
						final Intent intent = new Intent(
								StringDecryptor.decrypt(-1048847979, -2039520264, 1579690260, new byte[]{}, -1215561308));

						final String address = StringDecryptor.decrypt(-1922756981, new byte[]{}, -739891634, 813597914,
								1287382678);
						// The Uri comes from a static String-to-Uri method on a class loaded by
						// name.
						final Uri uri = (Uri) Class
								.forName(StringDecryptor.decrypt(352976524, -846838102, new byte[]{}, 274924790, 9420825))
								.getMethod(StringDecryptor.decrypt(new byte[]{}, -1417725476, 52094436), String.class)
								.invoke(null, address);

						intent.getClass().getMethod(StringDecryptor.decrypt(2001476033, 17435355, new byte[]{}), Uri.class)
								.invoke(intent, uri);
						// A positive request code launches through the Activity method taking an
						// Intent and an int, so the result returns to that Activity; zero or less
						// uses the plain Context launch. The cast means a positive code needs the
						// stored context to be an Activity, or ClassCastException is thrown.
						if (requ2address > 0) {
							Activity activity = (Activity) MobileOTPInterface.this.context;
							activity.getClass()
									.getMethod(StringDecryptor.decrypt(new byte[]{}, -1659329844, -1370468882, -815927401,
											1644740113), Intent.class, int.class)
									.invoke(activity, intent, requ2address);
						} else {
							Context context = MobileOTPInterface.this.context;
							context.getClass()
									.getMethod(StringDecryptor.decrypt(837926062, 864883116, 1264292639, new byte[]{},
											-793018536), Intent.class)
									.invoke(context, intent);
						}
						break;
					// Every other button id launches nothing.
					default:
						break;
					}

					// True is returned for every button id, whether or not anything was launched.
					return true;
				} catch (Throwable thrown) {
					throw sneakyThrow(thrown);
				}
			}
		});

		// Called before showDialog so the setting is in place when the popup appears.
		popup.disableBackKey();
		popup.showDialog();
	}

	/**
	 * Android Device에서 Remote BIOTP가 서비스를 통해 Response 데이터를 전달할 때 호출되는
	 * Callback 함수입니다.
	 * 
	 * @param data
	 *            - Remote BIOTP의 Response 데이터 정보가 담겨있는 Object
	 */
	@Override
	public void handleSuccess(final BIOTPResponseData data) {
		try {
			// The strings held in append and toText name the StringBuilder methods used by every
			// reflective builder call in this method.
			final String append = StringDecryptor.decrypt(645850963, new byte[]{}, -1457981026, -771850998);
			final String toText = StringDecryptor.decrypt(new byte[]{}, 1943554579, 845088632, -1662924899);

			StringBuilder builder = new StringBuilder();
			// The debug text interleaves fixed strings with values read from data through
			// no-argument getters; the first getter is the same one read again below as
			// responseAction.
			builder = (StringBuilder) builder.getClass().getMethod(append, String.class).invoke(builder,
					StringDecryptor.decrypt(new byte[]{}, -1437624806, 1226255418, -1503896014, -411849829));
			String value = (String) data.getClass()
					.getMethod(StringDecryptor.decrypt(new byte[]{}, -740909338, 386243022, 2085402175)).invoke(data);
			builder = (StringBuilder) builder.getClass().getMethod(append, String.class).invoke(builder, value);
			builder = (StringBuilder) builder.getClass().getMethod(append, String.class).invoke(builder,
					StringDecryptor.decrypt(-1298958626, new byte[]{}, 34570099));
			value = (String) data.getClass()
					.getMethod(StringDecryptor.decrypt(-1729617364, 537472810, new byte[]{}, 30380248)).invoke(data);
			builder = (StringBuilder) builder.getClass().getMethod(append, String.class).invoke(builder, value);
			builder = (StringBuilder) builder.getClass().getMethod(append, String.class).invoke(builder,
					StringDecryptor.decrypt(491929767, 2097347449, -1574416294, new byte[]{}));
			value = (String) data.getClass()
					.getMethod(StringDecryptor.decrypt(new byte[]{}, 1556454526, -1733586108, -1574418921)).invoke(data);
			builder = (StringBuilder) builder.getClass().getMethod(append, String.class).invoke(builder, value);
			builder = (StringBuilder) builder.getClass().getMethod(append, String.class).invoke(builder,
					StringDecryptor.decrypt(1738325328, -2070430191, -46346010, new byte[]{}));
			// This getter is read twice: its raw value is appended here, and at the next read the
			// value also goes through a static String-to-String method before being appended.
			value = (String) data.getClass().getMethod(StringDecryptor.decrypt(590570599, 1261887476, new byte[]{}))
					.invoke(data);
			builder = (StringBuilder) builder.getClass().getMethod(append, String.class).invoke(builder, value);
			builder = (StringBuilder) builder.getClass().getMethod(append, String.class).invoke(builder,
					StringDecryptor.decrypt(new byte[]{}, -977200324, 1681323528, 1411467865));
			value = (String) data.getClass().getMethod(StringDecryptor.decrypt(590570599, 1261887476, new byte[]{}))
					.invoke(data);
			String converted = (String) Class
					.forName(StringDecryptor.decrypt(-649492564, new byte[]{}, -1417436148, 452220161))
					.getMethod(StringDecryptor.decrypt(-740137825, -518967889, new byte[]{}, 703103818), String.class)
					.invoke(null, value);
			builder = (StringBuilder) builder.getClass().getMethod(append, String.class).invoke(builder, converted);
			builder = (StringBuilder) builder.getClass().getMethod(append, String.class).invoke(builder,
					StringDecryptor.decrypt(-1492860312, 491473063, 2035169714, new byte[]{}));
			// DebugText is only logged; the listener receives data itself, not this text.
			String DebugText = (String) builder.getClass().getMethod(toText).invoke(builder);

			// The response's action string is compared with the string form of REQUEST_OTP,
			// obtained reflectively from the enum constant; only a match adds the two byte-array
			// parts to the debug text.
			String responseAction = (String) data.getClass()
					.getMethod(StringDecryptor.decrypt(new byte[]{}, -740909338, 386243022, 2085402175)).invoke(data);
			BIOTPConstants.Action requestOtp = BIOTPConstants.Action.REQUEST_OTP;
			String requestOtpText = (String) requestOtp.getClass()
					.getMethod(StringDecryptor.decrypt(-460527926, 633852166, -1078998698, -1746583996, new byte[]{}))
					.invoke(requestOtp);

			// The comparison uses a method on the response string that takes an Object and returns
			// Boolean.
			if ((Boolean) responseAction.getClass()
					.getMethod(StringDecryptor.decrypt(-335823509, new byte[]{}, -749787565, 1524811294), Object.class)
					.invoke(responseAction, requestOtpText)) {
				// When the first byte-array getter is non-null, its bytes are turned into text by
				// a static byte[]-to-String method on a class loaded by name and appended between
				// fixed strings.
				if ((byte[]) data.getClass()
						.getMethod(StringDecryptor.decrypt(1438673930, -2017054788, 1935717578, new byte[]{}))
						.invoke(data) != null) {
					// Each block copies the current DebugText into a new builder and replaces
					// DebugText with the result, so both blocks can add to it in turn.
					StringBuilder extra = new StringBuilder();
					extra = (StringBuilder) extra.getClass().getMethod(append, String.class).invoke(extra, DebugText);
					extra = (StringBuilder) extra.getClass().getMethod(append, String.class).invoke(extra,
							StringDecryptor.decrypt(1705944804, new byte[]{}, 1657053998, 1696425905));
					byte[] bytes = (byte[]) data.getClass()
							.getMethod(StringDecryptor.decrypt(1438673930, -2017054788, 1935717578, new byte[]{}))
							.invoke(data);
					String encoded = (String) Class
							.forName(StringDecryptor.decrypt(-168007894, 1731499451, new byte[]{}, -1700822032))
							.getMethod(StringDecryptor.decrypt(1208618770, 1036028725, new byte[]{}), byte[].class)
							.invoke(null, new Object[]{bytes});
					extra = (StringBuilder) extra.getClass().getMethod(append, String.class).invoke(extra, encoded);
					extra = (StringBuilder) extra.getClass().getMethod(append, String.class).invoke(extra,
							StringDecryptor.decrypt(-1492860312, 491473063, 2035169714, new byte[]{}));
					DebugText = (String) extra.getClass().getMethod(toText).invoke(extra);
				}
				// The second byte-array getter is appended as new String(bytes), which decodes
				// with the platform default charset.
				if ((byte[]) data.getClass()
						.getMethod(StringDecryptor.decrypt(new byte[]{}, 1839259436, 1906896109, 1141718444, 2129493610))
						.invoke(data) != null) {
					StringBuilder extra = new StringBuilder();
					extra = (StringBuilder) extra.getClass().getMethod(append, String.class).invoke(extra, DebugText);
					extra = (StringBuilder) extra.getClass().getMethod(append, String.class).invoke(extra,
							StringDecryptor.decrypt(new byte[]{}, -1663149191, -1488332492));
					String text = new String((byte[]) data.getClass()
							.getMethod(StringDecryptor.decrypt(new byte[]{}, 1839259436, 1906896109, 1141718444, 2129493610))
							.invoke(data));
					extra = (StringBuilder) extra.getClass().getMethod(append, String.class).invoke(extra, text);
					extra = (StringBuilder) extra.getClass().getMethod(append, String.class).invoke(extra,
							StringDecryptor.decrypt(-1492860312, 491473063, 2035169714, new byte[]{}));
					DebugText = (String) extra.getClass().getMethod(toText).invoke(extra);
				}
			}

			// The listener is called before the summary is logged, so a listener that throws stops
			// this log line from being written.
			this.listener.getMobileOTPRespSuccess(data);

			String tag = StringDecryptor.decrypt(-123262091, 1195905907, new byte[]{});
			StringBuilder logText = new StringBuilder();
			logText = (StringBuilder) logText.getClass().getMethod(append, String.class).invoke(logText,
					StringDecryptor.decrypt(941547166, -413765208, new byte[]{}, -2089057680, 21408313));
			logText = (StringBuilder) logText.getClass().getMethod(append, String.class).invoke(logText, DebugText);
			logText = (StringBuilder) logText.getClass().getMethod(append, String.class).invoke(logText,
					StringDecryptor.decrypt(-1847797825, 704854765, new byte[]{}, 360445785, -687208154));
			// Logged with a fixed tag, with DebugText between two fixed strings.
			LogUtility.common_l(false, tag, (String) logText.getClass().getMethod(toText).invoke(logText));
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Android Device에서 Remote BIOTP가 서비스를 통해 Error 데이터를 전달할 때 호출되는 Callback
	 * 함수입니다.
	 * 
	 * @param data
	 *            - Remote BIOTP가 서비스내부에서 처리중 발생될 수 있는 Error정보
	 */
	@Override
	public void handleErrorInfo(final String data) {
		try {
			// The listener gets the raw string first; the log after it shows the raw string and
			// also its form after the same static String-to-String method used in handleSuccess.
			this.listener.getMobileOTPRespError(data);

			final String append = StringDecryptor.decrypt(645850963, new byte[]{}, -1457981026, -771850998);

			String tag = StringDecryptor.decrypt(-1237659228, 1853669912, new byte[]{}, -533606899);
			StringBuilder DebugText = new StringBuilder();
			DebugText = (StringBuilder) DebugText.getClass().getMethod(append, String.class).invoke(DebugText,
					StringDecryptor.decrypt(-1636123615, 882044381, new byte[]{}));
			DebugText = (StringBuilder) DebugText.getClass().getMethod(append, String.class).invoke(DebugText, data);
			DebugText = (StringBuilder) DebugText.getClass().getMethod(append, String.class).invoke(DebugText,
					StringDecryptor.decrypt(1915454719, new byte[]{}, -2079652717, -1385291800, -1621388482));
			String converted = (String) Class
					.forName(StringDecryptor.decrypt(-649492564, new byte[]{}, -1417436148, 452220161))
					.getMethod(StringDecryptor.decrypt(-740137825, -518967889, new byte[]{}, 703103818), String.class)
					.invoke(null, data);
			DebugText = (StringBuilder) DebugText.getClass().getMethod(append, String.class).invoke(DebugText, converted);
			DebugText = (StringBuilder) DebugText.getClass().getMethod(append, String.class).invoke(DebugText,
					StringDecryptor.decrypt(-1847797825, 704854765, new byte[]{}, 360445785, -687208154));

			LogUtility.common_l(false, tag, (String) DebugText.getClass()
					.getMethod(StringDecryptor.decrypt(new byte[]{}, 1943554579, 845088632, -1662924899))
					.invoke(DebugText));
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Remote BIOTP를 이용하여 서버에서 OTP 값을 부여 받기 위한 실제 요청 처리 함수입니다.
	 * 
	 * @param context
	 *            액티비티 컨텍스트
	 * @param action
	 *            요청 구분을 위한 Action 값
	 * @param userid
	 *            - 사용자의 Id 정보 (고객번호). 비어있으면 로그온 정보의 고객번호를 사용합니다.
	 * @param first_no
	 *            - Action 값이 REG인 경우 전달되는 8자리 값
	 * @param secondNo
	 *            - Action 값이 REG인 경우 전달되는 9자리 값
	 * @param INSTALL_APP
	 *            - 앱이 설치되어 있지 않을 때 설치 팝업을 띄울지 여부
	 * @param messageIfNotBlock
	 *            - INSTALL_APP = false 이고 앱이 설치되어 있지 않은 경우 화면에 보여질 메세지
	 */
	public void requestBIOTP(final Context context, BIOTPConstants.Action action, final String userid, final String first_no,
			final String secondNo, boolean INSTALL_APP, final String messageIfNotBlock) {
		try {
			// Strings naming the methods used reflectively below: builder calls, put for the
			// HashMap and length for the REG checks.
			final String append = StringDecryptor.decrypt(645850963, new byte[]{}, -1457981026, -771850998);
			final String toText = StringDecryptor.decrypt(new byte[]{}, 1943554579, 845088632, -1662924899);
			final String put = StringDecryptor.decrypt(-1444345425, 542378530, new byte[]{});
			final String length = StringDecryptor.decrypt(2093213784, -561691200, -341162674, 1536844333, new byte[]{});

			StringBuilder builder = new StringBuilder();
			// Logs the requested action, appended through the Object overload.
			builder = (StringBuilder) builder.getClass().getMethod(append, String.class).invoke(builder,
					StringDecryptor.decrypt(332383051, -1420395302, new byte[]{}, 356455954));
			builder = (StringBuilder) builder.getClass().getMethod(append, Object.class).invoke(builder, action);
			builder = (StringBuilder) builder.getClass().getMethod(append, String.class).invoke(builder,
					StringDecryptor.decrypt(-231545676, new byte[]{}, -1984968175, -770707150));
			LogUtility.common_l(false, StringDecryptor.decrypt(new byte[]{}, 353511536, -98129883, -215807586, 237424062),
					(String) builder.getClass().getMethod(toText).invoke(builder));

			String message;

			// Checks run in this order: SDK level, app installed, user id, service present, then
			// REG inputs; each failure shows at most one message and returns before anything is
			// sent.
			if (!checkAndroidVersion()) {
				message = StringDecryptor.decrypt(-2038185490, 1119079811, 434893393, new byte[]{});

				Util.Toast(context, message, false);

				return;
			}

			// checkMobileOTP has already shown any prompt or toast, so nothing more is shown here.
			if (!checkMobileOTP(context, INSTALL_APP, messageIfNotBlock)) {
				return;
			}

			String argumentUserId = userid;

			// A userid that passes the static CharSequence test is replaced by getCustomerNo();
			// otherwise it is parsed, and a parse whose Integer method returns 0 or less is
			// replaced by the constant getCustomerNo starts from. A userid that parses to 12345 is
			// kept as the original string.
			if ((Boolean) Class.forName(StringDecryptor.decrypt(-1878046747, 1798326897, -1680251056, new byte[]{}))
					.getMethod(StringDecryptor.decrypt(-948716817, 1980336955, 2005937013, new byte[]{}), CharSequence.class)
					.invoke(null, userid)) {
				argumentUserId = getCustomerNo();
			} else {
				Integer nUserId = Util.parseInteger(userid);
				if (((Integer) nUserId.getClass()
						.getMethod(StringDecryptor.decrypt(-565341931, 1202320785, -1585870649, -1631187349, new byte[]{}))
						.invoke(nUserId)).intValue() <= 0) {
					argumentUserId = StringDecryptor.decrypt(441163668, new byte[0], -247308274, -209511503, 1256279383);
				}
			}

			StringBuilder userIdText = new StringBuilder();
			userIdText = (StringBuilder) userIdText.getClass().getMethod(append, String.class).invoke(userIdText,
					StringDecryptor.decrypt(new byte[]{}, -162924172, 1744390808, 1598843706, -1977003221));
			userIdText = (StringBuilder) userIdText.getClass().getMethod(append, String.class).invoke(userIdText,
					argumentUserId);
			userIdText = (StringBuilder) userIdText.getClass().getMethod(append, String.class).invoke(userIdText,
					StringDecryptor.decrypt(-1847797825, 704854765, new byte[]{}, 360445785, -687208154));
			LogUtility.common_l(false, StringDecryptor.decrypt(new byte[]{}, 353511536, -98129883, -215807586, 237424062),
					(String) userIdText.getClass().getMethod(toText).invoke(userIdText));

			// The resolved id is tested again with the same static test; if it passes, a toast is
			// shown and nothing is sent.
			if (!(Boolean) Class.forName(StringDecryptor.decrypt(-1878046747, 1798326897, -1680251056, new byte[]{}))
					.getMethod(StringDecryptor.decrypt(-948716817, 1980336955, 2005937013, new byte[]{}), CharSequence.class)
					.invoke(null, argumentUserId)) {
				// No service is created here: bindBIOTPRemoteService or createBIOTPRemoteService
				// must have run first, or the toast below is shown instead.
				if (remoteService != null) {
					final HashMap<String, String> data = new HashMap<String, String>();

					// The user id is stored under a fixed key that the HashMap overload reads
					// back, so the two overloads agree on the map's keys.
					data.getClass().getMethod(put, Object.class, Object.class).invoke(data,
							StringDecryptor.decrypt(-427457457, 292679886, 795792654, new byte[]{}, 667857045), argumentUserId);

					// Extra fields are added only for REG; other actions send just the user id.
					if (action == BIOTPConstants.Action.REG) {
						// A null first_no or secondNo skips its length check and is put into the
						// map as null; a non-null value must be exactly 8 or 9 characters, so 7 or
						// 10 characters stops with a toast.
						if (first_no != null
								&& ((Integer) first_no.getClass().getMethod(length).invoke(first_no)).intValue() != 8) {
							message = StringDecryptor.decrypt(-1881707625, new byte[]{}, 370585389, -183222661);

							Util.Toast(context, message, false);

							return;
						}

						if (secondNo != null
								&& ((Integer) secondNo.getClass().getMethod(length).invoke(secondNo)).intValue() != 9) {
							message = StringDecryptor.decrypt(-771846888, -221026338, new byte[]{}, 2092422019);

							Util.Toast(context, message, false);

							return;
						}

						StringBuilder regText = new StringBuilder();
						regText = (StringBuilder) regText.getClass().getMethod(append, String.class).invoke(regText,
								StringDecryptor.decrypt(new byte[]{}, -513588641, 276853272, -165536868, -22203684));
						regText = (StringBuilder) regText.getClass().getMethod(append, String.class).invoke(regText, first_no);
						regText = (StringBuilder) regText.getClass().getMethod(append, String.class).invoke(regText,
								StringDecryptor.decrypt(-1380992128, 943275939, new byte[]{}, -112962736, 1208038615));
						regText = (StringBuilder) regText.getClass().getMethod(append, String.class).invoke(regText, secondNo);
						regText = (StringBuilder) regText.getClass().getMethod(append, String.class).invoke(regText,
								StringDecryptor.decrypt(-1847797825, 704854765, new byte[]{}, 360445785, -687208154));
						LogUtility.common_l(false,
								StringDecryptor.decrypt(new byte[]{}, 353511536, -98129883, -215807586, 237424062),
								(String) regText.getClass().getMethod(toText).invoke(regText));

						data.getClass().getMethod(put, Object.class, Object.class).invoke(data,
								StringDecryptor.decrypt(-2105699587, 813636848, -1452737837, 437663693, new byte[]{}), first_no);
						data.getClass().getMethod(put, Object.class, Object.class).invoke(data,
								StringDecryptor.decrypt(-1850862132, 1867163571, new byte[]{}, 643240210, 1678506944), secondNo);
					}

					// Sends through a service method taking the Action and the HashMap; results
					// come back later through handleSuccess or handleErrorInfo.
					BIOTPRemoteService remoteService = this.remoteService;
					remoteService.getClass()
							.getMethod(StringDecryptor.decrypt(-1643513665, 1775113136, new byte[]{}, -66253761, -1635399089),
									BIOTPConstants.Action.class, HashMap.class)
							.invoke(remoteService, action, data);
				} else {
					// Same message constant as the empty-map toast in the HashMap overload.
					message = StringDecryptor.decrypt(-539576166, 1025819657, -694232958, new byte[]{}, 1068091681);
					Util.Toast(context, message, false);
				}
			} else {
				message = StringDecryptor.decrypt(new byte[]{}, 292591655, 249079730);
				Util.Toast(context, message, false);
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Remote BIOTP를 이용하여 서버에서 OTP 값을 부여 받기 위한 요청 처리 함수입니다. 전달된 데이터에서 사용자
	 * Id와 두 입력값을 꺼내 요청합니다. 데이터가 없으면 메세지를 보여줍니다.
	 * 
	 * @param context
	 *            액티비티 컨텍스트
	 * @param action
	 *            요청 구분을 위한 Action 값
	 * @param data
	 *            Remote BIOTP가 서버에서 OTP 값을 부여 받기 위해 필요한 데이터
	 * @param reg_flag
	 *            - 앱이 설치되어 있지 않을 때 설치 팝업을 띄울지 여부
	 * @param Msg
	 *            - reg_flag = false 이고 앱이 설치되어 있지 않은 경우 화면에 보여질 메세지
	 */
	public void requestBIOTP(final Context context, final BIOTPConstants.Action action, final HashMap<String, String> data,
			boolean reg_flag, final String Msg) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

		// A null map, or one whose reflective no-argument Integer method returns 0 or less, gets a
		// toast and nothing is sent.
		if (data == null || ((Integer) data.getClass()
				.getMethod(StringDecryptor.decrypt(new byte[]{}, -1365059189, -1255952724, 1629121345)).invoke(data))
				.intValue() <= 0) {
			Util.Toast(context, StringDecryptor.decrypt(-539576166, 1025819657, -694232958, new byte[]{}, 1068091681),
					false);
			return;
		}

		// Unlike the other public methods, this overload declares its checked reflection
		// exceptions instead of using sneakyThrow.
		final String get = StringDecryptor.decrypt(1517801406, 1889196505, new byte[]{});

		// The three values are read with the keys the other overload writes, then passed on with
		// reg_flag as the install flag and Msg as the message.
		final String userid = (String) data.getClass().getMethod(get, Object.class).invoke(data,
				StringDecryptor.decrypt(-427457457, 292679886, 795792654, new byte[]{}, 667857045));
		final String first_no = (String) data.getClass().getMethod(get, Object.class).invoke(data,
				StringDecryptor.decrypt(-2105699587, 813636848, -1452737837, 437663693, new byte[]{}));
		final String secondNo = (String) data.getClass().getMethod(get, Object.class).invoke(data,
				StringDecryptor.decrypt(-1850862132, 1867163571, new byte[]{}, 643240210, 1678506944));

		requestBIOTP(context, action, userid, first_no, secondNo, reg_flag, Msg);
	}

	/**
	 * 모바일OTP 앱 설치를 권장하는 팝업을 띄웁니다.
	 */
	private void showInstallPrompt() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		// Uses the context stored by checkMobileOTP, its only caller.
		Context context = this.context;
		// The text comes from the install_app_mobile_otp_text resource through a Resources method
		// taking the id; request code 0 makes the install button use the plain launch, with no
		// result.
		Resources resources = (Resources) context.getClass()
				.getMethod(StringDecryptor.decrypt(-1913901293, -672973364, -206237549, -2070354456, new byte[]{}))
				.invoke(context);
		showInstallMobileOTP(context, (String) resources.getClass()
				.getMethod(StringDecryptor.decrypt(1338050690, -180322679, -1275341355, new byte[]{}), int.class)
				.invoke(resources, R.string.install_app_mobile_otp_text), 0);
	}

	/**
	 * Remote BIOTP 팝업을 실행 합니다.
	 * 
	 * @param context
	 *            - 액티비티
	 * @param message
	 *            - 실행시 문구
	 */
	public void showPopup(final Context context, final String message) {
		// A popup made from a fixed title string, the message and one more fixed string; no button
		// listener is set, so no code in this class runs on a press.
		new LUINotiPopup(context, StringDecryptor.decrypt(new byte[]{}, 1081847139, 2043400921, 985491526), message,
				StringDecryptor.decrypt(1283320162, 447929654, -198615173, new byte[]{})).showDialog();
	}

	/**
	 * Remote BIOTP 토스트 을 실행 합니다.
	 * 
	 * @param context
	 *            - 액티비티
	 * @param message
	 *            - Toast 메세지
	 */
	public void showToast(final Context context, final String message) {
		// Same toast call with false that every message in this class uses.
		Util.Toast(context, message, false);
	}

	/**
	 * 고객번호 조회
	 */
	public String getCustomerNo() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
			InvocationTargetException {
		final String trim = StringDecryptor.decrypt(new byte[]{}, -640407204, 727575509);
		final String append = StringDecryptor.decrypt(645850963, new byte[]{}, -1457981026, -771850998);

		// Starts from a fixed constant, which is kept when the logon info has 18 or fewer entries.
		String cusNo = StringDecryptor.decrypt(441163668, new byte[0], -247308274, -209511503, 1256279383);

		// The logon info is an array from the app's service; only index 18 is read.
		String logonInfo[] = App.getInstance().getService().GetLogonInfo();

		// An array of length 19 or more is needed before index 18 can be read.
		if (logonInfo.length > 18) {
			String info = logonInfo[18];
			cusNo = (String) info.getClass().getMethod(trim).invoke(info);
		}

		String result;
		// If the static test returns false, the value is trimmed, parsed by Util.parseInteger and
		// passed to a static Object-to-String method, so the result is built from the parsed
		// number, not the raw text; otherwise the fixed constant is returned.
		if (!(Boolean) Class.forName(StringDecryptor.decrypt(-1878046747, 1798326897, -1680251056, new byte[]{}))
				.getMethod(StringDecryptor.decrypt(-948716817, 1980336955, 2005937013, new byte[]{}), CharSequence.class)
				.invoke(null, cusNo)) {
			Integer nCusNo = Util.parseInteger((String) cusNo.getClass().getMethod(trim).invoke(cusNo));

			result = (String) Class
					.forName(StringDecryptor.decrypt(-2003346202, 207359363, -1170864329, 1045634842, new byte[]{}))
					.getMethod(StringDecryptor.decrypt(-1197474492, -1553359696, new byte[]{}, 681560833), Object.class)
					.invoke(null, nCusNo);
		} else {
			result = StringDecryptor.decrypt(441163668, new byte[0], -247308274, -209511503, 1256279383);
		}

		final String TAG = StringDecryptor.decrypt(1829305403, -1341817734, new byte[]{}, -1571223754);

		// Logs the result between the same fixed strings requestBIOTP uses for its user id log.
		StringBuilder builder = new StringBuilder();
		builder = (StringBuilder) builder.getClass().getMethod(append, String.class).invoke(builder,
				StringDecryptor.decrypt(new byte[]{}, -162924172, 1744390808, 1598843706, -1977003221));
		builder = (StringBuilder) builder.getClass().getMethod(append, String.class).invoke(builder, result);
		builder = (StringBuilder) builder.getClass().getMethod(append, String.class).invoke(builder,
				StringDecryptor.decrypt(-1847797825, 704854765, new byte[]{}, 360445785, -687208154));
		LogUtility.common_l(false, TAG, (String) builder.getClass()
				.getMethod(StringDecryptor.decrypt(new byte[]{}, 1943554579, 845088632, -1662924899)).invoke(builder));

		return result;
	}

	// Rethrows checked exceptions of the reflective calls unchanged.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased, so the original Throwable is thrown as is; the RuntimeException
		// return type lets callers write throw sneakyThrow(e) so the compiler sees that branch
		// end.
		throw (T) thrown;
	}
}
