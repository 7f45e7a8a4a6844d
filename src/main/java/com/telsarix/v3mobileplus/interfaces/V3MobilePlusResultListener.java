package com.telsarix.v3mobileplus.interfaces;

/**
 * Told by V3MobilePlusCtl when the antivirus product has been installed, when its real-time check
 * has started, and of the product's patch state.
 */
public interface V3MobilePlusResultListener {
    void OnInstallCompleted();

    void OnV3MobilePlusStarted();

    void OnPatchState(boolean state);
}
