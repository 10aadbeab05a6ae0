/*
 * Checks that ComboItem.getComboItemList copies each present key to its getter as a string and
 * leaves absent or null keys as null. It also checks that the list stops at the first element that
 * is not an object, and that a null array gives an empty list.
 */
package com.norbelor.combopro.Objects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.json.JSONArray;
import org.junit.Test;

public class ComboItemTest {

    @Test
    public void itemsCopyPresentKeysOnly() throws Exception {
        ArrayList<ComboItem> items = ComboItem.getComboItemList(new JSONArray(
                "[{\"ID\":\"1\",\"Content\":\"c\",\"Thumbnail\":\"t\",\"Title\":\"a\",\"isPremium\":\"0\",\"Duration\":\"d\","
                        + "\"Description\":\"x\",\"Regdate\":\"r\",\"ownrate\":\"2\",\"isFavorite\":\"1\",\"avgrate\":3.5,\"ViewCount\":9},"
                        + "{\"ID\":\"2\",\"Title\":null}]"));
        assertEquals(2, items.size());
        ComboItem full = items.get(0);
        // Joining all twelve getters checks every field at once; the numbers avgrate 3.5 and
        // ViewCount 9 come back as the strings "3.5" and "9".
        assertEquals("1 c t a 0 d x r 2 1 3.5 9", String.join(" ", full.getID(), full.getContent(), full.getThumbnail(),
                full.getTitle(), full.getIsPremium(), full.getDuration(), full.getDescription(), full.getRegdate(),
                full.getOwnrate(), full.getIsFavorite(), full.getAvgrate(), full.getViewCount()));
        assertEquals("2", items.get(1).getID());
        assertNull(items.get(1).getTitle());
        assertNull(items.get(1).getAvgrate());
    }

    @Test
    public void listStopsAtANonObjectAndNullGivesEmpty() throws Exception {
        // The string at index 1 ends the list, so the third object, ID 3, is never read.
        ArrayList<ComboItem> items = ComboItem.getComboItemList(new JSONArray("[{\"ID\":\"1\"},\"text\",{\"ID\":\"3\"}]"));
        assertEquals(1, items.size());
        assertEquals("1", items.get(0).getID());
        assertTrue(ComboItem.getComboItemList(null).isEmpty());
    }
}
