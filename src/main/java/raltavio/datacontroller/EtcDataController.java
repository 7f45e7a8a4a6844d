/*
 * Sends request strings under this controller's io name, either passed through or built by joining
 * values with a separator. On a tr 69 response, it keeps the received String array and forwards it
 * to the base controller.
 */
package raltavio.datacontroller;

import raltavio.ttsnet.TTSNetDataController;
import raltavio.ttsnet.TTSPacketReceiver;

import unnamed.StringDecryptor;

public class EtcDataController extends TTSNetDataController
{

	private String					m_packetData[];

	/**
	 * Placed between joined values in Query(Object...); nothing goes before the first value.
	 */
	private String					m_sepChar		= StringDecryptor.decryptBytesF(1365313159, -207879311, new byte[] { 26 }, -1549943106);

	public EtcDataController(TTSPacketReceiver receiver, int tr, int linkType)
	{
		super(receiver, tr, linkType);
	}

	public EtcDataController(TTSPacketReceiver receiver, String ss)
	{
		super(receiver, ss);
	}

	@Override
	public void OnReceivePacket(int tr, Object packetData)
	{
		// Stored before the message check, so getPacketData also reflects packets that
		// OnMessagePacket consumes.
		m_packetData = (String[]) packetData;
		if (OnMessagePacket(tr, packetData))
		{
			return;
		}
		if (tr == 69)
		{
			if (packetData == null) return;
			super.OnReceivePacket(tr, m_packetData);
		}
	}

	public void Query(String val)
	{
		SendRequestEtc(m_ioName, val);
	}

	public void Query(Object... headers)
	{
		String sendString = StringDecryptor.decryptBytesC(-1530264852, 1895190702, new byte[] {});
		// Example: Query("A", 3, "B") sends A, separator, 3, separator, B, using string
		// concatenation for each value.
		for (int i = 0; i < headers.length; i++)
		{
			if (i == 0)
			{
				sendString = sendString + headers[i];
			}
			else
			{
				sendString = sendString + m_sepChar + headers[i];
			}
		}
		SendRequestEtc(m_ioName, sendString);
	}

	public void clearAll()
	{
		// After this, getPacketData returns null until the next packet arrives.
		m_packetData = null;
	}

	public String[] getPacketData()
	{
		return m_packetData;
	}

}
