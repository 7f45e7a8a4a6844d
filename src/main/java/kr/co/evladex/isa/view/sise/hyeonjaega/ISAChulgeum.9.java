package kr.co.evladex.isa.view.sise.hyeonjaega;
import android.graphics.Color;
import android.view.View;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import kr.co.evladex.isa.R;

import privovik.lui.HLUIAccount;
import privovik.lui.HLUIComboButton;
import privovik.lui.LLUIPopup;
import privovik.lui.LLUIScrollTable;
import privovik.sui.SUIAccount;
import privovik.sui.SUIButton;
import privovik.sui.SUIComboButton;
import privovik.sui.SUIDatePicker;
import privovik.sui.SUILabel;
import privovik.sui.SUINumberInput;
import privovik.sui.SUIScrollTable;
import rentebex.base.BaseActivity;
import raltavio.data.TableData;

import unnamed.StringDecryptor;

public class ISAChulgeum extends BaseActivity implements HLUIComboButton.$OnComboListener, View.OnClickListener,
        LLUIPopup.$OnLUIModalListener, LLUIScrollTable.$OnScrollTableListener,
        HLUIAccount.$OnAccountSearchListener, HLUIComboButton.$OnClick2Listener {

    // View
    private SUILabel nameLabel, codeLabel, dateLabel, haejiDateLabel, dateLabel2;
    private SUILabel labelTarget6, accountNameLabel2, labelDetail1, balanceLabel3;
    private SUILabel labelDetail3, accountLabel3, labelDetail5, amountLabel2;
    private SUILabel labelDetail7, labelDetail8, labelNote1, dateLabel3;
    private SUILabel labelNote3, codeLabel2, infoImage1, optionLabel;
    private SUIAccount accountSlot6;
    private SUIDatePicker datePicker;
    private SUIButton buttonWithdraw, buttonNote, buttonAction1, buttonAction2, confirmButton;
    private SUIScrollTable historyTable;
    private SUINumberInput amountInput2;
    private View mangiNaeyokTabView;
    private SUIButton buttonSearch4;
    private SUILabel accountLabel2, balanceLabel2, labelDepositBank, feeLabel2, labelWithdrawable, labelRow5, labelRow7, labelRow9;
    private SUIComboButton typeCombo, optionCombo;

    private boolean isFirstPage;

    private String dateText2;

    TableData historyData;
    int accountIndex;
    ArrayList<String> historyKeys;

    private void bindViews() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Child views of the tab view are looked up reflectively by a decrypted method name.
        accountSlot6 = (SUIAccount) mangiNaeyokTabView.getClass().getMethod(StringDecryptor.decryptString(new byte[]{}, 1520792732,
                711938873, -1402248344, -1036558452), int.class)
                .invoke(mangiNaeyokTabView, R.id.account_manginaeyeoktab);
        accountSlot6.setStyle(11);
        accountSlot6.setOnAccountSearchListener(this);

        labelDetail1 = (SUILabel) mangiNaeyokTabView.getClass().getMethod(StringDecryptor.decryptString(new byte[]{}, 1520792732,
                711938873, -1402248344, -1036558452), int.class)
                .invoke(mangiNaeyokTabView, R.id.title_manginaeyeoktab1);
        labelDetail1.setTextColorID(R.color.IpchulgeumTitle);
        labelDetail1.setText(StringDecryptor.decryptText(new byte[]{}, 1066582030, 1808199158, 1434817627));
        labelDetail1.setBold();
        balanceLabel3 = (SUILabel) mangiNaeyokTabView.getClass().getMethod(StringDecryptor.decryptString(new byte[]{}, 1520792732,
                711938873, -1402248344, -1036558452), int.class)
                .invoke(mangiNaeyokTabView, R.id.show_manginaeyeoktab1);
        balanceLabel3.setFormatter(8192);
        balanceLabel3.setTextColor(Color.BLACK);
        labelDetail3 = (SUILabel) mangiNaeyokTabView.getClass().getMethod(StringDecryptor.decryptString(new byte[]{}, 1520792732,
                711938873, -1402248344, -1036558452), int.class)
                .invoke(mangiNaeyokTabView, R.id.title_manginaeyeoktab2);
        labelDetail3.setTextColorID(R.color.IpchulgeumTitle);
        labelDetail3.setText(StringDecryptor.decodeString(1539628614, 784437342, 666015589, -1359683254,
                new byte[]{}));
        labelDetail3.setBold();
        accountLabel3 = (SUILabel) mangiNaeyokTabView.getClass().getMethod(StringDecryptor.decryptString(new byte[]{}, 1520792732,
                711938873, -1402248344, -1036558452), int.class)
                .invoke(mangiNaeyokTabView, R.id.show_manginaeyeoktab2);
        accountLabel3.setFormatter(8192);
        accountLabel3.setTextColor(Color.BLACK);
        labelDetail5 = (SUILabel) mangiNaeyokTabView.getClass().getMethod(StringDecryptor.decryptString(new byte[]{}, 1520792732,
                711938873, -1402248344, -1036558452), int.class)
                .invoke(mangiNaeyokTabView, R.id.title_manginaeyeoktab3);
        labelDetail5.setTextColorID(R.color.IpchulgeumTitle);
        labelDetail5.setText(StringDecryptor.decodeText(-2082186069, -594398986,
                new byte[]{}, 449948220));
        labelDetail5.setBold();
        amountLabel2 = (SUILabel) mangiNaeyokTabView.getClass().getMethod(StringDecryptor.decryptString(new byte[]{}, 1520792732,
                711938873, -1402248344, -1036558452), int.class)
                .invoke(mangiNaeyokTabView, R.id.show_manginaeyeoktab3);
        amountLabel2.setFormatter(8192);
        amountLabel2.setTextColorID(R.color.black);
        labelDetail7 = (SUILabel) mangiNaeyokTabView.getClass().getMethod(StringDecryptor.decryptString(new byte[]{}, 1520792732,
                711938873, -1402248344, -1036558452), int.class)
                .invoke(mangiNaeyokTabView, R.id.title_manginaeyeoktab4);
        labelDetail7.setTextColorID(R.color.IpchulgeumTitle);
        labelDetail7.setText(StringDecryptor.decryptBytesG(-388668013, 277115312, -154957447,
                new byte[]{}));
        labelDetail7.setBold();
        labelDetail8 = (SUILabel) mangiNaeyokTabView.getClass().getMethod(StringDecryptor.decryptString(new byte[]{}, 1520792732,
                711938873, -1402248344, -1036558452), int.class)
                .invoke(mangiNaeyokTabView, R.id.show_manginaeyeoktab4);
        labelDetail8.setTextColorID(R.color.black);
        labelNote1 = (SUILabel) mangiNaeyokTabView.getClass().getMethod(StringDecryptor.decryptString(new byte[]{}, 1520792732,
                711938873, -1402248344, -1036558452), int.class)
                .invoke(mangiNaeyokTabView, R.id.title_manginaeyeoktab5);
        labelNote1.setTextColorID(R.color.IpchulgeumTitle);
        labelNote1.setText(StringDecryptor.decryptText(new byte[]{}, 954931569, 338787201, -535498058));
        labelNote1.setBold();
        dateLabel3 = (SUILabel) mangiNaeyokTabView.getClass().getMethod(StringDecryptor.decryptString(new byte[]{}, 1520792732,
                711938873, -1402248344, -1036558452), int.class)
                .invoke(mangiNaeyokTabView, R.id.show_manginaeyeoktab5);
        dateLabel3.setTextColorID(R.color.black);
        labelNote3 = (SUILabel) mangiNaeyokTabView.getClass().getMethod(StringDecryptor.decryptString(new byte[]{}, 1520792732,
                711938873, -1402248344, -1036558452), int.class)
                .invoke(mangiNaeyokTabView, R.id.title_manginaeyeoktab6);
        labelNote3.setTextColorID(R.color.IpchulgeumTitle);
        labelNote3.setText(StringDecryptor.decodeText(-216804645, -1729156190, new byte[]{},
                1859274671));
        labelNote3.setBold();
        codeLabel2 = (SUILabel) mangiNaeyokTabView.getClass().getMethod(StringDecryptor.decryptString(new byte[]{}, 1520792732,
                711938873, -1402248344, -1036558452), int.class)
                .invoke(mangiNaeyokTabView, R.id.show_manginaeyeoktab6);
        codeLabel2.setTextColorID(R.color.black);
        infoImage1 = (SUILabel) mangiNaeyokTabView.getClass().getMethod(StringDecryptor.decryptString(new byte[]{}, 1520792732,
                711938873, -1402248344, -1036558452), int.class)
                .invoke(mangiNaeyokTabView, R.id.manginaeyeok_img_info1);
        buttonNote = (SUIButton) mangiNaeyokTabView.getClass().getMethod(StringDecryptor.decryptString(new byte[]{}, 1520792732,
                711938873, -1402248344, -1036558452), int.class)
                .invoke(mangiNaeyokTabView, R.id.btn_mangicancel);
        buttonNote.setTextColorID(R.color.white);
        buttonNote.setText(StringDecryptor.decryptString(new byte[]{}, -224899342,
                -1053991340, 489662677, -123399487));
        buttonNote.setBold();
        buttonNote.setEnable(true);
        buttonNote.setOnClickListener(this);
    }

    private void resetSelections() {
        accountLabel2.setText(StringDecryptor.decryptBytesG(-2040536198, -1277069896, -502533871, new byte[0]));
        typeCombo.setNoSelected();
        typeCombo.setEnabled(false);
        accountNameLabel2.setText(StringDecryptor.decryptBytesG(-2040536198, -1277069896, -502533871, new byte[0]));
        datePicker.setDate(dateText2);
        optionCombo.setNoSelected();
        optionCombo.setEnabled(false);
        optionLabel.setVisibility(View.INVISIBLE);
        optionCombo.setVisibility(View.INVISIBLE);
        buttonAction1.setVisibility(View.INVISIBLE);
        buttonAction2.setVisibility(View.INVISIBLE);
        confirmButton.setEnable(true);
    }

    private void clearValueLabels() {
        balanceLabel3.setText(StringDecryptor.decryptBytesG(-2040536198, -1277069896, -502533871, new byte[0]));
        accountLabel3.setText(StringDecryptor.decryptBytesG(-2040536198, -1277069896, -502533871, new byte[0]));
        amountLabel2.setText(StringDecryptor.decryptBytesG(-2040536198, -1277069896, -502533871, new byte[0]));
        labelDetail8.setText(StringDecryptor.decryptBytesG(-2040536198, -1277069896, -502533871, new byte[0]));
        dateLabel3.setText(StringDecryptor.decryptBytesG(-2040536198, -1277069896, -502533871, new byte[0]));
        codeLabel2.setText(StringDecryptor.decryptBytesG(-2040536198, -1277069896, -502533871, new byte[0]));
    }

    private void showButton() {
        buttonSearch4.setVisibility(View.VISIBLE);
        refreshSearchButton();
    }

    private void resetInputs() {
        buttonSearch4.setVisibility(View.GONE);
        setButtonState(buttonWithdraw, false);
        labelRow5.setText(StringDecryptor.decryptBytesG(-2040536198, -1277069896, -502533871, new byte[0]));
        labelRow7.setText(StringDecryptor.decryptBytesG(-2040536198, -1277069896, -502533871, new byte[0]));
        labelRow9.setText(StringDecryptor.decryptBytesG(-2040536198, -1277069896, -502533871, new byte[0]));
        feeLabel2.setText(StringDecryptor.decryptBytesG(-2040536198, -1277069896, -502533871, new byte[0]));
        labelWithdrawable.setText(StringDecryptor.decryptBytesG(-2040536198, -1277069896, -502533871, new byte[0]));
        amountInput2.setText(StringDecryptor.decryptBytesG(-2040536198, -1277069896, -502533871, new byte[0]));
        labelDepositBank.setText(StringDecryptor.decryptBytesG(-2040536198, -1277069896, -502533871, new byte[0]));
        balanceLabel2.setText(StringDecryptor.decryptBytesG(-2040536198, -1277069896, -502533871, new byte[0]));
    }

    private void clearList() {
        try {
            buttonSearch4.setVisibility(View.GONE);
            historyKeys.getClass().getMethod(StringDecryptor.decipherString(-1010301368, new byte[]{}, -589429482, -1868524932))
                    .invoke(historyKeys);
            isFirstPage = true;
            historyData.clearTableData();
            historyTable.setTableData(historyData);
            if (accountIndex == 2) {
                historyTable.notifyDataSetChanged();
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    private void clearInfoLabels() {
        buttonSearch4.setVisibility(View.GONE);
        nameLabel.setText(StringDecryptor.decryptBytesG(-2040536198, -1277069896, -502533871, new byte[0]));
        codeLabel.setText(StringDecryptor.decryptBytesG(-2040536198, -1277069896, -502533871, new byte[0]));
        dateLabel.setText(StringDecryptor.decryptBytesG(-2040536198, -1277069896, -502533871, new byte[0]));
    }

    private void clearRateLabels() {
        buttonSearch4.setVisibility(View.GONE);
        haejiDateLabel.setText(StringDecryptor.decryptBytesG(-2040536198, -1277069896, -502533871, new byte[0]));
        labelTarget6.setText(StringDecryptor.decryptBytesG(-2040536198, -1277069896, -502533871, new byte[0]));
        dateLabel2.setText(StringDecryptor.decryptBytesG(-2040536198, -1277069896, -502533871, new byte[0]));
    }
}
