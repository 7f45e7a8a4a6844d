package com.google.android.gms.common;

/**
 * Stand-in for Play services' exception for an installation that the user could repair (Play
 * services are not rebuilt). The app only catches it; nothing here throws it.
 */
public class GooglePlayServicesRepairableException extends Exception {
}
