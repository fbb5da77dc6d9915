/*
 * Runs the global search screen. Query text from the SearchView goes to SearchViewModel.
 * setListeners observes the model's LiveData (results, section names, section results, request
 * status, animation state and recent searches) and uses it to fill two RecyclerViews, a ChipGroup
 * of section filters and a result count row. Checking the all chip shows the full result list, and
 * checking a section chip asks the model for a section search. A result click is tracked, saved as
 * a recent search, and then opens telemedicine, opens a web page, or returns the query to the
 * caller. onCreate must build the view model and adapters before setListeners, because the
 * observers use both.
 */
package com.lannozo.search

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.lannozo.R
import com.lannozo.commons.BaseActivity
import com.lannozo.databinding.ActivitySearchBinding
import com.lannozo.dtos.SearchHitsDto
import com.lannozo.newRelic.NewRelicManager
import com.lannozo.search.adapter.GlobalSearchAdapter
import com.lannozo.search.adapter.RecentSearchAdapter
import com.lannozo.telemedicine.TelemedicineActivity
import com.lannozo.updates.WebDisplayActivity

/**
 * Acts as the click callback for both result adapters and as the SearchView's query text listener.
 */
class SearchActivity : BaseActivity(), GlobalSearchAdapter.OnclickListener, RecentSearchAdapter.OnclickListener, SearchView.OnQueryTextListener {

    private lateinit var binding: ActivitySearchBinding
    private lateinit var viewModelFactory: SearchViewModelFactory
    private lateinit var viewModel: SearchViewModel

    private lateinit var globalSearchAdapter: GlobalSearchAdapter
    private lateinit var recentSearchAdapter: RecentSearchAdapter

    private lateinit var searchRecyclerView: RecyclerView

    /**
     * Both stay empty until onCreate reads them from string resources. They are the label texts
     * for the full result list and the recent list.
     */
    private var ALL_RESULTS = ""
    private var RECENT_SEARCH_LABEL = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logs a custom event once for each creation of the activity, including recreation after a
        // configuration change.
        NewRelicManager.trackAppScreenErrorCustomEvent("globalsearch",
            "Search View",
            "",
            "",
            "Method(onCreate)")
        binding = ActivitySearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Needed so that layout binding expressions on binding.viewModel follow LiveData changes.
        binding.lifecycleOwner = this

        ALL_RESULTS = getString (R.string.global_search_all_results)
        RECENT_SEARCH_LABEL = getString (R.string.global_search_recent_search)

