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

    /** Play services' status code for "missing". */
    private static final int SERVICE_MISSING = 1;

    private AdvertisingIdClient() {
    }

    public static Info getAdvertisingIdInfo(Context context)
            throws IOException, GooglePlayServicesNotAvailableException, GooglePlayServicesRepairableException {
        throw new GooglePlayServicesNotAvailableException(SERVICE_MISSING);
    }

    /** An advertising id; none is made here. */
    public static final class Info {

        private final String id;

        private Info(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }
}
