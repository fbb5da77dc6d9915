/*
 * Headers and items share one list of positions. setSections records the row where each header
 * lands. sectionedPositionToPosition maps any other row back to the wrapped adapter's index by
 * counting the headers at or before it. View types are shifted by one, so header type 0 never
 * clashes with the wrapped adapter's types, and onCreateViewHolder undoes the shift.
 */
package com.lannozo.updates;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.Comparator;

/**
 * Wraps a list adapter and inserts a header row (a layout with a title view) before the item at
 * each section's first position.
 */
public class SimpleSectionedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int SECTION_TYPE = 0;

    private final int sectionResourceId;
    private final int textResourceId;
    private final LayoutInflater layoutInflater;
    protected final RecyclerView.Adapter baseAdapter;
    private final SparseArray<Section> sections = new SparseArray<>();

    public SimpleSectionedRecyclerViewAdapter(Context context, int sectionResourceId, int textResourceId,
                                              RecyclerView.Adapter baseAdapter) {
        this.layoutInflater = LayoutInflater.from(context);
        this.sectionResourceId = sectionResourceId;
        this.textResourceId = textResourceId;
        this.baseAdapter = baseAdapter;
        // Only a full data change is passed on, as a full refresh of the sectioned list.
        baseAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        });
    }

    public static class Section {
        int firstPosition;
        /**
         * The header's row in the sectioned list, written by setSections.
         */
        int sectionedPosition;
        CharSequence title;

        public Section(int firstPosition, CharSequence title) {
            this.firstPosition = firstPosition;
            this.title = title;
        }
    }

    static class SectionViewHolder extends RecyclerView.ViewHolder {
        final TextView title;

        SectionViewHolder(View view, int textResourceId) {
            super(view);
            title = view.findViewById(textResourceId);
        }
    }

    /**
     * Each header takes one row, so a section's row is its first item's position plus the number
     * of headers before it.
     */
    public void setSections(Section[] newSections) {
        sections.clear();
        // Sorting a shallow copy keeps the caller's array order, but the Section objects
        // themselves still get their sectionedPosition written.
        Section[] sorted = newSections.clone();
        Arrays.sort(sorted, Comparator.comparingInt(section -> section.firstPosition));
        int offset = 0;
        for (Section section : sorted) {
            // E.g. sections at items 0 and 3 get header rows 0 and 4; items 0 to 2 fill rows 1 to
            // 3, and item 3 is row 5. Keys come out ascending, so append keeps the SparseArray in
            // order.
            section.sectionedPosition = section.firstPosition + offset;
            sections.append(section.sectionedPosition, section);
            ++offset;
        }
        notifyDataSetChanged();
    }

    public boolean isSectionHeaderPosition(int position) {
        return sections.get(position) != null;
    }

    public int sectionedPositionToPosition(int sectionedPosition) {
        if (isSectionHeaderPosition(sectionedPosition)) {
            return RecyclerView.NO_POSITION;
        }
        int offset = 0;
        // Subtracts one for each header at or before the row, and the ascending keys let the first
        // later header end the loop. With headers at rows 0 and 4, row 5 gives 5 − 2 = 3.
        for (int i = 0; i < sections.size(); i++) {
            if (sections.valueAt(i).sectionedPosition > sectionedPosition) {
                break;
            }
            --offset;
        }
        return sectionedPosition + offset;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == SECTION_TYPE) {
            View view = layoutInflater.inflate(sectionResourceId, parent, false);
            return new SectionViewHolder(view, textResourceId);
        }
        // Undoes the +1 added in getItemViewType before asking the wrapped adapter.
        return baseAdapter.onCreateViewHolder(parent, viewType - 1);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (isSectionHeaderPosition(position)) {
            ((SectionViewHolder) holder).title.setText(sections.get(position).title);
        } else {
            baseAdapter.onBindViewHolder(holder, sectionedPositionToPosition(position));
        }
    }

    @Override
    public int getItemViewType(int position) {
        return isSectionHeaderPosition(position)
                ? SECTION_TYPE
                : baseAdapter.getItemViewType(sectionedPositionToPosition(position)) + 1;
    }

    @Override
    public int getItemCount() {
        // E.g. 5 items and 2 sections give 7 rows.
        return baseAdapter.getItemCount() + sections.size();
    }
}
