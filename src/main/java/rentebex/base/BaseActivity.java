/*
 * Base class for the app's screens that links each activity's lifecycle to network data
 * controllers and to realtime registration. Subclasses call addDC to create controllers, and each
 * controller whose IO name yields a non-empty byte array from the app service is also registered
 * with one shared realtime controller. onResume sets the state, adjusts the main start activity's
 * window and view manager, re-registers realtime data for every listed controller, then picks a
 * resume kind for the subclass's abstract onResume(int). onPause cancels realtime delivery, and
 * messages sent to mHandler go to the subclass's handleLocalMessage. Several steps call methods of
 * platform objects through reflection, using method names produced at runtime.
 */
package rentebex.base;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Paint;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.Window;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;

import kr.co.evladex.isa.App;
import kr.co.evladex.isa.rentebex.storage.GlobalData;
import kr.co.evladex.isa.rentebex.storage.ViewSharedPreference;
import kr.co.evladex.isa.view.sise.hyeonjaega.ISAJango_PopupView;
import kr.co.evladex.isa.view.sise.hyeonjaega.ISASangpumGangip_PopupView;

import rentebex.navigation.NavigationSendinfo;

import raltavio.datacontroller.EtcDataController;
import raltavio.datacontroller.NormalDataController;
import raltavio.datacontroller.RealtimeAdapter;
import raltavio.datacontroller.WingDataController;
import raltavio.ttsnet.TTSNetDataController;
import raltavio.ttsnet.TTSNetRealtimeDataController;
import raltavio.ttsnet.TTSPacketReceiver;

import unnamed.StringDecryptor;

public abstract class BaseActivity extends Activity  implements TTSPacketReceiver {

    /**
     * Resume kinds passed to onResume(int). When the previous view's category is 4, the
     * simple-move flag gives RESUME_REFRESH and its absence gives RESUME_DATA_REFRESH. For other
     * categories, a previous view id equal to a runtime-built string gives RESUME_REFRESH;
     * otherwise the flag gives RESUME_RESET_REFRESH and its absence gives RESUME_DATA_REFRESH.
     */
    protected static final int RESUME_DATA_REFRESH = 2;
    protected static final int RESUME_REFRESH = 0;
    protected static final int RESUME_RESET_REFRESH = 1;
    /**
     * Offset added to the Integer that addDC gets from a reflected call on controllerList, so that
     * a returned 0 gives controller id 10 and a returned 2 gives id 12.
     */
    static final int CONTROLLER_ID_BASE        = 10;
    /** Activity 상태 */
    public int ID_ONCREATE = 0;
    /**
     * ActivityState holds one of these values and is set in onCreate, onResume and onPause;
     * nothing in this class changes it on destroy.
     */
    public int ID_ONRESUM = 1;
    public int ID_ONPAUSE = 2;
    public int ActivityState = ID_ONCREATE;

