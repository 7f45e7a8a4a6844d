/*
 * Builds timestamped diagnostic entries about network state and connection setup time, and appends
 * them to a file under external storage that can later be read back whole or deleted.
 * addNetworkLog gathers the fields into one StringBuffer through setStringBufferInfo and
 * setNetworkStatus, then hands it to SaveLogFile. All file access uses the path in m_strFilePath.
 */
package rentebex.etc;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.telephony.TelephonyManager;

import com.stealien.const_;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Calendar;

import kr.co.evladex.isa.App;

public class LogFile
{
	String m_strFilePath = Environment.getExternalStorageDirectory().getAbsolutePath();


    /**
     * Appends the title, a separator, the named system property and a terminator; an unset
     * property appears as the text "null".
     */
    private void getProperty( String title, String key, StringBuffer out)
	{
		out.append(title );
		out.append(const_.S4(11498));
		out.append(System.getProperty(key));
		out.append(const_.S4(11499));
	}

	void SaveLogFile(StringBuffer sb) 
	{
		try
		{
			File f = new File(m_strFilePath+"");
			// Opens in append mode so each call adds to earlier entries; any exception is printed
			// and not rethrown.
			FileWriter writer = new FileWriter(f, true);
			writer.write(sb.toString());
			writer.close();
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
		}
		catch (IllegalArgumentException e) 
		{
			e.printStackTrace();
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		
	}

	public void addNetworkLog(String stTime)
	{
		StringBuffer sb = new StringBuffer();
		Calendar cal = Calendar.getInstance();
		// Calendar.MONTH counts from zero, so January is written as 1.
		int mon = cal.get(Calendar.MONTH)+1;
		int day = cal.get(Calendar.DAY_OF_MONTH);
		int hour = cal.get(Calendar.HOUR_OF_DAY);
		int min = cal.get(Calendar.MINUTE);
		int sec = cal.get(Calendar.SECOND);
		int msec = cal.get(Calendar.MILLISECOND);
		setStringBufferInfo( mon+const_.S4(11500)+day,sb );
		setStringBufferInfo(hour+const_.S4(11501)+min+const_.S4(11502)+sec+const_.S4(11503)+msec,sb);
		setStringBufferInfo(stTime+"",sb);
		setNetworkStatus(sb);
		// Adds element index 5 of the service's logon info as a field with its own line
		// terminator.
		setStringBufferInfoNewLine(App.getInstance().getService().GetLogonInfo()[5],sb);

		String strURL = "";
		Long nTime = (long) 0;
		Long nLoop = (long) 0;
		try
		{
			// The elapsed milliseconds cover only URL parsing and openConnection setup;
			// openConnection does not itself connect, so no network round trip is timed.
			nTime = System.currentTimeMillis();
			URL url = new URL(strURL);
			URLConnection conn = url.openConnection();
			conn.setReadTimeout(3000);
			conn.setDoOutput(true);

			nLoop = System.currentTimeMillis() - nTime;
			setStringBufferInfo(" "+nLoop,sb);

		} catch (MalformedURLException e)
		{
			nLoop = System.currentTimeMillis() - nTime;
			// Both failure paths record the exception text and the elapsed time, using different
			// separator constants.
			setStringBufferInfo(e.toString()+const_.S4(11505)+nLoop,sb);
			e.printStackTrace();
		} catch (Exception e)
		{
			nLoop = System.currentTimeMillis() - nTime;
			setStringBufferInfo(e.toString()+const_.S4(11504)+nLoop,sb);
			e.printStackTrace();
		}

		TelephonyManager mTelephonyMgr = (TelephonyManager)App.getInstance().getSystemService(const_.S4(11506));
		if( null != mTelephonyMgr )
		{
			mTelephonyMgr.getLine1Number();
		}

		SaveLogFile(sb);
	}

	public void deleteLogFile()
	{
		File f;
		try 
		{
			f = new File(m_strFilePath);
			
			// Any failure, including a missing file, is silently ignored.
			f.delete();
		} 
		catch(Exception e) 
		{
		}
	}

	public String getLogFileString() 
	{
		File f;
		FileInputStream fis = null;
	
		try
		{
			f = new File(m_strFilePath);
			fis = new FileInputStream( f );			// 파일 => 버퍼
			int size = 0;
			
			// available() sizes a single read of the whole file, and the bytes are decoded with
			// the platform default charset; an empty file or any error yields null.
			size = fis.available();
			if( size != 0 )
			{
				byte buffer[] = new byte[size];
				fis.read( buffer );					
	
				String strResult = new String( buffer );
				
				return strResult;
			}
		}
		catch(IOException e) 
		{
			e.printStackTrace();
		}
		catch(IllegalArgumentException e) 
		{
			e.printStackTrace();
		}
		catch(Exception e) 
		{
			e.printStackTrace();
		}

		return null;
	}

	void setNetworkStatus(StringBuffer sb)
	{
		ConnectivityManager m_ConMan = (ConnectivityManager) App.getInstance().getSystemService(const_.S4(11507));
		// A device without a mobile (or wifi) radio has no NetworkInfo for it.
		NetworkInfo mobile = m_ConMan.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		NetworkInfo wifi = m_ConMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		// A null NetworkInfo counts as not connected, and mobile is reported in preference to wifi
		// when both are up.
		boolean bMobileConnected = mobile != null && mobile.isConnectedOrConnecting();
		boolean bWifiConnected = wifi != null && wifi.isConnectedOrConnecting();

		String strNetwork = "";
		if( bMobileConnected )
		{
			strNetwork = const_.S4(11508)+ mobile.getState();
		}
		else if( bWifiConnected )
		{
			strNetwork = const_.S4(11509)+ wifi.getState();
		}
		else
		{
			strNetwork = const_.S4(11510);
		}
		setStringBufferInfo(strNetwork, sb);
	}
	void setStringBufferInfo(String strInfo, StringBuffer sb)
	{
		// Wraps each value in prefix and suffix constants and then appends a separator;
		// setStringBufferInfoNewLine has the same shape with its own constants.
		sb.append(const_.S4(11511)+strInfo+const_.S4(11512));
		sb.append(const_.S4(11513));
	}
	void setStringBufferInfoNewLine(String strInfo, StringBuffer sb)
	{
		sb.append(const_.S4(11514)+strInfo+const_.S4(11515));
		sb.append(const_.S4(11516));
	}
}
