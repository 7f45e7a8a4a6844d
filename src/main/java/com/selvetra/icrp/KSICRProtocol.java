package com.selvetra.icrp;

import android.content.Context;

import com.selvetra.ks.KSCertificate;
import com.selvetra.ks.KSCertificateManager;
import com.selvetra.ks.KSException;
import com.selvetra.ks.KSUtil;
import com.selvetra.ks.KSX509Util;
import com.selvetra.ks.KeyExchangeSession;
import com.selvetra.ks.SessionException;
import com.stealien.const_;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Hashtable;

/**
 *  ICRP 클라이언트 프로토콜 구현.<br>
 *  서버와 연동하여 인증서 가져오기 및 내보내기를 수행합니다.<br>
 */
public class KSICRProtocol extends IcrpProtocolBase {

	public static final String ver = "2.1.0";
	private byte[] sessionKey = null;
	public String userRandomValue = null;
	private byte[] sessionNonce = new byte[16];
	private byte[] serverNonce = new byte[16];
	private byte[] deviceId = null;
	private boolean hashFlag = false;

	private String host = null;
	private int port = 0;

	KeyExchangeSession r1Connection = null;
	KeyExchangeSession r2Connection = null;
	KeyExchangeSession exportConnection = null;

	public KSICRProtocol(String host, int port) {
		this(host, port, new byte[5]);
	}

	public KSICRProtocol(String host, int port, byte[] deviceId) {
		this.host = host;
		this.port = port;
		if(deviceId == null)
			this.deviceId = new byte[5];
		else
			this.deviceId = deviceId;
			
	}

	public KSICRProtocol(String host, int port, byte[] deviceId, boolean hashFlag) {
		this.host = host;
		this.port = port;
		IcrpProtocolBase.hashFlag = hashFlag;
		this.hashFlag = hashFlag;
		if(deviceId == null)
			this.deviceId = new byte[5];
		else
			this.deviceId = deviceId;	
	}

