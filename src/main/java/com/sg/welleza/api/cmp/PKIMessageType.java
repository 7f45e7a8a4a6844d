package com.sg.welleza.api.cmp;

/**
 * Marks the classes that read or write CMP PKIMessages.
 */
public interface PKIMessageType {
}
