/*
 * Parses an OCSP validation element into connection settings (URL and timeout) and an
 * authentication mode with its credentials. Both the connection and authentication children are
 * optional. When they are absent the defaults stay: a 30000 timeout, a null URL and a default
 * type. Two recognised types read a further child, one for a signing certificate id and one for an
 * id and password. Any other non-blank type is replaced by a fallback constant. Everything is set
 * in the constructor and then only read.
 */
package com.ellazo.crypto.config;

import com.sg.welleza.common.util.XmlUtils;
import com.stealien.const_;

import org.w3c.dom.Element;

public class OcspValidation
{
    /**
     * Kept only when there is no connection child.
     */
    private int    connectionTimeout    = 30000;
    private String connectionUrl        = null;
    private String authenticationType   = const_.S2(3729);
    private String signCertificateId    = null;
    private String id                   = null;
    private String password             = null;

    public OcspValidation(Element element)
    {
        if (!element.getTagName().equals(const_.S2(3730)))
            throw new IllegalArgumentException(const_.S2(3731));

        Element connection = XmlUtils.getFirstChildElement (element, const_.S2(3732));

        if (connection != null)
        {
            connectionUrl       = connection.getAttribute(const_.S2(3733));
            // An empty or non-numeric timeout attribute makes parseInt throw
            // NumberFormatException, so a connection child must carry a numeric timeout.
            connectionTimeout   = Integer.parseInt(connection.getAttribute(const_.S2(3734)));
        }

        Element authentication = XmlUtils.getFirstChildElement(element, const_.S2(3735));

        if (authentication != null)
        {
            authenticationType = authentication.getAttribute(const_.S2(3736));

            // A blank or absent type falls back to a default constant.
            if (authenticationType == null || authenticationType.trim().length() < 1)
                authenticationType = const_.S2(3737);

            if (authenticationType.equals(const_.S2(3738)))
            {
                Element auth = XmlUtils.getFirstChildElement(authentication, const_.S2(3739));

                // Under the DOM contract getAttribute returns an empty string, not null, for a
                // missing attribute, so this throws only when the child element itself is missing.
                if (auth != null && auth.getAttribute(const_.S2(3740)) != null)
                    signCertificateId = auth.getAttribute(const_.S2(3741));
                else
                    throw new IllegalArgumentException(const_.S2(3742));
            }
            else if (authenticationType.equals(const_.S2(3743)))
            {
                Element auth = XmlUtils.getFirstChildElement(authentication, const_.S2(3744));
                // With this type the child element is required; if it is missing, construction
                // fails.
                if (auth != null)
                {
                    id = auth.getAttribute(const_.S2(3746));
                    password = auth.getAttribute(const_.S2(3747));
                }
                else
                    throw new IllegalArgumentException(const_.S2(3745));
            }
            else
                authenticationType = const_.S2(3748);
        }
    }

    public String getAuthenticationType()
    {
        return this.authenticationType;
    }

    public int getConnectionTimeout()
    {
        return this.connectionTimeout;
    }

    public String getConnectionUrl()
    {
        return this.connectionUrl;
    }

    public String getId()
    {
        return this.id;
    }

    public String getPassword()
    {
        return this.password;
    }

    public String getSignCertificateId()
    {
        return this.signCertificateId;
    }
}
