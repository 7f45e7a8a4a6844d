package kr.co.evladex.isa.view.sise.hyeonjaega;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;

import java.lang.reflect.InvocationTargetException;
import kr.co.evladex.isa.R;

import privovik.lui.HLUIAccount;
import privovik.lui.HLUIComboButton;
import privovik.lui.LLUIPopup;
import privovik.lui.LLUIScrollTable;
import privovik.sui.SUIAccount;
import privovik.sui.SUIButton;
import privovik.sui.SUILabel;
import privovik.sui.SUINumberInput;
import rentebex.base.BaseActivity;

import unnamed.StringDecryptor;

public class ISAChulgeum extends BaseActivity implements
		HLUIComboButton.$OnComboListener, View.OnClickListener,
		LLUIPopup.$OnLUIModalListener, LLUIScrollTable.$OnScrollTableListener,
		HLUIAccount.$OnAccountSearchListener,
		HLUIComboButton.$OnClick2Listener {
	private View depositTabView;
	private View fourthSectionView;
	private SUILabel labelTitle1;
	private SUILabel balanceLabel;
	private SUIAccount accountSelector;
	private SUIButton bankCohandoButton;
	private SUILabel amountLabel;
	private SUIButton buttonSearch2;
	private SUILabel labelAmount2;
	private SUILabel feeLabel;
	private SUIButton allCashButton;
	private SUINumberInput amountInput;
	private SUILabel accountLabel;
	private SUILabel accountNumberTitleLabel;
	private SUILabel accountNameLabel;
	private SUIButton buttonConfirm1;
	ChulgeumConfirmPopup confirmPopup;
	private SUILabel labelBank1;
	private SUILabel labelBank2;
	private SUILabel labelBank3;
	private SUIAccount accountSlot3;
	private SUILabel haejiTitle1Label;
	private SUILabel haejiWon1Label;
	private SUILabel nameLabel;
	private SUILabel haejiTitle2Label;
	private SUILabel codeLabel;
	private SUILabel haejiTitle3Label;
	private SUILabel haejiWon2Label;
	private SUILabel dateLabel;
	private SUILabel haejiImgInfo1Label;
	private SUILabel haejiImgInfo2Label;
	private SUIButton buttonSource;

	private void initWithdrawViews() throws IllegalAccessException,
			NoSuchMethodException, InvocationTargetException {
		labelTitle1 = (SUILabel) depositTabView.getClass()
				.getMethod(StringDecryptor.decryptBytesH(new byte[0], 1520792732, 711938873 , -1402248344 , -1036558452), int.class).
				invoke(depositTabView, R.id.withdraw_title0);
		labelTitle1.setTextColorID(R.color.white);
		labelTitle1.setText(StringDecryptor.decryptBytesJ(2075807340, -1454256654, new byte[0], -339312420, 587017747));
		labelTitle1.setBold();

		balanceLabel = (SUILabel) depositTabView.getClass()
				.getMethod(StringDecryptor.decryptBytesH(new byte[0], 1520792732, 711938873 , -1402248344 , -1036558452), int.class).
				invoke(depositTabView, R.id.withdraw_title1);
		
		balanceLabel.setTextColorID(R.color.white);
		balanceLabel.setText(StringDecryptor.decryptBytesJ(1271979349, 1500189788, new byte[0], 1075420030, 2002394954));
		balanceLabel.setBold();

		bankCohandoButton = (SUIButton) depositTabView.getClass()
				.getMethod(StringDecryptor.decryptBytesH(new byte[0], 1520792732, 711938873 , -1402248344 , -1036558452), int.class).
				invoke(depositTabView, R.id.withdraw_btn_bankcohando);
		bankCohandoButton.setTextColorID(R.color.white);
		bankCohandoButton.setBackgroundResource(R.drawable.c_btn_common);
		bankCohandoButton.setBold();
		bankCohandoButton.setText(StringDecryptor.decryptBytesE(1468560944, new byte[0], -1931832267, 368714736));
		bankCohandoButton.setTextSize(11.0F);
		bankCohandoButton.setOnClickListener(this);

		accountSelector = (SUIAccount) depositTabView.getClass()
				.getMethod(StringDecryptor.decryptBytesH(new byte[0], 1520792732, 711938873 , -1402248344 , -1036558452), int.class).
				invoke(depositTabView, R.id.widthdraw_account);
		accountSelector.setStyle(2);

		amountLabel = (SUILabel) depositTabView.getClass()
				.getMethod(StringDecryptor.decryptBytesH(new byte[0], 1520792732, 711938873 , -1402248344 , -1036558452), int.class).
				invoke(depositTabView, R.id.withdraw_title_possiblesearch);
		
		amountLabel.setTextColorID(R.color.IpchulgeumTitle);
		amountLabel.setText(StringDecryptor.decryptBytesH(new byte[0], 980133924, -276246613, -476316532 , -1724304300));
		amountLabel.setBold();

		buttonSearch2 = (SUIButton) depositTabView.getClass()
				.getMethod(StringDecryptor.decryptBytesH(new byte[0], 1520792732, 711938873 , -1402248344 , -1036558452), int.class).
				invoke(depositTabView, R.id.withdraw_btn_possiblesearch);
		buttonSearch2.setTextColorID(R.color.white);
		buttonSearch2.setText(StringDecryptor.decryptBytesF(-2077714838, -1911251286, new byte[0], -1495427607));
		buttonSearch2.setBold();
		buttonSearch2.setOnClickListener(this);

		labelAmount2 = (SUILabel) depositTabView.getClass()
				.getMethod(StringDecryptor.decryptBytesH(new byte[0], 1520792732, 711938873 , -1402248344 , -1036558452), int.class).
				invoke(depositTabView, R.id.withdraw_label_possiblesearch);
	
		labelAmount2.setTextColorID(R.color.black);

		feeLabel = (SUILabel) depositTabView.getClass()
				.getMethod(StringDecryptor.decryptBytesH(new byte[0], 1520792732, 711938873 , -1402248344 , -1036558452), int.class).
				invoke(depositTabView, R.id.withdraw_title_price);
		
		feeLabel.setTextColorID(R.color.IpchulgeumTitle);
		feeLabel.setText(StringDecryptor.decryptBytesJ(-1700981449, 1130332710, new byte[0],-1457335847,  1450806041));
		feeLabel.setBold();

		amountInput = (SUINumberInput) depositTabView.getClass()
				.getMethod(StringDecryptor.decryptBytesH(new byte[0], 1520792732, 711938873 , -1402248344 , -1036558452), int.class).
				invoke(depositTabView, R.id.withdraw_input_price);
		amountInput.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
		amountInput.setLUINumberInput(16, 15);

		allCashButton = (SUIButton) depositTabView.getClass()
				.getMethod(StringDecryptor.decryptBytesH(new byte[0], 1520792732, 711938873 , -1402248344 , -1036558452), int.class).
				invoke(depositTabView, R.id.withdraw_btn_allcash);
		allCashButton.setTextColorID(R.color.white);
		allCashButton.setText(StringDecryptor.decryptBytesJ(208171197, -1445090715, new byte[0], 130610078, -1354834493));
		allCashButton.setBold();
		allCashButton.setOnClickListener(this);
		setButtonEnabled(allCashButton, false);

		accountLabel = (SUILabel) depositTabView.getClass()
				.getMethod(StringDecryptor.decryptBytesH(new byte[0], 1520792732, 711938873 , -1402248344 , -1036558452), int.class).
				invoke(depositTabView, R.id.withdraw_title_bankstock);
		
		accountLabel.setText(StringDecryptor.decryptBytesG(-2040536198, -1277069896, -502533871, new byte[0]));
		accountLabel.setGravity(Gravity.CENTER);
		accountLabel.setBold();
		accountLabel.setTextColorID(R.color.IpchulgeumTitle);

		accountNumberTitleLabel = (SUILabel) depositTabView.getClass()
				.getMethod(StringDecryptor.decryptBytesH(new byte[0], 1520792732, 711938873 , -1402248344 , -1036558452), int.class).
				invoke(depositTabView, R.id.withdraw_title_accountnumber);
		
		accountNumberTitleLabel.setText(StringDecryptor.decryptBytesI(2057737342, new byte[0], -375333381, -19217933, 885220811));
		accountNumberTitleLabel.setBold();
		accountNumberTitleLabel.setTextColorID(R.color.IpchulgeumTitle);

		accountNameLabel = (SUILabel) depositTabView.getClass()
				.getMethod(StringDecryptor.decryptBytesH(new byte[0], 1520792732, 711938873 , -1402248344 , -1036558452), int.class).
				invoke(depositTabView, R.id.withdraw_input_accountnumber);
		
		accountNameLabel.setText(StringDecryptor.decryptBytesG(-2040536198, -1277069896, -502533871, new byte[0]));
		accountNameLabel.setBold();
		accountNameLabel.setGravity(Gravity.CENTER);
		accountNameLabel.setTextColorID(R.color.IpchulgeumTitle);

		labelBank1 = (SUILabel) depositTabView.getClass()
				.getMethod(StringDecryptor.decryptBytesH(new byte[0], 1520792732, 711938873 , -1402248344 , -1036558452), int.class).
				invoke(depositTabView, R.id.withdraw_text_info);
		labelBank1.setText(StringDecryptor.decryptBytesB(-2001617358, new byte[0], -716758761));
		labelBank1.setBold();
		labelBank1.setTextColorID(R.color.IpchulgeumTitle);

		labelBank2 = (SUILabel) depositTabView.getClass()
				.getMethod(StringDecryptor.decryptBytesH(new byte[0], 1520792732, 711938873 , -1402248344 , -1036558452), int.class).
				invoke(depositTabView, R.id.withdraw_title_wrap);
		
		labelBank2.setText(StringDecryptor.decryptBytesH(new byte[0],-1740908090, -512137018, 232758003, -958250997));
		labelBank2.setBold();
		labelBank2.setTextColorID(R.color.IpchulgeumTitle);

		labelBank3 = (SUILabel) depositTabView.getClass()
				.getMethod(StringDecryptor.decryptBytesH(new byte[0], 1520792732, 711938873 , -1402248344 , -1036558452), int.class).
				invoke(depositTabView, R.id.withdraw_title_wrap_yesugeum);
		
		labelBank3.setText(StringDecryptor.decryptBytesG(-2040536198, -1277069896, -502533871, new byte[0]));
		labelBank3.setBold();
		labelBank3.setGravity(Gravity.CENTER);
		labelBank3.setFormatter(65);
		labelBank3.setTextColorID(R.color.IpchulgeumTitle);

		buttonConfirm1 = (SUIButton) depositTabView.getClass()
				.getMethod(StringDecryptor.decryptBytesH(new byte[0], 1520792732, 711938873 , -1402248344 , -1036558452), int.class).
				invoke(depositTabView, R.id.withdraw_btn_withdraw);
		
		buttonConfirm1.setTextColorID(R.color.white);
		buttonConfirm1.setText(StringDecryptor.decryptBytesD(new byte[0], 277304173, 1326742940, 1924174327));
		buttonConfirm1.setBold();
		buttonConfirm1.setOnClickListener(this);

		// make confirmPopup
		confirmPopup = new ChulgeumConfirmPopup(this);
		confirmPopup
				.setOnChulgeumConfirmListener(new ChulgeumConfirmPopup.OnChulgeumConfirmListener() {

					@Override
					public void OnConfirmed() {
					}

				});
	}

	private void initHaejiViews() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

		accountSlot3 = (SUIAccount) fourthSectionView.getClass()
				.getMethod(StringDecryptor.decryptBytesH(new byte[0], 1520792732, 711938873 , -1402248344 , -1036558452), int.class).
				invoke(fourthSectionView, R.id.widthdraw_account_haejisinghcungtab);
		accountSlot3.setStyle(11);

		accountSlot3.setOnAccountSearchListener(this);

		haejiTitle1Label = (SUILabel) fourthSectionView.getClass()
				.getMethod(StringDecryptor.decryptBytesH(new byte[0], 1520792732, 711938873 , -1402248344 , -1036558452), int.class).
				invoke(fourthSectionView, R.id.withdraw_title_haejisinchungtab1);
				
		haejiTitle1Label.setTextColorID(R.color.IpchulgeumTitle);
		haejiTitle1Label.setText(StringDecryptor.decryptBytesA(new byte[0], 636988674, 1514745950));
		haejiTitle1Label.setBold();

		haejiWon1Label = (SUILabel) fourthSectionView.getClass()
				.getMethod(StringDecryptor.decryptBytesH(new byte[0], 1520792732, 711938873 , -1402248344 , -1036558452), int.class).
				invoke(fourthSectionView, R.id.withdraw_title_haejisinchungtab_won1);
		
		haejiWon1Label.setTextColorID(R.color.IpchulgeumTitle);
		haejiWon1Label.setText(StringDecryptor.decryptBytesC(-2134913031, 1752400064, new byte[0]));
		haejiWon1Label.setBold();

		nameLabel = (SUILabel) fourthSectionView.getClass()
				.getMethod(StringDecryptor.decryptBytesH(new byte[0], 1520792732, 711938873 , -1402248344 , -1036558452), int.class).
				invoke(fourthSectionView, R.id.withdraw_label_totalprice);
		
		nameLabel.setFormatter(37);
		nameLabel.setTextColorID(R.color.black);

		haejiTitle2Label = (SUILabel) fourthSectionView.getClass()
				.getMethod(StringDecryptor.decryptBytesH(new byte[0], 1520792732, 711938873 , -1402248344 , -1036558452), int.class).
				invoke(fourthSectionView, R.id.withdraw_title_haejisinchungtab2);
		
		haejiTitle2Label.setTextColorID(R.color.IpchulgeumTitle);
		haejiTitle2Label.setText(StringDecryptor.decryptBytesA(new byte[0], -2100938104, 1844481313));
		haejiTitle2Label.setBold();

		codeLabel = (SUILabel) fourthSectionView.getClass()
				.getMethod(StringDecryptor.decryptBytesH(new byte[0], 1520792732, 711938873 , -1402248344 , -1036558452), int.class).
				invoke(fourthSectionView, R.id.withdraw_haejiyejung_date_sinchung);
		codeLabel.setFormatter(8192);
		codeLabel.setTextColor(Color.RED);

		haejiTitle3Label = (SUILabel) fourthSectionView.getClass()
				.getMethod(StringDecryptor.decryptBytesH(new byte[0], 1520792732, 711938873 , -1402248344 , -1036558452), int.class).
				invoke(fourthSectionView, R.id.withdraw_title_haejisinchungtab3);
		
		haejiTitle3Label.setTextColorID(R.color.IpchulgeumTitle);
		haejiTitle3Label.setText(StringDecryptor.decryptBytesC(-685699450, -1452849961, new byte[0]));
		haejiTitle3Label.setBold();

		haejiWon2Label = (SUILabel) fourthSectionView.getClass()
				.getMethod(StringDecryptor.decryptBytesH(new byte[0], 1520792732, 711938873 , -1402248344 , -1036558452), int.class).
				invoke(fourthSectionView, R.id.withdraw_title_haejisinchungtab_won2);
		
		haejiWon2Label.setTextColorID(R.color.IpchulgeumTitle);
		haejiWon2Label.setText(StringDecryptor.decryptBytesC(-2134913031, 1752400064, new byte[0]));
		haejiWon2Label.setBold();

		dateLabel = (SUILabel) fourthSectionView.getClass()
				.getMethod(StringDecryptor.decryptBytesH(new byte[0], 1520792732, 711938873 , -1402248344 , -1036558452), int.class).
				invoke(fourthSectionView, R.id.withdraw_label_youbo);
		
		dateLabel.setFormatter(37);
		dateLabel.setTextColorID(R.color.black);

		haejiImgInfo1Label = (SUILabel) fourthSectionView.getClass()
				.getMethod(StringDecryptor.decryptBytesH(new byte[0], 1520792732, 711938873 , -1402248344 , -1036558452), int.class).
				invoke(fourthSectionView, R.id.withdraw_haejisinchung_img_info1);
		
		haejiImgInfo1Label.setText(StringDecryptor.decryptBytesI(1483019091, new byte[0], 247394326, -1949186146, -1055973746));
		haejiImgInfo1Label.setBold();
		
		haejiImgInfo2Label = (SUILabel) fourthSectionView.getClass()
				.getMethod(StringDecryptor.decryptBytesH(new byte[0], 1520792732, 711938873 , -1402248344 , -1036558452), int.class).
				invoke(fourthSectionView, R.id.withdraw_haejisinchung_img_info2);

		buttonSource = (SUIButton) fourthSectionView.getClass()
				.getMethod(StringDecryptor.decryptBytesH(new byte[0], 1520792732, 711938873 , -1402248344 , -1036558452), int.class).
				invoke(fourthSectionView, R.id.withdraw_btn_haejisinchung);
		
		buttonSource.setTextColorID(R.color.white);
		buttonSource.setText(StringDecryptor.decryptBytesC(-767774819, -368507085, new byte[0]));
		buttonSource.setBold();
		buttonSource.setEnable(true);
		buttonSource.setOnClickListener(this);

	}

}
