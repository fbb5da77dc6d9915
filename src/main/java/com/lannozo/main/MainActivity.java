/*
 * Runs the home screen: onCreate wires the drawer, the bottom bar and the view model's observers.
 * Then, on a fresh start only, it selects Updates, routes the launch intent and asks for the PIN
 * when the app lock is on. Intents reach handleIntent from onCreate or onNewIntent. A destination
 * already in the extras goes straight to onBranchFinish; any other intent starts a Branch session,
 * with this activity set as BranchListener's callback for onBranchFinish and the two tracking
 * methods. Every tab change ends in showTab, which swaps one fragment container, and each page
 * this class opens in WebDisplayActivity goes through openWebDisplay.
 */
package com.lannozo.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.lannozo.R;
import com.lannozo.analytics.MixPanelAnalytics;
import com.lannozo.analytics.instrumentation.AppEvent;
import com.lannozo.analytics.instrumentation.AppFeature;
import com.lannozo.analytics.instrumentation.SidebarProperty;
import com.lannozo.branch.BranchCallback;
import com.lannozo.branch.BranchListener;
import com.lannozo.branch.BranchUtils;
import com.lannozo.commons.BaseActivity;
import com.lannozo.contacts.InviteColleaguesActivity;
import com.lannozo.databinding.DrawerHeaderBinding;
import com.lannozo.dtos.UserDto;
import com.lannozo.manager.UpdateDeepLinkManager;
import com.lannozo.newRelic.NewRelicManager;
import com.lannozo.services.FirebaseMessagingService;
import com.lannozo.ui.bottom_bar.dr_tonic.DrTonicFragment;
import com.lannozo.ui.bottom_bar.jobs.JobsFragment;
import com.lannozo.updates.MainUpdatesFragment;
import com.lannozo.updates.WebDisplayActivity;
import com.lannozo.updates.webview.InAppReview;

import java.util.HashMap;
import java.util.Map;

import io.branch.referral.Branch;

import org.json.JSONObject;

/**
 * Home screen: the bottom bar (Updates, Tonic AI, Jobs), the drawer and the routing of the
 * destinations that Splash, login, registration, pushes and deep links hand over.
 */
