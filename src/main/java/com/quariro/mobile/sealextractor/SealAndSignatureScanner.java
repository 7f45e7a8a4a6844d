/*
 * Cuts the red seal or signature region out of the current recognition result image.
 * scanSealAndSigNature stores the physical size in inches and calls cropWithSealAndSignature,
 * which scales the result image to that size in device pixels, optionally trims a margin, and
 * passes it to getScannedBitmap. getScannedBitmap repaints red pixels opaque red and all others
 * transparent white while tracking the red bounding box, which is then cut out and returned.
 * Intermediate bitmaps are recycled along the way; the caller owns the returned one.
 */
package com.quariro.mobile.sealextractor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;

import com.quariro.mobile.data.RecognizeResult;
import com.quariro.mobile.util.CommonUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;

public class SealAndSignatureScanner {

	private Context mContext;

	// 빨간색으로 판단할 HSV 범위
	private float MAX_RED_RANGE1[] = new float[]{360.0f, 1f, 1f};
	/**
	 * A pixel counts as red when hue is 300 to 360 or, past zero, up to MAX_RED_HUE_PAST_ZERO,
	 * saturation is at least 0.08, and brightness is anything.
	 */
	private float MIN_RED_RANGE1[] = new float[]{300.0f, 0.08f, 0f};
	private float MAX_RED_HUE_PAST_ZERO = 20.0f;

	private float mSealRectWidthInch;
	private float mSealRectHeightInch;

	public SealAndSignatureScanner(Context context) {
		mContext = context;
	}

	/**
	 * 인식 결과 이미지를 인치 크기에 맞게 조정한 뒤, 빨간색 영역(Seal 또는 Signature)만 잘라냄.
	 *
	 * @param rectROI	    Seal 또는 Signature를 포함하고 있는 사각형 Bound Rect 영역.
	 * @param needPadding	true이면 스캔 전에 이미지 가장자리에서 margin만큼 잘라냄
	 * @param margin		needPadding이 true일 때 적용될 여백의 크기
	 * @return 잘라낸 Bitmap, 빨간색 영역이 없으면 null
	 */
	private Bitmap cropWithSealAndSignature(Rect rectROI, boolean needPadding, int margin) {

		// Inches times display dpi gives the target pixel size; for example 1.0 inch at an xdpi of
		// 420 gives a width of 420.
		float xdpi = mContext.getResources().getDisplayMetrics().xdpi;
		float ydpi = mContext.getResources().getDisplayMetrics().ydpi;
		float sealWidth = xdpi * mSealRectWidthInch;
		float sealHeight = ydpi * mSealRectHeightInch;

		getTimeByyyyyMMddHHmmss();

		RecognizeResult recognizeResult = RecognizeResult.getInstance();

		Bitmap originImage = recognizeResult.getRecogResultImage(false);
		if(originImage == null){
			CommonUtils.log("e", "seal&signature originImage is null!");
			return null;
		}

		if(rectROI == null){
			CommonUtils.log("e", "seal&signature guideROI is null!");
			return null;
		}

		// Both dimensions are scaled independently, so the aspect ratio follows the inch sizes
		// rather than the image; a size that truncates to 0 makes createScaledBitmap throw.
		Bitmap resizeOriginBitmap = Bitmap.createScaledBitmap(originImage, (int)(sealWidth), (int)(sealHeight), false);
		Bitmap scannedSealBitmap=null;
		Rect scannedBitmapROI=new Rect();

		if(needPadding ==false){
			scannedSealBitmap = getScannedBitmap(resizeOriginBitmap, 0xffff0000, scannedBitmapROI);
		}else{
			Bitmap oriSealBitmap;
			int xPadding=margin;
			int yPadding=margin;
			// The margin comes off every side: 420 by 300 with margin 20 crops from (20, 20) at
			// 380 by 260; a margin of half a side or more returns null.
			int width=resizeOriginBitmap.getWidth()-2*margin;
			int height=resizeOriginBitmap.getHeight()-2*margin;

			CommonUtils.log("e", "oriSealBitmap "+xPadding +" "+yPadding+" "+ width+" "+ height);

			if(width<=0||height<=0) {
				recycleBitmap(resizeOriginBitmap);
				return null;
			}

			oriSealBitmap = Bitmap.createBitmap(resizeOriginBitmap, xPadding, yPadding, width , height);
			if(oriSealBitmap==null){
				CommonUtils.log("e", "seal or signature originImage is null!");
				return null;
			}

			scannedSealBitmap = getScannedBitmap(oriSealBitmap, 0xffff0000, scannedBitmapROI);
			recycleBitmap(oriSealBitmap);
		}
		// createScaledBitmap can return the source itself when the size is unchanged, and the
		// source belongs to RecognizeResult, so only a new bitmap is recycled here.
		if (resizeOriginBitmap != originImage) {
			recycleBitmap(resizeOriginBitmap);
		}

		// When no red pixel was found, left stays at the width and right at 0, so the width is
		// negative and null is returned.
		if (scannedBitmapROI.width()>0 && scannedBitmapROI.height()>0) {
			Bitmap croppedBitmap = Bitmap.createBitmap(scannedSealBitmap, scannedBitmapROI.left,  scannedBitmapROI.top,scannedBitmapROI.width(), scannedBitmapROI.height());
			recycleBitmap(scannedSealBitmap);
			return croppedBitmap;
		}

		recycleBitmap(scannedSealBitmap);
		return null;
	}

