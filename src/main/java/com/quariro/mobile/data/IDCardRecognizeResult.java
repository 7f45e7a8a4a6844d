package com.quariro.mobile.data;

import android.content.Context;
import android.graphics.Rect;

import com.quariro.izmobilereader.IZMobileReaderResult;
import com.quariro.izmobilereader.IZMobileReaderResultField;
import com.quariro.izmobilereader.IZMobileReaderResultRgb;
import com.quariro.mobile.data.license.LicenseConstants;
import com.quariro.mobile.data.license.LicenseRegionCorrectManager;
import com.quariro.mobile.data.license.LicenseRegionCorrectionResult;
import com.quariro.mobile.util.CommonUtils;
import com.stealien.const_;

import java.io.ByteArrayInputStream;
import java.io.UnsupportedEncodingException;
import java.util.Vector;

/**
 * Holds one reader result for a card. Each field is kept as a RecognizeResultInfoSet whose text is
 * UTF-32LE, 4 bytes per character. Fields the reader did not return stay null, and every getter
 * accepts that.
 */
public class IDCardRecognizeResult extends ResultOCRInterface {
	private RecognizeResultInfoSet mRrn;			// 주민등록번호
	private RecognizeResultInfoSet mRrnCrypt;			// 주민등록번호
	private RecognizeResultInfoSet mDate;			// 발행날짜
	private RecognizeResultInfoSet mAddress;		// 주소
	private RecognizeResultInfoSet mLicenseNumber;	// 면허번호(OCR)
	private RecognizeResultInfoSet mLicenseNumberCrypt;	// 면허번호(암호화)
	private RecognizeResultInfoSet mName;			// 성명(한글)
	private RecognizeResultInfoSet mPhotoFace;			// 얼굴이미지
	private RecognizeResultInfoSet mIssueOffice;		// 발행처
	private RecognizeResultInfoSet mAptitudeDateEnd;// 적성검사 종료날짜
	private RecognizeResultInfoSet mAptitudeDateStart;// 적성검사 시작날짜
	private RecognizeResultInfoSet mLicenseType;	// 면허종별
	private RecognizeResultInfoSet mSecuritySerial;	// 보안일련
	private int mValid;

	public IDCardRecognizeResult(IZMobileReaderResult fieldResult, Context context) {
		setIDCardFieldString(context, fieldResult);
	}

	/**
	 * Builds nothing: every field stays null and mValid stays 0, so string getters return "" and
	 * rect getters return (-1,-1,-1,-1).
	 */
	public IDCardRecognizeResult(IZMobileReaderResultRgb fieldCamera) {
	}

	// 운전면허 지역 보정
	private LicenseRegionCorrectionResult correctLicenseRegion(byte[] regionText) {
		// 8 bytes of UTF-32LE is exactly the first 2 characters of the license number.
		final int LICENSE_REGION_LENGTH = 8;
		LicenseRegionCorrectionResult retResult = null;
		byte[] tmpRegionText;

		tmpRegionText = new byte[LICENSE_REGION_LENGTH];
		// Copies at most 8 bytes. A shorter input leaves the tail as zero bytes, which decode to
		// NUL characters that trim() removes.
		int tmpLength = tmpRegionText.length > regionText.length ? regionText.length : tmpRegionText.length;
		for(int i=0; i<tmpLength; i++) {
			tmpRegionText[i] = regionText[i];
		}
		LicenseConstants.CorrectionErr isSuccess = LicenseConstants.CorrectionErr.ERR_CODE_FAIL;
		LicenseRegionCorrectManager manager = new LicenseRegionCorrectManager();
		try {
			String regionCharsString = new String(tmpRegionText, "UTF-32LE").trim();
			// 지역 보정
			retResult = manager.correctLicenseRegion(regionCharsString);

			if(retResult.getCorrectionErr() == LicenseConstants.CorrectionErr.ERR_CODE_SUCCESS) {
				String correctedRegion = retResult.getCorrectedRegion();
				byte[] correctedRegionBytes = correctedRegion.getBytes("UTF-32LE");

				// The corrected text is written back only when it also encodes to exactly 2
				// characters. Any other length leaves the caller's array as it was.
				if(correctedRegionBytes != null && correctedRegionBytes.length == LICENSE_REGION_LENGTH) {
					int tmpCorrectionLength = (correctedRegionBytes.length > regionText.length ? regionText.length : correctedRegionBytes.length);
					// Writes into the caller's array in place. Callers must run this before
					// building anything from that array, so the corrected text is what gets
					// stored.
					for(int i=0; i<tmpCorrectionLength; i++) {
						regionText[i] = 0;
						regionText[i] = correctedRegionBytes[i];
					}
				}
			}
		} catch (UnsupportedEncodingException e) {
			CommonUtils.log(const_.S1(2769), const_.S1(2770));
			if(MIDReaderProfile.getInstance().DEBUGABLE) {
				e.printStackTrace();
			}
			else {
				CommonUtils.log(const_.S1(2771), const_.S1(2772));
			}
		}

		// Null only if the encoding throws. Otherwise it is whatever result the manager returned,
		// successful or not.
		return retResult;
	}

	private byte[] getInfo(RecognizeResultInfoSet fieldInfoSet) {
		if(fieldInfoSet != null)
			return fieldInfoSet.getInfo();
		return null;
	}

