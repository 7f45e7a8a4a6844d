/*
 * Keeps one TCP connection to a server on its own thread and moves packets between it and two
 * queues: callers add outgoing packets with SendPacket and poll complete incoming packets with
 * RecvPacket. The run loop connects first, then repeatedly sends everything queued, rebuilds
 * framed packets from whatever bytes are waiting, and pings when the link is idle. Start must be
 * called before any traffic flows. Suspend and Resume pause the loop through a shared monitor, and
 * Stop ends it. Connects, disconnects and numbered errors are reported back to the manager.
 */
package raltavio.datamanager;

import android.os.Build;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import kr.co.evladex.isa.App;

import rentebex.etc.Util;

public class MTSSocketManager implements Runnable
{
	/**
	 * Shared by every instance. Connect multiplies it by 1000 because Socket.connect takes
	 * milliseconds.
	 */
	private static int					g_nConnectTimeoutSec	= 10;

	private MTSDataManager				m_pManager;
	private Thread						m_pThread;
	private Socket						m_Socket;
	private InputStream					m_is;
	private OutputStream				m_os;
	private MTSPacketQueue				m_SendQueue;
	private MTSPacketQueue				m_RecvQueue;
	/**
	 * Volatile because Stop and OnError set it while the run thread polls it.
	 */
	private volatile boolean			m_bIsThreadStoped;
	/**
	 * Time of the last received data or resume. The idle ping and the ping timeout are measured
	 * from it.
	 */
	private long						m_nRecvTime;
	private boolean						m_bSendPing;
	private Object						m_objSync;
	private volatile boolean			m_bSuspended;
	private String						m_strServerAddress;
	private int							m_nServerPort;
	/**
	 * Set by Resume. When true, an error raised while suspended is dropped instead of reported.
	 */
	private boolean						m_bClearError;
	
	private final static int			GW_HDR_SIZE			= 12;

	public MTSSocketManager(MTSDataManager pManager, String strServerAddress,
			int nServerPort)
	{
		m_pManager = pManager;
		m_strServerAddress = new String(strServerAddress);
		m_nServerPort = nServerPort;
		m_pThread = null;
		m_Socket = null;
		m_SendQueue = new MTSPacketQueue();
		m_RecvQueue = new MTSPacketQueue();
		m_bIsThreadStoped = false;
		m_nRecvTime = 0;
		m_bSendPing = false;
		m_objSync = new Object();
		m_bSuspended = false;
		m_bClearError = false;
	}
	
	/**
	 * Clamps the value into 1..60, so 0 becomes 1 and 90 becomes 60.
	 */
	public static void SetConnectionTimeout(int nSec)
	{
		if (nSec < 1)
			nSec = 1;
		else if (nSec > 60)
			nSec = 60;
		
		g_nConnectTimeoutSec = nSec;
		
		return;
	}
	
	/**
	 * OnDisconnect is called whenever a socket existed, even if closing it throws.
	 */
	private int Close()
	{
		if (m_Socket != null)
		{
			try
			{
				if (m_os != null)
				{
					m_os.close();
					m_os = null;
				}
				if (m_is != null)
				{
					m_is.close();
					m_is = null;
				}
	            m_Socket.close();
	            m_Socket = null;
			}
			catch (IOException e)
			{
				
			}
			
			m_pManager.OnDisconnect(this);
		}

		return 0;
	}
	
	/**
	 * Returns 0 when connected, -1 on timeout, unknown host or other I/O failure, and -2 when no
	 * network interface appears usable. The interface check is skipped in the emulator, and WiMAX
	 * is only checked when SDK_INT is above 7.
	 */
	private int Connect(String strServerAddress, int nServerPort)
	{
		if (Util.isInEmulator() == false)
		{
			if (Util.isUseWifi(App.getInstance().getMainStartActivityContext()) == false && Util.isUse3G(App.getInstance().getMainStartActivityContext()) == false && Util.isUseBlueTooth(App.getInstance().getMainStartActivityContext()) == false)
			{
				if (Build.VERSION.SDK_INT > 7)
				{
					if (Util.isUseWimax(App.getInstance().getMainStartActivityContext()) == false)
						return -2;
				}
				else
					return -2;
			}
		}
		
		m_Socket = new Socket();
		
		InetSocketAddress SockAddr = new InetSocketAddress(strServerAddress,
				nServerPort);

		try
		{
			m_Socket.connect(SockAddr, g_nConnectTimeoutSec * 1000);
			m_is = m_Socket.getInputStream();
			m_os = m_Socket.getOutputStream();
		}
		catch (SocketTimeoutException e)
		{
			return -1;
		}
		catch (UnknownHostException e)
		{
			return -1;
		}
		catch (IOException e)
		{
			return -1;
		}

		return 0;
	}

