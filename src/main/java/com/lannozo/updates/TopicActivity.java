package com.lannozo.updates;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lannozo.R;
import com.lannozo.commons.BaseActivity;

/**
 * Hosts a single-page ViewPager whose only page is a TopicPreviewFragment; it must implement the
 * fragment's listener or the fragment's onAttach throws.
 */
public class TopicActivity extends BaseActivity
                           implements TopicPreviewFragment.OnFragmentInteractionListener {

    private static final String LOG_TAG = TopicActivity.class.getSimpleName();
    private Bundle extras;
    private String newsTitle;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Get the selected news
        Intent intent = getIntent();
        // Extras are kept in a field because the adapter hands this same Bundle to the fragment as
        // its arguments, so the fragment reads the same keys.
        extras = intent.getExtras();

        if (extras != null) {
            // Get the info of the news
            long newsId = extras.getLong("newsId"); // Unused
            newsTitle = extras.getString("newsTitle");
            String newsHeaderImage = extras.getString("newsHeaderImage"); // Unused
            String newsPublicationAuthor = extras.getString("newsPublicationAuthor"); // Unused
        }

        // The title starts empty and is set from newsTitle once the action bar is set up, so no
        // stale activity label shows first.
        setTitle("");
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Set up the ViewPager with the sections adapter (one section: topic preview)
        ViewPager viewPager = findViewById(R.id.container);
        viewPager.setAdapter(new TopicActivityAdapter(getSupportFragmentManager()));
        // Listen to swipe events to change the action bar title
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {    }

            @Override
            public void onPageSelected(int i) {
                ActionBar actionBar = getSupportActionBar();
                if (actionBar != null) {
                    actionBar.setTitle(newsTitle);
                } else {
                    Log.e(LOG_TAG, "Null ActionBar; not setting the title.");
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {   }
        });
        // With one page only index 0 exists; ViewPager clamps this request to 0, so this call does
        // not select a second page.
        viewPager.setCurrentItem(1);

        // Show the Up button on the left of the Action Bar (back button)
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(newsTitle);
        } else {
            Log.e(LOG_TAG, "Null ActionBar; not setting DisplayHomeAsUpEnabled.");
        }

        // Disable navigation drawer
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The shared layout includes a navigation drawer; locking it closed keeps it from being
        // swiped open on this screen.
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    // Handle physical Back button click events
    @Override
    public void onBackPressed() {
        // The transition must be overridden right after the back navigation starts so it applies
        // to the activity being revealed.
        super.onBackPressed();
        // Add opening animation of the MainActivity
        overridePendingTransition(R.anim.animation_left_to_right, R.anim.animation_right_to_left);
        finish();
    }

    // Handle the touches on the Up button (tablets)
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up is routed through onBackPressed so it plays the same animation and finishes
                // this activity instead of recreating the parent.
                onBackPressed();
                break;

        }
        return super.onOptionsItemSelected(item);
    }

    // ViewPager with one single fragment for the selected topic
    public class TopicActivityAdapter extends FragmentPagerAdapter {
        private final static int NUM_PAGES = 1;

        public TopicActivityAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {

                // The fragment receives the activity's extras Bundle as arguments; if the intent
                // had no extras this is null and the fragment keeps its defaults.
                case 0: Fragment f = new TopicPreviewFragment();
                        f.setArguments(extras);
                        return f;
                // Unreachable while getCount is 1; returning null here for a real position would
                // break the pager.
                default: return null;
            }
        }

        @Override
        public int getCount() {
            return NUM_PAGES;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {

                case 0: return getResources().getString(R.string.title_activity_topic);
                default: return null;
            }
        }
    }

    @Override
    public void onFragmentInteraction(String title) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
        } else {
            Log.e(LOG_TAG, "Null ActionBar; not setting the title.");
        }
    }

    public void onFragmentInteraction(Uri uri) {
    }
}
