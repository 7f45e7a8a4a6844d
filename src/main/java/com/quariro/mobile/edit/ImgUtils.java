/*
 * Static bitmap helpers for editing an image. They size an ImageView's FrameLayout params to a
 * bitmap's aspect ratio, swap the bitmap a view shows, threshold an image to pure black and white,
 * rotate a bitmap, and write a JPEG that the media scanner is told about. The methods share no
 * state, and the caller owns every bitmap passed in or returned.
 */
package com.quariro.mobile.edit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.quariro.mobile.util.CommonUtils;
import com.stealien.const_;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImgUtils {
    /**
     * 뷰 비율을 Bitmap 비율과 맞춤
     *
     * @param imageView 조정할 imageview
     * @param viewWidth viewWidth 너비
     * @param viewHeight viewHeight 높이
     * @param bitmapWidth bitmapWidth bitmap 너비
     * @param bitmapHeight bitmapHeight bitmap 높이
     * @return 조정하여 계산된 뷰의 width, height
     */
    public static Point adjustViewSizeToBitmapRatio(ImageView imageView, int viewWidth, int viewHeight, int bitmapWidth, int bitmapHeight) {
        // Both ratios are height over width, so a wider shape has a smaller ratio; float division
        // means a zero width gives Infinity or NaN instead of throwing.
        float screenRatio = (float)viewHeight / (float)viewWidth;
        float bitmapRatio = (float)bitmapHeight / (float)bitmapWidth;

        int newWidth = 0, newHeight = 0;

        // The cast assumes the view sits in a FrameLayout; params from any other parent type throw
        // ClassCastException here.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)imageView.getLayoutParams() ;

        // follow by height
        if (bitmapRatio < screenRatio) {
            newWidth = (int)((float)viewWidth * bitmapRatio);
            params.height = newWidth;
            params.width = viewWidth;
        }
        // follow by width
        else {
            // Otherwise the view keeps its height and the width is viewHeight times the bitmap's
            // width/height; a 1080x1200 view (1.11) and a 750x1000 bitmap (1.33) give 1200*0.75 =
            // 900 by 1200.
            newHeight = (int)((float)viewHeight * ((float)bitmapWidth / (float)bitmapHeight));
            params.width = newHeight;
            params.height = viewHeight;
        }

        imageView.setLayoutParams(params);

        // x holds the width and y the height, read back from the params just applied.
        return new Point(params.width, params.height);
    }

    /**
     * A null img leaves both the view and its current bitmap untouched; passing the bitmap already
     * shown skips the recycle but still sets it again.
     */
    public static void changeImgOnView(ImageView imageView, Bitmap img) {
        // Only a BitmapDrawable yields a bitmap to free; other drawable types are never recycled.
        Bitmap oldBitmap = imageView.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) imageView.getDrawable()).getBitmap() : null;

        // the shown bitmap is freed only once another takes its place
        if (oldBitmap != null && img != null && oldBitmap != img) {
            oldBitmap.recycle();
        }

        if (imageView != null && img != null) {
            imageView.setImageBitmap(img);
        }
    }

    /**
     * Returns a new ARGB_8888 bitmap in which every pixel is opaque white or opaque black; the
     * input is only read, and a null input is logged and yields null.
     */
    public static Bitmap changeToBlackAndWhite(Bitmap bitmap) {
        Bitmap resultBitmap = null;
        if (bitmap != null) {
            int bitmapWidth = bitmap.getWidth();
            int bitmapHeight = bitmap.getHeight();
            // One int per pixel in row-major order with a stride equal to the width.
            int buffer[] = new int[bitmapWidth * bitmapHeight];

            bitmap.getPixels(buffer, 0, bitmapWidth, 0, 0, bitmapWidth, bitmapHeight);

            int bufferLen = buffer.length;

            for (int i = 0 ; i < bufferLen ; i++) {
                int color = buffer[i];

                int r = (color & 0x00FF0000) >> 16;
                int g = (color & 0x0000FF00) >> 8;
                int b = (color & 0x000000FF) >> 0;
                // The arithmetic shift sign-extends, so alpha is negative when the top byte is 128
                // or more; only the test against zero uses it, and that holds exactly when the top
                // byte is zero.
                int alpha = (color & 0xFF000000) >> 24;

                if (alpha == 0) { // transparent (alpha == 0) 에 흰색을 칠
                    buffer[i] = 0xFFFFFFFF;
                } else {
                    // gray, 150 미만으로 되면 검은색으로 정정
                    if (r >= 150 && g >= 150 && b >= 150) {
                        buffer[i] = 0xFFFFFFFF;
                    } else {
                        buffer[i] = 0xFF000000;
                    }
                }
            }

            resultBitmap = Bitmap.createBitmap(buffer, bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
        } else {
            CommonUtils.log(const_.S2(3115), const_.S2(3116));
        }

        return resultBitmap;
    }

    /**
     * Rotates about the origin, and createBitmap sizes the result to the rotated bounds, so 90 or
     * 270 degrees swaps width and height; true asks for bilinear filtering.
     */
    public static Bitmap getRotatedBitmap(Bitmap bitmap, int degree){
        Matrix m = new Matrix();
        m.postRotate(degree);

        Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
        return rotatedBitmap;
    }

    /**
     * Null-tolerant wrapper; the bitmap must not be drawn after this.
     */
    public static void recycleBitmap(Bitmap bitmap) {
        if (bitmap != null)
            bitmap.recycle();
    }

    /**
     * Returns the result of compress, or false when an IOException occurs; the scan broadcast
     * makes the new file visible to media queries.
     */
    public static boolean saveBitmap(Activity activity, Bitmap input, String path, String filename) {
        File dir = new File(path);
        if (!dir.exists()) {
            // mkdir creates only the last directory level, and its result is not checked.
            dir.mkdir();
        }

        // The file is built from filename alone, so filename must carry its whole path; path only
        // decides which directory gets created.
        File file = new File(filename);

        boolean isSuccess = false;
        try {
            // createNewFile returns false when the file already exists, so the old file is deleted
            // and created again empty before writing.
            if (!file.createNewFile()) {
                file.delete();
            }

            file.createNewFile();

            FileOutputStream out = new FileOutputStream(file);

            isSuccess = input.compress(Bitmap.CompressFormat.JPEG, 100, out);

            out.close();
            activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));

        } catch (IOException e) {
            e.printStackTrace();
        }

        return isSuccess;
    }
}
