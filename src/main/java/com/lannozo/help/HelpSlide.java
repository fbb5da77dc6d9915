/*
 * newInstance stores a layout resource id in the fragment's arguments, and onCreateView reads it
 * back to inflate the slide. Keeping the id in the arguments means it is restored when the system
 * recreates the fragment. The nested AppIntroCustom swaps the library's default intro layout for
 * the app's own.
 */
package com.lannozo.help;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.github.appintro.AppIntro;
import com.lannozo.R;

/**
 * One help slide: a fragment showing the layout it was made with.
 */
public class HelpSlide extends Fragment {

    protected static final String ARG_LAYOUT_RES_ID = "layoutResId";

    public static HelpSlide newInstance(@LayoutRes int layoutResId) {
        HelpSlide slide = new HelpSlide();
        Bundle args = new Bundle();
        args.putInt(ARG_LAYOUT_RES_ID, layoutResId);
        slide.setArguments(args);
        return slide;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // requireArguments throws for a slide created without newInstance; attachToRoot is false
        // because the fragment manager adds the view itself.
        return inflater.inflate(requireArguments().getInt(ARG_LAYOUT_RES_ID), container, false);
    }

    /**
     * The intro screen with the help layout's pager, indicator and buttons.
     */
    public abstract static class AppIntroCustom extends AppIntro {
        @Override
        protected int getLayoutId() {
            return R.layout.help_layout_custom;
        }
    }
}
