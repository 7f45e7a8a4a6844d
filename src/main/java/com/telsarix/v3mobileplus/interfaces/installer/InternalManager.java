package com.telsarix.v3mobileplus.interfaces.installer;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies a bundled installer from the app's assets into its internal files, where
 * ProductInstaller starts the install from.
 */
public class InternalManager {

    /** Gives ProductInstaller.ERR_SUCCESS, or ERR_FAILURE when the asset cannot be read or written. */
    public static int copyToAssetFromInternalFile(Context context, String assetName) {
        try (InputStream in = context.getAssets().open(assetName);
                OutputStream out = context.openFileOutput(assetName, Context.MODE_PRIVATE)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            return ProductInstaller.ERR_SUCCESS;
        } catch (IOException e) {
            return ProductInstaller.ERR_FAILURE;
        }
    }
}
