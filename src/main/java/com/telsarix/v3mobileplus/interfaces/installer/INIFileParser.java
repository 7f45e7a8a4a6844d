/*
 * Reads INI-style text from a stream into a two-level map, from section title to key-value pairs.
 * Lines of the form "<key:value>" are kept separately under the section name "CRC". doParsing must
 * run before the getters: it rebuilds mParsingData on each call and sets it to null when reading
 * fails. getValue tolerates missing data, but getFirstKeyMapData and getFirstKeySize need the
 * section to exist.
 */
package com.telsarix.v3mobileplus.interfaces.installer;

import com.stealien.const_;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class INIFileParser {
    private final boolean DEBUG = false;
    private final String TAG = const_.S1(1202);
    /**
     * Replaced with a fresh map on every parse and set to null by doParsing on failure.
     */
    private Map<String, Map<String, String>> mParsingData = null;

    /**
     * Splits a line at the first occurrence of the separator. It returns null when the separator
     * is missing (index -1), first (empty key) or last (empty value); otherwise it returns [key,
     * value]. For example, an 8-character line with the separator at index 3 gives chars 0 to 2
     * and chars 4 to 7.
     */
    private ArrayList<String> lineParser(String line) {
        int nDiv = -1;
        ArrayList<String> aryToken = new ArrayList<String>();

        aryToken.clear();

        nDiv = line.indexOf(const_.S1(1203));
        if( nDiv <= 0 )
            return null;
        else {
            if( nDiv == (line.length()-1) )
                return null;
            else {
                aryToken.add(line.substring(0, nDiv));
                aryToken.add(line.substring(nDiv+1));
            }
        }

        return aryToken;
    }

    /**
     * The outer while(true) body runs only once: both the normal end and the IOException path
     * break out of it. A null stream returns false after mParsingData has already been reset to an
     * empty map.
     */
    private boolean mainParser(InputStream in) {
        boolean bRet = true;
        InputStreamReader isr = null;
        BufferedReader br = null;
        String readLine = null;
        String strTitle = null;
        mParsingData = null;
        mParsingData = new HashMap<String, Map<String, String>>();
        mParsingData.clear();
        Map<String, String> strKeyValue = null;

        if(in == null) {
            return false;
        }

        while(true) {
            isr = new InputStreamReader(in);
            br = new BufferedReader(isr);

            try {
                while ((readLine = br.readLine()) != null) {
                    // A section header takes the title from between '[' and the first ']', then
                    // consumes lines until a blank line or end of input. Any line that has no
                    // valid separator is skipped.
                    if(readLine.startsWith("[")) {
                        strKeyValue = new HashMap<String, String>();
                        strKeyValue.clear();

                        strTitle = readLine.substring(1, readLine.indexOf("]"));
                        readLine = br.readLine();
                        while( readLine != null && readLine.trim().length() > 0) {
                            ArrayList<String> strRet = null;
                            strRet = lineParser(readLine);
                            if(strRet != null) {
                                int nCount = 0;
                                // nCount is incremented twice per pass, once inside the loop body,
                                // so the two-element list is read as one key at 0 and its value at
                                // 1.
                                for(; nCount<strRet.size(); nCount++) {
                                    String strKey = strRet.get(nCount++);
                                    strKeyValue.put(strKey, strRet.get(nCount));
                                }
                                strRet.clear();
                            }

                            readLine = br.readLine();
                            if( readLine == null )
                                break;
                        }
                        // A repeated section title replaces the earlier section's map, and within
                        // a section a repeated key keeps its last value.
                        mParsingData.put(strTitle, strKeyValue);

                    }
                    // After a section, readLine holds the blank line that ended it or null at end
                    // of input; null must stop here because the "<" test below would dereference
                    // it.
                    if( null == readLine )
                        break;

                    // The key runs from after '<' to the first ':' and the value runs to the first
                    // '>'; each such line replaces the previous "CRC" entry. Lines that are
                    // neither headers nor "<" lines are ignored.
                    if(readLine.startsWith("<")) {
                        strKeyValue = new HashMap<String, String> ();
                        strKeyValue.clear();

                        strKeyValue.put(readLine.substring(1, readLine.indexOf(":"))
                                , readLine.substring(readLine.indexOf(":") + 1, readLine.indexOf(">")));
                        mParsingData.put("CRC", strKeyValue);
                    }
                }

                // Closing the reader chain also closes the caller's InputStream.
                br.close();
                isr.close();
                break;
            } catch (IOException e) {
                bRet = false;
                break;
            }
        }
        return bRet;
    }

    /**
     * Returns mainParser's result, and clears any partial data on failure so getParsingData then
     * returns null.
     */
    public boolean doParsing(InputStream fs) {
        boolean bRet = false;

        bRet = mainParser(fs);
        if(bRet == false) {
            mParsingData = null;

            return false;
        }

        return bRet;
    }

    public Map<String, Map<String, String>> getParsingData() {
        return mParsingData;
    }

    /**
     * Appends the section's keys to arr in the map's iteration order, which is not guaranteed to
     * follow file order, and always returns 0.
     */
    public int getFirstKeyMapData(ArrayList<String> arr, String key) {
        Map<String, String> map = mParsingData.get(key);
        Set<String> keySet =map.keySet();
        for(String k: keySet) {
            arr.add(k);
        }

        return 0;
    }

    /**
     * Like getFirstKeyMapData, this needs a parsed data set that contains the section key.
     */
    public int getFirstKeySize(String key) {
        int nSize = 0;
        Map<String, String> map = mParsingData.get(key);
        nSize = map.size();

        return nSize;
    }

    /**
     * Returns null when nothing was parsed, when the section is absent or when the key is absent.
     */
    public String getValue(String first_key, String second_key) {
        String strValue = null;
        if(mParsingData != null && mParsingData.get(first_key) != null) {
            strValue = mParsingData.get(first_key).get(second_key);
        }

        return strValue;
    }
}
