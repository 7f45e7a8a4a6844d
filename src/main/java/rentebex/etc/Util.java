package rentebex.etc;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.StrictMode;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.stealien.const_;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import kr.co.evladex.isa.App;
import kr.co.evladex.isa.R;
import kr.co.evladex.isa.rentebex.navigation.AUTO_MenuTable;

import rentebex.manager.ConversionPixelToDpi;

import raltavio.data.DataFormatter;

public class Util {

	public static final String R_P = "" + Environment.getExternalStorageDirectory();
	public static final String R_P_N = Environment.getExternalStorageDirectory().getAbsolutePath();


	public final static String R_P_1 = "/system/bin/su";
	public final static String R_P_2 = "/system/xbin/su";
	public final static String R_P_3 = "/system/app/SuperUser.apk";
	public final static String R_P_4 = "/data/data/com.noshufou.android.su";

	public final static int SYSTEM_STANDARD_WIDTH = 480;
	public final static int SYSTEM_STANDARD_HEIGHT = 800;

	public static final int TYPE_RESOLUTION_HIGH = 1; //기기의 해상도가 기준보다 높은경우
	public static final int TYPE_RESOLUTION_LOW = 2; //기기의 해상도가 기준보다 낮은경우
	public static final int TYPE_RESOLUTION_STANDARD = 0; //기준과 같은 해상도인 경우 


	public static final int UTIL_ARROW_UP = R.drawable.c_upper_arrow;
	public static final int UTIL_ARROW_UPBONG = R.drawable.c_arrow_top;
	public static final int UTIL_ARROW_UP_LIGHT = R.drawable.c_upper_arrow_light;
	public static final int UTIL_ARROW_UPBONG_LIGHT = R.drawable.c_arrow_top_light;
	public static final int UTIL_ARROW_DOWN = R.drawable.c_lower_arrow;
	public static final int UTIL_ARROW_DOWNBONG = R.drawable.c_arrow_bottom;
	public static final int UTIL_ARROW_DOWN_LIGHT = R.drawable.c_lower_arrow_light;
	public static final int UTIL_ARROW_DOWNBONG_LIGHT = R.drawable.c_arrow_bottom_light;


	public static String [] RFP = { 	R_P + const_.S4(11523)						
			, R_P + const_.S4(11524)						
			, R_P + const_.S4(11525)			
			, R_P + const_.S4(11526)			
	};                               	
	public static String [] RFADD = { 	R_P_N + const_.S4(11527)						
			, R_P_N + const_.S4(11528)						
			, R_P_N + const_.S4(11529)						
			, R_P_N + const_.S4(11530)						
	};


	public static boolean isRFlag = false; 


	public static void FileCopyW(File file, String folderPath, String filename)
	{
		File destFolder = new File(folderPath);
		if (!destFolder.exists())
		{
			// 복사 대상이 되는 폴더가 없는 경우 폴더 생성
			destFolder.mkdirs();
		}

		FileInputStream fis = null;
		FileOutputStream fos = null;

		try
		{
			// 원본파일을 읽을 준비를 한다.
			fis = new FileInputStream(file);
			// 복사할 파일을 처리할 준비를 한다.
			fos = new FileOutputStream(folderPath + File.separator 
					+ filename);

			byte[] buffer = new byte[4096];
			int len = -1;

			// 원본파일을 읽어들여서 복사처리를 한다.
			while ((len = fis.read(buffer)) != -1)
			{
				fos.write(buffer, 0, len);
			}
		} catch (Exception ex)
		{
			ex.printStackTrace();
		} finally
		{
			// 파일복사가 정상적으로 끝나든 중간에 오류가 있든 사용했던 파일리소스 해제
			try
			{
				if (fis != null)
				{
					fis.close();
				}
				if (fos != null)
				{
					fos.close();
				}
			} catch (IOException e)
			{
				e.printStackTrace();             
			}
		}
	}

	// 공백 채우기 
	public static String FillPrefixSpaceWithValue(String data1, int nByteSize) 

	{
		String strReturn = "";
		int nDataSize = data1.length(); 

		if ( nDataSize >= nByteSize)
		{
			return data1;
		}

		for ( int nIndex = nDataSize;  nIndex<nByteSize ; nIndex++)
		{
			strReturn = strReturn + const_.S4(11531);
		}        

		strReturn = strReturn + data1;

		return strReturn;
	}

	// 공백 채우기 
	public static String FillSpaceWithValue(String data1, int nByteSize) 
	{
		String szPrev = data1;
		int nLen = 0;
		int nCount = 0;
		char ch;

		for ( int i = 0; i < data1.length(); i++)
		{
			if ( i < (nByteSize / 2) )
			{
				ch = data1.charAt(i);
				int iKCode = Character.getType(ch);
				if ( iKCode == 5 )
				{
					nCount++;
				}
			}
		}

		if ( nCount > 0 )
		{
			for ( nLen=szPrev.length(); nLen < (nByteSize - nCount); nLen++)
			{
				data1 += const_.S4(11532);
			}            
		}
		else
		{
			for ( nLen=szPrev.length(); nLen < nByteSize; nLen++)
			{
				data1 += const_.S4(11533);
			}
		}

		return data1;
	}

