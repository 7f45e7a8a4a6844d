package com.selvetra.ks;

import android.os.Environment;

/**
 * Shared by the certificate loader and manager: the external storage root under which the
 * certificate folders are kept when external storage is in use.
 */
public interface CertificateApi {

	String EXTERNAL_STORAGE_ROOT = Environment.getExternalStorageDirectory().getAbsolutePath();
}
