/*
 * Turns one passport recognition result from the reader engine into per-field holders, and offers
 * each field as text, raw bytes, decrypted text or an area on screen. The constructor reads the
 * result's field list once and builds a RecognizeResultInfoSet for each numeric field code it
 * knows. Each holder gets the context, so it can encrypt its bytes at creation when the shared
 * profile asks for that. Plain getters decode the stored bytes as UTF-32LE, the Enc and Context
 * getters decrypt them through CryptoManager, and the Rect getters return each field's area. After
 * cleanData, fields that had a holder give empty text, null bytes and null rectangles.
 */
package com.quariro.mobile.data;

import android.content.Context;
import android.graphics.Rect;

import com.quariro.izmobilereader.IZMobileReaderResult;
import com.quariro.izmobilereader.IZMobileReaderResultField;
import com.quariro.mobile.util.CommonUtils;
import com.stealien.const_;

import java.util.Vector;

public class PassportRecognizeResult extends ResultOCRInterface {

	private static final String TAG = "PassportRecognizeResult";
	
	/**
	 * Guide and screen rectangles are the engine result's own objects, not copies. The guide's
	 * left/top corner is the origin that getPassportPhotoRect moves the photo area to.
	 */
	private Rect 	mGuideRect;
	private Rect 	mScreenRect;
	/**
	 * Cached guide-relative photo area. It stays null until getPassportPhotoRect first runs, and
	 * nothing here resets it afterwards, cleanData included.
	 */
	private Rect	mPassportPhotoRect;
	
	/**
	 * One holder per passport field code, filled in setPassportFieldString. A holder stays null
	 * when the engine reported no field with its code, and the getters then return empty text,
	 * null bytes or a (-1,-1,-1,-1) rectangle.
	 */
	private RecognizeResultInfoSet	mPassportType;
	private RecognizeResultInfoSet	mIssueCountry;
	private RecognizeResultInfoSet	mLastName;
	private RecognizeResultInfoSet	mGivenName;
	private RecognizeResultInfoSet	mPassportNumber;
	private RecognizeResultInfoSet	mPassportNumberVerified;
	private RecognizeResultInfoSet	mNationality;
	private RecognizeResultInfoSet	mDateOfBirth;
	private RecognizeResultInfoSet	mDateOfBirthVerified;
	private RecognizeResultInfoSet	mPassportSex;
	private RecognizeResultInfoSet	mPassportExpireDate;
	private RecognizeResultInfoSet	mPassportExpireDateVerified;
	private RecognizeResultInfoSet	mPassportPersonalNumber;
	private RecognizeResultInfoSet	mPassportPersonalNumberVerifed;
	private RecognizeResultInfoSet	mPassportChecksumVerified;
	
	/**
	 * mPassportPhoto, mPassportKrPassportNumber and mPassportBoundary are offered only through
	 * Rect getters. None of them has a text or byte getter.
	 */
	private RecognizeResultInfoSet	mPassportKrName;
	private RecognizeResultInfoSet	mPassportPhoto;
	private RecognizeResultInfoSet	mPassportKrPersonalNumber;
	private RecognizeResultInfoSet	mPassportKrPassportNumber;
	private RecognizeResultInfoSet	mPassportMrz1stRow;
	private RecognizeResultInfoSet	mPassportMrz2ndRow;
	private RecognizeResultInfoSet	mPassportBoundary;
	
	/**
	 * Holders for codes 622 to 624. These fields are also logged while they are parsed.
	 */
	private RecognizeResultInfoSet 	mPassportKrExpireDate;
	private RecognizeResultInfoSet 	mPassportKrBirthDate;
	private RecognizeResultInfoSet 	mPassportKrIssueDate;
	
	/**
	 * All parsing happens here. The context is used only while the holders are built and is not
	 * kept by this object.
	 */
	public PassportRecognizeResult ( IZMobileReaderResult result, Context context ) {
		setPassportFieldString(context, result);
	}
	
