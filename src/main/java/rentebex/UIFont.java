/*
 * Pairs a Typeface with a size that applyFont always passes through
 * ConversionPixelToDpi.conversionToFontAtRate, and offers factories for default and preset fonts.
 * makeFonts must run before the label IDs are used: it stores the asset manager and path in static
 * fields, then loadTypefaceFromAssets joins five numbered asset parts into one file and builds a
 * Typeface from that file into fontCache[0]. Failures in loading are rethrown unchecked through
 * sneakyThrow.
 */
package rentebex;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import rentebex.manager.ConversionPixelToDpi;

import unnamed.StringDecryptor;

/********************************************************
 * 폰트의 정보를 정의하기 위해 사용한다.
 ********************************************************/
public class UIFont {
	/**
	 * IDs accepted by fontWithID; FONT_DEFAULT_10 is 4 although it sits apart from the other
	 * default sizes.
	 */
	public static final int FONT_DEFAULT_12	= 0;
	public static final int FONT_DEFAULT_14	= 1;
	public static final int FONT_LABEL_12	= 2;
	public static final int FONT_LABEL_14	= 3;
	public static final int FONT_DEFAULT_10	= 4;
	
	public Typeface type;
	/**
	 * Holds the already scaled size, not the number the caller asked for.
	 */
	public float 	size;
	
	/**
	 * makeFonts fills slot 0, the one the label IDs read.
	 */
	static Typeface[] fontCache = new Typeface[3];
	/**
	 * Set by makeFonts and read by loadTypefaceFromAssets, so the loader only works after
	 * makeFonts has stored them.
	 */
	static AssetManager assetManager;
	static String assetPath;
	
	/** 기본 폰트를 지정된 크기로 생성해서 return 한다. */
	 public static UIFont defaultFontWithSize( float theSize)
	{
		UIFont defaultFont = new UIFont();
		defaultFont.applyFont( Typeface.DEFAULT, theSize);
		return defaultFont;
	}
	
	/** 미리 지정된 폰트를 return 한다. */
	public static UIFont fontWithID( int theID)
	{
		UIFont uiFont = new UIFont();
		// These defaults stand for any unknown ID, so fontWithID(7) yields Typeface.DEFAULT at
		// size 12 instead of failing.
		float size = 12;
		
		Typeface font = Typeface.DEFAULT;
		switch( theID)
		{
		case FONT_DEFAULT_12:
			font = Typeface.DEFAULT;
			size = 12;
			break;
		case FONT_DEFAULT_14:
			font = Typeface.DEFAULT;
			size = 14;
			break;
		case FONT_DEFAULT_10:
			font = Typeface.DEFAULT;
			size = 10;
			break;
		case FONT_LABEL_12:
			// If makeFonts has not run, this slot is null and the returned font carries a null
			// typeface.
			font = fontCache[0];
			size = 12;
			break;
		case FONT_LABEL_14:
			font = fontCache[0];
			size = 14;
			break;
		}
		
		uiFont.applyFont( font, size);
		return uiFont;
	}
	
	/** 기본 폰트 크기를 return 한다. */
	public static float getStandardFont()
	{
		int sizeDefalt = 14;
		float sizeFont;
		// The size 14 is scaled, truncated by the int cast (a rate result of 15.6 becomes 15),
		// then converted from dp to pixels.
		sizeFont = ConversionPixelToDpi.conversionToFontAtRate( sizeDefalt);
		sizeFont = ConversionPixelToDpi.conversionDpiToPixel( (int)sizeFont);
		
		return sizeFont;
	}
	
	/** @brief 폰트를 loading한다. */
	public static void makeFonts( AssetManager theAssetManager, String theAssetPath)
	{
		assetManager = theAssetManager;
		assetPath = theAssetPath;
		try {
			// Requests five parts; the font name comes from StringDecryptor.
			fontCache[0] = loadTypefaceFromAssets( StringDecryptor.decryptBytesK( -986746258, 261667330, 1181034661, new byte[]{}, 517427286), 5);
		} catch (IOException e) {
			try {
				// On IOException, a no-argument method named by StringDecryptor is invoked on the
				// exception, and any failure of that call is rethrown unchecked.
				e.getClass().getMethod( StringDecryptor.decryptBytesTwoKeys( -1874776599, 1602771795, new byte[]{})).invoke( e);
			} catch (Throwable t) {
				throw sneakyThrow( t);
			}
		}
		
	}

