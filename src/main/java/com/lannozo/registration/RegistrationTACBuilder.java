/*
 * Turns an HTML agreement string resource into tappable links on a TextView. A tap on the terms or
 * privacy link, matched by string equality against the link resources, logs MixPanel and Branch
 * events, and every tapped link is then opened. The two builders differ only in which text
 * resource they show. Both open links through open_url, which prefers a Custom Tab and falls back
 * to a plain view intent.
 */
package com.lannozo.registration;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.browser.customtabs.CustomTabsIntent;

import com.lannozo.R;
import com.lannozo.analytics.MixPanelAnalytics;
import com.lannozo.branch.BranchCustomEvents;
import com.lannozo.main.TonicApplication;
import com.lannozo.utils.CustomTabsHelper;

import me.saket.bettermovementmethod.BetterLinkMovementMethod;

public class RegistrationTACBuilder {

    private Context context;
    private String string;


    public RegistrationTACBuilder(Context context) {
        this.context = context;
    }

    /**
     * Returns the same TextView it was given; countryCode is used only for the MixPanel events.
     */
    public TextView buildRegistration(TextView highlighted_terms, String countryCode){
        String privacyLink = context.getString(R.string.privacy_link);
        final String termsLink = context.getString(R.string.terms_link);

        highlighted_terms.setText(context.getText(R.string.registration_agree_with_terms), TextView.BufferType.SPANNABLE);// make BufferType SPANNABLE
        // Returning true marks the click as handled, so the library does not also open the link
        // itself.
        BetterLinkMovementMethod.linkifyHtml(highlighted_terms).setOnLinkClickListener((textView, url) -> {
            if(url.equals(termsLink)){
                MixPanelAnalytics.trackRegistrationTermsOfUseTapped(countryCode);
                BranchCustomEvents.trackRegistrationTermsOfUseTapped(context);
            }
            if(url.equals(privacyLink)){
                MixPanelAnalytics.trackRegistrationPrivacyPolicyTapped(countryCode);
                BranchCustomEvents.trackRegistrationPrivacyPolicyTapped(context);
            }
            // Opens every tapped link, not only the two that are tracked.
            open_url(highlighted_terms, url);
            return true;
        });

        return highlighted_terms;
    }

    /**
     * Same link handling as buildRegistration, applied to the country-unavailable text.
     */
    public TextView buildUnavailableCountry(TextView highlighted_terms, String countryCode){
        String privacyLink = context.getString(R.string.privacy_link);
        final String termsLink = context.getString(R.string.terms_link);

        highlighted_terms.setText(context.getText(R.string.country_unavailable_terms), TextView.BufferType.SPANNABLE);// make BufferType SPANNABLE
        BetterLinkMovementMethod.linkifyHtml(highlighted_terms).setOnLinkClickListener((textView, url) -> {
            if(url.equals(termsLink)){
                MixPanelAnalytics.trackRegistrationTermsOfUseTapped(countryCode);
                BranchCustomEvents.trackRegistrationTermsOfUseTapped(context);
            }
            if(url.equals(privacyLink)){
                MixPanelAnalytics.trackRegistrationPrivacyPolicyTapped(countryCode);
                BranchCustomEvents.trackRegistrationPrivacyPolicyTapped(context);
            }
            open_url(highlighted_terms, url);
            return true;
        });

        return highlighted_terms;
    }



    private void open_url(View tv, String url_str) {

        String CUSTOM_TAB_PACKAGE_NAME = CustomTabsHelper.getPackageNameToUse(context);
        // A null package name means no Custom Tabs browser was found, so a plain ACTION_VIEW
        // intent is used instead.
        if(CUSTOM_TAB_PACKAGE_NAME == null) {
            try {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url_str));
                context.startActivity(browserIntent);
            } catch (ActivityNotFoundException e) {
                TonicApplication.showToast(tv.getResources().getString(R.string.error_no_browser),
                        Toast.LENGTH_SHORT);
            }
        }else{
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            // Colours the Custom Tab toolbar with the app's primary colour.
            builder.setToolbarColor(tv.getResources().getColor(R.color.colorPrimary));
            CustomTabsIntent customTabsIntent = builder.build();
            customTabsIntent.launchUrl(context, Uri.parse(url_str));
        }
    }
}