	/**
	 * Returns decrypted text only when three things hold: NEED_ENC_TEXT_DATA is set, a context is
	 * given, and CryptoManager.newInstance returns an instance. In every other case, including a
	 * null holder, the result is the empty string. These getters never fall back to the plain
	 * UTF-32LE decoding.
	 */
	private String getInfoString (Context context, RecognizeResultInfoSet info) {
		
		String result = "";
		
		if ( info == null ) return result;		
		
		// The flag is read from the shared profile at call time, not at construction. If it is on
		// now but was off when the holders were built, clear bytes are still passed to
		// decryptToString.
		if ( MIDReaderProfile.getInstance().NEED_ENC_TEXT_DATA && context != null ) {	// 텍스트 암호화 필요할 경우
			CryptoManager cryptoManager = CryptoManager.newInstance( context );
			if ( cryptoManager != null ) {
				byte[] origin = info.getInfo();
								
				result = cryptoManager.decryptToString(origin);
				
				// Each lookup creates its own manager and destroys it after this one call.
				cryptoManager.destroy();
			}
		}		
		
		return result;
	}
	
	/**
	 * Each holder zeroes its byte array and drops its rectangle, but the holders stay referenced.
	 * Afterwards getInfo returns null and getRect returns null, not the (-1,-1,-1,-1) sentinel.
	 * The guide, screen and cached photo rectangles are left as they are.
	 */
	@Override
	public void cleanData() {
		
		if ( mPassportType != null ) mPassportType.cleanData();
		if ( mIssueCountry != null ) mIssueCountry.cleanData();
		if ( mLastName != null ) mLastName.cleanData();
		if ( mGivenName != null ) mGivenName.cleanData();
		if ( mPassportNumber != null ) mPassportNumber.cleanData();
		if ( mPassportNumberVerified != null ) mPassportNumberVerified.cleanData();
		if ( mNationality != null ) mNationality.cleanData();
		if ( mDateOfBirth != null ) mDateOfBirth.cleanData();
		if ( mDateOfBirthVerified != null ) mDateOfBirthVerified.cleanData();
		if ( mPassportSex != null ) mPassportSex.cleanData();
		if ( mPassportExpireDate != null ) mPassportExpireDate.cleanData();
		if ( mPassportExpireDateVerified != null ) mPassportExpireDateVerified.cleanData();
		if ( mPassportPersonalNumber != null ) mPassportPersonalNumber.cleanData();
		if ( mPassportPersonalNumberVerifed != null ) mPassportPersonalNumberVerifed.cleanData();
		if ( mPassportChecksumVerified != null ) mPassportChecksumVerified.cleanData();
		
		if ( mPassportPhoto != null ) mPassportPhoto.cleanData();
		if ( mPassportKrName != null ) mPassportKrName.cleanData();
		if ( mPassportKrPersonalNumber != null ) mPassportKrPersonalNumber.cleanData();
		if ( mPassportKrPassportNumber != null ) mPassportKrPassportNumber.cleanData();
		if ( mPassportMrz1stRow != null ) mPassportMrz1stRow.cleanData();
		if ( mPassportMrz2ndRow != null ) mPassportMrz2ndRow.cleanData();
		if ( mPassportBoundary != null ) mPassportBoundary.cleanData();
		
		if ( mPassportKrExpireDate != null ) mPassportKrExpireDate.cleanData();
		if ( mPassportKrBirthDate != null ) mPassportKrBirthDate.cleanData();
		if ( mPassportKrIssueDate != null ) mPassportKrIssueDate.cleanData();
	}

	/**
	 * Decodes four bytes per character and trims. For example, 41 00 00 00 42 00 00 00 gives "AB".
	 * A holder wiped by cleanData has a null array, which makes the String constructor throw, so
	 * the catch returns "" for it.
	 */
	private String getInfoString ( RecognizeResultInfoSet info ) {
		
		if ( info == null ) return "";
		
		try {
			return new String( info.getInfo(), "UTF-32LE").trim();
		} catch (Exception e) {
			return "";
		}
	}
	
	/**
	 * Returns the holder's own array, not a copy. Changes made by the caller reach the holder, and
	 * a later cleanData zeroes the array the caller still holds.
	 */
	public byte[] getInfo ( RecognizeResultInfoSet info ) {
		if ( info == null ) return null;
		return info.getInfo();
	}
	
	public Rect getBoundary() {
		return getRect(mPassportBoundary);
	}
	
	/**
	 * A field can have up to four views: UTF-32LE text, stored bytes (…Byte), decrypted text
	 * (getEnc… or a Context overload) and its area (…Rect). The Byte views give encrypted bytes
	 * whenever the holder encrypted them.
	 */
	public String getDateOfBirth() {
		return getInfoString( mDateOfBirth );
	}
	
	public byte[] getDateOfBirthByte() {
		return getInfo( mDateOfBirth );
	}

