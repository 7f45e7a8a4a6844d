package com.google.android.gms.ads.identifier;

import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

/**
 * Stand-in for Play services' advertising-id client (an ad service, not rebuilt). Its host has no
 * Play services, so it answers as the real client does on such a device: it throws
 * {@link GooglePlayServicesNotAvailableException} and hands out no id.
 */
public class AdvertisingIdClient {

    private AdvertisingIdClient() {
    }

    public static Info getAdvertisingIdInfo(Context context)
            throws IOException, GooglePlayServicesNotAvailableException, GooglePlayServicesRepairableException {
        throw new GooglePlayServicesNotAvailableException();
    }

    /** An advertising id; none is made here. */
    public static final class Info {

        public String getId() {
            return null;
        }
    }
}
