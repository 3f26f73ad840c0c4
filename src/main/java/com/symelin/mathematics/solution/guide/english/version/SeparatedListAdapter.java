/*
 * Joins several child adapters into one list where each section takes one header row plus its
 * child's rows, in the order addSection was called. Every position query goes through locate,
 * which walks the sections, subtracting each one's row count plus one. Header rows are drawn by
 * the shared headers adapter, and other rows are passed to their own section's adapter. View type
 * numbers are shifted per section, so a recycled view comes back only to a row of the same section
 * and child type.
 */
package com.symelin.mathematics.solution.guide.english.version;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter that shows each section's title as a header row followed by that section's rows,
 * sections in the order added. Header rows count in the list positions and cannot be tapped.
 */
public class SeparatedListAdapter extends BaseAdapter {

    /**
     * Type 0 is kept for headers, and child types start at 1.
     */
    private static final int TYPE_SECTION_HEADER = 0;

    /**
     * Holds one title per section at the same index as its adapter in sections, and draws header
     * rows with R.layout.list_header.
     */
    private final ArrayAdapter<String> headers;
    private final List<Adapter> sections = new ArrayList<Adapter>();

    public SeparatedListAdapter(Context context) {
        headers = new ArrayAdapter<String>(context, R.layout.list_header);
    }

    /**
     * Title and adapter are added at the same index, which locate and getItem rely on.
     */
    public void addSection(String title, Adapter adapter) {
        headers.add(title);
        sections.add(adapter);
    }

    // The section that holds position, and the row within it: -1 for the section's header.
    private int[] locate(int position) {
        int section = 0;
        // Each section spans its count plus one positions. With sections of 2 and 1 rows, position
        // 3 is greater than 2, so 3 is subtracted, leaving 0 in section 1, which returns {1, -1},
        // the second header; position 2 stays in section 0 as {0, 1}.
        while (position > sections.get(section).getCount()) {
            position -= sections.get(section).getCount() + 1;
            section++;
        }
        return new int[] {section, position - 1};
    }

    @Override
    public int getCount() {
        int count = 0;
        for (Adapter adapter : sections) {
            // The plus one is each section's header row.
            count += adapter.getCount() + 1;
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        int[] at = locate(position);
        return at[1] < 0 ? headers.getItem(at[0]) : sections.get(at[0]).getItem(at[1]);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Starts at 1 for the header type, then adds each child's own type count.
        int total = 1;
        for (Adapter adapter : sections) {
            total += adapter.getViewTypeCount();
        }
        return total;
    }

    @Override
    public int getItemViewType(int position) {
        int[] at = locate(position);
        if (at[1] < 0) {
            return TYPE_SECTION_HEADER;
        }
        // Child types are shifted past the header type and every earlier section's types; for
        // example, a row in the second section after a one-type first section gets 1 + 1 + 0 = 2.
        int type = 1;
        for (int i = 0; i < at[0]; i++) {
            type += sections.get(i).getViewTypeCount();
        }
        return type + sections.get(at[0]).getItemViewType(at[1]);
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        // Header status is read from the view type, so only type 0 rows refuse taps.
        return getItemViewType(position) != TYPE_SECTION_HEADER;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int[] at = locate(position);
        // convertView is passed on unchanged; distinct view types keep header views and child
        // views apart.
        return at[1] < 0 ? headers.getView(at[0], convertView, parent)
                : sections.get(at[0]).getView(at[1], convertView, parent);
    }
}
