/*
 * Mutable holder that the native recognition calls fill with one document's outcome: the document
 * type, a validity flag, per-field results, guide and screen rectangles, an optional RGB image
 * with its geometry, and corner points. clear() resets it for reuse, and toString() builds a text
 * dump for logging.
 */
package com.quariro.izmobilereader;

import android.graphics.Point;
import android.graphics.Rect;

import com.stealien.const_;

import java.util.Vector;

public class IZMobileReaderResult {
    public int type;
    public int securityLevel;
    /**
     * Stays null until something assigns it; neither the constructor nor clear() creates the
     * Vector.
     */
    public Vector<IZMobileReaderResultField> fields;

    public Rect guideRect;
    public Rect screenRect;

    public byte[] rgbData;
    public int rgbDataLen;
    public int rgbWidth;
    public int rgbHeight;
    public int rgbBpp;

    /**
     * toString reads indices 0 to 3, so when set, this array needs at least four points.
     */
    public Point[] edges;

    public int valid;

    /**
     * Every field starts at its Java default anyway, so calling clear() here only repeats those
     * defaults; fields and edges stay null.
     */
    public IZMobileReaderResult() {
        clear();
    }

    /**
     * Resets in place rather than dropping objects: each field is cleared before the Vector is
     * emptied, and existing edge Points are zeroed but the array is kept, so its length survives.
     * securityLevel, guideRect, screenRect and rgbBpp are left untouched.
     */
    public void clear() {
        type = 0;
        valid = 0;

        if (fields != null) {

            for (int i = 0; i < fields.size(); i++) {
                fields.get(i).clear();
            }

            fields.clear();
        }

        rgbData = null;
        rgbDataLen = 0;
        rgbWidth = 0;
        rgbHeight = 0;

        if (edges != null) {
            for (int i = 0; i < edges.length; i++) {
                edges[i].set(0, 0);
            }
        }
    }

    /**
     * Labels come from const_.S1. rgbData is appended as an object, so the output shows the
     * array's identity and not its bytes.
     */
    public String toString(){
        StringBuffer buff = new StringBuffer();

        buff.append(const_.S1(2207));
        buff.append(type);
        buff.append(const_.S1(2208));
        buff.append(valid);
        buff.append(const_.S1(2209));

        if( fields != null )
        {
            for(int i=0; i<fields.size(); ++i)
            {
                IZMobileReaderResultField f = fields.get(i);
                buff.append(f);
                buff.append(const_.S1(2210));
                buff.append(const_.S1(2211));
            }
        }
        buff.append(const_.S1(2212));
        buff.append(rgbData);
        buff.append(const_.S1(2213));
        buff.append(rgbDataLen);
        buff.append(const_.S1(2214));
        buff.append(rgbWidth);
        buff.append(const_.S1(2215));
        buff.append(rgbHeight);
        buff.append(const_.S1(2216));

        if( edges != null )
        {
            buff.append(const_.S1(2217));
            buff.append(edges[0]);
            buff.append(const_.S1(2218));
            buff.append(edges[1]);
            buff.append(const_.S1(2219));
            buff.append(edges[2]);
            buff.append(const_.S1(2220));
            buff.append(edges[3]);
            buff.append(const_.S1(2221));
        }

        return buff.toString();
    }
}