	// 한글 바이트 크기만큼  공백 채우기 
	public static String FillSpaceWithValueHangul(String data1, int nByteSize)
	{
		String szPrev = data1;

		byte[] bptr;
		try {
            bptr = szPrev.getBytes("EUC-KR");
            int nLen = bptr.length;

            for (; nLen<nByteSize; nLen++) {
                szPrev +=" ";
            }

        } catch (UnsupportedEncodingException e) {
            // 인코딩 오류 시 원래 문자열을 그대로 리턴
        }

        return szPrev;	
    }

    // 밑줄 채우기 
    public static String FillUnderbarWithValue(String data1, int nByteSize)
    {
        String szPrev = data1;

        for (int nLen=szPrev.length(); nLen<nByteSize; nLen++) {
            data1 += const_.S4(11534);
        }

        return data1;
    }

    // Zero 채우기 
    public static String FillZeroWithValue(String data1, int nByteSize)
    {
        String szPrev = data1;

        for (int nLen=szPrev.length(); nLen<nByteSize; nLen++) {
            data1 = const_.S4(11535) + data1;
        }

        return data1;
    }

	public static void FolderCopy(File file, File destination)
	{
		// 파일들을 읽어들인다.
		File[] files = file.listFiles();

		if ( files == null ) return;

		// 복사 대상인 폴더가 없는 경우 폴더를 생성해준다.
		if (!destination.exists())
		{
			// 복사 대상이 되는 폴더가 없는 경우 폴더 생성
			destination.mkdirs();
		}

		// 하위 파일/디렉토리 목록을 읽어들인다.
		for (File fileNow : files)
		{
			// 복사 대상 폴더를 만든다.
			File subDestFile = new File(destination.getAbsolutePath() 
					+ File.separator + fileNow.getName());

			// 파일인 경우 파일 복사 처리
			if (!fileNow.isDirectory())
			{
				// 파일을 복사
				FileInputStream fis = null;
				FileOutputStream fos = null;

				try
				{
					// 원본파일을 읽을 준비를 한다.
					fis = new FileInputStream(fileNow);
					// 복사할 파일을 처리할 준비를 한다.
					fos = new FileOutputStream(subDestFile);

					byte[] buffer = new byte[4096];
					int len = -1;

					// 원본파일을 읽어들여서 복사처리를 한다.
					while ((len = fis.read(buffer)) != -1)
					{
						fos.write(buffer, 0, len);
					}
				} catch (Exception ex)
				{
					ex.printStackTrace();
				} finally
				{
					// 파일복사가 정상적으로 끝나든 중간에 오류가 있든 사용했던 파일리소스 해제
					try
					{
						if (fis != null)
						{
							fis.close();
						}
						if (fos != null)
						{
							fos.close();
						}
					} 
					catch (IOException e)
					{					
						e.printStackTrace();             
					}
				} 
			}
			else
			{
				// 디렉토리인 경우, 재귀호출을 이용해서 복사 처리.
				subDestFile.mkdirs();
				Util.FolderCopy(fileNow, subDestFile);
			}
		}//for
	}
	public static void FolderCopyW(String original, String projection)
	{
		File file = new File(original);
		File destination = new File(projection);
		FolderCopy(file, destination);
	}		
    // 현재 Time 가져 오기
    public static String GetCurrentTime()
    {
        Date d;

        long curTime = System.currentTimeMillis();
        SimpleDateFormat formatter = new SimpleDateFormat(const_.S4(11536));

        d = new Date(curTime);

        return formatter.format(d);
    }
    // Bitmap -> JPEG ByteArray
    public static byte[] GetJpegByte(Bitmap image)
    {
        ByteArrayOutputStream bStream = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, bStream);

        byte[] byteArray = bStream.toByteArray();

