package com.google.android.gms.common;

/**
 * Stand-in for Play services' exception for a device without Play services (Play services are not
 * rebuilt): what {@code AdvertisingIdClient} throws here.
 */
public class GooglePlayServicesNotAvailableException extends Exception {

    public GooglePlayServicesNotAvailableException() {
        super("Google Play services are not available");
    }
}
