package kr.co.evladex.isa.view.sise.hyeonjaega;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import com.quarira.transkey.TransKeyCipher;

import kr.co.evladex.isa.App;
import kr.co.evladex.isa.R;
import kr.co.evladex.isa.view.bidaemyeon.GlobalValues;

import privovik.lui.HLUIAccount;
import privovik.lui.HLUIComboButton;
import privovik.lui.LLUICheckButton;
import privovik.lui.LLUIPopup;
import privovik.lui.LLUIScrollTable;
import privovik.sui.SUIAccount;
import privovik.sui.SUIButton;
import privovik.sui.SUIComboButton;
import privovik.sui.SUILabel;
import privovik.sui.SUINumberInput;
import rentebex.base.BaseActivity;
import rentebex.etc.Util;
import raltavio.data.DataFormatter;

import unnamed.StringDecryptor;

public class ISAChulgeum extends BaseActivity implements View.OnClickListener, HLUIComboButton.$OnClick2Listener, HLUIAccount.$OnAccountSearchListener, LLUIScrollTable.$OnScrollTableListener, LLUIPopup.$OnLUIModalListener, HLUIComboButton.$OnComboListener {

	private SUILabel titleLabel;
	private SUIButton backButton;
	private SUIButton buttonTarget;
	private SUIButton buttonSource;
	private SUIButton buttonSearch4;
	private SUIButton bankCohandoButton;
	
	private SUIAccount accountSelector;
	private SUILabel labelAmount2;
	private SUILabel labelWithdrawable;
	private SUILabel accountNameLabel;
	
	private SUINumberInput amountInput;
	private SUINumberInput amountInput2;
	
	private String accountNumber2;
	
	int accountIndex;
	
	private SystemPopupManager popupManager;
	
	private SUIComboButton optionCombo;
	
	private SUIAccount accountSlot1;
	SUIAccount accountSlot2;
	private SUIAccount accountSlot3;
	private SUIAccount account;
	private SUIAccount accountSearch;
	private SUIAccount accountSlot6;
	
	private SUIButton buttonAction1;
	private SUIButton buttonAction2;
	
	
	ChulgeumConfirmPopup confirmPopup;

	private String certCipherKey;
	
	private String allCashState;