	/**
	 * Returns a new ARGB_8888 bitmap the size of srcBitmap and writes the red bounding box into
	 * foundROI, with right and bottom one past the last red column and row.
	 */
	private Bitmap getScannedBitmap(Bitmap srcBitmap, int overlayColor, Rect foundROI) {

		int width = srcBitmap.getWidth();
		int height = srcBitmap.getHeight();
		int pixels[] = new int[width * height];
		srcBitmap.getPixels(pixels, 0, width, 0, 0, width, height);

		foundROI.left   = width;
		foundROI.right = 0;

		foundROI.top  = height;
		foundROI.bottom = height;

		int lastRedRow = 0;

		// Pixels are read in row-major order, so index / width is the row and the remainder is the
		// column.
		for(int index = 0; index < pixels.length; index++) {
			int tmpRed = Color.red(pixels[index]);
			int tmpGreen = Color.green(pixels[index]);
			int tmpBlue = Color.blue(pixels[index]);
			float[] hsv = new float[3];
			Color.RGBToHSV(tmpRed, tmpGreen, tmpBlue, hsv);

			//현재 색상이 빨간색인지를 판단
			if((hsv[0] >= MIN_RED_RANGE1[0] || hsv[0] <= MAX_RED_HUE_PAST_ZERO) && hsv[0] <= MAX_RED_RANGE1[0] && hsv[1] >= MIN_RED_RANGE1[1] && hsv[1] <= MAX_RED_RANGE1[1] && hsv[2] >= MIN_RED_RANGE1[2] && hsv[2] <= MAX_RED_RANGE1[2]) {
				//빨간색이 pixel x, y 좌표 가져오기
				int yIndex = index / width;
				int xIndex = index - yIndex * width;
				// The last red pixel seen lies in the lowest red row, which becomes the bottom
				// edge after the loop.
				lastRedRow = yIndex;

				//Left Boundary
				if(xIndex >= 0 && xIndex < foundROI.left) {
					// The first red pixel found moves left off its starting value of width, and
					// since rows are scanned top to bottom that pixel is in the topmost red row,
					// which becomes top.
					if(foundROI.top  > yIndex) {
						foundROI.top  = yIndex;
					}
					foundROI.left = xIndex;
				}
				//Right Boundary
				if(xIndex < width && xIndex + 1 > foundROI.right) {
					// With red at (5,2), (3,4) and (8,4) in a 10-wide image the box becomes left
					// 3, top 2, right 9, bottom 5.
					foundROI.right = xIndex + 1;
				}

				// Red pixels become opaque pure red and all others fully transparent, so the
				// result is a mask of the seal strokes.
				pixels[index] = Color.argb(255, 255, 0, 0);
			} else {
				pixels[index] = Color.argb(0, 255, 255, 255);
			}
		}

		// 마지막으로 찾은 빨간색 행을 아래쪽 경계로 사용
		foundROI.bottom= lastRedRow + 1;

		Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		b.setPixels(pixels, 0, width, 0, 0, width, height);

		if(foundROI.left == width) {
			int bottom = foundROI.bottom;
		}

		return b;
	}

	private static String getTimeByyyyyMMddHHmmss(){
		long currentTime = System.currentTimeMillis();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
		return sdf.format(currentTime);
	}

	private void saveBitmap(Bitmap bitmap, String path, String fileName){

		FileOutputStream out = null;
		File folderPath = new File(path);
		if(!folderPath.exists()){
			folderPath.mkdirs();
		}

		File file = new File(path+"/"+fileName);
		try{
			if(!file.createNewFile()){
				file.delete();
			}

			file.createNewFile();

			out = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			CommonUtils.log("i", "저장 성공 "+path+"/"+fileName);
		}catch(Exception e){
			CommonUtils.log("e", e.toString());
		}finally{
			try{
				if(out != null){
					out.close();
				}
			}catch(IOException e){
				e.printStackTrace();
			}
		}
	}

	/**
	 * Skips null and already recycled bitmaps, so calling it twice on the same bitmap does nothing
	 * the second time.
	 */
	protected void recycleBitmap(Bitmap bitmap) {

		if (bitmap != null && !bitmap.isRecycled()) {

			bitmap.recycle();
		}
	}

	/**
	 * The sizes are kept in fields that cropWithSealAndSignature reads, so one instance should not
	 * run two scans at once.
	 */
	public Bitmap scanSealAndSigNature(Rect rectROI, boolean needPadding, int margin, float sealRectWidthInch, float sealRectHeightInch) {
		mSealRectWidthInch = sealRectWidthInch;
		mSealRectHeightInch = sealRectHeightInch;
		return cropWithSealAndSignature(rectROI, needPadding, margin);
	}
}