	private String getInfoString(Context context, RecognizeResultInfoSet fieldInfoSet) {
		String retString = "";
		if (fieldInfoSet == null)
			return retString;
		
		// Returns "" unless encrypted storage is enabled, a context is given and a CryptoManager
		// can be made. It never falls back to the raw bytes.
		if (MIDReaderProfile.getInstance().NEED_ENC_TEXT_DATA && context != null) {
			CryptoManager cryptoManager = CryptoManager.newInstance(context);
			if (cryptoManager != null) {
				// 복호화
				retString = cryptoManager.decryptToString(fieldInfoSet.getInfo());
				// Each call gets its own manager and destroys it after one decryption.
				cryptoManager.destroy();
			}
		}
		return retString;
	}
	
	private String getInfoString(Context context, RecognizeResultInfoSet fieldInfoSet, int startIdx, int endIdx) {
		String retString = "";
		if (fieldInfoSet == null)
			return retString;
		
		if (MIDReaderProfile.getInstance().NEED_ENC_TEXT_DATA && context != null) {
			CryptoManager cryptoManager = CryptoManager.newInstance(context);
			if (cryptoManager != null) {
				// 복호화
				retString = cryptoManager.decryptToString(fieldInfoSet.getInfo());
				cryptoManager.destroy();
			}
		}
		String retTemp = retString;
		// Cuts only when the text is longer than endIdx. For example, 13 characters with (0, 6)
		// gives the first 6, while a 5-character text is returned whole.
		if (retString.length() > endIdx) {
			retTemp = retString.substring(startIdx, endIdx);
		}
		return retTemp;
	}

	private String getInfoString(RecognizeResultInfoSet fieldInfoSet) {
		String retString = "";
		if(fieldInfoSet == null)
			return retString;

		try {
			// Stored bytes are UTF-32LE. trim() also strips the NUL padding left by fixed-size
			// buffers. On failure the error is logged and "" is returned.
			retString = new String(fieldInfoSet.getInfo(), "UTF-32LE").trim();
		} catch (Exception e) {
			CommonUtils.log(const_.S1(2773), const_.S1(2774));
		}
		return retString;
	}

	private Rect getRect(RecognizeResultInfoSet fieldInfoSet) {
		if(fieldInfoSet == null) {
			// An absent field yields this sentinel rather than null, and its width() is 0.
			return new Rect(-1,-1,-1,-1);
		}
		else {
			return fieldInfoSet.getRect();
		}
	}

	private byte[] getSpecifiedStringData(Context context, RecognizeResultInfoSet fieldInfoSet, int length) {
		byte[] data = getInfo(fieldInfoSet);
		if (MIDReaderProfile.getInstance().NEED_ENC_TEXT_DATA && context != null) {
			CryptoManager cryptoManager = CryptoManager.newInstance(context);
			if (cryptoManager != null) {
				// 복호화
				try {
					data = cryptoManager.decrypt(fieldInfoSet.getInfo());
				} catch (Exception e) {
					e.printStackTrace();
				}
				cryptoManager.destroy();
			}
		}
		ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(data);
		// Reads exactly length characters (length × 4 bytes). For example, length 6 reads 24
		// bytes. Stored text shorter than that leaves zero bytes, which callers remove with
		// trim().
		byte[] rawData = new byte[length * 4];
		byteArrayInputStream.read(rawData, 0, rawData.length);
		return rawData;
	}

	private byte[] getSpecifiedStringData(RecognizeResultInfoSet fieldInfoSet, int length) {
		byte[] data = getInfo(fieldInfoSet);
		ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(data);
		byte[] rawData = new byte[length * 4];
		byteArrayInputStream.read(rawData, 0, rawData.length);
		return rawData;
	}

	private void setIDCardFieldString(Context context, IZMobileReaderResult fieldResult) {
		mValid = fieldResult.valid;
		Vector<IZMobileReaderResultField> fieldList = fieldResult.fields;
		// Fields are matched by reader code 101 to 111, and any other code is ignored. A code that
		// appears twice keeps the later value.
		for(int i=0; i<fieldList.size(); i++) {
			IZMobileReaderResultField field = fieldList.get(i);
			switch (field.field) {
			case 101: {	// 주민번호
				setRecogResultRrn(context, fieldResult, field);
				break;
			}

			case 102: {	// 성명
				mName = new RecognizeResultInfoSet(context, field.text, field.area);
				break;
			}

			case 103: {	// 발행날짜
				mDate = new RecognizeResultInfoSet(context, field.text, field.area);
				break;
			}

			case 104: {	// 주소
				mAddress = new RecognizeResultInfoSet(context, field.text, field.area);
				break;
			}

			case 105: {	// 면허번호
				setRecogResultLicenseNum(context, fieldResult, field);
				break;
			}

			case 106: {	// 얼굴이미지
				mPhotoFace = new RecognizeResultInfoSet(context, field.text, field.area);
				// The face rect is also published to the shared RecognizeResult instance.
				RecognizeResult.getInstance().setFaceRect(getRect(mPhotoFace));
				break;
			}
			case 107: {	// 발행처
				mIssueOffice = new RecognizeResultInfoSet(context, field.text, field.area);
				break;
			}

			case 108: {	// 적성검사 종료날짜
				mAptitudeDateEnd = new RecognizeResultInfoSet(context, field.text, field.area);
				break;
			}

			case 109: {	// 적성검사 시작날짜
				mAptitudeDateStart = new RecognizeResultInfoSet(context, field.text, field.area);
				break;
			}

			case 110: {	// 면허종별
				mLicenseType = new RecognizeResultInfoSet(context, field.text, field.area);
				break;
			}

			case 111: {	// 보안일련
				mSecuritySerial = new RecognizeResultInfoSet(context, field.text, field.area);
				break;
			}
			}
		}
	}

