package rentebex.etc;

import android.hardware.Camera;
import android.util.Log;

import com.stealien.const_;

import java.util.ArrayList;

public class CameraInfo {

    /**
     * A preview size compared by value, so entries in FORMAT_LIST match the sizes the camera
     * reports.
     */
    public static class $CaptureFormat {
        // Dimension of the camera in pixels.
        public final int width;
        public final int height;

        public $CaptureFormat(int width, int height) {
            this.width = width;
            this.height = height;
        }

        @Override
        public boolean equals(Object that) {
            if (this == that)
                return true;

            if ( that == null)
                return false;

            if ( this.getClass() != that.getClass() )
                return false;

            $CaptureFormat that_cast = ($CaptureFormat) that;
            if ( this.width != that_cast.width )
                return false;

            if ( this.height != that_cast.height )
                return false;

            return true;
        }

        @Override
        public int hashCode() {
            // This stays consistent with equals. For example, 640x480 gives 640*31+480 = 20320.
            return (width * 31 + height);
        }
    }

    /**
     * This is returned when no front camera can be queried, or when none of the listed sizes is
     * supported.
     */
    private static final $CaptureFormat DEFAULT_FORMAT = new $CaptureFormat(320, 240);

    /**
     * Priority order: the first entry that the device supports wins.
     */
    private static final ArrayList<$CaptureFormat> FORMAT_LIST =new ArrayList<$CaptureFormat>();
    private static ArrayList<$CaptureFormat> supportedFormatList;
    private static $CaptureFormat matchedFormat;

    static {
        FORMAT_LIST.add(new $CaptureFormat(320, 240));
        FORMAT_LIST.add(new $CaptureFormat(640, 480));
        FORMAT_LIST.add(new $CaptureFormat(640, 720));
        FORMAT_LIST.add(new $CaptureFormat(960, 720));
        FORMAT_LIST.add(new $CaptureFormat(1280, 720));
    }

    /**
     * Only a real match is cached in matchedFormat. When the result falls back to DEFAULT_FORMAT,
     * it is not cached, so every later call searches again.
     */
    public static $CaptureFormat getCaptureFormat() {

        if (initStatics() == false)
            return DEFAULT_FORMAT;

        if (matchedFormat != null)
            return matchedFormat;

        for (int idx_desired = 0; idx_desired < FORMAT_LIST.size(); idx_desired++) {
            $CaptureFormat format_desired = FORMAT_LIST.get(idx_desired);

            for (int idx_supported = 0; idx_supported < supportedFormatList.size(); idx_supported++) {
                $CaptureFormat format_supported = supportedFormatList.get(idx_supported);

                if (format_desired.equals(format_supported)) {
                    // The FORMAT_LIST instance is returned, which equals the device's size by
                    // value.
                    matchedFormat = format_desired;
                    return matchedFormat;
                }
            }
        }

        return DEFAULT_FORMAT;
    }

    /**
     * Fills supportedFormatList from the first front-facing camera that both opens and reports its
     * parameters. Cameras whose info or open call fails are skipped. The method returns true at
     * once on later calls.
     */
    private static boolean initStatics() {
        if (supportedFormatList!=null)
            return true;

        try {
            for (int cameraIndex = 0; cameraIndex < Camera.getNumberOfCameras(); cameraIndex ++) {
                Camera.CameraInfo camera_info = new Camera.CameraInfo();
                try {
                    Camera.getCameraInfo(cameraIndex, camera_info);
                } catch (Exception e) {
                    Log.e("CameraInfo", "getCameraInfo failed on index " + cameraIndex, e);
                    continue;
                }

                if (camera_info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    Camera camera;

                    try {
                        camera = Camera.open(cameraIndex);
                    } catch (Exception e) {
                        Log.e("CameraInfo", "Open camera failed on id " + cameraIndex, e);
                        continue;
                    }

                    try {
                        Camera.Parameters parameters = camera.getParameters();
                        supportedFormatList = new ArrayList<$CaptureFormat>();

                        for (Camera.Size size : parameters.getSupportedPreviewSizes()) {
                            // Only widths divisible by 16 are kept. For example, 1280 (80*16) is
                            // kept and 1000 is dropped.
                            if ( size.width % 16 == 0)
                                supportedFormatList.add(new $CaptureFormat(size.width, size.height));
                        }

                        // The camera is released before the break, so the loop does not leave it
                        // held open.
                        camera.release();
                        break;
                    } catch (Exception e) {
                        // Resetting to null keeps a partly filled list from counting as success,
                        // and the next front camera is tried.
                        supportedFormatList = null;
                        camera.release();
                        Log.e("CameraInfo", "getSupportedFormats failed on id " + cameraIndex, e);
                        continue;
                    }
                }
            }

            // This is true even when the list is empty because no size passed the width filter. In
            // that case getCaptureFormat falls back to DEFAULT_FORMAT.
            return (supportedFormatList != null);
        }
        catch ( Exception e ) {
            supportedFormatList = null;
            Log.e(const_.S4(11444), const_.S4(11445), e);
            return false;
        }
    }
}
