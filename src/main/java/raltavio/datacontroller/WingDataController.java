/*
 * Sends paged requests and parses tr 87 responses whose first element matches this controller's io
 * name. Query resets the results and sends a first request with the keys joined by a separator.
 * QueryNext resends the stored body with the continuation flag and next key from the last
 * response. Each response has eight header elements, followed by body byte arrays: the seq fields,
 * a row-count element and then rows of output values. Parsed rows accumulate in one table until
 * the next Query.
 */
package raltavio.datacontroller;

import java.io.UnsupportedEncodingException;

import kr.co.evladex.isa.App;

import rentebex.etc.Util;

import raltavio.data.TableData;
import raltavio.ttsnet.TTSNetDataController;
import raltavio.ttsnet.TTSPacketReceiver;

import unnamed.StringDecryptor;

public class WingDataController extends TTSNetDataController
{

	public static final String		WING_FIRST_REQUEST			= StringDecryptor.decryptBytesC(-1773657915, -883735781, new byte[] { 113 });
	public static final String		WING_NON_NEXTREQUEST		= StringDecryptor.decryptBytesF(63851107, 1000669060, new byte[] {}, 645094843);
	public static final String		WING_NEXTREQUEST			= StringDecryptor.decryptBytesF(1057466155, -1221699547, new byte[] {}, -44761163);

	/**
	 * Elements before this index are header fields: io name, continuation flag, next key, error
	 * flag, error code, message, seq count and output-column count.
	 */
	private static final int		BODY_START					= 8;

	private Object[]				m_packetData;

	/**
	 * QueryNext sends this back, and isNextDate compares it.
	 */
	String							m_revContGubun;																							//수신 연속구분
	private String					m_contGubn;
	private String					m_errorCheck;
	private int						m_errorCode;
	private String					m_errorMessage;
	private String					m_nextData;
	private String					m_bodyData;																								//bodyData
	private String					m_seqData[];
	private int						m_seqCnt				= 0;
	private int						m_outCnt				= 0;
	private int						m_gridCnt				= 0;

	private TableData				m_gridData;

	private String					m_sepChar				= StringDecryptor.decryptBytesL(1102819145, 1960400384, -838657810, 1183245292, new byte[] {});
	boolean							m_bSkipSvcCompare		= false;

	public WingDataController(TTSPacketReceiver receiver, int tr, int linkType)
	{
		super(receiver, tr, linkType);
	}

	public WingDataController(TTSPacketReceiver receiver, String ss)
	{
		super(receiver, ss);
	}

	private String byteSubString(byte[] src, int start, int end)
	{
		try
		{
			// Decodes bytes from start up to end in a named charset, and returns null when the
			// runtime lacks that charset.
			return new String(src, start, (end - start), StringDecryptor.decryptBytesL(1131259731, 1874664794, -1485031294, 193504737, new byte[] {}));
		}
		catch (UnsupportedEncodingException e)
		{
			return null;
		}
	}

	private String makeSendString(String contGubn, String nextData, String bodyData)
	{
		// Returns null unless both the next key and the body are non-empty. The format takes the
		// continuation flag, separator, next key and body, in that order.
		if (nextData != null && nextData.length() > 0 && bodyData != null && bodyData.length() > 0) {return String.format(StringDecryptor.decryptBytesF(1198838591, -907577831, new byte[] {}, -710164911),
				contGubn, m_sepChar, nextData, bodyData);}

		return null;
	}

	private void parserPacket(Object[] packet)
	{
		m_revContGubun = (String) packet[1];
		m_nextData = (String) packet[2];
		// An empty flag field falls back to the value errorExist reports as an error; otherwise
		// only the first character is kept.
		m_errorCheck = ((String) packet[3]).length() > 0 ? ((String) packet[3]).substring(0, 1) : StringDecryptor.decryptBytesE(514909457, new byte[] { -112 }, 605906668, 1428074541);

		// A code starting with this prefix counts as zero without being parsed.
		if (((String) packet[4]).startsWith(StringDecryptor.decryptBytesB(-1689366155, new byte[] { 11 }, 1614999579)))
		{
			m_errorCode = 0;
		}
		else
		{
			m_errorCode = Util.parseInteger((String) packet[4]);
		}

		m_errorMessage = (String) packet[5];
		String ioName = (String) packet[0];
		// Counts and bodies are parsed only when the flag equals WING_NON_NEXTREQUEST's value;
		// otherwise earlier seq data and rows stay as they were.
		if (m_errorCheck.equals(StringDecryptor.decryptBytesF(63851107, 1000669060, new byte[] {}, 645094843)))
		{
			m_seqCnt = Util.parseInteger((String) packet[6]);
			m_outCnt = Util.parseInteger((String) packet[7]);

			// Clamping keeps the index arithmetic below inside the packet: seqCnt goes to
			// 0..bodyCnt, and outCnt is at least zero.
			int bodyCnt = Math.max(packet.length - BODY_START, 0);
			if (m_seqCnt < 0) m_seqCnt = 0;
			if (m_seqCnt > bodyCnt) m_seqCnt = bodyCnt;
			if (m_outCnt < 0) m_outCnt = 0;
			
			if( m_outCnt != 0 )
			{
				// With output columns present, the last counted seq element holds the row count
				// and is left out of seqData; an empty element means zero rows.
				m_seqCnt--;
				if( m_seqCnt < 0 )
				{
					m_seqCnt = 0;
					m_gridCnt = 0;
				}
				else if( ((byte[]) packet[m_seqCnt + BODY_START]).length == 0 )
                    m_gridCnt = 0;
				else
					m_gridCnt = Util.parseInteger(byteSubString((byte[]) packet[m_seqCnt + BODY_START], 0, ((byte[]) packet[m_seqCnt + BODY_START]).length));

				// Example: a packet of 15 elements gives bodyCnt 7. A seq count of 3 becomes 2,
				// and rowCnt = (7 - 2 - 1) / 2 = 2, so a reported count of 5 is capped to 2.
				int rowCnt = Math.max(bodyCnt - m_seqCnt - 1, 0) / m_outCnt;
				if (m_gridCnt < 0) m_gridCnt = 0;
				if (m_gridCnt > rowCnt) m_gridCnt = rowCnt;
			}
			
			m_seqData = new String[m_seqCnt];
			for (int i = 0; i < m_seqCnt; i++) 
				m_seqData[i] = byteSubString((byte[]) packet[i + BODY_START], 0, ((byte[]) packet[i + BODY_START]).length);

			for (int j = 0; j < m_gridCnt; j++)
			{
				String saveData[] = new String[m_outCnt];
				for (int i = 0; i < m_outCnt; i++)
				{
					// Row j, column i sits at BODY_START + seqCnt + 1 + j*outCnt + i; with seqCnt
					// 2 and outCnt 2, row 1 column 0 is index 13.
					saveData[i] = byteSubString((byte[]) packet[j * m_outCnt + BODY_START + m_seqCnt + 1 + i], 0, ((byte[]) packet[j * m_outCnt + BODY_START + m_seqCnt + 1 + i]).length);
				}
				// Appends to the table made in Query, so each QueryNext response adds to the rows
				// already held.
				m_gridData.add(saveData);
			}
		}
	}

