/*
 * Opens a history detail when a row button in the history table is clicked. The clicked row's tag
 * indexes both outer.historyData and outer.historyKeys. The first column of the historyData row
 * supplies a compacted date, and the historyKeys entry supplies the key passed with it to
 * outer.showHistoryDetail.
 */
package kr.co.evladex.isa.view.sise.hyeonjaega;

import android.view.View;

import java.util.ArrayList;

import privovik.lui.LLUIScrollTable;

import unnamed.StringDecryptor;

class HistoryTableButtonListener implements LLUIScrollTable.OnTableButtonListener
{
    final ISAChulgeum outer;
    
    HistoryTableButtonListener(ISAChulgeum outer)
    {
        this.outer = outer;
    }
    
    @Override
    public void onButtonClick(View v, int tag, int col)
    {
        try
        {
            // tag must be a valid index in historyData, and the entry at that index in historyKeys
            // must belong to the same row, so the two lists have to stay aligned.
            String[] cont = (String[]) outer.historyData.get(tag);
            String dateStr = cont[0];
            
            // Joins the characters at 0-4, 5-7 and 8-10 of the first column
            StringBuffer sb = new StringBuffer();
            String front = (String) dateStr.getClass().getMethod(StringDecryptor.decryptBytesK(1925882086, 1939320055, -1345387955, new byte[]{}, -717559805), int.class, int.class).invoke(dateStr, 0, 4);
            // Each call returns a StringBuffer that becomes the target of the next call, so the
            // three pieces accumulate in order: front, middle, back.
            StringBuffer withFront = (StringBuffer) sb.getClass().getMethod(StringDecryptor.decryptBytesK(-2106023557, -127757742, -1577873178, new byte[]{}, 1831795595), String.class).invoke(sb, front);
            String middle = (String) dateStr.getClass().getMethod(StringDecryptor.decryptBytesK(1925882086, 1939320055, -1345387955, new byte[]{}, -717559805), int.class, int.class).invoke(dateStr, 5, 7);
            StringBuffer withMiddle = (StringBuffer) withFront.getClass().getMethod(StringDecryptor.decryptBytesK(-2106023557, -127757742, -1577873178, new byte[]{}, 1831795595), String.class).invoke(withFront, middle);
            String back = (String) dateStr.getClass().getMethod(StringDecryptor.decryptBytesK(1925882086, 1939320055, -1345387955, new byte[]{}, -717559805), int.class, int.class).invoke(dateStr, 8, 10);
            StringBuffer withBack = (StringBuffer) withMiddle.getClass().getMethod(StringDecryptor.decryptBytesK(-2106023557, -127757742, -1577873178, new byte[]{}, 1831795595), String.class).invoke(withMiddle, back);
            // The finished buffer is converted into the String handed to showHistoryDetail.
            String date = (String) withBack.getClass().getMethod(StringDecryptor.decodeString(927048588, new byte[]{}, 2048949269, -149939931, 852952483)).invoke(withBack);
            ArrayList keys = outer.historyKeys;
            // The key list is read with the same tag; the col argument is never used.
            String ec = (String) keys.getClass().getMethod(StringDecryptor.decryptBytesL(844683170, 1064770509, 1312199859, -250454657, new byte[]{}), int.class).invoke(keys, tag);
            outer.showHistoryDetail(date, ec);
        }
        catch (Throwable reflectionError) { throw sneakyThrow(reflectionError); }
    }

    /**
     * Any failure, such as an out-of-range tag, is rethrown unchanged rather than wrapped, through
     * an erased unchecked cast.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable error) throws T { throw (T) error; }
}
