/*
 * Keeps lists of target objects grouped by key string and pushes each realtime packet to them. It
 * copies the packet's group code, key and values into this adapter. It then reflectively invokes a
 * one-argument method on the targets under the default key plus those under the packet's key,
 * passing this adapter. Targets read values back through StringForFID or edit them with
 * changeData. The m_stateADT flag gates dispatch: it starts false, turns true once a control is
 * registered, and is cleared while ChangeDkey or RemoveControl rewrites the map.
 */
package raltavio.datacontroller;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

import kr.co.evladex.isa.App;

import raltavio.datamanager.MTSRealtimePacket;
import raltavio.datamanager.MTSService;

import unnamed.StringDecryptor;

public class RealtimeAdapter
{

	/**
	 * Notified after each successful reflective call to a target.
	 */
	public interface $OnRealtimeAdapterListener
	{
		public void onChangePacket(RealtimeAdapter realtimeAdapter);
	}

	/**
	 * ChangeDKeyToSelected moves targets onto this key, and packets carrying it reach those
	 * targets.
	 */
	public final static String SELECTED_DKEY = StringDecryptor.decryptBytesF(-1261152818, -154417135, new byte[] {}, -451195417); 

	protected $OnRealtimeAdapterListener listener;
	private boolean m_stateADT = false;
	/**
	 * Targets stored under the default key, the one used for a null key, receive every dispatched
	 * packet.
	 */
	private HashMap<String, ArrayList<Object>> m_controlsMap = new HashMap<String, ArrayList<Object>>();
	private byte m_rtGIDC = 0;
	private String m_rtDKEY = null; // realtime dkey
	int m_rtCount = 0; // fid count
	private String[] m_rtValues = null; // values
	private MTSService mService = App.getInstance().getService();

	public void ChangeDKeyToSelected(String changeDKEY)
	{
		ChangeDkey(SELECTED_DKEY, changeDKEY);
	}

	public void ChangeDkey(String fromDKEY, String toDKEY)
	{
		// Dispatch is off while the map is rewritten and is switched back on afterwards, even when
		// fromDKEY had no entry.
		m_stateADT = false;
		if (fromDKEY == null)
			fromDKEY = StringDecryptor.decryptBytesC(-713773388, 867559160, new byte[] {});
		if (toDKEY == null)
			toDKEY = StringDecryptor.decryptBytesC(-713773388, 867559160, new byte[] {});

		// move the registered controls from the old key to the new key
		ArrayList<Object> random = new ArrayList<Object>();
		// The list itself is moved, not copied, and any list already under toDKEY is replaced.
		random = m_controlsMap.get(fromDKEY);
		m_controlsMap.remove(fromDKEY);
		m_controlsMap.put(toDKEY, random);

		m_stateADT = true;
	}