	private Hashtable<String, Object> readResponse(KeyExchangeSession session) {	
		Hashtable<String, Object>  outResult = new Hashtable<String,Object>();
		String resultCode = "";
		String keyType = "";
		String responseType = "";
		
		byte[] header = new byte[44];
		byte[] payload;
		int payloadLength = 0;
		

		try {
			// read header
			session.readHeader(header);

			// get message type & payload length
			responseType = getMessageType(header);
			if (responseType.equals(const_.S2(5915)) || responseType.equals(const_.S2(5916)) || responseType.equals(const_.S2(5917)) || responseType.equals(const_.S2(5918))) {
				try {
					payloadLength = getPayloadLength(header);
					if (payloadLength < 0)
						throw new KSICRProtocolException();
				} catch (KSICRProtocolException e) {
					e.printStackTrace();
					outResult.put(const_.S2(5946), const_.S2(5947));
					outResult.put(const_.S2(5948), KSUtil.getTranslator().TranslateICRPErrorMessage(const_.S2(5949)));
					return outResult;
				}
				payload = new byte[payloadLength];
		
				// read payload
				session.readPayload(payload);
			} else {
				outResult.put(const_.S2(5919), const_.S2(5920));
				outResult.put(const_.S2(5921), KSUtil.getTranslator().TranslateICRPErrorMessage(const_.S2(5922)));
				return outResult;	
			}

		} catch (IOException e) {
			e.printStackTrace();
			outResult.put(const_.S2(5942), const_.S2(5943));
			outResult.put(const_.S2(5944), KSUtil.getTranslator().TranslateICRPErrorMessage(const_.S2(5945)));
			return outResult;
		}
		
		resultCode = getResultCode(payload);
		keyType = getKeyType(payload);
		
		outResult.put(const_.S2(5923), keyType);
		outResult.put(const_.S2(5924), resultCode);
		
		if(responseType.equals(const_.S2(5925))){
			if(keyType.equals(const_.S2(5926))){
				byte[] certValue ;
				try {
					certValue = decryptPayload(payload, sessionNonce, serverNonce);
					byte[] certSymkey = getCertSymKey(certValue);
					byte[] certData = getCertData(certValue);
					
					outResult.put(const_.S2(5927), certSymkey);
					outResult.put(const_.S2(5928), certData);
				} catch (KSICRProtocolException e) {
					e.printStackTrace();
					outResult.put(const_.S2(5933), const_.S2(5934));
					outResult.put(const_.S2(5935), KSUtil.getTranslator().TranslateICRPErrorMessage(const_.S2(5936)));
				} catch (KSException e) {
					e.printStackTrace();
					outResult.put(const_.S2(5929), const_.S2(5930));
					outResult.put(const_.S2(5931), KSUtil.getTranslator().TranslateICRPErrorMessage(const_.S2(5932)));
				}
			} else if( keyType.equals(const_.S2(5937))){
				byte[] certValue ;
				try {
					certValue = decryptPayload(payload, sessionNonce, serverNonce);

					byte[] certSymKey = getCertSymKey(certValue);
					byte[] certData = getCertData(certValue);
					byte[] kmCertSymKey = getKmCertSymKey(certValue);
					byte[] kmCertData = getKmCertData(certValue);
					
					outResult.put(const_.S2(5938), certSymKey);
					outResult.put(const_.S2(5939), certData);
					outResult.put(const_.S2(5940), kmCertSymKey);
					outResult.put(const_.S2(5941), kmCertData);
				} catch (KSICRProtocolException e) {
					e.printStackTrace();
					outResult.put(const_.S2(5933), const_.S2(5934));
					outResult.put(const_.S2(5935), KSUtil.getTranslator().TranslateICRPErrorMessage(const_.S2(5936)));
				} catch (KSException e) {
					e.printStackTrace();
					outResult.put(const_.S2(5929), const_.S2(5930));
					outResult.put(const_.S2(5931), KSUtil.getTranslator().TranslateICRPErrorMessage(const_.S2(5932)));
				}
			}
		}
		
		return outResult;
	}
	
	/**
	 * 서버에 인증서 내보내기 요청을 수행하는 메서드
	 * @param signCertValue 인증서 값
	 * @param signKeyValue 전자서명키 값
	 * @param password 비밀번호
	 * @return 내보내기 수행 결과 값을 담고 있는 Hashtable 객체
	 */
	public Hashtable<String, Object> export1(byte[] signCertValue, byte[] signKeyValue, String password) {
		Hashtable<String, Object> outResult = new Hashtable<String,Object>();
		byte[] signRequestMessage = null;

		signRequestMessage = encodeSignCertAndKey(signCertValue, signKeyValue);

		try {
			signRequestMessage = buildExportRequest("S1", password, signRequestMessage);
		} catch (KSICRProtocolException e) {
			outResult.put(const_.S2(5964), const_.S2(5965));
			outResult.put(const_.S2(5966), KSUtil.getTranslator().TranslateICRPErrorMessage(const_.S2(5967)));
			return outResult;
		} catch (KSException e) {
			e.printStackTrace();
			outResult.put(const_.S2(5960), const_.S2(5961));
			outResult.put(const_.S2(5962), KSUtil.getTranslator().TranslateICRPErrorMessage(const_.S2(5963)));
			return outResult;
		}
		
		try {
			exportConnection = new KeyExchangeSession(host, port);
		} catch (SessionException e3) {
			e3.printStackTrace();
			outResult.put(const_.S2(5956), const_.S2(5957));
			outResult.put(const_.S2(5958), KSUtil.getTranslator().TranslateICRPErrorMessage(const_.S2(5959)));
			return outResult;
		}
		
		try {
			exportConnection.send(signRequestMessage);
		} catch (IOException e) {
			e.printStackTrace();
			outResult.put(const_.S2(5952), const_.S2(5953));
			outResult.put(const_.S2(5954), KSUtil.getTranslator().TranslateICRPErrorMessage(const_.S2(5955)));
			try {
				exportConnection.close();
			} catch (SessionException e1) {}
			
			return outResult;
		}
		
		outResult = readResponse(exportConnection);
		
		try {
			exportConnection.close();
		} catch (SessionException e1) {}
		
		return outResult;
	}

