/*
 * Keeps the images of one recognition result as plain, unencrypted bytes and bitmaps: the original
 * capture, the recognised image, a face photo extracted from it, a back-side bitmap and an edited
 * bitmap supplied by the caller. The store and set methods fill these fields, and the
 * getRecogResultImage family hands the recognised image to the superclass for masking or cropping
 * and keeps the output in its place. The flags isMasked and isBackSideMasked make that processing
 * happen once per image until a new image is loaded, the getEnc methods return no encrypted data,
 * and clean releases everything.
 */
package com.quariro.mobile.data;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import com.quariro.izmobilereader.IZMobileReaderResult;
import com.quariro.izmobilereader.IZMobileReaderResultRgb;
import com.quariro.mobile.util.CommonUtils;
import com.stealien.const_;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public class NoEncRecogResultImage extends ResultImageInterface {

	private byte[] originByte = null;
	private byte[] faceImgByte = null;
	private byte[] recogedByte = null;
	private Bitmap backSideBitmap = null;
	Bitmap editedBitmap = null;
	/**
	 * True once recogedByte has been replaced by processed output; setRecognizeResult,
	 * setRecognizeResultFail and setRecognizedBitmap reset it to false.
	 */
	private boolean isMasked = false;
	/**
	 * Same role for backSideBitmap: getBacksideImage sets it, and loading a new back side clears
	 * it.
	 */
	private boolean isBackSideMasked = false;

	@Override
	public void storeOrigin(ByteArrayInputStream fin) {
		clearByteImg(this.originByte);
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // Reads the stream in chunks of 1024*250 = 256,000 bytes into bos until read returns -1,
        // then keeps the collected bytes as the origin.
        byte[] temp = new byte[1024*250];
        int count = 0;
        try {
        	while( ( count = fin.read( temp, 0, temp.length) ) != -1 )
            {
            	bos.write( temp, 0, count);
            }
	        bos.flush();
	        this.originByte = bos.toByteArray();
	        bos.close();	        
	        BitmapFactory.Options options = new BitmapFactory.Options();		
		    // Bounds-only decode fills outWidth and outHeight for the log without allocating
		    // pixels.
		    options.inJustDecodeBounds = true;
		    BitmapFactory.decodeByteArray(originByte, 0, originByte.length, options);
		    CommonUtils.log("i", "origin image size = (w:" + options.outWidth+ ", h:" + options.outHeight + ")");
		} catch (IOException e) {
			if (MIDReaderProfile.getInstance().DEBUGABLE) {
				e.printStackTrace();
			} else {
				CommonUtils.log(const_.S1(2867), const_.S1(2868));
			}
		}
	}	
	
	@Override
	public void storeOrigin(byte[] inputBuffer) {
		clearByteImg(this.originByte);
		// Keeps the caller's array itself, not a copy, so later changes the caller makes to it
		// show up in the origin.
		this.originByte = inputBuffer;
		BitmapFactory.Options options = new BitmapFactory.Options();		
	    options.inJustDecodeBounds = true;
	    BitmapFactory.decodeByteArray(originByte, 0, originByte.length, options);
	    CommonUtils.log(const_.S1(2869), const_.S1(2870) + options.outWidth+ const_.S1(2871) + options.outHeight + const_.S1(2872));	
	}
		
	@Override
	public void setRecognizeResult(IZMobileReaderResult oResult) {
		clearByteImg(recogedByte);
		// Only a result with positive dimensions and non-empty RGB data replaces the recognised
		// image.
		if (oResult.rgbWidth > 0 && oResult.rgbHeight > 0 && oResult.rgbData != null && oResult.rgbDataLen > 0) {
			try {
				// Keeps the result's array by reference and clears isMasked so the next
				// getRecogResultImage call processes this new image.
				recogedByte = oResult.rgbData;
				isMasked = false;
				setCropImageWidth(oResult.rgbWidth);
				setCropImageHeight(oResult.rgbHeight);
				
				// type 50: passport
				if (oResult.type==50) {
					clearByteImg(faceImgByte);
					faceImgByte = getPassportFaceImgByte(recogedByte);
				}else if (isIdCardType(oResult.type)) {
					clearByteImg(faceImgByte);
					faceImgByte = getFaceImgByte(recogedByte);
				}else if(isAlienType(oResult.type)){
					clearByteImg(faceImgByte);					
					faceImgByte = getFaceImgByte(recogedByte);
				}
				
			} catch (Exception e) {
				if (MIDReaderProfile.getInstance().DEBUGABLE) {
					e.printStackTrace();
				} else {
					CommonUtils.log(const_.S1(2865), const_.S1(2866));
				}
			}
		}
	}
	
	@Override
	public void setRecognizeResultBackside(IZMobileReaderResultRgb oResultRGB) {
		if (backSideBitmap!=null) {
			backSideBitmap.recycle();
			backSideBitmap = null;
		}
		if (oResultRGB.rgbWidth > 0 && oResultRGB.rgbHeight > 0 && oResultRGB.rgbData != null && oResultRGB.rgbDataLen > 0) {
			// copyPixelsFromBuffer needs at least width*height*4 bytes for ARGB_8888; for example
			// a 100x60 result needs 24,000 bytes of rgbData.
			backSideBitmap = Bitmap.createBitmap(oResultRGB.rgbWidth, oResultRGB.rgbHeight, Bitmap.Config.ARGB_8888);
			isBackSideMasked = false;
			ByteBuffer buffer = ByteBuffer.wrap(oResultRGB.rgbData);
			// rewind sets the position to zero so copying starts at the first byte.
			backSideBitmap.copyPixelsFromBuffer(((Buffer) buffer).rewind());
			((Buffer) buffer).clear();
		}
	}

	@Override
	public void setRecognizeResultFail(IZMobileReaderResultRgb oResultRGB) {
		// Stores the image of a failed recognition the same way as setRecognizeResult but extracts
		// no face photo.
		clearByteImg(recogedByte);
		if (oResultRGB.rgbWidth > 0 && oResultRGB.rgbHeight > 0 && oResultRGB.rgbData != null && oResultRGB.rgbDataLen > 0) {
			recogedByte = oResultRGB.rgbData;
			isMasked = false;
			setCropImageWidth(oResultRGB.rgbWidth);
			setCropImageHeight(oResultRGB.rgbHeight);
		}
	}

	@Override
	public void setRecognizedBitmap() {
		clearByteImg(recogedByte);		
		// With no origin stored there is nothing to copy, so the method returns right after the
		// clear.
		if(this.originByte==null){
			return;
		}
		// After this, recogedByte holds its own copy of originByte, so clearing one leaves the
		// other intact.
		recogedByte = this.originByte.clone();
		isMasked = false;
	}

	
	@Override
	public void setEditedBitmap(Bitmap bitmap) {
		// Keeps the reference only; clean later recycles this bitmap.
		editedBitmap = bitmap;
	}	
	
	@Override
	public void replaceRecogedBitmap(Bitmap bitmap) { 
		clearByteImg(recogedByte);
		recogedByte=CommonUtils.bitmapToByteArray(bitmap);
	}

	@Override
	public byte[] origin() {
		return this.originByte;
	}

	@Override
	public byte[] getPhotoFaceByte() throws Exception {			
		// A missing face photo is reported by throwing, while an empty array returns null;
		// otherwise the bytes are converted by getFaceImgByteBMP.
		if (faceImgByte==null) {
			throw new Exception(const_.S1(2857));
		}
		if ( (faceImgByte==null) ||(faceImgByte!=null && faceImgByte.length<=0)  ) {
			CommonUtils.log(const_.S1(2858), const_.S1(2859));
			return null;
		}
		return getFaceImgByteBMP(faceImgByte);
	}

	@Override
	public byte[] getPhotoFaceByteJPG(int quality) throws Exception {
		// Same checks as getPhotoFaceByte, then getFaceImgByteJPG encodes the face bytes as JPEG
		// at the given quality.
		if (faceImgByte==null) {
			throw new Exception(const_.S1(2860));
		}
		if ( (faceImgByte==null) || (faceImgByte!=null && faceImgByte.length<=0)  ) {
			CommonUtils.log(const_.S1(2861), const_.S1(2862));
			return null;
		}
		CommonUtils.log(const_.S1(2863), const_.S1(2864) + faceImgByte.length);
		return getFaceImgByteJPG(faceImgByte, quality);	
	}

	@Override
	public byte[] getPassportPhotoFaceByte(PassportRecognizeResult pResult) throws Exception {
		// Returns the stored face bytes as they are, ignoring pResult and doing no conversion; the
		// result may be null.
		return this.faceImgByte;
	}

	@Override
	public byte[] getEncFacePhotoImg(){
		return null;
	}

	@Override
	public byte[] getPassportEncFacePhtoImg(PassportRecognizeResult pResult) {
		return null;
	}

	@Override
	public byte[] getRecogResultImage(int type, ResultOCRInterface oResult, int rotationDegree, int jpgProcessDegree, int range, int vHeightRatio) {
		// Processing happens once: after the first call recogedByte holds the processed image, and
		// later calls return it unchanged whatever arguments they pass, until a new image is
		// loaded.
		if(isMasked){
			return recogedByte;
		}
		recogedByte = super.getRecogResultImage(type, recogedByte, oResult, rotationDegree, jpgProcessDegree, range, vHeightRatio);
		isMasked = true;
		return recogedByte;
	}

	@Override
	public byte[] getRecogResultImage(int type, ResultOCRInterface oResult, boolean isNameMask, boolean isNumberMask, boolean isAddressMask, int rotationDegree) {
		// With no mask flag set the image is returned as is and isMasked stays false, so a later
		// call with flags still masks it.
		if(!isNameMask &&  !isNumberMask && !isAddressMask){
			return recogedByte;
		}
		if(isMasked){
			return recogedByte;
		}	
		// passport (type 50) is masked on the origin image
		recogedByte = getRecogResultImage(type, type == 50 ? originByte : recogedByte, oResult, isNameMask, isNumberMask, isAddressMask, rotationDegree);
		isMasked = true;
		return recogedByte;
	}
	@Override
	public byte[] getRecogResultImageWithMaking(int type, ResultOCRInterface oResult, boolean isNameMask, boolean isNumberMask, boolean isAddressMask, boolean isFaceMask, int rotationDegree) {
		// Any mask flag triggers masking. With none set, the unmasked bytes are returned.
		if(isNameMask || isNumberMask || isAddressMask || isFaceMask){
			if (isMasked) {
				return recogedByte;
			}
			// Replaces recogedByte with the masked output, so the unmasked image is no longer held
			// after this.
			recogedByte = getRecogResultImageWithMaking(type, recogedByte, oResult, isNameMask, isNumberMask, isAddressMask, isFaceMask, rotationDegree);
			isMasked = true;
		}
		return recogedByte;
	}

	@Override
	public byte[] getRecogResultImage(int type, ResultOCRInterface oResult, int rotationDegree, int jpgProcessDegree, int range, boolean cropImage, int vHeightRatio)
	{
		if(isMasked){
			return recogedByte;
		}
		recogedByte = super.getRecogResultImage(type, recogedByte, oResult, rotationDegree, jpgProcessDegree, range, cropImage, vHeightRatio);		
		isMasked = true;
		return recogedByte;
	}

	@Override
	public byte[] getEncRecogImg() {
		return null;
	}

	@Override
	public byte[] getRecogResultImageByPoints(int type, ResultOCRInterface oResult, int left1, int top1, int right1, int bottom1) {
		if(isMasked){
			return recogedByte;
		}
		recogedByte = super.getRecogResultImageByPoints(type, recogedByte, oResult, left1, top1, right1, bottom1);		
		isMasked = true;
		return recogedByte;
	}

	@Override
	public byte[] getEncOrigin() {
		return null;
	}

	@Override
	public void setBacksideBitmap(Rect rect) {
		if (originByte == null) {
			return;
		}
		// The rect must lie within the decoded origin. An origin that cannot be decoded leaves
		// the old back side.
		Bitmap oTmp = BitmapFactory.decodeByteArray(originByte, 0, originByte.length);
		if (oTmp == null) {
			return;
		}
		if (backSideBitmap!=null) {
			backSideBitmap.recycle();
			backSideBitmap=null;
		}	
		// The rect is in origin pixels; e.g. left 10, top 20, right 110, bottom 80 gives a 100x60
		// back side.
		backSideBitmap = Bitmap.createBitmap(oTmp, rect.left, rect.top, rect.right - rect.left, rect.bottom - rect.top);
		isBackSideMasked = false;
		if(oTmp!=null){
			// createBitmap can return the source bitmap itself when the rect covers the whole
			// image, so oTmp is recycled only when it is a different object from backSideBitmap.
			if(!oTmp.equals(backSideBitmap)){
				oTmp.recycle();
				oTmp=null;
			}			
		}
	}

	@Override
	public Bitmap getBacksideImage(int rotateDegree, boolean isNeedMask, int classType) {
		// Masks and rotates the back side once through the superclass; later calls return the
		// cached bitmap whatever rotateDegree, isNeedMask or classType they pass.
		if(!isBackSideMasked){
			backSideBitmap = super.getBacksideImage(backSideBitmap, rotateDegree, isNeedMask, classType);
			isBackSideMasked=true;
		}
		return backSideBitmap;
	}

	@Override
	public String getOriginImageResolution() {
		if (originByte != null) {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			Bitmap bitmap = null;
			try {
				bitmap = BitmapFactory.decodeByteArray(originByte, 0, originByte.length, options);
				// Returns the pixel count, not width by height; e.g. a 1920x1080 origin gives
				// "2073600". A bounds-only decode returns no bitmap, so bitmap stays null here.
				return String.valueOf(options.outWidth * options.outHeight);
			} finally {
				if(bitmap!=null){
					bitmap.recycle();
				}
			}
		}
		return const_.S1(2856);
	}
	
	@Override
	public Bitmap getOriginImage() {
		if(originByte != null){
			// Decodes a new full bitmap on every call, and nothing in this class keeps or recycles
			// it.
			return BitmapFactory.decodeByteArray(originByte, 0, originByte.length);
		}
		return null;
	}

	@Override
	public byte[] getEncFacePhotoJPG(int quality) throws Exception {
		// Returns an empty array, where the other getEnc methods return null.
		return new byte[0];
	}
	@Override
	public void cleanOriginByte() {
		// Clears the origin only; the recognised, face and back-side images remain.
		clearByteImg(this.originByte);
	}
	@Override
	public Bitmap getEditedBitmap() {
		return editedBitmap;
	}
	
	@Override
	public void clean() {
		// Releases every held image: the three byte images through clearByteImg and both bitmaps
		// by recycling and dropping them.
		clearByteImg(originByte);
		clearByteImg(faceImgByte);	
		clearByteImg(recogedByte);
		if(backSideBitmap!=null){
			backSideBitmap.recycle();
			backSideBitmap = null;
		}
		if(editedBitmap!=null){
			editedBitmap.recycle();
			editedBitmap = null;
		}
	}

	@Override
	public byte[] getEncBacksideImg() {
		return null;
	}

}
