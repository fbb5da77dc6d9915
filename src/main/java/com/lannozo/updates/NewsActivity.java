/*
 * Shows a single news item in a pager with one page, a NewsFragment that receives this activity's
 * intent extras unchanged as its arguments. onCreate logs the analytics screen name, suffixed with
 * the news title when present, installs the toolbar as the action bar with an up button, and locks
 * the side drawer closed. The action bar title starts as the intent's title and can later be
 * replaced by the fragment through the listener callback. Up and back both leave with a slide
 * animation.
 */
package com.lannozo.updates;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.lannozo.R;
import com.lannozo.commons.Analytics;
import com.lannozo.commons.BaseActivity;

public class NewsActivity extends BaseActivity
        implements NewsFragment.OnFragmentInteractionListener {
    private static final String LOG_TAG = "NewsActivity";
    private String newsTitle;
    /**
     * Kept so the pager's getItem can hand the same bundle to the fragment; null when the intent
     * carries no extras.
     */
    private Bundle extras;

    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        extras = getIntent().getExtras();

        if (extras != null) {
            long newsId = extras.getLong("newsId");
            // When the extra is absent, newsTitle stays null, leaving the screen name unsuffixed
            // and the action bar title empty.
            newsTitle = extras.getString("newsTitle");
            String newsHeaderImage = extras.getString("newsHeaderImage");
            String publicationAuthor = extras.getString("newsPublicationAuthor");
        }

        String screenName = Analytics.Tags.Updates_screen_level_3.getValue();
        
        if (newsTitle != null) {
            // For example, a title "Flu season" yields the base tag value followed by "_Flu
            // season".
            screenName = screenName + "_" + newsTitle;
        }

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        mFirebaseAnalytics.setCurrentScreen(this, screenName, null);

        setTitle("");

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ViewPager mViewPager = findViewById(R.id.container);
        mViewPager.setAdapter(new NewsPageAdapter(getSupportFragmentManager()));
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                //noinspection ConstantConditions
                ActionBar actionBar = getSupportActionBar();
                if (actionBar != null) {
                    actionBar.setTitle(newsTitle);
                } else {
                    Log.e(LOG_TAG, "Null ActionBar; not setting DisplayHomeAsUpEnabled.");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // ViewPager clamps the index to the page count, so with one page this selects page 0.
        mViewPager.setCurrentItem(1);

        //noinspection ConstantConditions
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(newsTitle);
        } else {
            Log.e(LOG_TAG, "Null ActionBar; not setting DisplayHomeAsUpEnabled.");
        }

        // Lock side menu
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Locked closed so the side drawer cannot be swiped open on this screen.
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    // Go back with a transition animation
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // The exit animation is set after super.onBackPressed has begun finishing the activity,
        // and finish is then called explicitly as well.
        overridePendingTransition(R.anim.animation_left_to_right, R.anim.animation_right_to_left);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Up is handled like back, so it gets the same slide animation; the superclass result is
        // still returned.
        if (id == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onFragmentInteraction(Uri uri) {
    }

    @Override
    public void onFragmentInteraction(String title) {
        //noinspection ConstantConditions
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
        } else {
            Log.e(LOG_TAG, "Null ActionBar; not setting the title.");
        }
    }

    public class NewsPageAdapter extends FragmentPagerAdapter {
        private static final int NUM_PAGES = 1;

        public NewsPageAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return NUM_PAGES;
        }

        @Override
        public Fragment getItem(int position) {
            // Only position 0 exists because NUM_PAGES is 1; any other position yields null.
            if (position != 0) {
                return null;
            }
            NewsFragment newsFragment = new NewsFragment();
            // The same extras bundle is passed, so the fragment reads keys such as newsId,
            // newsTitle, htmlLink and isExternalHtml straight from the intent.
            newsFragment.setArguments(extras);
            return newsFragment;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            if (position != 0) {
                return null;
            }
            return getResources().getString(R.string.title_activity_topic);
        }
    }
}