	/**
	 * 서버에 인증서 내보내기 요청을 수행하는 메서드
	 * @param signCert KSCertificate 타입의 인증서 객체
	 * @param password 비밀번호
	 * @return 내보내기 수행 결과 값을 담고 있는 Hashtable 객체
	 */
	public Hashtable<String, Object> export2(KSCertificate signCert, String password) {
		Hashtable<String, Object> outResult = new Hashtable<String, Object>();
		byte[] signRequestMessage = null;
		
		byte[] certValue = signCert.getCertByteArray();
		byte[] keyValue = KSCertificateManager.getPri(signCert);
		byte[] kmCertValue = KSCertificateManager.getKmCert(signCert);
		
		int keystatus = 0;
		if(kmCertValue == null){
			signRequestMessage = encodeSignCertAndKey(certValue, keyValue);
			if(hashFlag == true)
				keystatus = 2;
			else
				keystatus = 0;
		}else{
			signRequestMessage = encodeSignAndKmCertAndKey(certValue, keyValue, 
					KSCertificateManager.getKmCert(signCert),
					KSCertificateManager.getKmPri(signCert));
				if(hashFlag == true){
					keystatus = 3;
				}else{
					keystatus = 1;
				}			
		}
		
		try {
			String tempStr = new String(signCert.getSubjectDn().getBytes(), "UTF-8");
			signRequestMessage = buildExportRequestWithSubject("S2", password, deviceId, keystatus, tempStr.getBytes("UTF-8"), signRequestMessage);
		} catch (KSICRProtocolException e) {
			outResult.put(const_.S2(5980), const_.S2(5981));
			outResult.put(const_.S2(5982), KSUtil.getTranslator().TranslateICRPErrorMessage(const_.S2(5983)));
			return outResult;
		} catch (KSException e) {
			outResult.put(const_.S2(5976), const_.S2(5977));
			outResult.put(const_.S2(5978), KSUtil.getTranslator().TranslateICRPErrorMessage(const_.S2(5979)));
			return outResult;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			signRequestMessage = null;
		}
		
		try {
			exportConnection = new KeyExchangeSession(host, port);
		} catch (SessionException e3) {
			outResult.put(const_.S2(5972), const_.S2(5973));
			outResult.put(const_.S2(5974), KSUtil.getTranslator().TranslateICRPErrorMessage(const_.S2(5975)));
			return outResult;
		}
		
		try {
			exportConnection.send(signRequestMessage);
		} catch (IOException e) {
			e.printStackTrace();
			outResult.put(const_.S2(5968), const_.S2(5969));
			outResult.put(const_.S2(5970), KSUtil.getTranslator().TranslateICRPErrorMessage( const_.S2(5971)));
			try {
				exportConnection.close();
			} catch (SessionException e1) {}
			
			return outResult;
		}
		
		outResult = readResponse(exportConnection);
		
		try {
			exportConnection.close();
		} catch (SessionException e1) {}
		
		return outResult;
	}
	
