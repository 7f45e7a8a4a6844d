package raltavio.datacontroller;

import android.text.TextUtils;

import java.util.ArrayList;

import raltavio.data.Array;
import raltavio.data.GridData;
import raltavio.ttsnet.TTSNetDataController;
import raltavio.ttsnet.TTSPacketReceiver;

import unnamed.StringDecryptor;

public class NormalDataController extends TTSNetDataController
{

	private String			m_packetData;
	private String			m_sepChar	= StringDecryptor.decryptBytesI(-1415226341, new byte[] { 19 }, 34167943, -2095887332, -746774271);

	private GridData		m_gridData	= null;

	private String[]		m_seqDataArray	= null;
	private Array<Integer>	m_seqFids		= null;
	private Array<Integer>	seqFids			= null;
	private int				m_seqIndexs[];
	private String[]		seqData;

	private String			m_gridParam;
	private String			m_seqParam;

	public NormalDataController(TTSPacketReceiver receiver, int tr, int linkType)
	{
		super(receiver, tr, linkType);
	}

	public NormalDataController(TTSPacketReceiver receiver, String ss)
	{
		super(receiver, ss);
	}

	private void Query(String seq, String grid, String row, String rowSeq)
	{
		if (m_gridData == null)
		{
			m_gridData = new GridData();
		}

		String sendData = new String();
		if (seq != null)
		{
			sendData = sendData + seq;
			m_seqParam = seq;
		}

		if (grid != null)
		{
			if (sendData.length() > 0)
			{
				sendData = sendData + StringDecryptor.decryptBytes(new byte[] { -6 }, 1397859593, -1039109308);
			}

			sendData = sendData + grid;
		}

		if (row != null)
		{
			if (sendData.length() > 0)
			{
				sendData = sendData + StringDecryptor.decryptBytes(new byte[] { -6 }, 1397859593, -1039109308);
			}
			// 그리드 컬럼 수 전문 key 개수 설정
			String tStr[] = row.split(StringDecryptor.decryptBytes(new byte[] { -6 }, 1397859593, -1039109308));
			sendData = sendData + tStr.length + StringDecryptor.decryptBytes(new byte[] { -6 }, 1397859593, -1039109308);

			for (int i = 0; i < tStr.length; i++)
			{
				if (i == 0)
				{
					sendData = sendData + tStr[i];
				}
				else
				{
					sendData = sendData + '\u000b' + tStr[i];
				}
			}

			m_gridParam = row;
		}
		else if (rowSeq == null)
		{
			sendData += StringDecryptor.decryptBytesD(new byte[] { -80, -68 }, -1760911338, 363895158, -50900382);
		}

		// 그리드 Key 설정
		if (rowSeq != null)
		{
			if (sendData.length() > 0)
			{
				sendData = sendData + StringDecryptor.decryptBytes(new byte[] { -6 }, 1397859593, -1039109308);
			}
			String tStr[] = rowSeq.split(StringDecryptor.decryptBytes(new byte[] { -6 }, 1397859593, -1039109308));

			for (int i = 0; i < tStr.length; i++)
			{
				if (i == 0)
				{
					sendData = sendData + tStr[i];
				}
				else
				{
					sendData = sendData + StringDecryptor.decryptBytes(new byte[] { -6 }, 1397859593, -1039109308) + tStr[i];
				}
			}
			m_gridParam = rowSeq;
		}
		SendRequestNormal(m_ioName, sendData);
	}

	private void clearSeq()
	{
		if (this.m_seqFids != null)
		{
			m_seqFids.clear();
		}

		if (this.seqFids != null)
		{
			seqFids.clear();
		}
	}

	private void makeSeqData()
	{
		if (m_seqFids == null) return;

		if (seqFids == null)
		{
			setSeqFids(m_seqFids, m_seqFids.size());
		}
		else
		{
			setSeqFids(seqFids, seqFids.size());
		}

		m_seqIndexs = new int[seqFids.size()];
		int i = 0;
		for (Integer value : seqFids)
		{
			if (value > 0)
			{
				m_seqIndexs[i] = m_seqFids.indexOf(value);
				i++;
			}
		}

		seqData = new String[seqFids.size()];

		i = 0;
		for (int index : m_seqIndexs)
		{
			// A requested field that the packet does not hold has no value.
			seqData[i] = index < 0 ? null : m_seqDataArray[index];
			i++;
		}
	}

	private void parseGridPacket(String storageData[], int count)
	{
		if (m_gridData == null)
		{
			m_gridData = new GridData();
		}

		m_gridData.setData(storageData, count);
	}

