// Stand-in for AppIntro (com.github.appintro.internal.AppIntroViewPager): the slides' ViewPager.
package com.github.appintro.internal;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * Only ViewPager's constructors here, unlike AppIntro's pager, which adds swipe locking.
 */
public class AppIntroViewPager extends ViewPager {
    public AppIntroViewPager(Context context) {
        super(context);
    }

    public AppIntroViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
