package raltavio.data;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The rows of a table as the screens' tables sort them by a column. */
public class TableDataTest {

    @Test
    public void rowsSortByTheWholeCellEmptyOnesFirst() {
        TableData table = new TableData();
        table.addRow(new String[] {"1", "ab"}, new String[] {"2", ""}, new String[] {"3", "aa"});

        table.sortASC(1);
        assertEquals("2", table.get(0)[0]);
        assertEquals("3", table.get(1)[0]);
        assertEquals("1", table.get(2)[0]);

        table.sortDESC(1);
        assertEquals("1", table.get(0)[0]);
        assertEquals("3", table.get(1)[0]);
        assertEquals("2", table.get(2)[0]);
    }
}
