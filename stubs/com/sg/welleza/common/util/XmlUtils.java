package com.sg.welleza.common.util;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the welleza library's DOM helpers (outside code). A null parent has no children. */
public class XmlUtils {

    /** The text of the first child element with that tag, or null. */
    public static String getChildElementValue(Element parent, String tag) {
        Element child = getFirstChildElement(parent, tag);
        return child == null ? null : getNodeValue(child);
    }

    /** The direct child elements with that tag, in document order. */
    public static List getChildElements(Element parent, String tag) {
        List result = new ArrayList();
        for (Node node = parent == null ? null : parent.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element && ((Element) node).getTagName().equals(tag))
                result.add(node);
        }
        return result;
    }

    /** The first direct child element with that tag, or null. */
    public static Element getFirstChildElement(Element parent, String tag) {
        List children = getChildElements(parent, tag);
        return children.isEmpty() ? null : (Element) children.get(0);
    }

    /** The element's text, trimmed. */
    public static String getNodeValue(Element element) {
        return element == null ? null : element.getTextContent().trim();
    }
}
