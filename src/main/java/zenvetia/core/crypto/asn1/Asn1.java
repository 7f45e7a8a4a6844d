package zenvetia.core.crypto.asn1;

import com.stealien.StringTable;

import java.io.IOException;

import zenvetia.core.provider.ZenveTia;

/**
 * ASN.1(Abstract Syntax Notation One) 추상 클래스
 * 
 * <p>ASN.1 데이터 구조를 표현하는 추상 기본 클래스로, 모든 ASN.1 타입 클래스가 상속받습니다.
 * ASN.1 형식의 인코딩/디코딩과
 * 기본 태그 상수들을 제공합니다.</p>
 * 
 * <p>ASN.1 타입의 예:</p>
 * <ul>
 *   <li>Primitive 타입: Boolean, Enumerated, BitString, BMPString 등</li>
 *   <li>Constructed 타입: Sequence, SetOf, Explicit</li>
 * </ul>
 * 
 * @see Primitive
 * @see Constructed
 */
public abstract class Asn1 {
	/** 예약된 태그 번호 (0x00) */
	protected static final byte reservedTag = 0x00;
	/** Boolean 태그 번호 (0x01) */
	protected static final byte booleanTag = 0x01;
	/** Integer 태그 번호 (0x02) */
	protected static final byte integerTag = 0x02;
	/** BitString 태그 번호 (0x03) */
	protected static final byte bitStringTag = 0x03;
	/** OctetString 태그 번호 (0x04) */
	protected static final byte octetStringTag = 0x04;
	/** Null 태그 번호 (0x05) */
	protected static final byte nullTag = 0x05;
	/** ObjectIdentifier 태그 번호 (0x06) */
	protected static final byte objectIdTag = 0x06;
	/** Enumerated 태그 번호 (0x0A) */
	protected static final byte enumeratedTag = 0x0A;
	/** UTF8String 태그 번호 (0x0C) */
	protected static final byte utf8StringTag = 0x0C;
	/** PrintableString 태그 번호 (0x13) */
	protected static final byte printableStringTag = 0x13;
	/** T61String 태그 번호 (0x14) */
	protected static final byte t61StringTag = 0x14;
	/** IA5String 태그 번호 (0x16) */
	protected static final byte ia5StringTag = 0x16;
	/** UTCTime 태그 번호 (0x17) */
	protected static final byte utcTimeTag = 0x17;
	/** GeneralizedTime 태그 번호 (0x18) */
	protected static final byte generalizedTimeTag = 0x18;
	/** VisibleString 태그 번호 (0x1A) */
	protected static final byte visibleStringTag = 0x1A;
	/** GeneralString 태그 번호 (0x1B) */
	protected static final byte generalStringTag = 0x1B;
	/** BMPString 태그 번호 (0x1E) */
	protected static final byte bmpStringTag = 0x1E;
	/** Sequence 태그 번호 (0x10) */
	protected static final byte sequenceTag = 0x10;
	/** Set 태그 번호 (0x11) */
	protected static final byte setTag = 0x11;

	
	/** 헤더 레벨에 따라 좌측에 들어가는 들여쓰기의 단계 */
	protected int indentLevel = 0;

	/** 태그 클래스 */
	protected byte tagClass = 0;
	/** 태그 번호 */
	protected int tagNumber;
	/** 인코딩된 바이트 배열 */
	protected byte[] encodedBytes = null;	

	/** ASN1파스 완료 후, ErrorCode */
	private static String errorCode = "";
	
	/** ASN1파스 완료 후, ErrorMessage */
	private static String errorMessage = "";

	// Flag for Tag Class
	/** Context-specific 클래스 플래그 */
	public final static byte contextClass = (byte) 0x80; // 1000 0000
	/** Application 클래스 플래그 */
	public final static byte applicationClass = (byte) 0x40; // 0100 0000
	/** Private 클래스 플래그 */
	public final static byte privateClass = (byte) 0xC0; // 1100 0000
		
	/** Constructed 비트 플래그 (0x20) */
	protected final static byte constructedBit = (byte) 0x20;

	/** 태그 번호 마스크 (하위 5비트) */
	protected final static byte tagNumberMask = 0x1F;
	/** 클래스 마스크 플래그 (상위 2비트) */
	public final static byte privateClassMask = (byte) 0xC0;
	
	/** EndOfContents 태그 번호 */
	public final static byte endOfContentsTag = 0x0;

	/** Constructed 타입 태그 번호 */
	protected final static byte constructedTag = (byte) 0x20;
	
	/** ASN1파스시 Error 발생시, 출력될 ErrorCode 호출 */
	public String getErrorCode()
	{
		return errorCode;
	}

	/** ASN1파스시 Error 발생시, 출력될 ErrorMessage 호출 */
	public String getErrorMessage()
	{
		return errorMessage;
	}

	
	/**
	 * 바이트 배열에서 부호 없는 정수를 디코딩합니다.
	 * 
	 * @param src 소스 바이트 배열
	 * @param off 시작 오프셋
	 * @param len 읽을 바이트 수 (최대 4바이트)
	 * @return 디코딩된 부호 없는 정수값
	 */
	protected static final int decodeUnsigned(byte[] src, int off, int len) {
		int r = 0;
		for (int i = 0; i < len; i++) {
			r = (r << 8) | ((int) src[i + off] & 0xff);
		}
		return r;
	}

