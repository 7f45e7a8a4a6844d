package rentebex.v3;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Environment;

import com.telsarix.v3mobileplus.interfaces.V3MobilePlusCtl;
import com.telsarix.v3mobileplus.interfaces.V3MobilePlusResultListener;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;

import kr.co.evladex.isa.App;

import unnamed.StringDecryptor;

/**
 * Telsarix v3 Mobile Plus Interface Class
 */
public class V3Interface implements V3MobilePlusResultListener {
    /**
     * Lazily created singleton. getInstance builds it on the first call with whatever context is
     * passed and ignores the context on every later call.
     */
    private static V3Interface instance = null;
    /**
     * Set only by the constructor, so it stays null until getInstance has run once. isRootingPhone
     * reads it directly and hands it to the reflective checker, so the instance should be created
     * first.
     */
    private static Context appContext = null;

    private static final char STATUS_RUNNING = '1';
    private static final char STATUS_STOPPED = '2';
    private static final char STATUS_NOT_INSTALLED = '9';
    /**
     * Starts as STATUS_STOPPED. Once getV3CheckStatus finds the package missing or disabled it
     * stores STATUS_NOT_INSTALLED here. That value stays until a start or stop call with
     * statusUpdate true overwrites it.
     */
    private static char v3CheckStatus = STATUS_STOPPED;

    /**
     * Package name that isInstalledV3MobilePlus looks up in the package manager.
     */
    private static final String v3PackageName = StringDecryptor.decryptBytesC(404346548, 753011287, new byte[] { });

    public static final String ROOTING_PATH_1 = StringDecryptor.decryptBytesC(1082061831, 1113082550, new byte[] { });
    public static final String ROOTING_PATH_2 = StringDecryptor.decryptBytesE(561775777, new byte[] { }, -387484969, -1543558113);
    public static final String ROOTING_PATH_3 = StringDecryptor.decryptBytesI(-1738235350, new byte[] { }, -1995829293, 1764576568, -1791725568);
    public static final String ROOTING_PATH_4 = StringDecryptor.decryptBytesJ(-1953589854, 384480835, new byte[] { }, 1494892246, -501866477);
    public static final String ROOTING_PATH_5 = StringDecryptor.decryptBytesH(new byte[] { }, -1989217386, -1877231426, 723245904, -242459503);
    public static final String ROOTING_PATH_6 = StringDecryptor.decryptBytesD(new byte[] { }, 1225868585, -1401396574, 470512190);
    public static final String ROOTING_PATH_7 = StringDecryptor.decryptBytesL(-1097128371, -836356442, -59622722, 1056776409, new byte[] { });
    public static final String ROOTING_PATH_8 = StringDecryptor.decryptBytesK(966895989, -1075148112, 177473797, new byte[] { }, 485491704);
    public static final String ROOTING_PATH_9 = StringDecryptor.decryptBytesC(-1550774060, -386551647, new byte[] { });
    public static final String ROOTING_PATH_10 = StringDecryptor.decryptBytesC(1202585038, -989049118, new byte[] { });

    public static final String ROOTING_PACKAGE_1 = StringDecryptor.decryptBytesE(-1170686464, new byte[] { }, -1765614928, 1398393752);
    public static final String ROOTING_PACKAGE_2 = StringDecryptor.decryptBytesI(-1477274769, new byte[] { }, 711541523, -646721007, 1891868141);

    /**
     * Overwritten by startV3CheckRealTime with the result of a reflective call; otherwise changed
     * only through setGotoV3.
     */
    private static Boolean gotoV3 = false;

    public static final String ROOT_PATH = Environment.getExternalStorageDirectory() + StringDecryptor.decryptBytesA(new byte[] { }, -1606858160, -1547480483);
    public static final String ROOT_PATH_NEW = Environment.getExternalStorageDirectory().getAbsolutePath();

    /**
     * Paths checked by isRootingPhone through toFiles and anyFileExists. With an empty array no
     * file is checked and that step yields false.
     */
    public static String[] RootFilesPath = { };

    public static String[] RootFilesPath_ADD = { };

    /**
     * Names compared against every installed application in checkRootPackages. An empty array
     * means no package can match.
     */
    public static String[] RootPackageName = { };

    /**
     * Taken from V3MobilePlusCtl.getInstance in the constructor. The instance methods check it for
     * null and return -1 or false instead of calling it.
     */
    private V3MobilePlusCtl mobilePlusCtl = null;