	/**
	 * Verified fields hold whatever text the engine reported for codes 605, 608, 611, 613 and 614.
	 * This class does not check or interpret them.
	 */
	public String getDateOfBirthVerified() {
		return getInfoString( mDateOfBirthVerified );
	}
	
	/**
	 * Because this goes through the decrypting overload, it returns "" unless text encryption is
	 * switched on in the profile.
	 */
	public String getEncDateOfBirth(Context context){
		
		return getInfoString(context, mDateOfBirth);
		
	}
	
	public String getEncDateOfBirthVerified(Context context){
		return getInfoString(context, mDateOfBirthVerified);
	}
	
	public String getEncGivenName(Context context){
		return getInfoString(context, mGivenName);
	}
	
	public String getEncIssueCountry(Context context){
		return getInfoString(context, mIssueCountry);
	}
	
	public String getEncKrPersonalNumber(Context context){
		return getInfoString(context, mPassportKrPersonalNumber);
	}
	
	public String getEncLastName(Context context){
		return getInfoString(context, mLastName);
	}
	
	public String getEncMrz1stRow(Context context){
		return getInfoString(context, mPassportMrz1stRow);
	}
	
	public String getEncMrz2ndRow(Context context){
		return getInfoString(context, mPassportMrz2ndRow);
	}
	
	public String getEncNationality(Context context){
		return getInfoString(context, mNationality);
	}
	
	public String getEncPassportChecksumVerified(Context context){
		return getInfoString(context, mPassportChecksumVerified);
	}
	
	public String getEncPassportExpireDate(Context context){
		return getInfoString(context, mPassportExpireDate);
	}
	
	public String getEncPassportExpireDateVerified(Context context){
		return getInfoString(context, mPassportExpireDateVerified);
	}
	
	public String getEncPassportKrName(Context context){
		return getInfoString(context, mPassportKrName);
	}
	
	public String getEncPassportNumber(Context context){
		return getInfoString(context, mPassportNumber);
	}
	
	public String getEncPassportNumberVerified(Context context){
		return getInfoString(context, mPassportNumberVerified);
	}
	
	public String getEncPassportPersonalNumber(Context context){
		return getInfoString(context, mPassportPersonalNumber);
	}
	
	public String getEncPassportPersonalNumberVerifed(Context context){
		return getInfoString(context, mPassportPersonalNumberVerifed);
	}
	
	public String getEncPassportSex(Context context){
		return getInfoString(context, mPassportSex);
	}
	
	public String getEncPassportType(Context context){
		return getInfoString(context, mPassportType);
	}
	
	public String getGivenName() {
		return getInfoString( mGivenName );
	}
	
	public byte[] getGivenNameByte(){
		return getInfo( mGivenName );
	}
	

	public String getIssueCountry() {
		return getInfoString( mIssueCountry );
	}
	
	public byte[] getIssueCountryByte(){
		return getInfo(mIssueCountry);
	}
	
	public String getKrBirthDate() {
		return getInfoString( mPassportKrBirthDate );
	}
	
	/**
	 * The Context overloads of the code 622 to 624 dates behave like the Enc getters of the other
	 * fields.
	 */
	public String getKrBirthDate(Context context) {
		return getInfoString( context, mPassportKrBirthDate );
	}
	
	public byte[] getKrBirthDateByte() {
		return getInfo(mPassportKrBirthDate);
	}
	
	public Rect getKrBirthDateRect() {
		return getRect(mPassportKrBirthDate);
	}
	
	public String getKrExpireDate() {
		return getInfoString( mPassportKrExpireDate );
	}
	
	public String getKrExpireDate(Context context) {
		return getInfoString( context, mPassportKrExpireDate );
	}
	
	public byte[] getKrExpireDateByte() {
		return getInfo(mPassportKrExpireDate);
	}
	
	public Rect getKrExpireDateRect() {
		return getRect(mPassportKrExpireDate);
	}
	
	public String getKrIssueDate() {
		return getInfoString( mPassportKrIssueDate );
	}
	
	public String getKrIssueDate(Context context) {
		return getInfoString( context, mPassportKrIssueDate );
	}
	
	public byte[] getKrIssueDateByte() {
		return getInfo(mPassportKrIssueDate);
	}
	
	public Rect getKrIssueDateRect() {
		return getRect(mPassportKrIssueDate);
	}
	
	public Rect getKrPassportNumberRect() {
		return getRect(mPassportKrPassportNumber);
	}
	
