package zenvetia.core.crypto.asn1;

import com.stealien.StringTable;

/**
 * BMPString 클래스
 * 
 * <p>ASN.1의 BMPString 타입을 표현합니다.</p>
 */
public class BMPString extends Primitive {
	/** 
	 * 기본 생성자
	 * 
	 */
	public BMPString() {
		tagNumber = bmpStringTag;
	}
	
	/** 
	 * 생성자
	 * @param content BMPString의 데이터
	 */
	public BMPString (byte[] content) {
		tagNumber = bmpStringTag;
		this.content = content;
	}

	/**
	 * 바이트 배열에서 BMPString 객체를 파싱합니다.
	 * 
	 * @param contents 파싱할 데이터 바이트 배열
	 * @param idx 다음 파싱할 값 위치 (파싱 완료 후 갱신됨)
	 * @return 파싱된 BMPString 객체
	 * @throws Asn1Exception ASN.1 형식 오류 
	 */
	public static Asn1 parse(byte[] contents, int[] idx) throws Asn1Exception {
		Primitive pri = new BMPString();
		pri.parseBody(contents, idx);
		return pri;
	}

	/**
	 * 컨텐츠 바이트 배열을 반환합니다.
	 * 
	 * @return 컨텐츠 바이트 배열
	 */
	@Override
	public byte[] getContent() {
		return content;
	}
	
	/**
	 * 지정된 들여쓰기 레벨로 BMPString 객체를 출력합니다.
	 * 
	 * @param level 들여쓰기 레벨
	 */
	@Override
	public void printWithIndent(int level) {
		indentLevel = level + 1;
		printIndent();
		
		System.out.print(StringTable.getString(12101));
		dumpBytes(content);
	}

	/**
	 * BMPString 데이터를 문자열로 변환합니다.
	 * 
	 * @return BMPString 문자열
	 */
	public String asString () {
		return new String (content, java.nio.charset.StandardCharsets.UTF_16BE);
	}
}