	/**
	 * Only the first error is handled, because the stop flag is set before anything else. That
	 * flag also ends the run loop. If the loop is suspended, this call blocks until Resume and
	 * then reports nothing when Resume passed true.
	 */
	private void OnError(int nErrCode)
	{
		if (m_bIsThreadStoped == false)
		{
			m_bIsThreadStoped = true;
			
			if (m_bSuspended == true)
			{
				SuspendedWait();
				if (m_bClearError == true)
					return;
			}
			
			m_pManager.OnSockError(nErrCode, this);
		}
	}

	public byte[] RecvPacket()
	{
		if (m_RecvQueue.IsEmpty() == true)
			return null;

		return m_RecvQueue.GetData();
	}
	
	/**
	 * The flags are set before notifyAll so that waiters in SuspendedWait see the loop is no
	 * longer suspended and leave it.
	 */
	public void Resume(boolean bClearError)
	{
		m_bClearError = bClearError;
		m_bSuspended = false;

		synchronized (m_objSync)
		{
			try
			{
				m_objSync.notifyAll();
			}
			catch (IllegalMonitorStateException ex)
			{
				
			}
		}
	}

	private int Send(byte[] bData, int nLen)
	{
		try
		{
			m_os.write(bData, 0, nLen);
			m_os.flush();
		}
		catch (IOException e)
		{
			return -1;
		}

		return 0;
	}

	/**
	 * A null packet is ignored and returns 0.
	 */
	public int SendPacket(byte[] bData)
	{
		if (bData == null)
			return 0;

		return m_SendQueue.PutData(bData);
	}

	/**
	 * Each call starts a new thread running run.
	 */
	public void Start()
	{
		m_bSuspended = false;
		m_bClearError = false;
		
		m_pThread = new Thread(this);
		m_pThread.start();
	}
	
	/**
	 * Resume(true) wakes a thread parked in SuspendedWait and discards any pending error. Only a
	 * waiting stop polls isAlive every 5 ms and then clears the thread and manager references.
	 */
	public void Stop(boolean bWait)
	{
		m_bIsThreadStoped = true;

		Resume(true);
	
		if (m_pThread != null)
		{
			if (bWait == false)
				return;
			
			while (m_pThread.isAlive() == true)
			{
				try
				{
					Thread.sleep(5);
				}
				catch (InterruptedException ex)
				{
					
				}
			}
			
			m_pThread = null;
			m_pManager = null;
		}
	}
	
	/**
	 * The while loop re-checks the flag so that spurious wakeups do not end the wait.
	 */
	private void SuspendedWait()
	{
		synchronized (m_objSync)
		{
			while (m_bSuspended)
			{
				try
				{
					m_objSync.wait();
				}
				catch (InterruptedException ex)
				{
					
				}
				catch (IllegalMonitorStateException ex)
				{
					
				}
			}
		}
	}
	
	/**
	 * No notify is needed; the run loop notices the flag at its next check.
	 */
	public void Suspend()
	{
		m_bClearError = false;
		m_bSuspended = true;
	}

