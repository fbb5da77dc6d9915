/*
 * Holds the state of a global search screen and runs its searches against SearchRepository,
 * publishing results, section names, per-section hits, recent searches, a status and an animation
 * hint through LiveData. doSearch debounces a query for 500 ms in a coroutine on the main
 * dispatcher, fetches on the IO dispatcher and stores currentQuery only after a fetch succeeds.
 * doSectionSearch then reuses that query and the coroutine scope created by doSearch to fetch hits
 * for one section. User license, profession and specialty are read once at construction and sent
 * with every request. Recent searches are loaded from and saved to the repository, capped by a
 * size that can come from remote config.
 */
package com.lannozo.search

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lannozo.configs.TonicRemoteConfigs
import com.lannozo.database.repository.impl.UserRepository
import com.lannozo.dtos.SearchHitsDto
import com.lannozo.main.TonicApplication
import com.lannozo.manager.InstrumentationManager
import com.lannozo.newRelic.NewRelicManager
import com.lannozo.repository.SearchRepository
import com.lannozo.utils.NetworkUtils
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * All LiveData values are assigned with setValue, so callers and coroutines must be on the main
 * thread; only the two search fetches move to Dispatchers.IO.
 */
class SearchViewModel(
    private val context: Context,
    private val searchRepository: SearchRepository,
    private val userRepository: UserRepository
) : ViewModel() {

    private val LOG_TAG = "SearchViewModel"

    /**
     * Request state for whichever search ran last; doSearch and doSectionSearch both write it, so
     * a section fetch overwrites the status left by the query fetch.
     */
    private val _requestStatus = MutableLiveData<SearchStatus>()
    val requestStatus: LiveData<SearchStatus>
        get() = _requestStatus

    /**
     * Hits for currentQuery, possibly ending with one extra ask-the-AI item; emptied whenever a
     * new query starts.
     */
    private val _searchResultList = MutableLiveData<List<SearchHitsDto>>()
    val searchResultList: LiveData<List<SearchHitsDto>>
        get() = _searchResultList

    /**
     * Hits for the single section chosen through doSectionSearch.
     */
    private val _sectionResultList = MutableLiveData<List<SearchHitsDto>>()
    val sectionResultList: LiveData<List<SearchHitsDto>>
        get() = _sectionResultList

    /**
     * Recent searches as shown, newest first; emptied while a query search runs and refilled by
     * getRecentSearch.
     */
    private val _recentSearchList = MutableLiveData<List<SearchHitsDto>>()
    val recentSearchList: LiveData<List<SearchHitsDto>>
        get() = _recentSearchList

    /**
     * Section names returned with the query results; stays empty when the response has none.
     */
    private val _sectionList = MutableLiveData<List<String>>()
    val sectionList: LiveData<List<String>>
        get() = _sectionList

    /**
     * Hint for the view: FADE_OUT before new results, FADE_IN once results or recent searches are
     * posted.
     */
    private val _resultAnimation = MutableLiveData<SearchAnim>()
    val resultAnimation: LiveData<SearchAnim>
        get() = _resultAnimation

    /**
     * Created in doSearch for each launched query and bound to searchJob; doSectionSearch launches
     * into it, so a query must have been launched before a section search.
     */
    private lateinit var coroutineScope: CoroutineScope
    /**
     * Holds a query only after its results were delivered; reset before each new fetch and on
     * error, so the repeated-query check in doSearch matches only completed searches.
     */
    var currentQuery: String = ""
    /**
     * Section whose hits are in sectionResultList; set on success or when offline, reset when a
     * new query starts.
     */
    private var currentSection: String = ""
    /**
     * Filled by getUserData; these keep their defaults when the user record lacks them.
     */
    var userLicense: String = ""
    var userProfessionId: Int = 0
    var userSpecialtyId: Int = 0

    val DEFAULT_LIST_SIZE = 8
    /**
     * Cap for saved recent searches; syncRecentSearchListSize replaces the default with a nonzero
     * remote value.
     */
    var recentSearchListSize = DEFAULT_LIST_SIZE
    /**
     * Persisted recent searches, oldest first, as returned by the repository; while null,
     * saveRecentSearch does nothing.
     */
    private var _recentSearches: MutableList<SearchHitsDto>? = null
    /**
     * Job of the current query coroutine; cancelling it also cancels a section coroutine launched
     * into the same scope.
     */
    private var searchJob: Job? = null
    private var sectionJob: Job? = null

    /**
     * The FADE_OUT set by clearRecentSearch is overwritten below with NO_ANIMATION, and
     * getRecentSearch runs last so stored recent searches, if any, end with FADE_IN.
     */
    init {
        clearRecentSearch()
        _recentSearches = mutableListOf()
        _recentSearchList.value = mutableListOf()
        // Reads remote config before any recent search can be saved, so saveRecentSearch already
        // uses the configured cap.
        syncRecentSearchListSize()
        _resultAnimation.value = SearchAnim.NO_ANIMATION
        _requestStatus.value = SearchStatus.IDLE
        _searchResultList.value = emptyList()
        _sectionList.value = emptyList()
        _sectionResultList.value = emptyList()

        // User fields must be set before any search, since both fetch calls send them.
        getUserData()
        getRecentSearch()
    }

    override fun onCleared() {
        super.onCleared()
        // The section job is a child of searchJob, so this single cancel stops both.
        searchJob?.cancel()
    }

    fun doSearch(query: String) {
        // Blank input, such as only spaces, returns to the idle state and shows recent searches
        // again.
        if (query.isBlank()) {
            searchJob?.cancel()
            currentQuery = ""
            _searchResultList.value = emptyList()
            _sectionList.value = emptyList()
            _requestStatus.value = SearchStatus.IDLE

            // Reloads only when the shown list is empty, for example after clearRecentSearch hid
            // it for a running search.
            if (_recentSearchList.value?.isEmpty() == true) {
                getRecentSearch()
            }

            return
        } else {
            // Same trimmed query as the last delivered one: reassigning each value makes LiveData
            // notify observers again without a new request, while a previous NOTFOUND is fetched
            // again instead.
            if (currentQuery.trim() == query.trim() && requestStatus.value != SearchStatus.NOTFOUND) {
                _searchResultList.value = _searchResultList.value
                // Section names are sent again only when there are some.
                if (sectionList.value?.isNotEmpty() == true)
                    _sectionList.value = _sectionList.value
                _requestStatus.value = SearchStatus.DONE
                return
            } else {
                // Offline, with an unchanged query and results already shown, the call does
                // nothing.
                if (NetworkUtils.isNetworkAvailable() || currentQuery.trim() != query.trim()
                    || _searchResultList.value?.size == 0
                ) {
                    // Offline sets ERROR, but the code continues below, still clears the lists and
                    // may launch a fetch.
                    if (!NetworkUtils.isNetworkAvailable()) {
                        _searchResultList.value = _searchResultList.value
                        _sectionList.value = _sectionList.value
                        _requestStatus.value = SearchStatus.ERROR
                    }

                    // Every new query resets the section, clears old results and cancels any
                    // pending or running fetch, so a response from an earlier query is not
                    // delivered.
                    currentSection = ""
                    _resultAnimation.value = SearchAnim.FADE_OUT
                    _searchResultList.value = emptyList()
                    _sectionList.value = emptyList()
                    searchJob?.cancel()
                    currentQuery = ""
                    // Length counts untrimmed characters: "ab" stays idle, while "abc" or " ab"
                    // with a leading space is searched.
                    if (query.isEmpty() || query.length <= 2) {
                        currentQuery = ("")
                        _requestStatus.value = SearchStatus.IDLE
                        _searchResultList.value = emptyList()

                        if (recentSearchList.value?.isEmpty() == true) {
                            getRecentSearch()
                        }

                        return
                    }
                    // Hides recent searches while results load; the stored list is untouched.
                    clearRecentSearch()
                    searchJob = Job()
                    // A fresh Job per query gives each search its own scope; the delay(500) below
                    // is cancelled by the next doSearch, so only a query left unchanged for 500 ms
                    // reaches the repository.
                    coroutineScope = CoroutineScope(Dispatchers.Main + searchJob!!)

                    // create new Coroutine with debouncing
                    coroutineScope.launch (
                        CoroutineExceptionHandler { _, throwable ->
                            NewRelicManager.trackAppScreenErrorCustomEvent(
                                "CoroutineExceptionHandler",
                                "GlobalSearch",
                                throwable.message,
                                "",
                                "Method(doSearch): Handled crash in coroutine"
                            )
                        }) {
                        // debouncing
                        delay(500)

                        // start searching
                        _requestStatus.value = SearchStatus.LOADING

                        // LOADING is set only after the debounce; a cancellation during the delay
                        // happens before this try, so it ends the coroutine without reaching the
                        // handlers or the tracking below.
                        try {
                            // do a new search
                            val searchResponse = withContext(Dispatchers.IO) {
                                // Runs on IO; the coroutine resumes on Main afterwards, so the
                                // LiveData writes below can use setValue, and a cancelled job
                                // throws here instead of returning results.
                                return@withContext searchRepository.search(
                                    query,
                                    "",
                                    userLicense,
                                    userProfessionId,
                                    userSpecialtyId
                                )
                            }

                            // For the item added below: 0 hits give a list holding only the AI
                            // item, 3 hits give 4 entries with the AI item last, and 4 or more
                            // hits stay as they are.
                            val data = searchResponse.hits.toMutableList()

                            /**
                             * Add default item to the list
                             * Default item is a method of interacting with Tonic AI
                             * This is valid when the results are less than 4
                             * Each item is always appended to the end of the list
                             */
                            if (data!!.size < 4) {
                                data.add(SearchHitsDto().apply {
                                    askToTonicAi = true
                                    objectID = "tonic_ai"
                                })
                            }

                            // check if result is empty
                            if (data.isNotEmpty()) {
                                // update search query after async execute
                                currentQuery = query

                                // update search result to view
                                _searchResultList.value = data

                                // update section result to view
                                if (searchResponse.sections!!.isNotEmpty()) {
                                    // Without sections the section list stays empty from the reset
                                    // before launch, and the animation remains FADE_OUT.
                                    _sectionList.value = searchResponse.sections

                                    // apply animation
                                    _resultAnimation.value = SearchAnim.FADE_IN
                                }

                                _requestStatus.value = SearchStatus.DONE

                                // Log if success query
                                NewRelicManager.trackAppScreenErrorCustomEvent(
                                    "globalsearch",
                                    "Search View",
                                    "",
                                    "",
                                    "Method(doSearch): success"
                                )
                            } else {
                                // no item found
                                _requestStatus.value = SearchStatus.NOTFOUND

                                // Log if no results
                                NewRelicManager.trackAppScreenErrorCustomEvent(
                                    "globalsearch",
                                    "Search View",
                                    "",
                                    "",
                                    "Method(doSearch): no results for: $query"
                                )
                            }
                        } catch (e: CancellationException) {
                            // A cancellation caught here is only logged; execution then falls
                            // through to the searched-event tracking after the try, which reports
                            // the result list's size at that moment, or 0 when it is null.
                            Log.d(LOG_TAG, "Search cancelled!")
                            // Log if cancellation exception
                            NewRelicManager.trackAppScreenErrorCustomEvent(
                                "globalsearch",
                                "Search View",
                                e.message,
                                "",
                                "Method(doSearch): Search cancelled"
                            )
                        } catch (e: Exception) {
                            Log.e(LOG_TAG, "Search Error: ", e)

                            _searchResultList.value = emptyList()
                            _sectionList.value = emptyList()
                            // Clearing currentQuery lets the same query be fetched again instead
                            // of being answered by the repeated-query branch.
                            currentQuery = ""

                            _requestStatus.value = SearchStatus.ERROR

                            // Log if search error
                            NewRelicManager.trackAppScreenErrorCustomEvent(
                                "globalsearch",
                                "Search View",
                                e.message,
                                "",
                                "Method(doSearch): Search Error"
                            )
                        }

                        // Log user searched for <query>
                        InstrumentationManager.trackGlobalSearchResourceSearched(
                            query,
                            _searchResultList.value?.count() ?: 0
                        )
                    }
                }
            }
        }
    }

    /**
     * Fetches hits for one section of currentQuery with no debounce, launching into the scope
     * doSearch created.
     */
    fun doSectionSearch(section: String) {
        // Same section with hits already shown: send them again; a section that failed or found
        // nothing is fetched again because currentSection changes only on success or offline.
        if (currentSection == section && sectionResultList.value?.size != 0) {
            _sectionResultList.value = _sectionResultList.value
            return
        } else {
            if (NetworkUtils.isNetworkAvailable() || currentSection != section
                || sectionResultList.value?.size == 0
            ) {
                // Offline marks the section as current and reports ERROR, then still launches the
                // fetch below.
                if (!NetworkUtils.isNetworkAvailable()) {
                    currentSection = section
                    _sectionResultList.value = emptyList()
                    _requestStatus.value = SearchStatus.ERROR
                }

                _resultAnimation.value = SearchAnim.FADE_OUT
                _sectionResultList.value = emptyList()

                // Cancels only the previous section fetch; the new one joins the current search's
                // Job.
                sectionJob?.cancel()
                sectionJob = coroutineScope.launch(
                    CoroutineExceptionHandler { _, throwable ->
                        NewRelicManager.trackAppScreenErrorCustomEvent(
                            "CoroutineExceptionHandler",
                            "GlobalSearch",
                            throwable.message,
                            "",
                            "Method(doSectionSearch): Handled crash in coroutine"
                        )
                    }
                ) {
                    _requestStatus.value = SearchStatus.LOADING

                    try {
                        val result = withContext(Dispatchers.IO) {
                            // Sends currentQuery, which is empty while a new query search is
                            // pending or after one failed.
                            return@withContext searchRepository.search(
                                currentQuery,
                                section,
                                userLicense,
                                userProfessionId,
                                userSpecialtyId
                            )
                        }

                        // Null and empty hits are both handled as not found.
                        if (result.hits?.isNotEmpty() == true) {
                            currentSection = section
                            _sectionResultList.value = result.hits
                            _resultAnimation.value = SearchAnim.FADE_IN
                            _requestStatus.value = SearchStatus.DONE

                            // Log tab clicked
                            InstrumentationManager.trackGlobalSearchTabClicked(
                                searchQuery = currentQuery,
                                section,
                                result.hits.count()
                            )

                            // Log Success section search
                            NewRelicManager.trackAppScreenErrorCustomEvent(
                                "globalsearch",
                                "Search View",
                                "",
                                "",
                                "Method(doSectionSearch): success"
                            )
                        } else {
                            _sectionResultList.value = emptyList()
                            _requestStatus.value = SearchStatus.NOTFOUND

                            // Log if no results
                            NewRelicManager.trackAppScreenErrorCustomEvent(
                                "globalsearch",
                                "Search View",
                                "",
                                "",
                                "Method(doSectionSearch): no results"
                            )
                        }
                    } catch (e: CancellationException) {
                        Log.d(LOG_TAG, "Search cancelled!")
                        // Log if cancellation exception
                        NewRelicManager.trackAppScreenErrorCustomEvent(
                            "globalsearch",
                            "Search View",
                            e.message,
                            "",
                            "Method(doSectionSearch): Search cancelled"
                        )
                    } catch (e: Exception) {
                        _sectionResultList.value = emptyList()
                        _requestStatus.value = SearchStatus.ERROR

                        // Log search error
                        NewRelicManager.trackAppScreenErrorCustomEvent(
                            "globalsearch",
                            "Search View",
                            e.message,
                            "",
                            "Method(doSectionSearch): Search error"
                        )
                    }
                }
            }
        }
    }

    /**
     * Forwards a result click to InstrumentationManager; every argument is optional and passed
     * through as given.
     */
    fun trackSearchResourceClicked(
        boResourceId: String? = null,
        title: String? = null,
        tab: String? = null,
        searchResultSection: String? = null,
        searchSectionRank: Int? = null
    ) {
        InstrumentationManager.trackGlobalSearchResourceClicked(
            boResourceId,
            title,
            tab,
            searchResultSection,
            searchSectionRank
        )
    }

    /**
     * Reports the tab with the count of the main query results, not the hits of that section;
     * nothing is sent while the list is null.
     */
    fun trackGlobalSearchTabClicked(searchResultSection: String) {
        if (_searchResultList.value != null) {
            InstrumentationManager.trackGlobalSearchTabClicked(
                currentQuery,
                searchResultSection,
                _searchResultList.value!!.size
            )
        }
    }

    fun trackGlobalSearchFieldCleared() {
        InstrumentationManager.trackGlobalSearchFieldCleared()
    }

    /**
     * Reads the user record from Realm when TonicApplication provides an instance, else from
     * shared preferences; fields the record lacks keep their previous values.
     */
    fun getUserData() {
        val realm = TonicApplication.getRealm()
        val userDto = if (realm == null) {
            userRepository.getOwnUserThroughSharedPrefs()
        } else {
            userRepository.getOwnUser(realm!!)
        }

        if (userDto != null) {
            userDto.license?.let { userLicense = it }
            // Profession and specialty ids are converted with toInt, matching the Int parameters
            // of the search calls.
            userDto.profession?.id?.let { userProfessionId = it.toInt() }
            userDto.specialty?.id?.let { userSpecialtyId = it.toInt() }
        }
    }

    /**
     * A remote value of 0 keeps the current cap, so without that config the default of 8 remains;
     * a size that is applied is logged.
     */
    fun syncRecentSearchListSize() {
        val remoteSize = TonicRemoteConfigs.getLong(TonicRemoteConfigs.getRECENT_SEARCH_SIZE())
        val newSize = remoteSize.toInt()
        if (newSize != 0) {
            recentSearchListSize = newSize
            NewRelicManager.trackAppScreenErrorCustomEvent(
                "globalsearch",
                "Search View",
                "",
                "",
                "Method(syncRecentSearchListSize): list size: $recentSearchListSize"
            )
        }
    }

    /**
     * Keeps the stored list ordered oldest to newest, with unique objectIDs and at most
     * recentSearchListSize entries, then persists it.
     */
    fun saveRecentSearch(searchResult: SearchHitsDto) {
        // Removing a match first moves a chosen item to the newest end instead of storing it
        // twice.
        _recentSearches?.removeAll { it.objectID == searchResult.objectID }

        _recentSearches?.let {
            // If the current size matches the max size, remove the first element
            if (it.size == recentSearchListSize) {
                // Exactly full: dropping the oldest entry makes room for the new one.
                it.removeFirst()
            }

            // If the current size exceeds the max size, remove excess elements from the start
            // so that the new element fits
            if (it.size > recentSearchListSize) {
                // Example with a cap of 8: a list of 10 drops 3 from the start, leaving 7, so
                // adding the new entry gives 8.
                repeat(it.size - recentSearchListSize + 1) { _ ->
                    it.removeFirst()
                }
            }
        }

        // The shown recentSearchList is not changed here; it reflects the save on the next
        // getRecentSearch.
        _recentSearches?.let {
            it.add(searchResult)
            searchRepository.saveRecentSearches(it)
        }
    }

    /**
     * Only hides the shown list; stored searches and _recentSearches stay as they are.
     */
    fun clearRecentSearch() {
        _resultAnimation.value = SearchAnim.FADE_OUT
        _recentSearchList.value = mutableListOf()
    }

    /**
     * Replaces _recentSearches with the stored list, so later saves build on persisted data.
     */
    fun getRecentSearch() {
        _recentSearches = searchRepository.getRecentSearches()
        // With nothing stored, the shown list and the animation are left unchanged.
        if (_recentSearches.isNullOrEmpty()) return // return and do not get recent search
        // Stored oldest first, shown newest first; reversed() builds a separate list, so the
        // displayed one is not the list saveRecentSearch edits.
        _recentSearchList.value = _recentSearches!!.reversed().toMutableList()
        _resultAnimation.value = SearchAnim.FADE_IN
    }
}
