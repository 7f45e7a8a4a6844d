/*
 * Turns two kinds of broadcast into audio routing changes. For the first action, an extra of 0
 * turns the speakerphone on and 1 turns it off. For the second, 0 turns Bluetooth audio off and 2
 * turns it on.
 */
package com.bratatro;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.stealien.const_;
import com.quavito.AppRTCAudioManager;

class AudioChangeReceiver extends BroadcastReceiver {
	private AppRTCAudioManager mAudioManager = null;
	
	public AudioChangeReceiver(AppRTCAudioManager audioManager) {
		mAudioManager = audioManager;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if(intent.getAction().equals(const_.S2(5801))) {
			// A missing extra reads as -1, which matches no case, so the routing is left
			// unchanged.
			switch(intent.getIntExtra(const_.S2(5802), -1)) {
			case 0: mAudioManager.SetSpeakerPhoneOn(true); break;
			case 1: mAudioManager.SetSpeakerPhoneOn(false); break;
			}
		}
		else if(intent.getAction().equals(const_.S2(5803))) {
			switch(intent.getIntExtra(const_.S2(5804), -1)) {
			case 0: mAudioManager.SetBluetoothAudioOn(false); break;
			case 2: mAudioManager.SetBluetoothAudioOn(true); break;
			}
		}
	}
}
