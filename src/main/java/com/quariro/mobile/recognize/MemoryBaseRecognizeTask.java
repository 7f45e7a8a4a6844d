/*
 * Runs document recognition on an image already held in the RecognizeResult singleton: the stored
 * origin bytes are decoded to a Bitmap, its pixels are copied into a raw byte array, and that
 * array is passed to the reader in mIZMobileReader. recognize() scales a screen region of interest
 * into image coordinates and recognizes it directly. recognizeRotate() first gets four document
 * corners, by detection or from the edge points, and has the reader perspective-correct the image
 * in processImageCrop. It then chooses, by mRecogType, to store the corrected image, run the
 * business-registration path or run OCR. Results and error codes are written into the shared
 * RecognizeResult, not returned to the caller.
 */
package com.quariro.mobile.recognize;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;

import com.quariro.izmobilereader.IZMobileReaderResult;
import com.quariro.izmobilereader.IZMobileReaderResultRgb;
import com.quariro.mobile.data.MIDReaderProfile;
import com.quariro.mobile.data.RecognizeResult;
import com.quariro.mobile.edit.ImgUtils;
import com.quariro.mobile.util.CommonUtils;
import com.stealien.const_;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * Recognition task whose input is the in-memory origin image of RecognizeResult rather than a
 * camera frame passed in.
 */
public class MemoryBaseRecognizeTask extends RecognizeAsyncTask{

	/**
	 * Each of the three constructors only forwards its arguments to RecognizeAsyncTask; the region
	 * of interest comes either as a Rect, as a Rect with outer and inner bounds, or as four corner
	 * Points.
	 */
	public MemoryBaseRecognizeTask(Context context, Rect roiRect, String recogDataPath,
			String recogDataName, String baseDataPath, int recogType,
			boolean isAutoCrop) {
		super(context, roiRect, recogDataPath, recogDataName, baseDataPath, recogType,
				isAutoCrop);
	}

	public MemoryBaseRecognizeTask(Context context, Rect roiRect, String recogDataPath,
			String recogDataName, String baseDataPath, int recogType,
			boolean isAutoCrop, Rect outterRoi, Rect innerRoi) {
		super(context, roiRect, recogDataPath, recogDataName, baseDataPath, recogType,
				isAutoCrop, outterRoi, innerRoi);
	}

	public MemoryBaseRecognizeTask(Context context, Point[] roi, String recogDataPath,
			String recogDataName, String baseDataPath, int recogType,
			boolean isAutoCrop) {
		super(context, roi, recogDataPath, recogDataName, baseDataPath, recogType,
				isAutoCrop);
	}

