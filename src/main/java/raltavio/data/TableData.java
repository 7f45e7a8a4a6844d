/*
 * Stores rows as String arrays and offers row-level add, insert, remove and replace, updates to a
 * single cell or a whole column, and in-place sorts by one column. Both sorts swap neighbouring
 * rows through changeRow.
 */
package raltavio.data;

public class TableData extends Array<String[]> {
	private static final long serialVersionUID = -1755481949021638580L;

	public TableData() {
		super();
	}

	public TableData(Array<String[]> c) {
		super(c);
	}

	/**
	 * Swaps the two row references only. The arrays themselves are shared, not copied.
	 */
	private void changeRow(int row1, int row2) {
		String[] temp = null;
		temp = get(row1);
		set(row1, get(row2));
		set(row2, temp);
	}

	public void addRow(String[]... data) {
		for (String[] row : data) {
			add(row);
		}
	}

	public void addTable(TableData table) {
		for (String[] row : table) {
			addRow(new String[][] { row });
		}
	}

	public void clearTableData() {
		clear();
	}

	public void insertRow(int index, String[] data) {
		add(index, data);
	}

	public void removeRow(int index) {
		remove(index);
	}

	public void setTableData(String[][] data) {
		if (size() > 0) {
			clear();
		}
		for (String[] temp : data) {
			add(temp);
		}
	}

	/**
	 * Makes size()-1 passes comparing neighbouring rows with String.compareTo, so the order is
	 * lexicographic and "10" comes before "9". A null cell in the column throws
	 * NullPointerException.
	 */
	public void sortASC(int index) {

		for (int i = 1; i < size(); i++) {
			for (int j = 0; j < size() - 1; j++) {
				if (get(j)[index].compareTo(get(j + 1)[index]) > 0) {
					changeRow(j, j + 1);
				}
			}
		}
	}

	public void sortDESC(int index) {
		for (int i = 1; i < size(); i++) {
			for (int j = 0; j < size() - 1; j++) {
				if (get(j)[index].compareTo(get(j + 1)[index]) < 0) {
					changeRow(j, j + 1);
				}
			}
		}
	}

	public void updateCell(int row, int cloumn, String data) {
		get(row)[cloumn] = data;
	}

	public void updateColumn(int cloumn, String data) {
		for (String[] value : this) {
			value[cloumn] = data;
		}
	}

	public void updateRow(int row, String[] data) {
		set(row, data);
	}
}
