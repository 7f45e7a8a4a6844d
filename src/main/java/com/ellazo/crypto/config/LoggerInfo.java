/*
 * Turns a logging settings element into a table of levels, a default level, and one attribute map
 * per logger, then hands them to LoggerConfig. Levels come from entries under the first levels
 * child. Each logger element becomes a HashMap holding all its attributes, with values run through
 * GlobalProperties substitution, plus two child element values. The map is stored under one of its
 * attributes. getLoggerConfig passes these same maps to a new LoggerConfig on every call.
 */
package com.ellazo.crypto.config;

import com.ellazo.logging.LoggerConfig;
import com.sg.welleza.common.util.XmlUtils;
import com.stealien.const_;

import java.util.HashMap;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class LoggerInfo
{
    /**
     * Used unless a level entry flagged as the default replaces it during init.
     */
    String       defaultLevel = const_.S2(3707);
    HashMap      loggers      = new HashMap();
    HashMap      levels       = new HashMap();

    public LoggerInfo(Element logSettingsElement)
    {
        init(logSettingsElement);
    }

    private void init(Element loggerSettingsElement)
    {
        if (!loggerSettingsElement.getTagName().equals(const_.S2(3708)))
            throw new IllegalArgumentException(const_.S2(3709));
        // levels
        Element node = XmlUtils.getFirstChildElement(loggerSettingsElement, const_.S2(3710));

        List list = XmlUtils.getChildElements(node, const_.S2(3711));

        for (int i = 0; i < list.size(); i++)
        {
            Element element = (Element)list.get(i);
            // Entries with the same key overwrite each other, so the last one wins.
            levels.put(element.getAttribute(const_.S2(3722)), element.getAttribute(const_.S2(3723)));

            // Under the DOM contract a missing attribute reads as an empty string, which fails the
            // length check, so only an entry with the flag and a value longer than one character
            // sets the default; if several qualify, the last one wins.
            if (element.getAttribute(const_.S2(3724)).toLowerCase().equals(const_.S2(3725)) && element.getAttribute(const_.S2(3726)) != null && element.getAttribute(const_.S2(3727)).length() > 1)
                defaultLevel = element.getAttribute(const_.S2(3728));
        }

        // Loggers
        list = XmlUtils.getChildElements(loggerSettingsElement, const_.S2(3712));

        for (int i = 0; i < list.size(); i++)
        {
            Element loggerElement = (Element)list.get(i);
            HashMap logger = new HashMap();
            NamedNodeMap attributes = loggerElement.getAttributes();

            for (int index = 0; index < attributes.getLength(); index++)
            {
                Node attribute = attributes.item(index);
                // Every attribute is copied, so attributes this class never reads still reach
                // LoggerConfig.
                logger.put(attribute.getNodeName(), GlobalProperties.getInstance().getGlobalValue(attribute.getNodeValue()));
            }

            // A logger without this attribute throws IllegalStateException and aborts the whole
            // init.
            if (logger.get(const_.S2(3713)) == null)
                throw new IllegalStateException(const_.S2(3714));

            logger.put(const_.S2(3715), XmlUtils.getChildElementValue(loggerElement, const_.S2(3716)));
            logger.put(const_.S2(3717), XmlUtils.getChildElementValue(loggerElement, const_.S2(3718)));

            // A logger whose attribute matches this constant, ignoring case, is left out of
            // loggers; an absent attribute gives null, which never matches.
            if (const_.S2(3719).equalsIgnoreCase((String)logger.get(const_.S2(3720))))
                continue;

            // Loggers with the same key replace each other, so the last one wins.
            loggers.put(logger.get(const_.S2(3721)), logger);
        }
    }

    public LoggerConfig getLoggerConfig()
    {
        return new LoggerConfig(loggers, levels, defaultLevel);
    }
}