	/**
	 * 면허번호 를 결과 정보에서 등록<br>
	 *  @param context 컨텍스트
	 *  @param fieldResult 운전면허 리더 결과
	 *  @param field 결과에 대한 필드 정보
	 */
	private void setRecogResultLicenseNum(Context context, IZMobileReaderResult fieldResult, IZMobileReaderResultField field) {

		// 필드의 첫번째값이 숫자일 경우 HAS_LICENSE_NUMBER_KR의 값은 false
		// 국문일 경우 true
		if (field.text[0] >= 0x30 && field.text[0] <= 0x39 && field.text[1] == 0) {
			MIDReaderProfile.getInstance().HAS_LICENSE_NUMBER_KR = false;
		}
		else {
			MIDReaderProfile.getInstance().HAS_LICENSE_NUMBER_KR = true;
		}

		// 운전면허 지역 보정
		LicenseRegionCorrectionResult correctionResult = null;
		// Region correction runs before the info sets below are built, because it may rewrite
		// field.text in place.
		if(MIDReaderProfile.getInstance().SET_USE_LICENSE_REGION_CORRECTION) {
			if(MIDReaderProfile.getInstance().HAS_LICENSE_NUMBER_KR) {
				correctionResult = correctLicenseRegion(field.text);
			}
		}

		// Vendor-specific handling applies only to reader result type 11. Every other type stores
		// the full text in both sets.
		if (MIDReaderProfile.getInstance().VENDOR != null && fieldResult.type == 11) {
			if (MIDReaderProfile.getInstance().VENDOR.equals(const_.S1(2775)) || MIDReaderProfile.getInstance().VENDOR.equals(const_.S1(2776))) {
				// 28 bytes keeps the first 7 characters for the plain set, while the crypt set
				// still receives the whole text.
				int maxLength = 28;
				maxLength = maxLength > field.text.length ? field.text.length : maxLength;
				byte[] tempOrigin = new byte[maxLength];
				int tempLength = tempOrigin.length > field.text.length ? field.text.length : tempOrigin.length;
				for(int index=0; index < tempLength; index++) {
					tempOrigin[index] = field.text[index];
				}
				mLicenseNumber = new RecognizeResultInfoSetWithCorrectionResult(context, tempOrigin, field.area, correctionResult);
				// The temporary copy is cleared only after the set has been built from it.
				CommonUtils.clearByteArray(tempOrigin);
				mLicenseNumberCrypt = new RecognizeResultInfoSetWithCorrectionResult(context, field.text, field.area, field.field, MIDReaderProfile.getInstance().VENDOR, correctionResult);
			} else if(MIDReaderProfile.getInstance().VENDOR.equals(const_.S1(2777))) {
				// The plain set is built before field.text is replaced, so it keeps the text as
				// read. Only the crypt set sees the region-code conversion.
				mLicenseNumber = new RecognizeResultInfoSetWithCorrectionResult(context, field.text, field.area, correctionResult);
				try {
					if(MIDReaderProfile.getInstance().HAS_LICENSE_NUMBER_KR) {
						// getBytes returns a new array, so this reassignment does not alter the
						// array already passed to mLicenseNumber.
						field.text = CommonUtils.convertRegionCode(new String(field.text, "UTF-32LE")).getBytes("UTF-32LE");
					}
				} catch (UnsupportedEncodingException e) {
					CommonUtils.log(const_.S1(2778), const_.S1(2779));
				}
				mLicenseNumberCrypt = new RecognizeResultInfoSetWithCorrectionResult(context, field.text, field.area, field.field, MIDReaderProfile.getInstance().VENDOR, correctionResult);
			} else if(MIDReaderProfile.getInstance().VENDOR.equals(const_.S1(2780))){
				// 16 bytes keeps the first 4 characters for the plain set.
				int licenseNumberLength = 16;
				byte[] tempOrigin = new byte[licenseNumberLength];
				int tempLength = tempOrigin.length > field.text.length ? field.text.length : tempOrigin.length;
				for(int index=0; index < tempLength; index++) {
					tempOrigin[index] = field.text[index];
				}
				mLicenseNumber = new RecognizeResultInfoSetWithCorrectionResult(context, tempOrigin, field.area, correctionResult);
				CommonUtils.clearByteArray(tempOrigin);
				mLicenseNumberCrypt = new RecognizeResultInfoSetWithCorrectionResult(context, field.text, field.area, field.field, MIDReaderProfile.getInstance().VENDOR, correctionResult);
			}else {
				mLicenseNumber = new RecognizeResultInfoSetWithCorrectionResult(context, field.text, field.area, correctionResult);
				mLicenseNumberCrypt = new RecognizeResultInfoSetWithCorrectionResult(context, field.text, field.area, field.field, MIDReaderProfile.getInstance().VENDOR, correctionResult);
			}
		} else {
			mLicenseNumber = new RecognizeResultInfoSetWithCorrectionResult(context, field.text, field.area, correctionResult);
			mLicenseNumberCrypt = new RecognizeResultInfoSetWithCorrectionResult(context, field.text, field.area, field.field, MIDReaderProfile.getInstance().VENDOR, correctionResult);
		}
	}

