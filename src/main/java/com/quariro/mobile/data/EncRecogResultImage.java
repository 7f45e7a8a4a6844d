/*
 * Keeps three images (the stored original, the recognition result and the back side) only as
 * arrays encrypted through one CryptoManager, and decrypts them on demand into Bitmaps or plain
 * bytes for the superclass cropping and face-extraction helpers. Each setter hands the previous
 * encrypted array to clearByteImg before replacing it, and calls clearByteImg on plaintext buffers
 * once they are encrypted or decoded. storeOrigin must run before getOriginImage,
 * setBacksideBitmap or setRecognizedBitmap can produce anything. After clean the crypto manager is
 * gone, so later stores keep nothing and reads return null.
 */
package com.quariro.mobile.data;

import android.content.Context;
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
import java.nio.ByteBuffer;

public class EncRecogResultImage extends ResultImageInterface {

	/**
	 * Encrypted original image bytes as given to storeOrigin; decoded by getOriginImage, origin,
	 * setBacksideBitmap and getOriginImageResolution.
	 */
	private byte[] encOriginByte = null;
	/**
	 * Encrypted recognition image, filled either from a reader result's rgbData or as a clone of
	 * encOriginByte by setRecognizedBitmap.
	 */
	private byte[] encRecogedImg = null;
	/**
	 * Encrypted JPEG of the back side, built either from reader pixels or from a crop of the
	 * original.
	 */
	private byte[] encBackSideImg = null;
	/**
	 * Every encrypt and decrypt goes through this instance; it is null after clean, which makes
	 * every store skip encryption and every decrypt helper return null.
	 */
	private CryptoManager mCrytoMgr = null;
	/**
	 * Held as given, without encryption; clean recycles it, so callers must not use a bitmap they
	 * set here after clean.
	 */
	Bitmap editedBitmap = null;

	private Context mContext;

	public EncRecogResultImage(Context context) {
		super();
		
		mCrytoMgr = CryptoManager.newInstance(context);
		mContext = context;
	}

	@Override
	public void cleanOriginByte() {
	}

	@Override
	public void clean() {
		// Arrays are cleared before the manager is destroyed; the fields still reference the
		// cleared arrays afterwards.
		clearByteImg(encOriginByte);
		clearByteImg(encRecogedImg);
		clearByteImg(encBackSideImg);

		if (mCrytoMgr != null) {
			mCrytoMgr.destroy();
			mCrytoMgr = null;
		}
		if (editedBitmap != null) {
			editedBitmap.recycle();
			editedBitmap = null;
		}
	}

	private byte[] getRecogResultImageByte(int nCodeType, ResultOCRInterface recogOCR) {
		byte[] temp = null;
		if (encRecogedImg == null) {
			return null;
		}
		temp = encRecogedImg;

		return getDecryptedByte(temp);
	}
	
	private Bitmap getRecogResultImage(int nCodeType, ResultOCRInterface recogOCR) {
		byte[] temp = null;
		if (nCodeType == 10 || nCodeType == 12 || nCodeType == 11) {
			if (encRecogedImg == null) {
				return null;
			}
			if (recogOCR == null) {
				return null;
			}
			temp = encRecogedImg;
		} else {
			temp = encRecogedImg;
		}
		
		return getDecryptedBitmap(temp);
	}
	
	@Override
	public void setRecognizeResultFail(IZMobileReaderResultRgb imageInfo) {
		// The previous result is cleared first, so on invalid input (for example rgbWidth 0) no
		// new image is stored.
		clearByteImg(encRecogedImg);
		
		if(imageInfo.rgbWidth > 0 && imageInfo.rgbHeight > 0) { 
			if (imageInfo.rgbData != null && imageInfo.rgbDataLen > 0) {

				byte[] data = imageInfo.rgbData;
				// The pixel size is recorded through the crop-size setters, since only the
				// encrypted bytes are kept.
				setCropImageWidth(imageInfo.rgbWidth);
				setCropImageHeight(imageInfo.rgbHeight);
				if (mCrytoMgr != null) {
					encRecogedImg = mCrytoMgr.getEncryptMem(data);
				}
				// The reader's buffer is handed to clearByteImg even when no crypto manager exists
				// and nothing was stored.
				clearByteImg(data);
			}
		}
	}