	/**
	 * AutoCrop 수행
	 */
	private int processImageCrop(byte[] rawImageData, int width, int height, RecognizeResult recognizeResult, IZMobileReaderResultRgb rgbImageResult) {
		
			// Returns 0 when rgbImageResult holds a perspective-corrected image, otherwise an
			// error code. The out-of-range, bad-ratio and crop-fail exits store their code in
			// recognizeResult themselves and skip setCroppedPoints; codes reaching the end of the
			// method are only returned.
			int retCode;
			// Corner order, as the full-frame fallback and the bounds check use it: 0 top-left, 1
			// top-right, 2 bottom-right, 3 bottom-left.
			Point[] pnt=new Point[4];
		
		 	if(mIZMobileReader != null) {
				if(mIsAutoCrop == true) { // AutoCrop을 사용하는 경우
					// AutoCrop 수행
					int cropCode = mIZMobileReader.findEdgePoints(6, rawImageData, rawImageData.length, width, height, mRoi, mOutterRoi, mInnerRoi, pnt);
					
					// findEdgePoints fills pnt and returns 0 when corners were found; any other
					// value takes the crop-fail branch below.
					if (cropCode == 0) {
						
						CommonUtils.log(const_.S2(3264), const_.S2(3265) + pnt[0] + const_.S2(3266) + pnt[1] + const_.S2(3267) + pnt[2] + const_.S2(3268) + pnt[3]);
						
						// Only types 1 to 4 get this check, and each corner is tested only against
						// the edges it borders. For a 1920x1080 image, pnt[2] at (1925, 900)
						// fails, while a corner exactly on x == width still passes because the
						// test is strictly greater.
						if (mRecogType == 1 || mRecogType == 2
								|| mRecogType == 3 || mRecogType == 4) {
							
							// 검출된 좌표가 이미지 범위를 벗어나면 실패 처리
							if (pnt[0].x < 0 || pnt[3].x < 0 || pnt[0].y < 0 || pnt[1].y < 0
								|| pnt[1].x > width || pnt[2].x > width || pnt[2].y > height || pnt[3].y > height) {
								
								CommonUtils.log(const_.S2(3278), const_.S2(3279));

								// The same code is stored and returned, so recognizeRotate stops
								// without running any recognition.
								recognizeResult.setRecognizeResult(-1568496640);

								return -1568496640;
							}
						}
						
						// The aspect checks below run on the dimensions this call writes, before
						// retCode is looked at at the end of the method.
						retCode = mIZMobileReader.transformPerspective(6, rawImageData, rawImageData.length, width, height, pnt, rgbImageResult);
						
						CommonUtils.log(const_.S2(3269), const_.S2(3270) + rgbImageResult.rgbWidth + const_.S2(3271) + rgbImageResult.rgbHeight);
						
						MIDReaderProfile profile = MIDReaderProfile.getInstance();
						
						// 비율이 의도와 다를경우 실패 처리
						if (rgbImageResult.rgbWidth > rgbImageResult.rgbHeight && mRecogType == 1) { 
							// For a landscape type 1 result the ratio is short side over long
							// side, e.g. 1000x630 gives 0.63, which must lie between
							// MIN_ASPECT_RATIO and MAX_ASPECT_RATIO. A square result skips both
							// checks.
							float heightPerWidth = (float)rgbImageResult.rgbHeight / (float)rgbImageResult.rgbWidth;
							
							if (heightPerWidth > profile.MAX_ASPECT_RATIO || heightPerWidth < profile.MIN_ASPECT_RATIO) { 
								
									if (MIDReaderProfile.getInstance().SAVE_IMAGE) {
										CommonUtils.saveOriginImageForDebug(const_.S2(3272));
									}
								
									CommonUtils.log(const_.S2(3273), const_.S2(3274) + heightPerWidth);
								
									recognizeResult.setRecognizeResult(-1465865984);
								
									return -1465865984;
								}
						} else if (rgbImageResult.rgbWidth < rgbImageResult.rgbHeight && mRecogType == 1) {
							// Same test for a portrait type 1 result, again short over long, so
							// 630x1000 also gives 0.63.
							float widthPerHeight = (float)rgbImageResult.rgbWidth / (float)rgbImageResult.rgbHeight;
							 
							if(widthPerHeight > profile.MAX_ASPECT_RATIO || widthPerHeight < profile.MIN_ASPECT_RATIO) {
								 
								if (MIDReaderProfile.getInstance().SAVE_IMAGE) {
									CommonUtils.saveOriginImageForDebug(const_.S2(3275));
								}
								 
								CommonUtils.log(const_.S2(3276), const_.S2(3277) + widthPerHeight);
								 
								recognizeResult.setRecognizeResult(-1465865984);
								 
								return -1465865984;
							}
						}
						
					} else { // crop fail
						// screen shot for debugging
						CommonUtils.log(const_.S2(3261), const_.S2(3262) + cropCode);
						
						if (MIDReaderProfile.getInstance().SAVE_IMAGE) {
							CommonUtils.saveOriginImageForDebug(const_.S2(3263));
					}
						
					// ERROR CODE 값을 조작해야함//////////////////////
						if (cropCode == -2130509791) {
							// One specific crop code is replaced by another before it is stored
							// and returned; every other crop code passes through unchanged.
							cropCode = 707275328;
						}
						////////////////////////////////////////////////
						recognizeResult.setRecognizeResult(cropCode);
						return cropCode;
					}
				 } else { // AutoCrop을 사용하지 않는 경우
					 // Without auto-crop the corners come from getEdgePoints of the base task
					 // instead of detection, and none of the bounds or ratio checks are applied.
					 Point[] points = getEdgePoints();
					 
					 if (points != null) {
						
						if(MIDReaderProfile.getInstance().SET_USER_SCREEN_PORTRAIT) {//세로모드
							if(width > height) { //가로사진
								// 시계방향 270' 회전 
								pnt[0] = points[1];
								// The coordinates are kept, but each corner takes the next label:
								// the old top-right becomes corner 0, and the old top-left becomes
								// corner 3.
								pnt[1] = points[2];
								pnt[2] = points[3];
								pnt[3] = points[0];
							} else { //세로사진
								//시계방향 90'회전
								pnt[0] = new Point(width - points[0].y, points[0].x);
								// Each corner (x, y) is rotated to (width - y, x); with width
								// 1080, (100, 200) becomes (880, 100).
								pnt[1] = new Point(width - points[1].y, points[1].x);
								pnt[2] = new Point(width - points[2].y, points[2].x);
								pnt[3] = new Point(width - points[3].y, points[3].x);
								
							}
						} else {//가로모드
							// The edge-point array itself is used, so corner order and coordinates
							// are exactly as getEdgePoints gave them.
							pnt = points;
						}
					} else {
						//전체가이드 크기 좌표로 설정
						pnt[0] = new Point(0,0);
						// With no edge points the whole image is the document, so the transform
						// covers the full width and height.
						pnt[1] = new Point(width,0);
						pnt[2] = new Point(width,height);
						pnt[3] = new Point(0,height);
					}
					// This retCode is checked only after the branches join.
					retCode = mIZMobileReader.transformPerspective(6, rawImageData, rawImageData.length, width, height, pnt, rgbImageResult);
				}
		 	} else {
		 		// With no reader, this code is returned and pnt stays four nulls, which
		 		// setCroppedPoints still receives.
		 		retCode = -2130509824;
		 	}
		 	
			// 코너 검출 실패 코드는 재시도 코드로 변환하여 넘김
			if (retCode == -2130509790 
					|| retCode == -2130509789) {
				// The mapping runs after both branches, so it covers codes from either
				// transformPerspective call.
				retCode = 1414550656;
			} 
		
			// recogize later reads these corners back through getCroppedPoints to cut the origin
			// image, so they must stay in the frame of the width and height passed in here.
			recognizeResult.setCroppedPoints(pnt);
			return retCode;
	}
	