	@Override
	public void OnReceivePacket(int tr, Object packetData)
	{
		if (OnMessagePacket(tr, packetData))
		{
			return;
		}

		if (tr == 87)
		{
			if (packetData == null) return;
			m_packetData = (Object[]) packetData;
			if (m_packetData != null)
			{
				// Packets for other io names are not parsed, but they still trigger the
				// IoNameDelete call below.
				if (m_packetData[0].equals(m_ioName))
				{
					parserPacket(m_packetData);

					// drop the stored encrypted password on these error codes
					if( m_errorCode == 400126
					 || m_errorCode == 400367
					 || m_errorCode == 500001
					 || m_errorCode == 500002
					 || m_errorCode == 500003
					 || m_errorCode == 500004
					 || m_errorCode == 500008
					 || m_errorCode == 500009
					 || m_errorCode == 500010
					 || m_errorCode == 501551
					 || m_errorCode == 507558
					 || m_errorCode == 508377
					 || m_errorCode == 508642
					 || m_errorCode == 850181
					 || m_errorCode == 850182
					 || m_errorCode == 850187
					 || m_errorCode == 850188)
					{
						App.getInstance().getAccountManager().clearEncPwd();
					}
						
					// Forwarded only after parsing, so the getters already reflect this response.
					super.OnReceivePacket(tr, packetData);
				}
			}
			
			// Runs for every non-message tr 87 packet with data, undoing the addWingIOName done by
			// Query or QueryNext.
			App.getInstance().getMainStartActivityContext().IoNameDelete(m_ioName);
		}
	}

	public void Query(String... queryKey)
	{
		// Earlier pages are discarded. Each key is prefixed by the separator, so keys A and B give
		// base, separator, A, separator, B.
		m_seqData = new String[0];
		m_gridData = new TableData();

		m_contGubn = WING_FIRST_REQUEST;
		m_nextData = Util.FillSpaceWithValue(StringDecryptor.decryptBytesG(577691282, 1672618919, 388218556, new byte[] {}), 60);
		m_bodyData = StringDecryptor.decryptBytesG(577691282, 1672618919, 388218556, new byte[] {});

		for (String key : queryKey)
		{
			m_bodyData = m_bodyData + m_sepChar + key;
		}
		String sendString = makeSendString(m_contGubn, m_nextData, m_bodyData);
		SendRequestWings(m_ioName, sendString);
		App.getInstance().getMainStartActivityContext().addWingIOName(m_ioName);
	}

	public void QueryNext() // 연속조회 실행
	{
		// This only sets what getContGubn reports; the string sent uses the flag received with the
		// last response.
		m_contGubn = WING_NEXTREQUEST;
		String sendString = makeSendString(m_revContGubun, m_nextData, m_bodyData);
		// The send string is built either way, but nothing is sent when the last flag equals
		// WING_NON_NEXTREQUEST's value.
		if (!m_revContGubun.equals(StringDecryptor.decryptBytesF(63851107, 1000669060, new byte[] {}, 645094843)))
		{
			SendRequestWings(m_ioName, sendString);
			App.getInstance().getMainStartActivityContext().addWingIOName(m_ioName);
		}
	}

	public boolean errorExist()
	{
		// True only for the value used as the empty-flag fallback in parserPacket; every other
		// flag yields false.
		if (m_errorCheck.equals(StringDecryptor.decryptBytesE(514909457, new byte[] { -112 }, 605906668, 1428074541)))
		{
			return true;
		}
		else
		{
			if (m_errorCheck.equals(StringDecryptor.decryptBytesF(63851107, 1000669060, new byte[] {}, 645094843))) return false;
			return false;
		}
	}

	public String getContGubn()
	{
		return m_contGubn;
	}

	public int getErrorCode()
	{
		return m_errorCode;
	}

	public String getErrorMessage()
	{
		return m_errorMessage;
	}

	public TableData getGridData()
	{
		return m_gridData;
	}

	public String[] getSeqData()
	{
		return m_seqData;
	}

	public boolean isNextDate()
	{
		// True only when the last received flag equals WING_NEXTREQUEST's value.
		if (m_revContGubun.equals(StringDecryptor.decryptBytesF(1057466155, -1221699547, new byte[] {}, -44761163)))
		{
			return true;
		}
		return false;
	}

}