	public String getKrPersonalNumber() {
		return getInfoString( mPassportKrPersonalNumber );
	}
	
	public byte[] getKrPersonalNumberByte() {
		return getInfo( mPassportKrPersonalNumber );
	}
	
	public Rect getKrPersonalNumberRect() {
		return getRect(mPassportKrPersonalNumber);
	}
	
	public String getLastName() {
		return getInfoString( mLastName );
	}
	
	public byte[] getLastNameByte(){
		return getInfo( mLastName );
	}
	
	public String getMrz1stRow() {
		return getInfoString( mPassportMrz1stRow );
	}

	public Rect getMrz1stRowRect() {
		return getRect(mPassportMrz1stRow);
	}
	
	public String getMrz2ndRow() {
		return getInfoString( mPassportMrz2ndRow );
	}
	
	public byte[] getMrz2ndRowByte(){
		return getInfo(mPassportMrz2ndRow);
	}
	
	public Rect getMrz2ndRowRect() {
		return getRect(mPassportMrz2ndRow);
	}
	
	public String getNationality() {
		return getInfoString( mNationality );
	}
	
	public byte[] getNationalityByte(){
		return getInfo( mNationality );
	}
	
	public String getPassportChecksumVerified() {
		return getInfoString( mPassportChecksumVerified );
	}
	
	public String getPassportExpireDate() {
		return getInfoString( mPassportExpireDate );
	}
	
	public byte[] getPassportExpireDateByte(){
		return getInfo(mPassportExpireDate);
	}
	
	public String getPassportExpireDateVerified() {
		return getInfoString( mPassportExpireDateVerified );
	}
	
	public String getPassportKrName() {
		return getInfoString( mPassportKrName );
	}
	
	public byte[] getPassportKrNameByte(){
		return getInfo( mPassportKrName );
	}
	
	public String getPassportNumber() {
		return getInfoString( mPassportNumber );
	}
	
	public byte[] getPassportNumberByte(){
		return getInfo( mPassportNumber );
	}
	
	public String getPassportNumberVerified() {
		return getInfoString( mPassportNumberVerified );
	}
	
	public String getPassportPersonalNumber() {
		return getInfoString( mPassportPersonalNumber );
	}
	
	public byte[] getPassportPersonalNumberByte(){
		return getInfo(mPassportPersonalNumber);
	}
	
	public Rect getPassportPersonalNumberRect() {
		return getRect(mPassportPersonalNumber);
	}

	public String getPassportPersonalNumberVerifed() {
		return getInfoString( mPassportPersonalNumberVerifed );
	}
	
	/**
	 * The photo area is computed once and then cached, shifted so its coordinates are relative to
	 * the guide's top-left corner. For example, a photo at (250,400)-(450,650) in a guide with
	 * left 50 and top 100 becomes (200,300)-(400,550).
	 */
	public Rect getPassportPhotoRect() {
		if ( mPassportPhotoRect == null ) {
			Rect rect = getRect(mPassportPhoto);
			
			int l, t;
			l = mGuideRect.left;
			t = mGuideRect.top;
			
			// getRect returns the holder's own Rect, so these subtractions also change the
			// rectangle stored in mPassportPhoto; the cache keeps the shift from being applied
			// twice. With no photo field, the sentinel is shifted too, for example to
			// (-51,-101,-51,-101) for the guide above.
			rect.left -= l;
			rect.top -= t;
			rect.right -= l;
			rect.bottom -= t;
			
			mPassportPhotoRect = rect;
		}
		return mPassportPhotoRect;
	}

	public String getPassportSex() {
		return getInfoString( mPassportSex );
	}
	
	public byte[] getPassportSexByte(){
		return getInfo( mPassportSex );
	}
	
	public String getPassportType() {
		return getInfoString( mPassportType );
	}
	
	public byte[] getPassportTypeByte(){
		return getInfo( mPassportType );
	}
	
	/**
	 * A missing holder gives a new (-1,-1,-1,-1) Rect. An existing holder returns its stored Rect
	 * object itself, which is null after cleanData.
	 */
	public Rect getRect ( RecognizeResultInfoSet info ) {
		if ( info == null ) return new Rect (-1, -1, -1, -1);
		return info.getRect();
	}

	/**
	 * Returns the engine's guide Rect object itself. Changing it before getPassportPhotoRect first
	 * runs changes the origin used there.
	 */
	public Rect getScreenGuideRect() {
		return mGuideRect;
	}
	
