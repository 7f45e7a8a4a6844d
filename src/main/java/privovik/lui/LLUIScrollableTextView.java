/*
 * A full-size, transparent label with white text that slides its text once across the screen from
 * right to left. startAnim runs a 7-second TranslateAnimation with this view as its listener, and
 * when it ends, onAnimationEnd notifies an optional OnDisplayCompleteListener.
 */
package privovik.lui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import rentebex.etc.Util;

public class LLUIScrollableTextView extends LLUILabel implements Animation.AnimationListener {

    private TranslateAnimation mTrans;
    private OnDisplayCompleteListener mDisplayCompleteListener;
    public LLUIScrollableTextView(Context context, AttributeSet attr) {
        super(context, attr);
        init(context);
    }

    public LLUIScrollableTextView(Context context) {
        super(context);
        init(context);
    }
    
    public void init(Context context){
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setBackgroundColor(Color.TRANSPARENT);
        setGravity(Gravity.CENTER_VERTICAL);
        setTextColor(Color.WHITE);
    }
    
    public void setTitle(String title){
        setText(title);
    }
    
    public void setOnDisplayCompleteListener(OnDisplayCompleteListener lis){
        mDisplayCompleteListener = lis;
    }
    
    public void startAnim(){
        int swidth = Util.getSystemWidth();
        // Starts one screen width to the right and ends one width to the left, so on a 1080-pixel
        // screen the text moves from x=1080 to x=-1080 over 7000 ms, played once.
        mTrans =  new TranslateAnimation(swidth, swidth*(-1), 0, 0);
        mTrans.setDuration(7000);
        mTrans.setRepeatCount(0);
        mTrans.setAnimationListener(this);
        startAnimation(mTrans );
    }
    
    public void stopAnim(){
        
    }
    
    @Override
    public void onAnimationEnd(Animation anim) {
        // The boolean returned by onDisplayComplete is not used here, and dropping mTrans lets a
        // later startAnim build a fresh animation.
        if(mDisplayCompleteListener != null) mDisplayCompleteListener.onDisplayComplete();
        mTrans  = null;
    }

    @Override
    public void onAnimationRepeat(Animation anim) {}

    @Override
    public void onAnimationStart(Animation anim)  {}
    
    
    public interface OnDisplayCompleteListener{
        public boolean onDisplayComplete();
    }
}