	/** @brief 폰트 조각들을 하나의 파일로 합쳐 loading한다. */
	private static Typeface loadTypefaceFromAssets(String theFontname, int thePartCount) throws IOException 
	{
		try {
			InputStream[] fis = new InputStream[thePartCount];
			BufferedInputStream[] bis = new BufferedInputStream[thePartCount];
			
			StringBuilder builder = new StringBuilder();
			String pathStart = StringDecryptor.decryptBytesI(-575335163, new byte[]{}, 1404702761, 935170874, 1768095118);
			// Builds the output path from pathStart, assetPath, pathMiddle, theFontname and
			// pathEnd in that order, each through a one-String method looked up by name on the
			// builder.
			builder = (StringBuilder) builder.getClass().getMethod(StringDecryptor.decryptBytesThreeKeys(49714844, -274996590, new byte[]{}, -2028716404), String.class).invoke(builder, pathStart);
			builder = (StringBuilder) builder.getClass().getMethod(StringDecryptor.decryptBytesThreeKeys(49714844, -274996590, new byte[]{}, -2028716404), String.class).invoke(builder, assetPath);
			String pathMiddle = StringDecryptor.decryptBytesL(907385444, -16142014, 127581399, 1979443711, new byte[]{});
			builder = (StringBuilder) builder.getClass().getMethod(StringDecryptor.decryptBytesThreeKeys(49714844, -274996590, new byte[]{}, -2028716404), String.class).invoke(builder, pathMiddle);
			builder = (StringBuilder) builder.getClass().getMethod(StringDecryptor.decryptBytesThreeKeys(49714844, -274996590, new byte[]{}, -2028716404), String.class).invoke(builder, theFontname);
			String pathEnd = StringDecryptor.decryptBytesG(-2096529498, 1089094042, 925177000, new byte[]{});
			builder = (StringBuilder) builder.getClass().getMethod(StringDecryptor.decryptBytesThreeKeys(49714844, -274996590, new byte[]{}, -2028716404), String.class).invoke(builder, pathEnd);
			String path = (String) builder.getClass().getMethod(StringDecryptor.decryptBytesThreeKeys(-95841901, 722590129, new byte[]{}, 18700911)).invoke(builder);
			
			File file = new File( path);
			FileOutputStream fout = null;
			BufferedOutputStream bout = null;
			try 
			{
				// An existing file is deleted and recreated so the joined parts replace any
				// earlier content.
				if (file.exists()) {
					file.delete();
					file.createNewFile();
				}
				
				for( int i = 0; i < fis.length; ++i)
				{
					// Parts are opened with suffix i + 1, so asset names run from 1 to
					// thePartCount.
					fis[i] = assetManager.open((StringDecryptor.decryptBytesA(new byte[]{}, 1540670871, 1436456355) + theFontname + StringDecryptor.decryptBytesA(new byte[]{}, 351999494, -731702139) + (i + 1)));
					bis[i] = new BufferedInputStream( fis[i]);
				}
				
				fout = new FileOutputStream( file);
				bout = new BufferedOutputStream( fout);
				
				int readByte = 0;
				byte[] buf = new byte[1024]; 
				
				for( int i = 0; i < fis.length; ++i)
				{
					// read returns -1 at the end of a part; writing only readByte bytes keeps a
					// short final read from copying leftover buffer bytes.
					while( (readByte = bis[i].read( buf, 0, 1024)) != -1) {
						bout.write( buf, 0, readByte);
					}
					bout.flush();
				}

			} catch (Exception e) {
		
			}finally
			{
				// Each stream is checked for null since opening may have stopped partway.
				for( int i = 0; i < fis.length; ++i)
				{
					try {
						if( fis[i] != null)
						fis[i].close();
					} catch (Exception e) {
					}
					
					try {
						if( bis[i] != null)
						bis[i].close();
					} catch (Exception e) {
					}
					
				}
				
				if (fout != null) {
					try {
						fout.close();
					} catch (Exception e) {
					}
				}
				if (bout != null) {
					try {
						bout.close();
					} catch (Exception e) {
					}
				}
			}
			
			// Builds the Typeface by invoking a static one-String method, looked up by name, with
			// the joined file's path.
			return (Typeface)Class.forName(StringDecryptor.decryptBytesH(new byte[]{}, 338589057, 1659385736, -508775121, -1502834716)).getMethod(StringDecryptor.decryptBytesL(-982842348, 1342849141, -71018858, 1874305702, new byte[]{}), String.class).invoke(null, path);
		} catch (Throwable t) {
			throw sneakyThrow( t);
		}
	}
	
	/** 객체를 생성한다. */
	public UIFont()
	{
		initDefaults();
	}
	 
	private void initDefaults()
	{
		applyFont( Typeface.DEFAULT, 12);
	}
	
	/** @brief 폰트를 초기화한다. */
	private void applyFont(Typeface theFont, float theSize)
	{
		type = theFont;
        // The requested size is stored only after scaling.
        size = ConversionPixelToDpi.conversionToFontAtRate( theSize);
	}

	/** 검사 예외를 선언 없이 그대로 다시 던진다. */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		// The cast to T is erased, so the checked exception escapes undeclared; the
		// RuntimeException return type lets callers write throw sneakyThrow(t).
		throw (T) thrown;
	}
}
