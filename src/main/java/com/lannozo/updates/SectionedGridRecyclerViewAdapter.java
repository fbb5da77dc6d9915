/*
 * Builds the sectioned adapter and gives the grid a span lookup: a header or a hero item fills a
 * whole row, and other items take one column.
 */
package com.lannozo.updates;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannozo.dtos.UpdatesItemDto;

import java.util.List;

/**
 * The sectioned adapter for a grid: headers and hero items take a whole row, the other items one
 * cell.
 */
public class SectionedGridRecyclerViewAdapter extends SimpleSectionedRecyclerViewAdapter {

    public SectionedGridRecyclerViewAdapter(Context context, int sectionResourceId, int textResourceId,
                                            RecyclerView recyclerView, RecyclerView.Adapter baseAdapter,
                                            List<UpdatesItemDto> items, List<Section> sections) {
        super(context, sectionResourceId, textResourceId, baseAdapter);
        // The RecyclerView must already hold a GridLayoutManager; the cast fails otherwise.
        final GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (isSectionHeaderPosition(position)
                        || items.get(sectionedPositionToPosition(position)).isHero()) {
                    return layoutManager.getSpanCount();
                }
                return 1;
            }
        });
        // The lookup reads the sections only at layout time, so setting them after it is fine.
        setSections(sections.toArray(new Section[0]));
    }
}
