/*
 * Static helpers for installation. They find out through PackageManager whether given app-store or
 * product packages are present, compare the build number inside a bundled APK asset against an
 * installed package's versionCode, and hand installs off to other apps by starting intents. Most
 * install helpers check first that their store is present and return ERR_FAILURE without starting
 * anything otherwise. The intent actions, URIs, package and class names mostly come from
 * const_.S1. Because a plain Context may not be an Activity, most started activities carry
 * FLAG_ACTIVITY_NEW_TASK.
 */
package com.telsarix.v3mobileplus.interfaces.installer;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.stealien.const_;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ProductInstaller {

    //설치 관련 정상 / 에러 값.
    public static final int ERR_FAILURE		= -1;
    public static final int ERR_SUCCESS		= 0;

    //LGUplus
    private static final String PRE_PACKAGENAME = "android.lgt.appstore";			//구마켓
    private static final String NEW_PACKAGENAME = "com.lguplus.appstore";			//New
    private static final String ISTORE_PACKAGENAME = "com.kt.olleh.istore";
    private static final String PRELOAD_PACKAGENAME = "com.kt.olleh.storefront";

    /**
     * These match the 0, 1 and 2 states returned by getInstalledLGUPlusState and tested by
     * installLGUPlus.
     */
    private static final int NOT_INSTALLED = 0;
    private static final int OLD_VERSION_INSTALLED = 1;
    private static final int NEW_VERSION_INSTALLED = 2;

    //설치된 제품의 패키지 이름이 넘어오면 입력된 패키지 이름의 제품이 설치되어 있으면 true 아니면 false
    public static boolean isInstallationProduct(Context c ,  String packageName){
        // Only whether the package is present matters: getPackageInfo throws NameNotFoundException
        // when it is absent, and the returned info is discarded.
        if( packageName == null) return false;
        boolean b;
        PackageManager pm = c.getPackageManager();

        try
        {
            pm.getPackageInfo(packageName, PackageManager.GET_CONFIGURATIONS);
            b = true;
        }
        catch (PackageManager.NameNotFoundException e)
        {
            b = false;
        }

        return b;
    }

    //LG U+ 설치 상태: 0 미설치, 1 구버전 설치, 2 신버전 설치
    @SuppressWarnings("static-access")
    public static int getInstalledLGUPlusState(Context c){
        // Scans every installed package and stops at the first one matching either name, so if
        // both are present, the list order decides between 1 and 2.
        int state = 0;
        PackageManager pm = c.getPackageManager();
        List<PackageInfo> lstPackage = pm.getInstalledPackages(0);
        PackageInfo pi;

        for(int i=0;i<lstPackage.size();i++) {
            pi = lstPackage.get(i);
            if( pi.packageName.equals(const_.S1(1204)) ) {
                state = 1; //Old Version Installed
                break;
            }else if( pi.packageName.equals(const_.S1(1205)) ) {
                state = 2; //New Version Installed
                break;
            }
        }

        return state;
    }

    //에셋 APK의 빌드 번호가 설치된 제품의 버전보다 높으면 true 아니면 false
    @SuppressWarnings("static-access")
    public static boolean  checkProductVersion(Context context, String szPackageName) throws PackageManager.NameNotFoundException, IOException {
        // Returns false for a null name. A missing target package is not caught, so
        // NameNotFoundException from getPackageInfo reaches the caller.
        if( szPackageName == null) return false;

        boolean bResult = false;
        InputStream inputStream = null;
        ZipInputStream zipInputStream = null;

        try
        {
            // Opens the bundled APK asset as a zip archive and walks its entries until BldInfo.ini
            // is found or the entries run out, in which case it returns false.
            inputStream = context.getAssets().open("V3MobilePlus2.0Transaction.apk");
            zipInputStream = new ZipInputStream(inputStream);

            while( true )
            {
                ZipEntry zipEntry = zipInputStream.getNextEntry();
                if( zipEntry == null ) break;

                if( zipEntry.getName().equals("assets/BldInfo.ini") )
                {
                    INIFileParser inifileParser = new INIFileParser();
                    // Parses straight from the zip stream positioned at this entry; a clean parse
                    // also closes zipInputStream, and the loop breaks right after this block.
                    inifileParser.doParsing(zipInputStream);

                    String buildVersion = inifileParser.getValue("Build", "BuildNumber");

                    int nBuildVersion = Integer.valueOf(buildVersion.split("\\.")[3]);

                    PackageManager pm = context.getPackageManager();
                    PackageInfo info = pm.getPackageInfo(szPackageName, pm.GET_META_DATA);
                    int nVersion = info.versionCode;

                    // Strictly greater, so an equal build number returns false.
                    if ( nBuildVersion > nVersion )
                    {
                        bResult = true;
                    }
                    break;
                }else{
                    zipInputStream.closeEntry();
                }
            }

        }catch(NullPointerException e )
        {
            return bResult;
        }finally
        {
            try
            {
                // Closing the zip stream also closes the asset stream under it, so the raw stream
                // is closed directly only when the zip wrapper was never created.
                if( zipInputStream != null ) zipInputStream.close();
                else if( inputStream != null ) inputStream.close();
            }catch(IOException e )
            {
            }
        }

        return bResult;
    }

    //LG U+ 설치
    @SuppressWarnings("static-access")
    public static int installLGUPlus(Context c){
        // A missing store returns ERR_FAILURE. An old version is opened through an explicit
        // component with an extra, and a new version through an action intent with a URI; both
        // return ERR_SUCCESS once started.
        int state = getInstalledLGUPlusState(c);
        if( state==NOT_INSTALLED ) {
            return ERR_FAILURE; //Not Installed.
        }else if( state==OLD_VERSION_INSTALLED ) {
            String className = const_.S1(1207);
            String actionValue = const_.S1(1209);
            String pkg = const_.S1(1206);

            Intent i = new Intent();

            i.setClassName(pkg, className);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.putExtra(const_.S1(1208), actionValue);

            c.startActivity(i);
        }else{
            String uri = const_.S1(1210);
            Intent intent = new Intent(const_.S1(1211));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse(uri));
            c.startActivity(intent);
        }

        return ERR_SUCCESS;
    }

    //올레마켓 설치
    public static int installOllehMarket(Context c){
        // Unlike the other helpers, this starts a service, with an intent that carries only data
        // and a MIME type.
        if( !isInstalledOllehMarket(c) )
        {
            return ERR_FAILURE; //Not Installed.
        }
        Intent i = new Intent();
        i.setDataAndType(Uri.parse(const_.S1(1212)), const_.S1(1213));
        c.startService(i);

        return ERR_SUCCESS;
    }

    //올레마켓이 설치되어 있음.: true . 없음: false
    @SuppressWarnings("static-access")
    public static boolean isInstalledOllehMarket(Context c){
        // Exact match against either of two package names.
        PackageManager pm = c.getPackageManager();

        List<PackageInfo> lstPackage = pm.getInstalledPackages(0);
        PackageInfo pi;
        boolean b = false;

        for(int i=0;i<lstPackage.size();i++) {
            pi = lstPackage.get(i);
            if( pi.packageName.equals(const_.S1(1216)) || pi.packageName.equals(const_.S1(1217)) ) {
                b = true; //Installed
                break;
            }
        }

        return b;
    }

    public static int installTStore(Context c){
        // Returns ERR_FAILURE without starting anything when the store is not detected.
        if(!isInstalledTStore(c))
        	return ERR_FAILURE;
    	Intent i = new Intent(const_.S1(1214));
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		i.setData(Uri.parse(const_.S1(1215)));
		c.startActivity(i);
		return ERR_SUCCESS;
    }

    public static boolean isInstalledTStore(Context c){
        // Uses a substring test instead of equality, so any installed package whose name contains
        // the string counts as a match.
        List<ApplicationInfo> appList = c.getPackageManager().getInstalledApplications(0);
        int nSize = appList.size();
        for (int i=0; i < nSize; i++)
        {
            if (appList.get(i).packageName.indexOf(const_.S1(1218)) != -1) return true;
        }
        return false;
    }

    /* 내려 받은 installer 파일로 설치 시작
     * return value :
     *  copy 결과 코드 = Installation starts normally
     *  ERR_FAILURE = File not exist or copy failed
     * */
    @SuppressWarnings("static-access")
    public static int startLocalAPKInstaller(Context context, String sInstallerName) {
        if( sInstallerName == null) return ERR_FAILURE;

        int errorCode = 0;
        File targetFile = null;
        String filePath = null;

        // 파일 copy 실패
        errorCode = InternalManager.copyToAssetFromInternalFile(context, sInstallerName);
        // Only -1 from the copy aborts; any other code continues and is what the method returns at
        // the end, not ERR_SUCCESS.
        if(-1 == errorCode) return errorCode;

        // Builds the path from the app files directory, a separator string and the installer name,
        // then refuses to go on if no file exists there.
        filePath = context.getFilesDir() + const_.S1(1220) + sInstallerName;

        targetFile = new File(filePath);

        if(!targetFile.exists()) return ERR_FAILURE;


        // Passes the file as a file URI with the MIME type from const_.S1 to an activity that is
        // resolved from the action.
        Uri fileUri = Uri.fromFile(targetFile);

        String type = const_.S1(1219);
        Intent ii = new Intent(const_.S1(1221));

        ii.setDataAndType(fileUri, type);
        ii.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(ii);

        return errorCode;
    }

    /*
     * URL을 전달하여 OPEN MARKET으로 연결
     * return value :
     *  ERR_SUCCESS = Installation starts normally
     *  ERR_FAILURE = strUrl is null
     *  exception = Exception occurred while executing the intent
     * */
    public static int startOpenMarketInstaller(Context context, String strUrl ) throws Exception{
        // A null URL returns ERR_FAILURE. Any exception thrown by startActivity, such as no
        // activity handling the action, propagates to the caller.
        if( strUrl == null) return ERR_FAILURE;

        int errorCode = ERR_SUCCESS;

        Intent intent = new Intent(const_.S1(1222));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse(strUrl));

        context.startActivity(intent);

        return errorCode;
    }
}
