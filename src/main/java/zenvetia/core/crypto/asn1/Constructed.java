package zenvetia.core.crypto.asn1;

import com.stealien.StringTable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Vector;

import zenvetia.core.provider.ZenveTia;

/**
 * Constructed 클래스
 * 
 * <p>ASN.1의 Constructed 타입을 표현하는 클래스입니다.</p>
 * 
 * <p>Constructed 타입:</p>
 * <ul>
 *   <li>Sequence: 순서가 있는 여러 요소의 집합 (예: 인증서, 서명 등)</li>
 *   <li>Set: 순서가 없는 여러 요소의 집합</li>
 *   <li>기타: [태그]로 태그된 모든 구조화된 데이터</li>
 * </ul>
 * 
 * <p>Constructed 타입은 여러 개의 ASN.1 요소를 포함할 수 있습니다.</p>
 * 
 * @see Sequence
 * @see Asn1
 */
public class Constructed extends Asn1 {
	protected String name = "";
	protected static String lastErrorCode = ""; // 마지막 ASN1파스시 에러 발생 후, 에러 코드를 멤버 변수에 추가한다.
	protected static String lastErrorMessage = ""; // 마지막 ASN1파스시 에러 발생 후, 에러 메세지를 멤버 변수에 추가한다.
	protected Vector elements = new Vector();

	/**
	 * 바이트 배열에서 Constructed 객체를 파싱합니다.
	 * 
	 * @param contents 파싱할 데이터 바이트 배열
	 * @param idx 다음 파싱할 값 위치 (파싱 완료 후 갱신됨)
	 * @return 파싱된 Constructed 객체 또는 Sequence, SetOf, Explicit 객체
	 * @throws Asn1Exception ASN.1 형식 오류
	 */
	public static Asn1 parse(byte[] contents, int[] idx) throws Asn1Exception {
		byte cls = (byte) (contents[idx[0]] & Asn1.privateClassMask);
		byte tagNumber = (byte) (contents[idx[0]] & Asn1.tagNumberMask);

		switch (cls) {
		case 0: // Universal 클래스
			if (tagNumber == Asn1.sequenceTag) {
				Asn1 sequence;
				try {
					try {
						sequence = Sequence.parse(contents, idx);
					} catch (Asn1Exception e) {
						lastErrorMessage = "\uc798\ubabb\ub41c ASN.1 \ud3ec\ub9f7 \ud615\uc2dd\uc73c\ub85c \ud30c\uc2f1 \uc2e4\ud328\ud558\uc600\uc2b5\ub2c8\ub2e4."; // 출력될 에러 메세지 입력
						lastErrorCode = "Error_0011"; 			// 출력될 에러 코드 입력
						ZenveTia.setStatus("Status_0005");
						throw new Asn1Exception();
					}
				} catch (Throwable e) {
					ZenveTia.setStatus(StringTable.getString(12107));
					throw e;
				}
				ZenveTia.setStatus(StringTable.getString(12106));
				return sequence;
			}
			if (tagNumber == Asn1.setTag) {
				Asn1 set;
				try {
					try {
						set = SetOf.parse(contents, idx);
					} catch (Asn1Exception e) {
						lastErrorMessage = "\uc798\ubabb\ub41c ASN.1 \ud3ec\ub9f7 \ud615\uc2dd\uc73c\ub85c \ud30c\uc2f1 \uc2e4\ud328\ud558\uc600\uc2b5\ub2c8\ub2e4."; // 출력될 에러 메세지 입력
						lastErrorCode = "Error_0011"; 			// 출력될 에러 코드 입력
						ZenveTia.setStatus("Status_0005");
						throw new Asn1Exception();
					}
				} catch (Throwable e) {
					ZenveTia.setStatus(StringTable.getString(12109));
					throw e;
				}
				ZenveTia.setStatus(StringTable.getString(12108));
				return set;
			}
			
			Constructed c;
			try {
				try {
					c =  new Constructed();
					c.parseBody(contents, idx);
				} catch (Asn1Exception e) {
					lastErrorMessage = "\uc798\ubabb\ub41c ASN.1 \ud3ec\ub9f7 \ud615\uc2dd\uc73c\ub85c \ud30c\uc2f1 \uc2e4\ud328\ud558\uc600\uc2b5\ub2c8\ub2e4."; // 출력될 에러 메세지 입력
					lastErrorCode = "Error_0011"; 			// 출력될 에러 코드 입력
					ZenveTia.setStatus("Status_0005");
					throw new Asn1Exception();
				}
			} catch (Throwable e) {
				ZenveTia.setStatus(StringTable.getString(12111));
				throw e;
			}
			ZenveTia.setStatus(StringTable.getString(12110));
			return c;
		default:
			Asn1 explicit;
			try {
				try {
					explicit = Explicit.parse(contents, idx);
				} catch (Asn1Exception e) {
					lastErrorMessage = "\uc798\ubabb\ub41c ASN.1 \ud3ec\ub9f7 \ud615\uc2dd\uc73c\ub85c \ud30c\uc2f1 \uc2e4\ud328\ud558\uc600\uc2b5\ub2c8\ub2e4."; // 출력될 에러 메세지 입력
					lastErrorCode = "Error_0011"; 			// 출력될 에러 코드 입력
					ZenveTia.setStatus("Status_0005");
					throw new Asn1Exception();
				}
			} catch (Throwable e) {
				ZenveTia.setStatus(StringTable.getString(12113));
				throw e;
			}
			ZenveTia.setStatus(StringTable.getString(12112));
			return explicit;
		}
	}

