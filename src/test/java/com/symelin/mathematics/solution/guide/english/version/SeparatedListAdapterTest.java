/*
 * Exercises SeparatedListAdapter through the Formula and Others tabs, where tapping a row must
 * start MWebViewActivity with that row's extras. It also tests the adapter directly with two small
 * sections to pin down positions, items, enabled state, view types and drawn text.
 */
package com.symelin.mathematics.solution.guide.english.version;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SeparatedListAdapterTest {

    /** Taps the list row at position and returns the intent the screen then started. */
    private static Intent tap(Fragment screen, int position, String rowText) {
        // The row text is checked first, so a shifted position fails here rather than at the
        // intent. performItemClick passes the position as the id too, which matches getItemId.
        ListView list = screen.getView().findViewById(R.id.list_journal);
        assertEquals(rowText, list.getAdapter().getItem(position));
        list.performItemClick(null, position, position);
        // Takes the next intent from the hosting activity shadow's queue, so the second tap in a
        // test reads its own intent.
        Intent intent = shadowOf(screen.getActivity()).getNextStartedActivity();
        assertEquals(MWebViewActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void formulaRowsOpenTheirFormulaPages() {
        Fragment screen = TabHostActivityTest.openTab("Formula");
        // Positions count the list's header rows, and the text check in tap guards each position.
        Intent intent = tap(screen, 6, "Volume of a sphere");
        assertEquals("formulas", intent.getStringExtra("matterToLoad"));
        assertEquals("sphere_volume", intent.getStringExtra("selectedFormula"));
        assertEquals("standard_deviation", tap(screen, 10, "Standard deviation").getStringExtra("selectedFormula"));
    }

    @Test
    public void otherResourceRowsOpenTheirLinks() {
        Fragment screen = TabHostActivityTest.openTab("Others");
        Intent intent = tap(screen, 5, "Statistics program");
        assertEquals("http", intent.getStringExtra("matterToLoad"));
        assertEquals("https://example.org/calculator/statistics", intent.getStringExtra("selectedDetail"));
    }

    @Test
    public void headersTakePositionsAndCannotBeTapped() {
        Context context = RuntimeEnvironment.getApplication();
        SeparatedListAdapter adapter = new SeparatedListAdapter(context);
        // Two sections of 2 and 1 rows give 5 positions: headers at 0 and 3, a and b at 1 and 2,
        // and c at 4.
        adapter.addSection("First", new ArrayAdapter<String>(context, R.layout.list_item, new String[] {"a", "b"}));
        adapter.addSection("Second", new ArrayAdapter<String>(context, R.layout.list_item, new String[] {"c"}));
        Object[] items = {"First", "a", "b", "Second", "c"};
        assertEquals(items.length, adapter.getCount());
        // The header type plus one type per ArrayAdapter gives 1 + 1 + 1 = 3.
        assertEquals(3, adapter.getViewTypeCount());
        for (int position = 0; position < items.length; position++) {
            boolean header = position == 0 || position == 3;
            assertEquals(items[position], adapter.getItem(position));
            assertEquals(!header, adapter.isEnabled(position));
            // Each ArrayAdapter reports type 0, which is shifted past earlier sections: 1 for the
            // first section and 2 for the second.
            assertEquals(header ? 0 : position < 3 ? 1 : 2, adapter.getItemViewType(position));
            // A null convertView forces a fresh view; both list_header and list_item must inflate
            // to a TextView for this cast.
            assertEquals(items[position], ((TextView) adapter.getView(position, null, null)).getText().toString());
        }
        assertFalse(adapter.areAllItemsEnabled());
    }
}
