/*
 * Parses one grid from a flat array of alternating names and values, then copies the chosen
 * columns into table rows. setData reads header pairs whose names set m_nGid, m_nRows, m_ncols,
 * m_akey and m_stat until it meets a save name or a terminator. It then fills m_gridValues
 * row-major and records the names of the first row as the field ids in m_fids. makeGridData maps
 * the requested field ids to column positions through m_fids and adds one row per grid row.
 * setData must run first, because it creates m_fids and m_gridValues.
 */
package raltavio.data;

import java.util.ArrayList;

import unnamed.StringDecryptor;

public class GridData extends TableData {
	private static final long serialVersionUID = 5179573187125795119L;
	public int m_stat;
	public int m_ncols;
	public int m_nRows;
	public String[] m_gridValues;

	boolean bEndOfGrid;
	public int m_nGid = -1;
	public ArrayList<Integer> m_fids = null;
	/**
	 * Read by makeGridData: 0 clears the table before adding, 2 appends only when rows already
	 * exist, and other values append without clearing.
	 */
	public int m_akey = 0; // 0:new, 2:append
	public ArrayList<Integer> m_inputFids;
	public String m_save = StringDecryptor.decryptBytesF(-4536713, 1622479446, new byte[0], -1135397844);

	public void addData(final String[] args, final int length) {

	}

	/**
	 * Returns true when bit 0x0002 of m_stat is clear. The bEndOfGrid field is not read.
	 */
	public boolean getbEndOfGrid() {
		if ((m_stat & 0x0002) == 0) {
			return true;
		} else {
			return false;
		}
	}

	public String makeDefaultGridHeader(final int nGid) {
		String header = "";
		header = String.format(StringDecryptor.decryptBytesB(-1811521392, new byte[] {}, -694488462), nGid);
		return header;
	}

	/**
	 * When setGridFids has never been called, every parsed field id is used. m_fids is null until
	 * setData runs, so calling this first throws NullPointerException.
	 */
	public void makeGridData() {
		if (m_inputFids == null) {
			setGridFids(m_fids, m_fids.size());
		}
		makeGridData(m_inputFids);
	}

	public void makeGridData(final ArrayList<Integer> fids) {

		if (fids == null) {
			return;
		}
		int bOrigin = 0;
		// bOrigin holds the earlier row count so that append mode can add it to m_nRows at the
		// end.
		if (m_akey == 0) {
			clearTableData();
		} else if (m_akey == 2) {
			// 둘다 데이터가 있는경우 기존 정보에 데이터만 추가한다
			if (isEmpty()) {
				return;
			} else {
				bOrigin = size();
			}
		}

		// Only positive fids are packed into arrFidIndex, and idx counts them, so every row has
		// idx cells. With fids [10, 0, 30] and m_fids [30, 10], arrFidIndex starts [1, 0] and idx
		// is 2.
		int[] arrFidIndex = new int[fids.size()];
		String[] saVal = null;
		int idx = 0;
		for (Integer fid : fids) {
			if (fid > 0) {
				arrFidIndex[idx++] = m_fids.indexOf(fid);
			}
		}

		// Cell (r, c) lives at r * m_ncols + c in the flat m_gridValues array.
		for (int r = 0; r < m_nRows; r++) {
			saVal = new String[idx];
			for (int i = 0; i < saVal.length; i++) {
				// a requested field that the grid lacks reads as null
				saVal[i] = arrFidIndex[i] < 0 ? null : m_gridValues[r * m_ncols + arrFidIndex[i]];
			}
			addRow(new String[][] { saVal });
		}

		// In append mode, m_nRows becomes the earlier row count plus the rows just added.
		if (m_akey == 2) {
			m_nRows = m_nRows + bOrigin;
		}
	}

	public String makeGridHeader(final int nGid) {
		String header = "";
		header = String.format(StringDecryptor.decryptBytesB(1854671645, new byte[] {}, 525401186), nGid, m_akey, m_save);
		return header;
	}