	/**
	 * 인증서 이름에 해당하는 서명용 인증서를 읽어오는 메서드.<br>
	 * @param certificationName 서명용 인증서의 이름 
	 * @return 읽어온 서명용 인증서 바이트 배열.<br>
	 * @throws KSICRProtocolException 서명용 인증서 바이트 배열을 얻어 오는데 실패한 경우<br>
	 */
	public byte[] getCert(String certificationName) throws KSICRProtocolException {
		byte[] encodedCert = null;
		
		try {
			encodedCert = KSUtil.readFile(KSUtil.makeSignCertFilePath(certificationName));
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		if(encodedCert == null)
			throw new KSICRProtocolException();
		else
			return encodedCert;
	}
	/**
	 * 인증서 이름에 해당하는 전자서명용 키값을 읽어오는 메서드.<br>
	 * @param keyFileName 키 파일의 이름 
	 * @return 읽어온 서명용 키값.<br>
	 * @throws KSICRProtocolException 서명용 키값을 얻어 오는데 실패한 경우<br>
	 */
	public byte[] getKey(String keyFileName) throws KSICRProtocolException {
		byte[] key = null;
		
		try {
			key = KSUtil.readFile(KSUtil.makeKeyFilePath(keyFileName));
		} catch (IOException e) {
			e.printStackTrace();
		}
		if(key == null)
			throw new KSICRProtocolException();
		else
			return key;
	}
	/**
	 * 서버에 인증서 가져오기 1단계 요청을 수행하는 메서드
	 * @return 1단계 가져오기 수행 결과 값을 담고 있는 Hashtable 객체<br>
	 * 성공한 경우 사용자 랜덤 값이 함께 저장됩니다.<br>
	 */
	public Hashtable<String, Object> import1() {
		Hashtable<String, Object> outResult = new Hashtable<String,Object>();
		byte[] requestMessage = null;
		
		Hashtable<String, Object> nonceResult = createSessionValues();
		sessionKey = deriveSessionKey(nonceResult);
		userRandomValue = (String) nonceResult.get(const_.S2(5984));
		serverNonce = (byte[]) nonceResult.get(const_.S2(5985));
		sessionNonce = (byte[]) nonceResult.get(const_.S2(5986));
		
		try {
			requestMessage = buildImportRequest("R1", sessionKey, deviceId);
		} catch (KSICRProtocolException e2) {
			return buildErrorResult(const_.S2(5995));
		} 
		
		try {
			r1Connection = new KeyExchangeSession(host, port);
		} catch (SessionException e) {
			return buildErrorResult(const_.S2(5994));
		}
		
		try {
			r1Connection.send(requestMessage);
		} catch (IOException e1) {
			outResult.put(const_.S2(5990), const_.S2(5991));
			outResult.put(const_.S2(5992), KSUtil.getTranslator().TranslateICRPErrorMessage(const_.S2(5993)));
			try {
				r1Connection.close();
			} catch (SessionException e) {}
			
			return outResult;
		}
		
		outResult = readResponse(r1Connection);
		String resultCode = (String) outResult.get(const_.S2(5987));
		resultCode = resultCode.substring(0, 2);
		
		
		if(!resultCode.equals(const_.S2(5988))){
			try {
				r1Connection.close();
			} catch (SessionException e) {}

			return outResult;
		} else {
			outResult.put(const_.S2(5989), userRandomValue);
		}
		
		try {
			r1Connection.close();
		} catch (SessionException e) {}

		return outResult;
	}
	
	

	/**
	 * 서버에 인증서 가져오기 2단계 요청을 수행하는 메서드
	 * @return 2단계 가져오기 수행 결과 값을 담고 있는 Hashtable 객체<br>
	 */
	public Hashtable<String, Object> import2() {
		Hashtable<String, Object> outResult = new Hashtable<String,Object>();
		byte[] requestMessage = null;

		try {
			requestMessage = buildImportRequest("R2", sessionKey, deviceId);
		} catch (KSICRProtocolException e2) {
			outResult.put(const_.S3(6006), const_.S3(6007));
			outResult.put(const_.S3(6008), KSUtil.getTranslator().TranslateICRPErrorMessage(const_.S3(6009)));
			return outResult;
		}
		
		try {
			r2Connection = new KeyExchangeSession(host, port);
		} catch (SessionException e) {
			outResult.put(const_.S3(6002), const_.S3(6003));
			outResult.put(const_.S3(6004), KSUtil.getTranslator().TranslateICRPErrorMessage(const_.S3(6005)));
			return outResult;
		}
		
		try {
			r2Connection.send(requestMessage);
		} catch (IOException e1) {
			outResult.put(const_.S2(5998), const_.S2(5999));
			outResult.put(const_.S3(6000), KSUtil.getTranslator().TranslateICRPErrorMessage( const_.S3(6001)));
			try {
				r2Connection.close();
			} catch (SessionException e) {
				e.printStackTrace();
			}
			
			return outResult;
		}
		
		outResult = readResponse(r2Connection);
		
		String resultCode = (String) outResult.get(const_.S2(5996));
		resultCode = resultCode.substring(0, 1);
		
		if(!resultCode.equals(const_.S2(5997))){
			try {
				r2Connection.close();
			} catch (SessionException e) {}

			return outResult;
		}
		
		
		try {
			r2Connection.close();
		} catch (SessionException e) {}

		return outResult;
	}
	
	/**
	 * 서버에서 다운받은 인증서와 키를 파일로 저장하는 메서드.
	 * @param userName 사용자 이름
	 * @param certValue 인증서 값
	 * @param keyValue 키 값
	 * @param context Android Context
	 * @return 인증서 저장 여부를 담고 있는 boolean 값
	 * @throws IOException 인증서 저장중 에러가 발생한 경우
	 */
	public boolean saveCertAndKey(String userName, byte[] certValue, byte[] keyValue, Context context) throws IOException {
		return KSCertificateManager.saveCertAndKey(userName, certValue, keyValue, context);
	}
	
	/**
	 * 서버에서 다운받은 인증서와 키를 파일로 저장하는 메서드.
	 * @param certValue 인증서 값
	 * @param keyValue 키 값
	 * @param context Android Context
	 * @return 인증서 저장 여부를 담고 있는 boolean 값
	 * @throws IOException 인증서 저장중 에러가 발생한 경우
	 */
	public boolean saveCertAndKey(byte[] certValue, byte[] keyValue, Context context) throws IOException {
		return KSCertificateManager.saveCertAndKey(certValue, keyValue, context);
	}
	/**
	 * 서버에서 다운받은 인증서와 키를 파일로 저장하는 메서드.
	 * @param certValue 인증서 값
	 * @param keyValue 키 값
	 * @param kmCertValue 암호화 인증서 값
	 * @param kmKeyValue 암호화 키 값
	 * @param context Android Context
	 * @return 인증서 저장 여부를 담고 있는 boolean 값
	 * @throws IOException 인증서 저장중 에러가 발생한 경우
	 */
	public boolean saveCertAndKey(byte[] certValue, byte[] keyValue, byte[] kmCertValue, byte[] kmKeyValue,
			Context context) throws IOException {
		KSX509Util tmpCert;
		try {
			tmpCert = new KSX509Util(certValue);
		} catch (KSException e) {
			e.printStackTrace();
			return false;
		}
		if(tmpCert.isSignCertOnly()){
			return KSCertificateManager.saveCertAndKey(certValue, keyValue, context);
		}
		return KSCertificateManager.saveCertAndKey_Sign_Km(certValue, keyValue, kmCertValue, kmKeyValue, context);
	}


	/**
	 * 프로토콜 모듈에 사용중인 자원을 해제하는 메서드.<br>
	 * 더 이상 프로토콜을 사용하지 않는 경우 반드시 호출해야 합니다.
	 */
	public void close() {
		try {
			if (r1Connection != null) {
				r1Connection.close();
			}
			if (r2Connection != null) {
				r2Connection.close();
			}
			if (exportConnection != null) {
				exportConnection.close();
			}
		} catch (SessionException e) {
		}
	}

	private Hashtable<String, Object> buildErrorResult(String errorCode) {
		Hashtable<String, Object> outResult = new Hashtable<String,Object>();
		
		outResult.put(const_.S2(5950), errorCode);
		outResult.put(const_.S2(5951), KSUtil.getTranslator().TranslateICRPErrorMessage(errorCode));
		
		return outResult;
	}
}
