package com.quariro.mobile.recognize;

import android.content.Context;

import com.quariro.izmobilereader.IZMobileleader;

/**
 * Recognises a passport in one preview frame: the whole guide frame's area is read, as no card
 * edges are looked for on a passport.
 */
public class PassportPreviewRecogTask extends PreviewRecogTask {

	/** Told on the UI thread whether a preview frame was recognised. */
	public interface RecognitionCallback {
		void onComplete(boolean result);
	}

	public PassportPreviewRecogTask(Context context, byte[] data, int width, int height, IZMobileleader reader) {
		super(context, data, width, height, reader, false, null);
	}
}
