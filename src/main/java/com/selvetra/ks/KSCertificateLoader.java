/*
 * Finds certificate files in fixed folder layouts under the app data directory or external
 * storage, builds KSCertificate objects from them, and offers filters over the resulting
 * collections. A storage root comes from getDefaultStorageRoot or getAbsolutePath, which pick
 * external storage or the app data directory from the storage state. createDirectories lays out
 * the expected folder tree under a root, and most public getters call it before listing, so the
 * folders exist even when empty. Private loaders walk those folders and construct certificates,
 * and public getters concatenate their results per location in a fixed order. The AsVector
 * wrappers copy results into a Vector and turn IOException into KSException(-3604).
 */
package com.selvetra.ks;

import android.content.Context;
import android.os.Environment;

import com.stealien.const_;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * Every member is static and the class keeps no fields, so calls share nothing but the file system
 * they read and create folders in.
 */
public class KSCertificateLoader implements CertificateApi {

    /**
     * Builds a new ArrayList of the certificates whose isExpired() is false, in input order, and
     * leaves the input untouched; the argument must be non-null because, unlike the Vector
     * overload, it is not checked.
     */
    public static Iterable<KSCertificate> FilterByExpiredTime(Iterable<KSCertificate> certificates) {
        List<KSCertificate> certs = new ArrayList<KSCertificate>();
        for (KSCertificate cert : certificates) {
            if(cert.isExpired() == false)
                certs.add(cert);
        }
        return certs;
    }

    /**
     * Vector version of the expiry filter: a null input gives an empty Vector. For example, an
     * input of [a, b, c] where only b is expired returns [a, c].
     */
    public static Vector<KSCertificate> FilterByExpiredTime(Vector<KSCertificate> vs) {
        Vector<KSCertificate> v = new Vector<KSCertificate>();
        if (vs == null) {
            return v;
        }
        for (int i = 0; i < vs.size(); i++) {
            if (vs.get(i).isExpired() == false) {
                v.add(vs.get(i));
            }
        }
        return v;
    }

    /**
     * Copies the elements into a new Vector in iteration order, with a null input giving an empty
     * Vector; every AsVector wrapper goes through here.
     */
    public static Vector<KSCertificate> IterableToVector(Iterable<KSCertificate> itr) {
        Vector<KSCertificate> vs = new Vector<KSCertificate>();
        if (itr == null) {
            return vs;
        }
        for (KSCertificate cert : itr) {
            vs.add(cert);
        }
        return vs;
    }

    /**
     * Starts from an empty string and, before each segment, appends S3(6057) whenever the text
     * built so far does not end with S3(6056), then appends the segment itself.
     */
    private static String joinPath(String... paths) {
        String path = "";
        for (String x : paths) {
            if (path.endsWith(const_.S3(6056)) == false) {
                path += const_.S3(6057);
            }
            path += x;
        }
        return path;
    }

    /**
     * Creates the folder tree under the same default root that getCACertificateList and
     * getRootCertificateList then read from.
     */
    private static void initStorage(Context context) {
        String root = getDefaultStorageRoot(context);
        KSCertificateLoader.createDirectories(root, context);
    }

    /**
     * Creates each fixed folder under root only when it is absent; mkdirs also creates missing
     * parents, and its result is not checked, so a folder that cannot be made only shows up later
     * as an empty listing.
     */
    static void createDirectories(String root, Context context) {
        File file = new File(root + const_.S3(6058) + const_.S3(6059));
        if (file.exists() == false) {
            file.mkdirs();
        }

        // One folder per name from getCertSubfolderNames under the same prefix, which the
        // recursive loader later scans name by name.
        for (String name : getCertSubfolderNames()) {
            file = new File(root + const_.S3(6060) + const_.S3(6061) + const_.S3(6062) + name);
            if (file.exists() == false) {
                file.mkdirs();
            }
        }
        // The remaining folders are fixed paths built from S3 segments appended directly to root,
        // each created only if missing.
        file = new File(root + const_.S3(6063) + const_.S3(6064));
        if (file.exists() == false) {
            file.mkdirs();
        }
        file = new File(root + const_.S3(6065) + const_.S3(6066) + const_.S3(6067) + const_.S3(6068));
        if (file.exists() == false) {
            file.mkdirs();
        }
        file = new File(root + const_.S3(6069) + const_.S3(6070) + const_.S3(6071) + const_.S3(6072) + const_.S3(6073) + const_.S3(6074));
        if (file.exists() == false) {
            file.mkdirs();
        }
        file = new File(root + const_.S3(6075) + const_.S3(6076) + const_.S3(6077) + const_.S3(6078) + const_.S3(6079) + const_.S3(6080));
        if (file.exists() == false) {
            file.mkdirs();
        }
    }

    /**
     * Lists strPath without descending into subfolders and returns null when the listing fails or
     * is empty; getISPCertificateList skips null results.
     */
    private static KSCertificate[] loadCertificates(String strPath) throws IOException, KSException {
        File f = new File(strPath);
        String [] dirs = f.list();
        if(dirs == null)
            return null;
        if(dirs.length == 0)
            return null;

        Vector<KSCertificate> vs = new Vector<KSCertificate>();

        KSCertificate[] ksc = null;

        for(int i = 0; i < dirs.length; i++) {
            // Only entries whose name contains S3(6081) are read. Each one is PEM-decoded, and its
            // companion path comes from replacing S3(6085) with S3(6086) in the entry name. A read
            // or decode exception ends the whole call, so one bad file loses the whole folder.
            if(dirs[i].contains(const_.S3(6081)))
            {
                byte[] certificateBytes = KSUtil.readFile(strPath + const_.S3(6082) + dirs[i]);
                KSCertificate cert = new KSCertificate(
                        KSPem.decode(new String(certificateBytes)),
                        strPath,
                        strPath + const_.S3(6083) + dirs[i],
                        strPath + const_.S3(6084) + dirs[i].replace(const_.S3(6085), const_.S3(6086)));
                vs.add(cert);
            }
        }

        // The array has exactly the number of matched entries, so a folder with files but no
        // matches gives a zero-length array rather than null.
        ksc = new KSCertificate[vs.size()];
        for(int i = 0; i < vs.size(); i++)
            ksc[i] = vs.get(i);

        return ksc;
    }

