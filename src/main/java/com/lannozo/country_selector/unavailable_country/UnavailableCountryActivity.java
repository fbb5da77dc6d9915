/*
 * Shows the screen for a country that is not yet available and lets the user leave an email
 * address for it. The CountryDto arrives in the launching intent and is handed to the view model.
 * The activity then observes the view model's loading, error and thank-you LiveData and maps them
 * to the spinner, an error dialog or the confirmation screen. The submit button checks the email
 * format locally and passes only valid addresses to the view model's postEmail. configureViewModel
 * must run before configureFlag and setTermsAndConditions, because it sets the countryDto and
 * mViewModel fields they read.
 */
package com.lannozo.country_selector.unavailable_country;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Patterns;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lannozo.R;
import com.lannozo.analytics.MixPanelAnalytics;
import com.lannozo.branch.BranchCustomEvents;
import com.lannozo.commons.BaseActivity;
import com.lannozo.dtos.CountryDto;
import com.lannozo.registration.RegistrationTACBuilder;

public class UnavailableCountryActivity extends BaseActivity {

    private UnavailableCountryViewModel mViewModel;

    /**
     * Intent key under which the caller must put a Serializable CountryDto. configureViewModel
     * reads it through getExtras(), which returns null for an intent with no extras, so launching
     * without it throws a NullPointerException.
     */
    public static String COUNTRY_EXTRA = "COUNTRY_EXTRA";
    private CountryDto countryDto;

    private Button submitButton;
    private ScrollView scrollView;
    private EditText editText;
    private TextView invalidTextView;
    private ProgressBar progressBar;
    ImageView flagImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_unavailable_country);

        // Runs first because the later configure steps read countryDto and mViewModel, which this
        // call fills in.
        configureViewModel();

        editText = findViewById(R.id.edt_email_unavailable_country);
        scrollView = findViewById(R.id.scroll_view);
        submitButton = findViewById(R.id.submit_button);
        invalidTextView = findViewById(R.id.invalid_email_textview);

        // Has to follow the findViewById calls above, since it attaches listeners to editText,
        // scrollView and submitButton. It also looks up progressBar, which showLoader depends on.
        configureLayout();
        flagImageView = findViewById(R.id.imv_no_country);
        configureFlag();
        setTermsAndConditions();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item closes the screen, including the home-as-up arrow that configureLayout
        // enables.
        finish();
        return true;
    }


    private void configureViewModel() {
        countryDto = (CountryDto) getIntent().getExtras().getSerializable(COUNTRY_EXTRA);
        ViewModelProvider.Factory factory = new UnavailableCountryViewModelFactory(countryDto);
        // The factory is needed so the view model is built with the CountryDto. Calling the three
        // getters below also creates the LiveData fields that postEmail writes to, so observing
        // them here is what makes postEmail usable.
        this.mViewModel = ViewModelProviders.of(this, factory).get(UnavailableCountryViewModel.class);

        this.mViewModel.getPresentThankYou().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean presentThankYou) {

                // The Boolean value is never inspected; any posted value counts as success. The
                // email is read from the field at the moment the result arrives, not at submit
                // time.
                MixPanelAnalytics.trackCountrySelectionSubscribed(editText.getText().toString());
                BranchCustomEvents.trackCountrySelectionSubscribed(UnavailableCountryActivity.this);

                presentThankYouActivity();
            }
        });

        this.mViewModel.getLoading().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean loading) {
                showLoader(loading);
            }
        });

        this.mViewModel.getError().observe(this, new Observer<UnavailableCountryViewModel.Error>() {
            @Override
            public void onChanged(UnavailableCountryViewModel.Error error) {
                // NO_NETWORK is the only Error value, so every posted error shows the same dialog.
                presentNoConnectionDialog();
            }
        });

    }

    private void configureLayout() {
        // Keeps the keyboard closed on launch. Clearing focus afterwards stops the focus listener
        // below from scrolling before the user touches the field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        getSupportActionBar().setElevation(0);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        editText.clearFocus();

        progressBar = findViewById(R.id.progress);

        scrollView.getViewTreeObserver()
                .addOnScrollChangedListener(
                        new ViewTreeObserver.OnScrollChangedListener() {

                            @Override
                            public void onScrollChanged() {
                                // canScrollVertically(-1) is true once the content has moved down
                                // from the top. In that case elevation 8 draws a shadow under the
                                // action bar; at the very top it goes back to flat (0).
                                if (scrollView.canScrollVertically(-1)) {
                                    getSupportActionBar().setElevation(8);
                                } else {
                                    getSupportActionBar().setElevation(0);
                                }
                            }
                        });


        editText.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
                // Scrolls to the y position of the submit button's bottom edge so the button stays
                // in view beside the field.
                scrollView.smoothScrollTo(0, submitButton.getBottom());
            }
        });

        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // b is true only when focus is gained; losing focus does not scroll.
                if(b) {
                    scrollView.smoothScrollTo(0, submitButton.getBottom());
                }
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
                submitEmail(editText.getText().toString());
            }
        });
    }


    private void configureFlag() {
        // With no flag URL the image view keeps whatever the layout gives it.
        if (mViewModel.countryDto.getFlagUrl() == null) return;

        String url = mViewModel.countryDto.getFlagUrl();
        Glide.with(this)
                .load(Uri.parse(url))
                .circleCrop()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(flagImageView);

    }

    private void presentThankYouActivity() {
        Intent thankYouIntent = new Intent(this, UnavailableCountryConfirmationActivity.class);
        startActivity(thankYouIntent);
    }

    private void showLoader(Boolean showLoading) {
        // The button text is cleared while loading so only the progress bar shows, and it is
        // restored afterwards. A null value would throw on unboxing, but the view model only posts
        // true or false.
        if (showLoading) {
            submitButton.setText("");
            progressBar.setVisibility(View.VISIBLE);
        } else {
            submitButton.setText(getText(R.string.country_selected_subscribe));
            progressBar.setVisibility(View.GONE);
        }
    }

    public void setTermsAndConditions(){
        TextView textView = findViewById(R.id.terms_of_use);
        // A layout without a terms view skips the terms text entirely.
        if(textView == null) return;
        RegistrationTACBuilder registrationTACBuilder = new RegistrationTACBuilder(this);
        registrationTACBuilder.buildUnavailableCountry(textView, countryDto.getCode()).setVisibility(View.VISIBLE);

    }

    public void submitEmail(String email) {
        // A null value, an empty string or something like "name@" fails the pattern and shows the
        // error text. INVISIBLE, rather than GONE, keeps the text's space so the layout does not
        // jump when it toggles.
        if (email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            invalidTextView.setVisibility(View.INVISIBLE);
            mViewModel.postEmail(email);
        } else {
            invalidTextView.setVisibility(View.VISIBLE);
        }

    }


    public void presentNoConnectionDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle(getResources().getString(R.string.country_unavailable_error));
        dialog.setMessage(getResources().getString(R.string.country_unavailable_no_connection));
        // The only button just dismisses the dialog. There is no retry; the user can tap submit
        // again.
        dialog.setNegativeButton(
                getResources().getText(R.string.ok),
                (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                });
        dialog.show();
    }

}
