package kr.co.evladex.isa.view.bidaemyeon;

import kr.co.evladex.isa.AppStart;

import rentebex.base.BaseActivity;

/**
 * Opens a screen of the account-opening flows behind the app's start, from the Intent that
 * MainStartActivity's addActivity builds for it. Robolectric creates it (BaseActivity.onCreate runs);
 * its onResume stops at a window method named by a hidden string (BaseActivity.java:239) before
 * setViewInit, whose BaseActivity part needs the view manager that MainStartActivity's stopped start
 * never makes (its wait cover takes its inflater by a hidden name, LLUIWaitCover.java:22). So the
 * screen's layout is set as its setViewInit does next; the test then runs the screen's own init.
 */
public final class OpenScreen {

    private OpenScreen() {
    }

    public static <T extends BaseActivity> T open(Class<T> screen, int layout) {
        T activity = AppStart.screen(screen).create().get();
        activity.setContentView(layout);
        return activity;
    }
}
