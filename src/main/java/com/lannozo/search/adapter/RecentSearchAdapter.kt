/*
 * Shows recent search hits as plain, unhighlighted rows in the global search item layout.
 * ListAdapter diffs each submitted list through DiffCallback, then onBindViewHolder fills the
 * title, subtitle and breadcrumb trail and routes clicks to OnclickListener. Rows are recycled, so
 * subtitle and breadcrumb visibility are set on every bind.
 */
package com.lannozo.search.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lannozo.R
import com.lannozo.databinding.ViewItemGlobalSearchBinding
import com.lannozo.dtos.SearchHitsDto

class RecentSearchAdapter(
    private val onclickListener: OnclickListener
) :
    ListAdapter<SearchHitsDto, RecentSearchAdapter.GlobalSearchViewHolder>(DiffCallback) {

    class GlobalSearchViewHolder(
        private var binding: ViewItemGlobalSearchBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(result: SearchHitsDto) {
            binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GlobalSearchViewHolder {
        return GlobalSearchViewHolder(
            ViewItemGlobalSearchBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    /**
     * Reads the item once and captures it, with its position, in the click lambda.
     */
    override fun onBindViewHolder(holder: GlobalSearchViewHolder, position: Int) {
        val searchResult = getItem(position)
        holder.itemView.setOnClickListener {
            onclickListener.onRecentResultClick(searchResult!!, position)
        }
        val txtVwTitle: TextView = holder.itemView.findViewById(R.id.txv_search_result_title)
        val txtVwSubtitle: TextView = holder.itemView.findViewById(R.id.txv_search_result_subtitle)
        val txtVwBreadcrumbs: TextView = holder.itemView.findViewById(R.id.txv_breadcrumbs)

        // SET TITLE OF THE ITEM ARTICLE
        if (searchResult?.title != null) {
            val titleText: String = searchResult.title
            txtVwTitle.text = titleText
            // Bold is added on top of the typeface the recycled view already has.
            txtVwTitle.setTypeface(txtVwTitle.typeface, Typeface.BOLD)
        }

        // SET THE SUBTITLE
        if (searchResult?.subtitle != null) {
            val subText = searchResult.subtitle
            txtVwSubtitle.text = subText
            txtVwSubtitle.visibility = View.VISIBLE
        } else {
            // Only a null subtitle is hidden; an empty one still shows.
            txtVwSubtitle.visibility = View.GONE
        }

        // SET BREADCRUMB OF THE ITEM ARTICLE
        txtVwBreadcrumbs.text = ""
        // Crumb titles are joined with " > ", e.g. crumbs A, B, C give "A > B > C".
        if (searchResult?.breadcrumb != null) {
            if ((searchResult.breadcrumb).isNotEmpty()) {
                for (breadCrumb in searchResult.breadcrumb) {
                    // A crumb gets no separator when its id equals the last crumb's id.
                    if (breadCrumb.id == searchResult.breadcrumb.last().id) {
                        txtVwBreadcrumbs.text = txtVwBreadcrumbs.text.toString() +
                                breadCrumb.title
                    } else {
                        txtVwBreadcrumbs.text = txtVwBreadcrumbs.text.toString() +
                                breadCrumb.title + " > "
                    }
                }
                txtVwBreadcrumbs.visibility = View.VISIBLE
            }
            // With the branch above, a non-null list shows only when it has crumbs.
            if (searchResult.breadcrumb.isEmpty()) {
                txtVwBreadcrumbs.visibility = View.GONE
            }
        } else {
            txtVwBreadcrumbs.visibility = View.GONE
        }
        holder.bind(searchResult!!)
    }

    interface OnclickListener {
        fun onRecentResultClick(searchResult: SearchHitsDto, position: Int)
    }

    companion object DiffCallback : DiffUtil.ItemCallback<SearchHitsDto>() {
        /**
         * Identity check, so equal but distinct objects count as different items.
         */
        override fun areItemsTheSame(oldItem: SearchHitsDto, newItem: SearchHitsDto): Boolean {
            return oldItem === newItem
        }

        /**
         * Contents compare by url alone, so a changed title with the same url does not rebind.
         */
        override fun areContentsTheSame(oldItem: SearchHitsDto, newItem: SearchHitsDto): Boolean {
            return oldItem.url == newItem.url
        }
    }
}
