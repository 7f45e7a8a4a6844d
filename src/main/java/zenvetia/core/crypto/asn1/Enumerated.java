package zenvetia.core.crypto.asn1;

import com.stealien.StringTable;

import java.math.BigInteger;

/**
 * Enumerated 클래스
 * 
 * <p>ASN.1의 Enumerated 타입을 표현합니다.</p>
 * 
 * <p>Enumerated 타입은 미리 정의된 정수값의 집합을 나타냅니다.
 * 인증서 상태 등 이산적인 값들을 표현하는 데 사용됩니다.</p>
 * 
 * @see Primitive
 */
public class Enumerated extends Primitive {
	/**
	 * 생성자
	 * 
	 */
	public Enumerated() {
		tagNumber = enumeratedTag;
	}

	/**
	 * BigInteger 값으로 생성자
	 *
	 * @param i Enumerated 값
	 */	
	public Enumerated(BigInteger i) {
		tagNumber = enumeratedTag;
		content = i.toByteArray();
	}

	/**
	 * 정수값으로 생성자
	 *
	 * @param i Enumerated 값
	 */	
	public Enumerated(int i) {
		tagNumber = enumeratedTag;
		content = BigInteger.valueOf(i).toByteArray();
	}

	/**
	 * 바이트 배열에서 Enumerated 객체를 파싱합니다.
	 * 
	 * @param contents 파싱할 데이터 바이트 배열
	 * @param idx 다음 파싱할 값 위치 (파싱 완료 후 갱신됨)
	 * @return 파싱된 Enumerated 객체
	 * @throws Asn1Exception ASN.1 형식 오류
	 */
	public static Asn1 parse(byte[] contents, int[] idx) throws Asn1Exception {
		Primitive pri = new Enumerated();
		pri.parseBody(contents, idx);
		return pri;
	}

	/**
	 * 지정된 들여쓰기 레벨로 Enumerated 객체를 출력합니다.
	 * 
	 * @param level 들여쓰기 레벨
	 */
	@Override
	public void printWithIndent(int level) {
		indentLevel = level + 1;
		printIndent();
		
		System.out.print(StringTable.getString(12116));
		System.out.println(new BigInteger(content).toString(16));
	}

	/**
	 * Enumerated 값을 정수로 변환하여 반환합니다.
	 * 
	 * @return 정수값
	 */
	public int intValue2() {
		return new BigInteger(content).intValue();
	}
	
	/**
	 * Enumerated 값을 BigInteger로 변환하여 반환합니다.
	 * 
	 * @return BigInteger 값
	 */
	public BigInteger bigIntegerValue () {
		return new BigInteger (content);
	}
}
