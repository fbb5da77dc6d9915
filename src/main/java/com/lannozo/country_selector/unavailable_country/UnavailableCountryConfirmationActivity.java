/*
 * Inflates its binding, sets the thank-you text and shows the up arrow when the theme gives an
 * action bar.
 */
package com.lannozo.country_selector.unavailable_country;

import android.os.Bundle;
import android.view.MenuItem;

import com.lannozo.R;
import com.lannozo.commons.BaseActivity;
import com.lannozo.databinding.ActivityUnavailableCountryConfirmationBinding;

/**
 * Thank-you screen shown once the email for an unsupported country is on the waiting list.
 */
public class UnavailableCountryConfirmationActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityUnavailableCountryConfirmationBinding binding =
                ActivityUnavailableCountryConfirmationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.thankYouTextView.setText(R.string.country_selected_thank_you);
        // The action bar is null when the theme has none, so the up arrow is only added when it
        // exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Every menu item, the up arrow included, just closes this screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        finish();
        return true;
    }
}
