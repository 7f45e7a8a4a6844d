/*
 * Builds a two-state slide switch: a background layout holds one button of scaled width, and
 * touches on that button drag it and flip the state. A touch-down records the start x and the
 * travel limit, and each move shifts the button by a clamped margin from its resting side. The
 * case-1 event toggles the state, snaps the button right (on) or left (off) and tells an optional
 * listener. Button setup and event reads go through public methods looked up by reflection, using
 * names returned from StringDecryptor.
 */
package kr.co.evladex.isa.sampleview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import kr.co.evladex.isa.R;

import rentebex.manager.ConversionPixelToDpi;

import unnamed.StringDecryptor;

public class LoginSwitch extends RelativeLayout implements View.OnTouchListener {

	private Button button;
	private int switchWidth;
	/**
	 * Farthest the button may slide: switch width minus button width. It is set on each
	 * touch-down, so it is 0 until the first one. Example: width 200 and switchWidth 85 give 115.
	 */
	private int maxOffset;
	/**
	 * x read from the touch-down event; it is the origin for every drag offset until the next
	 * press.
	 */
	private int touchDownX;
	private RelativeLayout.LayoutParams buttonParams;
	private boolean switchOn;
	private $OnLoginSwitchListener listener;

	public LoginSwitch(Context context, AttributeSet attrs) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException{
		super(context, attrs);
		
		initLayout(); 
	}

	private void initLayout() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		setBackgroundResource(R.drawable.c_switch_login_bg);
		setPadding(1, 1, 1, 1);

		switchWidth = ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(85);
		createButton();
	}

	private void createButton() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		button = new Button(getContext());
		// 버튼의 메서드는 암호화된 이름으로 리플렉션을 통해 호출한다.
		Method drawableSetter = button.getClass().getMethod(StringDecryptor.decryptBytesE(-1231112817, new byte[] {}, -1966730844, 1029813362), int.class);
		drawableSetter.invoke(button,R.drawable.c_switch_login_btn);

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(switchWidth, -1);
		// The button gets switchWidth as its width and full parent height (-1 is MATCH_PARENT),
		// through a method taking ViewGroup.LayoutParams.
		Method paramsSetter = button.getClass().getMethod(StringDecryptor.decryptBytesK(-428331034, -257553897, 225392613, new byte[] {}, 2083206196), ViewGroup.LayoutParams.class);
		paramsSetter.invoke(button,params);

		Method listenerSetter = button.getClass().getMethod(StringDecryptor.decryptBytesL(1435436278, 170628597, 1797844289, -1332609969, new byte[] {}), View.OnTouchListener.class);
		// The switch itself receives the button's touch events, so onTouch below drives all
		// dragging.
		listenerSetter.invoke(button,this);

		addView(button);
		
		// The params are read back after addView and kept, because setSwitch and the drag code
		// change this object. They must be set before the setSwitch call below, which starts the
		// switch on.
		Method paramsGetter = button.getClass().getMethod(StringDecryptor.decryptBytesA(new byte[] {}, -757390408, -2135571757));
		buttonParams =  (RelativeLayout.LayoutParams)(LayoutParams)paramsGetter.invoke(button);
		setSwitch(true);
	}

	private void handleTouchDown(MotionEvent event) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		Method positionGetter = event.getClass().getMethod(StringDecryptor.decryptBytesI(-838332920, new byte[] {}, -635700857, -275309040, -1268150460));
		Float position = (Float)positionGetter.invoke(event);
		touchDownX = (int)position.floatValue();
		
		// Recomputed on every press, so a resized switch still gets the right limit.
		maxOffset = (getWidth() - switchWidth);
	}

	private void handleTouchMove(MotionEvent event) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		Method positionGetter = event.getClass().getMethod(StringDecryptor.decryptBytesI(-838332920, new byte[] {}, -635700857, -275309040, -1268150460));
		Float position = (Float)positionGetter.invoke(event);
		int offset = (int)position.floatValue();
		// When on, the button rests at the right, so moving left of touchDownX grows the right
		// margin. Example: touchDownX 100, x 60 and maxOffset 115 give 40; x 150 gives -50, which
		// is clamped to 0.
		if (switchOn) {
			offset = touchDownX - offset;

			if (offset < 0) {
				offset = 0;
			} else if (offset > maxOffset) {
				offset = maxOffset;
			}

			buttonParams.rightMargin = offset;
		} else {

			// When off, the button rests at the left, so moving right grows the left margin,
			// clamped to 0..maxOffset the same way.
			offset -= touchDownX;

			if (offset < 0) {
				offset = 0;
			} else if (offset > maxOffset) {
				offset = maxOffset;
			}

			buttonParams.leftMargin = offset;
		}
		
		// Re-applies the changed params so the new margin takes effect in layout.
		Method paramsSetter = button.getClass().getMethod(StringDecryptor.decryptBytesK(-428331034, -257553897, 225392613, new byte[] {}, 2083206196), ViewGroup.LayoutParams.class);
		paramsSetter.invoke(button,buttonParams);
	}

	private void toggleSwitch() {
		setSwitch(!switchOn);
	}
	
	public boolean isSwitch() {
		return this.switchOn;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		try {
			Method eventTypeGetter = event.getClass().getMethod(StringDecryptor.decryptBytesC(1805638168, -1295704166, new byte[] {}));
			// The int read from the event picks the branch: 0 starts a drag, 2 moves it, and 1
			// ends it with a toggle. Other values fall through and return false.
			switch ((Integer)eventTypeGetter.invoke(event)) {
			case 0:
				handleTouchDown(event);
				break;
			case 1:
				// Each case-1 event flips the state whatever the drag distance. The listener's
				// boolean result is ignored.
				toggleSwitch();

				if(listener != null) listener.onSwitchChanged(this, switchOn);
				return false;
			case 2:
				handleTouchMove(event);
				return false;
			}
		} catch (Throwable e) {
			// Reflection failures leave unchanged and unchecked, since onTouch cannot declare
			// them.
			throw rethrowUnchecked(e);
		}
		return false;
	}

	public void setOnLoginSwitchtListener($OnLoginSwitchListener listener) {
		this.listener = listener;
	}

	/**
	 * Both branches zero the drag margins so the button sits flush against the side the gravity
	 * picks.
	 */
	public void setSwitch(boolean on_off) {
		this.switchOn = on_off;
		
		if(switchOn){
			setGravity(Gravity.RIGHT);
			buttonParams.leftMargin = 0;
			buttonParams.rightMargin = 0;
		} else {
			setGravity(Gravity.LEFT);
			buttonParams.rightMargin = 0;
			buttonParams.leftMargin = 0;
		}
	}

	// 검사 예외를 선언 없이 그대로 다시 던진다.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		// T is inferred as RuntimeException at the call site, so any Throwable, checked or not, is
		// thrown without a declaration. The return type only lets callers write throw.
		throw (T) thrown;
	}
	
	public interface $OnLoginSwitchListener {
		public boolean onSwitchChanged(LoginSwitch switch_view, boolean switchOn);
	}

}
