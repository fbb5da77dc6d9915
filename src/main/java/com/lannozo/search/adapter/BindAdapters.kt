/*
 * Data-binding adapters pass a list of search hits to the RecyclerView's list adapter, which diffs
 * and shows it.
 */
package com.lannozo.search.adapter

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lannozo.dtos.SearchHitsDto

/**
 * Updates the data shown in the [RecyclerView]
 */

@BindingAdapter("listSearchResult")
fun bindGlobalSearchRecyclerView(recyclerView: RecyclerView, searchResult: List<SearchHitsDto>?) {
    // The cast fails unless a GlobalSearchAdapter is already attached to this RecyclerView.
    val adapter = recyclerView.adapter as GlobalSearchAdapter
    // Submitting null clears the shown items.
    adapter.submitList(searchResult)
}

@BindingAdapter("listRecentSearchResult")
fun bindRecentSearchRecyclerView(
    recyclerView: RecyclerView,
    searchResult: List<SearchHitsDto>?
) {
    val adapter = recyclerView.adapter as RecentSearchAdapter
    adapter.submitList(searchResult)
}
