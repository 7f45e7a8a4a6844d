/*
 * Scroll table that applies realtime data records to its rows in the way chosen by
 * mParam.m_iRealtimeType. OnReceiveRtADT sends each record to a handler. The handler reads one
 * string per column using that column's FID in m_iRowFIDs. It then inserts a new top row,
 * overwrites row 0, or overwrites the row whose key column matches. Rows in the inherited
 * mTableData are String arrays, and the update handlers change them in place before calling
 * updateRow.
 */
package privovik.sui;

import android.content.Context;
import android.util.AttributeSet;

import privovik.lui.LLUIScrollTable;
import privovik.lui.LLUIScrollTableParam;

import rentebex.etc.Util;

import raltavio.datacontroller.RealtimeAdapter;
import raltavio.datacontroller.RealtimeAdapterReceiver;

import unnamed.StringDecryptor;

public class SUIScrollTable extends LLUIScrollTable implements RealtimeAdapterReceiver {

    /**
     * Values of m_iRealtimeType used by OnReceiveRtADT to pick a handler.
     */
    public static final int UPDATE_BY_KEYCOLUMN_DUP			= 1;
    public static final int UPDATE_BY_KEYCOLUMN_NO_DUP		= 2;
    public static final int UPDATE_BY_FIXED_ROW				= 3;
    public static final int INSERT_BY_FIXED_ROW				= 4;
    public static final int INSERT_BY_FIXED_ROW_MIIN				= 5;

    public SUIScrollTable(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SUIScrollTable(Context context, LLUIScrollTableParam param) {
        super(context, param);
    }

    /**
     * Builds a new row and puts it at index 0; any column whose FID has no data stays null.
     */
    private void InsertByFiexedRow(RealtimeAdapter adt) {
        String [] inData = new String[mParam.m_iRowTypes.length];

        for(int i=0; i<mParam.m_iRowTypes.length; i++) {
            String strData = adt.StringForFID(mParam.m_iRowFIDs[i]);
            if(strData != null) {
                inData[i] = strData;
            }
        }

        insertRow(0, inData);
    }

    /**
     * Needs at least one existing row, data for the first FID, and a nonzero m_iRealMin.
     */
    private void InsertByFiexedRowMin(RealtimeAdapter adt) {
        String [] strTableData = mTableData.get(0);
        String [] inData = new String[mParam.m_iRowTypes.length];

        for(int i=0; i<mParam.m_iRowTypes.length; i++) {
            String strData = adt.StringForFID(mParam.m_iRowFIDs[i]);
            if(strData != null) {
                inData[i] = strData;
            }
        }

        // Parses characters 2 and 3 of the first column of both rows and compares their groups.
        // For example, with m_iRealMin 5, values 17 and 21 fall in groups 3 and 4, so the old row
        // is rewritten with 15 and the new row is inserted above it.
        int curMin = Util.parseInteger(strTableData[0].substring(2, 4));
        int inMin = Util.parseInteger(inData[0].substring(2,4));
        int curMinGrp = curMin / mParam.m_iRealMin;
        int inMinGrp = inMin / mParam.m_iRealMin;

        // When the groups differ, the old top row's first column is rewritten with its group
        // start, and a different prefix is used below 10.
        if (curMinGrp != inMinGrp) {
            String minText = StringDecryptor.decryptBytesJ(294319764, 76338540, new byte[0], -1718349568, -2083535574);

            int curGrpMin = curMinGrp * mParam.m_iRealMin;
            if (curGrpMin < 10) {
                minText = StringDecryptor.decryptBytesK(-364563489, -1519021669, 1018747314, new byte[]{31}, 140480874) + curGrpMin;
            } else {
                minText = StringDecryptor.decryptBytesJ(294319764, 76338540, new byte[0], -1718349568, -2083535574) + curGrpMin;
            }

            strTableData[0] = strTableData[0].substring(0, 2) +
                    minText + StringDecryptor.decryptBytesL(1596473184, -1383626202, 1379654580, -379853861, new byte[]{});

            updateRow(0, strTableData);
            insertRow(0, inData);
        } else {
            // In the same group the new array replaces row 0 whole, so columns with no data become
            // null rather than keeping their old values.
            updateRow(0, inData);
        }
    }

    /**
     * Writes into the row 0 array itself; a column whose FID has no data keeps its old value.
     */
    private void UpdateByFixedRow(RealtimeAdapter adt) {
        String [] strTableData = mTableData.get(0);
        for(int i=0; i<mParam.m_iRowTypes.length; i++) {
            String strData = adt.StringForFID(mParam.m_iRowFIDs[i]);
            if(strData != null) {
                strTableData[i] = strData;
            }
        }
        updateRow(0, strTableData);
    }

    private void UpdateByKeycolumnDup(final RealtimeAdapter adt) {
    }

    /**
     * Finds the row by the record's FID 9001 value and does nothing when no row matches.
     */
    private void UpdateByKeycolumnNoDup(RealtimeAdapter adt) {
        int idx = findDKEY(adt.StringForFID(9001));
        if(idx == -1) {
            return;
        }
        String [] strTableData = mTableData.get(idx);
        for(int i=0; i<mParam.m_iRowTypes.length; i++) {
            String strData = adt.StringForFID(mParam.m_iRowFIDs[i]);
            if(strData != null) {
                strTableData[i] = strData;
            }
        }
        updateRow(idx, strTableData);
    }

    /**
     * Returns the first row whose key column equals dkey, or -1 when there is no key column or no
     * match.
     */
    private int findDKEY(String dkey) {
        int idxDKey = findIdxDKEY();
        if(idxDKey == -1) {
            return -1;
        }

        for(int i=0; i < mTableData.size(); i++) {
            String [] rowData = mTableData.get(i);

            if(rowData[idxDKey].equals(dkey)) {
                return i;
            }
        }

        return -1;
    }

    /**
     * The key column is the first one whose FID is 9001.
     */
    private int findIdxDKEY() {
        for(int i=0; i< mParam.m_iRowFIDs.length; i++) {
            if(mParam.m_iRowFIDs[i] == 9001) {
                return i;
            }
        }
        // 실시간 Item 중 DKey가 존재하지 않는다..
        return -1;
    }

    /**
     * Realtime Item 데이터 수신시 처리 핸들러
     * **/
    @Override
    public void OnReceiveRtADT(final RealtimeAdapter adt){
        // Records that arrive before the table has data are dropped, and an unknown realtime type
        // is ignored.
        if(mTableData == null) {
            return;
        }

        switch(mParam.m_iRealtimeType) {
            case UPDATE_BY_KEYCOLUMN_DUP :
                UpdateByKeycolumnDup(adt);
                break;
            case UPDATE_BY_KEYCOLUMN_NO_DUP :
                UpdateByKeycolumnNoDup(adt);
                break;
            case UPDATE_BY_FIXED_ROW :
                UpdateByFixedRow(adt);
                break;
            case INSERT_BY_FIXED_ROW :
                InsertByFiexedRow(adt);
                break;
            case INSERT_BY_FIXED_ROW_MIIN :
                InsertByFiexedRowMin(adt);
                break;
        }
    }
}