	/**
	 * RRN 정보를 결과 정보에서 등록<br>
	 * @param context 컨텍스트
	 * @param fieldResult 운전면허 리더 결과
	 * @param field 결과에 대한 필드 정보
	 */
	private void setRecogResultRrn(Context context, IZMobileReaderResult fieldResult, IZMobileReaderResultField field) {

		// The correction runs only for its side effect. Its result and byte buffer are local, and
		// nothing from it is stored on this object.
		if(MIDReaderProfile.getInstance().VENDOR == const_.S1(2781)) {
			// Drop LicenseRegionCorrectionResult
			tmpCorrectLicenseRegion();
		}
		// With NO_RRN the set carries the area rect but no text, so string getters for the RRN
		// return "" and only the rect is usable.
		if(MIDReaderProfile.getInstance().NO_RRN) {
			// 주민번호 없이 영역만 등록
			mRrn = new RecognizeResultInfoSet(context, null, field.area);
		} else {
			if(fieldResult.type == 101) {
				try {
					String str = new String(field.text, "UTF-32LE").trim();
					// A number that does not trim to 13 characters marks the result with valid
					// code 16. Both mValid and the reader's own result are changed.
					if (str.length() != 13) mValid = fieldResult.valid = 16;
				} catch (UnsupportedEncodingException e) {
					if(MIDReaderProfile.getInstance().DEBUGABLE) {
						e.printStackTrace();
					}
					else {
						CommonUtils.log(const_.S1(2782), const_.S1(2783));
					}
				}
			}

			// Byte count from a character count, clamped to the text. For example, a profile
			// length of 13 gives 52 bytes, or fewer if the text is shorter.
			int maxLength = 4 * MIDReaderProfile.getInstance().SET_OCR_RRN_LENGTH;
			maxLength = maxLength > field.text.length ? field.text.length : maxLength;

			byte[] tempOrigin = new byte[maxLength];
			for(int index=0; index < tempOrigin.length; index++) {
				tempOrigin[index] = field.text[index];
			}
			if (MIDReaderProfile.getInstance().VENDOR != null &&
					(MIDReaderProfile.getInstance().VENDOR.equals(const_.S1(2784)) || MIDReaderProfile.getInstance().VENDOR.equals(const_.S1(2785)) ||
					MIDReaderProfile.getInstance().VENDOR.equals(const_.S1(2786)))) {
				// For these vendors the plain set gets only the first 6 characters (24 bytes), or
				// 7 (28 bytes) for two of them, while the crypt set gets the full profile length.
				int encryptedLength = 24;
				if(MIDReaderProfile.getInstance().VENDOR.equals(const_.S1(2787)) || MIDReaderProfile.getInstance().VENDOR.equals(const_.S1(2788))) encryptedLength = 28;

				encryptedLength = encryptedLength > field.text.length ? field.text.length : encryptedLength;
				byte[] tempCrypt = new byte[encryptedLength];
				for(int index=0; index < tempCrypt.length; index++) {
					tempCrypt[index] = field.text[index];
				}

				mRrn = new RecognizeResultInfoSet(context, tempCrypt, field.area);
				// Clearing must stay after the constructors that read this buffer.
				for(int index=0; index<tempCrypt.length; index++) {
					tempCrypt[index] = 0;
				}
				mRrnCrypt = new RecognizeResultInfoSet(context, tempOrigin, field.area, field.field, MIDReaderProfile.getInstance().VENDOR);

			} else if (MIDReaderProfile.getInstance().VENDOR != null && MIDReaderProfile.getInstance().VENDOR.equals(const_.S1(2789))) {
				mRrn = new RecognizeResultInfoSet(context, tempOrigin, field.area);
				mRrnCrypt = new RecognizeResultInfoSet(context, tempOrigin, field.area, field.field, MIDReaderProfile.getInstance().VENDOR);
			} else {
				mRrn = new RecognizeResultInfoSet(context, tempOrigin, field.area);
				mRrnCrypt = new RecognizeResultInfoSet(context, tempOrigin, field.area, field.field, MIDReaderProfile.getInstance().VENDOR);
			}
			// Every branch above has consumed tempOrigin by this point, so it is cleared once for
			// all of them.
			for(int index=0; index<tempOrigin.length; index++) {
				tempOrigin[index] = 0;
			}
		}
	}

	private LicenseRegionCorrectionResult tmpCorrectLicenseRegion() {
		final int LICENSE_REGION_LENGTH = 8;
		LicenseRegionCorrectionResult retResult = null;
		// The input is a fixed string rather than card text, so the write-back below changes only
		// this local buffer.
		String RegionCorrectionString = const_.S1(2790);

		byte[] regionText = RegionCorrectionString.getBytes();
		byte[] tmpRegionText;

		tmpRegionText = new byte[LICENSE_REGION_LENGTH];
		int tmpLength = tmpRegionText.length > regionText.length ? regionText.length : tmpRegionText.length;
		for(int i=0; i<tmpLength; i++) {
			tmpRegionText[i] = regionText[i];
		}
		LicenseConstants.CorrectionErr isSuccess = LicenseConstants.CorrectionErr.ERR_CODE_FAIL;
		LicenseRegionCorrectManager manager = new LicenseRegionCorrectManager();
		try {
			String regionCharsString = "\uc11c\uc6b8";
			// 지역 보정
			retResult = manager.correctLicenseRegion(regionCharsString);

			if(retResult.getCorrectionErr() == LicenseConstants.CorrectionErr.ERR_CODE_SUCCESS) {
				String correctedRegion = retResult.getCorrectedRegion();
				byte[] correctedRegionBytes = correctedRegion.getBytes("UTF-32LE");

				if(correctedRegionBytes != null && correctedRegionBytes.length == LICENSE_REGION_LENGTH) {
					int tmpCorrectionLength = (correctedRegionBytes.length > regionText.length ? regionText.length : correctedRegionBytes.length);
					for(int i=0; i<tmpCorrectionLength; i++) {
						regionText[i] = 0;
						regionText[i] = correctedRegionBytes[i];
					}
				}
			}
		} catch (UnsupportedEncodingException e) {
			CommonUtils.log(const_.S1(2791), const_.S1(2792));
			if(MIDReaderProfile.getInstance().DEBUGABLE) {
				e.printStackTrace();
			}
			else {
				CommonUtils.log(const_.S1(2793), const_.S1(2794));
			}
		}

		return retResult;
	}

