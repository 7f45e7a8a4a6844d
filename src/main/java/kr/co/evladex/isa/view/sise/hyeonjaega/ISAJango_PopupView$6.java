/*
 * Passes every touch on the attached view to the outer view's gesture detector. The detector's
 * Boolean answer is returned as whether the touch was consumed.
 */
package kr.co.evladex.isa.view.sise.hyeonjaega;

import android.support.v4.view.GestureDetectorCompat;
import android.view.MotionEvent;
import android.view.View;

import unnamed.StringDecryptor;

// ─── 터치 이벤트를 제스처 감지기로 전달 ─────────────────
class ISAJango_PopupView$6 implements View.OnTouchListener {
    final ISAJango_PopupView this$0;

    ISAJango_PopupView$6(final ISAJango_PopupView this$0) {
        super();
        this.this$0 = this$0;
    }

    @Override
    public boolean onTouch(final View view, final MotionEvent event) {
        try {
            // The detector method is found by reflection: one MotionEvent parameter, with a name
            // computed at run time by a different routine from the other touch listener. A null
            // result fails unboxing and is caught below.
            return (Boolean) ((GestureDetectorCompat)this.this$0.gestureDetector).getClass().getMethod(StringDecryptor.decryptBytesH(new byte[0], -968487184, -895075161, -1940569183, 770349160), MotionEvent.class).invoke(this.this$0.gestureDetector, event);
        } catch (Throwable thrown) {
            // Reflection errors, and InvocationTargetException wrapping anything the detector
            // throws, are rethrown as they are, without unwrapping.
            throw rethrow(thrown);
        }
    }

    // 검사 예외를 선언 없이 그대로 다시 던짐
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast checks nothing. The RuntimeException return type only lets the caller
        // write throw rethrow(...), since this line always throws.
        throw (T) thrown;
    }
}
