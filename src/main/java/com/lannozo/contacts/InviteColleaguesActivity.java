/*
 * Hosts a one-page ViewPager whose only page is an InviteColleaguesFragment, handing it the launch
 * intent's extras as its arguments. onCreate reports the screen to Firebase Analytics, installs
 * the toolbar as the action bar with an up arrow, and attaches the pager adapter. The up arrow and
 * the back key both leave through onBackPressed with a slide animation. When the contacts
 * permission result arrives, the outcome is recorded in MixPanel; on a grant the fragment is asked
 * to load phone contacts, and on a denial a toast is shown.
 */
package com.lannozo.contacts;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.lannozo.R;
import com.lannozo.analytics.MixPanelAnalytics;
import com.lannozo.commons.Analytics;
import com.lannozo.commons.BaseActivity;
import com.lannozo.main.TonicApplication;

public class InviteColleaguesActivity extends BaseActivity {

    private static final String LOG_TAG = InviteColleaguesActivity.class.getSimpleName();
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Set by SectionsPagerAdapter.getItem and read by onRequestPermissionsResult; it stays null
     * when the fragment manager restores the page instead of calling getItem.
     */
    InviteColleaguesFragment inviteColleaguesFragment;
    /**
     * Captured in onCreate and passed by getItem as the fragment's arguments; it is null when the
     * launch intent carries no extras.
     */
    private Bundle extras;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.d(LOG_TAG, "onCreate");
        super.onCreate(savedInstanceState);

        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        mFirebaseAnalytics.setCurrentScreen(this,
                Analytics.Tags.Invite_screen.getValue(), null /* class override */);

        setContentView(R.layout.activity_invite_colleagues);
        extras = this.getIntent().getExtras();

        // An empty title keeps the toolbar from showing the activity label.
        setTitle("");

        Toolbar tb = findViewById(R.id.toolbar_invite_colleagues);

        setSupportActionBar(tb);

        SectionsPagerAdapter mSectionsPagerAdapter  = new SectionsPagerAdapter(getSupportFragmentManager());
        ViewPager mViewContactsPager = findViewById(R.id.container_invite_colleagues);
        mViewContactsPager.setAdapter(mSectionsPagerAdapter);

        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        } else {
            Log.e(LOG_TAG, "Null ActionBar; not setting DisplayHomeAsUpEnabled.");
        }
    }

    /**
     * Serves a fixed single page; getCount limits the pager to position 0.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {
        private static final int NUM_PAGES = 1;

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            // Any position other than 0 yields null, but getCount keeps the pager from asking for
            // one.
            Fragment f = null;

            switch (position) {
                case 0:
                    inviteColleaguesFragment = new InviteColleaguesFragment();
                    // The fragment gets the activity's extras object itself.
                    inviteColleaguesFragment.setArguments(extras);
                    f = inviteColleaguesFragment;
                    break;
            }

            return f;
        }

        @Override
        public int getCount() {
            return NUM_PAGES;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return getResources().getString(R.string.contacts_invite_colleagues);
            }
            return null;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super.onBackPressed so the slide animation applies to this activity's exit.
        overridePendingTransition(R.anim.animation_left_to_right, R.anim.animation_right_to_left);
        finish();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_contacts, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow enabled in onCreate reports android.R.id.home and takes the same exit
            // path as the back key.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results for any other request code are ignored.
        if(requestCode == TonicApplication.MY_PERMISSIONS_REQUEST_READ_CONTACTS) {
            // An empty grantResults array, as for a cancelled request, falls into the denial
            // branch.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                MixPanelAnalytics.setPermission("permission_contacts", true);
                // Uses the fragment stored by getItem, or the one the fragment manager restored
                // when the activity was recreated.
                if (inviteColleaguesFragment == null) {
                    // If several fragments match, the last one in the list is kept.
                    for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                        if (fragment instanceof InviteColleaguesFragment) {
                            inviteColleaguesFragment = (InviteColleaguesFragment) fragment;
                        }
                    }
                }
                if (inviteColleaguesFragment != null) {
                    inviteColleaguesFragment.getPhoneContacts();
                }
            } else {
                MixPanelAnalytics.setPermission("permission_contacts", false);
                TonicApplication application = (TonicApplication) getApplication();
                TonicApplication.showToast(getResources().getString(R.string.global_permissions_contacts), Toast.LENGTH_SHORT);
            }
        }
    }
}