	@Override
	public void cleanData() {
		// Each set clears its own data, but the references stay non-null afterwards.
		if(mRrn != null) 				mRrn.cleanData();
		if(mRrnCrypt != null) 			mRrnCrypt.cleanData();
		if(mDate != null) 				mDate.cleanData();
		if(mAddress != null) 			mAddress.cleanData();
		if(mLicenseNumber != null) 		mLicenseNumber.cleanData();
		if(mLicenseNumberCrypt != null) mLicenseNumberCrypt.cleanData();
		if(mName != null) 				mName.cleanData();
		if(mPhotoFace != null) 			mPhotoFace.cleanData();
		if(mIssueOffice != null) 		mIssueOffice.cleanData();
		if(mAptitudeDateEnd != null) 	mAptitudeDateEnd.cleanData();
		if(mAptitudeDateStart != null) 	mAptitudeDateStart.cleanData();
		if(mLicenseType != null) 		mLicenseType.cleanData();
		if(mSecuritySerial != null) 	mSecuritySerial.cleanData();
	}

	/**
	 * 주소 정보 가져오기
	 * @return 주소 String
	 */
	public String getAddress() {		return getInfoString(mAddress);				}

	/**
	 * 주소 정보 가져오기
	 * @return 주소 Data
	 */
	public byte[]	getAddressByte() {	return getInfo(mAddress);					}

	/**
	 * 주소 Rect 가져오기
	 * @return 주소 Rect
	 */
	public Rect		getAddressRect() {	return getRect(mAddress);					}

	/**
	 * 발행일 정보 가져오기
	 * @return 발행일 String
	 */
	public String getDate() {			return getInfoString(mDate);				}

	/**
	 * 발행일 정보 가져오기
	 * @return 발행일 Data
	 */
	public byte[]	getDateByte() {		return getInfo(mDate);						}

	/**
	 * 발행일 End 정보 가져오기
	 * @return 발행일 End String
	 */
	public String getDateEnd() {		return getInfoString(mAptitudeDateEnd);		}

	/**
	 * 발행일 End 정보 가져오기
	 * @return 발행일 End Data
	 */
	public byte[]	getDateEndByte() {	return getInfo(mAptitudeDateEnd);			}

	/**
	 * 발행일 End Rect 가져오기
	 * @return 발행일 End Rect
	 */
	public Rect		getDateEndRect() {	return getRect(mAptitudeDateEnd);			}

	/**
	 * 발행일 자리수에 따른 Masking Rect 가져오기
	 * @param length 발행일 자리수
	 * @return 요청 자리수에 대한 Masking Rect
	 */
	public Rect		getDateMaskingRect(int length) {
		Rect dateRect = getDateRect();
		if (dateRect == null || length <= 0) return null;

		// Requests of 1 to 4 digits mask the right half. Longer requests mask the whole rect. For
		// example, with left 100 and width 200, length 4 gives left 200 and length 6 gives left
		// 100.
		int maskOffset = length > 4 ? 4 * 2 : 4;
		int maskLeft = maskOffset == 4 ? dateRect.left + dateRect.width() / 2 : dateRect.left;

		return new Rect(maskLeft, dateRect.top, dateRect.right, dateRect.bottom);
	}

	/**
	 * 발행일 Masking Rect 가져오기 (가운데부터 마스킹)
	 * @param isDefaultMasking 기본값 마스킹 사용 여부
	 * @return 발행일 기본값 Masking Rect
	 */
	public Rect		getDateMaskingRect(boolean isDefaultMasking) {
		Rect dateRect = getRect(mDate);
		if(dateRect != null && isDefaultMasking) {
			int marginRight = dateRect.left + dateRect.width() / 2;
			return new Rect(marginRight, dateRect.top, dateRect.right, dateRect.bottom);
		}
		else {
			return null;
		}
	}

	/**
	 * 발행일 Rect 가져오기
	 * @return 발행일 Rect
	 */
	public Rect		getDateRect() {		return getRect(mDate);						}

	/**
	 * 발행일 Start 정보 가져오기
	 * @return 발행일 Start String
	 */
	public String getDateStart() {		return getInfoString(mAptitudeDateStart);	}

	/**
	 * 발행일 Start 정보 가져오기
	 * @return 발행일 Start Data
	 */
	public byte[]	getDateStartByte() {  return getInfo(mAptitudeDateStart);		}

	/**
	 * 발행일 Start Rect 가져오기
	 * @return 발행일 Start Rect
	 */
	public Rect		getDateStartRect() { return getRect(mAptitudeDateStart);		}

	/**
	 * 주소 정보 가져오기
	 * @param context 컨텍스트
	 * @return 복호화된 주소 정보
	 */
	public String getEncAddress(Context context) {			return getInfoString(context, mAddress);				}