    /**
     * Read again from the navigation send info on every onResume before onResume(int) runs, so
     * subclasses can rely on it there.
     */
    protected Object mStartParam;
    /**
     * Built without a Looper argument, so it binds to the looper of the thread that constructs the
     * activity; onResume hands it to the main start activity on each resume, which is how messages
     * reach handleLocalMessage.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            handleLocalMessage(msg); /** 각 Activity별로 재정의해야하는 메소드 */
        }
    };

    protected RealtimeAdapter mRealtimeAdt;
    protected GlobalData mGlobalData;
    protected ViewSharedPreference mViewSharedPreference;


    /**
     * Created in onCreate and appended to by addDC; controllers stay listed for the activity's
     * lifetime and are walked again on every resume.
     */
    private ArrayList<TTSNetDataController> controllerList;
    /**
     * Created lazily by the first registration that finds realtime bytes, then reused; cancelled
     * in onPause and filled again in onResume.
     */
    private TTSNetRealtimeDataController realtimeController;

    /**
     * Root content view captured by setViewInit and cleared by setFree; null means the view has
     * not been captured yet or has been freed.
     */
    private View contentView;

    /**
     * Starts as true in onCreate so the first resume runs setViewInit, then takes the value of
     * checkViewMemoryClear for this activity id.
     */
    private boolean viewMemoryClear;

    /**
     * Returns the flag kept by the orientation listener; it stays at its default of true until a
     * reading changes it.
     */
    public boolean IsViewPortrait()
    {
        return m_bIsRealPortrait;
    }

    private void initOrientationListener() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        mOrientationListener = new OrientationEventListener(this,
                SensorManager.SENSOR_DELAY_UI) {

            @Override
            public void onOrientationChanged(int orientation) {

                // -1 is OrientationEventListener.ORIENTATION_UNKNOWN, reported when the device
                // lies flat; the previous flag is kept.
                if (orientation == -1)
                    return;

                // Only readings strictly between 180 and 300 degrees clear the flag: 270 gives
                // false, while 90, 180 and 300 give true.
                if (orientation < 300 && orientation > 180)
                    m_bIsRealPortrait = false;
                else
                    m_bIsRealPortrait = true;

            }

        };

        OrientationEventListener orientationListener = this.mOrientationListener;

        // A no-argument method of the listener is found by a name produced at runtime and invoked;
        // any reflection failure leaves this method as a checked exception.
        Method orientationListenerMet = orientationListener.getClass().getMethod(StringDecryptor.getEncryptedString(new byte[]{}, 70655879, 716111911, 1747070627, -1403981191));
        orientationListenerMet.invoke(orientationListener);


    }

    /**
     * The IO name is set before the controller goes to the list call, then the app service is
     * asked for a byte array keyed by that name.
     */
    private void registerDataController(TTSNetDataController controller,int nSeq, String ioName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        controller.SetIOName(ioName);

        ArrayList<TTSNetDataController> asasd = controllerList;
        Method controllerListMet  = asasd.getClass().getMethod(StringDecryptor.getEncryptedString(-1365801248, -1956420425, 688786766, -1188535499, new byte[]{}), Object.class);
        controllerListMet.invoke(asasd, controller);


        // A null or empty array means this IO name has no realtime part, and the realtime
        // controller is left as it is.
        byte[] GID25 = ((App)getApplication()).getService().GetGIDC(ioName);
        if (GID25 != null && GID25.length > 0) {
            // The realtime controller takes nSeq only when it is first built; later controllers
            // reuse that instance whatever their own sequence id is.
            if (realtimeController == null)
                realtimeController = new TTSNetRealtimeDataController(this, nSeq);
            realtimeController.RegisterWithByteArray(GID25);
        }
    }

    /**
     * Because onPause cancels the realtime controller, this walk registers every listed
     * controller's realtime bytes again on each resume, using the sequence id of the current
     * activity.
     */
    private void registerRealtimeControllers() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

        String activityID = getActivityID();
        int SeqID = getSeqIDForWidx(activityID);

        ArrayList<TTSNetDataController> asasd = controllerList;
        Method controllerListMet  = asasd.getClass().getMethod(StringDecryptor.getEncryptedString(1850563948, 1466156984, 1347383476, new byte[]{}));
        Iterator iter = (Iterator)controllerListMet.invoke(asasd);

        // The Boolean returned by this call on the iterator decides whether the loop runs; it is
        // looked up and called again at the end of each pass.
        Method itermet = iter.getClass().getMethod(StringDecryptor.getEncryptedString(-1207137296, 1258642814, 363691236, new byte[]{}, 127514705));
        Boolean b = (Boolean)itermet.invoke(iter);

        while (b){
            // The result of this call is cast to a controller, so controllerList must hold only
            // TTSNetDataController instances.
            Method itermetNext  = iter.getClass().getMethod(StringDecryptor.getEncryptedString(616628096, 81860902, 63845854, 1041547727, new byte[]{}));
            TTSNetDataController controller = (TTSNetDataController)itermetNext.invoke(iter);
            byte[] GID25 = ((App)getApplication()).getService().GetGIDC(controller.m_ioName);
            if (GID25 != null && GID25.length > 0) {
                if (realtimeController == null)
                    realtimeController = new TTSNetRealtimeDataController(this, SeqID);
                realtimeController.RegisterWithByteArray(GID25);
            }
            itermet = iter.getClass().getMethod(StringDecryptor.getEncryptedString(-1207137296, 1258642814, 363691236, new byte[]{}, 127514705));
            b = (Boolean)itermet.invoke(iter);
        }
    }

    /**
     * Does nothing when no controller ever produced realtime bytes.
     */
    private void cancelRealtime() {
        if (realtimeController != null)
            realtimeController.Cancel();
    }

    /**
     * The list is rebuilt on every creation, and the global data and shared preferences come from
     * the main start activity, which must therefore exist before any BaseActivity is created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityState=ID_ONCREATE;

        viewMemoryClear = true;
        controllerList = new ArrayList<TTSNetDataController>();

        mGlobalData = App.getInstance().getMainStartActivityContext().getGlobalData();
        mViewSharedPreference = App.getInstance().getMainStartActivityContext().getViewSharedPreference();
        mRealtimeAdt = new RealtimeAdapter();

    }

    /**
     * Realtime delivery is cancelled before super.onPause, so no realtime data is routed to a
     * screen that is leaving the foreground.
     */
    @Override
    protected void onPause() {
        ActivityState=ID_ONPAUSE;
        cancelRealtime();

        super.onPause();
    }

    /**
     * nType 1 creates a NormalDataController, 2 a WingDataController, 3 an EtcDataController, and
     * any other value a plain TTSNetDataController. The id is the Integer from the list call plus
     * CONTROLLER_ID_BASE; for example nType 2 with a returned 0 gives a WingDataController with id
     * 10. This must run after onCreate, since controllerList is created there, and realtime
     * registration happens at once rather than waiting for the next resume.
     */
    protected TTSNetDataController addDC(int nType,String ioName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

        String activityID = getActivityID();
        int SeqID = getSeqIDForWidx(activityID);
        TTSNetDataController controller = null;

        ArrayList<TTSNetDataController> TempController;
        Method TempControllerMet;
        Object size;

        switch (nType){
            case 1:
                TempController = controllerList;
                TempControllerMet = TempController.getClass().getMethod(StringDecryptor.getEncryptedString(new byte[]{}, -25277256, 1297109255, 1664503792, -1622173740));
                size = TempControllerMet.invoke(TempController);

                controller = new NormalDataController(this,SeqID, (Integer)size + CONTROLLER_ID_BASE);
                break;
            case 2:
                TempController =  controllerList;
                TempControllerMet = TempController.getClass().getMethod(StringDecryptor.getEncryptedString(new byte[]{}, -25277256, 1297109255, 1664503792, -1622173740));
                size = TempControllerMet.invoke(TempController);

                controller = new WingDataController(this,SeqID, (Integer)size + CONTROLLER_ID_BASE);
                break;
            case 3:
                TempController = controllerList;
                TempControllerMet = TempController.getClass().getMethod(StringDecryptor.getEncryptedString(new byte[]{}, -25277256, 1297109255, 1664503792, -1622173740));
                size = TempControllerMet.invoke(TempController);

                controller = new EtcDataController(this,SeqID,(Integer)size + CONTROLLER_ID_BASE);
                break;
            default:
                TempController = controllerList;
                TempControllerMet = TempController.getClass().getMethod(StringDecryptor.getEncryptedString(new byte[]{}, -25277256, 1297109255, 1664503792, -1622173740));
                size = TempControllerMet.invoke(TempController);

                controller = new TTSNetDataController(this,SeqID,(Integer)size + CONTROLLER_ID_BASE);
                break;
        }
        registerDataController(controller,SeqID,ioName);

        return controller;
    }

    /**
     * Calls super.onDestroy first, then a no-argument method of the activity's Resources found by
     * a runtime name; any Throwable is rethrown unchecked.
     */
    @Override
    protected void onDestroy() {
        try {
            super.onDestroy();

            Resources controller = getResources();
            Method controllerMet = controller.getClass().getMethod(StringDecryptor.getEncryptedString(new byte[]{}, -2137268193, 931185226, 318615121, -600338752));
            controllerMet.invoke(controller);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }



    @Override
    protected void onResume() {
        try {
            ActivityState=ID_ONRESUM;

            // The main start activity is forced to portrait and its window receives the values
            // 2048 and 1024 through a reflected method with two int parameters, before any view
            // work.
            App.getInstance().getMainStartActivityContext().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            Window window = App.getInstance().getMainStartActivityContext().getWindow();
            window.getClass().getMethod(StringDecryptor.getEncryptedString(249247163, 759500473, new byte[]{}, -1250707695, -809258006),int.class,int.class).invoke(window, 2048, 1024);

            App.getInstance().getMainStartActivityContext().visibleMenu2BarArea(View.GONE);

            // A null contentView with the flag set runs setViewInit; a captured view with the flag
            // set is made current in the view manager; when the flag is false, neither happens.
            if (contentView == null){
                if(viewMemoryClear){
                    setViewInit();
                }
            }
            else if(viewMemoryClear){
                App.getInstance().getMainStartActivityContext().getHeroSViewManager().changeCurrentBaseActivity(this);
            }

            // The handler is installed before the subclass's onResume(int) runs, so messages sent
            // during that call already reach this activity.
            App.getInstance().getMainStartActivityContext().setActivityHandler(mHandler);

            registerRealtimeControllers();
            NavigationSendinfo sendInfo = App.getInstance().getMainStartActivityContext().getSendInfo();
            String oldViewId = sendInfo.getOldViewId();
            mStartParam = sendInfo.getStartParam();

            int nCategory = -1;
            // The category is looked up for the id of the previous view, taken from the navigation
            // send info.
            nCategory = App.getInstance().getMainStartActivityContext().mMenuInfoTable.getCategory( oldViewId );

            if(nCategory == 4)
            {
                if(sendInfo.getSimpleMoveFlag()){
                    onResume(RESUME_REFRESH);
                }
                else{
                    onResume(RESUME_DATA_REFRESH);
                }

            }
            else
            {
                String bridgeAx = StringDecryptor.getEncryptedString(687770124, 413855000, new byte[]{}, 23990401, 1501135262);

                // oldViewId must be non-null here, since getClass is called on it; the reflected
                // method takes an Object and its Boolean result chooses the branch.
                Method equalsMet = oldViewId.getClass().getMethod(StringDecryptor.getEncryptedString(-1656735157, 1837381182, 41305130, new byte[]{}, 938343384), Object.class);
                Boolean isEqual = (Boolean)equalsMet.invoke(oldViewId, bridgeAx);
                if(isEqual)
                {
                    onResume(RESUME_REFRESH);
                }
                else
                {
                    if(sendInfo.getSimpleMoveFlag()){
                        onResume(RESUME_RESET_REFRESH);
                    }
                    else{
                        onResume(RESUME_DATA_REFRESH);
                    }
                }
            }

            // super.onResume runs only after the subclass's onResume(int); a failure at any
            // earlier step is rethrown unchecked and this call is skipped.
            super.onResume();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Hands the captured view to the view manager's delete call, then clears it so that a later
     * resume with the flag set captures it again through setViewInit.
     */
    public void setFree(){

        App.getInstance().getMainStartActivityContext().getHeroSViewManager().setViewMemoryDelete(contentView);

        contentView = null;
    }

    /**
     * Frees only when a view has been captured and this activity's flag allows clearing.
     */
    public void setMemoryFree(){

        if(contentView != null && viewMemoryClear){
            setFree();
        }
    }

    /**
     * The flag is evaluated again for this activity id, and the activity registers itself as the
     * view manager's base activity only when the flag is true.
     */
    protected void setViewInit() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {

        contentView = findViewById(android.R.id.content);
        viewMemoryClear = App.getInstance().getMainStartActivityContext().checkViewMemoryClear(getActivityID());

        if(viewMemoryClear){
            App.getInstance().getMainStartActivityContext().getHeroSViewManager().setBaseActivity(this);

        }
    }

    /**
     * Receives one of the RESUME_ constants chosen in onResume, after realtime registration and
     * the handler setup have been done.
     */
    protected abstract void onResume(int resumeKind) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException;

    /**
     * Runs the full resume path from outside the lifecycle, including super.onResume.
     */
    public void onResumeByConnMngr(){

        onResume();
    }

    /**
     * By default every packet is ignored and 0 is returned; subclasses override this to consume
     * data.
     */
    @Override
    public int OnReceivePacket(int id, Object reconstructedPacket, Object controller) {
        return 0;
    }

    @Override
    public void onAttachedToWindow() {
        try {
            // The class and name values compared here come from reflected calls and are matched
            // with an equality call, so only an exact name match selects a popup branch.
            Method activityClassMet = this.getClass().getMethod(StringDecryptor.getEncryptedString(339002286, 772265976, 263737718, new byte[]{}, 2022304664));
            Class activityClass = (Class)activityClassMet.invoke(this);

            Method activityNameMet = activityClass.getClass().getMethod(StringDecryptor.getEncryptedString(-2088039128, -940915369, new byte[]{}, -369263544));
            String activityName = (String)activityNameMet.invoke(activityClass);

            Class sangpumGangipClass = ISASangpumGangip_PopupView.class;

            Method sangpumGangipNameMet = sangpumGangipClass.getClass().getMethod(StringDecryptor.getEncryptedString(-2088039128, -940915369, new byte[]{}, -369263544));
            String sangpumGangipName = (String)sangpumGangipNameMet.invoke(sangpumGangipClass);

            // The two popup activities get 2 on the window's view, every other activity gets 1
            Method activityNameEqualsMet = activityName.getClass().getMethod(StringDecryptor.getEncryptedString(-1656735157, 1837381182, 41305130, new byte[]{}, 938343384),Object.class);
            Boolean check = (Boolean)activityNameEqualsMet.invoke(activityName, sangpumGangipName);
            if(check){
                Window activityWindow = getWindow();
                Method windowViewMet = activityWindow.getClass().getMethod(StringDecryptor.getEncryptedString(-1923185775, 125519375, -2015153081, new byte[]{}, -106932271));
                // The View obtained from the window is passed an int and a null Paint through a
                // reflected method with those two parameter types.
                View windowView = (View)windowViewMet.invoke(activityWindow);

                Method viewMet = windowView.getClass().getMethod(StringDecryptor.getEncryptedString(674251816, new byte[]{}, 2084326700), int.class, Paint.class);
                viewMet.invoke(windowView, 2 , null);
            }
            else{
                Method currentClassMet = this.getClass().getMethod(StringDecryptor.getEncryptedString(339002286, 772265976, 263737718, new byte[]{}, 2022304664));
                Class currentClass = (Class)currentClassMet.invoke(this);
                Method currentNameMet = currentClass.getClass().getMethod(StringDecryptor.getEncryptedString(-2088039128, -940915369, new byte[]{}, -369263544));
                String currentName = (String)currentNameMet.invoke(currentClass);

                Class jangoClass = ISAJango_PopupView.class;
                Method jangoNameMet = jangoClass.getClass().getMethod(StringDecryptor.getEncryptedString(-2088039128, -940915369, new byte[]{}, -369263544));
                String jangoName = (String)jangoNameMet.invoke(jangoClass);

                Method currentNameEqualsMet = currentName.getClass().getMethod(StringDecryptor.getEncryptedString(-1656735157, 1837381182, 41305130, new byte[]{}, 938343384),Object.class);
                Boolean checkJango = (Boolean)currentNameEqualsMet.invoke(currentName, jangoName);
                if(checkJango){
                    Window activityWindow = getWindow();
                    Method windowViewMet = activityWindow.getClass().getMethod(StringDecryptor.getEncryptedString(-1923185775, 125519375, -2015153081, new byte[]{}, -106932271));
                    View windowView = (View)windowViewMet.invoke(activityWindow);

                    Method viewMet = windowView.getClass().getMethod(StringDecryptor.getEncryptedString(674251816, new byte[]{}, 2084326700), int.class, Paint.class);
                    viewMet.invoke(windowView, 2 , null);

                }
                else{
                    Window activityWindow = getWindow();
                    Method windowViewMet = activityWindow.getClass().getMethod(StringDecryptor.getEncryptedString(-1923185775, 125519375, -2015153081, new byte[]{}, -106932271));
                    View windowView = (View)windowViewMet.invoke(activityWindow);

                    Method viewMet = windowView.getClass().getMethod(StringDecryptor.getEncryptedString(674251816, new byte[]{}, 2084326700), int.class, Paint.class);
                    viewMet.invoke(windowView, 1 , null);
                }
            }
            // super.onAttachedToWindow runs only after the value has been applied; a reflection
            // failure skips it and is rethrown unchecked.
            super.onAttachedToWindow();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Called on the handler's thread for every message posted to mHandler.
     */
    public abstract void handleLocalMessage(Message msg);

    /**
     * The id comes from the intent that launched this activity, resolved by the main start
     * activity.
     */
    public String getActivityID(){
        return App.getInstance().getMainStartActivityContext().getActivityId(getIntent());
    }

    /**
     * Looks up the sequence id in the menu info table using the id from this activity's intent.
     */
    public int getSeqIDForWidx( String activityID ){
        return App.getInstance().getMainStartActivityContext().mMenuInfoTable.getSeqIDForWidx(getActivityID());
    }
    public String getActivityTitle(){
        return App.getInstance().getMainStartActivityContext().mMenuInfoTable.getFullTitle(getActivityID());

    }

    /**
     * Rebuilds the intent of the previous view from the old view id held in the navigation send
     * info.
     */
    protected Intent getBeforIntend(){

        String oldId = App.getInstance().getMainStartActivityContext().getSendInfo().getOldViewId();
        return App.getInstance().getMainStartActivityContext().getActivityIntent(oldId);

    }

    /**
     * Starts as true, so IsViewPortrait reports portrait until the listener sees a reading between
     * 180 and 300.
     */
    protected boolean             m_bIsRealPortrait = true;
    private OrientationEventListener mOrientationListener;

    /**
     * The unchecked cast to T lets checked exceptions escape lifecycle overrides that cannot
     * declare them; it never returns, and the RuntimeException return type only lets callers write
     * "throw".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow( Throwable t ) throws T {
        throw (T)t;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back returns false without reaching super.onKeyDown, so this activity reports the key as
        // not handled.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            return false;
        }
        // Menu is forwarded to the main start activity and consumed here.
        if(keyCode == KeyEvent.KEYCODE_MENU){

            App.getInstance().getMainStartActivityContext().onMenuKeyDown();

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