	public Rect getScreenRect() {
		return mScreenRect;
	}

	/**
	 * Keeps the guide and screen rectangle references, then visits the engine fields in list order
	 * and stores each one by its numeric code. A later field with a code already seen replaces the
	 * earlier holder without wiping it. Codes outside 600 to 624 are ignored.
	 */
	private void setPassportFieldString (Context context, IZMobileReaderResult result) {
		
		mGuideRect = result.guideRect;
		mScreenRect = result.screenRect;
		
		int size;
		
		Vector<IZMobileReaderResultField> fields;
		fields = result.fields;
		// An empty field list leaves every holder null, so every getter returns its empty or
		// sentinel value.
		size = fields.size();

		for ( int i = 0; i < size; i++ ) {
			IZMobileReaderResultField field = fields.get(i);
			
			// passport field codes reported by the reader engine
			switch ( field.field ) {
			case 600:
				mPassportType = new RecognizeResultInfoSet(context, field.text, field.area);
				break;
				
			case 601:
				mIssueCountry = new RecognizeResultInfoSet(context, field.text, field.area);
				break;
				
			case 602:
				mLastName = new RecognizeResultInfoSet(context, field.text, field.area);
				break;
				
			case 603:
				mGivenName = new RecognizeResultInfoSet(context, field.text, field.area);
				break;
				
			case 604:
				mPassportNumber = new RecognizeResultInfoSet(context, field.text, field.area);
				break;
				
			case 605:
				mPassportNumberVerified = new RecognizeResultInfoSet(context, field.text, field.area);
				break;
				
			case 606:
				mNationality = new RecognizeResultInfoSet(context, field.text, field.area);
				break;
				
			case 607:
				mDateOfBirth = new RecognizeResultInfoSet(context, field.text, field.area);
				break;
				
			case 608:
				mDateOfBirthVerified = new RecognizeResultInfoSet(context, field.text, field.area);
				break;
				
			case 609:
				mPassportSex = new RecognizeResultInfoSet(context, field.text, field.area);
				break;
				
			case 610:
				mPassportExpireDate = new RecognizeResultInfoSet(context, field.text, field.area);
				break;
				
			case 611:
				mPassportExpireDateVerified = new RecognizeResultInfoSet(context, field.text, field.area);
				break;
				
			case 612:
				mPassportPersonalNumber = new RecognizeResultInfoSet(context, field.text, field.area);
				break;
				
			case 613:
				mPassportPersonalNumberVerifed = new RecognizeResultInfoSet(context, field.text, field.area);
				break;
				
			case 614:
				mPassportChecksumVerified = new RecognizeResultInfoSet(context, field.text, field.area);
				break;
				
			case 615:
				mPassportKrName = new RecognizeResultInfoSet(context, field.text, field.area);
				break;
			
			case 616:
				mPassportPhoto = new RecognizeResultInfoSet(context, field.text, field.area);
				break;
				
			case 617:
				mPassportKrPersonalNumber = new RecognizeResultInfoSet(context, field.text, field.area);
				break;
				
			case 618:
				mPassportKrPassportNumber = new RecognizeResultInfoSet(context, field.text, field.area);
				break;
				
			case 619:
				mPassportMrz1stRow = new RecognizeResultInfoSet(context, field.text, field.area);
				break;
				
			case 620:
				mPassportMrz2ndRow = new RecognizeResultInfoSet(context, field.text, field.area);
				break;	
			case 621:
				mPassportBoundary = new RecognizeResultInfoSet(context, field.text, field.area);
				break;		
				
			case 622:
				// Codes 622 to 624 log the raw text and its byte length before storing it. Their
				// holders are built the same way as for the other codes.
				CommonUtils.log(const_.S1(2879), const_.S1(2880) + field.text.toString() + const_.S1(2881) + field.text.length);
				mPassportKrExpireDate = new RecognizeResultInfoSet(context, field.text, field.area);
				break;
	
			case 623:
				CommonUtils.log(const_.S1(2876), const_.S1(2877) + field.text + const_.S1(2878) + field.text.length);
				mPassportKrBirthDate = new RecognizeResultInfoSet(context, field.text, field.area);			
				break;
				
			case 624:
				CommonUtils.log(const_.S1(2873), const_.S1(2874) + field.text + const_.S1(2875) + field.text.length);
				mPassportKrIssueDate = new RecognizeResultInfoSet(context, field.text, field.area);
				break;
				
			default:
				break;
			}
		}
	}

}
