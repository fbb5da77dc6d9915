/*
 * Factory for an onboarding slide. newInstance stores the layout resource id under HelpSlide's
 * ARG_LAYOUT_RES_ID key in the fragment arguments, which Android keeps when it re-creates the
 * fragment.
 */
package com.lannozo.onboarding;

import android.os.Bundle;

import androidx.annotation.LayoutRes;

import com.lannozo.help.HelpSlide;

/**
 * One onboarding slide: a fragment showing the layout it was made with (as HelpSlide shows it).
 */
public class OnboardingSlide extends HelpSlide {

    public static OnboardingSlide newInstance(@LayoutRes int layoutResId) {
        OnboardingSlide slide = new OnboardingSlide();
        Bundle args = new Bundle();
        args.putInt(ARG_LAYOUT_RES_ID, layoutResId);
        slide.setArguments(args);
        return slide;
    }
}
