/*
 * Runs a three-tab account screen as a BaseActivity. setViewInit inflates the three tab views
 * once, creates five WingDataController queries and binds every label, picker, combo and table,
 * then sets currentTab to 0. showTab clears all three tabs, puts the chosen tab view into
 * contentsLayout and fires that tab's query only when accountView reports a valid password; the
 * search button, local messages 1000 and 1001, horizontal flings and onResume all go through
 * showTab or the same request methods. Every answer comes back through OnReceivePacket, which
 * tells the queries apart by the sender's identity and writes the fields into the shared labels,
 * the portfolio rows or the shared tableData. A successful total response chains the portfolio
 * query, a row's detail button chains the detail query whose success opens another view, and
 * onScrollEnd pages the third tab through QueryNext, guarded by endOfData.
 */
package kr.co.evladex.isa.view.sise.hyeonjaega;

import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.GestureDetectorCompat;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.Iterator;

import kr.co.evladex.isa.App;
import kr.co.evladex.isa.R;

import privovik.lui.HLUIAccount;
import privovik.lui.HLUIComboButton;
import privovik.lui.HLUIComboParam;
import privovik.lui.LLUICheckButton;
import privovik.lui.LLUIRadioButtonParam;
import privovik.lui.LLUIScrollTable;
import privovik.lui.LLUIScrollView;
import privovik.popup.LUINotiPopup;
import privovik.sui.SUIAccount;
import privovik.sui.SUIButton;
import privovik.sui.SUIComboButton;
import privovik.sui.SUIDatePicker;
import privovik.sui.SUILabel;
import privovik.sui.SUIRadioButton;
import privovik.sui.SUIScrollTable;
import privovik.sui.SUIScrollTableParam;

import rentebex.UIFont;
import rentebex.base.BaseActivity;
import rentebex.etc.Util;

import raltavio.data.Array;
import raltavio.data.TableData;
import raltavio.datacontroller.WingDataController;

import unnamed.StringDecryptor;

/**
 * Acts as its own click, account-search, scroll-table and gesture listener, so the close button,
 * accountView, resultTable and gestureDetector all call back into this instance. currentTab is the
 * one piece of state those callbacks share to decide which tab a search, fling or scroll end
 * applies to.
 */
public class ISAJango_PopupView extends BaseActivity implements View.OnClickListener, HLUIAccount.$OnAccountSearchListener, LLUIScrollTable.OnScrollTableListener, GestureDetector.OnGestureListener {
    private SUILabel titleLabel;
    private SUIButton closeButton;
    private SUIRadioButton tabBar;
    private LinearLayout contentsLayout;

    /**
     * Tab indices 0, 1 and 2 follow the order of the three tab views and of the tab bar buttons;
     * showTab, onClickSearchButton, onFling and onScrollEnd compare currentTab against these same
     * values written as literals.
     */
    private final int tabTotal = 0;
    private final int tabAccountInfo = 1;
    private final int tabNaeyeok = 2;
    /**
     * Index of the visible tab, 0 after setViewInit; onFling moves it by one within the tab bar's
     * button count, and showTab, onClickSearchButton and onScrollEnd read it to pick the tab's
     * request.
     */
    int currentTab;
    /**
     * Built at the end of initViews with this activity as the listener; onTouchEvent feeds it
     * every touch, which is how onDown and onFling are called here.
     */
    GestureDetectorCompat gestureDetector;

    /**
     * Supplies the full account number and the encrypted password for every request, and its
     * isPasswordOk result gates each query in showTab, onClickSearchButton and onScrollEnd.
     */
    SUIAccount accountView;
    /**
     * Shows controller error messages as toasts after responses, and shows the prompt when a
     * search is tried without a valid password.
     */
    private SystemPopupManager popupManager;
    // tab views
    private View totalTabView;
    /**
     * Five value labels of the total tab. The total response fills value2 to value5, the portfolio
     * response fills value1, and resetViews sets all five back to one placeholder.
     */
    private SUILabel totalValue1;
    private SUILabel totalValue2;
    private SUILabel totalValue3;
    private SUILabel totalValue4;
    private SUILabel totalValue5;
    /**
     * Six rows created once in bindTotalTab. They outlive each response, because the portfolio
     * response only empties portfolioList and re-adds the row views that match the grid.
     */
    private ArrayList<PortfolioRow> portfolioRows;
    private LinearLayout portfolioList;
    /**
     * Name of the portfolio row whose detail button was pressed last. The detail response hands it
     * to the next view together with the grid, and resetViews resets it.
     */
    private String selectedAccount;

    private View accountInfoTabView;
    /**
     * Thirteen value labels, with index i bound to id value_i. The account info response writes
     * indices 0 to 12, so the array length must stay at 13.
     */
    private SUILabel[] accountValueLabels;

    private View naeyeokTabView;
    /**
     * Combo of the third tab; its selected value is sent as the last field of every naeyeokQuery
     * request.
     */
    SUIComboButton naeyeokCombo;
    private final String[] emptyNames = new String[]{};
    /**
     * Six combo values, paired by position with emptyNames in bindNaeyeokTab. Some of these
     * StringDecryptor calls reappear in OnReceivePacket, as comparison constants and as the count
     * suffix.
     */
    private final String[] comboValues = new String[]{
            StringDecryptor.decryptBytesE(-1499401814, new byte[]{}, 1567878331, 1272631408),
            StringDecryptor.decryptBytesF(739916502, -218098051, new byte[]{}, -1366732527),
            StringDecryptor.decryptBytesH(new byte[]{}, 1399944886, -1104369152, 25434186, 298888992),
            StringDecryptor.decryptBytesF(-753109255, 1928925532, new byte[]{}, 567731143),
            StringDecryptor.decryptBytesB(-1434746558, new byte[]{}, -1021396653),
            StringDecryptor.decryptBytesF(-1651430823, -759204608, new byte[]{}, -298980778),
    };
    /**
     * Start and end of the date range for naeyeokQuery. bindNaeyeokTab presets the start three
     * months back and the end to Util.getTodayDate, and requestNaeyeok reads both with getDate at
     * the moment of each request.
     */
    private SUIDatePicker startDatePicker;
    private SUIDatePicker endDatePicker;
    private SUIScrollTable resultTable;
    /**
     * Single TableData instance owned by this screen and handed to resultTable. resetViews,
     * requestNaeyeok and the naeyeok response all clear it in place and then push it back with
     * setTableData and notifyDataSetChanged.
     */
    private TableData tableData;
    /**
     * True when no further page of the third tab may be requested. It starts true, and showTab
     * sets it true on tab 2, so onScrollEnd stays idle until a response reports more data through
     * isNextDate. onScrollEnd also sets it true before QueryNext, so a second scroll end cannot
     * send another page request while one is pending.
     */
    private boolean endOfData = true;
    // controllers
    private WingDataController totalQuery;
    private WingDataController portfolioQuery;
    private WingDataController detailQuery;
    private WingDataController accountInfoQuery;
    private WingDataController naeyeokQuery;

    /**
     * Gives a value label 12-point bold text and returns the same label, so the binding code can
     * store it in a field in one expression.
     */
    private SUILabel styleValueLabel(SUILabel label) {
        label.setFont(UIFont.defaultFontWithSize(12.0F));
        label.setBold();
        return label;
    }

    /**
     * Puts every tab back to its empty state, not just the visible one, so data from an earlier
     * account or tab never stays on screen. It touches fields from all three bind methods and the
     * portfolio rows, so it must only run after initViews. Any failure inside is rethrown
     * unchecked.
     */
    private void resetViews() {
        try {
            // All five totals take the same placeholder string, which is also used for the account
            // info values and for selectedAccount.
            totalValue1.setText(StringDecryptor.decryptBytesJ(1520051644, -895037686, new byte[0], -270614966, 48524280));
            totalValue2.setText(StringDecryptor.decryptBytesJ(1520051644, -895037686, new byte[0], -270614966, 48524280));
            totalValue3.setText(StringDecryptor.decryptBytesJ(1520051644, -895037686, new byte[0], -270614966, 48524280));
            totalValue4.setText(StringDecryptor.decryptBytesJ(1520051644, -895037686, new byte[0], -270614966, 48524280));
            totalValue5.setText(StringDecryptor.decryptBytesJ(1520051644, -895037686, new byte[0], -270614966, 48524280));
            // Clears the detail selection as well, so a detail response after a reset carries the
            // placeholder instead of a stale row name.
            selectedAccount = StringDecryptor.decryptBytesJ(1520051644, -895037686, new byte[0], -270614966, 48524280);
            LinearLayout list = this.portfolioList;
            // Invokes, on portfolioList, the no-argument method whose name comes from this
            // StringDecryptor call. The portfolio response makes the same call before it adds
            // matching row views back.
            list.getClass().getMethod(StringDecryptor.decryptBytesL(-2007612356, -104029609, -23367612, 894723279, new byte[]{})).invoke(list);
            ArrayList<PortfolioRow> rows = this.portfolioRows;
            // Walks portfolioRows through an iterator obtained at runtime and calls resetValues on
            // each row, which sets its weight, amount and profit labels to their placeholder.
            Iterator iter = (Iterator) rows.getClass().getMethod(StringDecryptor.decryptBytesD(new byte[]{}, -741060601, 306789957, -1084425351)).invoke(rows);
            while ((Boolean) iter.getClass().getMethod(StringDecryptor.decryptBytesC(-257096159, 2116404005, new byte[]{})).invoke(iter)) {
                PortfolioRow row = (PortfolioRow) iter.getClass().getMethod(StringDecryptor.decryptBytesC(-1211817829, 377331546, new byte[]{})).invoke(iter);
                row.resetValues();
            }
            // Sets all thirteen account info values to the same placeholder used for the total
            // labels.
            for (int i = 0; i < accountValueLabels.length; i++) {
                accountValueLabels[i].setText(StringDecryptor.decryptBytesJ(1520051644, -895037686, new byte[0], -270614966, 48524280));
            }
            // The cleared tableData must be handed back and notifyDataSetChanged called; otherwise
            // resultTable keeps drawing the old rows.
            tableData.clearTableData();
            resultTable.setTableData(tableData);
            resultTable.notifyDataSetChanged();
        } catch (Throwable thrown) {
            // rethrow always throws, so this throw never runs. It only lets the compiler accept
            // that the catch block cannot fall through.
            throw rethrow(thrown);
        }
    }