	@Override
	public void setRecognizeResult(IZMobileReaderResult imageInfo) {
		// Same flow as setRecognizeResultFail, but for a successful IZMobileReaderResult.
		clearByteImg(encRecogedImg);
		
		if(imageInfo.rgbWidth > 0 && imageInfo.rgbHeight > 0) { 
			if (imageInfo.rgbData != null && imageInfo.rgbDataLen > 0) {

				byte[] data = imageInfo.rgbData;
				setCropImageWidth(imageInfo.rgbWidth);
				setCropImageHeight(imageInfo.rgbHeight);
				if (mCrytoMgr != null) {
					encRecogedImg = mCrytoMgr.getEncryptMem(data);
				}
				clearByteImg(data);
			}
		}
	}
	
	@Override
	public void setRecognizeResultBackside(IZMobileReaderResultRgb imageInfo) {
		clearByteImg(encBackSideImg);

		if (imageInfo.rgbWidth > 0 && imageInfo.rgbHeight > 0) {
			if (imageInfo.rgbData != null && imageInfo.rgbDataLen > 0) {
				// ARGB_8888 uses 4 bytes per pixel, so rgbData must hold at least width*height*4
				// bytes (1000x600 needs 2,400,000) or copyPixelsFromBuffer throws; rewind starts
				// the copy at index 0.
				Bitmap bmp = Bitmap.createBitmap(imageInfo.rgbWidth, imageInfo.rgbHeight, Bitmap.Config.ARGB_8888);
				ByteBuffer buffer = ByteBuffer.wrap(imageInfo.rgbData);
				bmp.copyPixelsFromBuffer(buffer.rewind());
				buffer.clear();
				ByteArrayOutputStream tempStream = new ByteArrayOutputStream();

				byte[] encodeData = null;

				// encBackSideImg is replaced only when JPEG compression succeeds and a crypto
				// manager exists.
				if (bmp.compress(Bitmap.CompressFormat.JPEG, getImageQuality(), tempStream)) {
					if (mCrytoMgr != null) {
						encodeData = mCrytoMgr.getEncryptMem(tempStream.toByteArray());
						encBackSideImg = encodeData;
					}
				}
				// The temporary bitmap is recycled whether or not compression succeeded.
				bmp.recycle();

				try {
					tempStream.close();
				} catch (IOException e) {
					if (MIDReaderProfile.getInstance().DEBUGABLE) {
						e.printStackTrace();
					} else {
						CommonUtils.log(const_.S1(2755), const_.S1(2756));
					}
				}
			}
		}
	}

	@Override
	public byte[] getEncRecogImg() {
		// Returns the encrypted array itself, not a copy.
		return encRecogedImg;
	}

	@Override
	public byte[] origin() {
		// Returns plaintext bytes of the stored original, or null when nothing is stored or after
		// clean.
		if (encOriginByte != null && mCrytoMgr != null) {
			byte[] data = encOriginByte;
			return mCrytoMgr.decrypt(data);
		}
		return null;
	}

	@Override
	public void storeOrigin(ByteArrayInputStream tempStream) {
		ByteArrayOutputStream outStream = null;

		byte[] buffer = null;
		byte[] data;

		try {
			clearByteImg(encOriginByte);

			outStream = new ByteArrayOutputStream();
			// The stream is copied in 256000-byte chunks until read returns -1, so images of any
			// size are collected whole.
			byte[] temp = new byte[256000];
			int read = 0;
			while ((read = tempStream.read(temp, 0, temp.length)) != -1) {
				outStream.write(temp, 0, read);
			}

			try {
				outStream.flush();
				buffer = outStream.toByteArray();

				BitmapFactory.Options option = new BitmapFactory.Options();
				// A bounds-only decode fills outWidth and outHeight for the log without allocating
				// pixels; undecodable data yields -1.
				option.inJustDecodeBounds = true; // 실제로 이미지를 Load하지 않는다

				BitmapFactory.decodeByteArray(buffer, 0, buffer.length, option);

				CommonUtils.log("i", "origin image size = " + "(w:" + option.outWidth + ", h:" + option.outHeight + ")");

				data = buffer;
				if (mCrytoMgr != null) {
					encOriginByte = mCrytoMgr.getEncryptMem(data);

				}

			} catch (IOException e) {
				if (MIDReaderProfile.getInstance().DEBUGABLE) {
					e.printStackTrace();
				} else {
					CommonUtils.log("e", "error 4");
				}
			} finally {
				// The plaintext copy is cleared in finally, so it is cleared even when encryption
				// or flushing fails.
				clearByteImg(buffer);
			}
		} finally {
			buffer = null;
		}

	}