        return byteArray;
    }
    // 폰번호 가져 오기
    public static String GetPhoneNum()
    {
        TelephonyManager telManager = (TelephonyManager)App.getInstance().getMainStartActivityContext().getSystemService(const_.S4(11537));
        String num = telManager.getLine1Number();
        return num;
    }
    // 토스트 메시지 (debug 메시지는 표시하지 않는다)
    public static void Toast(Context context, String message, boolean debug)
    {
        boolean show = false;
        if ( true == debug )
        {
        	boolean release = App.RELEASE;
        }
        else
        {
        	show = true;
        }

        if ( show && message != null )
        {
        	Toast.makeText(context, message.toString(),Toast.LENGTH_LONG).show();    		
        }   	
    }
    // 특정 바이트수의 문자열 가져오기 
    public static String byteSubString(byte[] bytes, int start, int end) 
    {
        try 
        {
        	return new String(bytes, start, end - start, "KSC5601");
        } 
        catch (UnsupportedEncodingException e) 
        {
            return null;
        }
    }
    
    
    // Permission
	public static boolean checkAndRequestPermission(Activity activity, int permissionReq, String... permissions) {
		boolean isAbleToOperation = true;
		String[] requirePermissions = getRequiredPermissions(activity, permissions);

		if (requirePermissions.length > 0 && !activity.isDestroyed()) {
			ActivityCompat.requestPermissions(activity, requirePermissions, permissionReq);
			isAbleToOperation = false;
		}
		return isAbleToOperation;
	}
	
	// App 설치 확인 
    public static void checkAppInstalledAndStart(Context context, String appId)
	{
	    String uriString = const_.S4(11538) + appId;
	    Intent intent = new Intent(const_.S4(11539), Uri.parse(uriString));

	    if (Util.isPackageInstalledEnables(context, appId))
        {	        
	        // 지정된 App은 실행할 Activity를 직접 지정한다.
	        if(appId.equals(const_.S4(11540)))
	        {	      
	            Intent mIntent = new Intent(const_.S4(11541));              
	            ComponentName mComponent = new ComponentName(appId, const_.S4(11542));
	            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);	        
	            mIntent.addCategory(const_.S4(11543));	           
	            mIntent.setComponent(mComponent);  
	            intent = mIntent;
	        }
	        // 기타 App
	        else
	        {
	            intent = context.getPackageManager().getLaunchIntentForPackage(appId);
	            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);            
	            intent.addCategory(const_.S4(11544));
	        }
	    }
	    context.startActivity(intent);
	}
    public static boolean checkRFiles(File... files){
		boolean result = false;
		for (File file: files) {
			if (file != null && file.exists() && file.isFile()) {
				result = true;
				break;
			}
		}

		return result;
	}

    // asset에 나뉘어 저장된 파일(name.1, name.2, ...)을 내부 저장소의 한 파일로 합친다.
    public static boolean copyToLocal(Context context, String assetName, String fileName)
    {
        FileOutputStream fos;
        try
        {
            fos = context.openFileOutput(fileName, Context.MODE_PRIVATE);
        }
        catch (FileNotFoundException e)
        {
            e.printStackTrace();
            fos = null;
        }

        int nIndex = 1;
        while (fos != null)
        {
            InputStream is = null;
            try
            {
                is = context.getAssets().open(assetName + "." + String.valueOf(nIndex));
            }
            catch (IOException e)
            {
                // 더 이상 나뉜 파일이 없음
            }

            if (is == null)
            {
                break;
            }

            byte[] buffer = new byte[1024];
            try
            {
                int len;
                while ((len = is.read(buffer)) > 0)
                {
                    fos.write(buffer, 0, len);
                }
                is.close();
                nIndex++;
            }
            catch (IOException e)
            {
                e.printStackTrace();
                return false;
            }
        }

        try
        {
            fos.close();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }

        return fos != null;
    }

    public static void copy_NPKI_PRIV(String path)
    {
        removeFolderW(path);
        FolderCopyW(const_.S4(11545), path + const_.S4(11546));
        FolderCopyW(const_.S4(11547), path + const_.S4(11548));
    }

    public static File[] createFiles(String[] paths)
    {
        File[] files = new File[paths.length];
        for (int i = 0; i < paths.length; i++)
        {
            files[i] = new File(paths[i]);
        }
        return files;
    }

    /**
     * arrow 코드(1~5)에 해당하는 화살표 이미지 리소스를 리턴한다. 그 외에는 0.
     */
    public static int getArrowImage(String arrow)
    {
        int nArrow;
        try
        {
            nArrow = Integer.parseInt(arrow);
        }
        catch (Exception e)
        {
            LogUtility.common_l(true, const_.S4(11549), const_.S4(11550) + arrow);
            return 0;
        }

        switch (nArrow)
        {
            case 1:
                return R.drawable.c_arrow_top;
            case 2:
                return R.drawable.c_upper_arrow;
            case 3:
                return 0;
            case 4:
                return R.drawable.c_arrow_bottom;
            case 5:
                return R.drawable.c_lower_arrow;
            default:
                return 0;
        }
    }

    /**
     * arrow 코드(1~5)에 해당하는 light 화살표 이미지 리소스를 리턴한다. 그 외에는 0.
     */
    public static int getArrowImageLight(String arrow)
    {
        int nArrow;
        try
        {
            nArrow = Integer.parseInt(arrow);
        }
        catch (Exception e)
        {
            LogUtility.common_l(true, const_.S4(11551), const_.S4(11552) + arrow);
            return 0;
        }

        switch (nArrow)
        {
            case 1:
                return R.drawable.c_arrow_top_light;
            case 2:
                return R.drawable.c_upper_arrow_light;
            case 3:
                return 0;
            case 4:
                return R.drawable.c_arrow_bottom_light;
            case 5:
                return R.drawable.c_lower_arrow_light;
            default:
                return 0;
        }
    }

    public static String[] getRequiredPermissions(Context context, String... permissions) {
        List<String> requiredPermissionList = new ArrayList<>();
        int size = 1;

        if (context != null) {
            for (String permission : permissions){
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED){
                    requiredPermissionList.add(permission);
                }
            }

            size = requiredPermissionList.size();
        }

        return requiredPermissionList.toArray(new String[size]);
    }

    // 설치되어 있고 사용 가능한 패키지인지 확인
    public static boolean isPackageInstalledEnables(Context context, String packageName)
    {
        PackageInfo packageInfo;
        try
        {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
        }
        catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
            return false;
        }
        return packageInfo.applicationInfo.enabled;
    }
    
 // wifi 접속 유무확인
    public static boolean isUseWifi(Context context)
    {
    	ConnectivityManager manager = (ConnectivityManager)context.getSystemService(const_.S4(11562));
    	
    	NetworkInfo currentNetworkInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
    	
    	boolean networkCheck = false; 
    	
    	if ( currentNetworkInfo != null )
    	{
	    	networkCheck = currentNetworkInfo.isAvailable() /*이 네트워크를 사용할 수 있는지 여부만 반환, 실제 연결은 하지 않습니다. 대개 사용자가 네트워크 사용에 대한 끈 상태에서는 false의 값을 반환합니다*/ 
	    						&& currentNetworkInfo.isConnected() /*실제로 연결되어 있는지를 반환합니다*/; 
    	}
    	return networkCheck;
    }
    
    // 3g 접속 유무확인
    public static boolean isUse3G(Context context)
    {
    	ConnectivityManager manager = (ConnectivityManager)context.getSystemService(const_.S4(11560));
    	
    	NetworkInfo currentNetworkInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
    	
    	boolean networkCheck = false; 
    	
    	if ( currentNetworkInfo != null )
    	{
	    	networkCheck = currentNetworkInfo.isAvailable() /*이 네트워크를 사용할 수 있는지 여부만 반환, 실제 연결은 하지 않습니다. 대개 사용자가 네트워크 사용에 대한 끈 상태에서는 false의 값을 반환합니다*/ 
	    						&& currentNetworkInfo.isConnected() /*실제로 연결되어 있는지를 반환합니다*/; 
	    	    									
    	}
    	return networkCheck;
    }
    
    // wimax 접속 유무확인
    public static boolean isUseWimax(Context context)
    {
    	ConnectivityManager manager = (ConnectivityManager)context.getSystemService(const_.S4(11563));
    	
    	NetworkInfo currentNetworkInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIMAX);
    	
    	boolean networkCheck = false; 
    	
    	if ( currentNetworkInfo != null )
    	{
	    	networkCheck = currentNetworkInfo.isAvailable() /*이 네트워크를 사용할 수 있는지 여부만 반환, 실제 연결은 하지 않습니다. 대개 사용자가 네트워크 사용에 대한 끈 상태에서는 false의 값을 반환합니다*/ 
	    						&& currentNetworkInfo.isConnected() /*실제로 연결되어 있는지를 반환합니다*/; 
    	}
    	return networkCheck;
    }
    
    
    // blue tooth 접속 유무확인
    public static boolean isUseBlueTooth(Context context)
    {
    	ConnectivityManager manager = (ConnectivityManager)context.getSystemService(const_.S4(11561));
    	
    	NetworkInfo currentNetworkInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_BLUETOOTH);
    	
    	boolean networkCheck = false; 
    	
    	if ( currentNetworkInfo != null )
    	{
	    	networkCheck = currentNetworkInfo.isAvailable() /*이 네트워크를 사용할 수 있는지 여부만 반환, 실제 연결은 하지 않습니다. 대개 사용자가 네트워크 사용에 대한 끈 상태에서는 false의 값을 반환합니다*/ 
	    						&& currentNetworkInfo.isConnected() /*실제로 연결되어 있는지를 반환합니다*/; 
	    									
    	}
    	return networkCheck;
    }
    
    

    /**
	 * Set the margins of View.
	 *
	 * @param left - pixel unit.
	 * @param top - pixel unit.
	 * @param right - pixel unit.
	 * @param bottom - pixel unit.
	 */
	public static void setViewMargin(View view, int left, int right, int top, int bottom)
	{
		ViewGroup.MarginLayoutParams params;
		if (view.getParent() instanceof FrameLayout)
		{
			FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
			params = layoutParams;
			layoutParams.leftMargin = ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(left);
			layoutParams.rightMargin = ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(right);
			layoutParams.topMargin = ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(top);
			layoutParams.bottomMargin = ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(bottom);
		}
		else if (view.getParent() instanceof RelativeLayout)
		{
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
			params = layoutParams;
			layoutParams.leftMargin = ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(left);
			layoutParams.rightMargin = ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(right);
			layoutParams.topMargin = ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(top);
			layoutParams.bottomMargin = ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(bottom);
		}
		else if (view.getParent() instanceof LinearLayout)
		{
			LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
			params = layoutParams;
			layoutParams.leftMargin = ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(left);
			layoutParams.rightMargin = ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(right);
			layoutParams.topMargin = ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(top);
			layoutParams.bottomMargin = ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(bottom);
		}
		else
		{
			return;
		}

		view.setLayoutParams(params);
	}

    /**
	 * Set the bottom margin of View.
	 *
	 * @param bottom - pixel unit.
	 */
	public static void setBottomMargin(View view, int bottom)
	{
		ViewGroup.MarginLayoutParams params;
		if (view.getParent() instanceof FrameLayout)
		{
			FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
			params = layoutParams;
			layoutParams.bottomMargin = ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(bottom);
		}
		else if (view.getParent() instanceof RelativeLayout)
		{
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
			params = layoutParams;
			layoutParams.bottomMargin = ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(bottom);
		}
		else if (view.getParent() instanceof LinearLayout)
		{
			LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
			params = layoutParams;
			layoutParams.bottomMargin = ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(bottom);
		}
		else
		{
			return;
		}

		view.setLayoutParams(params);
	}

    /**
	 * Set the right margin of View.
	 *
	 * @param right - pixel unit.
	 */
	public static void setRightMargin(View view, int right)
	{
		ViewGroup.MarginLayoutParams params;
		if (view.getParent() instanceof FrameLayout)
		{
			FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
			params = layoutParams;
			layoutParams.rightMargin = ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(right);
		}
		else if (view.getParent() instanceof RelativeLayout)
		{
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
			params = layoutParams;
			layoutParams.rightMargin = ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(right);
		}
		else if (view.getParent() instanceof LinearLayout)
		{
			LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
			params = layoutParams;
			layoutParams.rightMargin = ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(right);
		}
		else
		{
			return;
		}

		view.setLayoutParams(params);
	}

    /**
	 * Set the left margin of View.
	 *
	 * @param left - pixel unit.
	 */
	public static void setLeftMargin(View view, int left)
	{
		ViewGroup.MarginLayoutParams params;
		if (view.getParent() instanceof FrameLayout)
		{
			FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
			params = layoutParams;
			layoutParams.leftMargin = ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(left);
		}
		else if (view.getParent() instanceof RelativeLayout)
		{
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
			params = layoutParams;
			layoutParams.leftMargin = ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(left);
		}
		else if (view.getParent() instanceof LinearLayout)
		{
			LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
			params = layoutParams;
			layoutParams.leftMargin = ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(left);
		}
		else
		{
			return;
		}

		view.setLayoutParams(params);
	}

    /**
	 * Set the top margin of View.
	 *
	 * @param top - pixel unit.
	 */
	public static void setTopMargin(View view, int top)
	{
		ViewGroup.MarginLayoutParams params;
		if (view.getParent() instanceof FrameLayout)
		{
			FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
			params = layoutParams;
			layoutParams.topMargin = ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(top);
		}
		else if (view.getParent() instanceof RelativeLayout)
		{
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
			params = layoutParams;
			layoutParams.topMargin = ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(top);
		}
		else if (view.getParent() instanceof LinearLayout)
		{
			LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
			params = layoutParams;
			layoutParams.topMargin =  ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(top);
		}
		else 
		{
			return;
		}
		view.setLayoutParams(params);
	}
	
	/**
	 * Set the layout weight of LinearLayout.
	 * @param view
	 * @param weight
	 */
	public static void setViewWeight(View view, int weight)
	{
		if (view.getParent() instanceof LinearLayout)
		{
			LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
			layoutParams.weight = weight;
			view.setLayoutParams(layoutParams);
		}
	}
	
	/** Create a round background.
	 *
	 * @param r - corner radii.
	 * @param argb - color.
	 * @return the background drawable
	 */
	public static ShapeDrawable shapeBackgroundRect(float[] r, int argb)
	{
		ShapeDrawable sd = new ShapeDrawable(new RoundRectShape(r, null , null));
		sd.getPaint().setColor(argb);
		return sd;
	}
    
    /**
	 * Set the location and size of View.
	 *
	 * @param left - pixel unit.
	 * @param top - pixel unit.
	 * @param width - pixel unit, or a layout constant if not positive.
	 * @param height - pixel unit, or a layout constant if not positive.
	 */
	public static void setViewLocation(View view, int left, int top, int width, int height)
	{
		FrameLayout.LayoutParams param = (FrameLayout.LayoutParams) view.getLayoutParams();

		param.leftMargin = ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(left);
		param.topMargin = ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(top);
		
		if ( width > 0 )
		{
			param.width = ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(width);
		}
		else
		{
			param.width = width;
		}
		
		if ( height > 0 )
		{
			param.height = ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(height);			
		}
		else
		{
			param.height = height;			
		}

		view.setLayoutParams(param);
	}
	
	public static int getSystemWidth()
	{
		return ((WindowManager)App.getInstance().getMainStartActivityContext().getSystemService(const_.S4(11554))).getDefaultDisplay().getWidth();		
	}
	
	public static int getSystemHeight()
	{
		return ((WindowManager)App.getInstance().getMainStartActivityContext().getSystemService(const_.S4(11553))).getDefaultDisplay().getHeight();		
	}

	// 리소스 문자열 가져오기
	public static String getString(int resId)
	{
		return App.getInstance().getMainStartActivityContext().getString(resId);
	}
	
	/**
	 * 기기별 해상도에 대응하기 위해서 
	 * 기준이 되는 해상도보다 기기의 해상도가 더 높은지 , 낮은지 같은지 판단해서 
	 * 구간별로 필요한 행위를 하기 위함  
	 * 
	 * @return
	 * 1: 기기의 해상도가 기준보다 높은경우
	 * 2: 기기의 해상도가 기준보다 낮은경우
	 * 0: 기준과 같은 해상도인 경우 
	 */
	public static int getResolutionType()
	{
		int nRet = -1;
		
		final int nWidth = getSystemWidth();
		final int nHeight = getSystemHeight();
		
		if ( nWidth > Util.SYSTEM_STANDARD_WIDTH && nHeight > Util.SYSTEM_STANDARD_HEIGHT)
		{
			nRet = TYPE_RESOLUTION_HIGH;
		}	
		else if ( nWidth < Util.SYSTEM_STANDARD_WIDTH && nHeight < Util.SYSTEM_STANDARD_HEIGHT)
		{
			nRet = TYPE_RESOLUTION_LOW;
		}
		else
		{
			nRet = TYPE_RESOLUTION_STANDARD;
		}
		return nRet;
				
		
	}
	
	/*
	 * 에뮬레이터인지 판단 
	 */
	public static boolean isInEmulator()
	{
	    // 일반적인 폰으로 판단 할떄 
        boolean isEmulator = false;
        String buildModel = android.os.Build.PRODUCT.toString();  

        if (true == const_.S4(11558).equals(buildModel)) { 
        	isEmulator = true; 
        } else if (true == const_.S4(11559).equals(buildModel)) { 
           	isEmulator = false; 
        } else { 
        	isEmulator = false; 
        } 

        return isEmulator;
	}
	
	/**
	 * 문자열을 받아서 predicate에 의해 나눠진 String배열을 리턴한다.
	 * 예) getStringArrayBySep("1,2,3,4",',');
	 * @param str
	 * @param predicate
	 * @return
	 */
	public static String[] getStringArrayBySep(String str, char predicate){
		int index = 0;
		int sumOfSeparator = 0;
		String[] resultArr;

		int len = str.length();

		//1. 구분자 개수를 센다.
		for(int i=0;i<len;i++)
		{
			if(str.charAt(i) == predicate)
			{
				sumOfSeparator++;
			}
		}
		sumOfSeparator++;
		//2. 구분자 개수를 알았다면 String Array를 생성한다.
		resultArr = new String[sumOfSeparator];

		if(str.length() < 0)      //이 곳으로 오지 않음.
		{
			return null;
		}

		int nPreIndex = 0;   // 현재 항목의 시작 위치
		int offset = 0;      // 결과 배열의 위치
		for(index = 0;index<len;index++)
		{
			if(str.charAt(index) == predicate)
			{
				if(str.charAt(nPreIndex) == predicate) //구분자가 연속되면 빈문자("")를 넣어줌 
				{
					resultArr[offset ++] = "";
				}
				else
				{
					resultArr[offset ++] = str.substring(nPreIndex, index);
				}
				nPreIndex = index + 1;
			}
		}
		if(len > 0 && str.charAt(len-1)== predicate)
		{
			resultArr[offset] = "";
		}	
		else
		{
			resultArr[offset] = str.substring(nPreIndex);
		}
		return resultArr;

	}
	
	// URL에서 읽어들이는 내용이 Y인 경우 true, 그 외에는 false를 리턴
	public static boolean isCanURLLoad()
	{
		boolean rvalue = false;
		try
		{
            String url_testURLValue = "https://www.service.example/m/sysflag.txt";
            
            if (App.ET)
            {
            	url_testURLValue = "https://test.service.example/m/sysflag.txt";
            }
            
			// Http url connection 할때, block을 풀기 위해서 Strict mode policy가 필요하다.
			StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
			
			URL urlObj = new URL(url_testURLValue + "?" + System.currentTimeMillis());
			
			HttpURLConnection conn = (HttpURLConnection)urlObj.openConnection();
			conn.setConnectTimeout(15000);			
			
			BufferedReader bin = new BufferedReader(new InputStreamReader(conn.getInputStream()));
			StringBuffer sbuf = new StringBuffer();
			int data;
			
			while( (data=bin.read()) != -1 )
			{
				sbuf.append((char)data);
			}
			
			String str = "";
			if ( sbuf != null )
			{
				str = sbuf.toString().trim();
			}
			
			str = str.length() > 0 ? str.substring(0, 1) : str;
			
			rvalue = "Y".equals( str );
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return false;
		}
		
		return rvalue;
		
	}
	
	/*
	 * 템플릿 문자열을 키/값 쌍으로 분리하여 map으로 리턴한다.
	 */
	public static HashMap<String,String> parseKMTemplate(String template)
	{
		HashMap<String, String> map = new HashMap<String, String>();

		String[] eachKeyValues = template.split(const_.S4(11568));

		for(int i=0;i<eachKeyValues.length;i++)
		{
			final String[] keyValue = eachKeyValues[i].split(const_.S4(11569));

			if ( keyValue.length >= 2)
			{
				map.put(keyValue[0], keyValue[1]);                
			}          
		}
		return map;
	}

	/*
	 * 문자열을 Double로 치환한다. 숫자 형식이 아니면 0을 리턴한다.
	 */
	public static Double parseDouble(String number)
	{
		String checkZero = number.trim();
		if(checkZero.matches(const_.S4(11564)) && !checkZero.equals(""))
		{
			return Double.valueOf(number);
		}
		else
		{
			return 0.0;
		}
	}

	/*
	 * 문자열을 Float로 치환한다. 숫자 형식이 아니면 0을 리턴한다.
	 */
	public static Float parseFloat(String number)
	{
		String checkZero = number.trim();
		if(checkZero.matches(const_.S4(11565)) && !checkZero.equals(""))
		{
			return Float.valueOf(number);
		}
		else
		{
			return 0.0F;
		}
	}

	/*
	 * 문자열을 unsigned Integer로 치환해서 Integer값을 적용한다.
	 */
	public static Integer parseInteger(String number)
	{
		String checkZero = number.trim();
		if(checkZero.matches(const_.S4(11567)) && !checkZero.equals(""))
		{
			return Integer.valueOf(checkZero);
		}
		else
		{
			return 0;
		}		
	}

	/*
	 * signed Integer 문자열을 Integer로 치환한다. 형식이 맞지 않으면 0을 리턴한다.
	 */
	public static Integer parseSignedInteger(String number)
	{
		if(number != null && number.matches(const_.S4(11570)) && !number.equals(""))
		{
			return Integer.valueOf(number);
		}
		return 0;
	}
	
	/**
	 * signed Integer String 을 integer로 변환
	 */
	public static int parseIntSignedString(String str)
	{
        int retVal = 0;
        
		if(str != null) {
   		    if (str.length() > 0) {
   		      str = str.trim();
   		      str = str.replace(const_.S4(11566), "");

   		      if (str.startsWith("+"))
   		      {
				  str = DataFormatter.GetFormattedString(str, 32);
			  }

  		      retVal = Util.parseInteger(str);
   		    }
		}
		
		return retVal;
	}

	// 폴더와 하위 파일/폴더를 모두 삭제한다.
	public static void removeFolderW(String path)
	{
		File folder = new File(path);
		File[] files = folder.listFiles();

		if ( files == null ) return;

		for (File fileNow : files)
		{
			if (fileNow != null && fileNow.exists())
			{
				if (fileNow.isDirectory())
				{
					removeFolderW(fileNow.getPath());
				}
				else if (fileNow.exists())
				{
					fileNow.delete();
				}
			}
		}
		folder.delete();
	}
	
	/*
	 * 0으로 시작되는 문자열에서 0을 없애는 작업을 한다.
	 */
	public static String removePrefixZero(String number){

		if(number==null || number.length()==0)
		{
			return const_.S4(11572);
		}

		if (number.charAt(0)!='0' ){
			return number;
		}

		int i=0;
		for (; i<number.length();i++){
			if (number.charAt(i)!= '0'){
				return number.substring(i);
			}
		}

		return const_.S4(11571);
	}

    // UUID 생성
    public static String getUUID(){
        return UUID.randomUUID().toString();
    }

    // 합계표에서 사용하는 3 Level 메뉴가 존재하는경우 true 리턴
    public static boolean isExistLv3Menu(String menuID){
        String[] menuList = AUTO_MenuTable.MENU_LIST;

        for(String menu : menuList){
            if(menu == null) continue;

            if(menu.length() == 9 && menu.substring(menu.length() - 4).equals(menuID)){
                return true;
            }
        }

        return false;
    }


    public static boolean verifyPermissions(int[] grantResults) {
        if(grantResults.length < 1)
            return false;

        for(int result : grantResults){
            if(result != PackageManager.PERMISSION_GRANTED)
                return false;
        }

        return true;
    }

    /*
	 * 현재 날짜(시간)를 형식에 맞춰 문자열로 리턴한다.
	 */
    public static String getTodayDate()
    {
        Calendar calendar = new GregorianCalendar();

        return String.format(const_.S4(11555), calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH)+1,
                calendar.get(Calendar.DAY_OF_MONTH));
    }

    public static String getTodayDateTime()
    {
        Calendar calendar = new GregorianCalendar();

        return String.format(const_.S4(11556), calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH)+1,
                calendar.get(Calendar.DAY_OF_MONTH),
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE));
    }

    public static String getTodayDateTimeSec()
    {
        Calendar calendar = new GregorianCalendar();

        return String.format(const_.S4(11557), calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH)+1,
                calendar.get(Calendar.DAY_OF_MONTH),
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE),
                calendar.get(Calendar.SECOND));
    }

    public static long getTodayDateTimeInMillis()
    {
        Calendar calendar = new GregorianCalendar();
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), 0, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * <pre>
     * 256 bits 암호화 
     * ex) Util.strEncodeAES256("APP AES 256 암호화 키 값", "암호화할 문자열");
     * </pre>
     * @param aes256Key AES256 bits 암호화 키 값
     * @param str 암호화할 문자열
     * @return 결과 문자열
     */
    public static String strEncodeAES256(String aes256Key, String str) {
        String iv;
        SecretKeySpec keySpec;
        try {
            int ivSize = 16;
            byte[] iv1 = new byte[ivSize];
            iv1[0] = 0;
            iv1[1] = 0;
            iv1[2] = 0;
            iv1[3] = 0;
            iv1[4] = 0;
            iv1[5] = 0;
            iv1[6] = 0;
            iv1[7] = 0;
            iv1[8] = 0;
            iv1[9] = 0;
            iv1[10] = 0;
            iv1[11] = 0;
            iv1[12] = 0;
            iv1[13] = 0;
            iv1[14] = 0;
            iv1[15] = 0;
            IvParameterSpec ivParams = new IvParameterSpec(iv1);

            String key = aes256Key;
            keySpec = new SecretKeySpec(key.getBytes("UTF-8"), "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivParams);
            byte[] encrypted = cipher.doFinal(str.getBytes("UTF-8"));
            iv = Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            iv = "";
        }

        return iv;
    }

    public static String getBase64String(String value) {
        byte[] buf = null;
        byte[] encoded = null;
        String encodedStr = null;

        try {
            buf = value.getBytes("euc-kr");

            Class<?> encoder = Class.forName("org.apache.commons.codec.binary.Base64");
            Method encodeBase64 = encoder.getMethod("encodeBase64", byte[].class);
            encoded = (byte[]) encodeBase64.invoke(encoder, buf);
        } catch (Exception e) {
        }

        if (encoded != null) {
            try {
                encodedStr = new String(encoded, "euc-kr");
            } catch (UnsupportedEncodingException e) {
            }
        }

        return encodedStr;
    }

    public static String getEncryptAES(byte[] buf) {
        String retVal = "";
        String key = "REPLACE_WITH_32_BYTE_AES_KEY____";
        SecretKeySpec keySpec;
        try {
            int ivSize = 16;
            byte[] iv1 = new byte[ivSize];
            iv1[0] = 0;
            iv1[1] = 0;
            iv1[2] = 0;
            iv1[3] = 0;
            iv1[4] = 0;
            iv1[5] = 0;
            iv1[6] = 0;
            iv1[7] = 0;
            iv1[8] = 0;
            iv1[9] = 0;
            iv1[10] = 0;
            iv1[11] = 0;
            iv1[12] = 0;
            iv1[13] = 0;
            iv1[14] = 0;
            iv1[15] = 0;
            IvParameterSpec ivParams = new IvParameterSpec(iv1);

            keySpec = new SecretKeySpec(key.getBytes("UTF-8"), "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivParams);
            byte[] encrypted = cipher.doFinal(buf);
            retVal = Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return retVal;
    }

    public static String getDecryptAES(String strToDecrypt) {
        String retVal;
        String key = "REPLACE_WITH_32_BYTE_AES_KEY____";
        SecretKeySpec keySpec;
        try {
            int ivSize = 16;
            byte[] iv1 = new byte[ivSize];
            iv1[0] = 0;
            iv1[1] = 0;
            iv1[2] = 0;
            iv1[3] = 0;
            iv1[4] = 0;
            iv1[5] = 0;
            iv1[6] = 0;
            iv1[7] = 0;
            iv1[8] = 0;
            iv1[9] = 0;
            iv1[10] = 0;
            iv1[11] = 0;
            iv1[12] = 0;
            iv1[13] = 0;
            iv1[14] = 0;
            iv1[15] = 0;
            IvParameterSpec ivParams = new IvParameterSpec(iv1);

            keySpec = new SecretKeySpec(key.getBytes("UTF-8"), "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivParams);
            byte[] decrypted = Base64.decode(strToDecrypt, Base64.NO_WRAP);
            retVal = new String(cipher.doFinal(decrypted), "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            retVal = "";
        }

        return retVal;
    }

    public static String getEncryptAES(String key, String enStr) {
        String iv;
        SecretKeySpec keySpec;
        try {
            int ivSize = 16;
            byte[] iv1 = new byte[ivSize];
            iv1[0] = 0;
            iv1[1] = 0;
            iv1[2] = 0;
            iv1[3] = 0;
            iv1[4] = 0;
            iv1[5] = 0;
            iv1[6] = 0;
            iv1[7] = 0;
            iv1[8] = 0;
            iv1[9] = 0;
            iv1[10] = 0;
            iv1[11] = 0;
            iv1[12] = 0;
            iv1[13] = 0;
            iv1[14] = 0;
            iv1[15] = 0;
            IvParameterSpec ivParams = new IvParameterSpec(iv1);

            keySpec = new SecretKeySpec(key.getBytes("UTF-8"), "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivParams);
            byte[] encrypted = cipher.doFinal(enStr.getBytes("UTF-8"));
            String call = Base64.encodeToString(encrypted, Base64.NO_WRAP);
            iv = Base64.encodeToString(call.getBytes(), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            iv = "";
        }

        return iv;
    }
}