    /**
     * Registers the five controllers through addDC, each with type 2 and its own name, and keeps
     * the returned references that OnReceivePacket compares senders with. setViewInit calls this
     * before initViews, so the controllers exist before any tab can issue a request.
     */
    private void createControllers() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        this.totalQuery = (WingDataController) this.addDC(2, StringDecryptor.decryptBytesA(new byte[]{}, -1378178426, -1757035405));
        this.portfolioQuery = (WingDataController) this.addDC(2, StringDecryptor.decryptBytesG(521232816, -1733227548, -1001382896, new byte[]{}));
        this.detailQuery = (WingDataController) this.addDC(2, StringDecryptor.decryptBytesF(-156034791, -632829267, new byte[]{}, 251785302));
        this.accountInfoQuery = (WingDataController) this.addDC(2, StringDecryptor.decryptBytesD(new byte[]{}, 2085006576, -1108492350, 944136476));
        this.naeyeokQuery = (WingDataController) this.addDC(2, StringDecryptor.decryptBytesC(-1116469875, 508411735, new byte[]{}));
    }

    /**
     * Configures the radio button bar with three buttons sharing a 13-point font, a gray
     * background and white selected text. Each image id passes through a static one-int method of
     * a class named at runtime that returns an Integer; normal images start from 0 and selected
     * ones from c_tab_select_blue. The titles array added here is empty.
     */
    private void setupTabBar() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        LLUIRadioButtonParam param = new LLUIRadioButtonParam();
        String[] titles = new String[]{};
        Integer[] normalImages = new Integer[]{
                (Integer) Class.forName(StringDecryptor.decryptBytesC(-1950894530, 1847206786, new byte[]{})).getMethod(StringDecryptor.decryptBytesL(2098061302, -659193405, -1583766515, 607641114, new byte[]{}), new Class[]{Integer.TYPE}).invoke(null, new Object[]{Integer.valueOf(0)}),
                (Integer) Class.forName(StringDecryptor.decryptBytesC(-1950894530, 1847206786, new byte[]{})).getMethod(StringDecryptor.decryptBytesL(2098061302, -659193405, -1583766515, 607641114, new byte[]{}), new Class[]{Integer.TYPE}).invoke(null, new Object[]{Integer.valueOf(0)}),
                (Integer) Class.forName(StringDecryptor.decryptBytesC(-1950894530, 1847206786, new byte[]{})).getMethod(StringDecryptor.decryptBytesL(2098061302, -659193405, -1583766515, 607641114, new byte[]{}), new Class[]{Integer.TYPE}).invoke(null, new Object[]{Integer.valueOf(0)})};
        Integer[] selectedImages = new Integer[]{
                (Integer) Class.forName(StringDecryptor.decryptBytesC(-1950894530, 1847206786, new byte[]{})).getMethod(StringDecryptor.decryptBytesL(2098061302, -659193405, -1583766515, 607641114, new byte[]{}), new Class[]{Integer.TYPE}).invoke(null, new Object[]{Integer.valueOf(R.drawable.c_tab_select_blue)}),
                (Integer) Class.forName(StringDecryptor.decryptBytesC(-1950894530, 1847206786, new byte[]{})).getMethod(StringDecryptor.decryptBytesL(2098061302, -659193405, -1583766515, 607641114, new byte[]{}), new Class[]{Integer.TYPE}).invoke(null, new Object[]{Integer.valueOf(R.drawable.c_tab_select_blue)}),
                (Integer) Class.forName(StringDecryptor.decryptBytesC(-1950894530, 1847206786, new byte[]{})).getMethod(StringDecryptor.decryptBytesL(2098061302, -659193405, -1583766515, 607641114, new byte[]{}), new Class[]{Integer.TYPE}).invoke(null, new Object[]{Integer.valueOf(R.drawable.c_tab_select_blue)})};
        // Three visible buttons match the three tab views. onFling limits currentTab with
        // getTotalButtonCount, so the count set here also bounds swiping.
        param.m_iShowingBtnCnt = 3;
        param.m_uifFont = UIFont.defaultFontWithSize(13.0F);
        param.m_uiSelFont = UIFont.defaultFontWithSize(13.0F);
        param.m_narrBtnTitle.add(titles);
        param.m_arrBtnNormalImageID.add(normalImages);
        param.m_arrBtnSelectedImageID.add(selectedImages);
        param.m_iBackgroundImage = R.drawable.c_tab_bg_gray;
        param.m_iTextColor = R.color.darkgray;
        param.m_iSelectedTextColor = R.color.WHITE;
        param.m_iMarginWidth = 2;
        this.tabBar.setInitValue(param);
        // Index 0 matches the currentTab value set at the end of setViewInit; the listener object
        // $1 receives the bar's later selection changes.
        this.tabBar.setSelectButtonIndex(0);
        this.tabBar.setListener(new ISAJango_PopupView$1(this));
    }

    /**
     * Binds the total tab. Each child is fetched from totalTabView by its R.id value through a
     * one-int method looked up on the view's class, then styled. Titles get 12-point bold or
     * 10-point text, headers go through styleHeaderLabel with their caption, the five value labels
     * are kept in fields, and the fixed list of portfolio rows is built at the end.
     */
    private void bindTotalTab() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        SUILabel totalTitle = (SUILabel) this.totalTabView.getClass().getMethod(StringDecryptor.decryptBytesL(-1105277861, 1209331305, 936067022, -1511870833, new byte[]{}), new Class[]{Integer.TYPE}).invoke(this.totalTabView, new Object[]{Integer.valueOf(R.id.isa_jango_tab_total_title1)});
        totalTitle.setFont(UIFont.defaultFontWithSize(12.0F));
        totalTitle.setBold();
        ((SUILabel) this.totalTabView.getClass().getMethod(StringDecryptor.decryptBytesL(-1105277861, 1209331305, 936067022, -1511870833, new byte[]{}), new Class[]{Integer.TYPE}).invoke(this.totalTabView, new Object[]{Integer.valueOf(R.id.isa_jango_tab_total_title2)})).setFont(UIFont.defaultFontWithSize(10.0F));
        // Header labels get white bold 12-point text and their caption in one call. Header 3 of
        // both sections uses the same caption call, and so do total header 5 and portfolio header
        // 4.
        this.styleHeaderLabel((SUILabel) this.totalTabView.getClass().getMethod(StringDecryptor.decryptBytesL(-1105277861, 1209331305, 936067022, -1511870833, new byte[]{}), new Class[]{Integer.TYPE}).invoke(this.totalTabView, new Object[]{Integer.valueOf(R.id.isa_jango_tab_total_header1)}), StringDecryptor.decryptBytesD(new byte[]{}, -1140285185, 256426816, -1594221422));
        this.styleHeaderLabel((SUILabel) this.totalTabView.getClass().getMethod(StringDecryptor.decryptBytesL(-1105277861, 1209331305, 936067022, -1511870833, new byte[]{}), new Class[]{Integer.TYPE}).invoke(this.totalTabView, new Object[]{Integer.valueOf(R.id.isa_jango_tab_total_header2)}), StringDecryptor.decryptBytesJ(535340208, -1016994150, new byte[]{}, -679399500, 1743638350));
        this.styleHeaderLabel((SUILabel) this.totalTabView.getClass().getMethod(StringDecryptor.decryptBytesL(-1105277861, 1209331305, 936067022, -1511870833, new byte[]{}), new Class[]{Integer.TYPE}).invoke(this.totalTabView, new Object[]{Integer.valueOf(R.id.isa_jango_tab_total_header3)}), StringDecryptor.decryptBytesL(1586615862, 1727232887, -986013697, 347593801, new byte[]{}));
        this.styleHeaderLabel((SUILabel) this.totalTabView.getClass().getMethod(StringDecryptor.decryptBytesL(-1105277861, 1209331305, 936067022, -1511870833, new byte[]{}), new Class[]{Integer.TYPE}).invoke(this.totalTabView, new Object[]{Integer.valueOf(R.id.isa_jango_tab_total_header4)}), StringDecryptor.decryptBytesD(new byte[]{}, 1098925090, 602742869, -1955433533));
        this.styleHeaderLabel((SUILabel) this.totalTabView.getClass().getMethod(StringDecryptor.decryptBytesL(-1105277861, 1209331305, 936067022, -1511870833, new byte[]{}), new Class[]{Integer.TYPE}).invoke(this.totalTabView, new Object[]{Integer.valueOf(R.id.isa_jango_tab_total_header5)}), StringDecryptor.decryptBytesC(1611324173, -143377227, new byte[]{}));
        // Value labels are stored in fields because OnReceivePacket and resetViews write to them
        // later; styleValueLabel returns the label it styled.
        this.totalValue1 = this.styleValueLabel((SUILabel) this.totalTabView.getClass().getMethod(StringDecryptor.decryptBytesL(-1105277861, 1209331305, 936067022, -1511870833, new byte[]{}), new Class[]{Integer.TYPE}).invoke(this.totalTabView, new Object[]{Integer.valueOf(R.id.isa_jango_tab_total_value1)}));
        this.totalValue2 = this.styleValueLabel((SUILabel) this.totalTabView.getClass().getMethod(StringDecryptor.decryptBytesL(-1105277861, 1209331305, 936067022, -1511870833, new byte[]{}), new Class[]{Integer.TYPE}).invoke(this.totalTabView, new Object[]{Integer.valueOf(R.id.isa_jango_tab_total_value2)}));
        this.totalValue3 = this.styleValueLabel((SUILabel) this.totalTabView.getClass().getMethod(StringDecryptor.decryptBytesL(-1105277861, 1209331305, 936067022, -1511870833, new byte[]{}), new Class[]{Integer.TYPE}).invoke(this.totalTabView, new Object[]{Integer.valueOf(R.id.isa_jango_tab_total_value3)}));
        this.totalValue4 = this.styleValueLabel((SUILabel) this.totalTabView.getClass().getMethod(StringDecryptor.decryptBytesL(-1105277861, 1209331305, 936067022, -1511870833, new byte[]{}), new Class[]{Integer.TYPE}).invoke(this.totalTabView, new Object[]{Integer.valueOf(R.id.isa_jango_tab_total_value4)}));
        this.totalValue5 = this.styleValueLabel((SUILabel) this.totalTabView.getClass().getMethod(StringDecryptor.decryptBytesL(-1105277861, 1209331305, 936067022, -1511870833, new byte[]{}), new Class[]{Integer.TYPE}).invoke(this.totalTabView, new Object[]{Integer.valueOf(R.id.isa_jango_tab_total_value5)}));
        SUILabel portfolioTitle = (SUILabel) this.totalTabView.getClass().getMethod(StringDecryptor.decryptBytesL(-1105277861, 1209331305, 936067022, -1511870833, new byte[]{}), new Class[]{Integer.TYPE}).invoke(this.totalTabView, new Object[]{Integer.valueOf(R.id.isa_jango_tab_portfolio_title1)});
        portfolioTitle.setFont(UIFont.defaultFontWithSize(12.0F));
        portfolioTitle.setBold();
        ((SUILabel) this.totalTabView.getClass().getMethod(StringDecryptor.decryptBytesL(-1105277861, 1209331305, 936067022, -1511870833, new byte[]{}), new Class[]{Integer.TYPE}).invoke(this.totalTabView, new Object[]{Integer.valueOf(R.id.isa_jango_tab_portfolio_title2)})).setFont(UIFont.defaultFontWithSize(10.0F));
        this.styleHeaderLabel((SUILabel) this.totalTabView.getClass().getMethod(StringDecryptor.decryptBytesL(-1105277861, 1209331305, 936067022, -1511870833, new byte[]{}), new Class[]{Integer.TYPE}).invoke(this.totalTabView, new Object[]{Integer.valueOf(R.id.isa_jango_tab_portfolio_header1)}), StringDecryptor.decryptBytesH(new byte[]{}, 804131999, -1373766884, 366570864, -830757027));
        this.styleHeaderLabel((SUILabel) this.totalTabView.getClass().getMethod(StringDecryptor.decryptBytesL(-1105277861, 1209331305, 936067022, -1511870833, new byte[]{}), new Class[]{Integer.TYPE}).invoke(this.totalTabView, new Object[]{Integer.valueOf(R.id.isa_jango_tab_portfolio_header2)}), StringDecryptor.decryptBytesD(new byte[]{}, 1192880520, 1652867638, -1450604255));
        this.styleHeaderLabel((SUILabel) this.totalTabView.getClass().getMethod(StringDecryptor.decryptBytesL(-1105277861, 1209331305, 936067022, -1511870833, new byte[]{}), new Class[]{Integer.TYPE}).invoke(this.totalTabView, new Object[]{Integer.valueOf(R.id.isa_jango_tab_portfolio_header3)}), StringDecryptor.decryptBytesL(1586615862, 1727232887, -986013697, 347593801, new byte[]{}));
        this.styleHeaderLabel((SUILabel) this.totalTabView.getClass().getMethod(StringDecryptor.decryptBytesL(-1105277861, 1209331305, 936067022, -1511870833, new byte[]{}), new Class[]{Integer.TYPE}).invoke(this.totalTabView, new Object[]{Integer.valueOf(R.id.isa_jango_tab_portfolio_header4)}), StringDecryptor.decryptBytesC(1611324173, -143377227, new byte[]{}));
        // Container for the row views; the portfolio response fills it only with rows that appear
        // in the response grid.
        this.portfolioList = (LinearLayout) this.totalTabView.getClass().getMethod(StringDecryptor.decryptBytesL(-1105277861, 1209331305, 936067022, -1511870833, new byte[]{}), new Class[]{Integer.TYPE}).invoke(this.totalTabView, new Object[]{Integer.valueOf(R.id.isa_jango_tab_portfolio_list)});
        // Six rows are created in a fixed order, each from a display name and a number, and added
        // through a one-Object method looked up on the list. The order here is the order the rows
        // are shown, whatever order the response grid uses. The number is what updateRow matches
        // against column 0 of each grid row.
        this.portfolioRows = new ArrayList<>();
        ArrayList<PortfolioRow> rows = this.portfolioRows;
        PortfolioRow row = new PortfolioRow(StringDecryptor.decryptBytesD(new byte[]{}, 1646092005, -915296052, 909589085), StringDecryptor.decryptBytesA(new byte[]{}, 1403354207, -1185572099));
        rows.getClass().getMethod(StringDecryptor.decryptBytesC(1308519354, -924757689, new byte[]{}), new Class[]{Object.class}).invoke(rows, new Object[]{row});
        rows = this.portfolioRows;
        row = new PortfolioRow(StringDecryptor.decryptBytesG(940141528, -1931982715, -1226442164, new byte[]{}), StringDecryptor.decryptBytesG(-1057905790, 1666380148, 91862222, new byte[]{}));
        rows.getClass().getMethod(StringDecryptor.decryptBytesC(1308519354, -924757689, new byte[]{}), new Class[]{Object.class}).invoke(rows, new Object[]{row});
        rows = this.portfolioRows;
        row = new PortfolioRow(StringDecryptor.decryptBytesJ(-1442859665, 1409224361, new byte[]{}, 18179174, -1995155636), StringDecryptor.decryptBytesC(1302852418, -1688720020, new byte[]{}));
        rows.getClass().getMethod(StringDecryptor.decryptBytesC(1308519354, -924757689, new byte[]{}), new Class[]{Object.class}).invoke(rows, new Object[]{row});
        rows = this.portfolioRows;
        row = new PortfolioRow(StringDecryptor.decryptBytesE(-1898111854, new byte[]{}, -878692752, 696551596), StringDecryptor.decryptBytesL(-980189814, -207558865, -1508913460, 620115026, new byte[]{}));
        rows.getClass().getMethod(StringDecryptor.decryptBytesC(1308519354, -924757689, new byte[]{}), new Class[]{Object.class}).invoke(rows, new Object[]{row});
        rows = this.portfolioRows;
        row = new PortfolioRow(StringDecryptor.decryptBytesD(new byte[]{}, 122660397, -61641465, 545143182), StringDecryptor.decryptBytesG(1388521448, 1172126510, 939286831, new byte[]{}));
        rows.getClass().getMethod(StringDecryptor.decryptBytesC(1308519354, -924757689, new byte[]{}), new Class[]{Object.class}).invoke(rows, new Object[]{row});
        rows = this.portfolioRows;
        row = new PortfolioRow(StringDecryptor.decryptBytesL(-396275907, 953687170, -961754854, -1652116205, new byte[]{}), StringDecryptor.decryptBytesE(1065610825, new byte[]{}, -139347219, 1513360014));
        rows.getClass().getMethod(StringDecryptor.decryptBytesC(1308519354, -924757689, new byte[]{}), new Class[]{Object.class}).invoke(rows, new Object[]{row});
    }

    /**
     * Binds the account info tab: a bold title, a touch listener $2 on its scroll view, thirteen
     * header labels with captions, and thirteen value labels collected into accountValueLabels.
     * All children are fetched by R.id through the same one-int lookup as the total tab.
     */
    private void bindAccountInfoTab() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        SUILabel tabTitle = (SUILabel) this.accountInfoTabView.getClass().getMethod(StringDecryptor.decryptBytesL(-1105277861, 1209331305, 936067022, -1511870833, new byte[]{}), new Class[]{Integer.TYPE}).invoke(this.accountInfoTabView, new Object[]{Integer.valueOf(R.id.isa_jango_accountinfo_tab_title)});
        tabTitle.setFont(UIFont.defaultFontWithSize(12.0F));
        tabTitle.setBold();
        ((LLUIScrollView) this.accountInfoTabView.getClass().getMethod(StringDecryptor.decryptBytesL(-1105277861, 1209331305, 936067022, -1511870833, new byte[]{}), new Class[]{Integer.TYPE}).invoke(this.accountInfoTabView, new Object[]{Integer.valueOf(R.id.isa_jango_accountinfo_tab_scrollview)})).setOnTouchListener(new ISAJango_PopupView$2(this));
        this.styleHeaderLabel((SUILabel) this.accountInfoTabView.getClass().getMethod(StringDecryptor.decryptBytesL(-1105277861, 1209331305, 936067022, -1511870833, new byte[]{}), new Class[]{Integer.TYPE}).invoke(this.accountInfoTabView, new Object[]{Integer.valueOf(R.id.isa_jango_accountinfo_tab_header_0)}), StringDecryptor.decryptBytesH(new byte[]{}, -1410065691, -187939957, 2003787793, -1940515761));
        this.styleHeaderLabel((SUILabel) this.accountInfoTabView.getClass().getMethod(StringDecryptor.decryptBytesL(-1105277861, 1209331305, 936067022, -1511870833, new byte[]{}), new Class[]{Integer.TYPE}).invoke(this.accountInfoTabView, new Object[]{Integer.valueOf(R.id.isa_jango_accountinfo_tab_header_1)}), StringDecryptor.decryptBytesE(-410501417, new byte[]{}, 976326170, 44963811));
        this.styleHeaderLabel((SUILabel) this.accountInfoTabView.getClass().getMethod(StringDecryptor.decryptBytesL(-1105277861, 1209331305, 936067022, -1511870833, new byte[]{}), new Class[]{Integer.TYPE}).invoke(this.accountInfoTabView, new Object[]{Integer.valueOf(R.id.isa_jango_accountinfo_tab_header_2)}), StringDecryptor.decryptBytesD(new byte[]{}, -2026447938, -2144587476, -1405054916));
        this.styleHeaderLabel((SUILabel) this.accountInfoTabView.getClass().getMethod(StringDecryptor.decryptBytesL(-1105277861, 1209331305, 936067022, -1511870833, new byte[]{}), new Class[]{Integer.TYPE}).invoke(this.accountInfoTabView, new Object[]{Integer.valueOf(R.id.isa_jango_accountinfo_tab_header_3)}), StringDecryptor.decryptBytesD(new byte[]{}, 171891835, -815653182, 1980949374));
        this.styleHeaderLabel((SUILabel) this.accountInfoTabView.getClass().getMethod(StringDecryptor.decryptBytesL(-1105277861, 1209331305, 936067022, -1511870833, new byte[]{}), new Class[]{Integer.TYPE}).invoke(this.accountInfoTabView, new Object[]{Integer.valueOf(R.id.isa_jango_accountinfo_tab_header_4)}), StringDecryptor.decryptBytesL(-1678108906, 2023601536, 515619511, 1474784955, new byte[]{}));
        this.styleHeaderLabel((SUILabel) this.accountInfoTabView.getClass().getMethod(StringDecryptor.decryptBytesL(-1105277861, 1209331305, 936067022, -1511870833, new byte[]{}), new Class[]{Integer.TYPE}).invoke(this.accountInfoTabView, new Object[]{Integer.valueOf(R.id.isa_jango_accountinfo_tab_header_5)}), StringDecryptor.decryptBytesK(-1107329877, 1531911750, -1835079027, new byte[]{}, 311761398));
        this.styleHeaderLabel((SUILabel) this.accountInfoTabView.getClass().getMethod(StringDecryptor.decryptBytesL(-1105277861, 1209331305, 936067022, -1511870833, new byte[]{}), new Class[]{Integer.TYPE}).invoke(this.accountInfoTabView, new Object[]{Integer.valueOf(R.id.isa_jango_accountinfo_tab_header_6)}), StringDecryptor.decryptBytesB(1187345530, new byte[]{}, -45512281));
        this.styleHeaderLabel((SUILabel) this.accountInfoTabView.getClass().getMethod(StringDecryptor.decryptBytesL(-1105277861, 1209331305, 936067022, -1511870833, new byte[]{}), new Class[]{Integer.TYPE}).invoke(this.accountInfoTabView, new Object[]{Integer.valueOf(R.id.isa_jango_accountinfo_tab_header_7)}), StringDecryptor.decryptBytesB(-1803727889, new byte[]{}, 8472185));
        this.styleHeaderLabel((SUILabel) this.accountInfoTabView.getClass().getMethod(StringDecryptor.decryptBytesL(-1105277861, 1209331305, 936067022, -1511870833, new byte[]{}), new Class[]{Integer.TYPE}).invoke(this.accountInfoTabView, new Object[]{Integer.valueOf(R.id.isa_jango_accountinfo_tab_header_8)}), StringDecryptor.decryptBytesF(-1014758328, -415633856, new byte[]{}, -1435373726));
        this.styleHeaderLabel((SUILabel) this.accountInfoTabView.getClass().getMethod(StringDecryptor.decryptBytesL(-1105277861, 1209331305, 936067022, -1511870833, new byte[]{}), new Class[]{Integer.TYPE}).invoke(this.accountInfoTabView, new Object[]{Integer.valueOf(R.id.isa_jango_accountinfo_tab_header_9)}), StringDecryptor.decryptBytesL(219032538, -2053234920, -24143434, 1222993725, new byte[]{}));
        this.styleHeaderLabel((SUILabel) this.accountInfoTabView.getClass().getMethod(StringDecryptor.decryptBytesL(-1105277861, 1209331305, 936067022, -1511870833, new byte[]{}), new Class[]{Integer.TYPE}).invoke(this.accountInfoTabView, new Object[]{Integer.valueOf(R.id.isa_jango_accountinfo_tab_header_10)}), StringDecryptor.decryptBytesA(new byte[]{}, 1164744293, 1213148915));
        this.styleHeaderLabel((SUILabel) this.accountInfoTabView.getClass().getMethod(StringDecryptor.decryptBytesL(-1105277861, 1209331305, 936067022, -1511870833, new byte[]{}), new Class[]{Integer.TYPE}).invoke(this.accountInfoTabView, new Object[]{Integer.valueOf(R.id.isa_jango_accountinfo_tab_header_11)}), StringDecryptor.decryptBytesB(-428284208, new byte[]{}, 2066698665));
        this.styleHeaderLabel((SUILabel) this.accountInfoTabView.getClass().getMethod(StringDecryptor.decryptBytesL(-1105277861, 1209331305, 936067022, -1511870833, new byte[]{}), new Class[]{Integer.TYPE}).invoke(this.accountInfoTabView, new Object[]{Integer.valueOf(R.id.isa_jango_accountinfo_tab_header_12)}), StringDecryptor.decryptBytesA(new byte[]{}, 1756031549, 468620154));
        // Array slot i holds the label with id value_i. OnReceivePacket writes these slots by
        // index, so adding a row to the layout means growing this array and binding the new id
        // here.
        this.accountValueLabels = new SUILabel[13];
        SUILabel[] labels = this.accountValueLabels;
        // Each lookup result goes through styleValueLabel before it is stored, giving every value
        // 12-point bold text.
        SUILabel valueLabel = (SUILabel) this.accountInfoTabView.getClass().getMethod(StringDecryptor.decryptBytesL(-1105277861, 1209331305, 936067022, -1511870833, new byte[]{}), new Class[]{Integer.TYPE}).invoke(this.accountInfoTabView, new Object[]{Integer.valueOf(R.id.isa_jango_accountinfo_tab_value_0)});
        labels[0] = this.styleValueLabel(valueLabel);
        labels = this.accountValueLabels;
        valueLabel = (SUILabel) this.accountInfoTabView.getClass().getMethod(StringDecryptor.decryptBytesL(-1105277861, 1209331305, 936067022, -1511870833, new byte[]{}), new Class[]{Integer.TYPE}).invoke(this.accountInfoTabView, new Object[]{Integer.valueOf(R.id.isa_jango_accountinfo_tab_value_1)});
        labels[1] = this.styleValueLabel(valueLabel);
        labels = this.accountValueLabels;
        valueLabel = (SUILabel) this.accountInfoTabView.getClass().getMethod(StringDecryptor.decryptBytesL(-1105277861, 1209331305, 936067022, -1511870833, new byte[]{}), new Class[]{Integer.TYPE}).invoke(this.accountInfoTabView, new Object[]{Integer.valueOf(R.id.isa_jango_accountinfo_tab_value_2)});
        labels[2] = this.styleValueLabel(valueLabel);
        labels = this.accountValueLabels;
        valueLabel = (SUILabel) this.accountInfoTabView.getClass().getMethod(StringDecryptor.decryptBytesL(-1105277861, 1209331305, 936067022, -1511870833, new byte[]{}), new Class[]{Integer.TYPE}).invoke(this.accountInfoTabView, new Object[]{Integer.valueOf(R.id.isa_jango_accountinfo_tab_value_3)});
        labels[3] = this.styleValueLabel(valueLabel);
        labels = this.accountValueLabels;
        valueLabel = (SUILabel) this.accountInfoTabView.getClass().getMethod(StringDecryptor.decryptBytesL(-1105277861, 1209331305, 936067022, -1511870833, new byte[]{}), new Class[]{Integer.TYPE}).invoke(this.accountInfoTabView, new Object[]{Integer.valueOf(R.id.isa_jango_accountinfo_tab_value_4)});
        labels[4] = this.styleValueLabel(valueLabel);
        labels = this.accountValueLabels;
        valueLabel = (SUILabel) this.accountInfoTabView.getClass().getMethod(StringDecryptor.decryptBytesL(-1105277861, 1209331305, 936067022, -1511870833, new byte[]{}), new Class[]{Integer.TYPE}).invoke(this.accountInfoTabView, new Object[]{Integer.valueOf(R.id.isa_jango_accountinfo_tab_value_5)});
        labels[5] = this.styleValueLabel(valueLabel);
        labels = this.accountValueLabels;
        valueLabel = (SUILabel) this.accountInfoTabView.getClass().getMethod(StringDecryptor.decryptBytesL(-1105277861, 1209331305, 936067022, -1511870833, new byte[]{}), new Class[]{Integer.TYPE}).invoke(this.accountInfoTabView, new Object[]{Integer.valueOf(R.id.isa_jango_accountinfo_tab_value_6)});
        labels[6] = this.styleValueLabel(valueLabel);
        labels = this.accountValueLabels;
        valueLabel = (SUILabel) this.accountInfoTabView.getClass().getMethod(StringDecryptor.decryptBytesL(-1105277861, 1209331305, 936067022, -1511870833, new byte[]{}), new Class[]{Integer.TYPE}).invoke(this.accountInfoTabView, new Object[]{Integer.valueOf(R.id.isa_jango_accountinfo_tab_value_7)});
        labels[7] = this.styleValueLabel(valueLabel);
        labels = this.accountValueLabels;
        valueLabel = (SUILabel) this.accountInfoTabView.getClass().getMethod(StringDecryptor.decryptBytesL(-1105277861, 1209331305, 936067022, -1511870833, new byte[]{}), new Class[]{Integer.TYPE}).invoke(this.accountInfoTabView, new Object[]{Integer.valueOf(R.id.isa_jango_accountinfo_tab_value_8)});
        labels[8] = this.styleValueLabel(valueLabel);
        labels = this.accountValueLabels;
        valueLabel = (SUILabel) this.accountInfoTabView.getClass().getMethod(StringDecryptor.decryptBytesL(-1105277861, 1209331305, 936067022, -1511870833, new byte[]{}), new Class[]{Integer.TYPE}).invoke(this.accountInfoTabView, new Object[]{Integer.valueOf(R.id.isa_jango_accountinfo_tab_value_9)});
        labels[9] = this.styleValueLabel(valueLabel);
        labels = this.accountValueLabels;
        valueLabel = (SUILabel) this.accountInfoTabView.getClass().getMethod(StringDecryptor.decryptBytesL(-1105277861, 1209331305, 936067022, -1511870833, new byte[]{}), new Class[]{Integer.TYPE}).invoke(this.accountInfoTabView, new Object[]{Integer.valueOf(R.id.isa_jango_accountinfo_tab_value_10)});
        labels[10] = this.styleValueLabel(valueLabel);
        labels = this.accountValueLabels;
        valueLabel = (SUILabel) this.accountInfoTabView.getClass().getMethod(StringDecryptor.decryptBytesL(-1105277861, 1209331305, 936067022, -1511870833, new byte[]{}), new Class[]{Integer.TYPE}).invoke(this.accountInfoTabView, new Object[]{Integer.valueOf(R.id.isa_jango_accountinfo_tab_value_11)});
        labels[11] = this.styleValueLabel(valueLabel);
        labels = this.accountValueLabels;
        valueLabel = (SUILabel) this.accountInfoTabView.getClass().getMethod(StringDecryptor.decryptBytesL(-1105277861, 1209331305, 936067022, -1511870833, new byte[]{}), new Class[]{Integer.TYPE}).invoke(this.accountInfoTabView, new Object[]{Integer.valueOf(R.id.isa_jango_accountinfo_tab_value_12)});
        labels[12] = this.styleValueLabel(valueLabel);
    }

    /**
     * Binds the third tab in three steps. First the combo, with its parameters, names, values and
     * listener $3. Then the two date pickers, preset to a start date and to today, with listeners
     * $4 and $5. Last resultTable, with twelve-column header and row parameters, this activity as
     * table listener, and touch listener $6.
     */
    private void bindNaeyeokTab() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        this.naeyeokCombo = (SUIComboButton) this.naeyeokTabView.getClass().getMethod(StringDecryptor.decryptBytesL(-1105277861, 1209331305, 936067022, -1511870833, new byte[]{}), new Class[]{Integer.TYPE}).invoke(this.naeyeokTabView, new Object[]{Integer.valueOf(R.id.isa_jango_tab_naeyeok_combo)});
        HLUIComboParam comboParam = new HLUIComboParam();
        // Combo layout values handed to HLUIComboParam: list height 330 with cells of 50, title
        // font id 0 and list font id 2, no blank button or cover view, and the hint area gone.
        comboParam.m_iComboTitleAlign = 17;
        comboParam.m_iPaddingTop = 1;
        comboParam.m_iPaddingRight = 10;
        comboParam.m_iPaddingBottom = 1;
        comboParam.m_iListWidth = 0;
        comboParam.m_iListHeight = 330;
        comboParam.m_iCellHeight = 50;
        comboParam.m_iMaxList = 0;
        comboParam.m_uifFntTitle = UIFont.fontWithID(0);
        comboParam.m_uifFntList = UIFont.fontWithID(2);
        comboParam.m_iBottomBlankHeight = 0;
        comboParam.m_useSmallHintText = false;
        comboParam.m_goneHintTextArea = true;
        comboParam.m_iTextDisableColor = R.color.gray;
        comboParam.m_luibBlankButton = null;
        comboParam.m_coverView = null;
        this.naeyeokCombo.setInitValue(comboParam);
        this.naeyeokCombo.setListDirection(0);
        // Names come from the empty emptyNames array and values from the six comboValues;
        // requestNaeyeok later sends whatever getStrSelectValue returns for the current choice.
        Array<String> names = new Array<>();
        names.add(this.emptyNames);
        Array<String> values = new Array<>();
        values.add(this.comboValues);
        this.naeyeokCombo.setArrList(names);
        this.naeyeokCombo.setArrValues(values);
        this.naeyeokCombo.setListener(new ISAJango_PopupView$3(this));
        // start date: three months before today
        GregorianCalendar calendar = new GregorianCalendar();
        int year = ((Integer) calendar.getClass().getMethod(StringDecryptor.decryptBytesK(2022185170, -699542316, 1124133064, new byte[]{}, 1098232469), new Class[]{Integer.TYPE}).invoke(calendar, new Object[]{Integer.valueOf(1)})).intValue();
        // Three values are read from the calendar with the arguments 1, 2 and 5 through a one-int
        // method. Three is subtracted from the second, and all three are written back through a
        // three-int method before the calendar is read again.
        int month = ((Integer) calendar.getClass().getMethod(StringDecryptor.decryptBytesK(2022185170, -699542316, 1124133064, new byte[]{}, 1098232469), new Class[]{Integer.TYPE}).invoke(calendar, new Object[]{Integer.valueOf(2)})).intValue() - 3;
        int day = ((Integer) calendar.getClass().getMethod(StringDecryptor.decryptBytesK(2022185170, -699542316, 1124133064, new byte[]{}, 1098232469), new Class[]{Integer.TYPE}).invoke(calendar, new Object[]{Integer.valueOf(5)})).intValue();
        calendar.getClass().getMethod(StringDecryptor.decryptBytesK(-1365973606, -1617395135, -210216115, new byte[]{}, -1675029175), new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}).invoke(calendar, new Object[]{Integer.valueOf(year), Integer.valueOf(month), Integer.valueOf(day)});
        // The start date string is built from the calendar read again: the first value, the second
        // plus one, and the third. Each is turned into an object by the same static one-int method
        // used for the tab images, and the three are combined with dateFormat by a static (String,
        // Object[]) method. getBaseDate builds its date the same way.
        String dateFormat = StringDecryptor.decryptBytesB(-1491346071, new byte[]{}, -1030422842);
        Object[] dateArgs = new Object[3];
        int startYear = ((Integer) calendar.getClass().getMethod(StringDecryptor.decryptBytesK(2022185170, -699542316, 1124133064, new byte[]{}, 1098232469), new Class[]{Integer.TYPE}).invoke(calendar, new Object[]{Integer.valueOf(1)})).intValue();
        dateArgs[0] = Class.forName(StringDecryptor.decryptBytesC(-1950894530, 1847206786, new byte[]{})).getMethod(StringDecryptor.decryptBytesL(2098061302, -659193405, -1583766515, 607641114, new byte[]{}), new Class[]{Integer.TYPE}).invoke(null, new Object[]{Integer.valueOf(startYear)});
        int startMonth = ((Integer) calendar.getClass().getMethod(StringDecryptor.decryptBytesK(2022185170, -699542316, 1124133064, new byte[]{}, 1098232469), new Class[]{Integer.TYPE}).invoke(calendar, new Object[]{Integer.valueOf(2)})).intValue() + 1;
        dateArgs[1] = Class.forName(StringDecryptor.decryptBytesC(-1950894530, 1847206786, new byte[]{})).getMethod(StringDecryptor.decryptBytesL(2098061302, -659193405, -1583766515, 607641114, new byte[]{}), new Class[]{Integer.TYPE}).invoke(null, new Object[]{Integer.valueOf(startMonth)});
        int startDay = ((Integer) calendar.getClass().getMethod(StringDecryptor.decryptBytesK(2022185170, -699542316, 1124133064, new byte[]{}, 1098232469), new Class[]{Integer.TYPE}).invoke(calendar, new Object[]{Integer.valueOf(5)})).intValue();
        dateArgs[2] = Class.forName(StringDecryptor.decryptBytesC(-1950894530, 1847206786, new byte[]{})).getMethod(StringDecryptor.decryptBytesL(2098061302, -659193405, -1583766515, 607641114, new byte[]{}), new Class[]{Integer.TYPE}).invoke(null, new Object[]{Integer.valueOf(startDay)});
        String startDate = (String) Class.forName(StringDecryptor.decryptBytesE(-261559556, new byte[]{}, -1471867578, -823075709)).getMethod(StringDecryptor.decryptBytesH(new byte[]{}, -1429585555, -677817825, 679226263, -908579775), new Class[]{String.class, Object[].class}).invoke(null, new Object[]{dateFormat, dateArgs});
        // The start picker gets an 11-point font, listener $4 and the computed date; the end
        // picker below gets listener $5 and today's date from Util.getTodayDate.
        this.startDatePicker = (SUIDatePicker) this.naeyeokTabView.getClass().getMethod(StringDecryptor.decryptBytesL(-1105277861, 1209331305, 936067022, -1511870833, new byte[]{}), new Class[]{Integer.TYPE}).invoke(this.naeyeokTabView, new Object[]{Integer.valueOf(R.id.isa_jango_tab_naeyeok_startdate_btn)});
        this.startDatePicker.setFont(UIFont.defaultFontWithSize(11.0F));
        this.startDatePicker.setOnDatePickerListener(new ISAJango_PopupView$4(this));
        this.startDatePicker.setDate(startDate);
        this.endDatePicker = (SUIDatePicker) this.naeyeokTabView.getClass().getMethod(StringDecryptor.decryptBytesL(-1105277861, 1209331305, 936067022, -1511870833, new byte[]{}), new Class[]{Integer.TYPE}).invoke(this.naeyeokTabView, new Object[]{Integer.valueOf(R.id.isa_jango_tab_naeyeok_enddate_btn)});
        this.endDatePicker.setFont(UIFont.defaultFontWithSize(11.0F));
        this.endDatePicker.setOnDatePickerListener(new ISAJango_PopupView$5(this));
        this.endDatePicker.setDate(Util.getTodayDate());
        this.resultTable = (SUIScrollTable) this.naeyeokTabView.getClass().getMethod(StringDecryptor.decryptBytesL(-1105277861, 1209331305, 936067022, -1511870833, new byte[]{}), new Class[]{Integer.TYPE}).invoke(this.naeyeokTabView, new Object[]{Integer.valueOf(R.id.isa_jango_tab_naeyeok_table)});
        // tableData is created here, once, and reused by every later clear and refill.
        this.tableData = new TableData();
        SUIScrollTableParam tableParam = new SUIScrollTableParam();
        // Every per-column array describes twelve columns, matching the twelve values the naeyeok
        // response copies into each table row; only m_iRowFIDs has sixteen entries.
        int[] cellTypes = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        int[] cellWidths = new int[0];
        Object[] headerTitles = new Object[0];
        UIFont headerFont = UIFont.defaultFontWithSize(12.0F);
        int[] fontSizes = new int[]{12, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12};
        int[] cellLines = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        // Empty width and title arrays are passed as they stand, and getCellRect derives the
        // shared cell rectangles from them with a height of 50.
        Rect[] cellRects = tableParam.getCellRect(cellWidths, 50);
        UIFont rowFont = UIFont.defaultFontWithSize(12.0F);
        // cellTypes, cellWidths, fontSizes, cellLines and cellRects are the same array objects for
        // header and row, so a change to any of them changes both.
        tableParam.m_iHeaderTypes = cellTypes;
        tableParam.m_iHeaderHeight = 50;
        tableParam.m_iHeaderWidths = cellWidths;
        tableParam.m_obHeaderTitle = headerTitles;
        tableParam.m_uifHeaderFont = headerFont;
        tableParam.m_iHeaderFontSize = fontSizes;
        tableParam.m_iHeaderGravity = new int[]{17, 17, 17, 17, 17, 17, 17, 17, 17, 17, 17, 17};
        tableParam.m_iHeaderLine = cellLines;
        tableParam.m_rtHeaderCell = cellRects;
        tableParam.m_iHeaderBGColorID = R.drawable.c_tableheader_bg1;
        tableParam.m_iRowTypes = cellTypes;
        tableParam.m_iRowHeight = 50;
        tableParam.m_iRowWidths = cellWidths;
        tableParam.m_uifRowFont = rowFont;
        tableParam.m_iRowFontSize = fontSizes;
        // Row alignment departs from the header from the third column on: 17 for the first two
        // columns, 19 for the third and 21 for the rest.
        tableParam.m_iRowGravity = new int[]{17, 17, 19, 21, 21, 21, 21, 21, 21, 21, 21, 21};
        tableParam.m_iRowFIDs = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        tableParam.m_iRowLabelType = new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1};
        // Column formats: the first column uses 8192, the value the account info response also
        // applies to its first two labels; columns 4 and 6 to 12 use 1; the rest use 0.
        tableParam.m_iRowFormats = new int[]{8192, 0, 0, 1, 0, 1, 1, 1, 1, 1, 1, 1};
        tableParam.m_iRowLine = cellLines;
        tableParam.m_rtRowCell = cellRects;
        tableParam.m_iFixCount = 2;
        tableParam.m_iStyle = 0;
        tableParam.m_iRealtimeType = 0;
        this.resultTable.setInitValue(tableParam);
        // Registers this activity as resultTable's listener; onScrollEnd is where the table's
        // paging reaches this class.
        this.resultTable.setOnLUITableListener(this);
        this.resultTable.setOnTouchListener(new ISAJango_PopupView$6(this));
    }

    /**
     * Switches to a tab by index. Every tab is reset first, then the tab view is put into
     * contentsLayout, and its query runs only when the password is valid. An index outside 0 to 2
     * still resets all tabs but shows and requests nothing. For tab 2, endOfData is set true
     * before the request, so paging stays off until the response reports more data.
     */
    final void showTab(int tab) {
        this.resetViews();
        if (tab == 0) {
            this.showContent(this.totalTabView);
            if (this.accountView.isPasswordOk()) {
                this.requestTotal();
            }
        } else if (tab == 1) {
            this.showContent(this.accountInfoTabView);
            if (this.accountView.isPasswordOk()) {
                this.requestAccountInfo();
            }
        } else if (tab == 2) {
            this.endOfData = true;
            this.showContent(this.naeyeokTabView);
            if (this.accountView.isPasswordOk()) {
                this.requestNaeyeok();
            }
        }

    }

    /**
     * Replaces what contentsLayout shows. A no-argument method, named by the same StringDecryptor
     * call used on portfolioList, runs first; then a one-View method adds the given tab view. The
     * tab views are the single instances inflated in setViewInit, reused on every switch.
     */
    private void showContent(View content) {
        try {
            this.contentsLayout.getClass().getMethod(StringDecryptor.decryptBytesL(-2007612356, -104029609, -23367612, 894723279, new byte[]{})).invoke(this.contentsLayout);
            this.contentsLayout.getClass().getMethod(StringDecryptor.decryptBytesI(-52187720, new byte[]{}, 414795168, -700818454, 1306930107), new Class[]{View.class}).invoke(this.contentsLayout, new Object[]{content});
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Sends the total query. The account part and the product part are two strings taken from the
     * full account number with the index pairs (0, 8) and (8, 10); the number is read from
     * accountView twice, and the base date comes from getBaseDate.
     */
    private void requestTotal() {
        try {
            WingDataController query = this.totalQuery;
            String fullNumber = this.accountView.getFullAccountNumber();
            String accountNo = (String) fullNumber.getClass().getMethod(StringDecryptor.decryptBytesA(new byte[]{}, 1913383265, -1206046628), new Class[]{Integer.TYPE, Integer.TYPE}).invoke(fullNumber, new Object[]{Integer.valueOf(0), Integer.valueOf(8)});
            String fullNumber2 = this.accountView.getFullAccountNumber();
            String productCode = (String) fullNumber2.getClass().getMethod(StringDecryptor.decryptBytesA(new byte[]{}, 1913383265, -1206046628), new Class[]{Integer.TYPE, Integer.TYPE}).invoke(fullNumber2, new Object[]{Integer.valueOf(8), Integer.valueOf(10)});
            String password = this.accountView.getEncPassword();
            String queryType = StringDecryptor.decryptBytesD(new byte[]{}, -1024327234, 485247244, -313283163);
            String baseDate = this.getBaseDate();
            // Every request starts with the same leading field, then the account part, the product
            // part, the encrypted password and the same query type; only the trailing fields
            // differ between the five queries.
            query.Query(StringDecryptor.decryptBytesD(new byte[]{}, 329193695, 988040503, -719661448), accountNo, productCode, password, queryType, baseDate);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Sends the portfolio query with exactly the fields of the total query. It is called only from
     * the successful total response, so a portfolio request always follows a total; its checked
     * exceptions reach the catch in OnReceivePacket.
     */
    private void requestPortfolio() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        WingDataController query = this.portfolioQuery;
        String fullNumber = this.accountView.getFullAccountNumber();
        String accountNo = (String) fullNumber.getClass().getMethod(StringDecryptor.decryptBytesA(new byte[]{}, 1913383265, -1206046628), new Class[]{Integer.TYPE, Integer.TYPE}).invoke(fullNumber, new Object[]{Integer.valueOf(0), Integer.valueOf(8)});
        String fullNumber2 = this.accountView.getFullAccountNumber();
        String productCode = (String) fullNumber2.getClass().getMethod(StringDecryptor.decryptBytesA(new byte[]{}, 1913383265, -1206046628), new Class[]{Integer.TYPE, Integer.TYPE}).invoke(fullNumber2, new Object[]{Integer.valueOf(8), Integer.valueOf(10)});
        String password = this.accountView.getEncPassword();
        String queryType = StringDecryptor.decryptBytesD(new byte[]{}, -1024327234, 485247244, -313283163);
        String baseDate = this.getBaseDate();
        query.Query(StringDecryptor.decryptBytesD(new byte[]{}, 329193695, 988040503, -719661448), accountNo, productCode, password, queryType, baseDate);
    }

    /**
     * Sends the detail query with the total query's fields plus itemCode, the number of the row
     * whose detail button was pressed. The caller must set selectedAccount first, because the
     * response reads it.
     */
    private void requestDetail(String itemCode) {
        try {
            WingDataController query = this.detailQuery;
            String fullNumber = this.accountView.getFullAccountNumber();
            String accountNo = (String) fullNumber.getClass().getMethod(StringDecryptor.decryptBytesA(new byte[]{}, 1913383265, -1206046628), new Class[]{Integer.TYPE, Integer.TYPE}).invoke(fullNumber, new Object[]{Integer.valueOf(0), Integer.valueOf(8)});
            String fullNumber2 = this.accountView.getFullAccountNumber();
            String productCode = (String) fullNumber2.getClass().getMethod(StringDecryptor.decryptBytesA(new byte[]{}, 1913383265, -1206046628), new Class[]{Integer.TYPE, Integer.TYPE}).invoke(fullNumber2, new Object[]{Integer.valueOf(8), Integer.valueOf(10)});
            String password = this.accountView.getEncPassword();
            String queryType = StringDecryptor.decryptBytesD(new byte[]{}, -1024327234, 485247244, -313283163);
            String baseDate = this.getBaseDate();
            // itemCode is the only field added beyond the total query's six.
            query.Query(StringDecryptor.decryptBytesD(new byte[]{}, 329193695, 988040503, -719661448), accountNo, productCode, password, queryType, baseDate, itemCode);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Sends the account info query. Instead of a base date, its last field is the placeholder
     * passed through Util.FillSpaceWithValue with 8.
     */
    private void requestAccountInfo() {
        try {
            WingDataController query = this.accountInfoQuery;
            String fullNumber = this.accountView.getFullAccountNumber();
            String accountNo = (String) fullNumber.getClass().getMethod(StringDecryptor.decryptBytesA(new byte[]{}, 1913383265, -1206046628), new Class[]{Integer.TYPE, Integer.TYPE}).invoke(fullNumber, new Object[]{Integer.valueOf(0), Integer.valueOf(8)});
            String fullNumber2 = this.accountView.getFullAccountNumber();
            String productCode = (String) fullNumber2.getClass().getMethod(StringDecryptor.decryptBytesA(new byte[]{}, 1913383265, -1206046628), new Class[]{Integer.TYPE, Integer.TYPE}).invoke(fullNumber2, new Object[]{Integer.valueOf(8), Integer.valueOf(10)});
            String password = this.accountView.getEncPassword();
            String queryType = StringDecryptor.decryptBytesD(new byte[]{}, -1024327234, 485247244, -313283163);
            String filler = Util.FillSpaceWithValue(StringDecryptor.decryptBytesJ(1520051644, -895037686, new byte[0], -270614966, 48524280), 8);
            query.Query(StringDecryptor.decryptBytesD(new byte[]{}, 329193695, 988040503, -719661448), accountNo, productCode, password, queryType, filler);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Sends the first page of the third tab. The table is cleared and redrawn before sending, so a
     * new search never shows rows from the previous range. The date strings, a sort field and the
     * combo's selected value are read at call time, so changes to the pickers or the combo take
     * effect only on the next request.
     */
    final void requestNaeyeok() {
        try {
            this.tableData.clearTableData();
            this.resultTable.setTableData(this.tableData);
            this.resultTable.notifyDataSetChanged();
            WingDataController query = this.naeyeokQuery;
            String fullNumber = this.accountView.getFullAccountNumber();
            String accountNo = (String) fullNumber.getClass().getMethod(StringDecryptor.decryptBytesA(new byte[]{}, 1913383265, -1206046628), new Class[]{Integer.TYPE, Integer.TYPE}).invoke(fullNumber, new Object[]{Integer.valueOf(0), Integer.valueOf(8)});
            String fullNumber2 = this.accountView.getFullAccountNumber();
            String productCode = (String) fullNumber2.getClass().getMethod(StringDecryptor.decryptBytesA(new byte[]{}, 1913383265, -1206046628), new Class[]{Integer.TYPE, Integer.TYPE}).invoke(fullNumber2, new Object[]{Integer.valueOf(8), Integer.valueOf(10)});
            String password = this.accountView.getEncPassword();
            String queryType = StringDecryptor.decryptBytesD(new byte[]{}, -1024327234, 485247244, -313283163);
            String startDate = this.startDatePicker.getDate();
            String endDate = this.endDatePicker.getDate();
            String sortType = StringDecryptor.decryptBytesD(new byte[]{}, -1153703184, 2065870408, -567118376);
            String selectedValue = this.naeyeokCombo.getStrSelectValue();
            query.Query(StringDecryptor.decryptBytesD(new byte[]{}, 329193695, 988040503, -719661448), accountNo, productCode, password, queryType, startDate, endDate, sortType, selectedValue);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * When the account manager has no selected account info, shows a notification popup whose back
     * key is disabled; otherwise does nothing. What a press on the popup does is left to listener
     * $7.
     */
    private void checkSelectedAccount() {
        if (App.getInstance().getAccountManager().getSelectedISAAccountInfo() == null) {
            LUINotiPopup popup = new LUINotiPopup(this, StringDecryptor.decryptBytesC(-909621201, 1964538646, new byte[]{}), StringDecryptor.decryptBytesL(335743435, 168904869, -2112494128, -1089954276, new byte[]{}), StringDecryptor.decryptBytesD(new byte[]{}, 1062496594, -1813218531, -1780935855));
            popup.setOnPressButtonListener(new ISAJango_PopupView$7(this));
            popup.disableBackKey();
            popup.showDialog();
        }

    }

    /**
     * Wires the fixed views of the layout, then the tab bar and the three tab bindings, and
     * creates gestureDetector last. The bind methods read totalTabView, accountInfoTabView and
     * naeyeokTabView, so setViewInit must inflate those before calling this.
     */
    private void initViews() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        this.popupManager = new SystemPopupManager(this);
        this.titleLabel = (SUILabel) this.findViewById(R.id.isa_jango_popup_title);
        this.titleLabel.setFont(UIFont.defaultFontWithSize(18.0F));
        this.titleLabel.setTextColorID(R.color.WHITE);
        // The background color is the int returned by a static three-int method of a class named
        // at runtime, called with 36, 45 and 84.
        this.titleLabel.setBackgroundColor(((Integer) Class.forName(StringDecryptor.decryptBytesA(new byte[]{}, 725057572, 1573023927)).getMethod(StringDecryptor.decryptBytesK(101887548, -1272744282, 647454346, new byte[]{}, -1649432674), new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}).invoke(null, new Object[]{Integer.valueOf(36), Integer.valueOf(45), Integer.valueOf(84)})).intValue());
        this.titleLabel.setBold();
        // The close button calls this activity's onClick, which compares the clicked view with it.
        this.closeButton = (SUIButton) this.findViewById(R.id.isa_jango_popup_btn_close);
        this.closeButton.setOnClickListener(this);
        this.accountView = (SUIAccount) this.findViewById(R.id.isa_jango_popup_account);
        this.accountView.setStyle(11);

        // This activity receives the account view's search callback, onClickSearchButton.
        this.accountView.setOnAccountSearchListener(this);
        this.contentsLayout = (LinearLayout) this.findViewById(R.id.isa_jango_popup_contents);
        this.setupTabBar();
        this.bindTotalTab();
        this.bindAccountInfoTab();
        this.bindNaeyeokTab();
        this.gestureDetector = new GestureDetectorCompat(this, this);
    }

    /**
     * Header counterpart of styleValueLabel: white bold 12-point text plus the caption, returning
     * the same label.
     */
    private SUILabel styleHeaderLabel(SUILabel label, String text) {
        label.setFont(UIFont.defaultFontWithSize(12.0F));
        label.setTextColorID(R.color.white);
        label.setBold();
        label.setText(text);
        return label;
    }

    /**
     * Entry point for every packet. While the activity is paused nothing here is updated, and the
     * packet goes straight to the base class. Packet id 87 carries controller responses: the
     * sender is compared by reference with each of the five controllers, and the matching branch
     * fills its views or shows the error message. Every path ends in the base class call.
     */
    @Override
    public int OnReceivePacket(int packetId, Object packet, Object sender) {
        try {
            // A response that arrives while paused is not applied to the views; showTab in
            // onResume asks for it again.
            if (this.ActivityState == ID_ONPAUSE) {
                return super.OnReceivePacket(packetId, packet, sender);
            }
            if (packetId == 87) {
                // Any packet with id 87 is expected to come from a WingDataController; the cast
                // fails otherwise.
                WingDataController controller = (WingDataController) sender;
                if (controller == this.totalQuery) {
                    if (!controller.errorExist()) {
                        // Total fields: seqData[0] and seqData[1] go to value2 and value3 with
                        // formatter 1, seqData[3] goes to value4 as a rate, and seqData[2] goes to
                        // value5 with formatter 3. value4 and value5 use color type 3.
                        String[] seqData = controller.getSeqData();
                        this.totalValue2.setFormatter(1);
                        this.totalValue2.setText(seqData[0]);
                        this.totalValue3.setFormatter(1);
                        this.totalValue3.setText(seqData[1]);
                        this.totalValue4.setFormatter(18);
                        this.totalValue4.setColorType(3);
                        SUILabel rateLabel = this.totalValue4;
                        String rateFormat = StringDecryptor.decryptBytesB(-745520982, new byte[]{}, -564451451);
                        Object[] rateArgs = new Object[1];
                        // The rate arrives scaled by 100: a seqData[3] of 1234 becomes 12.34,
                        // which is boxed and formatted with rateFormat.
                        Double rate = Util.parseDouble(seqData[3]);
                        double rateValue = (Double) rate.getClass().getMethod(StringDecryptor.decryptBytesH(new byte[]{}, -61223951, 1592579648, -1771393266, -1437124598)).invoke(rate) / 100.0;
                        rateArgs[0] = Class.forName(StringDecryptor.decryptBytesK(-2145531455, -1004045526, 721684385, new byte[]{}, 1083162959)).getMethod(StringDecryptor.decryptBytesL(2098061302, -659193405, -1583766515, 607641114, new byte[]{}), new Class[]{Double.TYPE}).invoke(null, new Object[]{Double.valueOf(rateValue)});
                        rateLabel.setText((String) Class.forName(StringDecryptor.decryptBytesE(-261559556, new byte[]{}, -1471867578, -823075709)).getMethod(StringDecryptor.decryptBytesH(new byte[]{}, -1429585555, -677817825, 679226263, -908579775), new Class[]{String.class, Object[].class}).invoke(null, new Object[]{rateFormat, rateArgs}));
                        this.totalValue5.setFormatter(3);
                        this.totalValue5.setColorType(3);
                        this.totalValue5.setText(seqData[2]);
                        // The portfolio query goes out only on success, after the total values are
                        // on screen. An error shows its message, and the portfolio part keeps its
                        // reset state.
                        this.requestPortfolio();
                    } else {
                        this.popupManager.showTostPopup(controller.getErrorMessage());
                    }
                } else if (controller == this.portfolioQuery) {
                    if (!controller.errorExist()) {
                        // seqData[0] of the portfolio response fills value1; the grid holds the
                        // holdings, each with its number in column 0.
                        String[] seqData = controller.getSeqData();
                        TableData gridData = controller.getGridData();
                        this.totalValue1.setText(seqData[0]);
                        LinearLayout list = this.portfolioList;
                        // The list is emptied with the same call as in resetViews. Rows are then
                        // re-added in portfolioRows order, and only those for which updateRow
                        // finds a grid row; a fixed row missing from the grid stays hidden.
                        list.getClass().getMethod(StringDecryptor.decryptBytesL(-2007612356, -104029609, -23367612, 894723279, new byte[]{})).invoke(list);
                        ArrayList<PortfolioRow> rows = this.portfolioRows;
                        Iterator iter = (Iterator) rows.getClass().getMethod(StringDecryptor.decryptBytesD(new byte[]{}, -741060601, 306789957, -1084425351)).invoke(rows);
                        while ((Boolean) iter.getClass().getMethod(StringDecryptor.decryptBytesC(-257096159, 2116404005, new byte[]{})).invoke(iter)) {
                            PortfolioRow row = (PortfolioRow) iter.getClass().getMethod(StringDecryptor.decryptBytesC(-1211817829, 377331546, new byte[]{})).invoke(iter);
                            if (row.updateRow(gridData)) {
                                LinearLayout targetList = this.portfolioList;
                                View rowView = row.rowView;
                                targetList.getClass().getMethod(StringDecryptor.decryptBytesI(-52187720, new byte[]{}, 414795168, -700818454, 1306930107), new Class[]{View.class}).invoke(targetList, new Object[]{rowView});
                            }
                        }
                    } else {
                        this.popupManager.showTostPopup(controller.getErrorMessage());
                    }
                } else if (controller == this.detailQuery) {
                    if (!controller.errorExist()) {
                        // On success, the grid and selectedAccount are wrapped in the start
                        // parameter of ISAJangoSangSe_PopupView, and the main activity switches to
                        // the view named by the StringDecryptor call.
                        TableData gridData = controller.getGridData();
                        ISAJangoSangSe_PopupView.ISAJangoSangseStartParam startParam = new ISAJangoSangSe_PopupView.ISAJangoSangseStartParam(this.selectedAccount, gridData);
                        App.getInstance().getMainStartActivityContext().gotoView(StringDecryptor.decryptBytesJ(-2104499504, 189418195, new byte[]{}, -2067276543, -1271955939), true, startParam, true);
                    }
                    // This toast call sits after the success check, so it runs for success and
                    // failure alike, with whatever getErrorMessage returns.
                    this.popupManager.showTostPopup(controller.getErrorMessage());
                } else if (controller == this.accountInfoQuery) {
                    if (!controller.errorExist()) {
                        String[] seqData = controller.getSeqData();
                        // seqData[6], seqData[7] and seqData[8] fill labels 0 to 2, the first two
                        // with formatter 8192; label 3 always gets one fixed text.
                        this.accountValueLabels[0].setFormatter(8192);
                        this.accountValueLabels[0].setText(seqData[6]);
                        this.accountValueLabels[1].setFormatter(8192);
                        this.accountValueLabels[1].setText(seqData[7]);
                        this.accountValueLabels[2].setText(seqData[8]);
                        this.accountValueLabels[3].setText(StringDecryptor.decryptBytesA(new byte[]{}, 1388550650, 1607166307));
                        // seqData[17] is parsed as an int and selects label 4's text. The values
                        // 67, 69, 70, 72 and 73 give one text, while 66, 68, 77, 78, 79 and every
                        // other value give the same text as label 3. For example, 70 picks the
                        // first group and 71 falls to the default.
                        Integer typeCode = Util.parseInteger(seqData[17]);
                        switch ((Integer) typeCode.getClass().getMethod(StringDecryptor.decryptBytesI(-2034701077, new byte[]{}, 235879740, 607049666, -1498411545)).invoke(typeCode)) {
                            case 66:
                            case 68:
                            case 77:
                            case 78:
                            case 79:
                                this.accountValueLabels[4].setText(StringDecryptor.decryptBytesA(new byte[]{}, 1388550650, 1607166307));
                                break;
                            case 67:
                            case 69:
                            case 70:
                            case 72:
                            case 73:
                                this.accountValueLabels[4].setText(StringDecryptor.decryptBytesJ(1645108115, -1131369624, new byte[]{}, 1661492597, 301195023));
                                break;
                            default:
                                this.accountValueLabels[4].setText(StringDecryptor.decryptBytesA(new byte[]{}, 1388550650, 1607166307));
                                break;
                        }

                        this.accountValueLabels[5].setFormatter(1);
                        this.accountValueLabels[5].setText(seqData[10]);
                        // Label 6 is chosen by comparing seqData[14] against four constants in
                        // turn, with a one-Object boolean method called on the constant; the first
                        // match sets the text. When nothing matches, the label keeps the
                        // placeholder set by resetViews or onClickSearchButton.
                        String code = StringDecryptor.decryptBytesD(new byte[]{}, 329193695, 988040503, -719661448);
                        String value = seqData[14];
                        if ((Boolean) code.getClass().getMethod(StringDecryptor.decryptBytesJ(-1338522756, 1946018416, new byte[]{}, -376928234, 1900234385), new Class[]{Object.class}).invoke(code, new Object[]{value})) {
                            this.accountValueLabels[6].setText(StringDecryptor.decryptBytesI(-558648983, new byte[]{}, -527922755, 846909506, -161596696));
                        } else {
                            code = StringDecryptor.decryptBytesF(739916502, -218098051, new byte[]{}, -1366732527);
                            value = seqData[14];
                            if ((Boolean) code.getClass().getMethod(StringDecryptor.decryptBytesJ(-1338522756, 1946018416, new byte[]{}, -376928234, 1900234385), new Class[]{Object.class}).invoke(code, new Object[]{value})) {
                                this.accountValueLabels[6].setText(StringDecryptor.decryptBytesB(2124850877, new byte[]{}, -434714995));
                            } else {
                                code = StringDecryptor.decryptBytesB(-1434746558, new byte[]{}, -1021396653);
                                value = seqData[14];
                                if ((Boolean) code.getClass().getMethod(StringDecryptor.decryptBytesJ(-1338522756, 1946018416, new byte[]{}, -376928234, 1900234385), new Class[]{Object.class}).invoke(code, new Object[]{value})) {
                                    this.accountValueLabels[6].setText(StringDecryptor.decryptBytesA(new byte[]{}, 1324553701, 1998093613));
                                } else {
                                    code = StringDecryptor.decryptBytesJ(-1777132403, 1025728700, new byte[]{}, 605935278, -524419876);
                                    value = seqData[14];
                                    if ((Boolean) code.getClass().getMethod(StringDecryptor.decryptBytesJ(-1338522756, 1946018416, new byte[]{}, -376928234, 1900234385), new Class[]{Object.class}).invoke(code, new Object[]{value})) {
                                        this.accountValueLabels[6].setText(StringDecryptor.decryptBytesI(274224107, new byte[]{}, -2102994625, -1187749468, -1645475418));
                                    }
                                }
                            }
                        }

                        // Label 7 follows the same pattern with seqData[16] and three constants;
                        // no match leaves its placeholder.
                        code = StringDecryptor.decryptBytesF(739916502, -218098051, new byte[]{}, -1366732527);
                        value = seqData[16];
                        if ((Boolean) code.getClass().getMethod(StringDecryptor.decryptBytesJ(-1338522756, 1946018416, new byte[]{}, -376928234, 1900234385), new Class[]{Object.class}).invoke(code, new Object[]{value})) {
                            this.accountValueLabels[7].setText(StringDecryptor.decryptBytesA(new byte[]{}, 1324553701, 1998093613));
                        } else {
                            code = StringDecryptor.decryptBytesD(new byte[]{}, -1153703184, 2065870408, -567118376);
                            value = seqData[16];
                            if ((Boolean) code.getClass().getMethod(StringDecryptor.decryptBytesJ(-1338522756, 1946018416, new byte[]{}, -376928234, 1900234385), new Class[]{Object.class}).invoke(code, new Object[]{value})) {
                                this.accountValueLabels[7].setText(StringDecryptor.decryptBytesF(-1228921356, -90961898, new byte[]{}, -958044072));
                            } else {
                                code = StringDecryptor.decryptBytesA(new byte[]{}, -384454936, -972542749);
                                value = seqData[16];
                                if ((Boolean) code.getClass().getMethod(StringDecryptor.decryptBytesJ(-1338522756, 1946018416, new byte[]{}, -376928234, 1900234385), new Class[]{Object.class}).invoke(code, new Object[]{value})) {
                                    this.accountValueLabels[7].setText(StringDecryptor.decryptBytesC(-2110262172, -1141344141, new byte[]{}));
                                }
                            }
                        }

                        // Labels 8 and 9 compare seqData[19] and seqData[21] with one flag
                        // constant. A match shows one text; anything else shows the text that
                        // label 7 uses for its third case.
                        SUILabel label8 = this.accountValueLabels[8];
                        String flag8 = StringDecryptor.decryptBytesA(new byte[]{}, -778272440, -687255504);
                        String value8 = seqData[19];
                        label8.setText(((Boolean) flag8.getClass().getMethod(StringDecryptor.decryptBytesJ(-1338522756, 1946018416, new byte[]{}, -376928234, 1900234385), new Class[]{Object.class}).invoke(flag8, new Object[]{value8})).booleanValue() ? StringDecryptor.decryptBytesI(2141316959, new byte[]{}, 1443244207, 1958027392, 2067337153) : StringDecryptor.decryptBytesC(-2110262172, -1141344141, new byte[]{}));
                        SUILabel label9 = this.accountValueLabels[9];
                        String flag9 = StringDecryptor.decryptBytesA(new byte[]{}, -778272440, -687255504);
                        String value9 = seqData[21];
                        label9.setText(((Boolean) flag9.getClass().getMethod(StringDecryptor.decryptBytesJ(-1338522756, 1946018416, new byte[]{}, -376928234, 1900234385), new Class[]{Object.class}).invoke(flag9, new Object[]{value9})).booleanValue() ? StringDecryptor.decryptBytesI(2141316959, new byte[]{}, 1443244207, 1958027392, 2067337153) : StringDecryptor.decryptBytesC(-2110262172, -1141344141, new byte[]{}));

                        // first count, signed and colored by its value
                        Integer firstParsed = Util.parseInteger(seqData[20]);
                        // The count comes from seqData[20] through Util.parseInteger. Zero keeps
                        // LABEL_BASE and no prefix. A positive count gets the sign string in front
                        // and LABEL_PLUS, and a negative count keeps its own text with
                        // LABEL_MINUS. For example, 3 becomes the sign, then 3, then the suffix,
                        // in the plus color.
                        int firstCount = (Integer) firstParsed.getClass().getMethod(StringDecryptor.decryptBytesI(-2034701077, new byte[]{}, 235879740, 607049666, -1498411545)).invoke(firstParsed);
                        StringBuilder firstBuilder = new StringBuilder();
                        // The suffix comes from the same call as the first comboValues entry.
                        StringBuilder firstBuilder1 = (StringBuilder) firstBuilder.getClass().getMethod(StringDecryptor.decryptBytesK(-1593652325, 6152746, -742475347, new byte[]{}, -1368536579), new Class[]{Integer.TYPE}).invoke(firstBuilder, new Object[]{Integer.valueOf(firstCount)});
                        String firstSuffix = StringDecryptor.decryptBytesE(-1499401814, new byte[]{}, 1567878331, 1272631408);
                        StringBuilder firstBuilder2 = (StringBuilder) firstBuilder1.getClass().getMethod(StringDecryptor.decryptBytesK(-1593652325, 6152746, -742475347, new byte[]{}, -1368536579), new Class[]{String.class}).invoke(firstBuilder1, new Object[]{firstSuffix});
                        String firstText = (String) firstBuilder2.getClass().getMethod(StringDecryptor.decryptBytesL(792555959, 689835433, -140104604, 116395436, new byte[]{})).invoke(firstBuilder2);
                        Resources resources = getResources();
                        int firstColor = (Integer) resources.getClass().getMethod(StringDecryptor.decryptBytesF(-179986691, 1217231365, new byte[]{}, 74929090), new Class[]{Integer.TYPE}).invoke(resources, new Object[]{Integer.valueOf(R.color.LABEL_BASE)});
                        if (firstCount > 0) {
                            StringBuilder signBuilder = new StringBuilder();
                            String sign = StringDecryptor.decryptBytesD(new byte[]{}, 1114490537, 722433694, -1476009558);
                            StringBuilder signBuilder1 = (StringBuilder) signBuilder.getClass().getMethod(StringDecryptor.decryptBytesK(-1593652325, 6152746, -742475347, new byte[]{}, -1368536579), new Class[]{String.class}).invoke(signBuilder, new Object[]{sign});
                            StringBuilder signBuilder2 = (StringBuilder) signBuilder1.getClass().getMethod(StringDecryptor.decryptBytesK(-1593652325, 6152746, -742475347, new byte[]{}, -1368536579), new Class[]{String.class}).invoke(signBuilder1, new Object[]{firstText});
                            firstText = (String) signBuilder2.getClass().getMethod(StringDecryptor.decryptBytesL(792555959, 689835433, -140104604, 116395436, new byte[]{})).invoke(signBuilder2);
                            Resources plusResources = getResources();
                            firstColor = (Integer) plusResources.getClass().getMethod(StringDecryptor.decryptBytesF(-179986691, 1217231365, new byte[]{}, 74929090), new Class[]{Integer.TYPE}).invoke(plusResources, new Object[]{Integer.valueOf(R.color.LABEL_PLUS)});
                        } else if (firstCount < 0) {
                            Resources minusResources = getResources();
                            firstColor = (Integer) minusResources.getClass().getMethod(StringDecryptor.decryptBytesF(-179986691, 1217231365, new byte[]{}, 74929090), new Class[]{Integer.TYPE}).invoke(minusResources, new Object[]{Integer.valueOf(R.color.LABEL_MINUS)});
                        }

                        // second count, signed and colored by its value
                        Integer secondParsed = Util.parseInteger(seqData[22]);
                        // The second count, from seqData[22], is handled exactly like the first,
                        // with its own text and color.
                        int secondCount = (Integer) secondParsed.getClass().getMethod(StringDecryptor.decryptBytesI(-2034701077, new byte[]{}, 235879740, 607049666, -1498411545)).invoke(secondParsed);
                        StringBuilder secondBuilder = new StringBuilder();
                        StringBuilder secondBuilder1 = (StringBuilder) secondBuilder.getClass().getMethod(StringDecryptor.decryptBytesK(-1593652325, 6152746, -742475347, new byte[]{}, -1368536579), new Class[]{Integer.TYPE}).invoke(secondBuilder, new Object[]{Integer.valueOf(secondCount)});
                        String secondSuffix = StringDecryptor.decryptBytesE(-1499401814, new byte[]{}, 1567878331, 1272631408);
                        StringBuilder secondBuilder2 = (StringBuilder) secondBuilder1.getClass().getMethod(StringDecryptor.decryptBytesK(-1593652325, 6152746, -742475347, new byte[]{}, -1368536579), new Class[]{String.class}).invoke(secondBuilder1, new Object[]{secondSuffix});
                        String secondText = (String) secondBuilder2.getClass().getMethod(StringDecryptor.decryptBytesL(792555959, 689835433, -140104604, 116395436, new byte[]{})).invoke(secondBuilder2);
                        Resources resources2 = getResources();
                        int secondColor = (Integer) resources2.getClass().getMethod(StringDecryptor.decryptBytesF(-179986691, 1217231365, new byte[]{}, 74929090), new Class[]{Integer.TYPE}).invoke(resources2, new Object[]{Integer.valueOf(R.color.LABEL_BASE)});
                        if (secondCount > 0) {
                            StringBuilder signBuilder = new StringBuilder();
                            String sign = StringDecryptor.decryptBytesD(new byte[]{}, 1114490537, 722433694, -1476009558);
                            StringBuilder signBuilder1 = (StringBuilder) signBuilder.getClass().getMethod(StringDecryptor.decryptBytesK(-1593652325, 6152746, -742475347, new byte[]{}, -1368536579), new Class[]{String.class}).invoke(signBuilder, new Object[]{sign});
                            StringBuilder signBuilder2 = (StringBuilder) signBuilder1.getClass().getMethod(StringDecryptor.decryptBytesK(-1593652325, 6152746, -742475347, new byte[]{}, -1368536579), new Class[]{String.class}).invoke(signBuilder1, new Object[]{secondText});
                            secondText = (String) signBuilder2.getClass().getMethod(StringDecryptor.decryptBytesL(792555959, 689835433, -140104604, 116395436, new byte[]{})).invoke(signBuilder2);
                            Resources plusResources = getResources();
                            secondColor = (Integer) plusResources.getClass().getMethod(StringDecryptor.decryptBytesF(-179986691, 1217231365, new byte[]{}, 74929090), new Class[]{Integer.TYPE}).invoke(plusResources, new Object[]{Integer.valueOf(R.color.LABEL_PLUS)});
                        } else if (secondCount < 0) {
                            Resources minusResources = getResources();
                            secondColor = (Integer) minusResources.getClass().getMethod(StringDecryptor.decryptBytesF(-179986691, 1217231365, new byte[]{}, 74929090), new Class[]{Integer.TYPE}).invoke(minusResources, new Object[]{Integer.valueOf(R.color.LABEL_MINUS)});
                        }

                        // Label 10 receives its parts by appending, in order: first count, a
                        // separator, second count, each with its own color, instead of one
                        // setText. showTab and onClickSearchButton set its text to the placeholder
                        // before each request.
                        this.accountValueLabels[10].appendTextColor(firstText, firstColor, false);
                        this.accountValueLabels[10].append(StringDecryptor.decryptBytesH(new byte[]{}, 497124177, -1655983710, -1300489582, 634416208));
                        this.accountValueLabels[10].appendTextColor(secondText, secondColor, false);
                        // Label 11 shows seqData[41] scaled by 10000, formatted with the same
                        // rateFormat call as the total tab and with formatter 80; for example,
                        // 35000 gives 3.5. Label 12 takes seqData[3] unchanged.
                        this.accountValueLabels[11].setFormatter(80);
                        SUILabel rateLabel = this.accountValueLabels[11];
                        String rateFormat = StringDecryptor.decryptBytesB(-745520982, new byte[]{}, -564451451);
                        Object[] rateArgs = new Object[1];
                        Double rate = Util.parseDouble(seqData[41]);
                        double rateValue = (Double) rate.getClass().getMethod(StringDecryptor.decryptBytesH(new byte[]{}, -61223951, 1592579648, -1771393266, -1437124598)).invoke(rate) / 10000.0;
                        rateArgs[0] = Class.forName(StringDecryptor.decryptBytesK(-2145531455, -1004045526, 721684385, new byte[]{}, 1083162959)).getMethod(StringDecryptor.decryptBytesL(2098061302, -659193405, -1583766515, 607641114, new byte[]{}), new Class[]{Double.TYPE}).invoke(null, new Object[]{Double.valueOf(rateValue)});
                        rateLabel.setText((String) Class.forName(StringDecryptor.decryptBytesE(-261559556, new byte[]{}, -1471867578, -823075709)).getMethod(StringDecryptor.decryptBytesH(new byte[]{}, -1429585555, -677817825, 679226263, -908579775), new Class[]{String.class, Object[].class}).invoke(null, new Object[]{rateFormat, rateArgs}));
                        this.accountValueLabels[12].setText(seqData[3]);
                    } else {
                        this.popupManager.showTostPopup(controller.getErrorMessage());
                    }
                } else if (controller == this.naeyeokQuery) {
                    if (!controller.errorExist()) {
                        // isNextDate decides paging: endOfData becomes false only when the
                        // controller reports another page, which re-enables onScrollEnd.
                        TableData gridData = controller.getGridData();
                        this.endOfData = !controller.isNextDate();
                        // tableData is cleared on every naeyeok response, including those
                        // requested through QueryNext, so the table shows the rows of the latest
                        // response.
                        this.tableData.clearTableData();

                        // Each grid row is reduced to twelve columns by copying indices 0 and 1
                        // and then 3 to 12, dropping index 2. A source row [a0 .. a12] becomes
                        // [a0, a1, a3 .. a12], so every grid row needs at least 13 entries.
                        for (int row = 0; row < gridData.size(); ++row) {
                            String[] source = gridData.get(row);
                            String[] columns = new String[]{source[0], source[1], source[3], source[4], source[5], source[6], source[7], source[8], source[9], source[10], source[11], source[12]};
                            this.tableData.add(columns);
                        }

                        this.resultTable.setTableData(this.tableData);
                        this.resultTable.notifyDataSetChanged();
                    }

                    // As in the detail branch, the toast runs after the success check whatever the
                    // outcome.
                    this.popupManager.showTostPopup(controller.getErrorMessage());
                }
            }

            // Every packet, handled here or not, is passed on to the base class.
            return super.OnReceivePacket(packetId, packet, sender);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Builds the base date sent by the total, portfolio and detail requests. The calendar is set
     * from its current values with one subtracted from the value read with 5, then formatted
     * exactly like the start date in bindNaeyeokTab. On the first of a month, that subtraction
     * hands a day value of 0 to the calendar.
     */
    public String getBaseDate() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // yesterday's date
        GregorianCalendar calendar = new GregorianCalendar();
        int year = ((Integer) calendar.getClass().getMethod(StringDecryptor.decryptBytesK(2022185170, -699542316, 1124133064, new byte[]{}, 1098232469), new Class[]{Integer.TYPE}).invoke(calendar, new Object[]{Integer.valueOf(1)})).intValue();
        int month = ((Integer) calendar.getClass().getMethod(StringDecryptor.decryptBytesK(2022185170, -699542316, 1124133064, new byte[]{}, 1098232469), new Class[]{Integer.TYPE}).invoke(calendar, new Object[]{Integer.valueOf(2)})).intValue();
        int day = ((Integer) calendar.getClass().getMethod(StringDecryptor.decryptBytesK(2022185170, -699542316, 1124133064, new byte[]{}, 1098232469), new Class[]{Integer.TYPE}).invoke(calendar, new Object[]{Integer.valueOf(5)})).intValue() - 1;
        calendar.getClass().getMethod(StringDecryptor.decryptBytesK(-1365973606, -1617395135, -210216115, new byte[]{}, -1675029175), new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}).invoke(calendar, new Object[]{Integer.valueOf(year), Integer.valueOf(month), Integer.valueOf(day)});
        String dateFormat = StringDecryptor.decryptBytesB(-1491346071, new byte[]{}, -1030422842);
        Object[] dateArgs = new Object[3];
        int baseYear = ((Integer) calendar.getClass().getMethod(StringDecryptor.decryptBytesK(2022185170, -699542316, 1124133064, new byte[]{}, 1098232469), new Class[]{Integer.TYPE}).invoke(calendar, new Object[]{Integer.valueOf(1)})).intValue();
        dateArgs[0] = Class.forName(StringDecryptor.decryptBytesC(-1950894530, 1847206786, new byte[]{})).getMethod(StringDecryptor.decryptBytesL(2098061302, -659193405, -1583766515, 607641114, new byte[]{}), new Class[]{Integer.TYPE}).invoke(null, new Object[]{Integer.valueOf(baseYear)});
        int baseMonth = ((Integer) calendar.getClass().getMethod(StringDecryptor.decryptBytesK(2022185170, -699542316, 1124133064, new byte[]{}, 1098232469), new Class[]{Integer.TYPE}).invoke(calendar, new Object[]{Integer.valueOf(2)})).intValue() + 1;
        dateArgs[1] = Class.forName(StringDecryptor.decryptBytesC(-1950894530, 1847206786, new byte[]{})).getMethod(StringDecryptor.decryptBytesL(2098061302, -659193405, -1583766515, 607641114, new byte[]{}), new Class[]{Integer.TYPE}).invoke(null, new Object[]{Integer.valueOf(baseMonth)});
        int baseDay = ((Integer) calendar.getClass().getMethod(StringDecryptor.decryptBytesK(2022185170, -699542316, 1124133064, new byte[]{}, 1098232469), new Class[]{Integer.TYPE}).invoke(calendar, new Object[]{Integer.valueOf(5)})).intValue();
        dateArgs[2] = Class.forName(StringDecryptor.decryptBytesC(-1950894530, 1847206786, new byte[]{})).getMethod(StringDecryptor.decryptBytesL(2098061302, -659193405, -1583766515, 607641114, new byte[]{}), new Class[]{Integer.TYPE}).invoke(null, new Object[]{Integer.valueOf(baseDay)});
        return (String) Class.forName(StringDecryptor.decryptBytesE(-261559556, new byte[]{}, -1471867578, -823075709)).getMethod(StringDecryptor.decryptBytesH(new byte[]{}, -1429585555, -677817825, 679226263, -908579775), new Class[]{String.class, Object[].class}).invoke(null, new Object[]{dateFormat, dateArgs});
    }

    @Override
    public void handleLocalMessage(Message message) {
        if (this.ActivityState == ID_ONPAUSE) return;
        if (message.what == 1001) {
            this.showTab(this.currentTab);
        }

        if (message.what == 1000) {
            this.showTab(this.currentTab);
        }

    }

    @Override
    public void onClick(View view) {
        try {
            SUIButton button = this.closeButton;
            if ((Boolean) view.getClass().getMethod(StringDecryptor.decryptBytesJ(-1338522756, 1946018416, new byte[]{}, -376928234, 1900234385), new Class[]{Object.class}).invoke(view, new Object[]{button})) {
                // The popped id is the view to return to. It is opened with false, null and true,
                // while the detail response opens its view with true, a parameter and true.
                String previousView = App.getInstance().getMainStartActivityContext().getBackStack().pop();
                App.getInstance().getMainStartActivityContext().gotoView(previousView, false, null, true);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void onClickSearchButton() {
        if (!this.accountView.isPasswordOk()) {
            this.popupManager.showPopup(StringDecryptor.decryptBytesG(142467937, -115418088, -592625174, new byte[]{}));
        } else {
            if (this.currentTab == 0) {
                this.requestTotal();
            } else if (this.currentTab == 1) {
                for (int i = 0; i < accountValueLabels.length; i++) {
                    this.accountValueLabels[i].setText(StringDecryptor.decryptBytesJ(1520051644, -895037686, new byte[0], -270614966, 48524280));
                }
                this.requestAccountInfo();
            } else if (this.currentTab == 2) {
                this.requestNaeyeok();
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public boolean onDown(MotionEvent event) {
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        try {
            float fDeltaY = e1.getY() - e2.getY();
            float fDeltaX = e1.getX() - e2.getX();

            float gapX = 120;
            // 120 plus 130: a vertical travel above 250 returns false before any horizontal check.
            if (Math.abs(fDeltaY) > gapX + 130) {
                return false;
            }

            if (fDeltaX > gapX && Math.abs(velocityX) > 200) {
                // The tab bar's button count bounds the index, so a fling past the last or first
                // tab returns true without reloading.
                if (this.currentTab >= tabBar.getTotalButtonCount() - 1) {
                    return true;
                }
                this.currentTab++;
                this.tabBar.setSelectButtonIndex(this.currentTab);
            } else if (fDeltaX < -gapX && Math.abs(velocityX) > 200) {
                if (this.currentTab <= 0) {
                    return true;
                }
                this.currentTab--;
                this.tabBar.setSelectButtonIndex(this.currentTab);
            } else if (fDeltaY > gapX && Math.abs(velocityY) > 200) {
                return true;
            } else {
                // Every remaining case, including vertical flings and slow or short moves, returns
                // true with no tab change; the vertical speed computed here is not used.
                if (fDeltaY < -gapX) {
                    Math.abs(velocityY);
                }
                return true;
            }

            // Reached only after currentTab has changed and the tab bar selection has moved;
            // showTab then resets and reloads.
            showTab(currentTab);
        } catch (Exception e) {
        }

        // Reached after a tab change or when the try block threw; any such exception is dropped,
        // and the fling still counts as handled.
        return true;
    }

    /**
     * Long presses, show presses and taps have no action here; onScroll and onSingleTapUp return
     * false, so those events are not reported as consumed.
     */
    @Override
    public void onLongPress(MotionEvent event) {
    }

    /**
     * Header check changes and row clicks from resultTable are received but do nothing.
     */
    @Override
    public void onHeaderCheckedChanged(LLUICheckButton button, boolean checked, int index) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id, View callerTable) {

    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    /**
     * Pages the third tab, but only when it is visible, the last response reported more data and
     * the password is still valid. endOfData is set before QueryNext, so scroll ends that arrive
     * before the answer are ignored; the answer goes through the naeyeok branch of
     * OnReceivePacket.
     */
    @Override
    public void onScrollEnd() {
        if (this.currentTab == 2) {
            if (!this.endOfData) {
                if (this.accountView.isPasswordOk()) {
                    this.endOfData = true;
                    this.naeyeokQuery.QueryNext();
                }
            }
        }
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    /**
     * Only the base class runs; OnReceivePacket and handleLocalMessage check ActivityState against
     * ID_ONPAUSE to skip work while paused.
     */
    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Each resume refreshes the account control, checks that an account is selected and reloads
     * the current tab, which resets all tabs first. The account control is refreshed before
     * showTab, so the request reads the account number and password after the refresh. For resume
     * types 0 and 1, the previous view id is compared with one fixed view id and the result is not
     * used; any other type returns right away. A null previous id throws in cases 0 and 1.
     */
    @Override
    protected void onResume(int resumeType) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        this.accountView.setAccountCtrl();
        this.checkSelectedAccount();
        this.showTab(this.currentTab);
        String oldViewId = App.getInstance().getMainStartActivityContext().getSendInfo().getOldViewId();
        Method equalsMethod;
        Object[] args;
        switch (resumeType) {
            case 0: {
                String viewId = StringDecryptor.decryptBytesL(-312509925, 1387837703, 651987009, -1557865375, new byte[]{});
                equalsMethod = oldViewId.getClass().getMethod(StringDecryptor.decryptBytesJ(-1338522756, 1946018416, new byte[]{}, -376928234, 1900234385), new Class[]{Object.class});
                args = new Object[]{viewId};
                break;
            }
            case 1: {
                String viewId = StringDecryptor.decryptBytesL(-312509925, 1387837703, 651987009, -1557865375, new byte[]{});
                equalsMethod = oldViewId.getClass().getMethod(StringDecryptor.decryptBytesJ(-1338522756, 1946018416, new byte[]{}, -376928234, 1900234385), new Class[]{Object.class});
                args = new Object[]{viewId};
                break;
            }
            default:
                return;
        }
        ((Boolean) equalsMethod.invoke(oldViewId, args)).booleanValue();
    }

    /**
     * Passes every activity touch to gestureDetector through a one-MotionEvent method looked up at
     * runtime and returns its boolean, which is how onDown and onFling get called.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            GestureDetectorCompat detector = this.gestureDetector;
            return (Boolean) detector.getClass().getMethod(StringDecryptor.decryptBytesK(-1624475546, -1999327268, 1993467496, new byte[]{}, 1457281138), new Class[]{MotionEvent.class}).invoke(detector, new Object[]{event});
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Builds the screen in a fixed order: the layout and tab bar, the three tab views, the
     * controllers, then initViews, which binds them. currentTab becomes 0 to match the tab bar's
     * first selection, and the base class part runs last.
     */
    @Override
    protected void setViewInit() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The content view must be set first, because the tab bar lookup and every findViewById in
        // initViews read this layout.
        this.setContentView(R.layout.v_isa_jango_popup);
        this.tabBar = (SUIRadioButton) this.findViewById(R.id.isa_jango_popup_tab_bar);
        // The inflater comes from the main start activity's context, looked up by a service name.
        // Each tab layout is inflated with a null parent, so it stays detached until showContent
        // adds it.
        LayoutInflater inflater = (LayoutInflater) App.getInstance().getMainStartActivityContext().getSystemService(StringDecryptor.decryptBytesF(149348061, -70124671, new byte[]{}, 765659386));
        this.totalTabView = (View) inflater.getClass().getMethod(StringDecryptor.decryptBytesF(58802797, -1548646977, new byte[]{}, 266693640), new Class[]{Integer.TYPE, ViewGroup.class}).invoke(inflater, new Object[]{Integer.valueOf(R.layout.v_isa_jango_tab_johoi), null});
        this.accountInfoTabView = (View) inflater.getClass().getMethod(StringDecryptor.decryptBytesF(58802797, -1548646977, new byte[]{}, 266693640), new Class[]{Integer.TYPE, ViewGroup.class}).invoke(inflater, new Object[]{Integer.valueOf(R.layout.v_isa_jango_tab_accountinfo), null});
        this.naeyeokTabView = (View) inflater.getClass().getMethod(StringDecryptor.decryptBytesF(58802797, -1548646977, new byte[]{}, 266693640), new Class[]{Integer.TYPE, ViewGroup.class}).invoke(inflater, new Object[]{Integer.valueOf(R.layout.v_isa_jango_tab_naeyeok), null});
        this.createControllers();
        this.initViews();
        this.currentTab = 0;
        super.setViewInit();
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * One line of the portfolio list. Each row owns an inflated item view, a display name, and the
     * number used both to match grid rows in updateRow and as the detail request's item. As an
     * inner class, its button writes selectedAccount and calls requestDetail on the enclosing
     * activity.
     */
    private class PortfolioRow {
        /**
         * Field initializers run before the constructor body, so the view is already inflated when
         * the constructor looks up its children.
         */
        public View rowView = ((LayoutInflater) App.getInstance().getMainStartActivityContext().getSystemService(StringDecryptor.decryptBytesF(1286570049, -1992010685, new byte[]{}, -262250800))).inflate(R.layout.v_isa_jango_tab_johoi_portfolio_listitem, null);
        public String accountName;
        public String accountNumber;
        public SUILabel nameLabel;
        public SUILabel weightLabel;
        public SUILabel amountLabel;
        public SUILabel profitLabel;
        public SUIButton detailButton;

        /**
         * Binds and styles the item view. The numeric labels get gravity 21, with formatter 16 for
         * weight, 1 for amount, and 67 with color type 3 for profit. It then wires the detail
         * button, hides it for one fixed number, shows the name and sets the numbers to
         * placeholders.
         */
        public PortfolioRow(String accountName, String accountNumber) {
            this.accountName = accountName;
            this.accountNumber = accountNumber;
            this.nameLabel = (SUILabel) this.rowView.findViewById(R.id.isa_jango_tab_iportfolio_row_name);
            this.weightLabel = (SUILabel) this.rowView.findViewById(R.id.isa_jango_tab_portfolio_row_weight);
            this.amountLabel = (SUILabel) this.rowView.findViewById(R.id.isa_jango_tab_portfolio_row_amount);
            this.profitLabel = (SUILabel) this.rowView.findViewById(R.id.isa_jango_tab_portfolio_row_amount_profit);
            this.detailButton = (SUIButton) this.rowView.findViewById(R.id.isa_jango_tab_portfolio_row_amount_detail);
            // The name label gets only 12-point bold; the three numeric labels also get their
            // alignment and formatters.
            this.nameLabel.setFont(UIFont.defaultFontWithSize(12.0F));
            this.nameLabel.setBold();
            this.weightLabel.setFont(UIFont.defaultFontWithSize(12.0F));
            this.weightLabel.setBold();
            this.weightLabel.setGravity(21);
            this.weightLabel.setFormatter(16);
            this.amountLabel.setFont(UIFont.defaultFontWithSize(12.0F));
            this.amountLabel.setBold();
            this.amountLabel.setGravity(21);
            this.amountLabel.setFormatter(1);
            this.profitLabel.setFont(UIFont.defaultFontWithSize(12.0F));
            this.profitLabel.setBold();
            this.profitLabel.setGravity(21);
            this.profitLabel.setFormatter(67);
            this.profitLabel.setColorType(3);
            this.detailButton.setFont(UIFont.defaultFontWithSize(12.0F));
            this.detailButton.setBold();
            this.detailButton.setTextColorID(R.color.white);
            // selectedAccount is assigned before requestDetail because the detail response reads
            // it to build the next view's parameter.
            this.detailButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ISAJango_PopupView.this.selectedAccount = PortfolioRow.this.accountName;
                    ISAJango_PopupView.this.requestDetail(PortfolioRow.this.accountNumber);
                }
            });
            // Visibility 4 is Android's INVISIBLE, so the hidden button keeps its space and the
            // row stays aligned with the others.
            if (StringDecryptor.decryptBytesE(-776728225, new byte[]{}, 1842410307, -1134569978).equals(this.accountNumber)) {
                this.detailButton.setVisibility(4);
            }

            this.nameLabel.setText(this.accountName);
            this.resetValues();
        }

        /**
         * Sets weight, amount and profit to one placeholder text; called at construction and from
         * resetViews.
         */
        private void resetValues() {
            this.weightLabel.setText(StringDecryptor.decryptBytesK(-665893559, -848496270, -1249983775, new byte[0], 591604089));
            this.amountLabel.setText(StringDecryptor.decryptBytesK(-665893559, -848496270, -1249983775, new byte[0], 591604089));
            this.profitLabel.setText(StringDecryptor.decryptBytesK(-665893559, -848496270, -1249983775, new byte[0], 591604089));
        }

        /**
         * Scans the grid for the first row whose column 0 equals this row's number. When one is
         * found and its column 3 amount is nonzero, weight is filled from column 2 divided by 100,
         * amount from column 3 and profit from column 4; a zero amount leaves the placeholders. It
         * returns true on any match, even with a zero amount, so the row is still shown, and false
         * when no grid row matches.
         */
        public boolean updateRow(TableData data) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            for (int i = 0; i < data.size(); ++i) {
                String[] row = data.get(i);
                String number = this.accountNumber;
                String rowNumber = row[0];
                // The match uses a one-Object boolean method called on this row's number with the
                // grid value as argument.
                if ((Boolean) number.getClass().getMethod(StringDecryptor.decryptBytesA(new byte[]{}, -1347088659, -585653015), new Class[]{Object.class}).invoke(number, new Object[]{rowNumber})) {
                    Integer amount = Util.parseInteger(row[3]);
                    if (((Integer) amount.getClass().getMethod(StringDecryptor.decryptBytesG(-1378597444, 2040213111, 920619507, new byte[]{})).invoke(amount)).intValue() != 0) {
                        SUILabel label = this.weightLabel;
                        String weightFormat = StringDecryptor.decryptBytesA(new byte[]{}, -1771196817, -1464172131);
                        Object[] weightArgs = new Object[1];
                        Double weight = Util.parseDouble(row[2]);
                        // Example: a column 2 of 2550 gives 25.5, which is boxed and formatted
                        // with weightFormat.
                        double weightValue = (Double) weight.getClass().getMethod(StringDecryptor.decryptBytesD(new byte[]{}, 1504475094, -2043433491, -188064999)).invoke(weight) / 100.0;
                        weightArgs[0] = Class.forName(StringDecryptor.decryptBytesG(107512027, -1321131197, -1201933445, new byte[]{})).getMethod(StringDecryptor.decryptBytesG(1438293656, 1999365157, -156972027, new byte[]{}), new Class[]{Double.TYPE}).invoke(null, new Object[]{Double.valueOf(weightValue)});
                        label.setText((String) Class.forName(StringDecryptor.decryptBytesH(new byte[]{}, 1701248204, -1615120347, -741221417, 846755951)).getMethod(StringDecryptor.decryptBytesC(1940804386, -293737653, new byte[]{}), new Class[]{String.class, Object[].class}).invoke(null, new Object[]{weightFormat, weightArgs}));
                        this.amountLabel.setText(row[3]);
                        this.profitLabel.setText(row[4]);
                    }

                    return true;
                }
            }

            return false;
        }
    }
}
