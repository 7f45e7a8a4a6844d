/*
 * Reads a crypto settings XML element into a provider name, three algorithm descriptors
 * (encryption, signature, message digest) and a CRL save path, which are then only read back
 * through getters. Construction checks the element's tag, then takes each algorithm from a fixed
 * child nested under its own operation element. Each AlgorithmName takes its name from an
 * attribute and its OID from the element's text. The CRL path goes through
 * GlobalProperties.getGlobalValue, so variables must already be loaded into GlobalProperties for
 * their markers in the path to be substituted.
 */
package com.ellazo.crypto.config;

import com.sg.welleza.common.util.XmlUtils;
import com.stealien.const_;

import org.w3c.dom.Element;

public class CryptoInfo
{
    /**
     * Initial value only; init always overwrites it with whatever XmlUtils returns for the
     * provider child.
     */
    private String providerName   = const_.S2(3683);
    private String crlSavePath    = null;
    private AlgorithmName encryptionAlg;
    private AlgorithmName signatureAlg;
    private AlgorithmName messageDigestAlg;

    public CryptoInfo(Element element)
    {
        init(element);
    }

    private void init(Element element)
    {
        // A wrong tag throws IllegalArgumentException before any field is assigned.
        if (!element.getTagName().equals(const_.S2(3684)))
            throw new IllegalArgumentException(const_.S2(3685));

        providerName = XmlUtils.getChildElementValue(element, const_.S2(3686));

        // Each operation element is looked up from the root element, not from the previous
        // operation node, so the variable can be reused for the next lookup.
        Element operationNode = XmlUtils.getFirstChildElement(element, const_.S2(3687));
        encryptionAlg = new AlgorithmName(XmlUtils.getFirstChildElement(operationNode, const_.S2(3688)));

        operationNode = XmlUtils.getFirstChildElement(element, const_.S2(3689));
        signatureAlg = new AlgorithmName(XmlUtils.getFirstChildElement(operationNode, const_.S2(3690)));

        operationNode = XmlUtils.getFirstChildElement(element, const_.S2(3691));
        messageDigestAlg = new AlgorithmName(XmlUtils.getFirstChildElement(operationNode, const_.S2(3692)));

        // The raw child value is run through keyword substitution, so a variable marker in the
        // path is replaced by that variable's value.
        crlSavePath = GlobalProperties.getInstance().getGlobalValue(XmlUtils.getChildElementValue(element, const_.S2(3693)));
    }

    public String getCrlSavePath()
    {
        return crlSavePath;
    }

    public AlgorithmName getEncryptionAlg()
    {
        return encryptionAlg;
    }

    public AlgorithmName getMessageDigestAlg()
    {
        return messageDigestAlg;
    }

    public String getProviderName()
    {
        return providerName;
    }

    public AlgorithmName getSignatureAlg()
    {
        return signatureAlg;
    }

    public static class AlgorithmName
    {
        private String name;
        private String oid;

        public AlgorithmName(String name, String oid)
        {
            this.name = name;
            this.oid = oid;
        }

        public AlgorithmName(Element element)
        {
            // The exception message carries the actual tag name, which helps locate the misplaced
            // element in the configuration.
            if (!element.getTagName().equals(const_.S2(3680)))
                throw new IllegalArgumentException(const_.S2(3681) + element.getTagName());

            name = element.getAttribute(const_.S2(3682));
            oid = XmlUtils.getNodeValue(element);
        }

        public String getName()
        {
            return name;
        }

        public String getOid()
        {
            return oid;
        }
    }
}
