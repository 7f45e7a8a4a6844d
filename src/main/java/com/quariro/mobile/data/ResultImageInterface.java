package com.quariro.mobile.data;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;

import com.quariro.izmobilereader.IZMobileReaderResult;
import com.quariro.izmobilereader.IZMobileReaderResultRgb;
import com.quariro.mobile.edit.ImgUtils;
import com.quariro.mobile.util.AndroidBmpUtil;
import com.quariro.mobile.util.CommonUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The images of one recognition: the picture taken (the origin), the card as the reader cut it out
 * (the recognised image) and the card's back side. NoEncRecogResultImage keeps them as they are,
 * EncRecogResultImage only encrypted.
 * <p>
 * The recognised image comes from the reader as raw pixels, 4 bytes each in R, G, B, A order, row
 * after row, {@link #getCropImageWidth()} by {@link #getCropImageHeight()} pixels; it may also be
 * an encoded picture (JPEG) when it was taken from the origin. The masking methods here black out
 * fields of the recognised card on a copy of such an image and return it as JPEG.
 */
public abstract class ResultImageInterface {

	private int mCropImageWidth;
	private int mCropImageHeight;
	/** The size of the face last cut out of a recognised image. */
	private int mFaceWidth;
	private int mFaceHeight;

	public abstract void storeOrigin(ByteArrayInputStream stream);

	public abstract void storeOrigin(byte[] originImage);

	public abstract byte[] origin();

	public abstract Bitmap getOriginImage();

	public abstract String getOriginImageResolution();

	public abstract void cleanOriginByte();

	public abstract void clean();

	public abstract void setRecognizeResult(IZMobileReaderResult result);

	public abstract void setRecognizeResultFail(IZMobileReaderResultRgb result);

	public abstract void setRecognizeResultBackside(IZMobileReaderResultRgb result);

	public abstract void setRecognizedBitmap();

	public abstract void replaceRecogedBitmap(Bitmap bitmap);

	public abstract Bitmap getEditedBitmap();

	public abstract void setEditedBitmap(Bitmap bitmap);

	public abstract void setBacksideBitmap(Rect rect);

	public abstract Bitmap getBacksideImage(int rotateDegree, boolean isNeedMask, int classType);

	public abstract byte[] getEncOrigin();

	public abstract byte[] getEncRecogImg();

	public abstract byte[] getEncBacksideImg();

	public abstract byte[] getRecogResultImage(int type, ResultOCRInterface oResult, int rotationDegree,
			int jpgProcessDegree, int range, int vHeightRatio);

	public abstract byte[] getRecogResultImage(int type, ResultOCRInterface oResult, int rotationDegree,
			int jpgProcessDegree, int range, boolean cropImage, int vHeightRatio);

	public abstract byte[] getRecogResultImage(int type, ResultOCRInterface oResult, boolean isNameMask,
			boolean isNumberMask, boolean isAddressMask, int rotationDegree);

	public abstract byte[] getRecogResultImageByPoints(int type, ResultOCRInterface oResult, int left, int top,
			int right, int bottom);

	public abstract byte[] getRecogResultImageWithMaking(int type, ResultOCRInterface oResult, boolean isNameMask,
			boolean isNumberMask, boolean isAddressMask, boolean isFaceMask, int rotationDegree);

	public abstract byte[] getPhotoFaceByte() throws Exception;

	public abstract byte[] getPhotoFaceByteJPG(int quality) throws Exception;

	public abstract byte[] getEncFacePhotoImg();

	public abstract byte[] getEncFacePhotoJPG(int quality) throws Exception;

	public abstract byte[] getPassportPhotoFaceByte(PassportRecognizeResult result) throws Exception;

	public abstract byte[] getPassportEncFacePhtoImg(PassportRecognizeResult result);

	public int getCropImageWidth() {
		return mCropImageWidth;
	}

	public void setCropImageWidth(int width) {
		mCropImageWidth = width;
	}

	public int getCropImageHeight() {
		return mCropImageHeight;
	}

	public void setCropImageHeight(int height) {
		mCropImageHeight = height;
	}

	/** The JPEG quality of the images handed out. */
	public int getImageQuality() {
		return MIDReaderProfile.getInstance().COMPRESSION_QUALITY_FOR_RECOG_RESULT_IMAGE;
	}

	/** Zeroes an image's bytes, so that no picture of the card stays in memory. */
	protected void clearByteImg(byte[] data) {
		CommonUtils.clearByteImg(data);
	}

	/** Result types of ID cards and driving licences, whose recognised image holds a face. */
	protected boolean isIdCardType(int type) {
		return type == 10 || type == 11 || type == 12;
	}

	/** The result type of an alien registration card, which also holds a face. */
	protected boolean isAlienType(int type) {
		return type == 60;
	}

	/**
	 * The face cut out of a recognised image, in the face rect that the ID card's result gave
	 * RecognizeResult; null when there is none.
	 */
	protected byte[] getFaceImgByte(byte[] recognizedImage) {
		return cutFace(recognizedImage, RecognizeResult.getInstance().getFaceRect());
	}

	/** The photo cut out of a recognised passport image. */
	protected byte[] getPassportFaceImgByte(byte[] recognizedImage) {
		PassportRecognizeResult passport = RecognizeResult.getInstance().getPassportRecognizeResult();
		if (passport == null) {
			return null;
		}
		return cutFace(recognizedImage, passport.getPassportPhotoRect());
	}

	/** A face cut out by {@link #getFaceImgByte} as a 24-bit BMP file. */
	protected byte[] getFaceImgByteBMP(byte[] face) {
		Bitmap bitmap = faceBitmap(face);
		if (bitmap == null) {
			return null;
		}
		byte[] bmp = AndroidBmpUtil.save(bitmap);
		bitmap.recycle();
		return bmp;
	}

	/** A face cut out by {@link #getFaceImgByte} as JPEG of the given quality. */
	protected byte[] getFaceImgByteJPG(byte[] face, int quality) {
		Bitmap bitmap = faceBitmap(face);
		if (bitmap == null) {
			return null;
		}
		return toJpeg(bitmap, quality);
	}

	/**
	 * The recognised image with the last {@code range} characters of the card's number blacked out
	 * (the resident registration number, and the licence number on a driving licence), each mask
	 * made {@code vHeightRatio} percent taller, half above and half below the field. It is turned
	 * by {@code rotationDegree} and encoded as JPEG of quality {@code jpgProcessDegree}.
	 */
	public byte[] getRecogResultImage(int type, byte[] image, ResultOCRInterface oResult, int rotationDegree,
			int jpgProcessDegree, int range, int vHeightRatio) {
		return maskImage(image, numberMasks(type, oResult, range, vHeightRatio), null, rotationDegree, jpgProcessDegree);
	}

	/**
	 * As the method above; with {@code cropImage} only the masked number's field is returned, cut
	 * out of the card.
	 */
	public byte[] getRecogResultImage(int type, byte[] image, ResultOCRInterface oResult, int rotationDegree,
			int jpgProcessDegree, int range, boolean cropImage, int vHeightRatio) {
		List<Rect> masks = numberMasks(type, oResult, range, vHeightRatio);
		Rect crop = null;
		if (cropImage) {
			crop = new Rect();
			for (Rect mask : masks) {
				crop.union(mask);
			}
		}
		return maskImage(image, masks, crop, rotationDegree, jpgProcessDegree);
	}

	/**
	 * The recognised image with the chosen fields blacked out: the name, the number (the back half
	 * of the resident registration number, of the licence number on a driving licence, the
	 * personal numbers of a passport) and the address. It is turned by {@code rotationDegree}.
	 */
	public byte[] getRecogResultImage(int type, byte[] image, ResultOCRInterface oResult, boolean isNameMask,
			boolean isNumberMask, boolean isAddressMask, int rotationDegree) {
		return getRecogResultImageWithMaking(type, image, oResult, isNameMask, isNumberMask, isAddressMask, false,
				rotationDegree);
	}

	/** The recognised image with the rectangle given blacked out. */
	public byte[] getRecogResultImageByPoints(int type, byte[] image, ResultOCRInterface oResult, int left, int top,
			int right, int bottom) {
		List<Rect> masks = new ArrayList<Rect>();
		masks.add(new Rect(left, top, right, bottom));
		return maskImage(image, masks, null, 0, getImageQuality());
	}

	/** As getRecogResultImage with the three fields, and the face photo as well. */
	public byte[] getRecogResultImageWithMaking(int type, byte[] image, ResultOCRInterface oResult,
			boolean isNameMask, boolean isNumberMask, boolean isAddressMask, boolean isFaceMask, int rotationDegree) {
		List<Rect> masks = new ArrayList<Rect>();
		if (oResult instanceof IDCardRecognizeResult) {
			IDCardRecognizeResult idCard = (IDCardRecognizeResult) oResult;
			if (isNameMask) {
				masks.add(idCard.getNameRect());
			}
			if (isNumberMask) {
				masks.add(idCard.getRrnMaskingRect(true));
				if (type == 11) {
					masks.add(idCard.getLicenseNumberMaskingRect(true));
				}
			}
			if (isAddressMask) {
				masks.add(idCard.getAddressRect());
			}
			if (isFaceMask) {
				masks.add(idCard.getPhotoFaceRect());
			}
		} else if (oResult instanceof PassportRecognizeResult) {
			PassportRecognizeResult passport = (PassportRecognizeResult) oResult;
			if (isNumberMask) {
				masks.add(passport.getKrPersonalNumberRect());
				masks.add(passport.getPassportPersonalNumberRect());
			}
			if (isFaceMask) {
				masks.add(passport.getPassportPhotoRect());
			}
		}
		return maskImage(image, masks, null, rotationDegree, getImageQuality());
	}

	/**
	 * The back side turned by {@code rotateDegree}. The reader reads no fields on the back, so
	 * there is no field for {@code isNeedMask} and {@code classType} to black out.
	 */
	public Bitmap getBacksideImage(Bitmap backside, int rotateDegree, boolean isNeedMask, int classType) {
		if (backside == null || rotateDegree % 360 == 0) {
			return backside;
		}
		Bitmap rotated = ImgUtils.getRotatedBitmap(backside, rotateDegree);
		if (rotated != backside) {
			backside.recycle();
		}
		return rotated;
	}

	/**
	 * A recognised image as a bitmap: raw pixels of the crop size, or an encoded picture. null
	 * when it is neither.
	 */
	Bitmap decodeImage(byte[] image) {
		if (image == null) {
			return null;
		}
		int width = getCropImageWidth();
		int height = getCropImageHeight();
		if (width > 0 && height > 0 && image.length == width * height * 4) {
			return rawToBitmap(image, width, height);
		}
		return BitmapFactory.decodeByteArray(image, 0, image.length);
	}

	/** Raw pixels (R, G, B, A bytes) as a bitmap, the inverse of CommonUtils.convertBitmapToRgb. */
	private static Bitmap rawToBitmap(byte[] raw, int width, int height) {
		int[] pixels = new int[width * height];
		for (int i = 0; i < pixels.length; i++) {
			pixels[i] = Color.argb(raw[i * 4 + 3] & 0xff, raw[i * 4] & 0xff, raw[i * 4 + 1] & 0xff, raw[i * 4 + 2] & 0xff);
		}
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
		return bitmap;
	}

	private byte[] cutFace(byte[] recognizedImage, Rect faceRect) {
		int width = getCropImageWidth();
		int height = getCropImageHeight();
		if (recognizedImage == null || faceRect == null || recognizedImage.length != width * height * 4) {
			return null;
		}
		Rect face = new Rect(faceRect);
		if (!face.intersect(0, 0, width, height)) {
			return null;
		}
		mFaceWidth = face.width();
		mFaceHeight = face.height();
		return CommonUtils.getFaceImageByte(recognizedImage, face, width);
	}

	private Bitmap faceBitmap(byte[] face) {
		if (face == null || mFaceWidth <= 0 || face.length != mFaceWidth * mFaceHeight * 4) {
			return null;
		}
		return rawToBitmap(face, mFaceWidth, mFaceHeight);
	}

	private static List<Rect> numberMasks(int type, ResultOCRInterface oResult, int range, int vHeightRatio) {
		List<Rect> masks = new ArrayList<Rect>();
		if (oResult instanceof IDCardRecognizeResult) {
			IDCardRecognizeResult idCard = (IDCardRecognizeResult) oResult;
			masks.add(idCard.getRrnMaskingRect(range));
			if (type == 11) {
				masks.add(idCard.getLicenseNumberMaskingRect(range));
			}
		}
		List<Rect> grown = new ArrayList<Rect>();
		for (Rect mask : masks) {
			if (mask != null && mask.width() > 0 && mask.height() > 0) {
				// A 40 px high field with vHeightRatio 50 is masked 20 px taller, 10 above and below.
				int grow = mask.height() * Math.max(vHeightRatio, 0) / 200;
				grown.add(new Rect(mask.left, mask.top - grow, mask.right, mask.bottom + grow));
			}
		}
		return grown;
	}

	/**
	 * Blacks out the masks on a copy of the image, cuts it to crop when given, turns it and
	 * encodes it as JPEG. Masks that are empty (a field the reader did not find) are skipped.
	 */
	private byte[] maskImage(byte[] image, List<Rect> masks, Rect crop, int rotationDegree, int quality) {
		Bitmap bitmap = decodeImage(image);
		if (bitmap == null) {
			return null;
		}
		Rect bounds = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		for (Rect mask : masks) {
			if (mask != null && mask.width() > 0 && mask.height() > 0) {
				Rect area = new Rect(mask);
				if (area.intersect(bounds)) {
					bitmap = CommonUtils.addMasking(bitmap, area, Color.BLACK);
				}
			}
		}
		if (crop != null) {
			if (!crop.intersect(bounds)) {
				bitmap.recycle();
				return null;
			}
			Bitmap cropped = Bitmap.createBitmap(bitmap, crop.left, crop.top, crop.width(), crop.height());
			if (cropped != bitmap) {
				bitmap.recycle();
			}
			bitmap = cropped;
		}
		if (rotationDegree % 360 != 0) {
			Bitmap rotated = ImgUtils.getRotatedBitmap(bitmap, rotationDegree);
			if (rotated != bitmap) {
				bitmap.recycle();
			}
			bitmap = rotated;
		}
		return toJpeg(bitmap, quality);
	}

	/** Encodes and recycles the bitmap; a quality outside 1 to 100 takes the library's. */
	private byte[] toJpeg(Bitmap bitmap, int quality) {
		if (quality < 1 || quality > 100) {
			quality = getImageQuality();
		}
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
		bitmap.recycle();
		return stream.toByteArray();
	}
}