	@Override
	public void handleLocalMessage(Message msg) {
		// Methods are called by reflection under encrypted names, so checked exceptions are rethrown unchecked.
		try {
			if (ActivityState == ID_ONPAUSE) //Pause 상태일 경우 메시지 처리 하지 않는다.
				return;
			
			
			if(msg.what == 1001) 
			{
				String isStart = GlobalValues.g_isStart;
				String expected = StringDecryptor.decrypt(new byte[]{}, 1892125488, 1364187521);
				if( (Boolean) isStart.getClass()
						.getMethod(StringDecryptor.decrypt(113009413, 1397208620, 1415619733, 1996744124,
						new byte[]{}), Object.class).invoke(isStart, expected) )
				{
					GlobalValues.g_isStart = StringDecryptor.decrypt(-2040536198, -1277069896, -502533871, new byte[0]);
					selectTab(0);
				}
				else
				{
					String isStart2 = GlobalValues.g_isStart;
					String alternative = StringDecryptor.decrypt(1255240729, 303254119, new byte[]{}, 316563130, 638830710);
					if( (Boolean) isStart2.getClass()
							.getMethod(StringDecryptor.decrypt(113009413, 1397208620, 1415619733, 1996744124,
							new byte[]{}), Object.class).invoke(isStart2, alternative) )
					{
						GlobalValues.g_isStart = StringDecryptor.decrypt(-2040536198, -1277069896, -502533871, new byte[0]);
						selectTab(5);
					}
					else
					{
						onTabSelected(accountIndex);
					}
				}
			}
			
			if(msg.what == 1000) 
			{
				if (accountIndex == 0 ) {
					accountSelector.setAccountCtrl();
				} else if (accountIndex == 1 ) {
					accountSlot1.setAccountCtrl();
				} else if (accountIndex == 2 ) {
					accountSlot2.setAccountCtrl();
				} else if (accountIndex == 3 ) {
					accountSlot3.setAccountCtrl();
				} else if (accountIndex == 4 ) {
					account.setAccountCtrl();
				} else if (accountIndex == 5 ) {
					accountSearch.setAccountCtrl();
				} else if (accountIndex == 6 ) {
					accountSlot6.setAccountCtrl();
				}
				
				this.dispatchStep();
			}
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		try {
			super.onActivityResult(requestCode, resultCode, data);
			
			App.getInstance().getMainStartActivityContext().isFromCert = true;
			
			if ( data == null )
			{
				return;
			}
			
			if (resultCode == 0)
			{
				String extraKey = StringDecryptor.decrypt(1826259697, 366261434, -2097174499,
						new byte[]{}, -1391507198);
				if ((String) data.getClass()
						.getMethod(StringDecryptor.decrypt(-1340629543, -1162951690, 85195095,
						new byte[]{}, -140433720), String.class).invoke(data, extraKey) == null)
				{
					StringDecryptor.decrypt(-2040536198, -1277069896, -502533871, new byte[0]);
					return;
				}
			}
			else
			{
				String signKey = StringDecryptor.decrypt(-507541302, 829211541,
						new byte[]{}, 115440863, 1463397085);
				String signData = (String) data.getClass()
						.getMethod(StringDecryptor.decrypt(-1340629543, -1162951690, 85195095,
						new byte[]{}, -140433720), String.class).invoke(data, signKey);
				String secureKeyName = StringDecryptor.decrypt(new byte[]{}, 179368966,
						-1898138899, 2126555523, -2097754702);
				byte[] secureKey = (byte[]) data.getClass()
						.getMethod(StringDecryptor.decrypt(926899130, new byte[]{}, 1689803471),
						String.class).invoke(data, secureKeyName);
				String lengthName = StringDecryptor.decrypt(2060112320, new byte[]{},
						-461983507, -973199704, 1175212333);
				int saltKeyLen = (Integer) data.getClass()
						.getMethod(StringDecryptor.decrypt(-2121045223, -1125150652, 266818275,
						new byte[]{}), String.class, int.class).invoke(data, lengthName, 0);
				try
				{
					TransKeyCipher cipher;
					cipher = new TransKeyCipher(StringDecryptor.decrypt(1619930559, new byte[]{},
							1258192263, 2061468760));
					cipher.setSecureKey(secureKey);
					byte[] output = new byte[saltKeyLen];
					if (cipher.getDecryptCipherData(signData, output))
					{
						String data0 = new String(output);

						if ( data0 != null )
						{
							switch (requestCode)
							{
							case 2008:
								accountNameLabel.setText(data0);
								accountNumber2 = data0;
								certCipherKey = signData;
								break;
							case 2009:
								confirmPopup.setOtpText(signData, data0);
								break;
							case 2010:
								confirmPopup.setCertText(data0);
								break;
							default:
								break;
							}
						}
					}
				}
				catch (Exception e)
				{
					e.getClass()
							.getMethod(StringDecryptor.decrypt(1509935574, 778633394, -2056657917,
							new byte[]{}, -619439257)).invoke(e);
				}
			}
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}
	
	
	@Override
	public void onClick(View v) 
	{
		try {
			int viewId = (Integer) v.getClass()
					.getMethod(StringDecryptor.decrypt(-1894642020, new byte[]{}, 844383432)).invoke(v);
			
			if ( (Boolean) v.getClass()
					.getMethod(StringDecryptor.decrypt(113009413, 1397208620, 1415619733, 1996744124,
					new byte[]{}), Object.class).invoke(v, backButton) ) 
			{
				String viewId2 = App.getInstance().getMainStartActivityContext().getBackStack().pop();
				App.getInstance().getMainStartActivityContext().gotoView(viewId2, false, null, true);
				return;
			}
			
			if ( (Boolean) v.getClass()
					.getMethod(StringDecryptor.decrypt(113009413, 1397208620, 1415619733, 1996744124,
					new byte[]{}), Object.class).invoke(v, buttonSearch4) ){
				showInfoPopup();
				return;
			}
			
			if ( (Boolean) v.getClass()
					.getMethod(StringDecryptor.decrypt(113009413, 1397208620, 1415619733, 1996744124,
					new byte[]{}), Object.class).invoke(v, buttonSource) ){
				requestDetail();
			}
			
			if ( (Boolean) v.getClass()
					.getMethod(StringDecryptor.decrypt(113009413, 1397208620, 1415619733, 1996744124,
					new byte[]{}), Object.class).invoke(v, buttonTarget) ){
				requestSecondQuery();
			}
			
			if ( (Boolean) v.getClass()
					.getMethod(StringDecryptor.decrypt(113009413, 1397208620, 1415619733, 1996744124,
					new byte[]{}), Object.class).invoke(v, bankCohandoButton) ){
				queryWithdrawal();
				return;
			}
			
			if ( (Boolean) v.getClass()
					.getMethod(StringDecryptor.decrypt(113009413, 1397208620, 1415619733, 1996744124,
					new byte[]{}), Object.class).invoke(v, buttonAction1) ){
				StringDecryptor.decrypt(-2040536198, -1277069896, -502533871, new byte[0]);
				String queryId = (App.ET)
						? StringDecryptor.decrypt(new byte[]{}, 67911333, 824036987, -774251113, 1375348998)
						: StringDecryptor.decrypt(475898777, new byte[]{}, -232632742, 144941466, -544956814);
				App.getInstance().getMainStartActivityContext().gotoView(StringDecryptor.decrypt(new byte[]{}, 639096426, -479805659), true, queryId, true);
				App.getInstance().getMainStartActivityContext().setURLViewFlag(true);
			}
			
			if ( (Boolean) v.getClass()
					.getMethod(StringDecryptor.decrypt(113009413, 1397208620, 1415619733, 1996744124,
					new byte[]{}), Object.class).invoke(v, buttonAction2) ){
				StringDecryptor.decrypt(-2040536198, -1277069896, -502533871, new byte[0]);
				String aesKey = StringDecryptor.decrypt(1777269430, -338160018, 1538400262, -1602778985,
						new byte[]{});
				String accountNumber = accountSearch.getFullAccountNumber();
				String userName = App.getInstance().getUserInfo().mUserName;
				StringBuilder offsetBuilder = new StringBuilder();
				int selectIndex = optionCombo.getSelectIndex() + 1;
				StringBuilder offsetBuilder1 = (StringBuilder) offsetBuilder.getClass()
						.getMethod(StringDecryptor.decrypt(-1266407138, new byte[]{}, 1061766870, -315254082,
						-474463310), int.class).invoke(offsetBuilder, selectIndex);
				String offsetSuffix = StringDecryptor.decrypt(-2040536198, -1277069896, -502533871, new byte[0]);
				StringBuilder offsetBuilder2 = (StringBuilder) offsetBuilder1.getClass()
						.getMethod(StringDecryptor.decrypt(-1266407138, new byte[]{}, 1061766870, -315254082,
						-474463310), String.class).invoke(offsetBuilder1, offsetSuffix);
				String offset = (String) offsetBuilder2.getClass()
						.getMethod(StringDecryptor.decrypt(-1349549815, -69676644, -2126230316,
						new byte[]{}, 408452707)).invoke(offsetBuilder2);
				String endOfData = (App.ET)
						? StringDecryptor.decrypt(356739433, 421790642, new byte[]{}, -1500426192, -1567946543)
						: StringDecryptor.decrypt(new byte[]{}, -480673629, -109210190);
				String encryptedAccount = Util.getEncryptAES(aesKey, accountNumber);
				String encryptedId = Util.getEncryptAES(aesKey, userName);
				
				StringBuilder queryBuilder = new StringBuilder();
				StringBuilder queryBuilder1 = (StringBuilder) queryBuilder.getClass()
						.getMethod(StringDecryptor.decrypt(-1266407138, new byte[]{}, 1061766870, -315254082,
						-474463310), String.class).invoke(queryBuilder, endOfData);
				String beforeAccount = StringDecryptor.decrypt(-688568356, 1202103696, new byte[]{}, -531742870);
				StringBuilder queryBuilder2 = (StringBuilder) queryBuilder1.getClass()
						.getMethod(StringDecryptor.decrypt(-1266407138, new byte[]{}, 1061766870, -315254082,
						-474463310), String.class).invoke(queryBuilder1, beforeAccount);
				StringBuilder queryBuilder3 = (StringBuilder) queryBuilder2.getClass()
						.getMethod(StringDecryptor.decrypt(-1266407138, new byte[]{}, 1061766870, -315254082,
						-474463310), String.class).invoke(queryBuilder2, encryptedAccount);
				String beforeId = StringDecryptor.decrypt(new byte[]{}, -1666690633, -812451363, -1115944510);
				StringBuilder queryBuilder4 = (StringBuilder) queryBuilder3.getClass()
						.getMethod(StringDecryptor.decrypt(-1266407138, new byte[]{}, 1061766870, -315254082,
						-474463310), String.class).invoke(queryBuilder3, beforeId);
				StringBuilder queryBuilder5 = (StringBuilder) queryBuilder4.getClass()
						.getMethod(StringDecryptor.decrypt(-1266407138, new byte[]{}, 1061766870, -315254082,
						-474463310), String.class).invoke(queryBuilder4, encryptedId);
				String beforeOffset = StringDecryptor.decrypt(1986680594, -759623340, -1950604569, new byte[]{});
				StringBuilder queryBuilder6 = (StringBuilder) queryBuilder5.getClass()
						.getMethod(StringDecryptor.decrypt(-1266407138, new byte[]{}, 1061766870, -315254082,
						-474463310), String.class).invoke(queryBuilder5, beforeOffset);
				StringBuilder queryBuilder7 = (StringBuilder) queryBuilder6.getClass()
						.getMethod(StringDecryptor.decrypt(-1266407138, new byte[]{}, 1061766870, -315254082,
						-474463310), String.class).invoke(queryBuilder6, offset);
				String queryId = (String) queryBuilder7.getClass()
						.getMethod(StringDecryptor.decrypt(-1349549815, -69676644, -2126230316,
						new byte[]{}, 408452707)).invoke(queryBuilder7);
		
				App.getInstance().getMainStartActivityContext().gotoView(StringDecryptor.decrypt(new byte[]{}, 639096426, -479805659), true, queryId, true);
				App.getInstance().getMainStartActivityContext().setURLViewFlag(true);
			}
			
			if( App.getInstance().getAccountManager().getPwdLength() == 0 )
			{
				showPopupMessage(StringDecryptor.decrypt(new byte[]{}, -2140764505, 1834952469, 1763794092));
				return;
			}
			
			String queryId;
			switch (viewId) {
			case R.id.btn_mangicancel:
				queryId = StringDecryptor.decrypt(-194927344, -1625126654, 611373312, 1516818428, new byte[]{});
				break;
			
			case R.id.btn_mangisinchung:
				queryId = StringDecryptor.decrypt(1528335474, -1680118425, -873390938, new byte[]{}, 1761294446);
				break;
				
				case R.id.withdraw_btn_withdraw: {
					String sourceAccount = accountSelector.getFullAccountNumber();
					String accountPart = (String) sourceAccount.getClass()
							.getMethod(StringDecryptor.decrypt(new byte[]{}, 1139584219,
							-1878395957, -1258022739, -1320351292), int.class, int.class)
							.invoke(sourceAccount, 8, 10);
					String matchPart = StringDecryptor.decrypt(-2102775008, 1866093239, -1329352254, new byte[]{});
					if( (Boolean) accountPart.getClass()
							.getMethod(StringDecryptor.decrypt(113009413, 1397208620, 1415619733, 1996744124,
							new byte[]{}), Object.class).invoke(accountPart, matchPart) )
						queryAmount();
					else
						submitChulgeum();
				}
				return;
				
				case R.id.withdraw_btn_possiblesearch:
					requestPossiblePrice();
					return;
				case R.id.withdraw_btn_allcash:{
					CharSequence text = labelAmount2.getText();
					String allCash = (String) text.getClass()
							.getMethod(StringDecryptor.decrypt(-1349549815, -69676644, -2126230316,
							new byte[]{}, 408452707)).invoke(text);
					allCash = DataFormatter.removeComma(allCash);
					amountInput.setText(allCash);
					allCashState = StringDecryptor.decrypt(-2040536198, -1277069896, -502533871, new byte[0]);
				}
					return;
					
				case R.id.withdraw_tab_btn_withdraw:
					showWithdrawConfirmPopup();
					return;
					
				case R.id.withdraw_tab_btn_allcash:{
					CharSequence text = labelWithdrawable.getText();
					String allCash = (String) text.getClass()
							.getMethod(StringDecryptor.decrypt(-1349549815, -69676644, -2126230316,
							new byte[]{}, 408452707)).invoke(text);
					allCash = DataFormatter.removeComma(allCash);
					amountInput2.setText(allCash);
				}
					return;

				default:
					return;
			}
			sendWithdrawQuery(queryId);
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	protected void onPause() {
		if ( accountIndex == 0 )
			restorePopupState();
		super.onPause();
	}

	@Override
	public void onClick2() {
	}
	
	@Override
	public void onBtnClick(int buttonId) {
		switch (buttonId) {
			case 2:
				submitChulgeum();
				break;
		}
	}
 
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id, View linearRow) {}
	
	@Override
	public void onHeaderCheckedChanged(LLUICheckButton checkButton, boolean ischecked, int id) {}
	
	@Override
	public void onClickSearchButton() {
		boolean success = true;
		
		if ( accountIndex == 1 ) {
			if(accountSlot1.isPasswordOk()){
				queryAccountDetail();
				success = true;
			}else{
				success = false;
			}
		} else if ( accountIndex == 2 ) {
			if(accountSlot2.isPasswordOk()){
				queryHistory();
				success = true;
			}else{
				success = false;
			}
		} else if ( accountIndex == 3 ) {
			if(accountSlot3.isPasswordOk()){
				requestSummary();
				success = true;
			}else{
				success = false;
			}
		} else if ( accountIndex == 4 ) {
			if(account.isPasswordOk()){
				requestFirstQuery();
				success = true;
			}else{
				success = false;
			}
		}
		if ( !success ) {
			popupManager.showPopup(StringDecryptor.decrypt(new byte[]{},
					-811437485, -591664255, -193997763, 300804958)); 
			return;
		}
		if(accountIndex == 5 ) {
			if( accountSearch.isPasswordOk()){
				requestThirdQuery();
				success = true;
			}else{
				success = false;
			}
		} else if ( accountIndex == 6 ) {
			if(accountSlot6.isPasswordOk()){
				queryAccountInfo();
				success = true;
			}else{
				success = false;
			}
		}
		if ( !success ) {
			popupManager.showPopup(StringDecryptor.decrypt(new byte[]{}, -811437485,
					-591664255, -193997763, 300804958)); 
			return;
		}
		
	}
	
}
