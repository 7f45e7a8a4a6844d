/*
 * Converts a string to and from a form with two characters per input character, shifting each
 * character by a repeating key character. encodingStrEncrypt writes the pairs and
 * decodingStrDecrypt reads them back in the same key order, so both must use the same key.
 */
package rentebex.etc;

public class InformationEncoder
{
    public static String decodingStrDecrypt(String strSource)
    {
        char[] key = {};

        // Each pair of source characters decodes to one character, so an odd trailing character is
        // ignored.
        int nBlockCount = strSource.length() / 2;
        int nCurKeyIndex = 0;
        int nKeySize = key.length;

        int nBlank = 0;

        String strResult = "";

        for(int i = 0; i < nBlockCount; i++)
        {
            if(strSource.charAt(i*2) == '}' && strSource.charAt(i*2+1) == '}')
            {
                nBlank = '=';
                nBlank -= key[nCurKeyIndex];

                strResult += (char)nBlank;
            }
            else if(strSource.charAt(i*2 + 1) == 127)
            {
                strResult += (char)(strSource.charAt(i*2) - key[nCurKeyIndex]);
            }
            else
            {
                // Pairs that are neither "}}" nor end in 127 come from sums of 128 or more: a sum
                // of 200 is stored as 127 and 123, and 127 + 123 - 50 gives back 200 before the
                // key is subtracted.
                nBlank = strSource.charAt(i*2);
                nBlank += strSource.charAt(i*2+1);
                nBlank -= 50;
                nBlank -= key[nCurKeyIndex];

                strResult += (char)nBlank;
            }

            nCurKeyIndex++;
            if (nCurKeyIndex == nKeySize)
                nCurKeyIndex = 0;
        }

        return strResult;
    }

    public static String encodingStrEncrypt(String strSource)
    {
        char[] key = {};

        int nBlockCount = strSource.length();
        int nCurKeyIndex = 0;
        int nKeySize = key.length;
        int nData;
        // Doubling the source only sizes the builder to two slots per character; every slot is
        // overwritten below.
        StringBuilder builder = new StringBuilder(strSource + strSource);

        for(int i = 0; i < nBlockCount; i++)
        {
            nData = strSource.charAt(i) + key[nCurKeyIndex++];

            // The sum '=' gets the dedicated pair "}}", which decoding checks before its other
            // cases.
            if(nData == '=') {
                builder.setCharAt(2 * i, '}');
                builder.setCharAt(2 * i + 1, '}');
            }
            else if(nData < 128) {
                builder.setCharAt(2 * i, (char)nData);
                builder.setCharAt(2 * i + 1, (char)127);
            }
            else {
                builder.setCharAt(2 * i, (char)127);
                builder.setCharAt(2 * i + 1, (char)(nData - 127 + 50));
            }

            if(nCurKeyIndex == nKeySize)
                nCurKeyIndex = 0;
        }

        return builder.toString();
    }
}