	/**
	 * ASN.1 인코딩의 헤더를 파싱합니다.
	 * 
	 * <p>태그와 길이(L) 정보를 파싱하여 컨텐츠의 시작 위치와 끝 위치를 계산합니다.
	 * 짧은 형식(Short form)과 긴 형식(Long form), 그리고 EndOfContents를 모두 처리합니다.</p>
	 * 
	 * @param content 전체 인코딩 데이터
	 * @param index index[0]은 태그 위치, index[1]에는 끝 위치가 저장됨
	 * @return 데이터 값의 시작 위치, EndOfContents인 경우 -1
	 */
	protected static int parseHeader(byte[] content, int[] index) {
		int s = 0, len = 0, dataStart = 0;
		len = content[index[0] + 1];
		if (len == (byte) 0x80) {
			index[1] = content.length; // Indefinite Length (데이터의 끝까지)
			dataStart = index[0] + 1 + 1;
		} else if ((len & 0x80) == 0) { // Length + 데이터 값을 읽어 들임
			if (len == 0x00) { // EndOfContents
				index[1] = index[0] + 1 + 1;
				dataStart = -1;
			} else { // Definite Length (Short Form일 때)
				s = (len & 0x7f); // 하위 7비트에 Length 저장
				dataStart = index[0] + 1 + 1;
				index[1] = dataStart + s;
			}
		} else { // Definite Length (Long Form일 때) 
			s = (len & 0x7f);
			dataStart = index[0] + 1 + 1 + s;
			// 뒤따르는 s바이트에 저장된 Length 디코딩
			len = decodeUnsigned(content, index[0] + 1 + 1, s);
			index[1] = dataStart + len;
		}
		return dataStart;
	}

	/**
	 * 길이 값을 인코딩합니다.
	 * 
	 * @param n 인코딩할 정수값
	 * @return 인코딩된 바이트 배열
	 */
	private final static byte[] encodeLength(int n) {
		if (n < 128) {
			byte[] r = new byte[1];
			r[0] = (byte) n;
			return r;
		} 
		
		byte[] v = encodeIntBytes(n);
		byte[] r = new byte[v.length + 1];
		System.arraycopy(v, 0, r, 1, v.length);
		r[0] = (byte) (v.length | 0x80);
		return r;
	}

	/**
	 * 정수를 바이트 배열로 변환합니다.
	 * 
	 * @param n 변환할 정수
	 * @return 바이트 배열 (빅 엔디안)
	 */
	private final static byte[] encodeIntBytes(int n) {
		int len = ((java.lang.Integer.toHexString(n).length() + 1) / 2);
		byte[] r = new byte[len];
		for (int i = 0; i < len; i++) {
			r[i] = (byte) ((n >>> ((len - 1 - i) * 8)) & 0xff);
		}
		return r;
	}

	/**
	 * 바이트 배열에서 ASN.1 객체를 파싱합니다.
	 * 
	 * @param body 파싱할 데이터 바이트 배열
	 * @param body_idx 파싱 위치 (파싱 완료 후 갱신됨)
	 * @return 파싱된 ASN.1 객체
	 * @throws Asn1Exception ASN.1 형식이 잘못된 경우
	 */
	public static Asn1 parse(byte[] body, int[] body_idx) throws Asn1Exception {
		Asn1 asn1 = null;
		if ((body[body_idx[0]] & constructedBit) == constructedBit) {
			try {
				try {
					asn1 = Constructed.parse(body, body_idx);
				} catch (Asn1Exception e) {
					errorMessage = "\uc798\ubabb\ub41c ASN.1 \ud3ec\ub9f7 \ud615\uc2dd\uc73c\ub85c \ud30c\uc2f1 \uc2e4\ud328\ud558\uc600\uc2b5\ub2c8\ub2e4.";
					errorCode = "Error_0011";
					ZenveTia.setStatus("Status_0005");
					throw new Asn1Exception();
				}
			} catch (Throwable e) {
				ZenveTia.setStatus(StringTable.getString(12095));
				throw e;
			}
			ZenveTia.setStatus(StringTable.getString(12094));

		} else {
			try {
				try {
					asn1 = Primitive.parse(body, body_idx);
				} catch (Asn1Exception e) {
					errorMessage = "\uc798\ubabb\ub41c ASN.1 \ud3ec\ub9f7 \ud615\uc2dd\uc73c\ub85c \ud30c\uc2f1 \uc2e4\ud328\ud558\uc600\uc2b5\ub2c8\ub2e4.";
					errorCode = "Error_0011";
					ZenveTia.setStatus("Status_0005");
					throw new Asn1Exception();
				}
			} catch (Throwable e) {
				ZenveTia.setStatus(StringTable.getString(12097));
				throw e;
			}
			ZenveTia.setStatus(StringTable.getString(12096));
		}
		return asn1;
	}