	/**
	 * BizReg 인식 처리
	 */
	private void recogBizReg(Context context,  byte[] image, int nWidth, int nHeight,
				IZMobileReaderResult outBusinessResult, RecognizeResult recognizeResult, long startTime) {
		// Recognizes the already corrected image as a whole and stores the reader's code, result
		// and elapsed time in recognizeResult, success or not.
		int result;

		//++++++++++++++++++++++++++++++++++++++
		CommonUtils.log(const_.S2(3280), const_.S2(3281) + image.length);
		CommonUtils.log(const_.S2(3282), const_.S2(3283) + nWidth);
		CommonUtils.log(const_.S2(3284), const_.S2(3285) + nHeight);
		//++++++++++++++++++++++++++++++++++++++
		
		int rotateDegree = nWidth > nHeight ? 90 : 0;
		
		// rotateDegree is 90 for landscape input such as 1600x1000 and 0 for portrait or square
		// input. With no reader, nothing is stored.
		if(mIZMobileReader != null){
			result = mIZMobileReader.recognize(6, image, image.length, nWidth, nHeight, new Rect(0, 0, 0, 0), rotateDegree, outBusinessResult);
			// startTime is taken in recognizeRotate before processImageCrop, so the time includes
			// the corner finding and the perspective transform.
			float seconds = (System.currentTimeMillis()-startTime)/1000f;
		 
			if (MIDReaderProfile.getInstance().SAVE_IMAGE) {
				if (result != 0) {
					CommonUtils.saveOriginImageForDebug(const_.S2(3286)+result+const_.S2(3287));
				} else {
					CommonUtils.saveOriginImageForDebug(const_.S2(3288));
				}
			}
			CommonUtils.log(const_.S2(3289), const_.S2(3290) + seconds);
			CommonUtils.log(const_.S2(3291), const_.S2(3292) + outBusinessResult);
			recognizeResult.setRecognizeResult(context, result, outBusinessResult, seconds);
		}
		
	}
	