	/**
	 * 발행일 정보 가져오기
	 * @param context 컨텍스트
	 * @return 복호화된 발행일 정보
	 */
	public String getEncDate(Context context) {				return getInfoString(context, mDate);					}

	/**
	 * 발행일 End 정보 가져오기
	 * @param context 컨텍스트
	 * @return 복호화된 발행일 End 정보
	 */
	public String getEncDateEnd(Context context) {			return getInfoString(context, mAptitudeDateEnd);			}

	/**
	 * 발행일 Start 정보 가져오기
	 * @param context 컨텍스트
	 * @return 복호화된 발행일 Start 정보
	 */
	public String getEncDateStart(Context context) {		return getInfoString(context, mAptitudeDateStart);			}

	/**
	 * 발행기관 정보 가져오기
	 * @param context 컨텍스트
	 * @return 복호화된 발행기관 정보
	 */
	public String getEncIssueOffice(Context context) {		return getInfoString(context, mIssueOffice);				}

	/**
	 * 면허번호 정보 가져오기
	 * @param context 컨텍스트
	 * @return 복호화된 면허번호 정보
	 */
	public String getEncLicenseNumber(Context context) {	return getInfoString(context, mLicenseNumber);				}

	/**
	 * 면허종별 정보 가져오기
	 * @param context 컨텍스트
	 * @return 복호화된 면허종별 정보
	 */
	public String getEncLicenseType(Context context) {		return getInfoString(context, mLicenseType);				}

	/**
	 * 이름 정보 가져오기
	 * @param context 컨텍스트
	 * @return 복호화된 이름 정보
	 */
	public String getEncName(Context context) {				return getInfoString(context, mName);					}

	/**
	 * 주민번호 정보 가져오기
	 * @param context 컨텍스트
	 * @return 복호화된 주민번호 정보
	 */
	public String getEncRrn(Context context) {				return getInfoString(context, mRrn);					}

	/**
	 * 주민번호 앞자리 정보 가져오기
	 * @param context 컨텍스트
	 * @return 복호화된 주민번호 앞자리 정보
	 */
	public String getEncRrnFrontNum(Context context) {		return getInfoString(context, mRrn, 0, 6);				}

	/**
	 * 보안일련 정보 가져오기
	 * @param context 컨텍스트
	 * @return 복호화된 보안일련 정보
	 */
	public String getEncSecuritySerial(Context context) {	return getInfoString(context, mSecuritySerial);			}

	public String getExcludedLicenseNumber(Context context) {
		// Returned unchanged when encrypted storage is off or no context is given.
		String retLicenseNumber = const_.S1(2795);
		try {
			if (MIDReaderProfile.getInstance().NEED_ENC_TEXT_DATA && context != null) {
				CryptoManager cryptoManager = CryptoManager.newInstance(context);
				if (cryptoManager != null) {
					byte[] decryptedData = cryptoManager.decrypt(getInfo(mLicenseNumber));
					ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(decryptedData);

					// The decrypted text is read as characters 0–1, characters 2–3, then
					// characters 10–11 after skipping 6 characters (24 bytes), and the parts are
					// joined with "-".
					byte[] localparam1 = new byte[8];
					byte[] localparam2 = new byte[8];
					byte[] localparam3 = new byte[8];

					byteArrayInputStream.read(localparam1, 0, localparam1.length);
					byteArrayInputStream.read(localparam2, 0, localparam2.length);
					byteArrayInputStream.skip(6*4);
					byteArrayInputStream.read(localparam3, 0, localparam3.length);

					retLicenseNumber = new String(localparam1, "UTF-32LE").trim()+ "-" +
							new String(localparam2, "UTF-32LE").trim()+ "-" +
							new String(localparam3, "UTF-32LE").trim();

					cryptoManager.destroy();
					byteArrayInputStream.close();
				}
			}
		}
		catch(Exception ex) {
			// Any failure while decrypting or decoding replaces the whole result with this
			// fallback.
			retLicenseNumber = const_.S1(2796);
		}
		return retLicenseNumber;
	}

	/**
	 * 발행기관 정보 가져오기
	 * @return 발행기관 String
	 */
	public String	getIssueOffice() {			return getInfoString(mIssueOffice);		}

	/**
	 * 발행기관 정보 가져오기
	 * @return 발행기관 Data
	 */
	public byte[]	getIssueOfficeByte() {		return getInfo(mIssueOffice);			}

	/**
	 * 발행기관 Rect 가져오기
	 * @return 발행기관 Rect
	 */
	public Rect		getIssueOfficeRect() {		return getRect(mIssueOffice);			}

	/**
	 * 암호화된 면허번호 정보 가져오기
	 * @return 암호화된 면허번호 String
	 */
	public String getLicenseNumCrypt() {	return getInfoString(mLicenseNumberCrypt);	}

	/**
	 * 면허번호 정보 가져오기
	 * @return 면허번호 String
	 */
	public String getLicenseNumber() { return getInfoString(mLicenseNumber); }

	public String getLicenseNumber(int length) {
		String retString = "";
		byte[] data = getSpecifiedStringData(mLicenseNumber, length);
		try {
			retString = new String(data, "UTF-32LE").trim();
		} catch (Exception e) {
			CommonUtils.log(const_.S1(2797), const_.S1(2798));
		}
		return retString;
	}

	public byte[]	getLicenseNumberByte() { return getInfo(mLicenseNumber); }

	public byte[] getLicenseNumberBytes(Context context, int length) {
		byte[] data = getSpecifiedStringData(context, mLicenseNumber, length);
		return data;
	}