	@Override
	public void storeOrigin(byte[] originImage) {

		// originImage must be non-null because its length is read; after encryption the caller's
		// array is handed to clearByteImg.
		clearByteImg(encOriginByte);

		BitmapFactory.Options option1 = new BitmapFactory.Options();
		option1.inJustDecodeBounds = true; // 실제로 이미지를 Load하지 않는다.

		BitmapFactory.decodeByteArray(originImage, 0, originImage.length, option1);

		CommonUtils.log(const_.S1(2757), const_.S1(2758) + option1.outWidth + const_.S1(2759) + option1.outHeight + const_.S1(2760));

		if (mCrytoMgr != null) {
			encOriginByte = mCrytoMgr.getEncryptMem(originImage);
		}
		clearByteImg(originImage);
	}

	@Override
	public Bitmap getOriginImage() {

		// Each call decodes a new Bitmap that the caller owns; it is null if decryption or
		// decoding fails.
		Bitmap bmp = null;
		if(encOriginByte == null) {
			CommonUtils.log(const_.S1(2743), const_.S1(2744));
			return null;
		}

		byte[] data = encOriginByte;
		bmp = getDecryptedBitmap(data);

		return bmp;
	}

	@Override
	public Bitmap getEditedBitmap() {
		return editedBitmap;
	}

	@Override
	public void setEditedBitmap(Bitmap bmp) {
		editedBitmap = bmp;
	}

	@Override
	public String getOriginImageResolution() {

		// Decodes the full original just to measure it and returns the pixel count as text, for
		// example 1920x1080 gives "2073600"; the bitmap is recycled in finally.
		Bitmap localBmp = null;

		if (encOriginByte != null) {
			byte[] data = encOriginByte;
			localBmp = getDecryptedBitmap(data);
			if (localBmp == null)
				return const_.S1(2745);
		} else
			return const_.S1(2745);

		try {
			int nWidth = localBmp.getWidth();
			int nHeight = localBmp.getHeight();
			return String.valueOf(nWidth * nHeight);
		} finally {
			if (localBmp != null) {
				localBmp.recycle();
				localBmp = null;
			}
		}
	}

	@Override
	public Bitmap getBacksideImage(int nCodeType, boolean onlyRatioW, int nCodeSizeRatio) {
		// bmp is null when no back side is stored; the superclass helper receives it as is.
		byte[] temp = encBackSideImg;
		Bitmap bmp = getDecryptedBitmap(temp);

		return super.getBacksideImage(bmp, nCodeType, onlyRatioW, nCodeSizeRatio);
	}

	@Override
	public byte[] getEncOrigin() {
		return encOriginByte;
	}

	@Override
	public byte[] getEncBacksideImg() {
		return encBackSideImg;
	}

	@Override
	public void setBacksideBitmap(Rect rect) {

		// Crops rect out of the decoded original, for example rect (100,50,700,450) gives a
		// 600x400 crop; a rect outside the bitmap makes createBitmap throw.
		if (encOriginByte == null)
			return;

		byte[] empImg = null;
		byte[] empImgBuf1;

		Bitmap cropImg = null;

		byte[] tmpImgByte = encOriginByte;
		Bitmap convertImg = getDecryptedBitmap(tmpImgByte);
		if (convertImg == null)
			return;

		// The old back side is cleared only after the original decoded successfully.
		clearByteImg(encBackSideImg);

		cropImg = Bitmap.createBitmap(convertImg, rect.left, rect.top, (rect.right - rect.left),
				(rect.bottom - rect.top));

		// createBitmap can return the source itself when the crop covers the whole image, so the
		// source is recycled only when a distinct bitmap came back.
		if (convertImg != null && !convertImg.equals(cropImg)) {
			convertImg.recycle();
			convertImg = null;
		}

		ByteArrayOutputStream tempStream = new ByteArrayOutputStream();

		if (cropImg.compress(Bitmap.CompressFormat.JPEG, getImageQuality(), tempStream)) {
			if (mCrytoMgr != null) {
				empImgBuf1 = tempStream.toByteArray();
				empImg = empImgBuf1;
				encBackSideImg = mCrytoMgr.getEncryptMem(empImg);
			}

			try {
				tempStream.close();
			} catch (IOException e) {
				if (MIDReaderProfile.getInstance().DEBUGABLE) {
					e.printStackTrace();
				} else {
					CommonUtils.log(const_.S1(2753), const_.S1(2754));
				}
			}
		}
		
		if (cropImg != null) {
			cropImg.recycle();
			cropImg = null;
		}
	}