	public void setData(final String[] args, final int length) {
		int RowIndex = 0, pos = 0;
		String strName = "";
		String strValue = "";
		// Header names sit at even indices with their values just after them. Integer.valueOf
		// throws NumberFormatException on a value that is not a number.
		while (RowIndex + 1 < length) {
			strName = args[RowIndex];
			strValue = args[RowIndex + 1];

			if (strName.equals(StringDecryptor.decryptBytesC(-413656821, -70283619, new byte[] {}))) {
				m_nGid = Integer.valueOf(strValue);
			} else if (strName.equals(StringDecryptor.decryptBytesD(new byte[] {}, 1576944964, -2008900320, -877899643))) {
				m_nRows = Integer.valueOf(strValue);
			} else if (strName.equals(StringDecryptor.decryptBytesL(468848463, -1081198770, -1315199690, -1745487328, new byte[] {}))) {
				m_ncols = Integer.valueOf(strValue);
			} else if (strName.equals(StringDecryptor.decryptBytesJ(1811764267, 1331841065, new byte[] {}, 610519439, -7331322))) {
				m_akey = Integer.valueOf(strValue);
			} else if (strName.equals(StringDecryptor.decryptBytesI(598510640, new byte[] {}, 1956031523, -2093793897, 351528186))) {
				m_stat = Integer.valueOf(strValue);
			} else if (strName.equals(StringDecryptor.decryptBytesI(1072809188, new byte[] {}, 1850014790, -1466554499, 11536210))) {
				m_save = strValue;
				pos = (RowIndex + 2);
				break;
			} else if (strName.equals(StringDecryptor.decryptBytesF(-1417395535, 811792703, new byte[] { 71, 110 }, -1359065745))) {
				break;
			}
			RowIndex = RowIndex + 2;
		}

		// The product is computed in long so large counts cannot overflow int. Negative sizes are
		// rejected, as is a grid needing more cells than the remaining pairs hold: 3 rows by 4
		// columns needs at least 24 args after pos.
		long cellCount = (long) m_nRows * m_ncols;
		long availableCells = Math.max(0, (length - pos) / 2);
		if (m_nRows < 0 || m_ncols < 0 || cellCount > availableCells) {
			throw new IllegalArgumentException("rows=" + m_nRows + ", cols=" + m_ncols);
		}

		m_gridValues = new String[(int) cellCount];
		m_fids = new ArrayList<Integer>();
		int row = 0, col = 0;
		// Reading stops at the terminator name, after m_nRows rows, or when the pairs run out. The
		// m_ncols > 0 check avoids writing into a zero-length array.
		while (pos + 1 < length && m_ncols > 0 && row < m_nRows) {
			strName = args[pos];
			strValue = args[pos + 1];
			if (strName.equals(StringDecryptor.decryptBytesF(-1417395535, 811792703, new byte[] { 71, 110 }, -1359065745))) {
				break;
			} else {
				if (row == 0) {
					m_fids.add(col, Integer.valueOf(strName));
				}
				m_gridValues[row * m_ncols + col] = strValue;
				col++;
				if (col == m_ncols) {
					row++;
					col = 0;
				}
			}
			pos = pos + 2;
		}
	}

	/**
	 * The length argument is not used, and the list is copied one element at a time.
	 */
	public void setGridFids(final ArrayList<Integer> inputFids, final int length) {
		m_inputFids = new ArrayList<Integer>();
		int idx = 0;
		for (Integer nFid : inputFids) {
			m_inputFids.add(idx++, nFid);
		}
	}

	public void setGridFids(final int[] nGridFids, final int length) {
		m_inputFids = new ArrayList<Integer>();
		for (int i = 0; i < nGridFids.length; i++) {
			m_inputFids.add(Integer.valueOf(nGridFids[i]));
		}
	}
}