    /**
     * Returns a new array of eight names on each call; folder creation, CA/root lookup and
     * recursive loading all iterate it, so its order sets the order of their results.
     */
    private static String[] getCertSubfolderNames() {
        return new String [] { const_.S3(6087), const_.S3(6088), const_.S3(6089), const_.S3(6090),
                const_.S3(6091), const_.S3(6092), const_.S3(6093), const_.S3(6094) };
    }

    /**
     * Looks for one file at path plus S3(6095). It returns null when that file is absent or the
     * constructor throws KSException (the exception is printed). The key path argument is the
     * four-letter text "null", not a null reference.
     */
    private static KSCertificate loadRootCertificate(String path) {
        String strCertPath = path + const_.S3(6095);

        File fileCert = new File(strCertPath);

        if (fileCert.exists()) {
            byte[] certificateBytes = null;
            try {
                certificateBytes = KSUtil.readFile(strCertPath);
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                KSCertificate cert = null;
                cert = new KSCertificate(
                        certificateBytes,
                        path,
                        strCertPath,
                        "null");
                return cert;
            } catch (KSException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * True only when the platform's external storage state equals S3(6096) exactly.
     */
    private static boolean isExternalStorageMounted() {
        String state = Environment.getExternalStorageState();
        return state.equals(const_.S3(6096));
    }

    /**
     * Treats each child of the folder as one user folder holding signCert.der and signPri.key, and
     * builds a certificate from the .der file with that folder recorded as its location. A missing
     * folder or a non-directory gives an empty Vector. A failed listing throws a plain Exception,
     * which every caller catches.
     */
    private static Vector<KSCertificate> loadUserCertificates(String nonstandardUserPath) throws Exception  {
        File f = new File(nonstandardUserPath);
        Vector<KSCertificate> vs = new Vector<KSCertificate>();
        if (f.exists() == false || f.isDirectory() == false) {
            return vs;
        }
        String [] userPaths = f.list();
        if(userPaths == null)
            throw new Exception();

        // Each child is tried on its own, so with children A and B where A has no readable
        // signCert.der, the result holds only B's certificate.
        for (String userPath : userPaths) {
            String userPathFullPath = nonstandardUserPath + const_.S3(6097) + userPath;
            try {
                String userCert = userPathFullPath + "/signCert.der";
                String userKey = userPathFullPath + "/signPri.key";
                byte[] bCert = KSUtil.readFile(userCert);
                vs.addElement(new KSCertificate(
                        bCert,
                        userPathFullPath,
                        userCert,
                        userKey));
            } catch (Exception ex) {
                // 읽을 수 없는 항목은 건너뛴다
            }
        }
        return vs;
    }

    /**
     * Matches issuer CN against a list of names split on S3(6098), ignoring case. A null or empty
     * condition returns an empty list here, while the Vector overload returns src. The
     * empty-string test comes first because "".equals(null) is false, so null still reaches the
     * second test.
     */
    public static Iterable<KSCertificate> cnCertFilter(Iterable<KSCertificate> src, String separatedCondition) {
        List<KSCertificate> cs = new ArrayList<KSCertificate>();
        if("".equals(separatedCondition))
            return cs;
        if(separatedCondition == null)
            return cs;

        // String.split takes a regular expression and drops trailing empty strings, so the result
        // is empty only when the condition is made of separators alone.
        String[] condition = separatedCondition.split(const_.S3(6098));
        if(condition == null)
            return cs;

        if(condition.length == 0)
            return cs;

        // Certificates stay in src order, and a certificate is added once per condition it
        // matches, so a condition list naming the same CN twice yields that certificate twice.
        for (KSCertificate cert : src) {
            for (String c : condition) {
                if (cert.getIssuerCn().toLowerCase().equals(c.toLowerCase()))
                    cs.add(cert);
            }
        }

        return cs;
    }

    /**
     * A null or empty condition returns src itself, not a copy, so callers that change the result
     * also change the input. A non-empty condition builds a new Vector matched on issuer CN,
     * ignoring case.
     */
    public static Vector<KSCertificate> cnCertFilter(Vector<KSCertificate> src, String separatedCondition) throws KSException {
        Vector<KSCertificate> cs = new Vector<KSCertificate>();
        if(separatedCondition == null)
            return src;
        if(separatedCondition.equals(""))
            return src;

        String[] condition = separatedCondition.split(const_.S3(6099));
        if(condition == null || condition.length == 0)
            return cs;

        for (int i = 0; i < src.size(); i++) {
            KSCertificate cert = src.get(i);
            for (int j = 0; j < condition.length; j++) {
                if (cert.getIssuerCn().toLowerCase().equals(condition[j].toLowerCase()))
                    cs.add(cert);
            }
        }

        return cs;
    }

    /**
     * Keeps only entries whose name contains S3(6100) and reads each as the certificate file
     * itself. The key path comes from replacing S3(6102) with S3(6103) in the full path. Unlike
     * loadUserCertificates, it records the scanned folder strPath, not a per-certificate folder,
     * as each certificate's location.
     */
    private static Vector<KSCertificate> loadGpkiCertificates(String strPath) throws Exception {
        File f = new File(strPath);
        Vector<KSCertificate> vs = new Vector<KSCertificate>();
        if (f.exists() == false) {
            return vs;
        }
        String [] userPaths = f.list();
        if(userPaths == null)
            throw new Exception();

        // Entries that fail to read or construct are skipped one by one; a missing folder gives an
        // empty Vector, and only a failed listing throws.
        for (String userPath : userPaths) {
            if (userPath.indexOf(const_.S3(6100)) != -1) {
                String userPathFullPath = strPath + const_.S3(6101) + userPath;
                try {
                    String userCert = userPathFullPath;
                    String userKey = userCert.replace(const_.S3(6102), const_.S3(6103));
                    byte[] bCert = KSUtil.readFile(userCert);
                    vs.addElement(new KSCertificate(bCert, strPath, userCert, userKey));
                } catch (Exception ex) {
                    // 읽을 수 없는 항목은 건너뛴다
                }
            }
        }
        return vs;
    }

    /**
     * Walks the tree depth-first and returns null for a folder that cannot be listed or is empty,
     * which callers must check. It keeps only certificates that pass isValidFormat. An IOException
     * or KSException from any file ends the whole walk.
     */
    private static List<KSCertificate> loadCertificatesRecursive(String strPath) throws KSException, IOException {
        File f = new File(strPath);
        List<KSCertificate> vs = new ArrayList<KSCertificate>();
        String[] dirs = f.list();
        if(dirs == null)
            return null;
        if(dirs.length == 0)
            return null;

        List<KSCertificate> cs = null;

        for(String sub : dirs) {

            //sub directory
            if(new File(strPath + const_.S3(6104) + sub).isDirectory()) {

                cs = loadCertificatesRecursive(strPath + const_.S3(6105) + sub);

                if(cs != null) {
                    for(KSCertificate c : cs) {
                        if(c.isValidFormat())
                            vs.add(c);
                    }
                }
            }

            //File
            if(sub.contains(const_.S3(6106)))
            {
                // The parent of strPath plus the entry is strPath's own folder, so dirName is the
                // last part of strPath and is the same for every entry in this call.
                String dirName = new File(strPath + const_.S3(6107) + sub).getParentFile().getName();

                // Files are skipped when the folder being scanned has one of the subfolder names
                // itself; only files in folders below those named folders are read here.
                String[] dirArray = getCertSubfolderNames();
                boolean isCert = false;
                // OR-ing across all names makes isCert true if any one name matches.
                for(String dir : dirArray) {
                    isCert |= dirName.equals(dir);
                }

                if(isCert == false) {
                    // A matching name that also contains S3(6108) is not read; the rest use the
                    // two-argument constructor with strPath plus S3(6110) as the location.
                    if(sub.contains(const_.S3(6108)) == false) {
                        KSCertificate kscert = new KSCertificate(KSUtil.readFile(strPath + const_.S3(6109)+sub), strPath + const_.S3(6110));
                        if(kscert.isValidFormat()) {
                            vs.add(kscert);
                        }
                    }
                }
            }
        }

        return vs;
    }


    /**
     * Adds File.separator if the path lacks one. If the folder exists, it appends the first child
     * that equals S3(6111) ignoring case, keeping that child's own spelling; if there is no such
     * child, it appends S3(6112) and creates it. A missing path is returned with only the
     * separator added.
     */
    private static String resolveUserDirectory(String nonstandardUserPath) {
        StringBuffer userPath = new StringBuffer();
        // A boxed Boolean; the == false checks below work through unboxing.
        Boolean isUserDir = false;
        userPath.append(nonstandardUserPath);
        if(nonstandardUserPath.endsWith(File.separator) == false) {
            userPath.append(File.separator);
        }
        File f = new File(userPath.toString());
        if (f.exists() && f.isDirectory()) {
            String [] userPaths = f.list();
            if(userPaths != null)
            {
                for (String item : userPaths) {
                    if (item.equalsIgnoreCase(const_.S3(6111))) {
                        isUserDir = true;
                        userPath.append(item);
                        break;
                    }
                }
            }
            if(isUserDir == false) {
                userPath.append(const_.S3(6112));
                f = new File(userPath.toString());
                f.mkdirs();
            }
        }
        return userPath.toString();
    }

    /**
     * 저장소 종류에 따라 앱 데이터 경로 또는 외부 저장소 경로를 기준으로 절대경로를 만든다.
     *
     * @param path 저장소 종류
     * @return 변환된 절대경로를 반환한다.
     */
    public static String getAbsolutePath(String path, Context context) {
        // Uses S3(6113) as the sub-path, so every result of this overload ends in that normalized
        // sub-path.
        return getAbsolutePath(path, const_.S3(6113), context);
    }

    /**
     * Makes path2 end with S3(6114) and start with S3(6116) by adding S3(6115) or S3(6117) where
     * missing. Only path1 equal to S3(6118) resolves against external storage, and any other
     * value, including null, resolves against the app data directory. path2 must be non-null.
     */
    public static String getAbsolutePath(String path1, String path2, Context context) {
        if (!path2.endsWith(const_.S3(6114))) {
            path2 += const_.S3(6115);
        }
        if (!path2.startsWith(const_.S3(6116))) {
            path2 = const_.S3(6117) + path2;
        }
        if (!const_.S3(6118).equals(path1)) {
            return context.getApplicationInfo().dataDir + path2;
        } else {

            return Environment.getExternalStorageDirectory().getPath() + path2;
        }
    }

    /**
     * 승인기관 인증서 경로
     */
    public static Vector<KSCertificate> getCACertificateList(Context context) {

        // Builds one candidate path per subfolder name under joinPath(default root, S3(6119)),
        // appending the name with no separator added, and keeps only those where
        // loadRootCertificate finds a file.
        Vector<KSCertificate> vs = new Vector<KSCertificate>();

        String strRootPath = joinPath(getDefaultStorageRoot(context), const_.S3(6119));
        // Creates the folder tree first so the listing has something to probe even on a fresh
        // install.
        KSCertificateLoader.initStorage(context);

        String[] dirPath = getCertSubfolderNames();

        KSCertificate caCert;
        for (String dir : dirPath) {
            caCert = loadRootCertificate(strRootPath + dir);
            if (caCert != null)
                vs.addElement(caCert);
        }

        return vs;
    }


    /**
     * Uses S3(6120) as the default subdirectory, which picks one of the two branches of the
     * three-argument overload.
     */
    public static Iterable<KSCertificate> getCertificateList(Context context, String[] rootPath) throws KSException, IOException {
        return getCertificateList(context, rootPath, const_.S3(6120));
    }

    /***
     * 하위 디렉터리 종류에 따른 인증서 목록
     * @param rootPaths 인증서 루트 경로 목록
     */
    public static Iterable<KSCertificate> getCertificateList(Context context, String[] rootPaths, String subdir) throws KSException, IOException {

        // Only two subdir values load anything, and any other value returns an empty list. In the
        // S3(6121) branch, an IOException or KSException from the recursive loader leaves the
        // method and drops every root already read. In the other branch, each root's failure is
        // caught and printed, so the remaining roots still load.
        List<KSCertificate> cs = new ArrayList<KSCertificate>();

        if(const_.S3(6121).equals(subdir)) {
            for(String rootPath : rootPaths) {

                // Called for every root before reading so each expected folder exists; a root is
                // thereby created even if it is never read.
                KSCertificateLoader.createDirectories(rootPath, context);

                for (String userPath : getCertSubfolderNames()) {

                    // Scans one folder per subfolder name under root, subdir and the separators
                    // S3(6122), S3(6123) and S3(6124). A null result from an empty or unlistable
                    // folder is skipped.
                    List<KSCertificate> vs = loadCertificatesRecursive(rootPath + const_.S3(6122)+subdir+const_.S3(6123)+userPath+const_.S3(6124));
                    if(vs != null)
                    {
                        for(KSCertificate c : vs) {
                            if(c.isValidFormat())
                                cs.add(c);
                        }
                    }
                }
            }
        }
        else if(const_.S3(6125).equals(subdir)) {
            for(String rootPath : rootPaths) {

                KSCertificateLoader.createDirectories(rootPath, context);

                try {

                    // This path uses literal slashes and a fixed Certificate/class2 tail below
                    // subdir.
                    List<KSCertificate> vs = loadGpkiCertificates(rootPath + "/" + subdir + "/Certificate/class2");
                    if(vs != null) {
                        for(KSCertificate c : vs) {
                            if(c.isValidFormat())
                                cs.add(c);
                        }
                    }
                } catch (Exception ksException) {
                    ksException.printStackTrace();
                    Vector<KSCertificate> vs = new Vector<KSCertificate>();
                }
            }
        }
        return cs;
    }

    /**
     * Copies the default-subdir listing into a Vector; an IOException becomes KSException(-3604),
     * while a KSException passes through unchanged.
     */
    public static Vector<KSCertificate> getCertificateListAsVector(Context context, String[] rootPath) throws KSException {
        try {
            return IterableToVector(getCertificateList(context, rootPath));
        } catch (IOException e) {
            throw new KSException(-3604);
        }
    }

    /***
     * 두 하위 디렉터리의 인증서 목록을 합친다.
     */
    public static Iterable<KSCertificate> getCertificateListWithGpki(Context context, String[] rootPaths) throws KSException, IOException {

        // All S3(6126) results come first, then all S3(6127) results. Each call runs
        // createDirectories on every root again.
        List<KSCertificate> cs = new ArrayList<KSCertificate>();

        Iterable<KSCertificate> npki = getCertificateList(context, rootPaths, const_.S3(6126));
        Iterable<KSCertificate> gpki = getCertificateList(context, rootPaths, const_.S3(6127));

        for (KSCertificate cert : npki) {
            cs.add(cert);
        }

        for (KSCertificate cert : gpki) {
            cs.add(cert);
        }
        return cs;
    }

    public static Vector<KSCertificate> getCertificateListWithGpkiAsVector(Context context, String[] rootPaths) throws KSException {
        try {
            return IterableToVector(getCertificateListWithGpki(context, rootPaths));
        } catch (IOException e) {
            throw new KSException(-3604);
        }
    }


    public static Iterable<KSCertificate> getCertificateListfromApp(Context context) throws KSException, IOException {
        // Resolves the root through getAbsolutePath with S3(6128) as the storage kind; it reaches
        // external storage only if that equals S3(6118).
        return getCertificateList(context, new String [] { getAbsolutePath(const_.S3(6128), context) });
    }

    public static Vector<KSCertificate> getCertificateListfromAppAsVector(Context context) throws KSException {
        try {
            // Passes the literal "app" as the storage kind, so the root is external storage only
            // if "app" equals S3(6118) and otherwise the app data directory.
            return IterableToVector(getCertificateList(context, new String [] { getAbsolutePath("app", context) }));
        } catch (IOException e) {
            throw new KSException(-3604);
        }
    }

    public static Iterable<KSCertificate> getCertificateListfromAppWithGpki(Context context) throws KSException, IOException {
        return getCertificateListWithGpki(context, new String [] { getAbsolutePath(const_.S3(6129), context) });
    }

    /**
     * @param additionalPath 변환된 루트 경로 뒤에 붙는 경로
     */
    public static Iterable<KSCertificate> getCertificateListfromAppWithGpki(Context context, String additionalPath) throws KSException, IOException {
        // additionalPath is appended as given after the resolved root, with no separator handling.
        return getCertificateListWithGpki(context, new String [] { getAbsolutePath(const_.S3(6130), context) + additionalPath});
    }

    public static Vector<KSCertificate> getCertificateListfromAppWithGpkiAsVector(Context context) throws KSException {
        try {
            return IterableToVector(getCertificateListWithGpki(context, new String [] { getAbsolutePath("app", context) }));
        } catch (IOException e) {
            throw new KSException(-3604);
        }
    }

    /**
     * @param additionalPath 변환된 루트 경로 뒤에 붙는 경로
     */
    public static Vector<KSCertificate> getCertificateListfromAppWithGpkiAsVector(Context context, String additionalPath) throws KSException {
        try {
            // Same as the two-argument Iterable version, with the IOException mapped to
            // KSException(-3604).
            return IterableToVector(getCertificateListfromAppWithGpki(context, additionalPath));
        } catch (IOException e) {
            throw new KSException(-3604);
        }
    }

    public static Iterable<KSCertificate> getCertificateListfromSDCard(Context context) throws KSException, IOException {
        // Resolves the root from S3(6131) as the storage kind, read only by getAbsolutePath's
        // comparison with S3(6118).
        return getCertificateList(context, new String [] { getAbsolutePath(const_.S3(6131), context) });
    }

    public static Vector<KSCertificate> getCertificateListfromSDCardAsVector(Context context) throws KSException {
        try {
            // Passes the literal "mounted"; getAbsolutePath picks external storage only if that
            // equals S3(6118).
            return IterableToVector(getCertificateList(context, new String [] { getAbsolutePath("mounted", context) }));
        } catch (IOException e) {
            throw new KSException(-3604);
        }
    }

    public static Iterable<KSCertificate> getCertificateListfromSDCardWithGpki(Context context) throws KSException, IOException {
        return getCertificateListWithGpki(context, new String [] { getAbsolutePath(const_.S3(6132), context) });
    }

    public static Vector<KSCertificate> getCertificateListfromSDCardWithGpkiAsVector(Context context) throws KSException {
        try {
            return IterableToVector(getCertificateListWithGpki(context, new String [] { getAbsolutePath("mounted", context) }));
        } catch (IOException e) {
            throw new KSException(-3604);
        }
    }

    /**
     * 외부 저장소가 있으면 외부 저장소 경로를, 없으면 앱 데이터 경로를 기본 경로로 반환한다.
     */
    public static String getDefaultStorageRoot(Context context) {
        // Passes the single segment EXTERNAL_STORAGE_ROOT through joinPath, so the S3(6057) prefix
        // rule applies to it; otherwise it uses the app data directory as returned.
        String dir="";
        if(isExternalStorageMounted()) {
            dir = joinPath(EXTERNAL_STORAGE_ROOT);
        } else {
            dir = context.getApplicationInfo().dataDir;

        }

        return dir;
    }

    /***
     * GPKI 인증서 목록
     */
    public static Vector<KSCertificate> getGpkiUserCertificateList(Context context) throws KSException {
        // Reads external storage state twice. If the first check does not equal S3(6133), it loads
        // only from the app data GPKI folder. Otherwise, if the state equals S3(6134), it loads
        // external storage first, then the app data folder when the S3-built path there exists; if
        // the second check fails, nothing is loaded. A failure at one location only drops that
        // location.
        Vector<KSCertificate> vResult = new Vector<KSCertificate>();

        final String GPKI_PATH2 = "/GPKI/Certificate/class2";

        Vector<KSCertificate> vCertGpki = new Vector<KSCertificate>();

        if (!(Environment.getExternalStorageState().equals(const_.S3(6133)))) {
            try {
                vCertGpki = loadGpkiCertificates(context.getApplicationInfo().dataDir+GPKI_PATH2);
                for(int i=0 ; i<vCertGpki.size() ; i++) {
                    vResult.addElement(vCertGpki.elementAt(i));
                }
            } catch (Exception ex) {
                vCertGpki = new Vector<KSCertificate>();
            }
        } else {
            if (Environment.getExternalStorageState().equals(
                    const_.S3(6134))) {
                try {
                    vCertGpki = loadGpkiCertificates(EXTERNAL_STORAGE_ROOT+GPKI_PATH2);
                    for(int i=0 ; i<vCertGpki.size() ; i++) {
                        vResult.addElement(vCertGpki.elementAt(i));
                    }
                } catch (Exception ex) {
                    vCertGpki = new Vector<KSCertificate>();
                }
                File GPKICertDir;
                GPKICertDir = new File(context.getApplicationInfo().dataDir+const_.S3(6135)+
                        const_.S3(6136)+const_.S3(6137)+const_.S3(6138)+const_.S3(6139)+
                        const_.S3(6140));
                if (GPKICertDir.exists() == true) {
                    try {
                        vCertGpki = loadGpkiCertificates(context.getApplicationInfo().dataDir+GPKI_PATH2);
                        for(int i=0 ; i<vCertGpki.size() ; i++) {
                            vResult.addElement(vCertGpki.elementAt(i));
                        }
                    } catch (Exception e) {
                        vCertGpki = new Vector<KSCertificate>();
                    }
                }
            }
        }
        return vResult;
    }

    /***
     * ISP 인증서 경로
     */
    public static Vector<KSCertificate> getISPCertificateList(Context context) throws IOException, KSException {
        // Fills one root from the storage state, mirroring getGpkiUserCertificateList's checks; if
        // neither check matches, the slot stays null.
        String ispcert[] = new String[1];

        if (!(Environment.getExternalStorageState().equals(const_.S3(6141)))) {
            ispcert[0] = context.getApplicationInfo().dataDir+const_.S3(6142);
        } else {
            if (Environment.getExternalStorageState().equals(const_.S3(6143))) {
                ispcert[0] = EXTERNAL_STORAGE_ROOT+const_.S3(6144);
            }
        }

        return getISPCertificateList(context, ispcert);
    }

    /**
     * ISP 인증서 경로
     *
     * @param rootPaths 인증서 루트 경로 목록
     */
    public static Vector<KSCertificate> getISPCertificateList(Context context, String[] rootPaths) throws IOException, KSException {

        // Results follow root order and then File.list order, which Java leaves unspecified. Roots
        // whose loader returns null are skipped, and any exception from loadCertificates leaves
        // this method.
        Vector<KSCertificate> vs = new Vector<KSCertificate>();

        KSCertificate[] certList = null;
        for(String rootPath : rootPaths) {
            certList = loadCertificates(rootPath);
            if(certList != null) {
                for (KSCertificate cert : certList) {
                    vs.add(cert);
                }
            }
        }
        return vs;
    }

    /***
     * 루트인증서 경로
     */
    public static Vector<KSCertificate> getRootCertificateList(Context context) {

        // Same probing as getCACertificateList but under joinPath(default root, S3(6145)), so the
        // two differ only in that segment.
        Vector<KSCertificate> vs = new Vector<KSCertificate>();

        String strRootPath = joinPath(getDefaultStorageRoot(context), const_.S3(6145));
        KSCertificateLoader.initStorage(context);

        String[] dirPath = getCertSubfolderNames();

        KSCertificate caCert;
        for (String dir : dirPath) {
            caCert = loadRootCertificate(strRootPath + dir);
            if (caCert != null)
                vs.addElement(caCert);
        }

        return vs;
    }

    /**
     * SubjectDN 검색
     * @param signerDN
     * @return
     * @throws UnsupportedEncodingException
     */
    public static int getUserCertificate(String signerDN, Context context) throws UnsupportedEncodingException, KSException {
        // Returns a position in a freshly built getUserCertificateList result, not the certificate
        // itself, or -3006 for a null DN or no match. Both sides are lowercased and trimmed, so a
        // DN differing only in case or surrounding spaces from the second entry returns 1. The
        // index only fits a list rebuilt from the same files in the same order.
        if (signerDN == null) {
            return -3006;
        }
        Vector<KSCertificate> vs = getUserCertificateList(context);
        for (int i = 0; i < vs.size(); i++) {
            if (vs.elementAt(i).getSubjectDn().toLowerCase().trim().equals(signerDN.toLowerCase().trim())) {
                return i;
            }
        }
        return -3006;
    }

    /***
     * SubjectDN 및 일련번호 검색
     * @param signerDN
     * @param serialInHex
     * @return
     * @throws UnsupportedEncodingException
     */
    public static int getUserCertificate(String signerDN, String serialInHex,  Context context) throws UnsupportedEncodingException, KSException {
        // Both subject DN and serial hex must match after lowercasing and trimming. Unlike
        // signerDN, serialInHex is not checked for null, so it must be non-null. Returns the first
        // matching index or -3006.
        if (signerDN == null) {
            return -3006;
        }
        Vector<KSCertificate> vs = getUserCertificateList(context);
        for (int i = 0; i < vs.size(); i++) {
            KSCertificate sc = vs.elementAt(i);
            if (sc.getSubjectDn().toLowerCase().trim().equals(signerDN.toLowerCase().trim()) &&
                    sc.getSerialNumberHex().toLowerCase().trim().equals(serialInHex.toLowerCase().trim())) {
                return i;
            }
        }
        return -3006;
    }

    /**
     * 사용자 인증서 경로
     */
    public static Vector<KSCertificate> getUserCertificateList(Context context) throws KSException {

        // If the storage state is not S3(6146), it reads only the app data NPKI tree. If it equals
        // S3(6149), it reads external storage entries and then app data entries. In any other
        // state it throws KSException(S3(6154)). Each listed entry is resolved with
        // resolveUserDirectory and loaded; an entry that fails adds nothing and the rest continue.
        Vector<KSCertificate> vs = new Vector<KSCertificate>();
        Vector<KSCertificate> vNPKICert = new Vector<KSCertificate>();
        Vector<KSCertificate> vGPKICert = new Vector<KSCertificate>();

        String userCertPath = const_.S3(6147) + const_.S3(6148);

        File defaultCertPath;

        if (!(Environment.getExternalStorageState().equals(const_.S3(6146)))) {
            // The folders are created before listing so the listed NPKI folder exists.
            createDirectories(context.getApplicationInfo().dataDir, context);
            defaultCertPath = new File(context.getApplicationInfo().dataDir + userCertPath);
            String [] NPKICertDir = defaultCertPath.list();

            for(int i=0; i<NPKICertDir.length ; i++) {
                try {
                    // The entry path uses a literal /NPKI/ while the listing used
                    // S3(6147)+S3(6148); both must name the same folder for the entries to
                    // resolve.
                    vNPKICert = loadUserCertificates(resolveUserDirectory(context.getApplicationInfo().dataDir + "/NPKI/"+NPKICertDir[i]));
                    for(int j=0 ; j<vNPKICert.size() ; j++) {
                        vs.addElement(vNPKICert.elementAt(j));
                    }
                } catch (Exception e) {
                    vNPKICert = new Vector<KSCertificate>();
                }
            }


        } else {
            if (Environment.getExternalStorageState().equals(const_.S3(6149))) {

                // External storage entries are loaded first, so they come ahead of app data
                // entries in the result.
                createDirectories(EXTERNAL_STORAGE_ROOT, context);
                defaultCertPath = new File(EXTERNAL_STORAGE_ROOT + const_.S3(6150) + const_.S3(6151));
                String [] NPKICertDir = defaultCertPath.list();

                // Here a failed listing just ends the loop instead of entering it.
                for(int i=0; NPKICertDir != null && i<NPKICertDir.length ; i++) {
                    try {
                        vNPKICert = loadUserCertificates(resolveUserDirectory(EXTERNAL_STORAGE_ROOT + "/NPKI/"+ NPKICertDir[i]));
                        for(int j=0 ; j<vNPKICert.size() ; j++) {
                            vs.addElement(vNPKICert.elementAt(j));
                        }
                    } catch (Exception ex) {
                        vNPKICert = new Vector<KSCertificate>();
                    }
                }


                // After the external entries, the app data NPKI tree is listed and appended in the
                // same way.
                defaultCertPath = new File(context.getApplicationInfo().dataDir + const_.S3(6152) + const_.S3(6153));
                if (defaultCertPath != null) {
                    createDirectories(context.getApplicationInfo().dataDir, context);

                    NPKICertDir = defaultCertPath.list();

                    for(int i=0; i<NPKICertDir.length ; i++) {
                        try {
                            vNPKICert = loadUserCertificates(resolveUserDirectory(context.getApplicationInfo().dataDir + "/NPKI/"+ NPKICertDir[i]));
                            for(int j=0 ; j<vNPKICert.size() ; j++) {
                                vs.addElement(vNPKICert.elementAt(j));
                            }
                        } catch (Exception ex) {
                            vNPKICert = new Vector<KSCertificate>();
                        }
                    }
                }

            } else {
                throw new KSException(const_.S3(6154));
            }
        }
        return vs;
    }

    /***
     * 사용자 인증서 경로
     */
    public static Vector<KSCertificate> getUserCertificateListWithGpki(Context context) throws KSException {

        // Works like getUserCertificateList but also adds GPKI certificates. With only app data,
        // NPKI comes before GPKI. With external storage, the order is external NPKI, external
        // GPKI, then app data NPKI and GPKI, each only when its folder exists. Any other state
        // throws KSException(S3(6169)).
        Vector<KSCertificate> vs = new Vector<KSCertificate>();
        Vector<KSCertificate> vNPKICert = new Vector<KSCertificate>();
        Vector<KSCertificate> vGPKICert = new Vector<KSCertificate>();

        final String GPKI_PATH2 = "/GPKI/Certificate/class2";

        File defaultCertPath;

        if (!(Environment.getExternalStorageState()
                .equals(const_.S3(6155)))) {

            createDirectories(context.getApplicationInfo().dataDir, context);
            defaultCertPath = new File(context.getApplicationInfo().dataDir+const_.S3(6156)+const_.S3(6157));
            String [] NPKICertDir = defaultCertPath.list();

            for(int i=0; i<NPKICertDir.length ; i++) {
                try {
                    vNPKICert = loadUserCertificates(resolveUserDirectory(context.getApplicationInfo().dataDir + "/NPKI/"+NPKICertDir[i]));
                    for(int j=0 ; j<vNPKICert.size() ; j++) {
                        vs.addElement(vNPKICert.elementAt(j));
                    }
                } catch (Exception e) {
                    vNPKICert = new Vector<KSCertificate>();
                }
            }

            // GPKI loading is wrapped separately, so its failure keeps the NPKI certificates
            // already collected.
            try {
                vGPKICert = loadGpkiCertificates(context.getApplicationInfo().dataDir+GPKI_PATH2);
                for(int i=0 ; i<vGPKICert.size() ; i++) {
                    vs.addElement(vGPKICert.elementAt(i));
                }
            } catch (Exception e) {
                vGPKICert = new Vector<KSCertificate>();
            }

        } else {
            if (Environment.getExternalStorageState()
                    .equals(const_.S3(6158))) {
                createDirectories(EXTERNAL_STORAGE_ROOT, context);
                defaultCertPath = new File(EXTERNAL_STORAGE_ROOT+const_.S3(6159)+const_.S3(6160));
                String [] NPKICertDir = defaultCertPath.list();

                for(int i=0; NPKICertDir != null && i<NPKICertDir.length ; i++) {
                    try {
                        vNPKICert = loadUserCertificates(resolveUserDirectory(EXTERNAL_STORAGE_ROOT+"/NPKI/"+NPKICertDir[i]));
                        for(int j=0 ; j<vNPKICert.size() ; j++) {
                            vs.addElement(vNPKICert.elementAt(j));
                        }
                    } catch (Exception e) {
                        vNPKICert = new Vector<KSCertificate>();
                    }
                }

                try {
                    vGPKICert = loadGpkiCertificates(EXTERNAL_STORAGE_ROOT+GPKI_PATH2);
                    for(int i=0 ; i<vGPKICert.size() ; i++) {
                        vs.addElement(vGPKICert.elementAt(i));
                    }
                } catch (Exception ksException) {
                    vGPKICert = new Vector<KSCertificate>();
                }

                defaultCertPath = new File(context.getApplicationInfo().dataDir+const_.S3(6161)+const_.S3(6162));
                // The app data NPKI tree is read only when it already exists; createDirectories
                // then runs for the data directory before the listing.
                if (defaultCertPath.exists()) {
                    createDirectories(context.getApplicationInfo().dataDir, context);

                    NPKICertDir = defaultCertPath.list();

                    for(int i=0; i<NPKICertDir.length ; i++) {
                        try {
                            vNPKICert = loadUserCertificates(resolveUserDirectory(context.getApplicationInfo().dataDir+"/NPKI/"+NPKICertDir[i]));
                            for(int j=0 ; j<vNPKICert.size() ; j++) {
                                vs.addElement(vNPKICert.elementAt(j));
                            }
                        } catch (Exception e) {
                            vNPKICert = new Vector<KSCertificate>();
                        }
                    }
                }

                // App data GPKI certificates are added only when this S3-built folder exists,
                // checked before loading from dataDir plus GPKI_PATH2.
                defaultCertPath = new File(context.getApplicationInfo().dataDir+const_.S3(6163)+const_.S3(6164)+
                        const_.S3(6165)+const_.S3(6166)+const_.S3(6167)+const_.S3(6168));
                if (defaultCertPath.exists() == true) {
                    try {
                        vGPKICert = loadGpkiCertificates(context.getApplicationInfo().dataDir+GPKI_PATH2);
                        for(int i=0 ; i<vGPKICert.size() ; i++) {
                            vs.addElement(vGPKICert.elementAt(i));
                        }
                    } catch (Exception ex) {
                        vGPKICert = new Vector<KSCertificate>();
                    }
                }
            } else {
                throw new KSException(const_.S3(6169));
            }
        }
        return vs;
    }

    /***
     * 지정한 루트 경로의 사용자 인증서 및 GPKI 인증서 목록
     *
     * @param rootPath 인증서 루트 경로
     */
    public static Vector<KSCertificate> getUserCertificateListWithGpki(String rootPath, Context context) throws KSException {

        // Uses one caller-given root instead of the storage state: it creates folders, loads each
        // NPKI entry, then loads GPKI from rootPath plus GPKI_PATH2. Per-entry and GPKI failures
        // add nothing and do not stop the rest.
        Vector<KSCertificate> vs = new Vector<KSCertificate>();
        Vector<KSCertificate> vNPKICert = new Vector<KSCertificate>();
        Vector<KSCertificate> vGPKICert = new Vector<KSCertificate>();

        final String GPKI_PATH2 = "/GPKI/Certificate/class2";

        File defaultCertPath;

        KSCertificateLoader.createDirectories(rootPath, context);
        defaultCertPath = new File(rootPath+const_.S3(6170)+const_.S3(6171));
        String [] NPKICertDir = defaultCertPath.list();

        for(int i=0; i<NPKICertDir.length ; i++) {
            try {
                vNPKICert = loadUserCertificates(resolveUserDirectory(rootPath + "/NPKI/"+NPKICertDir[i]));
                for(int j=0 ; j<vNPKICert.size() ; j++) {
                    vs.addElement(vNPKICert.elementAt(j));
                }
            } catch (Exception e) {
                vNPKICert = new Vector<KSCertificate>();
            }
        }

        try {
            vGPKICert = loadGpkiCertificates(rootPath+GPKI_PATH2);
            for(int i=0 ; i<vGPKICert.size() ; i++) {
                vs.addElement(vGPKICert.elementAt(i));
            }
        } catch (Exception ex) {
            vGPKICert = new Vector<KSCertificate>();
        }


        return vs;
    }

    /**
     * Matches the whole issuer DN against each condition split on S3(6172), ignoring case. A null
     * or empty condition returns an empty list, and a certificate matching two conditions appears
     * twice.
     */
    public static Iterable<KSCertificate> issuerCertFilter(Iterable<KSCertificate> src, String separatedCondition) {
        List<KSCertificate> cs = new ArrayList<KSCertificate>();
        if("".equals(separatedCondition))
            return cs;
        if(separatedCondition == null)
            return cs;

        String[] condition = separatedCondition.split(const_.S3(6172));
        if(condition == null)
            return cs;

        if(condition.length == 0)
            return cs;

        for (KSCertificate cert : src) {
            for (String c : condition) {
                if (cert.getIssuerDn().toLowerCase().equals(c.toLowerCase()))
                    cs.add(cert);
            }
        }

        return cs;
    }


    /**
     * A null or empty condition returns src itself. Otherwise it builds a new Vector of src
     * entries whose issuer DN equals a split condition ignoring case, in src order.
     */
    public static Vector<KSCertificate> issuerCertFilter(Vector<KSCertificate> src, String separatedCondition) throws KSException {
        Vector<KSCertificate> cs = new Vector<KSCertificate>();
        if(separatedCondition == null)
            return src;
        if(separatedCondition.equals(""))
            return src;

        String[] condition = separatedCondition.split(const_.S3(6173));
        if(condition == null || condition.length == 0)
            return cs;

        for (int i = 0; i < src.size(); i++) {
            KSCertificate cert = src.get(i);
            for (int j = 0; j < condition.length; j++) {
                if (cert.getIssuerDn().toLowerCase().equals(condition[j].toLowerCase()))
                    cs.add(cert);
            }
        }

        return cs;
    }

    /**
     * Same scheme keyed on getOID(): conditions split on S3(6174), case-insensitive equality, and
     * an empty list for a null or empty condition.
     */
    public static Iterable<KSCertificate> policyOidCertFilter(Iterable<KSCertificate> src, String separatedCondition) {
        List<KSCertificate> cs = new ArrayList<KSCertificate>();
        if("".equals(separatedCondition))
            return cs;
        if(separatedCondition == null)
            return cs;

        String[] condition = separatedCondition.split(const_.S3(6174));
        if(condition == null)
            return cs;

        if(condition.length == 0)
            return cs;

        for (KSCertificate cert : src) {
            for (String c : condition) {
                if (cert.getOID().toLowerCase().equals(c.toLowerCase()))
                    cs.add(cert);
            }
        }

        return cs;
    }

    /**
     * A null or empty condition returns src itself. Otherwise a certificate is kept once per
     * condition its policy OID equals, ignoring case.
     */
    public static Vector<KSCertificate> policyOidCertFilter(Vector<KSCertificate> src, String separatedCondition) throws KSException {
        Vector<KSCertificate> cs = new Vector<KSCertificate>();
        if(separatedCondition == null)
            return src;
        if(separatedCondition.equals(""))
            return src;

        String[] condition = separatedCondition.split(const_.S3(6175));
        if(condition == null || condition.length == 0)
            return cs;

        for (int i = 0; i < src.size(); i++) {
            KSCertificate cert = src.get(i);
            for (int j = 0; j < condition.length; j++) {
                if (cert.getOID().toLowerCase().equals(condition[j].toLowerCase()))
                    cs.add(cert);
            }
        }

        return cs;
    }
}