	/**
	 * Constructed에 요소를 추가합니다.
	 *
	 * @param element 추가할 ASN.1 요소
	 */
	public void addElement(Asn1 element) {
		elements.addElement(element);
	}

	/**
	 * 지정된 들여쓰기 레벨로 Constructed 객체를 출력합니다.
	 *
	 * @param level 들여쓰기 레벨
	 */
	@Override
	public void printWithIndent(int level) {
			indentLevel = level + 1;
			printIndent();

			System.out.println(name + StringTable.getString(12114));

			for (int i = 0; i < elements.size(); i++) {
				((Asn1) elements.elementAt(i)).printWithIndent(indentLevel);
			}
			printIndent();
			System.out.println(StringTable.getString(12115));
	}

	/**
	 * Constructed에 대한 Identifier(태그) Octet을 만든다
	 *
	 * @param contents Identifier(태그) Octet 을 저장하기 위한 파라미터
	 */
	@Override
	protected void writeHeader(byte[] contents) {
		contents[0] = (byte) (tagNumber | constructedTag | tagClass);
	}	
	
	/**
	 * 파생 클래스에서 body를 파스해야 하는 경우 사용
	 * @param body 파싱할 데이터 바이트 배열
	 * @param body_idx 다음 파싱할 값 위치 (파싱 완료 후 갱신됨)
	 * @throws Asn1Exception ASN.1 형식 오류
	 */
	@Override
	protected void parseBody(byte[] body,int[] body_idx) throws Asn1Exception{
		int value_idx[] = new int[2];
		value_idx[0] = Asn1.parseHeader(body, body_idx); // value_idx 파싱
		
		if (value_idx[0] < 0)	// 길이가 0인 경우(EndOfContents), data가 없음
		{
			return;
		}
		
		while (true)
		{
			elements.addElement(Asn1.parse(body, value_idx));
			value_idx[0] = value_idx[1];

			if (value_idx[0] >= body_idx[1])
			{
				return;
			}
			
			int g = (body[value_idx[0]] == 0 ? 1 : 0)
					& (body[value_idx[0] + 1] == 0 ? 1 : 0);
			if (g != 0)
			{
				body_idx[1] = value_idx[0] + 2;
				return;
			}
		}
	}	
	
	/**
	 * 요소들의 백터 반환
	 */
	public Vector getElements() {
		return elements;
	}
	
	/** 파스된 데이터 바이트 배열들을 하나의 바이트 배열로 만들어 반환 */
	@Override
	protected byte[] getContentBytes() throws IOException {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		for (int i = 0; i < elements.size(); i++) {
			Asn1 sn = (Asn1) elements.elementAt(i);
			b.write(sn.getEncoded());
		}
		return b.toByteArray();
	}
}
