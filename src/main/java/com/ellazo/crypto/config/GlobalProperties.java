/*
 * Holds one shared set of configuration metadata (version, issuer, dates, comment) and named
 * variables loaded from XML, and substitutes variable markers into other configuration strings.
 * getInstance lazily creates the single instance under the class lock. init fills it from an
 * element, and setVariable adds entries later. Each variable is stored twice: by bare name in
 * variables, and wrapped with a prefix and suffix in keywords, which getGlobalValue searches.
 * CryptoInfo and LoggerInfo call getGlobalValue, so they see only the variables loaded before they
 * run.
 */
package com.ellazo.crypto.config;

import com.sg.welleza.common.util.XmlUtils;
import com.stealien.const_;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Element;

public class GlobalProperties
{
    private static GlobalProperties instance;
    /**
     * Pattern used to parse the Created and LastModified child values in init.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat(const_.S2(3694));
    private String comment;
    private String issuer;
    /**
     * Both dates default to the time the instance was built until init parses them or a setter
     * replaces them.
     */
    private Date created = new Date();
    private Date lastModified = new Date();
    /**
     * Maps each wrapped marker to its value; getGlobalValue searches these keys.
     */
    private HashMap keywords = new HashMap();
    private HashMap variables = new HashMap();
    private String version;
    private GlobalProperties()
    {
    }

    public static synchronized GlobalProperties getInstance()
    {
        if (instance == null)
            instance = new GlobalProperties();

        return instance;
    }

    public String getComment()
    {
        return comment;
    }

    public Date getCreated()
    {
        return created;
    }

    // Replaces the first matching keyword found in the string with its value.
    public String getGlobalValue(String string)
    {
        // Null input returns null.
        if (string == null || variables == null)
            return null;

        Set set = keywords.keySet();
        Iterator it = set.iterator();
        int index;
        // Only the first key found is replaced, and only at its first occurrence; HashMap order is
        // unspecified, so when several markers occur, which one gets replaced is undefined.
        // Example: if marker k maps to "/data", then "x" + k + "/crl" becomes "x/data/crl", while
        // k + k becomes "/data" + k. The inserted value is not scanned again.
        while (it.hasNext())
        {
            String key = (String)it.next();

            if ((index = string.indexOf(key)) > -1)
                return (new StringBuffer()).append(string.substring(0, index)).append((String)keywords.get(key)).append(string.substring(index + key.length(), string.length())).toString();
        }

        return string;
    }

    public String getIssuer()
    {
        return issuer;
    }

    public Date getLastModified()
    {
        return lastModified;
    }

    public String getVariable(String name)
    {
        return (String)variables.get(name);
    }

    public HashMap getVariables()
    {
        return variables;
    }

    public String getVersion()
    {
        return version;
    }

    public void init(Element element)
    {
        // Any other tag is rejected before anything is read.
        if (!element.getTagName().equals(const_.S2(3695)))
            throw new IllegalArgumentException(const_.S2(3696));

        version = XmlUtils.getChildElementValue(element, const_.S2(3697));
        issuer = XmlUtils.getChildElementValue(element, const_.S2(3698));
        try
        {
            // A ParseException from either date becomes IllegalArgumentException with the parser
            // message appended; the date assigned before the failure keeps its new value.
            created = dateFormat.parse(XmlUtils.getChildElementValue(element, "Created"));
            lastModified = dateFormat.parse(XmlUtils.getChildElementValue(element, "LastModified"));
            comment = XmlUtils.getChildElementValue(element, "Comment");
        } catch (ParseException e) {
            throw new IllegalArgumentException(const_.S2(3704) + e.getMessage());
        }

        Element variableNode = XmlUtils.getFirstChildElement(element, const_.S2(3699));

        // Without a variables element, init stops here and leaves both maps as they were.
        if (variableNode == null)
            return;

        List list = XmlUtils.getChildElements(variableNode, const_.S2(3700));

        for (int i = 0;  i < list.size(); i++)
        {
            Element node = (Element)list.get(i);
            String key   = node.getAttribute(const_.S2(3701));
            // Each value is substituted with the variables already stored, so an entry can refer
            // to variables earlier in the list but not to later ones.
            String value = getGlobalValue(XmlUtils.getNodeValue(node));
            // A repeated name overwrites the earlier entry in both maps, so the last one wins.
            keywords.put(const_.S2(3702) + key + const_.S2(3703), value);
            variables.put(key, value);
        }
    }

    public void setComment(String string)
    {
        comment = string;
    }

    public void setCreated(Date date)
    {
        created = date;
    }

    public void setIssuer(String string)
    {
        issuer = string;
    }

    public void setLastModified(Date date)
    {
        lastModified = date;
    }

    public void setVariable(String key, String value)
    {
        variables.put(key, value);
        // Keeps both maps in step, so the new value is used by later getGlobalValue calls.
        keywords.put(const_.S2(3705) + key + const_.S2(3706), value);
    }

    public void setVersion(String string)
    {
        version = string;
    }
}
