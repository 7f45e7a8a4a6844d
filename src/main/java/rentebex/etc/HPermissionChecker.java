package rentebex.etc;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.stealien.const_;

import java.util.ArrayList;

import rentebex.storage.SharedPreference;

/**
 * Classifies the runtime-permission state of PermissionList and keeps a first-run flag in
 * SharedPreference.
 */
public class HPermissionChecker {
    public static final String[] PermissionList = {
            const_.S4(11470),
            const_.S4(11471),
            const_.S4(11472),
            const_.S4(11473),
};	
    public static final String CONF_SHARED_PERMISSION_CHECK  = "CONF_SHARED_PERMISSION_CHECK";
    
	private Activity m_context;
	
	public HPermissionChecker (Activity activity) {
		m_context = activity;
        globalData = new SharedPreference(const_.S4(11474));
	}
	
	private ArrayList<String> m_arrPermissionList;
	SharedPreference globalData;
	/**
	 * Result rule: the first permission coded 1 or 2 decides. Otherwise the result is 3 if any
	 * permission is 3, and 0 only if all are granted.
	 */
	public int checkPermission(){
		// 0 : 모두 허용됨
		// 1 : 첫 실행이고 아직 허용되지 않음
		// 2 : 거부된 적이 있어 설명 표시가 필요함
		// 3 : 첫 실행이 아니고 설명 표시 없이 거부됨
		// 4 : M 미만 버전의 첫 실행
		int[] resultPermission = new int[PermissionList.length];
		int nResultPermission = 0;
		
		m_arrPermissionList = new ArrayList<String>();
		// The flag defaults to true when it has never been stored.
		boolean bFirst = globalData.getSharedPreferenceBoolean(const_.S4(11475), true);
		
        // Below M, no permission is checked. The first call stores false and returns 4, and every
        // later call returns 0.
        if( Build.VERSION.SDK_INT < Build.VERSION_CODES.M ) {
        	if(bFirst){
                globalData.setSharedPreference(const_.S4(11476), false);
                globalData.commitSharedPreference();
                nResultPermission = 4;

        	}
            return nResultPermission;
        } else { // 버전 m 이상일 경우
			for(int nCount = 0; nCount < PermissionList.length; nCount++){
				
				if (ContextCompat.checkSelfPermission(m_context, PermissionList[nCount]) == PackageManager.PERMISSION_GRANTED) {
					resultPermission[nCount] = 0;
	        	} else {
	        		// 권한이 없는 경우
	        	
					if( ActivityCompat.shouldShowRequestPermissionRationale(m_context, PermissionList[nCount]) ){
						
						resultPermission[nCount] = 2;
						m_arrPermissionList.add(PermissionList[nCount]);
					}else {						
						if(bFirst){
							// 첫 실행.. 
							m_arrPermissionList.add(PermissionList[nCount]);
							resultPermission[nCount] = 1;
			            }else{
			            	resultPermission[nCount] = 3;
			            }					
					}
	        	}
			}
		}
		
		for(int i = 0; i < resultPermission.length; i++){
			if(resultPermission[i] == 1 || resultPermission[i] == 2){ 
				nResultPermission = resultPermission[i];
				break;
			}else{
				if(resultPermission[i] == 0){
					if(nResultPermission == 3){
						nResultPermission = 3;
					}else{
						nResultPermission = resultPermission[i];
					}
				}else{
					nResultPermission = resultPermission[i];
				}
			}
				
		}
        return nResultPermission;
	}
	
	/**
	 * Holds the permissions coded 1 or 2 by the last checkPermission call. It is null before the
	 * first call and empty below M.
	 */
	public ArrayList<String> getPermissionList(){
		return m_arrPermissionList;
	}
	
	public void savePermissionCheck(){
		globalData.setSharedPreference(const_.S4(11477), false);
    	globalData.commitSharedPreference();
	}
}
