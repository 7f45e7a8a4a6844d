/*
 * Shows a title-less permission notice whose content and OK action depend on a state code passed
 * in the launching Intent. setView draws the image, height, cancel visibility and OK text for the
 * current state. The OK handler then requests the permissions listed by the main activity, moves
 * from DENIEDCHECK to SETTING_EXIT and redraws, returns OK, or opens the app settings screen. The
 * result is one of the state constants, or after a permission request PackageManager's granted or
 * denied value. Cancel finishes and asks the main activity to exit, and back is ignored.
 */
package kr.co.evladex.isa.view.chogi;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.stealien.const_;

import java.util.ArrayList;

import kr.co.evladex.isa.App;
import kr.co.evladex.isa.R;

import rentebex.manager.ConversionPixelToDpi;

public class PermissionCheckView extends Activity {
	
	private Button Btn_OK, Btn_Cancel;
	private LinearLayout layoutMain;
	private ImageView imageView_Contents;
	
	/**
	 * These serve both as incoming states and as result codes. OK is 0, the same value as
	 * PackageManager.PERMISSION_GRANTED, so a result of 0 means success on both paths.
	 */
	public static final int PERMISSION_ACTIVITY_STATE_OK = 0;
	public static final int PERMISSION_ACTIVITY_STATE_FIRST = 1;
	public static final int PERMISSION_ACTIVITY_STATE_DENIED = 2;
	public static final int PERMISSION_ACTIVITY_STATE_DENIEDCHECK = 3;
	public static final int PERMISSION_ACTIVITY_STATE_ONLYPOPUP = 4;
	public static final int PERMISSION_ACTIVITY_STATE_SETTING_EXIT = 5;
	public static final int PERMISSION_ACTIVITY_STATE_APPSETTING = 6;
	
