package com.sg.welleza.api.util;

import java.io.IOException;
import java.net.Socket;

/** Stand-in for the welleza library's socket factory (outside code): plain TCP sockets. */
public class SGSocketFactory {

    private static final SGSocketFactory INSTANCE = new SGSocketFactory();

    public static SGSocketFactory getInstance() {
        return INSTANCE;
    }

    public Socket createSocket(String host, int port) throws IOException {
        return new Socket(host, port);
    }
}