	@Override
	public void run()
	{
		byte bReceived = 0;
		byte bSent = 0;
		byte bAvailableError = 0;
		int nConnectRet = -1;
		
		nConnectRet = Connect(m_strServerAddress, m_nServerPort);
		if (nConnectRet == -1)
		{
			// connection failed
			OnError(1200);
			return;
		}
		else if (nConnectRet == -2)
		{
			// no usable network interface
			OnError(1201);
			return;
		}
		
		// Only reached after a successful connect. The early error returns above skip Close, so
		// OnDisconnect is not sent for them.
		m_pManager.OnConnect(this);
		m_nRecvTime = System.currentTimeMillis();
		m_bSendPing = false;

		// This reassembly state lives across outer iterations, so a packet split over several
		// reads continues where it stopped. nHdrExtractLen counts the bytes held so far, and
		// nPacketBufLen is 12 until the header is parsed, then header plus body.
		byte[] bHdrBuf = new byte[GW_HDR_SIZE];
		byte[] bPacketBuf = null;
		int nPacketBufLen = GW_HDR_SIZE;
		int nHdrExtractLen = 0;
		boolean bHdrExtracted = false;
		long nNow = 0;
		
		for (;;)
		{
			if (m_bIsThreadStoped == true)
				break;
			if (m_bSuspended == true)
			{
				SuspendedWait();
				m_nRecvTime = System.currentTimeMillis();
				continue;
			}

			bSent = 0;
			// Drains the send queue and stops at the first failed write.
			while (m_bIsThreadStoped == false && m_bSuspended == false)
			{
				if (m_SendQueue.IsEmpty() == true)
					break;

				byte[] bSendData = m_SendQueue.GetData();
				if (bSendData == null)
					break;

				bSent = 1;
				if (Send(bSendData, bSendData.length) != 0)
				{
					// connection lost
					OnError(1100);
					break;
				}
			}
	
			bReceived = 0;
			while (m_bIsThreadStoped == false && m_bSuspended == false)
			{
				try
				{
					bAvailableError = 0;
					// Reading only when bytes are available keeps the loop from blocking on read.
					if (m_is.available() <= 0)
						break;
				}
				catch (IOException ex)
				{
					bAvailableError = 1;
					OnError(1100);
				}

				if (bAvailableError == 1)
					break;
				
				// Asks for only the rest of the current stage, so bytes of the next packet stay in
				// the stream.
				int nWantRead = (nPacketBufLen - nHdrExtractLen);
				byte[] bBuf = bHdrBuf;
				
				if (bHdrExtracted == true)
					bBuf = bPacketBuf;
				
				try
				{
					nWantRead = m_is.read(bBuf, nHdrExtractLen, nWantRead);
				}
				catch (IOException ex)
				{
					bAvailableError = 1;
					OnError(1100);
				}
				
				// After an error the stop flag is already set, so the loop condition ends the
				// loop.
				if (bAvailableError == 1 || nWantRead <= 0)
				{
					continue;
				}

				nHdrExtractLen += nWantRead;
				if (nHdrExtractLen >= nPacketBufLen)
				{
					if (bHdrExtracted == false)
					{
						// header bytes 7..11 hold the body length as decimal text
						String strPacketLen = new String(bBuf, 7, 5);
						int nBodyLen;
						try
						{
							nBodyLen = Integer.parseInt(strPacketLen);
						}
						catch (NumberFormatException ex)
						{
							nBodyLen = -1;
						}
						if (nBodyLen < 0)
						{
							// malformed header
							OnError(1100);
							break;
						}
						nPacketBufLen = nBodyLen;
						nPacketBufLen += GW_HDR_SIZE;
						// Allocates one extra zero byte after the packet, and that byte is queued
						// too. A body length of 20 gives nPacketBufLen 32 and a 33-byte array.
						bPacketBuf = new byte[nPacketBufLen + 1];
						bPacketBuf[nPacketBufLen] = 0;
						System.arraycopy(bHdrBuf, 0, bPacketBuf, 0, GW_HDR_SIZE);
						bHdrExtracted = true;
					}

					// Checked again because a body length of 0 completes the packet with the
					// header alone.
					if (nHdrExtractLen >= nPacketBufLen)
					{
						m_RecvQueue.PutData(bPacketBuf);
						
						bHdrExtracted = false;
						nHdrExtractLen = 0;
						bPacketBuf = null;
						nPacketBufLen = GW_HDR_SIZE;
					}
				}

				bReceived = 1;
			}

			if (m_bIsThreadStoped == true)
				break;
			if (m_bSuspended == true)
				continue;
			
			// When idle, one ping goes out 20 s after the last receive, and error 6000 follows if
			// nothing arrives by 30 s. The 50 ms sleep avoids spinning.
			if (bSent == 0 && bReceived == 0)
			{
				nNow = System.currentTimeMillis();
				if (nNow >= m_nRecvTime + 20000)
				{
					if (m_bSendPing == false)
					{
						m_pManager.SendPing();
						m_bSendPing = true;
					}
					else if (nNow >= m_nRecvTime + 30000)
					{
						// ping timeout
						OnError(6000);
					}
				}

				if (m_bIsThreadStoped == true)
					break;
				if (m_bSuspended == true)
					continue;
				
				try
				{
					Thread.sleep(50);
				}
				catch (InterruptedException ex)
				{
					
				}
			}
			else if (bReceived != 0)
			{
				// Any received data restarts the timer and allows a new ping.
				m_nRecvTime = System.currentTimeMillis();
				m_bSendPing = false;
			}
		}

		Close();
	}

}