	int m_nPermissionState = 0;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.a_popup_permission);

        // The extra defaults to 0 (OK), and in that case setView finishes the activity immediately
        // with result 0.
        m_nPermissionState = getIntent().getIntExtra(const_.S4(11277), 0);
        
        layoutMain = (LinearLayout)findViewById(R.id.popup_permission_layout);
        imageView_Contents = (ImageView)findViewById(R.id.popup_permission_contents);
        
        // 확인
        Btn_OK = (Button)findViewById(R.id.popup_permission_ok);
        Btn_OK.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// FIRST and DENIED hide the notice before asking, so only the system permission
				// dialog is visible.
				if(m_nPermissionState == PERMISSION_ACTIVITY_STATE_FIRST || m_nPermissionState == PERMISSION_ACTIVITY_STATE_DENIED) {
					layoutMain.setVisibility(View.INVISIBLE);
					showPermissionCheck(App.getInstance().getMainStartActivityContext().getPermissionList());
				}
				else if(m_nPermissionState == PERMISSION_ACTIVITY_STATE_DENIEDCHECK) {
					// Two taps are needed from DENIEDCHECK. The first switches to the settings
					// guidance and redraws; the second opens settings.
					m_nPermissionState = PERMISSION_ACTIVITY_STATE_SETTING_EXIT;
					setView();
				}
				else if(m_nPermissionState == PERMISSION_ACTIVITY_STATE_ONLYPOPUP) {
					PermissionCheckView.this.setResult(PERMISSION_ACTIVITY_STATE_OK);
					PermissionCheckView.this.finish();
				}
				else if(m_nPermissionState == PERMISSION_ACTIVITY_STATE_SETTING_EXIT) {
					Intent it = new Intent(const_.S4(11273)).setData(Uri.parse(const_.S4(11274) + PermissionCheckView.this.getApplicationContext().getPackageName()));
					startActivity(it);
					PermissionCheckView.this.setResult(PERMISSION_ACTIVITY_STATE_APPSETTING);
					PermissionCheckView.this.finish();
				}
			}
		});
        Btn_OK.setTextSize(ConversionPixelToDpi.conversionToFontAtRate(15));
        
        // 취소 - 종료
        Btn_Cancel = (Button)findViewById(R.id.popup_permission_cancel);
        Btn_Cancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// 종료
				PermissionCheckView.this.finish();
				
				// Finishes this activity first, then lets the main activity end the app.
				App.getInstance().getMainStartActivityContext().exitAppForPermission();
			}
		});
        Btn_Cancel.setTextSize(ConversionPixelToDpi.conversionToFontAtRate(15));
        
        setView();
    }

	/**
	 * The SETTING_EXIT branch does not touch cancel visibility, so it keeps whatever the previous
	 * state set. A state of 6 or any unknown value leaves the inflated layout unchanged.
	 */
	private void setView() {
		
		if(m_nPermissionState == PERMISSION_ACTIVITY_STATE_OK) {
			setResult(m_nPermissionState);
			this.finish();
			return;
		}
		
		if(m_nPermissionState == PERMISSION_ACTIVITY_STATE_FIRST || m_nPermissionState == PERMISSION_ACTIVITY_STATE_DENIED) {
			
			imageView_Contents.setBackgroundResource(R.drawable.c_permission_popup_03);
			imageView_Contents.getLayoutParams().height = (int)getResources().getDimension(R.dimen.permission_check_popup3_height);
			Btn_Cancel.setVisibility(View.VISIBLE);
			Btn_OK.setText(const_.S4(11276));
		}
		else if(m_nPermissionState == PERMISSION_ACTIVITY_STATE_DENIEDCHECK) {
			
			imageView_Contents.setBackgroundResource(R.drawable.c_permission_popup_03);
			imageView_Contents.getLayoutParams().height = (int)getResources().getDimension(R.dimen.permission_check_popup3_height);
			Btn_Cancel.setVisibility(View.VISIBLE);
			Btn_OK.setText(const_.S4(11276));
		}
		else if(m_nPermissionState == PERMISSION_ACTIVITY_STATE_ONLYPOPUP) {
			
			imageView_Contents.setBackgroundResource(R.drawable.c_permission_popup_01);
			imageView_Contents.getLayoutParams().height = (int)getResources().getDimension(R.dimen.permission_check_popup1_height);
			Btn_Cancel.setVisibility(View.GONE);
			Btn_OK.setText(const_.S4(11276));
		}
		else if(m_nPermissionState == PERMISSION_ACTIVITY_STATE_SETTING_EXIT) {
			
			// 앱 설정 화면으로 이동 안내
			
			imageView_Contents.setBackgroundResource(R.drawable.c_permission_popup_02);
			imageView_Contents.getLayoutParams().height = (int)getResources().getDimension(R.dimen.permission_check_popup2_height);
			Btn_OK.setText(const_.S4(11275));
		}
	}
    
    // 권한 요청
 	private void showPermissionCheck(ArrayList<String> needPermitList) {
 		
 		// requestPermissions takes an array, so the list is copied in order; an empty list gives
 		// an empty array.
 		String []permissionArrayList = new String[needPermitList.size()];
 		for(int i=0; i<permissionArrayList.length; i++) {
 			permissionArrayList[i] = needPermitList.get(i);
 		}
 		
 		// Uses request code 1, which onRequestPermissionsResult does not check.
 		ActivityCompat.requestPermissions(PermissionCheckView.this, permissionArrayList, 1);
 	}
 	
 	@Override
 	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
 		// With no results, nothing is reported and the activity stays open.
 		if (grantResults.length > 0) {
 			// One denial decides the result. For results [0, -1] the loop stops at index 1 and
 			// returns -1 (DENIED); all zeros return 0.
 			int permissionChecker = PackageManager.PERMISSION_GRANTED;
 			
 			for (int i = 0; i < grantResults.length; i++) {
 				
 				if(grantResults[i] == PackageManager.PERMISSION_DENIED) {
 					permissionChecker = PackageManager.PERMISSION_DENIED;
 					break;
 				}
 			}
 			
 			PermissionCheckView.this.setResult(permissionChecker);
 			PermissionCheckView.this.finish();
 		}
 	}
 	
	@Override
	protected void onResume() {

		super.onResume();
	}	

	/**
	 * Back does nothing, so the user has to leave through OK or Cancel.
	 */
	@Override
	public void onBackPressed() {
		
		// 기능 막음
	}
}
