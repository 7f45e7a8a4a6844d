package zenvetia.core.crypto.asn1;

import com.stealien.StringTable;

/**
 * Boolean 클래스
 * 
 * <p>ASN.1의 Boolean 타입을 표현합니다.</p>
 */
public class Boolean extends Primitive {
	/**
	 * 생성자
	 * 
	 */
	public Boolean() {
		tagNumber = booleanTag;
	}
	
	/**
	 * 생성자
	 * 
	 */	
	public Boolean(int b) {
		tagNumber = booleanTag;
		content = new byte[1];
		content[0] = (byte)b;
	}
	
	/**
	 * 바이트 배열에서 Boolean 객체를 파싱합니다.
	 * 
	 * @param contents 파싱할 데이터 바이트 배열
	 * @param idx 다음 파싱할 값 위치 (파싱 완료 후 갱신됨)
	 * @return 파싱된 Boolean 객체
	 * @throws Asn1Exception ASN.1 형식 오류
	 */
	public static Asn1 parse(byte[] contents, int[] idx) throws Asn1Exception {
		Primitive pri = new Boolean();
		pri.parseBody(contents, idx);
		return pri;
	}

	/**
	 * 지정된 들여쓰기 레벨로 Boolean 객체를 출력합니다.
	 * 
	 * @param level 들여쓰기 레벨
	 */
	@Override
	public void printWithIndent(int level) {
		indentLevel = level + 1;
		printIndent();
		System.out.print(StringTable.getString(12103));
		if (content[0] == (byte)1)
			System.out.println(StringTable.getString(12104));
		else
			System.out.println(StringTable.getString(12105));
	}
	
	/**
	 * Boolean 값이 true인지 확인합니다.
	 * 
	 * @return true 또는 false
	 */
	public boolean isTrue() {
		if (content[0] != (byte)0)
			return true;
		else
			return false;
	}
}
