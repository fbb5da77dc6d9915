package com.lannozo.search.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Spannable
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lannozo.R
import com.lannozo.databinding.ViewItemGlobalSearchBinding
import com.lannozo.dtos.SearchHitsDto
import com.lannozo.updates.WebDisplayActivity
import java.util.Locale
import org.apache.commons.lang3.StringUtils

/**
 * Renders search hits with the matched terms shown in colour and with a background highlight;
 * activityContext supplies colours and strings, and its startActivity is used to open content.
 */
class GlobalSearchAdapter(
    private val onclickListener: OnclickListener,
    private val activityContext: Context
) :
    ListAdapter<SearchHitsDto, GlobalSearchAdapter.GlobalSearchViewHolder>(DiffCallback) {

    /**
     * ViewHolder for the searchResults. Allows the binding to set the needed variables
     * in [ViewItemGlobalSearchBinding].
     */
    class GlobalSearchViewHolder(
        private var binding: ViewItemGlobalSearchBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            binding.executePendingBindings()
        }
    }

    /**
     * Sets up the [GlobalSearchViewHolder] object
     * @param[parent] - the current view group
     * @param[viewType] - not being used but required to override the method -
     * see [RecyclerView.Adapter.onCreateViewHolder]
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GlobalSearchViewHolder {
        val viewHolder = GlobalSearchViewHolder(
            ViewItemGlobalSearchBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
        return viewHolder
    }

    /**
     * Sets the text content for the [TextView]
     * @param[holder] - the ViewHolder that contains the view the binding will be used on
     * @param[position] - the position of the item within the ListAdapter that we are binding the
     * data too.
     */
    override fun onBindViewHolder(holder: GlobalSearchViewHolder, position: Int) {
        // The item is captured once here, so the click reports the hit and position as they were
        // at bind time.
        val searchResult = getItem(position)
        holder.itemView.setOnClickListener {
            onclickListener.onSearchResultClick(searchResult!!, position)
        }
        val txtVwTitle: TextView = holder.itemView.findViewById(R.id.txv_search_result_title)
        val txtVwSubtitle: TextView = holder.itemView.findViewById(R.id.txv_search_result_subtitle)
        val txtVwBreadcrumbs: TextView = holder.itemView.findViewById(R.id.txv_breadcrumbs)
        val imageView: ImageView = holder.itemView.findViewById(R.id.imv_search_result_icon)
        val itemLinearLayout: View = holder.itemView.findViewById(R.id.item_container)
        // SET TITLE OF THE ITEM ARTICLE
        if (searchResult?.highlightResult?.title != null) {
            var titleText = searchResult.highlightResult.title.value
            // The <em> markers in the highlight value become coloured font tags before fromHtml
            // runs, because fromHtml styles em as italic and not as a colour.
            titleText = titleText.replace("<em>", "<font color='#2a5492'>")
            titleText = titleText.replace("</em>", "</font>")
            // Superscript and subscript are shrunk before parsing; the order of these two calls
            // does not matter since they touch different tags.
            titleText = handleSuperscript(titleText)
            titleText = handleSubscript(titleText)
            txtVwTitle.text = HtmlCompat.fromHtml(
                titleText,
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
            // The highlighted terms are taken from the raw value, which still holds the <em> tags
            val searchTextArray: Array<String>? =
                StringUtils.substringsBetween(
                    searchResult.highlightResult.title.value.lowercase(Locale.ROOT),
                    "<em>",
                    "</em>"
                )
            // substringsBetween returns null when the raw value holds no <em> pair, so a title
            // without matches gets no background span.
            if (searchTextArray != null) {
                for (searchTopic in searchTextArray) {
                    if (txtVwTitle.text.toString().lowercase(Locale.ROOT)
                            .contains(searchTopic)
                    ) {
                        // Matching runs on the lowercased plain text of the rendered title so a
                        // term is found whatever its case. For example, with the term "iron" in
                        // "Iron and iron", spans are set at 0..4 and at 9..13.
                        var startIndex: Int =
                            txtVwTitle.text.toString().lowercase(Locale.ROOT)
                                .indexOf(searchTopic, 0)
                        while (startIndex != -1) {
                            val endIndex = startIndex + searchTopic.length
                            val spannable: Spannable =
                                Spannable.Factory.getInstance().newSpannable(txtVwTitle.text)
                            spannable.setSpan(
                                BackgroundColorSpan(
                                    activityContext.getColor(R.color.search_highlight)
                                ),
                                startIndex,
                                endIndex,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            txtVwTitle.text = spannable
                            // The search restarts one character after the last match start, so
                            // overlapping matches are also highlighted.
                            startIndex = txtVwTitle.text.toString().lowercase(Locale.ROOT)
                                .indexOf(searchTopic, startIndex + 1)
                        }
                    }
                }
            }
        } else {
            // With no title highlight, the plain title is used and an absent title shows as empty
            // text.
            var titleText = searchResult?.title ?: ""
            titleText = handleSuperscript(titleText)
            titleText = handleSubscript(titleText)
            txtVwTitle.text = HtmlCompat.fromHtml(
                titleText,
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        }

        // SET THE SUBTITLE
        if (searchResult.subtitle != null && (searchResult.subtitle).isNotEmpty()) {
            if (searchResult.highlightResult.subtitle != null) {
                var subText = searchResult.highlightResult.subtitle.value
                // Subtitle matches are also made bold, which the title matches are not.
                subText = subText.replace("<em>", "<font color='#2a5492'><b>")
                subText = subText.replace("</em>", "</b></font>")
                subText = handleSuperscript(subText)
                subText = handleSubscript(subText)
                txtVwSubtitle.text = HtmlCompat.fromHtml(
                    subText,
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
                val searchTopicArray = StringUtils.substringsBetween(
                    searchResult.highlightResult.subtitle.value.lowercase(Locale.ROOT),
                    "<em>",
                    "</em>"
                )
                if (searchTopicArray != null) {
                    for (searchTopic in searchTopicArray) {
                        if (txtVwSubtitle.text.toString()
                                .lowercase(Locale.ROOT).contains(searchTopic)
                        ) {
                            var startIndex: Int = txtVwSubtitle.text.toString()
                                .lowercase(Locale.ROOT).indexOf(searchTopic, 0)
                            while (startIndex != -1) {
                                val endIndex: Int = startIndex + searchTopic.length
                                val spannable: Spannable =
                                    Spannable.Factory.getInstance()
                                        .newSpannable(txtVwSubtitle.text)
                                spannable.setSpan(
                                    BackgroundColorSpan(
                                        activityContext.getColor(R.color.search_highlight)
                                    ),
                                    startIndex,
                                    endIndex,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                                txtVwSubtitle.text = spannable
                                startIndex =
                                    txtVwSubtitle.text.toString().lowercase(Locale.ROOT)
                                        .indexOf(searchTopic, startIndex + 1)
                            }
                        }
                    }
                }
            } else {
                var subText = searchResult.subtitle
                subText = handleSuperscript(subText)
                subText = handleSubscript(subText)
                txtVwSubtitle.text = HtmlCompat.fromHtml(
                    subText,
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            }
            txtVwSubtitle.visibility = View.VISIBLE
        } else {
            txtVwSubtitle.visibility = View.GONE
        }

        // SET BREADCRUMB OF THE ITEM ARTICLE
        txtVwBreadcrumbs.text = ""
        if (searchResult.breadcrumb != null && (searchResult.breadcrumb).isNotEmpty()) {
            for (breadCrumb in searchResult.breadcrumb) {
                // The last crumb is found by id and not by index, so any crumb sharing the last id
                // also gets no trailing " > " separator.
                if (breadCrumb.id == searchResult.breadcrumb.last().id) {
                    txtVwBreadcrumbs.text = txtVwBreadcrumbs.text.toString() +
                            breadCrumb.title
                } else {
                    txtVwBreadcrumbs.text = txtVwBreadcrumbs.text.toString() +
                            breadCrumb.title + " > "
                }
            }
        }

        // Clear the UI for Ask Tonic Ai is this is an ask AI item
        if (searchResult.isAskToTonicAi) {
            imageView.visibility = View.VISIBLE
            txtVwTitle.text = activityContext.getString(R.string.global_search_ask_tonic_ai_title)
            txtVwSubtitle.text = activityContext.getString(
                R.string.global_search_ask_tonic_ai_subtitle
            )
            txtVwSubtitle.visibility = View.VISIBLE
            txtVwBreadcrumbs.visibility = View.GONE
            // This colour is set on the item root, while the reset branch clears item_container
            // instead.
            holder.itemView.setBackgroundColor(activityContext.getColor(R.color.color_marigold))
        } else {
            // A recycled row may have shown the ask icon, so it is hidden again here.
            imageView.visibility = View.GONE
            txtVwBreadcrumbs.visibility = View.VISIBLE
            itemLinearLayout.setBackgroundColor(activityContext.getColor(R.color.transparent))
        }
        holder.bind()
    }

    /**
     * Handles superscript tags in the given string by wrapping their content in small tags
     * @param[input] - string that needs to be checked for the superscript tag
     * @return string with its superscript content made smaller
     */
    private fun handleSuperscript(input: String): String {
        // For example, "x<sup>2</sup>" becomes "x<sup><small>2</small></sup>".
        return if (input.contains("<sup>")) {
            input.replace("<sup>", "<sup><small>").replace("</sup>", "</small></sup>")
        } else {
            input
        }
    }

    /**
     * Handles subscript tags in the given string by wrapping their content in small tags
     * @param[input] - string that needs to be checked for the subscript tag
     * @return string with its subscript content made smaller
     */
    private fun handleSubscript(input: String): String {
        return if (input.contains("<sub>")) {
            input.replace("<sub>", "<sub><small>").replace("</sub>", "</small></sub>")
        } else {
            input
        }
    }

    /**
     * Returns a style specific breadcrumb [TextView]
     * @param[txtId] - the id assigned to the text view
     * @param[txtTitle] - the text to be assigned to the [TextView]
     * @return [TextView] - a textview styled for the breadcrumb
     */
    private fun getBreadCrumbTextView(txtId: Int, txtTitle: String): TextView {
        // CREATE TEXTVIEW FOR BREADCRUMB
        val txtVwBreadCrumb = TextView(activityContext)
        txtVwBreadCrumb.id = txtId
        txtVwBreadCrumb.text = txtTitle
        txtVwBreadCrumb.setTextColor(Color.GRAY)
        txtVwBreadCrumb.setTypeface(null, Typeface.ITALIC)
        txtVwBreadCrumb.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15F)
        txtVwBreadCrumb.paintFlags =
            txtVwBreadCrumb.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        txtVwBreadCrumb.isClickable = true
        return txtVwBreadCrumb
    }

    /**
     * Returns a style specific breadcrumb divider [TextView]
     * @return [TextView] - a styled text view that is used to break down the breadcrumb list
     */
    private fun getDividerTextView(): TextView {
        val txtVwDivider = TextView(activityContext)
        txtVwDivider.id = View.generateViewId()
        txtVwDivider.text = ">"
        txtVwDivider.setTypeface(null, Typeface.NORMAL)
        txtVwDivider.setTextColor(Color.GRAY)
        txtVwDivider.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15F)
        return txtVwDivider
    }

    /**
     * Opens the web view with the supplied URL
     * @param[url] - URL that should be opened
     */
    private fun openContent(url: String) {
        val intent = Intent(activityContext, WebDisplayActivity::class.java)
        intent.putExtra(WebDisplayActivity.EXTRA_HTML_LINK, url)
        activityContext.startActivity(intent)
    }

    /**
     * Called when an item on the list has been selected
     */
    interface OnclickListener {
        /**
         * Called when an item is clicked on a search result
         * @param[searchResult] - the current object of the item being clicked on
         * @param[searchResultPosition] - the position of the item in the list
         */
        fun onSearchResultClick(searchResult: SearchHitsDto, searchResultPosition: Int)
    }

    /**
     * Compares an updated list to the current list and updates only the elements that have changed
     */
    companion object DiffCallback : DiffUtil.ItemCallback<SearchHitsDto>() {
        /**
         * Compares two objects in the list
         * @param[oldItem] - the current object in the list
         * @param[newItem] - the updated object in the list
         * @return true if both objects are the same instance in memory while
         * false if something different
         */
        override fun areItemsTheSame(oldItem: SearchHitsDto, newItem: SearchHitsDto): Boolean {
            // Identity comparison: equal data in new instances still counts as a different item,
            // so its row is rebound.
            return oldItem === newItem
        }

        /**
         * Compares the contents of two objects in the list
         * @param[oldItem] - the current object in the list
         * @param[newItem] - the updated object in the list
         * @return true if both objects have the same url while
         * false if something different
         */
        override fun areContentsTheSame(oldItem: SearchHitsDto, newItem: SearchHitsDto): Boolean {
            // Only the url is compared, so changes to title or subtitle under the same url do not
            // trigger a rebind.
            return oldItem.url.equals(newItem.url)
        }
    }
}