	public byte[] getLicenseNumberCryptByte() { return getInfo(mLicenseNumberCrypt); }

	public String getLicenseNumberDigit() {
		String originLicenseRegion = getLicenseNumber();
		return CommonUtils.convertRegionCode(originLicenseRegion);
	}

	public byte[] getLicenseNumberDigitBytes() throws UnsupportedEncodingException {
		String str = getLicenseNumberDigit();
		return str.getBytes(const_.S1(2799));
	}

	public int getLicenseNumberDigitLength() {
		String originLicenseRegion = getLicenseNumber();
		String digitLicenseRegion = CommonUtils.convertRegionCode(originLicenseRegion);
		return digitLicenseRegion.length();
	}

	/**
	 * 면허번호 자리수 가져오기
	 * @return 면허번호 자리수
	 */
	public int getLicenseNumberLength() { return getInfoString(mLicenseNumber).length(); }

	public int getLicenseNumberLength(Context context) {
		byte[] rawByte = mLicenseNumber.getInfo();
		if (MIDReaderProfile.getInstance().NEED_ENC_TEXT_DATA)
			rawByte = CryptoManager.newInstance(context).decrypt(rawByte);
		// Converts a UTF-32LE byte count to a character count. For example, 48 bytes gives 12. A
		// count that is not a multiple of 4 reports 0.
		return rawByte.length % 4 == 0 ? rawByte.length / 4 : 0;
	}

	/**
	 * 면허번호 Masking Rect 가져오기
	 * @param length 면허번호 자리수
	 * @return 요청 자리수에 대한 Masking Rect
	 */
	public Rect getLicenseNumberMaskingRect(int length) {
		Rect licenseNumberRect = getLicenseNumberRect();
		if(licenseNumberRect == null || length <= 0) {
			return null;
		}
		int licenseNumberLength;
		if (MIDReaderProfile.getInstance().HAS_LICENSE_NUMBER_KR)
			licenseNumberLength = 17;
		else
			licenseNumberLength = 15;

		// The rect is treated as 17 character cells when the license number is Korean, or 15
		// otherwise. More than 11 digits masks the full width, and smaller counts mask the
		// rightmost share.
		int masklicenseNumberLength = length > 11 ? licenseNumberLength : length ;
		// Multiplies before dividing to limit integer truncation. For example, with Korean text,
		// width 170 and length 6, left becomes left + 11×170/17 = left + 110.
		int maskLeft = licenseNumberRect.left + ((licenseNumberLength - masklicenseNumberLength)*licenseNumberRect.width()/licenseNumberLength);
		return new Rect(maskLeft, licenseNumberRect.top, licenseNumberRect.right, licenseNumberRect.bottom);
	}

	/**
	 * 면허번호 Masking Rect 가져오기 (MIDReaderProfile.getInstance().HAS_LICENSE_NUMBER_KR 별 비율 적용)
	 * @param isDefaultMasking 기본값 마스킹 사용 여부
	 * @return 면허번호 기본값 Masking Rect
	 */
	public Rect getLicenseNumberMaskingRect(boolean isDefaultMasking) {
		Rect licenseNumberRect = getLicenseNumberRect();
		if(licenseNumberRect != null && isDefaultMasking) {
			int marginLeft;
			// Divides before multiplying, so the width is truncated first. For example, width 100
			// gives 5×11 = 55 when Korean and 20×3 = 60 otherwise.
			if (MIDReaderProfile.getInstance().HAS_LICENSE_NUMBER_KR)
				marginLeft = licenseNumberRect.left + licenseNumberRect.width() / 17 * 11;
			else
				marginLeft = licenseNumberRect.left + licenseNumberRect.width() / 5 * 3;
			return new Rect(marginLeft, licenseNumberRect.top, licenseNumberRect.right, licenseNumberRect.bottom);
		}
		else {
			return null;
		}
	}

	/**
	 * 면허번호 Rect 가져오기
	 * @return 면허번호 Rect
	 */
	public Rect getLicenseNumberRect() { return getRect(mLicenseNumber); }

	/**
	 * 운전면허 지역 보정 결과 가져오기
	 * @return LicenseRegionCorrectionResult
	 */
	public LicenseRegionCorrectionResult getLicenseRegionCorrectionResult() {
		if(this.mLicenseNumber == null)
			return null;

		// In this class mLicenseNumber is only ever built as this subtype, so null here means no
		// license field was read.
		if(this.mLicenseNumber instanceof RecognizeResultInfoSetWithCorrectionResult) {
			RecognizeResultInfoSetWithCorrectionResult object = (RecognizeResultInfoSetWithCorrectionResult)mLicenseNumber;
			return object.getCorrectionResult();
		}

		return null;
	}

	/**
	 * 면허종별 정보 가져오기
	 * @return 면허종별 String
	 */
	public String getLicenseType() { return getInfoString(mLicenseType); }

	/**
	 * 면허종별 정보 가져오기
	 * @return 면허종별 Data
	 */
	public byte[]	getLicenseTypeByte() { return getInfo(mLicenseType);	}

	/**
	 * 면허종별 Rect 가져오기
	 * @return 면허종별 Rect
	 */
	public Rect		getLicenseTypeRect() {		return getRect(mLicenseType);			}

	/**
	 * 이름 정보 가져오기
	 * @return 이름 String
	 */
	public String getName() {	return getInfoString(mName);		}

