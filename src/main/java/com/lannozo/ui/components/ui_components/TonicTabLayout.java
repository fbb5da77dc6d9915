/*
 * Tab strip that, before each measure pass, gives every tab a minimum width of the screen width
 * divided by the tab count, so that together the tabs fill the screen.
 */
package com.lannozo.ui.components.ui_components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.google.android.material.tabs.TabLayout;

public class TonicTabLayout extends TabLayout {

	public TonicTabLayout(Context context) {
		super(context);
	}

	public TonicTabLayout(Context context, AttributeSet attrs,	int defStyle) {
		super(context, attrs, defStyle);
	}

	public TonicTabLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Stretch the tabs so that together they span the width of the screen
		ViewGroup parent = (ViewGroup) getChildAt(0);
		int numTabs = parent.getChildCount();
		// Skipping an empty strip avoids dividing by zero.
		if (numTabs != 0) {
			// Integer division truncates, so a 1080-pixel screen with 4 tabs gives each tab at
			// least 270 pixels.
			int maxTabWidth = getContext().getResources().getDisplayMetrics().widthPixels/numTabs;
			for (int i = 0; i < numTabs; ++i) {
				parent.getChildAt(i).setMinimumWidth(maxTabWidth);
			}
		}
		// The minimum widths are set before the superclass measures, so they take effect in this
		// same pass.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
