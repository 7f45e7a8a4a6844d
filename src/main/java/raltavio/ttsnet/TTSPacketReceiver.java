package raltavio.ttsnet;

/**
 * 패킷 수신 처리를 위한 콜백 인터페이스.
 */
public interface TTSPacketReceiver
{
	/**
	 * 패킷 수신 시 호출됨.
	 */
	int OnReceivePacket(int nChannel, Object pSocket, Object pPacket);
}