    /**
     * Set only by startV3MobilePlus and passed on by isRunV3MobilePlus, OnInstallCompleted and
     * stopV3MobilePlus, so it is null in those calls until a start has been made.
     */
    private String target = null;

    public static Boolean getGotoV3() {
        return gotoV3;
    }

    private V3Interface(Context cxt) {
        appContext = cxt;
        mobilePlusCtl = V3MobilePlusCtl.getInstance(appContext);
    }

    public static V3Interface getInstance(Context cxt) {
        // Double-checked locking: the outer test skips the lock once the instance exists. The
        // inner test stops two threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (V3Interface.class) {
                if (instance == null)
                    instance = new V3Interface(cxt);
            }
        }

        return instance;
    }

    public static char getV3CheckStatus(Context cxt) {
        // The package check runs on every call, so a missing or disabled package overrides
        // whatever status start or stop last stored.
        if (!isInstalledV3MobilePlus(cxt))
            v3CheckStatus = STATUS_NOT_INSTALLED;

        return v3CheckStatus;
    }

    public static void installV3(Context cxt) {
        try {
            V3Interface v3 = V3Interface.getInstance(cxt);
            // Invokes the same no-argument controller method that startV3MobilePlus falls back to
            // when it gets 101; the integer result is discarded here.
            V3MobilePlusCtl ctl = v3.mobilePlusCtl;
            ((Integer) ctl.getClass().getMethod(StringDecryptor.decryptBytesB(1299771176, new byte[] { }, -859664524))
                    .invoke(ctl)).intValue();
        } catch (Throwable t) {
            // Any failure, including checked reflection exceptions, reaches the caller unwrapped
            // through sneakyThrow.
            throw sneakyThrow(t);
        }
    }

    public static boolean isInstalledV3MobilePlus(Context cxt) {
        boolean isEnable = false;

        try {
            // Only the enabled flag counts, so an installed but disabled package also gives false.
            // A missing package throws NameNotFoundException, which is caught below and leaves
            // false.
            isEnable = cxt.getPackageManager().getPackageInfo(v3PackageName, 16384).applicationInfo.enabled;
        } catch (PackageManager.NameNotFoundException e) {
        }

        return isEnable;
    }

    // Checks through a reflectively loaded checker, a command, known files and known packages
    public static boolean isRootingPhone() {
        boolean isRooting = false;

        try {
            // When App.IRC is true every later check is skipped and the phone is reported as not
            // rooted.
            if (App.IRC) {
                return false;
            }

            Context ctx = V3Interface.appContext;
            String str = StringDecryptor.decryptBytesH(new byte[] { }, 1770719190, -2106561199, 326689847, 1530052302);

            // The checker class and its static method are resolved by name at run time. The method
            // takes a Context and a String and is invoked with a null receiver; any nonzero
            // Integer result ends the check as rooted.
            Class<?> detectorClass = Class.forName(StringDecryptor.decryptBytesL(-1024049894, 568788950, -317743055, 409886737, new byte[] { }));
            Method rooting =
                    detectorClass.getMethod(StringDecryptor.decryptBytesL(2015024108, -1731664441, -1562249993, 20059999, new byte[] { }), Context.class, String.class);
            Integer result = (Integer) rooting.invoke(null, ctx, str);
            if (result != 0) return true;

            // Rooting 검사
            Process process = null;
            try {
                process = Runtime.getRuntime().exec(StringDecryptor.decryptBytesK(-2035338878, -229334469, -787919724, new byte[] { }, 688516815));
            } catch (Exception e) {
                isRooting = false;
            }
            // This step counts only whether exec returned a process, not its output. When exec
            // throws, process stays null and this gives false.
            isRooting = process != null;

            // Each later step runs only while no earlier one has found anything, so the order
            // decides which checks are skipped.
            if (!isRooting) {
                isRooting = anyFileExists(toFiles(RootFilesPath));
            }

            if (!isRooting) {
                isRooting = anyFileExists(toFiles(RootFilesPath_ADD));
            }

            if (!isRooting) {
                Boolean b = checkRootPackages(RootPackageName);
                // checkRootPackages returns a Boolean object, and its value is read through a
                // no-argument method looked up by name and invoked on it.
                isRooting = (Boolean) b.getClass().getMethod(StringDecryptor.decryptBytesC(1085443364, -1335253917, new byte[] { })).invoke(b);
            }

            return isRooting;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static boolean isRunningV3(Context cxt) throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        // Delegates to the singleton, so the context matters only if no instance exists yet.
        return V3Interface.getInstance(cxt).isRunV3MobilePlus();
    }

    public static boolean needUpdateV3(Context cxt) {
        // True whenever the package is missing or disabled; no version is compared.
        return !isInstalledV3MobilePlus(cxt);
    }

    // Returns true as soon as one file passes both reflective checks
    private static boolean anyFileExists(File... files)
        throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        for (final File f : files) {
            // Null entries are skipped. The second reflective check runs only when the first
            // returns true, and a file failing either one lets the loop move to the next file.
            if (f != null) {
                Boolean isExist = (Boolean) f.getClass().getMethod(StringDecryptor.decryptBytesJ(-955475790, 518491725, new byte[] { }, -2044206522, -773434104)).invoke(f);
                if (isExist) {
                    Boolean isFile = (Boolean) f.getClass().getMethod(StringDecryptor.decryptBytesE(-30173682, new byte[] { }, -1920465481, -2126742804)).invoke(f);
                    if (isFile) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private static File[] toFiles(String[] FilePaths) {
        // Builds one File per path in the same order. Constructing a File does not touch the file
        // system, so missing paths still yield entries.
        File[] retfiles = new File[FilePaths.length];
        for (int i = 0; i < FilePaths.length; i++) {
            retfiles[i] = new File(FilePaths[i]);
        }
        return retfiles;
    }

    // 패키지 조회
    private static Boolean checkRootPackages(String[] PackagesPath)
            throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {

        // Uses the package manager from App's main start activity context rather than appContext.
        PackageManager pm = App.getInstance().getMainStartActivityContext().getPackageManager();

        // A method taking an int is looked up by name and invoked with 0, and its result is
        // treated as a List of ApplicationInfo. The iterator, its loop test and its element fetch
        // are likewise reached through methods looked up by name.
        List appList = (List) pm.getClass().getMethod(StringDecryptor.decryptBytesI(831975351, new byte[] { }, 1885620005, -2145709078, 182579996), int.class)
                .invoke(pm, 0);

        Iterator iterator = (Iterator) appList.getClass().getMethod(StringDecryptor.decryptBytesK(1141890859, 1724483098, -1729177208, new byte[] { }, -233519417))
                .invoke(appList);

        while ((boolean) iterator.getClass().getMethod(StringDecryptor.decryptBytesD(new byte[] { }, 1907948734, 951447489, -1397701014))
                .invoke(iterator)) {

            ApplicationInfo appInfo = (ApplicationInfo) iterator.getClass().getMethod(StringDecryptor.decryptBytesJ(-1582547524, -1372517911, new byte[] { }, -226501233, -2034877977))
                    .invoke(iterator);

            // Each installed application's packageName is compared with every listed name through
            // a one-argument method. The first match returns at once, so later applications and
            // names are not examined.
            for (final String eachPackage : PackagesPath) {
                Boolean equPkg = (Boolean) appInfo.packageName.getClass().getMethod(StringDecryptor.decryptBytesE(1679697632, new byte[] { }, -1823267958, 488407447), String.class)
                        .invoke(appInfo.packageName, eachPackage);
                // 해당 패키지의 이름과 같으면
                if (equPkg) {
                    // 탈옥된 상태임
                    Class<?> cls = Class.forName(StringDecryptor.decryptBytesB(-1548511286, new byte[] { }, -919642418));
                    Object obj = null;
                    Method method = cls.getMethod(StringDecryptor.decryptBytesC(548511659, 815676919, new byte[] { }), boolean.class);
                    // Both exits return whatever the same static method of a class loaded by name
                    // gives for true or false, so the result depends on that method rather than on
                    // the literal flag.
                    return (Boolean) method.invoke(obj, true);
                }
            }
        }

        // Reached when no installed package matched, including when PackagesPath is empty.
        Class<?> cls = Class.forName(StringDecryptor.decryptBytesB(-1548511286, new byte[] { }, -919642418));
        Object obj = null;
        Method method = cls.getMethod(StringDecryptor.decryptBytesC(548511659, 815676919, new byte[] { }), boolean.class);

        return (Boolean) method.invoke(obj, false);
    }

    public static void setGotoV3(Boolean gotoV3) {
        V3Interface.gotoV3 = gotoV3;
    }

    public static void startV3CheckRealTime(Context cxt, boolean statusUpdate) {
        try {
            // The status is updated before any reflective call, so it stays STATUS_RUNNING even if
            // a later step throws.
            if (statusUpdate)
                v3CheckStatus = STATUS_RUNNING;

            Class<?> cls = Class.forName(StringDecryptor.decryptBytesB(-1548511286, new byte[] { }, -919642418));
            // gotoV3 receives the result of the same static method that checkRootPackages uses,
            // called with true.
            setGotoV3((Boolean) cls.getMethod(StringDecryptor.decryptBytesC(548511659, 815676919, new byte[] { }), boolean.class)
                    .invoke(null, true));
            V3Interface v3 = V3Interface.getInstance(cxt);
            // startV3MobilePlus stores this target for the later running, install-completed and
            // stop calls.
            v3.startV3MobilePlus(StringDecryptor.decryptBytesC(-195412378, 1361247324, new byte[] { }));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static void stopV3CheckRealTime(Context cxt, boolean statusUpdate) {
        if (statusUpdate)
            v3CheckStatus = STATUS_STOPPED;

        // getInstance receives App's main start activity context here, which matters only if no
        // instance exists yet.
        V3Interface v3 = V3Interface.getInstance(App.getInstance().getMainStartActivityContext());
        v3.stopV3MobilePlus();
    }

    @Override
    public void OnInstallCompleted() {
        try {
            // Once the controller reports the install done, repeats the start request from
            // startV3MobilePlus with the same code 1 and the stored target; the integer result is
            // dropped.
            if (mobilePlusCtl != null) {
                ((Integer) mobilePlusCtl.getClass().getMethod(StringDecryptor.decryptBytesE(-1109595482, new byte[] { }, 426109479, 1815112939), int.class, String.class)
                        .invoke(mobilePlusCtl, 1, target)).intValue();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public void OnV3MobilePlusStarted() {}


    @Override
    public void OnPatchState(boolean state) {}

    public boolean isRunV3MobilePlus() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        boolean isRun = true;
        // Without a controller the result is false; otherwise it is the Boolean the controller
        // returns for the stored target.
        if (mobilePlusCtl != null)
            isRun = (Boolean) mobilePlusCtl.getClass().getMethod(StringDecryptor.decryptBytesF(558866473, 466216973, new byte[] { }, -913423624), String.class)
                    .invoke(mobilePlusCtl, target);
        else
            isRun = false;
        return isRun;
    }

    public int startV3MobilePlus(String target) throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        int result = 0;
        if (mobilePlusCtl != null) {
            // The target is stored before any controller call, so it is kept even when a later
            // call throws.
            this.target = target;

            // Registers the static singleton, not necessarily this object, as the result listener,
            // so its OnInstallCompleted later repeats the start with the target stored here.
            mobilePlusCtl.getClass().getMethod(StringDecryptor.decryptBytesK(-1043837923, -627212738, 731605030, new byte[] { }, -698681411), V3MobilePlusResultListener.class)
                    .invoke(mobilePlusCtl, instance);
            result = (Integer) mobilePlusCtl.getClass().getMethod(StringDecryptor.decryptBytesE(-1109595482, new byte[] { }, 426109479, 1815112939), int.class, String.class)
                    .invoke(mobilePlusCtl, 1, this.target);

            // When the code-1 request returns 101, the no-argument call that installV3 also makes
            // is issued, and its result replaces 101 as the return value. Example: 101 from the
            // first call and 5 from the second gives 5.
            if (101 == result)
                result = (Integer) mobilePlusCtl.getClass().getMethod(StringDecryptor.decryptBytesB(1299771176, new byte[] { }, -859664524))
                        .invoke(mobilePlusCtl);
        } else
            result = -1;

        return result;
    }

    public int stopV3MobilePlus() {
        try {
            int ret = 0;

            if (mobilePlusCtl != null) {
                // Sends code 2 with the stored target, then passes this object to a controller
                // method taking a listener. The first call's result is returned, or -1 when there
                // is no controller.
                ret = (Integer) mobilePlusCtl.getClass().getMethod(StringDecryptor.decryptBytesE(-1109595482, new byte[] { }, 426109479, 1815112939), int.class, String.class)
                        .invoke(mobilePlusCtl, 2, target);
                mobilePlusCtl.getClass().getMethod(StringDecryptor.decryptBytesK(135688963, -261897387, -986918403, new byte[] { }, -1161005692), V3MobilePlusResultListener.class)
                        .invoke(mobilePlusCtl, this);
            } else
                ret = -1;

            return ret;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At each call site T is inferred as RuntimeException, so the compiler requires no throws
        // clause. The cast is unchecked at run time, so the original throwable propagates
        // unchanged. The RuntimeException return type lets callers write throw sneakyThrow(t) to
        // end the method.
        throw (T) thrown;
    }
}
