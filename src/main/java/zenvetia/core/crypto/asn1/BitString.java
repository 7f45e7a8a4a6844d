package zenvetia.core.crypto.asn1;

import com.stealien.StringTable;

/**
 * BitString 클래스
 * 
 * <p>ASN.1의 BitString 타입을 표현합니다.</p>
 */
public class BitString extends Primitive {
	
	/**
	 * 생성자
	 * 
	 */
	public BitString() {
		tagNumber = bitStringTag;
	}
	
	/**
	 * 생성자
	 * 
	 * @param bytes BitString의 데이터
	 */
	public BitString(byte[] bytes) {
		tagNumber = bitStringTag;
		content = new byte[bytes.length + 1];
		System.arraycopy(bytes, 0, content, 1, bytes.length);
		content[0] = 0; 	// 첫 octet은 사용하지 않는 비트 수 (0)
		
	}
	
	/**
	 * 바이트 배열에서 BitString 객체를 파싱합니다.
	 * 
	 * @param contents 파싱할 데이터 바이트 배열
	 * @param idx 다음 파싱할 값 위치 (파싱 완료 후 갱신됨)
	 * @return 파싱된 BitString 객체
	 * @throws Asn1Exception ASN.1 형식 오류
	 */
	public static Asn1 parse(byte[] contents, int[] idx) throws Asn1Exception {
		Primitive pri = new BitString();
		pri.parseBody(contents, idx);
		return pri;
	}

	/**
	 * 여분의 비트값을 제외한 BitString 바이트 배열을 반환합니다.
	 * 
	 * @return BitString 바이트 배열 (여분의 비트 제외)
	 */
	@Override
	public byte[] getContent() {
		byte[] b = new byte[content.length - 1];
		System.arraycopy(content, 1, b, 0, b.length);
		
		return b;
	}
	
	/**
	 * 지정된 들여쓰기 레벨로 BitString 객체를 출력합니다.
	 * 
	 * @param level 들여쓰기 레벨 
	 */
	@Override
	public void printWithIndent(int level) {
		indentLevel = level + 1;
		printIndent();
		
		// 여분의 비트값을 제외한 content를 출력
		System.out.print(StringTable.getString(12102));
		byte[] tmp = new byte[content.length-1];
		System.arraycopy(content, 1, tmp, 0, tmp.length);
		dumpBytes(tmp);
	}
}