	public void OnReceiveRTPacket(MTSRealtimePacket rtData)
	{

		if (m_stateADT == false)
		{
			return;
		}

		// Captured before dispatch so StringForFID and changeData called by targets see this
		// packet. The clone keeps changeData edits away from the packet's own array.
		m_rtGIDC = rtData.GIDC;
		m_rtDKEY = new String(rtData.DKEY);
		m_rtCount = rtData.Count;
		m_rtValues = rtData.FIDVal.clone();

		ArrayList<Object> tempArray = new ArrayList<Object>();
		// Default-key targets run first, then those under the packet's key.
		if (m_controlsMap.get(StringDecryptor.decryptBytesC(-713773388, 867559160, new byte[] {})) != null)
		{
			tempArray.addAll(m_controlsMap.get(StringDecryptor.decryptBytesC(-713773388, 867559160, new byte[] {})));
		}
		if (m_rtDKEY.compareTo(SELECTED_DKEY) == 0)
		{
			if (m_controlsMap.get(SELECTED_DKEY) != null)
			{
				tempArray.addAll(m_controlsMap.get(SELECTED_DKEY));
			}
		}
		else if (m_controlsMap.get(m_rtDKEY) != null)
		{
			tempArray.addAll(m_controlsMap.get(m_rtDKEY));
		}

		if (tempArray != null)
		{
			for (Object target : tempArray)
			{
				try
				{
					// getMethod finds only public methods taking exactly a RealtimeAdapter. A
					// target without one throws here, gets its stack trace printed and is skipped
					// while the loop goes on.
					Method method = target.getClass().getMethod(StringDecryptor.decryptBytesD(new byte[] {}, 1914753118, 563627985, -1588952006), RealtimeAdapter.class);
					try
					{
						method.invoke(target, this);
						// Fires once per target invoked, so a packet reaching three targets calls
						// the listener three times.
						if( listener != null)
							listener.onChangePacket(this);
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Objects are appended to any list already held for the key, so registering an object twice
	 * makes it run twice per packet. A null key means the default key.
	 */
	public void RegisterControl(String rtDKEY, Object... objects)
	{
		if( rtDKEY == null && objects == null )
			return;
		
		if (rtDKEY == null)
			rtDKEY = StringDecryptor.decryptBytesC(-713773388, 867559160, new byte[] {});

		ArrayList<Object> tempArray = new ArrayList<Object>();
		if (m_controlsMap.get(rtDKEY) != null)
		{
			tempArray = m_controlsMap.get(rtDKEY);
		}

		for (Object controller : objects)
		{
			tempArray.add(controller);
		}

		m_controlsMap.put(rtDKEY, tempArray);

		m_stateADT = true;
	}

	public void RemoveControl(String rtDKEY, Object... objects)
	{
		if( rtDKEY == null && objects == null )
			return;
		m_stateADT = false;

		if (rtDKEY == null)
			rtDKEY = StringDecryptor.decryptBytesC(-713773388, 867559160, new byte[] {});

		ArrayList<Object> tempArray = new ArrayList<Object>();
		if (m_controlsMap.get(rtDKEY) != null)
			tempArray = m_controlsMap.get(rtDKEY);

		for (Object controller : objects)
		{
			// ArrayList.remove drops only the first element equal to the object; the key keeps its
			// entry even when emptied.
			tempArray.remove(controller);
		}

		m_controlsMap.remove(rtDKEY);

		m_controlsMap.put(rtDKEY, tempArray);

		m_stateADT = true;
	}

	// 사용자가 FID값 사용 시 현재 수신된 최신 값 받아 오기
	public String StringForFID(int fid)
	{
		// The index depends on the fid and on the group code of the last packet; a negative index
		// means that group carries no such fid.
		int fidIndex = mService.GetRtDataIndex(fid, m_rtGIDC);
		if (fidIndex >= 0)
			return m_rtValues[fidIndex];
		else
			return null;
	}

	public void changeData(int fid, String values)
	{
		int fidIndex = mService.GetRtDataIndex(fid, m_rtGIDC);
		// The edit lasts only until the next packet replaces m_rtValues; an unknown fid is
		// ignored.
		if (fidIndex >= 0) m_rtValues[fidIndex] = values;
	}

	public void setListener($OnRealtimeAdapterListener listener)
	{
		this.listener = listener;
	}

	public void testRtDataS()
	{
		// Dispatches to default-key targets with an empty value array without checking m_stateADT.
		// The listener is not called, and failures are swallowed silently.
		m_rtGIDC = 83;
		m_rtDKEY = StringDecryptor.decryptBytesC(-713773388, 867559160, new byte[] {});
		m_rtCount = 1; // fid count
		m_rtValues = new String[] {}; // values

		ArrayList<Object> tempArray = new ArrayList<Object>();

		tempArray = m_controlsMap.get(m_rtDKEY);
		if (tempArray != null)
		{
			for (Object target : tempArray)
			{
				try
				{
					Method method = target.getClass().getMethod(StringDecryptor.decryptBytesD(new byte[] {}, 1914753118, 563627985, -1588952006), RealtimeAdapter.class);
					try
					{
						method.invoke(target, this);
					}
					catch (Exception e)
					{

					}
				}
				catch (Exception e)
				{

				}
			}
		}
	}

}
