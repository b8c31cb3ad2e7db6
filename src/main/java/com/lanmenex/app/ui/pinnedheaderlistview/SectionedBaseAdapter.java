/*
 * Flattens sections into one row sequence for a ListView. locate turns a flat position into a
 * section and an index within it, and the final BaseAdapter methods use it to call the abstract
 * per-section methods. Headers get view type 0 and items get view type 1.
 */
package com.lanmenex.app.ui.pinnedheaderlistview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * Adapter over sections: each section is its header row followed by its item rows. Subclasses
 * supply sections and items; this class maps flat list positions onto them.
 */
public abstract class SectionedBaseAdapter extends BaseAdapter {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    /**
     * Returns {section, position in section}, where position -1 is the section's header.
     */
    private int[] locate(int position) {
        for (int section = 0; section < getSectionCount(); section++) {
            // The extra row is the header, so an empty section still shows its header.
            int rows = getCountForSection(section) + 1;
            if (position < rows) {
                // Sections of 2 and 0 items give 3 rows and 1 row: position 0 maps to {0,-1},
                // position 2 to {0,1} and position 3 to {1,-1}.
                return new int[]{section, position - 1};
            }
            position -= rows;
        }
        // Reached for a position at or past getCount(); the message shows what was left after
        // subtracting the earlier sections.
        throw new IndexOutOfBoundsException("position " + position);
    }

    @Override
    public final int getCount() {
        // Summed again on every call, so it always agrees with locate.
        int count = 0;
        for (int section = 0; section < getSectionCount(); section++) {
            count += getCountForSection(section) + 1;
        }
        return count;
    }

    @Override
    public final Object getItem(int position) {
        int[] at = locate(position);
        // Header rows have no item: null here, and -1 from getItemId.
        return at[1] < 0 ? null : getItem(at[0], at[1]);
    }

    @Override
    public final long getItemId(int position) {
        int[] at = locate(position);
        return at[1] < 0 ? -1 : getItemId(at[0], at[1]);
    }

    @Override
    public int getViewTypeCount() {
        // Covers both types; ListView needs every type to lie in 0 to count - 1.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[1] < 0 ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        int[] at = locate(position);
        return at[1] < 0 ? getSectionHeaderView(at[0], convertView, parent)
                : getItemView(at[0], at[1], convertView, parent);
    }

    public abstract Object getItem(int section, int position);

    public abstract long getItemId(int section, int position);

    public abstract int getSectionCount();

    public abstract int getCountForSection(int section);

    public abstract View getItemView(int section, int position, View convertView, ViewGroup parent);

    public abstract View getSectionHeaderView(int section, View convertView, ViewGroup parent);
}