	/**
	 * 바이트 배열을 Asn1 클래스로 파싱합니다.
	 * 
	 * @param bytes 파싱할 전체 데이터 바이트 배열
	 * @return 파싱된 ASN.1 객체
	 * @throws Asn1Exception ASN.1 형식 오류
	 */
	public static Asn1 decode(byte bytes[]) throws Asn1Exception {
		int[] idx = new int[2];	// 시작 위치, 끝 위치
		Asn1 asn1 = null;
		try {
			try {
				asn1 = Asn1.parse(bytes, idx);	// asn1 파싱
			} catch (Asn1Exception e) {
				errorMessage = "\uc798\ubabb\ub41c ASN.1 \ud3ec\ub9f7 \ud615\uc2dd\uc73c\ub85c \ud30c\uc2f1 \uc2e4\ud328\ud558\uc600\uc2b5\ub2c8\ub2e4.";
				errorCode = "Error_0011";
				ZenveTia.setStatus("Status_0005");
				throw new Asn1Exception();
			}
		} catch (Throwable e) {
			ZenveTia.setStatus(StringTable.getString(12099));
			throw e;
		}
		ZenveTia.setStatus(StringTable.getString(12098));

		int len = idx[1];
		asn1.encodedBytes = new byte[len];	// 파스된 asn1의 전체 길이 만큼 할당
		System.arraycopy(bytes, 0, asn1.encodedBytes, 0, asn1.encodedBytes.length);

		return asn1;
	}
	

	/**
	 * 파싱된 ASN.1 객체를 출력합니다.
	 */
	public void print() {
		printWithIndent(0);
	}

	/**
	 * 지정된 들여쓰기 레벨로 ASN.1 객체를 출력합니다.
	 * 
	 * @param level 들여쓰기 레벨
	 */
	public abstract void printWithIndent(int level);

	/**
	 * 들여쓰기를 출력합니다.
	 */
	protected final void printIndent() {
		for (int i = 0; i < indentLevel; i++) {
			System.out.print(StringTable.getString(12100));
		}
	}

	/**
	 * 태그 클래스를 설정합니다.
	 * 
	 * @param cls 태그 클래스 (contextClass, applicationClass, privateClass 등)
	 */
	public void setTagClass(byte cls) {
		tagClass = cls;

		encodedBytes = null; // 태그 클래스가 변경되면 인코딩이 새로 계산된다.

	}

	/**
	 * 태그 번호를 설정합니다.
	 * 
	 * @param num 태그 번호
	 */
	public void setTagNumber(int num) {
		tagNumber = num;
		encodedBytes = null; // 태그의 번호가 변경되면 인코딩이 새로 계산된다.
	}

	/**
	 * 데이터 바이트 배열을 처음부터 파스합니다.
	 * 
	 * @param body 파싱할 데이터 바이트 배열
	 * @throws Asn1Exception ASN.1 형식 오류
	 */
	protected void parseFully(byte body[]) throws Asn1Exception {
		
		// 파싱 위치 (시작 위치, 끝 위치)
		int[] body_idx = new int[2];
		
		parseBody(body, body_idx);
	}

	/**
	 * 파생 클래스에서 body필드를 파스하는 메소드
	 * @param body 파싱할 데이터 바이트 배열
	 * @param body_idx 다음 파싱할 값 위치 (파싱 완료 후 갱신됨)
	 * @throws Asn1Exception ASN.1 형식 오류 
	 */		
	protected abstract void parseBody(byte[] body, int[] body_idx) throws Asn1Exception;

	/**
	 * 파스된 패킷의 body 바이트 부분만을 반환하는 메소드
	*/	
	protected abstract byte[] getContentBytes() throws IOException;
	
	/** 인코딩된 바이트 배열을 반환합니다. */
	public byte[] getEncoded() {
		if (encodedBytes != null)
			return encodedBytes;

		try {
			byte lenBytes[];
			byte content[] = getContentBytes();	// 데이터 바이트 얻음
			
			if (content == null)
			{ // End Of Content 타입
				lenBytes = new byte[1];
				lenBytes[0] = 0; // Tag = 0, length = 0
			} else { // 데이터의 길이 값
				lenBytes = encodeLength(content.length);
			}

			/* Tag Octet과 Length Octet */
			encodedBytes = new byte[1 + lenBytes.length + ((content == null) ? (0) : (content.length))];
			if (content != null)
			{
				System.arraycopy(content,
								 0,
								 encodedBytes,
								 1 + lenBytes.length,
								 content.length);
			}	
			
			// Length Value 삽입
			System.arraycopy(lenBytes, 0, encodedBytes, 1, lenBytes.length);
			
			// Tag Octet 기록
			writeHeader(encodedBytes);

		} catch (Exception e) {
		    e.printStackTrace();
			return null;
		}
		return encodedBytes;
	}

	/** 태그 클래스를 반환합니다. */
	public byte getTagClass() {
		return tagClass;
	}

	/** 태그 번호를 반환합니다. */
	public int getTagNumber() {
		return tagNumber;
	}
	/** Tag Octet 기록 메소드 */
	protected abstract void writeHeader(byte[] contents);
}
