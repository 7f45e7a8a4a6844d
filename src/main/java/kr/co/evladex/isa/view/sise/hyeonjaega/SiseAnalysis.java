/*
 * Activity shell: handleLocalMessage and onResume have empty bodies, so messages and resumes pass
 * through with no action.
 */
package kr.co.evladex.isa.view.sise.hyeonjaega;

import android.os.Message;

import rentebex.base.BaseActivity;

public class SiseAnalysis extends BaseActivity {

    @Override
    public void handleLocalMessage(Message msg) {

    }

    @Override
    protected void onResume(int resumeMode) {

    }
}