	private int parseSeqPacket(String storageData[], int count)
	{
		int i = 2;
		int j = 0;
		for (; i < count; i += 2)
		{
			String fid = storageData[i];
			String value = storageData[i + 1];

			if (fid.equals(StringDecryptor.decryptBytesB(1757541813, new byte[] { -95 }, 1600001664))
					|| fid.equals(StringDecryptor.decryptBytesD(new byte[] { 14, 95 }, -988181703, -847684407, 1620861453))
					|| fid.equals(StringDecryptor.decryptBytesJ(1659351038, 274686396, new byte[] {}, -1409426283, 890538717)))
			{
				break;
			}

			// 조회변수에 대한 필드 정보, 조회 내용
			m_seqFids.add(Integer.valueOf(fid));
			m_seqDataArray[j] = value;
			j++;
		}

		return i - 2;
	}

	private void parseTrPacket(String grid[], int count)
	{
		// 조회 변수 항목 개수
		int seqCount = 0;
		for (int i = 2; i < count; i += 2)
		{
			if (grid[i].equals(StringDecryptor.decryptBytesB(1757541813, new byte[] { -95 }, 1600001664))) break;
			seqCount++;
		}

		for (int i = 2; i < count; i += 2)
		{
			if (grid[i].equals(StringDecryptor.decryptBytesB(1757541813, new byte[] { -95 }, 1600001664)))
			{
				parseGridPacket(grid, count);
				m_gridData.makeGridData();
				return;
			}
			else if (seqCount > 0)
			{
				m_seqFids = new Array<Integer>();
				m_seqDataArray = new String[seqCount];

				i = parseSeqPacket(grid, count);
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

		if (tr == 84)
		{
			if (packetData == null) return;
			m_packetData = (String) packetData;
			if (m_packetData != null)
			{
				String gridData[] = TextUtils.split(m_packetData, m_sepChar);
				String token = gridData[0];
				String tokenName = gridData[1];
				if (token.equals(StringDecryptor.decryptBytesC(1858494605, -876806381, new byte[] {})))
				{
					if (tokenName.equals(m_ioName))
					{
						parseTrPacket(gridData, gridData.length);

						// 조회변수 데이터를 정렬된 순서에 따라 변환
						makeSeqData();

						super.OnReceivePacket(tr, packetData);
					}
				}
			}
		}
	}

	public void QueryAll(String seq, String Row, String RowSeq)
	{
		Query(seq, Row, RowSeq, null);
	}

	public void QueryGrid(String grid, String RowSeq)
	{
		Query(null, grid, RowSeq, null);
	}

	public void QueryGridSeq(String grid, String RowTemp)
	{
		Query(null, grid, null, RowTemp);
	}

	public void QueryGridSeqNext(int akey)
	{
		if (m_gridData == null || m_gridData.getbEndOfGrid())
			return;
		m_gridData.m_akey = 2;
		Query(m_seqParam, m_gridData.makeGridHeader(akey), null, m_gridParam);
	}

	public void QueryNext(int akey)
	{
		if (m_gridData == null || m_gridData.getbEndOfGrid())
			return;
		m_gridData.m_akey = 2;
		Query(m_seqParam, m_gridData.makeGridHeader(akey), m_gridParam, null);
	}

	public void QueryRTStop()
	{
		SendRtimeCls();
	}

	public void QuerySeq(String seq)
	{
		Query(seq, null, null, null);
	}

	public void clearAll()
	{
		if (this.m_gridData != null)
		{
			this.m_gridData.clearTableData();
		}
		clearSeq();
	}

	public String getGridData(int row, int column)
	{
		if (m_gridData.size() <= row)
		{
			return StringDecryptor.decryptBytesJ(1659351038, 274686396, new byte[] {}, -1409426283, 890538717);
		}

		int fidIndex = 0;
		fidIndex = m_gridData.m_inputFids.indexOf(column);

		return m_gridData.get(row)[fidIndex];
	}

	public GridData getGridData()
	{
		return m_gridData;
	}

	public String getSepChar()
	{
		return m_sepChar;
	}

	public String getSeqData(int index)
	{
		int fidIndex = 0;
		fidIndex = m_seqFids.indexOf(index);

		return fidIndex < 0 ? null : m_seqDataArray[fidIndex];
	}

	public String[] getSeqDataArray()
	{
		return m_seqDataArray;
	}

	public void setGridFids(int[] fids, int length)
	{
		if (m_gridData == null)
		{
			m_gridData = new GridData();
		}
		m_gridData.setGridFids(fids, length);
	}

	public void setSepChar(String sepChar)
	{
		this.m_sepChar = sepChar;
	}

	public void setSeqFids(ArrayList<Integer> fids, int length)
	{
		seqFids = new Array<Integer>();
		for (Integer value : fids)
		{
			seqFids.add(value);
		}
	}

	public void setSeqFids(int[] fids, int length)
	{
		seqFids = new Array<Integer>();
		for (int value : fids)
		{
			seqFids.add(value);
		}
	}

}
