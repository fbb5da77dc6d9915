/*
 * Shows the updates feed: it fetches content items for the profession held by the view model,
 * groups them into titled sections, marks each card for the left or right column of a two-column
 * grid and hands both to a sectioned adapter. On each resume it first asks the server for the
 * last-update time and reloads the feed only when no time is stored yet, when that time is newer
 * than the stored one, or when the list is still empty; pull-to-refresh reloads without this
 * check. Tapping the search bar opens a search screen whose returned query is passed on to the
 * main activity. Items carrying the jobs meta feature are dropped from the feed, and a local
 * broadcast tells listeners whether any were found. Pending calls are kept in fields so that
 * onDestroy can cancel them.
 */
package com.lannozo.updates;

import android.animation.Animator;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputLayout;
import com.newrelic.agent.android.NewRelic;
import com.lannozo.R;
import com.lannozo.analytics.MixPanelAnalytics;
import com.lannozo.configs.TonicRemoteConfigs;
import com.lannozo.database.TonicSharedPreferences;
import com.lannozo.dtos.ContentDto;
import com.lannozo.dtos.LastUpdateDto;
import com.lannozo.dtos.NewsGroupDto;
import com.lannozo.dtos.UpdatesItemDto;
import com.lannozo.main.MainActivity;
import com.lannozo.main.TonicApplication;
import com.lannozo.main.TrackedFragment;
import com.lannozo.manager.InstrumentationManager;
import com.lannozo.newRelic.NewRelicManager;
import com.lannozo.search.SearchActivity;
import com.lannozo.services.APIError;
import com.lannozo.services.ErrorUtils;
import com.lannozo.services.MyApiEndpointInterface;
import com.lannozo.services.ServiceGenerator;
import com.lannozo.ui.bottom_bar.common.ContentMetafeature;
import com.lannozo.utils.ListUtilsKt;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainUpdatesFragment extends TrackedFragment {

    private static final String LOG_TAG = "MainUpdatesFragment";

    /**
     * The search-open counter is only saved while the stored count is at most this value, so it
     * stops growing just above 1000.
     */
    private static final int GLOBAL_SEARCH_MAX_COUNT = 1000;

    private View view;
    private RecyclerView recyclerView;
    /**
     * Call fields are kept only so that onDestroy can cancel whatever request is still running.
     */
    private Call<List<NewsGroupDto>> call;
    private Call<ContentDto> callItems;
    /**
     * Starts true in onCreateView and is cleared after the first offset decoration is added.
     * setUpdates runs on every reload, and each addItemDecoration call would stack another offset
     * on top.
     */
    private boolean addOffsetDecoration;
    private View tonicLoader;
    private SwipeRefreshLayout swipeRefreshLayout;
    private ActionBar actionBar;
    private Call<LastUpdateDto> callLastUpdate;
    private TextView warningsView;
    private View searchTextInput;
    /**
     * Registered in onCreate because the Activity Result API needs registration before the
     * fragment is started; the search bar click launches it.
     */
    private ActivityResultLauncher<Intent> launcher;
    private LinearLayout emptyStateCointainer;

    private TextInputLayout searchTransparentTextInputLayout;

    private LottieAnimationView searchBarEffect;

    /**
     * Stays null until onCreateView builds it.
     */
    private MainUpdatesViewModel viewModel = null;
    private MainUpdatesViewModelFactory viewModelFactory = null;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // The nested Optionals turn a missing result Intent or missing extras into an
                    // empty Bundle. A search screen that closes without data therefore gives a
                    // null query instead of an exception.
                    String query = Optional.ofNullable(
                                    Optional.ofNullable(result.getData())
                                            .orElse(new Intent())
                                            .getExtras())
                            .orElse(Bundle.EMPTY)
                            .getString("query");
                    // getActivity() is null once the fragment is detached, and in that case
                    // nothing is forwarded.
                    Optional.ofNullable(
                                    (MainActivity) getActivity()
                            )
                            .ifPresent(
                                    mainActivity -> {
                                        // Blank queries are ignored. For example, "  " trims to an
                                        // empty string and nothing is selected.
                                        if (query != null && !query.trim().isEmpty()) {
                                            mainActivity.selectTonicAiFragment(query);
                                        }
                                    }
                            );
                }
        );
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_main_updates, container,false);
        viewModelFactory = new MainUpdatesViewModelFactory(getActivity().getApplicationContext());
        // The provider is scoped to this fragment, so the factory is only used when no view model
        // exists yet for it.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(MainUpdatesViewModel.class);


        inflater.inflate(R.layout.activity_main, container, false);

        warningsView = view.findViewById(R.id.main_updates_warning);

        recyclerView = view.findViewById(R.id.recyclerViewMainUpdates);

        tonicLoader = view.findViewById(R.id.view_updates_loader);

        emptyStateCointainer = view.findViewById(R.id.empty_state_updates);

        actionBar = ((AppCompatActivity)getActivity()).getSupportActionBar();



        // Hides the action bar while the list scrolls down and shows it again on any upward
        // scroll.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Holds the most recent scroll state, because onScrolled itself does not say whether a
            // finger is on the list.
            private int listStatus = RecyclerView.SCROLL_STATE_IDLE;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                listStatus = newState;
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (dy > 0) {
                    if (actionBar.isShowing()) {
                        // The bar is not hidden in the DRAGGING state. A downward drag keeps the
                        // bar, and once the finger lifts into a fling (SETTLING) the next downward
                        // step hides it.
                        if (listStatus == RecyclerView.SCROLL_STATE_IDLE || listStatus == RecyclerView.SCROLL_STATE_SETTLING) {

                            actionBar.hide();
                        }
                    }
                } else if (dy < 0) {
                    // An upward step shows the bar in any scroll state.
                    if (!actionBar.isShowing()) {
                        actionBar.show();
                    }
                }
            }
        });


        searchTextInput = view.findViewById(R.id.viewSearch);
        searchTextInput.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), SearchActivity.class);
            launcher.launch(intent);
            InstrumentationManager.INSTANCE.trackGlobalSearchOpened();
            // Example: at a stored count of 1000 the check passes and one more entry is saved.
            // Above 1000 the save is skipped.
            if (TonicApplication.getGlobalSearchQuantityEntries() <= GLOBAL_SEARCH_MAX_COUNT) {
                TonicApplication.saveOneMoreGlobalSearchEntry();
            }
        });

        searchTransparentTextInputLayout = view.findViewById(R.id.searchTransparentOutlinedTextField);

        searchBarEffect = view.findViewById(R.id.search_bar_effect);

        // Lottie's reverseAnimationSpeed flips the sign of the speed, so each later playAnimation
        // runs the effect backwards.
        searchBarEffect.reverseAnimationSpeed();
        searchBarEffect.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Only the end of the animation is acted on, and only by logging; the other three
                // callbacks do nothing.
                Log.d(LOG_TAG, "=====> Animation Played");
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });

        addOffsetDecoration = true;
        getMainUpdates();
        setSwipeRefresh();
        setHasOptionsMenu(true);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs here, after onCreateView has found the layout. Every state gets a fully transparent
        // stroke, so the outline of the search field never shows.
        searchTransparentTextInputLayout.setBoxStrokeColorStateList(getCsTransparent());

    }

    /**
     * ColorStateList takes the first state set that matches, so the order sets priority: focused
     * wins over hovered, hovered over enabled. The empty set at the end matches any state and
     * covers the disabled case.
     */
    private ColorStateList getCsDefault() {
        int[] colors = new int[]{
                Color.parseColor("#00000000"),
                Color.parseColor("#DE000000"),
                Color.parseColor("#1F000000"),
                Color.parseColor("#6B000000")};

        int[][] states = new int[][]{
                new int[]{android.R.attr.state_focused},//focused
                new int[]{android.R.attr.state_hovered},//hover
                new int[]{android.R.attr.state_enabled},// enabled
                new int[]{}//disabled
        };

        return new ColorStateList(states, colors);
    }

    /**
     * Same state order as getCsDefault, but each state maps to a color whose alpha is zero.
     */
    private ColorStateList getCsTransparent() {
        int[] colors = new int[]{
                Color.parseColor("#00000000"),
                Color.parseColor("#00000000"),
                Color.parseColor("#00000000"),
                Color.parseColor("#00000000")};

        int[][] states = new int[][]{
                new int[]{android.R.attr.state_focused},//focused
                new int[]{android.R.attr.state_hovered},//hover
                new int[]{android.R.attr.state_enabled},// enabled
                new int[]{}//disabled
        };

        return new ColorStateList(states, colors);
    }



    private void playAnimation() {
        searchBarEffect.playAnimation();
    }


    /**
     * The loader and the empty-state container each toggle between VISIBLE and GONE, so a hidden
     * one takes no space in the layout.
     */
    private void showLoadingUpdates() {
        tonicLoader.setVisibility(View.VISIBLE);
    }

    private void hideLoadingUpdates() {
        tonicLoader.setVisibility(View.GONE);
    }

    private void showEmptyState() {
        emptyStateCointainer.setVisibility(View.VISIBLE);
    }

    private void hideEmptyState() {
        emptyStateCointainer.setVisibility(View.GONE);
    }


    /**
     * Requests the content items for the current profession and fills the list via setUpdates. The
     * loader is shown only while nothing is on screen, so a refresh of a filled list keeps the old
     * cards visible until the new adapter is set.
     */
    private void getMainUpdates() {
        hideEmptyState();
        if (recyclerView.getAdapter() == null ||
                (recyclerView.getAdapter() != null && recyclerView.getAdapter().getItemCount() == 0)
        ) {
            showLoadingUpdates();
        }

        List<NewsGroupDto>newsGroups= new ArrayList<>();
        warningsView.setVisibility(View.GONE);



        MyApiEndpointInterface apiService = ServiceGenerator.createService(MyApiEndpointInterface.class);

        // Each reload stores the new call in callItems, and that field is what onDestroy cancels.
        callItems = apiService.getContentItemsWithExtraParams(viewModel.getProfessionId());

        callItems.enqueue(new Callback<ContentDto>() {
            @Override
            public void onResponse(Call<ContentDto> call, Response<ContentDto> response) {
                    // The loader is hidden for every outcome, whether the answer succeeded,
                    // failed, or came back without a body.
                    hideLoadingUpdates();
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            setUpdates(response.body());
                        } else {
                            Log.d(LOG_TAG, "Response is successful but body is null. Response: message " + response.message());
                        }
                    } else {
                        // A failed reload over an existing list leaves that list in place. The
                        // empty state appears only when there is nothing to show.
                        if(recyclerView.getAdapter() == null ||
                                    (recyclerView.getAdapter() != null && recyclerView.getAdapter().getItemCount() == 0)
                            ) {
                            showEmptyState();
                        }

                        // The parsed error is only logged; the user sees no message apart from the
                        // possible empty state.
                        APIError error = ErrorUtils.parseError(response);
                        Log.d(LOG_TAG, "Error: " + error.getCode() + " - " + error.getMessage());
                    }
                }

            @Override
            public void onFailure(Call<ContentDto> call, Throwable t) {
                    hideLoadingUpdates();
                    if(recyclerView.getAdapter() == null ||
                                (recyclerView.getAdapter() != null && recyclerView.getAdapter().getItemCount() == 0)
                        ) {
                        showEmptyState();
                    }

                    if (t != null) {
                        Log.d(LOG_TAG, ""+t.getMessage());
                    }
                    if (isAdded()) {
                    }
                }
            });

        // Runs right after the request is queued, not when it answers, so the swipe spinner stops
        // before the new items arrive.
        stopRefresh();
    }




    /**
     * Turns the response into sections and one flat item list, broadcasts whether a jobs item was
     * found, and replaces the adapter. A fresh GridLayoutManager and adapter are installed on each
     * call.
     */
    private void setUpdates(ContentDto response) {
        boolean hidejobs = false;
        Map<String, List<UpdatesItemDto>> contentLists = null;


        try {
            // If conversion throws, contentLists stays null. The result is an empty adapter with
            // no sections and a broadcast value of true, since no jobs item was seen.
            contentLists = ListUtilsKt.convertContentToUpdateItemDto(response);
        } catch(Exception e){
            Map<String, Object> customEventMap = new HashMap<>();
            customEventMap.put("exceptionMessage", e.getMessage());
            customEventMap.put("errorMessage", "Error when try to load updates content");
            NewRelic.recordHandledException(e, customEventMap);
        }

        List<UpdatesItemDto> updatesItems = new ArrayList<>();
        List<SectionedGridRecyclerViewAdapter.Section> sections = new ArrayList<>();


        // Running count of kept items, which becomes the start position of the next section
        // header.
        int sectionablePosition = 0;
        if(contentLists != null) {

            for (Map.Entry<String, List<UpdatesItemDto>> entry : contentLists.entrySet()) {
                String sectionTitle = entry.getKey();
                List<UpdatesItemDto> sectionItems = entry.getValue();

                // A section's start position is the total size of all earlier sections after
                // filtering. For example, sizes 3 and 4 give starts 0 and 3, or 0 and 2 if a jobs
                // item is removed from the first section.
                sections.add(new SectionedGridRecyclerViewAdapter.Section(sectionablePosition, sectionTitle));

                List<UpdatesItemDto> itemsFiltered = new ArrayList<>();

                // Alternates 0 and 1 to put non-hero cards in the left and right columns in turn,
                // and restarts for each section.
                int leftRightFlag = 0;
                // Kept across items of a section: items without attributes reuse the previous value
                boolean jobs_flag = false;
                for (UpdatesItemDto item : sectionItems) {
                    try {
                        // If anything in this block throws, the error is reported and the item is
                        // still placed and filtered with the jobs_flag value left from the item
                        // before it.
                        boolean shouldFilter = item.getAttributes() != null;

                        if (shouldFilter) {
                            String metaFeature = item.getAttributes().getMetaFeature();
                            // The match uses contains, so a meta feature string that only includes
                            // the value also counts. The item URL is saved for later use.
                            if (metaFeature != null && metaFeature.contains(ContentMetafeature.DR_TONIC.getValue())) {
                                TonicApplication.saveDrTonicUrlIntoSharedPreferences(item.getUrl());
                            }

                            if(metaFeature != null && metaFeature.contains(ContentMetafeature.JOBS.getValue())) {
                                jobs_flag = true;
                                // Becomes true if any item in any section is a jobs item, and then
                                // stays true for the rest of the call.
                                hidejobs = true;
                                // String.valueOf turns a null URL into the text "null" instead of
                                // throwing.
                                TonicSharedPreferences.INSTANCE.saveString("JOBS_ID", String.valueOf(item.getUrl()));
                            } else {
                                jobs_flag = false;
                            }
                        }
                    } catch (Exception e) {
                        NewRelicManager.Companion.trackAppScreenErrorCustomEvent(
                                "content",
                                "Updates",
                                e.getMessage(),
                                "",
                                "Method(setUpdates): send dr tonic url"
                        );
                    }
                    // A hero card always goes left and resets the flag, so the next normal card
                    // also starts on the left. Example: hero, a, b, c gives left, left, right,
                    // left.
                    if (item.isHero()) {
                        item.setRight(false);
                        leftRightFlag = 0;
                    } else if (leftRightFlag == 0) {
                        item.setRight(false);
                        leftRightFlag = 1;
                    } else {
                        item.setRight(true);
                        leftRightFlag = 0;
                    }

                    // Dropped jobs items still flip leftRightFlag. Example: a, jobs, b gives a
                    // left, jobs right (removed), b left.
                    if (!jobs_flag) {
                        itemsFiltered.add(item);
                    }
                }
                updatesItems.addAll(itemsFiltered);
                // Only kept items move later section starts forward.
                sectionablePosition += itemsFiltered.size();
            }
        }




        // The extra is true only when no jobs item was found.
        sendBroadCast(!hidejobs);


        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.setVisibility(View.VISIBLE);


        RecyclerView.Adapter baseAdapter = new MainUpdatesItemBaseAdapter(getActivity(), updatesItems);
        // The sectioned adapter wraps the item adapter and inserts header rows from section_news
        // at the section start positions, using the same flat list.
        SectionedGridRecyclerViewAdapter mSectionedAdapter = new
                SectionedGridRecyclerViewAdapter(getActivity(), R.layout.section_news, R.id.newsGroupTitle, recyclerView, baseAdapter, updatesItems, sections);
        recyclerView.setAdapter(mSectionedAdapter);

        if(addOffsetDecoration) {
            ItemOffsetDecoration itemDecoration = new ItemOffsetDecoration(recyclerView.getContext(), R.dimen.item_offset);
            recyclerView.addItemDecoration(itemDecoration);
            addOffsetDecoration = false;
        }
    }

    /**
     * Hides the list and shows the warning with the swipe-to-reload hint on a second line.
     * Example: "No data" becomes "No data", a line break, then the hint in parentheses.
     */
    private void setWarningText(String warningText) {
        recyclerView.setVisibility(View.GONE);
        warningsView.setText(warningText + "\n(" + getResources().getString(R.string.warning_swipe_reload)  + ")");
        warningsView.setVisibility(View.VISIBLE);
    }

    private void setSwipeRefresh() {
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshMainUpdatesLayout);

        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorAccent, R.color.colorAccent);
        // A pull reloads straight away, without the last-update check that onResume uses.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            public void onRefresh() {
                getMainUpdates();
            }
        });
    }

    private void stopRefresh() {
        // On the first load swipeRefreshLayout is still null, because onCreateView calls
        // getMainUpdates before setSwipeRefresh.
        if(swipeRefreshLayout !=null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onResume() {
        getActivity().invalidateOptionsMenu();
        super.onResume();
        // Every resume checks the server time, and that check decides whether the feed is fetched
        // again.
        getLastUpdate();

        NewRelicManager.Companion.trackAppUserDataEvent(
                "UserData",
                "Updates",
                TonicApplication.getUserIdFromSharedPreferences(),
                TonicApplication.getUUID(),
                TonicApplication.getPhoneNumberFromSharedPreferences(),
                TonicApplication.getPhoneCountryCodeFromSharedPreferences(),
                TonicApplication.getCountryCodeFromSharedPreferences()
        );

        MixPanelAnalytics.trackUpdatesOpened(TonicApplication.getCountryCodeFromSharedPreferences());
        viewModel.trackBrazeEvent();

        int globalSearchQuantityEntries = TonicApplication.getGlobalSearchQuantityEntries();
        Log.d(LOG_TAG, "=====> globalSearchQuantityEntries: " + globalSearchQuantityEntries);

        long maxNumberPresentation = TonicRemoteConfigs.INSTANCE.getLong("max_number_searchbar_animation_presentation");
        Log.d(LOG_TAG, "=====> maxNumberPresentation: " + maxNumberPresentation);

        // The search bar effect plays while the search-open count is at most the remote limit.
        // Example: with a limit of 3, counts 0 to 3 play it and 4 or more do not.
        if (globalSearchQuantityEntries <= maxNumberPresentation) {
            playAnimation();
        }
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pending requests are cancelled, so no answer reaches the fragment once the user left it.
        if(call != null) {call.cancel();}
        if(callItems != null) {callItems.cancel();}
        if(callLastUpdate != null) {callLastUpdate.cancel();}
        // A fragment replaced before its view was made (a routed start selects the tab again) has
        // no view model.
        if(viewModel != null) {viewModel.onCleared();}
    }

    /**
     * Compares the server's last-update time with the one stored on the device. It reloads when
     * nothing is stored, when the server time is strictly later, or when the list is empty; a
     * newer time is saved before reloading.
     */
    public void getLastUpdate() {
        MyApiEndpointInterface apiService = ServiceGenerator.createService(MyApiEndpointInterface.class);

        callLastUpdate = apiService.getLastUpdate();
        callLastUpdate.enqueue(new Callback<LastUpdateDto>() {
            @Override
            public void onResponse(Call<LastUpdateDto> call, Response<LastUpdateDto> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        try {
                            String responseDate = response.body().getLastUpdate();
                            String resumeDate = TonicApplication.getLastUpdate();

                            // With no stored time, the server value is saved as is, without
                            // checking that it parses.
                            if (resumeDate.isEmpty()) {
                                TonicApplication.saveLastUpdateToSharedPreferences(responseDate);
                                getMainUpdates();
                            } else {
                                // Both strings are parsed with the same pattern and the device's
                                // default time zone, so comparing them stays consistent even
                                // though the 'Z' is read as a literal character.
                                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                                Date dateResponse = format.parse(responseDate);
                                Date dateMin = format.parse(resumeDate);
                                // Example: stored 10:00 and server 10:05 trigger a save and
                                // reload. Equal times reload only when the list is still empty.
                                if (dateMin.before(dateResponse)) {
                                    TonicApplication.saveLastUpdateToSharedPreferences(responseDate);
                                    getMainUpdates();
                                }else if (recyclerView.getAdapter() == null ||
                                        (recyclerView.getAdapter() != null && recyclerView.getAdapter().getItemCount() == 0)) {
                                    getMainUpdates();
                                }
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                    } else {
                        Log.d(LOG_TAG, "Response is successful but body is null. Response: message " + response.message());
                    }
                } else {
                    APIError error = ErrorUtils.parseError(response);
                    Log.d(LOG_TAG, "Error: " + error.getCode() + " - " + error.getMessage());
                }
            }

            @Override
            public void onFailure(Call<LastUpdateDto> call, Throwable t) {
                if (t != null) {
                    Log.d(LOG_TAG, ""+t.getMessage());
                }
            }
        });
    }


    /**
     * Sends a local broadcast with action JOBS_SECTION_RECEIVER, and the boolean in
     * hideJobSection. Any exception while sending is reported instead of being thrown, so
     * setUpdates still goes on to fill the list.
     */
    private void sendBroadCast(boolean should_hide_jobs){
        try {
            Intent intent = new Intent("JOBS_SECTION_RECEIVER");
            intent.putExtra("hideJobSection", should_hide_jobs);
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
        } catch (Exception e) {
            NewRelicManager.Companion.trackAppScreenErrorCustomEvent(
                    "JobsSection",
                    "Updates",
                    e.getMessage(),
                    "",
                    "Method(sendBroadCast): Error when try to send hidejobs section broadcast"
            );
        }
    }
}
