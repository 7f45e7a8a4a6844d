package com.sg.welleza.api.key;

/** Stand-in for the welleza library's view of a certificate's extensions (outside code). */
public interface SGCertificateExtension {
}