       setSupportActionBar(findViewById<Toolbar>(R.id.searchToolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

          // The factory gets the application context, so the view model does not keep the
          // activity. The applicationContext check only throws here if it is null.
          viewModelFactory = applicationContext?.let { SearchViewModelFactory(it) }!!

           // The provider returns the same view model for this activity across recreation, so
           // results survive rotation.
           viewModel = ViewModelProvider(this, viewModelFactory)[SearchViewModel::class.java]
           binding.viewModel = viewModel


        searchRecyclerView = binding.recyclerSearchResult

        // The focus flag b picks between the focused and normal rounded background.
        binding.searchViewGlobalSearch.setOnQueryTextFocusChangeListener{_ , b ->
            if (b){
                binding.searchViewGlobalSearch.background = getDrawable(R.drawable.search_view_rounded_corners_focused)
            }else {
                binding.searchViewGlobalSearch.background = getDrawable(R.drawable.search_view_rounded_corners_normal)
            }
        }


        // The adapters must exist before initRecyclerView attaches them and before any observer
        // calls submitList on them.
        globalSearchAdapter = GlobalSearchAdapter(this, this)
        recentSearchAdapter = RecentSearchAdapter(this)
        initRecyclerView(binding)
        initSearchView(binding)

        // Registered last because LiveData sends its current value as soon as the activity is
        // started, and the handlers touch the adapters and views set up above.
        setListeners()
    }

    private fun setListeners() = with(viewModel){
        // Only a non-empty list acts here. It relabels, shows the list, and rebuilds the chips
        // with just the all chip. An empty result leaves the chips and list as they were.
        searchResultList.observe(this@SearchActivity) { searchHits ->
            if (searchHits.isNotEmpty()){
                changeResultLabel(ALL_RESULTS)
                showSearchResult(searchHits)
                clearChipItems()
                createChipAll()
            }

        }
        // Each branch clears first, so this observer and the one above never stack duplicate
        // chips. An empty section list removes even the all chip.
        sectionList.observe(this@SearchActivity) {sections ->
            if (sections.isNotEmpty()) {
                clearChipItems()
                createChipAll()
                createChipItems(sections)
            } else {
                clearChipItems()
            }

        }

        // Section results replace the adapter list as they are, including an empty list.
        sectionResultList.observe(this@SearchActivity) { searchHits ->
            showSearchResult(searchHits)

        }

        // When the status is DONE, the count row is hidden only when the single result is the
        // Tonic AI entry. For example, [ai] is hidden while [ai, hit] is shown. For any other
        // status, the current full list is shown again and the row is hidden only if the recent
        // list is known to be empty (null leaves it).
        requestStatus.observe(this@SearchActivity) { status ->
            if (status == SearchStatus.DONE) {
                val results = viewModel.searchResultList.value ?: emptyList()
                if (results.any { it.isAskToTonicAi } && results.size == 1) {
                    binding.flowTotalResults.visibility = View.GONE
                } else {
                    binding.flowTotalResults.visibility = View.VISIBLE
                }
                } else {
                viewModel.searchResultList.value?.let { searchHits ->
                    showSearchResult(searchHits) }
                if (viewModel.recentSearchList.value?.isEmpty() == true) {
                    binding.flowTotalResults.visibility = View.GONE
                }
            }
        }

        // Fade in lasts 1000 ms and fade out 500 ms. Both come from setFadeAnimation below.
        resultAnimation.observe(this@SearchActivity) { animStatus ->
            if (animStatus == SearchAnim.FADE_IN) setFadeAnimation(searchRecyclerView, 0f, 1f, 1000L)
            if (animStatus == SearchAnim.FADE_OUT) setFadeAnimation(searchRecyclerView, 1f, 0f, 500L)
        }

        recentSearchList.observe(this@SearchActivity) { recentList ->
            if (recentList.filter { it.isAskToTonicAi == false || it.title.isNullOrEmpty() == false }.isNotEmpty()) {
                binding.recyclerRecentSearchResult.visibility = View.VISIBLE
                binding.flowTotalResults.visibility = View.VISIBLE
                changeResultLabel(RECENT_SEARCH_LABEL)
                setTotalResult(0)
            } else {
                binding.flowTotalResults.visibility = View.GONE
                binding.recyclerRecentSearchResult.visibility = View.GONE
            }
        }

    }


    /**
     * A total of 1 uses the singular string and a total above 1 uses the plural string. For
     * example, 3 gives "3 " followed by the plural text. Both cases show tvResultType. A zero
     * total writes no text.
     */
    private fun setTotalResult(resultTotal: Int) {
        if (resultTotal == 1){
            binding.tvResultType.visibility = View.VISIBLE
            val resultText = getString (R.string.global_search_results_one)
            binding.tvResultTotal.text = "$resultTotal $resultText"
        }

        if (resultTotal > 1){
            binding.tvResultType.visibility = View.VISIBLE
            val resultText = getString (R.string.global_search_results_multiples)
            binding.tvResultTotal.text = "$resultTotal $resultText"
        }
        // A zero total hides only tvResultTotal. Any other total sets it back to VISIBLE.
        if (resultTotal == 0){
            binding.tvResultTotal.visibility = View.GONE
        } else {
            binding.tvResultTotal.visibility = View.VISIBLE
        }

    }

    private fun showSearchResult(searchHitList: List<SearchHitsDto>) {
        globalSearchAdapter.submitList(searchHitList)
        val tonicAiResult = searchHitList.filter { it.isAskToTonicAi }
        // The Tonic AI entry is not counted. Five hits including an AI entry report 4. Only one is
        // subtracted, however many AI entries the list holds.
        if (tonicAiResult.isNotEmpty()) setTotalResult(searchHitList.size -1) else setTotalResult(searchHitList.size)
    }

    private fun changeResultLabel(resultText: String) {
        binding.tvResultType.text = resultText
    }

    private fun createChipAll() {
        // Inflated without a parent and then added to cgSearchResult below.
        val chip = layoutInflater.inflate(R.layout.item_chip_category, null, false) as Chip
        chip.text = getString (R.string.global_search_chip_all)
        // When checked, this shows the whole stored result list under the all-results label. The
        // scroll to the top is posted 100 ms later so it runs after this listener returns.
        chip.setOnCheckedChangeListener { _, isSelected ->
            if (isSelected) {
                viewModel.searchResultList.value?.let { showSearchResult(it) }
                changeResultLabel(ALL_RESULTS)

                binding.recyclerSearchResult.postDelayed({ binding.recyclerSearchResult.scrollToPosition(0)} , 100L)
            }
        }
        // A tap also reruns the search for the current query text and tracks the tab as "All".
        chip.setOnClickListener {
            viewModel.doSearch(binding.searchViewGlobalSearch.query.toString())
            viewModel.trackGlobalSearchTabClicked("All")
        }
        // The all chip is child 0 of the group. onSearchResultClick reads the checked chip's child
        // index as its id minus one.
        chip.id =  resources.getInteger(R.integer.globalsearch_chip_all_id)
        chip.visibility = View.VISIBLE

        binding.cgSearchResult.addView(chip)
        // Checking the chip after it is added fires the listener above, so the full list and its
        // label appear right away.
        chip.isChecked = true
    }

    private fun createChipItems(sectionList: List<String>) {
        // distinct drops repeated names before indexing. For example, ["A","B","A"] gives A id 2
        // and B id 3, at child positions 1 and 2.
        sectionList.distinct().forEachIndexed() { index, string ->
            val chip = layoutInflater.inflate(R.layout.item_chip_category, null, false) as Chip
            chip.text = string

            chip.setOnCheckedChangeListener { _, isSelected ->
                if (isSelected) {
                    // The section's hits arrive later through the sectionResultList observer.
                    viewModel.doSectionSearch(string)
                    changeResultLabel(string)

                    binding.recyclerSearchResult.postDelayed({ binding.recyclerSearchResult.scrollToPosition(0)} , 100L)

                }
            }
            // Section chip ids start at 2; onSearchResultClick maps a checked id back to its child index
            chip.id = index + 2
            binding.cgSearchResult.addView(chip)
        }
    }

    // Touching outside the search field drops its focus and hides the keyboard
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Only ACTION_DOWN is checked, and only while the focused view is the SearchView's text
        // field. The touch's raw coordinates are tested against the field's visible rectangle. The
        // event is always passed on to the superclass afterwards.
        if (ev != null && ev.action == MotionEvent.ACTION_DOWN){
            val v = currentFocus
            if (v is SearchView.SearchAutoComplete){
                val outRect= Rect()
                v.getGlobalVisibleRect(outRect)
                if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())){
                    v.clearFocus()
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                    binding.searchViewGlobalSearch.clearFocus()
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * This removes every chip, including the all chip, so callers re-add it when needed.
     */
    private fun clearChipItems() {
       binding.cgSearchResult.removeAllViews()
    }

    private fun initRecyclerView(binding: ActivitySearchBinding) {
        binding.recyclerSearchResult.adapter = globalSearchAdapter
        binding.recyclerRecentSearchResult.adapter = recentSearchAdapter
    }

    private fun initSearchView(binding: ActivitySearchBinding) {
        binding.searchViewGlobalSearch.setOnQueryTextListener(this)
        // Not iconified means the field starts expanded instead of collapsed to an icon.
        binding.searchViewGlobalSearch.isIconified = false
        // The close button clears the query and searches with an empty string. If there are no
        // recent searches, it focuses the field and forces the keyboard open. Otherwise it drops
        // focus so the recent list is visible. A null recent list leaves focus unchanged.
        binding.searchViewGlobalSearch.findViewById<View>(R.id.search_close_btn)
            .setOnClickListener {
                viewModel.trackGlobalSearchFieldCleared()
                viewModel.doSearch("")
                binding.searchViewGlobalSearch.setQuery("", false)

                viewModel.recentSearchList.value?.let { recentList ->
                    when (recentList.size) {
                        0 -> {
                            binding.searchViewGlobalSearch.requestFocus()
                            val inputMngr =
                                getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
                            inputMngr.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1)
                        }
                        else -> binding.searchViewGlobalSearch.clearFocus()
                    }
                }

        }
    }

    /**
     * The query is trimmed before searching. Returning false leaves the SearchView's default
     * submit handling in place.
     */
    override fun onQueryTextSubmit(query: String?): Boolean  {
        query?.let {
            viewModel.doSearch(it.trim())
            binding.searchViewGlobalSearch.clearFocus()
        }
        return false
    }

    /**
     * Every text change, each keystroke included, runs a search on the trimmed text. A null text
     * is ignored.
     */
    override fun onQueryTextChange(newText: String?): Boolean = with (viewModel){
        newText?.let { doSearch(it.trim()) }
        false
    }

    override fun onSearchResultClick(searchResult: SearchHitsDto, searchResultPosition: Int) {
        NewRelicManager.trackAppScreenErrorCustomEvent("globalsearch",
            "Search View",
            "",
            "",
            "Method(onSearchResultClick): item clicked")
        var sectionText = ""
        // Reverses the chip id scheme. The checked id 3 maps to child 2, which is the second
        // section chip. With no chip checked, checkedChipId is View.NO_ID (-1), the index becomes
        // -2, getChildAt returns null, and both texts stay empty.
        val sectionPos = binding.cgSearchResult.checkedChipId - 1
        val sectionChild = binding.cgSearchResult.getChildAt(sectionPos)
        var section = ""
        sectionChild?.let {
            section = searchResult.section ?: ""
            sectionText = (it as Chip).text.toString()
        }
        val chipAllText = getString(R.string.global_search_chip_all)
        // The localized all chip text is replaced by the fixed "All" for tracking.
        if (sectionText == chipAllText) sectionText = "All"
        // Regular hits are tracked with a position that starts at 1. The Tonic AI entry is tracked
        // with the current query and the "Tonic AI" section instead.
        if (!searchResult.isAskToTonicAi) {
            viewModel.trackSearchResourceClicked(
                searchResult.objectID,
                searchResult.title ?: searchResult.objectID,
                sectionText,
                section,
                searchResultPosition + 1
            )
        } else {
            viewModel.trackSearchResourceClicked(null, viewModel.currentQuery, null, "Tonic AI", null)
        }
        if (!searchResult.isAskToTonicAi)
            viewModel.saveRecentSearch(searchResult)

        // The video_consult feature is checked first, so it wins even for a Tonic AI entry. The AI
        // entry returns RESULT_OK with a "query" extra and closes the screen. Every other hit
        // opens its url in WebDisplayActivity, adding native_loaders only when it is present.
        if(searchResult.metaFeature!=null && searchResult.metaFeature == "video_consult"){
            startActivity(Intent(this, TelemedicineActivity::class.java))
        }
        else if (searchResult.isAskToTonicAi) {
            val resultIntent = Intent()
            resultIntent.putExtra("query", viewModel.currentQuery)
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        } else {
            val webDisplayIntent = Intent(this, WebDisplayActivity::class.java)
            webDisplayIntent.putExtra(WebDisplayActivity.EXTRA_HTML_LINK, searchResult.url)
            if (searchResult.nativeLoaders != null) {
                webDisplayIntent.putExtra("native_loaders", searchResult.nativeLoaders)
            }
            startActivity(webDisplayIntent)
        }
    }

    override fun onPause() {
        super.onPause()
        // Closes the keyboard whenever the screen is paused, for example when a result opens
        // another activity.
        hideKeyboard()
    }

    private fun hideKeyboard() {
        val inputMngr = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMngr.hideSoftInputFromWindow(binding.searchViewGlobalSearch.windowToken, 0)
    }


    /**
     * The AlphaAnimation does not keep its end alpha, because fillAfter is not set. After the
     * animation ends, the view shows at its own alpha again.
     */
    private fun setFadeAnimation(view: View, fromAlpha: Float, toAlpha: Float, duration: Long) {
        val anim = AlphaAnimation(fromAlpha, toAlpha)
        anim.duration = duration
        view.startAnimation(anim)
    }

    /**
     * A recent click saves the item again (except an AI entry), reloads the recent list, and
     * tracks it under the "Recent" tab. Unlike a search result click, it has no Tonic AI return
     * path and passes no native_loaders.
     */
    override fun onRecentResultClick(searchResult: SearchHitsDto, position: Int) {
        NewRelicManager.trackAppScreenErrorCustomEvent("globalsearch",
            "Search View",
            "",
            "",
            "Method(onRecentResultClick): item clicked")
         if (!searchResult.isAskToTonicAi)
            viewModel.saveRecentSearch(searchResult)
        viewModel.getRecentSearch()
        val section = searchResult.section ?: ""
        viewModel.trackSearchResourceClicked(searchResult.objectID, searchResult.title, "Recent", section, position+1)
        if(searchResult.metaFeature!=null && searchResult.metaFeature == "video_consult"){
            startActivity(Intent(this, TelemedicineActivity::class.java))
        }
        else{
            val webDisplayIntent = Intent(this, WebDisplayActivity::class.java)
            webDisplayIntent.putExtra(WebDisplayActivity.EXTRA_HTML_LINK, searchResult.url)
            startActivity(webDisplayIntent)
        }
    }
}