public class MainActivity extends BaseActivity implements BranchCallback,
        NavigationView.OnNavigationItemSelectedListener {

    private static final String LOG_TAG = MainActivity.class.getSimpleName();
    /**
     * Argument key under which showTab hands the Tonic AI fragment its search query; the value is
     * null when the tab is opened from the bottom bar.
     */
    public static final String QUERY = "query";
    /** The PIN asked for when the home screen opens with the app lock on. */
    private static final int REQUEST_ENTER_PIN = 51;

    /**
     * Assigned only at the viewModel line of onCreate. The drawer and bottom bar listeners
     * registered earlier read it when they fire, so no item may be selected before that line.
     */
    private MainViewModel viewModel;
    private DrawerLayout drawer;
    private NavigationView navigationView;
    private BottomNavigationView bottomBar;
    private DrawerHeaderBinding drawerHeader;
    /**
     * Turns a non-external update deep link into a page. Its listener, set in onCreate, opens the
     * page it gets back, or only logs when none comes.
     */
    private final UpdateDeepLinkManager updateDeepLinkManager = new UpdateDeepLinkManager();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setTitle("");
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        drawer = findViewById(R.id.drawer_layout);
        // The toggle puts the drawer icon on the toolbar; syncState matches the icon to the
        // drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        // A second listener, only for analytics: each open and each close of the drawer sends one
        // sidebar event.
        drawer.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                viewModel.sendDrawerEvent(AppFeature.SIDEBAR, AppEvent.SIDEBAR_MENU_OPENED, SidebarProperty.DRAWER_ID);
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                viewModel.sendDrawerEvent(AppFeature.SIDEBAR, AppEvent.SIDEBAR_MENU_CLOSED, SidebarProperty.DRAWER_ID);
            }
        });
        navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // The drawer's header is its first header view; showUser fills this binding later.
        drawerHeader = DrawerHeaderBinding.bind(navigationView.getHeaderView(0));

        // The activity_main pager belongs to the news screens; here the tabs share one container.
        findViewById(R.id.container).setVisibility(View.GONE);
        findViewById(R.id.main_fragment_container).setVisibility(View.VISIBLE);
        bottomBar = findViewById(R.id.bottom_navigation);
        bottomBar.setVisibility(View.VISIBLE);
        // Every tab change comes through here, whether tapped or set through setSelectedItemId.
        // The tab's fragment is replaced, a click event carrying the item title is sent, and
        // opening Jobs clears its badge.
        bottomBar.setOnItemSelectedListener(item -> {
            showTab(item.getItemId(), null);
            viewModel.sendBotomBarEvent(AppFeature.BOTTOM_BAR, AppEvent.BOTTOM_BAR_OPTION_CLICKED,
                    item.getTitle().toString());
            if (item.getItemId() == R.id.bottom_bar_jobs) {
                // Boolean.TRUE.equals turns a badge state that was never set (null) into false.
                viewModel.clearJobsBadgeStatus(Boolean.TRUE.equals(viewModel.isJobsBadgeVisible().getValue()));
            }
            // Returning true lets the bar show the item as selected.
            return true;
        });

        // The running flag set here is cleared again in onDestroy.
        TonicApplication application = TonicApplication.getTonicApplication();
        application.mainActivityStarted();
        application.setMainActivityRunning(true);
        application.registerConnectionStatusBar(findViewById(R.id.connection_status_bar));

        // The view model is scoped to this activity, so a recreate after rotation gets the same
        // instance back, while the calls below run again on every onCreate.
        viewModel = new ViewModelProvider(this, new MainViewModelFactory(getApplicationContext())).get(MainViewModel.class);
        // Observers are registered only after the views are found, because they write to the
        // bottom bar, the drawer menu and the header binding.
        observeViewModel();
        viewModel.getUser();
        viewModel.checkPushToken();
        viewModel.trackingNotifications();
        viewModel.checkJobsSectionThroughRemoteConfig();
        // Paired with removeReceiver in onDestroy.
        viewModel.registerReceiver();
        viewModel.syncJobsBadges();
        viewModel.checkInAppReview();

        updateDeepLinkManager.setListener(new UpdateDeepLinkManager.UpdateDeepLinkManagerListener() {
            @Override
            public void onLinkReceived(String newUrl) {
                openWebDisplay(newUrl);
            }

            @Override
            public void onNoLinkReceived() {
                Log.d(LOG_TAG, "The update deep link has no page");
            }
        });

        // A recreated activity (after rotation) has handled its launch intent already.
        if (savedInstanceState == null) {
            // Goes through the item listener, so the Updates fragment is shown and a bottom bar
            // event is sent. It must come after the view model is set, because the listener uses
            // it. A recreated activity gets its fragment and selected item back from the saved
            // state instead.
            bottomBar.setSelectedItemId(R.id.bottom_bar_updates);
            handleIntent(getIntent());
        }
        // The lock check is also skipped on a recreate, so a rotation does not ask for the PIN
        // again; the result is read in onActivityResult.
        if (savedInstanceState == null && TonicApplication.getIsPinCodeActive()) {
            startActivityForResult(new Intent(this, PinPadActivity.class), REQUEST_ENTER_PIN);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without the right PIN the app does not open.
        if (requestCode == REQUEST_ENTER_PIN && resultCode != RESULT_OK) {
            // Any result but RESULT_OK, a cancel by back included, closes the home screen. Results
            // for the enable and remove requests started from the drawer are not acted on here.
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return this newer intent from now on, the same one
        // handleIntent routes.
        setIntent(intent);
        handleIntent(intent);
    }

    @Override
    protected void onDestroy() {
        // Undoes registerReceiver and the running flag from onCreate before the activity goes.
        viewModel.removeReceiver();
        TonicApplication.getTonicApplication().setMainActivityRunning(false);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first, and leaves the activity only when the drawer is
        // already closed.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    private void observeViewModel() {
        viewModel.getUserDto().observe(this, this::showUser);
        // Hiding the Jobs item only removes it from the bar; the fragment in the container is not
        // swapped.
        viewModel.getHideJobsSection().observe(this, hide ->
                bottomBar.getMenu().findItem(R.id.bottom_bar_jobs).setVisible(!hide));
        viewModel.isJobsBadgeVisible().observe(this, visible -> {
            if (visible) {
                // A badge created without a number shows as a dot; tapping Jobs asks the view
                // model to clear it.
                bottomBar.getOrCreateBadge(R.id.bottom_bar_jobs);
            } else {
                bottomBar.removeBadge(R.id.bottom_bar_jobs);
            }
        });
        viewModel.getShowAppReview().observe(this, show ->
                navigationView.getMenu().findItem(R.id.drawer_rating).setVisible(show));
        viewModel.getAppReviewTitle().observe(this, title -> {
            // A blank or whitespace-only title keeps the menu's own label for the rating item.
            if (!title.trim().isEmpty()) {
                navigationView.getMenu().findItem(R.id.drawer_rating).setTitle(title);
            }
        });
    }

    private void showUser(UserDto user) {
        // Missing names count as empty strings. Example: first name Ann with no last name gives
        // the name Ann (trim drops the space) and the initials A, and a user with neither name
        // shows empty text. A null specialty leaves the specialty line as it was.
        String firstName = user.getFirstName() == null ? "" : user.getFirstName();
        String lastName = user.getLastName() == null ? "" : user.getLastName();
        drawerHeader.drawerName.setText((firstName + " " + lastName).trim());
        drawerHeader.drawerMessageAuthorInitials.setText(
                (firstName.isEmpty() ? "" : firstName.substring(0, 1))
                        + (lastName.isEmpty() ? "" : lastName.substring(0, 1)));
        if (user.getSpecialty() != null) {
            drawerHeader.drawerSpecialty.setText(user.getSpecialty().getDescription());
        }
    }

    /**
     * Shows the tab's fragment; the Tonic AI tab gets the search query as its "query" argument.
     */
    private void showTab(int itemId, String query) {
        // A new fragment is built on each call, even for the tab already shown; any item id other
        // than Tonic AI and Jobs gets the Updates fragment.
        Fragment fragment;
        if (itemId == R.id.bottom_bar_dr_tonic) {
            fragment = new DrTonicFragment();
            Bundle arguments = new Bundle();
            arguments.putString(QUERY, query);
            fragment.setArguments(arguments);
        } else if (itemId == R.id.bottom_bar_jobs) {
            fragment = new JobsFragment();
        } else {
            fragment = new MainUpdatesFragment();
        }
        // commitNow puts the fragment in the container before this method returns.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_fragment_container, fragment)
                .commitNow();
    }

    /**
     * Opens the Tonic AI tab with a query that the global search handed back.
     */
    public void selectTonicAiFragment(String query) {
        // setChecked only marks the item and does not call the bar's listener. The fragment
        // therefore gets the query instead of null, and no click event is sent.
        bottomBar.getMenu().findItem(R.id.bottom_bar_dr_tonic).setChecked(true);
        showTab(R.id.bottom_bar_dr_tonic, query);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        // Every drawer item sends an event with its id, and the drawer closes even for ids not
        // handled below.
        viewModel.sendDrawerEvent(AppFeature.SIDEBAR, AppEvent.SIDEBAR_OPTION_CLICKED, id);
        drawer.closeDrawer(GravityCompat.START);
        if (id == R.id.drawer_updates) {
            // Selected through the bar, so the fragment, the event and the checked item stay in
            // step.
            bottomBar.setSelectedItemId(R.id.bottom_bar_updates);
        } else if (id == R.id.drawer_invite_colleagues) {
            startActivity(new Intent(this, InviteColleaguesActivity.class));
        } else if (id == R.id.drawer_settings) {
            // The app lock setting: a PIN is set (entered twice) when the lock is off, and asked
            // for to remove it when it is on.
            boolean pinActive = TonicApplication.getIsPinCodeActive();
            // Example: with the lock off the pad starts with ACTION_SET_NEW_PIN_FIRST_TIME under
            // REQUEST_ENABLE_PIN; with it on, with ACTION_REMOVE_PIN under REQUEST_REMOVE_PIN.
            Intent pinPad = new Intent(this, PinPadActivity.class);
            pinPad.putExtra("pinPadAction", pinActive
                    ? PinPadActivity.ACTION_REMOVE_PIN : PinPadActivity.ACTION_SET_NEW_PIN_FIRST_TIME);
            startActivityForResult(pinPad, pinActive ? TonicApplication.REQUEST_REMOVE_PIN : TonicApplication.REQUEST_ENABLE_PIN);
        } else if (id == R.id.drawer_medical_device) {
            openWebDisplay(TonicApplication.getAboutUrl());
        } else if (id == R.id.drawer_rating) {
            // The review flow's result, success or not, is passed on to the view model.
            InAppReview.INSTANCE.start(ReviewManagerFactory.create(this), this,
                    isSuccess -> viewModel.informAppReviewDisplayed(isSuccess));
        } else {
            // Unhandled items return false, so the menu does not mark them as selected.
            return false;
        }
        return true;
    }

    private void openWebDisplay(String url) {
        // The page to show travels as the EXTRA_HTML_LINK extra.
        Intent intent = new Intent(this, WebDisplayActivity.class);
        intent.putExtra(WebDisplayActivity.EXTRA_HTML_LINK, url);
        startActivity(intent);
    }

    /**
     * Tracks how the app was opened, then routes a given destination, or lets Branch report the
     * link (a Branch link, a lannozo:// link or the push's "URL") and routes its result in
     * onBranchFinish.
     */
    private void handleIntent(Intent intent) {
        if (intent.getBooleanExtra("comingFromRegistration", false)) {
            // The user sent is whatever the view model holds at this moment.
            viewModel.trackUserAcquired(viewModel.getUserDto().getValue());
        }
        // A notification open is tracked for a Mixpanel push or an intent flagged braze_push,
        // using the campaign, message, name and source extras.
        if (intent.getBooleanExtra(FirebaseMessagingService.MIXPANEL_PUSH, false)
                || intent.getBooleanExtra("braze_push", false)) {
            MixPanelAnalytics.trackNotificationOpened(
                    intent.getStringExtra(FirebaseMessagingService.UTM_CAMPAIGN),
                    intent.getStringExtra(FirebaseMessagingService.MIXPANEL_MESSAGE),
                    intent.getStringExtra(FirebaseMessagingService.MIXPANEL_MESSAGE_NAME),
                    intent.getStringExtra(FirebaseMessagingService.SOURCE), null);
        }
        if (intent.hasExtra(IntentRouter.DESTINATION)) {
            // Already routed (by Splash, registration's saved state or a chat push).
            Map<String, String> extras = new HashMap<>();
            // Only the extras that are present are copied, so onBranchFinish sees an absent key,
            // never a null value, for the rest.
            for (String key : new String[]{IntentRouter.UPDATE_URL, IntentRouter.UPDATE_DEEPLINK_PATH,
                    IntentRouter.CHANNEL_URL, IntentRouter.BRANCH_PARAMS}) {
                if (intent.getStringExtra(key) != null) {
                    extras.put(key, intent.getStringExtra(key));
                }
            }
            onBranchFinish(intent.getIntExtra(IntentRouter.DESTINATION, IntentRouter.DESTINATION_UNKNOWN), extras);
            // The return keeps an already routed intent from also starting a Branch session.
            return;
        }
        Uri link = intent.getData();
        // The link is the intent's data, or failing that the URL extra; it may stay null.
        if (link == null && intent.getStringExtra(IntentRouter.URL) != null) {
            link = Uri.parse(intent.getStringExtra(IntentRouter.URL));
        }
        // BranchListener is one shared instance, so each call points it at this activity and this
        // intent before the session starts.
        BranchListener.INSTANCE.setCallback(this);
        BranchListener.INSTANCE.setIntentToProcess(intent);
        Branch.sessionBuilder(this).withCallback(BranchListener.INSTANCE).withData(link).init();
    }

    @Override
    public void onBranchFinish(int intentDestination, @NonNull Map<String, String> intentExtra) {
        Log.d(LOG_TAG, "Destination " + intentDestination + " with " + intentExtra);
        // Any other destination, DESTINATION_UNKNOWN included, does nothing here.
        switch (intentDestination) {
            case IntentRouter.DESTINATION_UPDATES: {
                // The Updates tab is shown first, through the bar's listener; a non-empty URL then
                // opens on top of it.
                bottomBar.setSelectedItemId(R.id.bottom_bar_updates);
                String url = intentExtra.get(IntentRouter.UPDATE_URL);
                if (url != null && !url.isEmpty()) {
                    openWebDisplay(url);
                }
                break;
            }
            case IntentRouter.DESTINATION_UPDATES_DEEPLINK: {
                String path = intentExtra.get(IntentRouter.UPDATE_DEEPLINK_PATH);
                if (path == null || path.isEmpty()) {
                    break;
                }
                // A path with the external scheme opens as it is. Any other path goes to the
                // manager, whose listener from onCreate opens the page it resolves to.
                if (path.startsWith(IntentRouter.EXTERNAL_SCHEME)) {
                    openWebDisplay(path);
                } else {
                    updateDeepLinkManager.translateUpdateDeepLink(path);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void trackCampaignOpen(@NonNull JSONObject referringParams) {
        BranchUtils.trackCampaignOpen(referringParams, this);
    }

    @Override
    public void trackingError(@NonNull String errorMessage) {
        NewRelicManager.Companion.trackAppScreenErrorCustomEvent("Branch", "Main", errorMessage, "",
                "Method(trackingError): Branch session init failed");
    }
}
