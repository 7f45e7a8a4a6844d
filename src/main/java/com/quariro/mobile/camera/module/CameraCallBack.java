package com.quariro.mobile.camera.module;

import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Handler;

/**
 * The camera and sensor callbacks that the camera managers install. Each one hands its result to
 * the handler it was made with, as a message with the code it was made with.
 */
public class CameraCallBack {

    /** A callback that answers with a message of its code to its handler. */
    private abstract static class MessageCallback {
        private final Handler mHandler;
        private final int mMsg;

        MessageCallback(Handler handler, int msg) {
            mHandler = handler;
            mMsg = msg;
        }

        void send(Object obj) {
            if (mHandler != null) {
                mHandler.obtainMessage(mMsg, obj).sendToTarget();
            }
        }
    }

    /**
     * Sends the focus result as a Boolean and keeps it in CameraStatus.isFocusSuccess; with a null
     * handler it only keeps it.
     */
    public static class CameraAutoFocusCallback extends MessageCallback implements Camera.AutoFocusCallback {

        public CameraAutoFocusCallback(Handler handler, int msg) {
            super(handler, msg);
        }

        @Override
        public void onAutoFocus(boolean success, Camera camera) {
            CameraStatus.isFocusSuccess = success;
            send(Boolean.valueOf(success));
        }
    }

    /** Sends the JPEG data of a picture taken. */
    public static class CameraPictureCallback extends MessageCallback implements Camera.PictureCallback {

        public CameraPictureCallback(Handler handler, int msg) {
            super(handler, msg);
        }

        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            send(data);
        }
    }

    /** Sends a preview frame, in the preview format (NV21 by default). */
    public static class CameraPreviewCallback extends MessageCallback implements Camera.PreviewCallback {

        public CameraPreviewCallback(Handler handler, int msg) {
            super(handler, msg);
        }

        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {
            send(data);
        }
    }

    /**
     * Given to takePicture so that the device sounds its shutter. It sends nothing: the picture
     * comes with CameraPictureCallback under the same code, and a second message with that code
     * would be taken for it.
     */
    public static class CameraShutterCallback implements Camera.ShutterCallback {

        public CameraShutterCallback(Handler handler, int msg) {
        }

        @Override
        public void onShutter() {
        }
    }

    /**
     * Reads the accelerometer and sends a {@link SensorMessage} for each reading: the side that
     * faces up, how much the device shakes, and whether it has just come to rest after moving,
     * when the camera should focus again. Other sensors' readings are ignored.
     */
    public static class CameraSensorCallback extends MessageCallback implements SensorEventListener {

        /** What one reading tells. */
        public static class SensorMessage {
            public CameraConstants.SensorSide currentSide;
            /** The device moved and has come to rest. */
            public boolean bNeedFocus;
            /** The shaking, in m/s² of acceleration beside gravity, 0 to 10. */
            public int sensitiveLevel;
        }

        /** Share of the old gravity kept at each reading (a low-pass filter). */
        private static final float GRAVITY_FILTER = 0.8f;
        /** From this level on the device counts as moving. */
        private static final int MOVING_LEVEL = 3;
        /** Up to this level the device counts as at rest. */
        private static final int STILL_LEVEL = 1;
        private static final int MAX_LEVEL = 10;

        private final float[] mGravity = new float[3];
        private boolean mHasGravity;
        private boolean mMoving;

        public CameraSensorCallback(Handler handler, int msg) {
            super(handler, msg);
        }

        @Override
        public void onSensorChanged(SensorEvent event) {
            if (event.sensor.getType() != Sensor.TYPE_ACCELEROMETER) {
                return;
            }
            float[] values = event.values;
            double shake = 0;
            for (int i = 0; i < 3; i++) {
                mGravity[i] = mHasGravity ? GRAVITY_FILTER * mGravity[i] + (1 - GRAVITY_FILTER) * values[i] : values[i];
                double linear = values[i] - mGravity[i];
                shake += linear * linear;
            }
            mHasGravity = true;

            SensorMessage message = new SensorMessage();
            message.sensitiveLevel = (int) Math.min(MAX_LEVEL, Math.round(Math.sqrt(shake)));
            message.currentSide = sideFacingUp(mGravity);
            message.bNeedFocus = mMoving && message.sensitiveLevel <= STILL_LEVEL;
            if (message.sensitiveLevel >= MOVING_LEVEL) {
                mMoving = true;
            } else if (message.bNeedFocus) {
                mMoving = false;
            }

            send(message);
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }

        /**
         * The accelerometer reads +g along the axis that points up: x to the screen's right, y to
         * its top, z out of the screen.
         */
        private static CameraConstants.SensorSide sideFacingUp(float[] gravity) {
            float x = gravity[0];
            float y = gravity[1];
            float z = gravity[2];
            if (Math.abs(z) >= Math.abs(x) && Math.abs(z) >= Math.abs(y)) {
                return z >= 0 ? CameraConstants.SensorSide.FACE_UP : CameraConstants.SensorSide.FACE_DOWN;
            }
            if (Math.abs(y) >= Math.abs(x)) {
                return y >= 0 ? CameraConstants.SensorSide.TOP : CameraConstants.SensorSide.BOTTOM;
            }
            return x >= 0 ? CameraConstants.SensorSide.RIGHT : CameraConstants.SensorSide.LEFT;
        }
    }
}
