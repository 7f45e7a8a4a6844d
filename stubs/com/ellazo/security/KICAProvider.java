package com.ellazo.security;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

import java.security.Provider;
import java.security.Security;

/**
 * Stand-in for the ellazo security library's JCA provider (outside code): offers, under its own
 * name, the algorithms of BouncyCastle's provider.
 */
public class KICAProvider extends Provider {

    public static final String PROVIDER_NAME = "KICA";

    public KICAProvider() {
        super(PROVIDER_NAME, "1.0", "JCA provider of the ellazo security library, over BouncyCastle");
        putAll(new BouncyCastleProvider());
    }

    public static void addProvider() {
        Security.addProvider(new KICAProvider());
    }
}
