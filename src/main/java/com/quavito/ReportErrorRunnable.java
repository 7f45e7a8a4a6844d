/*
 * Captures a client and a message at construction so the error can be reported later, on whatever
 * thread runs it. run passes the message to the client's events.onPeerConnectionError.
 */
package com.quavito;

class ReportErrorRunnable implements Runnable {
    final PeerConnectionClient client;
    final String errorMessage;

    ReportErrorRunnable(PeerConnectionClient peerConnectionClient, String str) {
        this.client = peerConnectionClient;
        this.errorMessage = str;
    }

    @Override
    public void run() {
        this.client.events.onPeerConnectionError(this.errorMessage);
    }
}