	/**
	 * OCR 인식 처리
	 */
	private void recogize(Context context,
							IZMobileReaderResult outOCRResult, IZMobileReaderResultRgb rgbImageResult,
							RecognizeResult recognizeResult, long startTime) {
		// The same empty rect is passed to both recognize calls below.
		Rect rect = new Rect(0, 0, 0, 0);
		CommonUtils.log(const_.S2(3293), const_.S2(3294));
		
		// OCR은 가로 방향의 이미지로만 인식한다.
		int orientation = 0;
		// Orientation starts at 0. A portrait image, width less than height, is either marked for
		// a 90-degree turn or, when neither profile flag allows it, rejected with code 19 before
		// the reader runs. A square image counts as landscape.
		MIDReaderProfile profile = MIDReaderProfile.getInstance();
		
		// 가로 방향이 아닌 경우
		if(rgbImageResult.rgbWidth < rgbImageResult.rgbHeight) {
			// 다른 방향의 문서 인식을 허용할 경우 회전 플래그를 설정한다.
			if(profile.ALLOW_TO_RECOG_DIFFER_ORIENTATION || profile.SET_USER_SCREEN_PORTRAIT) {
				orientation = 90;
			} else {
				// 다른 방식의 문서를 인식하지 않도록 설정한 경우 가로 방향의 문서가 아니므로 실패 처리
				recognizeResult.setRecognizeResult(19);
				CommonUtils.log(const_.S2(3295), const_.S2(3296));
				return;
			}
		}
		
		if(mIZMobileReader != null) { //null check 
			// Type 4 replaces any orientation chosen above. In portrait mode with
			// IMAGE_ROTATE_DEGREE 90 it becomes 0, and with 0 it becomes 90; in landscape mode it
			// is the profile value as is.
			if(mRecogType == 4) {
				if(MIDReaderProfile.getInstance().SET_USER_SCREEN_PORTRAIT) {//세로모드
					orientation = 90 - MIDReaderProfile.getInstance().IMAGE_ROTATE_DEGREE;
				} else {
					orientation = MIDReaderProfile.getInstance().IMAGE_ROTATE_DEGREE; //가로모드		
				}
			}
			
			
			int result = mIZMobileReader.recognize(6, rgbImageResult.rgbData, rgbImageResult.rgbDataLen, rgbImageResult.rgbWidth, rgbImageResult.rgbHeight, rect, orientation, outOCRResult);
			
			CommonUtils.log(const_.S2(3297), const_.S2(3298) + outOCRResult);
			
	        if(result != 0) { // 문서 인식 실패
	        	// The retry writes into the same outOCRResult and can pass 180 or more, e.g. 90 +
	        	// 180 = 270.
	        	if(MIDReaderProfile.getInstance().ALLOW_TO_RECOG_DIFFER_ORIENTATION) { 
	        		// 180도 더 회전하여 다시 인식한다.
					result = mIZMobileReader.recognize(6, rgbImageResult.rgbData, rgbImageResult.rgbDataLen, rgbImageResult.rgbWidth, rgbImageResult.rgbHeight, rect, orientation + 180, outOCRResult);
				}
	        }
	        
	        // A failure is stored with zero seconds and returns before the origin image is cut.
	        if(result != 0) {
	        	recognizeResult.setRecognizeResult(context, result, outOCRResult, 0f);
				CommonUtils.log(const_.S2(3299), const_.S2(3300) + result);
				if (MIDReaderProfile.getInstance().SAVE_IMAGE) {
					CommonUtils.saveOriginImageForDebug(const_.S2(3301)+result+const_.S2(3302));
				}
				return;
	        }
	        
	        // Elapsed time is measured only on success, from the same startTime as the crop.
	        float seconds = (System.currentTimeMillis()-startTime)/1000f;
	        
	        if (MIDReaderProfile.getInstance().SAVE_IMAGE) {
	        	CommonUtils.saveOriginImageForDebug(const_.S2(3303));
	        }

			// These are the corners processImageCrop stored for this image.
			Point[] points = RecognizeResult.getInstance().getCroppedPoints();
	        
	        // 원본 이미지 자르기
			if(MIDReaderProfile.getInstance().SET_USER_SCREEN_PORTRAIT && MIDReaderProfile.getInstance().ORIGIN_IMAGE_CROP_THRESHOLD > 0) {
		        // Only in portrait mode with a positive threshold: the origin is cut to the box
		        // between corner 0 and corner 2, grown by threshold on each side and clamped to
		        // the image. The cut is stored back as the new origin. Any exception here is only
		        // logged, and the OCR result below is still stored.
		        try {
					Bitmap originImage = RecognizeResult.getInstance().getOriginImage();

					ByteArrayOutputStream stream = new ByteArrayOutputStream();
					originImage.compress(Bitmap.CompressFormat.JPEG, 100, stream);
					int threshold = MIDReaderProfile.getInstance().ORIGIN_IMAGE_CROP_THRESHOLD;

					Rect cropRect;

					// With threshold 20 and corner 0 at (10, 50), left clamps to 0 and top becomes
					// 30.
					if (originImage.getWidth() <= originImage.getHeight()) { // 세로사진
						cropRect = new Rect(
								points[0].x - threshold < 0 ? 0 : points[0].x - threshold,
								points[0].y - threshold < 0 ? 0 : points[0].y - threshold,
								points[2].x + threshold > originImage.getWidth() ? originImage.getWidth() : points[2].x + threshold,
								points[2].y + threshold > originImage.getHeight() ? originImage.getHeight() : points[2].y + threshold
						);
					} else { // 가로사진 rotate 90
						// A landscape origin is rotated 90 degrees first, so the crop happens in
						// the portrait frame. A corner (x,y) maps to (rotated width - y, x), except for type 4,
						// whose corners are already in that frame.
						Matrix matrix = new Matrix();
						matrix.postRotate(90);
						// The bitmap is replaced by its rotated copy, so getWidth and getHeight
						// below give the portrait size, with the old height as the new width.
						originImage = Bitmap.createBitmap(originImage, 0, 0, originImage.getWidth(), originImage.getHeight(), matrix, true);

						if (mRecogType == 4) { // type 4 corners were found on the already rotated image
							cropRect = new Rect(
									points[0].x - threshold < 0 ? 0 : points[0].x - threshold,
									points[0].y - threshold < 0 ? 0 : points[0].y - threshold,
									points[2].x + threshold > originImage.getWidth() ? originImage.getWidth() : points[2].x + threshold,
									points[2].y + threshold > originImage.getHeight() ? originImage.getHeight() : points[2].y + threshold
							);
						} else {
						// With rotated width 1080, corners (100, 200) and (900, 700) and threshold
						// 10: left 1080 - 700 - 10 = 370, top 90, right 1080 - 200 + 10 = 890,
						// bottom 910 unless it passes the height.
						cropRect = new Rect(
								originImage.getWidth() - points[2].y - threshold < 0 ? 0 : originImage.getWidth() - points[2].y - threshold,
								points[0].x - threshold < 0 ? 0 : points[0].x - threshold,
								originImage.getWidth() - points[0].y + threshold > originImage.getWidth() ? originImage.getWidth() : originImage.getWidth() - points[0].y + threshold,
								points[2].x + threshold > originImage.getHeight() ? originImage.getHeight() : points[2].x + threshold
						);
						}
					}

					// Width and height are taken as right minus left and bottom minus top, which
					// the clamping keeps inside the bitmap.
					Bitmap croppedImage = Bitmap.createBitmap(originImage, cropRect.left, cropRect.top, cropRect.right - cropRect.left, cropRect.bottom - cropRect.top);
					RecognizeResult.getInstance().storeOrigin(mContext, new ByteArrayInputStream(CommonUtils.bitmapToByteArray(croppedImage)));
					// The cropped bitmap is recycled only after its bytes have been handed to
					// storeOrigin.
					croppedImage.recycle();
					stream.close();
				} catch (Exception e) {
		        	CommonUtils.log(const_.S2(3304), const_.S2(3305) + e.getMessage());
				}
			}
	        
	        CommonUtils.log(const_.S2(3306), const_.S2(3307) + seconds);
	        // The success result carries the OCR result and the time measured above.
	        recognizeResult.setRecognizeResult(context, result, outOCRResult, seconds);
	    }
	}
	
	
	/**
	 * ROI 영역 인식 처리
	 */
	@Override
	protected void recognize(Context context, Rect smaplImageRect, Rect srconeRect) {
		
		// The early returns below leave recognizeResult unchanged. After them, the reader runs on
		// the whole decoded image with a region and rotation worked out from the screen rect.
		int retCode = 0;
		byte[] rawImageData = null;
		
		RecognizeResult recognizeResult = RecognizeResult.getInstance();
		
		if(recognizeResult == null){
			CommonUtils.log(const_.S2(3308), const_.S2(3309));
			return;
		}
		
		if(recognizeResult.origin() == null) {
			CommonUtils.log(const_.S2(3310), const_.S2(3311));
			return;
		}
		
		Bitmap originImage = BitmapFactory.decodeByteArray(recognizeResult.origin(), 0, recognizeResult.origin().length);
		
		if(originImage == null) {
			CommonUtils.log(const_.S2(3312), const_.S2(3313));
			return;
		}
		
		int currentWidth = originImage.getWidth();
		int currentHeight = originImage.getHeight();

		CommonUtils.log(const_.S2(3314), const_.S2(3315) + currentWidth + const_.S2(3316) + currentHeight);
		
		// The buffer holds rowBytes times height bytes; a 1920x1080 bitmap at four bytes per pixel
		// gives 7680 x 1080 = 8,294,400.
		ByteBuffer buffer = ByteBuffer.allocate(originImage.getRowBytes() * originImage.getHeight());
		originImage.copyPixelsToBuffer(buffer);
		// array() returns the buffer's backing array, so the clear() that follows only resets the
		// buffer's position and limit and leaves the copied pixels in place.
		rawImageData = buffer.array();
		((Buffer) buffer).clear();
		
		if(originImage != null) {
			// The bitmap can be recycled here because its size is already held in currentWidth and
			// currentHeight and its pixels in rawImageData.
			originImage.recycle();
			originImage = null;
		}
		
		IZMobileReaderResult outSearchResult = new IZMobileReaderResult();
		long startTime = System.currentTimeMillis();
		
		Rect rectOrigin = new Rect(0, 0, 0, 0);
		int rotateDegree = 0;
		// mRoi is in screen coordinates, and right and bottom of smaplImageRect serve as the
		// screen width and height. Multiplying before the integer division keeps precision: left
		// 100 on a 1080-wide screen over a 2160-wide image gives 200.
		if(smaplImageRect != null) {
			rectOrigin = new Rect(mRoi.left * currentWidth / smaplImageRect.right, mRoi.top * currentHeight / smaplImageRect.bottom,
					mRoi.right * currentWidth / smaplImageRect.right, mRoi.bottom * currentHeight / smaplImageRect.bottom);
			
			// For a portrait screen over a landscape image, the ROI is first scaled with the axes
			// swapped and then turned into the image's landscape frame.
			if(smaplImageRect.right < smaplImageRect.bottom && currentWidth > currentHeight) {//세로 화면 / 가로 이미지인 경우
				
				rotateDegree = 90;
				rectOrigin = new Rect(mRoi.left * currentHeight / smaplImageRect.right, mRoi.top * currentWidth / smaplImageRect.bottom,
						mRoi.right * currentHeight / smaplImageRect.right, mRoi.bottom * currentWidth / smaplImageRect.bottom);
				
				Rect resetRect = new Rect();
				// The mapping is (left, top, right, bottom) to (top, H - right, bottom, H - left);
				// with H 1080, (100, 200, 500, 900) becomes (200, 580, 900, 980).
				resetRect.left = rectOrigin.top;
				resetRect.top = currentHeight - rectOrigin.right;
				resetRect.right = rectOrigin.bottom;
				resetRect.bottom = currentHeight - rectOrigin.left;
				
				rectOrigin = resetRect;
				
			}
		} else {
			// 화면 영역이 없는 경우 기기 방향에 따라 회전 각도를 설정한다.
			if(MIDReaderProfile.getInstance().SET_USER_SCREEN_PORTRAIT) {
				// Without a screen rect the region stays empty, and only the device orientation
				// decides the rotation.
				rotateDegree = 90;
			}
		}
		
		if(mIZMobileReader != null) {
			// With no reader nothing is stored, so the caller sees whatever RecognizeResult held
			// before.
			retCode = mIZMobileReader.recognize(6, rawImageData, rawImageData.length, 
					currentWidth, currentHeight, rectOrigin, rotateDegree, outSearchResult);
			
			float seconds = (System.currentTimeMillis()-startTime)/1000f;
			
			if(retCode == 0) {
				
				if (MIDReaderProfile.getInstance().SAVE_IMAGE) {
					if (retCode != 0) {
						CommonUtils.saveOriginImageForDebug(const_.S2(3319)+retCode+const_.S2(3320));
					} else {
						CommonUtils.saveOriginImageForDebug(const_.S2(3321));
					}
				}
				
				CommonUtils.log(const_.S2(3322), const_.S2(3323) + seconds);

				// 원본 이미지 기준 가이드 위치 재설정
				
				if(srconeRect != null && smaplImageRect != null) {//ROI 설정 모드일 때
					
					// On success the guide rect is rescaled from screen coordinates to the origin
					// size, and that part of the origin is returned as the result image.
					originImage = recognizeResult.getOriginImage();
					Rect resetRect;
					
					if(MIDReaderProfile.getInstance().SET_USER_SCREEN_PORTRAIT && currentWidth > currentHeight) {//세로모드, 가로이미지
						// For a landscape origin in portrait mode, x is scaled by the origin
						// height and y by its width, because the origin is rotated 90 degrees
						// before cropping.
						resetRect = new Rect((srconeRect.left*originImage.getHeight())/(smaplImageRect.right - smaplImageRect.left), 
								(srconeRect.top*originImage.getWidth())/(smaplImageRect.bottom - smaplImageRect.top), 
								(srconeRect.right*originImage.getHeight())/(smaplImageRect.right - smaplImageRect.left), 
								(srconeRect.bottom*originImage.getWidth())/(smaplImageRect.bottom - smaplImageRect.top));
						
                        Matrix matrix = new Matrix();
                        matrix.postRotate(90);
                        originImage = Bitmap.createBitmap(originImage, 0, 0, originImage.getWidth(), originImage.getHeight(), matrix, true);

					} else {
						 resetRect = new Rect((srconeRect.left*originImage.getWidth())/(smaplImageRect.right - smaplImageRect.left), 
									(srconeRect.top*originImage.getHeight())/(smaplImageRect.bottom - smaplImageRect.top), 
									(srconeRect.right*originImage.getWidth())/(smaplImageRect.right - smaplImageRect.left), 
									(srconeRect.bottom*originImage.getHeight())/(smaplImageRect.bottom - smaplImageRect.top));
					}
					 
					// 이미지 획득
					outSearchResult.guideRect = resetRect;
					// rgbDataLen is the length of the encoded byte array, while rgbWidth and
					// rgbHeight are the pixel size of the crop rect.
					Bitmap croppedImage = Bitmap.createBitmap(originImage, resetRect.left, resetRect.top, resetRect.width(), resetRect.height());
					outSearchResult.rgbData = CommonUtils.bitmapToByteArray(croppedImage);
					outSearchResult.rgbDataLen = outSearchResult.rgbData.length;
					outSearchResult.rgbWidth = resetRect.width();
					outSearchResult.rgbHeight = resetRect.height();
				}
				
				// screenRect is set even when there is no screen rect, in which case it is null.
				outSearchResult.screenRect = smaplImageRect;
				recognizeResult.setRecognizeResult(context, retCode, outSearchResult, seconds);
			} else {
				CommonUtils.log(const_.S2(3317), const_.S2(3318) + retCode);
				// On failure only the code is stored, and the local result object is cleared.
				recognizeResult.setRecognizeResult(retCode);

				outSearchResult.clear();
			}
		} 
	}
	
