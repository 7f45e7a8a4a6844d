package kr.co.evladex.isa;

import unnamed.StringDecryptor;

public final class BuildConfig {

    public static final boolean DEBUG = false;

    public static final String APPLICATION_ID = StringDecryptor.decryptBytesD(new byte[]{}, -2064180502, -475949956, 1139421049);

    public static final String BUILD_TYPE = StringDecryptor.decryptBytesI(810832413, new byte[]{}, -352573410, -1566577459, -102933294);

    public static final String FLAVOR = StringDecryptor.decryptBytesL(-2061174049, -77343962, 981921888, -1428082226, new byte[0]);

    public static final int VERSION_CODE = 88;

    public static final String VERSION_NAME = StringDecryptor.decryptBytesJ(1811818836, 1283136286, new byte[]{}, 84141331, 2092614026);

}