	@Override
	public byte[] getRecogResultImage(int nCodeType, ResultOCRInterface recogOCR, int x, int y,
			int nROIWidth, int nROIHeight) {
		// Each public overload decrypts the recognized image and passes the plaintext to the
		// matching superclass helper.
		byte[] temp = getRecogResultImageByte(nCodeType, recogOCR);
		return super.getRecogResultImage(nCodeType, temp, recogOCR, x, y, nROIWidth, nROIHeight);
	}

	@Override
	public byte[] getRecogResultImage(int nCodeType, ResultOCRInterface recogOCR, int x, int y, int codeSize,
			boolean onlyRatioW, int nCodeSizeRatio) {
		byte[] temp = getRecogResultImageByte(nCodeType, recogOCR);

		return super.getRecogResultImage(nCodeType, temp, recogOCR, x, y, codeSize, onlyRatioW, nCodeSizeRatio);
	}

	@Override
	public byte[] getRecogResultImage(int nCodeType, ResultOCRInterface recogOCR, boolean option1, boolean option2,
			boolean onlyRatioW, int nCodeSizeRatio) {
		byte[] temp = getRecogResultImageByte(nCodeType, recogOCR);
		return super.getRecogResultImage(nCodeType, temp, recogOCR, option1, option2, onlyRatioW, nCodeSizeRatio);
	}

	@Override
	public byte[] getRecogResultImageByPoints(int nCodeType, ResultOCRInterface recogOCR, int codeSize,
			int nROIWidth, int nROIHeight, int codeCount) {
		byte[] temp = getRecogResultImageByte(nCodeType, recogOCR);
		return super.getRecogResultImageByPoints(nCodeType, temp, recogOCR, codeSize, nROIWidth, nROIHeight, codeCount);
	}

	@Override
	public byte[] getRecogResultImageWithMaking(int nCodeType, ResultOCRInterface recogOCR, boolean option1,
			boolean option2, boolean option3, boolean onlyRatioW, int nCodeSizeRatio) {
		byte[] temp = getRecogResultImageByte(nCodeType, recogOCR);
		return super.getRecogResultImageWithMaking(nCodeType, temp, recogOCR, option1, option2, option3,
				onlyRatioW, nCodeSizeRatio);
	}

	@Override
	public byte[] getPhotoFaceByte() throws Exception {

		byte[] faceImgByte = null;

		// Needs a recognized image and a face rect from the shared RecognizeResult; otherwise it
		// throws.
		if (encRecogedImg == null)
			throw new Exception(const_.S1(2749));
		if (RecognizeResult.getInstance().getFaceRect() == null)
			throw new Exception(const_.S1(2750));

		byte[] temp = getDecryptedByte(encRecogedImg);

		byte[] faceImg = getFaceImgByte(temp);

		// The decrypted full image is cleared once the face region has been cut out.
		clearByteImg(temp);

		faceImgByte = getFaceImgByteBMP(faceImg);

		return faceImgByte;
	}

	@Override
	public byte[] getPhotoFaceByteJPG(int format) throws Exception {

		byte[] faceImgByte = null;
		// Same as getPhotoFaceByte, but the face is encoded through getFaceImgByteJPG with the
		// given format.
		if (encRecogedImg == null)
			throw new Exception(const_.S1(2751));
		if (RecognizeResult.getInstance().getFaceRect() == null)
			throw new Exception(const_.S1(2752));

		byte[] temp = getDecryptedByte(encRecogedImg);

		byte[] faceImg = getFaceImgByte(temp);

		clearByteImg(temp);

		faceImgByte = getFaceImgByteJPG(faceImg, format);

		return faceImgByte;
	}