	/**
	 * 이름 정보 가져오기
	 * @return 이름 Data
	 */
	public byte[]	getNameByte() { return getInfo(mName);			}

	/**
	 * 이름 Rect 가져오기
	 * @return 이름 Rect
	 */
	public Rect	getNameRect() { return getRect(mName);				}

	/**
	 * 사진 Rect 가져오기
	 * @return 사진 Rect
	 */
	public Rect	getPhotoFaceRect() { return getRect(mPhotoFace);		}

	/**
	 * 주민번호 정보 가져오기
	 * @return 주민번호 String
	 */
	public String getRrn() { return getInfoString(mRrn);}

	/**
	 * 주민번호 정보를 요청 자리수만큼 가져오기
	 * @param length 주민번호 자리수
	 * @return 주민번호 String
	 */
	public String getRrn(int length) {
		String retString = "";
		byte[] data = getSpecifiedStringData(mRrn, length);
		try {
			retString = new String(data, "UTF-32LE").trim();
		} catch (Exception e) {
			CommonUtils.log(const_.S1(2800), const_.S1(2801));
		}
		return retString;
	}

	/**
	 * 주민번호 정보 가져오기
	 * @return 주민번호 Data
	 */
	public byte[]	getRrnByte() { return getInfo(mRrn); }

	public byte[] getRrnBytes(int length) { return getSpecifiedStringData(mRrn, length); }

	public String getRrnCrypt() { return getInfoString(mRrnCrypt); }

	public byte[] getRrnCryptByte() { return getInfo(mRrnCrypt); }

	/**
	 * 주민번호 앞자리 ( 6자리 ) 가져오기
	 * @return 주민번호 앞자리 String
	 */
	public String getRrnFrontNum() {
		String rrnFrontNum = "";

		byte[] data = getSpecifiedStringData(mRrn, 6);
		try {
			rrnFrontNum = new String(data, "UTF-32LE").trim();
		} catch (Exception e) {
			CommonUtils.log(const_.S1(2802), const_.S1(2803));
		}
		return rrnFrontNum;
	}

	/**
	 * 주민번호 자리수 가져오기
	 * @return 주민번호 자리수
	 */
	public int getRrnLength() { return getInfoString(mRrn).length(); }

	public int getRrnLength(Context context) {
		byte[] rawByte = mRrn.getInfo();
		if (MIDReaderProfile.getInstance().NEED_ENC_TEXT_DATA)
			rawByte = CryptoManager.newInstance(context).decrypt(rawByte);
		// Same UTF-32LE rule: bytes / 4, or 0 when the count is not a multiple of 4.
		return rawByte.length % 4 == 0 ? rawByte.length / 4 : 0;
	}

	/**
	 * 주민번호 자리수에 따른 Masking Rect 가져오기
	 * @param length 주민번호 자리수
	 * @return 요청 자리수에 대한 Masking Rect
	 */
	public Rect getRrnMaskingRect(int length) {
		int rrnLength = length;
		Rect rrnRect = getRrnRect();
		if(rrnRect == null || rrnLength <= 0) {
			return null;
		}

		// The rect is treated as 14 cells, one for each character including the separator. Above
		// 12 digits the whole rect is masked.
		if(rrnLength > 12) {
			rrnLength = 14;
		}
		// For example, width 140 and length 7 gives left + (14 − 7)×140/14 = left + 70, which
		// masks the right half.
		int maskLeft = rrnRect.left + ((14 - rrnLength)*rrnRect.width()/14);
		return new Rect(maskLeft, rrnRect.top, rrnRect.right, rrnRect.bottom);
	}

	/**
	 * 주민번호 Masking Rect 가져오기 (가운데부터 마스킹)
	 * @param isDefaultMasking 기본값 마스킹 사용 여부
	 * @return 주민번호 기본값 Masking Rect
	 */
	public Rect getRrnMaskingRect(boolean isDefaultMasking) {
		Rect rrnRect = getRrnRect();
		if(rrnRect != null && isDefaultMasking) {
			int marginLeft = rrnRect.left + rrnRect.width() / 2;
			return new Rect(marginLeft, rrnRect.top, rrnRect.right, rrnRect.bottom);
		}
		else {
			return null;
		}
	}

	/**
	 * 주민번호 Rect 가져오기
	 * @return 주민번호 Rect
	 */
	public Rect getRrnRect() { return getRect(mRrn); }

	/**
	 * 주민번호 Rect 가져오기
	 * @param length 주민번호 자리수
	 * @return 요청 자리수에 대한 주민번호 Rect
	 */
	public Rect	getRrnRect(int length) {
		Rect rect = getRect(mRrn);
		// Same 14-cell split as the masking rect, but with no clamp on length.
		int left = rect.left + ((14 - length) * rect.width() / 14);

		return new Rect(left, rect.top, rect.right, rect.bottom);
	}

	/**
	 * 보안일련 정보 가져오기
	 * @return 보안일련 String
	 */
	public String getSecuritySerial() { return getInfoString(mSecuritySerial); }

	/**
	 * 보안일련 정보 가져오기
	 * @return 보안일련 Data
	 */
	public byte[]	getSecuritySerialByte() {  return getInfo(mSecuritySerial); }

	/**
	 * 보안일련 Rect 가져오기
	 * @return 보안일련 Rect
	 */
	public Rect	getSecuritySerialRect() { return getRect(mSecuritySerial);     }

	/**
	 * 인식 값의 유효성 체크 가져오기
	 * @return VALID
	 */
	public int getValid() { return mValid; }
}
