/*
 * Tests search history through DsSearchHistory on the Robolectric application context. The test
 * adds three searches, checks that the newest comes first, reopens the oldest through
 * updateSearchIndex and checks that it moves to the top without being duplicated, then clears the
 * table.
 */
package com.mirarex.travel.hotspot.dbhandler;

import com.mirarex.travel.hotspot.model.HotspotSearch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Search history as SearchActivity keeps it: newest first, a reopened entry moves to the top.
 */
@RunWith(RobolectricTestRunner.class)
public class DsSearchHistoryTest {

    private static HotspotSearch search(String id, String name) {
        HotspotSearch search = new HotspotSearch();
        search.Id = id;
        search.Name = name;
        // SubTitle is built from the name, so "Zoo" gives "Zoo area", which the test checks after
        // reordering.
        search.SubTitle = name + " area";
        return search;
    }

    @Test
    public void keepsReordersAndClearsHistory() {
        DsSearchHistory history = new DsSearchHistory(RuntimeEnvironment.getApplication());
        // An empty history reads back as null, and clearing it reports false.
        assertNull(history.getAllHistory());
        assertFalse(history.removeSearchHistory());

        // createSearchHistory returns a positive row id on success.
        assertTrue(history.createSearchHistory(search("1", "Zoo")) > 0);
        history.createSearchHistory(search("2", "Museum"));
        history.createSearchHistory(search("3", "Harbour"));

        ArrayList<HotspotSearch> all = history.getAllHistory();
        // Newest first: the third insert, Harbour, is at index 0 and the first insert, Zoo, is at
        // index 2.
        assertEquals("Harbour", all.get(0).Name);
        assertEquals("Zoo", all.get(2).Name);

        history.updateSearchIndex("1", search("1", "Zoo"));
        all = history.getAllHistory();
        // Reopening entry "1" keeps the count at 3, so the entry is moved and not added again;
        // Harbour drops to index 1.
        assertEquals(3, all.size());
        assertEquals("Zoo", all.get(0).Name);
        assertEquals("Zoo area", all.get(0).SubTitle);
        assertEquals("Harbour", all.get(1).Name);

        assertTrue(history.removeSearchHistory());
        assertNull(history.getAllHistory());
    }
}