	@Override
	protected void recognizeRotate(Context context) {
		
		// Every step runs inside one try, so an exception anywhere is logged and nothing further
		// is stored.
		int retCode = 0;
		byte[] rawImageData = null;
		
		RecognizeResult recognizeResult =RecognizeResult.getInstance();
		
		try {
		
			if(recognizeResult == null){
				CommonUtils.log("e", "recognizeResult is null!");
				return;
			}
			
			if(recognizeResult.origin() == null) {
				CommonUtils.log("e", "원본이미지가 존재하지 않습니다.");
				return;
			}
			
			//바이너리 데이터로 변환
			Bitmap originImage = BitmapFactory.decodeByteArray(recognizeResult.origin(), 0, recognizeResult.origin().length);
			
			if(originImage == null) {
				CommonUtils.log("e", "원본이미지가 존재하지 않습니다.");
				return;
			}
			
			int currentWidth = originImage.getWidth();
			int currentHeight = originImage.getHeight();
			
			CommonUtils.log("i", "mleader w/h = " + currentWidth + "/" + currentHeight);

			// For types 8 and 4 in portrait mode, a landscape origin is turned upright before its
			// pixels are copied, so the size is read again.
			if( (mRecogType == 8 || mRecogType == 4) 
					&& MIDReaderProfile.getInstance().SET_USER_SCREEN_PORTRAIT && currentHeight < currentWidth) {//세로모드에서 가로 이미지인 경우 세로이미지로 고쳐준다.
				originImage = ImgUtils.getRotatedBitmap(originImage, 90);
				currentWidth = originImage.getWidth();
				currentHeight = originImage.getHeight();
			}
			
			ByteBuffer buffer = ByteBuffer.allocate(originImage.getRowBytes() * originImage.getHeight());
			originImage.copyPixelsToBuffer(buffer);
			rawImageData = buffer.array();
			((Buffer) buffer).clear();
			
			if(originImage != null) {
				originImage.recycle();
				originImage = null;
			}
			
			if(rawImageData == null){
				CommonUtils.log("e", "rawImageData is null!");
				return;
			}
			
			IZMobileReaderResultRgb rgbImageResult = new IZMobileReaderResultRgb();
			
			IZMobileReaderResult outBusinessResult = new IZMobileReaderResult();
			long startTime = System.currentTimeMillis();
				
			// processImageCrop already stored its code on some failures. For the rest nothing is
			// stored here, only an optional debug image is saved.
			retCode = processImageCrop(rawImageData, currentWidth, currentHeight, recognizeResult, rgbImageResult);
			
			// AutoCrop 실패
			if(retCode != 0) {
				if (MIDReaderProfile.getInstance().SAVE_IMAGE) {
					CommonUtils.saveOriginImageForDebug("AutoCropFail");
				}
				return;
			}

			float seconds;
			
			// retCode is 0 at this point. Types 8 and 9 keep the corrected image as the result,
			// type 2 keeps it as the back side, and types 6, 18 and 19 go to the
			// business-registration path. Every other type, including 1, 3 and 4, goes to OCR.
			switch (mRecogType) {																			
																					
			case 8:
			case 9:
					seconds = (System.currentTimeMillis() - startTime)/1000f;
					recognizeResult.setRecognizeResultFail(context, retCode, rgbImageResult, seconds);
					CommonUtils.log("d", "transformPerspective success, take times : " + seconds);
					break;
			case 6:
			case 18:
			case 19:
				// The corrected RGB image, not the raw origin pixels, is what gets recognized.
				recogBizReg(context, rgbImageResult.rgbData, rgbImageResult.rgbWidth, rgbImageResult.rgbHeight, outBusinessResult, recognizeResult, startTime);
				CommonUtils.log("d", "mleader BusinessRegi OCR success");
				break;
			case 2:
					seconds = (System.currentTimeMillis()-startTime)/1000f;
					recognizeResult.setRecognizeResultBackside(context, retCode, rgbImageResult, seconds);
					CommonUtils.log("d", "transformPerspective success, take times : " + seconds);
					break;
			default:
				// outBusinessResult is reused here as the OCR output object.
				recogize(context, outBusinessResult, rgbImageResult, recognizeResult, startTime);//OCR
	                
			} 
		} catch (Exception e) {
			CommonUtils.log(const_.S2(3324), const_.S2(3325) + e.getMessage());
			e.printStackTrace();
		}
	}
}