	@Override
	public byte[] getEncFacePhotoImg() {

		byte[] temp = null;
		try {
			// Any failure is logged and yields null; the plaintext face bytes are cleared in
			// finally after encryption.
			temp = getPhotoFaceByte();
			if( mCrytoMgr != null) {
				return mCrytoMgr.getEncryptMem(temp);
			}
		} catch (Exception e) {
			if (MIDReaderProfile.getInstance().DEBUGABLE) {
				e.printStackTrace();
			} else {
				CommonUtils.log("e", "error 5");
			}
		} finally {
			if (temp != null) {
				clearByteImg(temp);
			}
		}
		return null;
	}
	
	@Override
	public byte[] getEncFacePhotoJPG(int format) throws Exception {
		byte[] temp = null;
		try {
			// Although declared to throw, every Exception is caught here and null is returned.
			temp = getPhotoFaceByteJPG(format);
			if (mCrytoMgr != null) {
				return mCrytoMgr.getEncryptMem(temp);
			}
		} catch (Exception e) {
			if (MIDReaderProfile.getInstance().DEBUGABLE) {
				e.printStackTrace();
			} else {
				CommonUtils.log("e", "error 5");
			}
		} finally {
			if (temp != null) {
				clearByteImg(temp);
			}
		}

		return null;
	}

	@Override
	public byte[] getPassportPhotoFaceByte(PassportRecognizeResult passportResult) throws Exception {
		byte[] faceImgByte = null;

		// Requires a passport result with a photo rect; the face bytes come back without a further
		// encoding step.
		if (passportResult == null)
			throw new Exception(const_.S1(2746));
		if (encRecogedImg == null)
			throw new Exception(const_.S1(2747));

		if (passportResult.getPassportPhotoRect() == null)
			throw new Exception(const_.S1(2748));

		byte[] temp = getDecryptedByte(encRecogedImg);
		byte[] faceImg = getPassportFaceImgByte(temp);
		clearByteImg(temp);

		faceImgByte = faceImg;

		return faceImgByte;
	}

	@Override
	public byte[] getPassportEncFacePhtoImg(PassportRecognizeResult passportResult) {
		byte[] temp = null;
		try {
			// Exceptions are logged and turned into null, and the plaintext face is cleared in
			// finally.
			temp = getPassportPhotoFaceByte(passportResult);
			if (mCrytoMgr != null) {
				return mCrytoMgr.getEncryptMem(temp);
			}
		} catch (Exception e) {
			if (MIDReaderProfile.getInstance().DEBUGABLE) {
				e.printStackTrace();
			} else {
				CommonUtils.log("e", "error 6");
			}
		} finally {
			if (temp != null) {
				clearByteImg(temp);
			}
		}

		return null;
	}

	@Override
	public void setRecognizedBitmap() {
		if (encOriginByte == null)
			return;

		clearByteImg(encRecogedImg);
		// clone gives the recognized image its own array, so clearing one field later does not
		// wipe the other.
		encRecogedImg = encOriginByte.clone();
	}

	@Override
	public void replaceRecogedBitmap(Bitmap bmp) {
	}

	/**
	 * Returns null when there is no data, no manager, a failed decrypt or undecodable bytes; the
	 * plaintext is cleared in finally even if decoding throws.
	 */
	private Bitmap getDecryptedBitmap(byte[] encData) {
		Bitmap decImg = null;
		if (encData != null && mCrytoMgr != null) {
			byte[] tempImg = mCrytoMgr.decrypt(encData);
			if (tempImg != null) {

				try {
					decImg = BitmapFactory.decodeByteArray(tempImg, 0, tempImg.length);

				} finally {
					clearByteImg(tempImg);
				}
			} else {
				clearByteImg(tempImg);
			}
		}
		return decImg;
	}
	
	/**
	 * 암호화 안하고 Crypto handle로 부터 decode만 하기
	 * */
	private byte[] getDecryptedByte(byte[] encData) {
		byte[] tempImg = null;
		if (encData != null && mCrytoMgr != null) {
			tempImg = mCrytoMgr.decrypt(encData);
			if (tempImg != null) {
				return tempImg;
			}
		}
		return null;
	}
}
