/*
 * Full-screen wait cover that inflates its layout and attaches itself to the activity's content
 * when constructed, so the context must be an Activity. Show and hide calls are counted:
 * showWaitCover raises the count and brings the cover to the front, and hideWaitCover hides it
 * only when the count drops to zero. For example, two shows then one hide leave it visible.
 * clearWaitCover hides it at once.
 */
package privovik.lui;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import kr.co.evladex.isa.R;

import unnamed.StringDecryptor;

public class LLUIWaitCover extends RelativeLayout{
	
	private RelativeLayout mWaitCover = null;
	private int mWaitCoverRefCnt = 0;

	public LLUIWaitCover(Context context){
		super(context);
		
		LayoutInflater inflater = (LayoutInflater) context.
			getSystemService(StringDecryptor.decryptStringWithKeys(-69418810, -364036226, new byte[]{}, 238045167));
		
		inflater.inflate(R.layout.c_lluiwaitcover, this);
		
		mWaitCover = (RelativeLayout)findViewById(R.id.luiwaitcover_bg);
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		((Activity)getContext()).addContentView(this, lp);
		
		mWaitCover.setVisibility(View.INVISIBLE);
	}

	public void clearWaitCover()
	{
		mWaitCoverRefCnt = 0;
		mWaitCover.setVisibility(View.INVISIBLE);
	}

	public void hideWaitCover(){
		mWaitCoverRefCnt--;
		// Clamping at 0 keeps extra hides from requiring extra shows later.
		if (mWaitCoverRefCnt <= 0){
			mWaitCoverRefCnt = 0;
			mWaitCover.setVisibility(View.INVISIBLE);
		}
	}
	
	public void showWaitCover(){
		mWaitCover.setVisibility(View.VISIBLE);
		this.mWaitCoverRefCnt++;
		this.bringToFront();
	}
}
