/*
 * Holds a tree of named elements with attributes: nodes are linked with addChild, and toString
 * serialises a node and its whole subtree recursively.
 */
package com.velnodex.android.xml;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * An element of an advert's Extensions block, kept as a tree so that it can be handed back to the
 * application as XML text.
 */
public class XmlNode {

    private final String mName;
    private final Map<String, String> mAttributes;
    /**
     * Children print in the order they were added.
     */
    private final List<XmlNode> mChildren = new ArrayList<>();

    /**
     * The attributes are copied, because the parser reuses its map for every element.
     */
    public XmlNode(String name, Map<String, String> attributes) {
        mName = name;
        // A LinkedHashMap keeps the iteration order of the given map, so attributes print in that
        // order.
        mAttributes = new LinkedHashMap<>(attributes);
    }

    public String getName() {
        return mName;
    }

    public void addChild(XmlNode child) {
        mChildren.add(child);
    }

    @Override
    public String toString() {
        StringBuilder xml = new StringBuilder("<").append(mName);
        for (Map.Entry<String, String> attribute : mAttributes.entrySet()) {
            xml.append(' ').append(attribute.getKey()).append("=\"")
               .append(attribute.getValue().replace("&", "&amp;").replace("\"", "&quot;")).append('"');
        }
        // An element without children closes itself, e.g. <Ext type="x"/>; no text content is
        // held, so none is ever printed.
        if (mChildren.isEmpty()) {
            return xml.append("/>").toString();
        }
        xml.append('>');
        for (XmlNode child : mChildren) {
            xml.append(child);
        }
        return xml.append("</").append(mName).append('>').toString();
    }
}
