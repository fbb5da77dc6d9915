// Stand-in for AppIntro (com.github.appintro.AppIntro): an activity that shows the added slides in a
// ViewPager with a dot indicator, next/back, skip and done. A subclass may return its own layout from
// getLayoutId(); its views are found by AppIntro's id names (view_pager, skip, done, next, back,
// indicator_container), any of them but view_pager may be missing. Without one, a plain layout is built.
package com.github.appintro;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.github.appintro.internal.AppIntroViewPager;

import java.util.ArrayList;
import java.util.List;

public abstract class AppIntro extends AppCompatActivity {
    private final List<Fragment> slides = new ArrayList<>();
    private ViewPager pager;
    private View skip;
    private View done;
    private View next;
    private View back;
    private LinearLayout indicator;
    private int selectedColor = Color.WHITE;
    private int unselectedColor = Color.GRAY;
    private boolean buttonsEnabled = true;

    /** 0: the plain built-in layout. */
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
            pager = findViewById(id("view_pager"));
            skip = findViewById(id("skip"));
            done = findViewById(id("done"));
            next = findViewById(id("next"));
            back = findViewById(id("back"));
            ViewGroup container = findViewById(id("indicator_container"));
            if (container != null) {
                indicator = new LinearLayout(this);
                indicator.setGravity(Gravity.CENTER);
                container.addView(indicator);
            }
        } else {
            // Without a layout, this stub builds plain views in code: Button widgets for skip,
            // next and done, no back button, and a row of text dots as the indicator. AppIntro
            // itself inflates its own layout resource with image buttons and a drawable dot
            // indicator.
            LinearLayout root = new LinearLayout(this);
            root.setOrientation(LinearLayout.VERTICAL);
            pager = new AppIntroViewPager(this, null);
            root.addView(pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
            LinearLayout bar = new LinearLayout(this);
            bar.setGravity(Gravity.CENTER_VERTICAL);
            skip = button("Skip");
            indicator = new LinearLayout(this);
            indicator.setGravity(Gravity.CENTER);
            next = button("Next");
            done = button("Done");
            bar.addView(skip);
            bar.addView(indicator, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            bar.addView(next);
            bar.addView(done);
            root.addView(bar);
            setContentView(root);
        }
        if (pager.getId() == View.NO_ID) {
            pager.setId(View.generateViewId());
        }
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return slides.get(position);
            }

            @Override
            public int getCount() {
                return slides.size();
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateControls();
                AppIntro.this.onPageSelected(position);
            }
        });
        if (skip != null) skip.setOnClickListener(v -> onSkipPressed(currentSlide()));
        if (done != null) done.setOnClickListener(v -> onDonePressed(currentSlide()));
        if (next != null) next.setOnClickListener(v -> pager.setCurrentItem(pager.getCurrentItem() + 1));
        if (back != null) back.setOnClickListener(v -> pager.setCurrentItem(pager.getCurrentItem() - 1));
    }

    /** The first slide is announced once the subclass has added its slides. */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        updateControls();
        if (!slides.isEmpty()) {
            onPageSelected(pager.getCurrentItem());
        }
    }

    public void addSlide(Fragment fragment) {
        slides.add(fragment);
        if (pager != null && pager.getAdapter() != null) {
            pager.getAdapter().notifyDataSetChanged();
            updateControls();
        }
    }

    public void setIndicatorColor(int selectedColor, int unselectedColor) {
        this.selectedColor = selectedColor;
        this.unselectedColor = unselectedColor;
        updateControls();
    }

    public void setNavBarColor(int colorRes) {
        getWindow().setNavigationBarColor(ContextCompat.getColor(this, colorRes));
    }

    /** Shows or hides skip, next, back and done. */
    public void setButtonsEnabled(boolean enabled) {
        buttonsEnabled = enabled;
        updateControls();
    }

    protected void onPageSelected(int position) {
    }

    protected void onSkipPressed(Fragment currentFragment) {
    }

    protected void onDonePressed(Fragment currentFragment) {
    }

    private Fragment currentSlide() {
        return slides.isEmpty() ? null : slides.get(pager.getCurrentItem());
    }

    private void updateControls() {
        if (pager == null) {
            return;
        }
        int position = pager.getCurrentItem();
        boolean last = position >= slides.size() - 1;
        show(skip, buttonsEnabled && !last);
        show(next, buttonsEnabled && !last);
        show(back, buttonsEnabled && position > 0);
        show(done, buttonsEnabled && last);
        if (indicator != null) {
            indicator.removeAllViews();
            for (int i = 0; i < slides.size(); i++) {
                TextView dot = new TextView(this);
                dot.setText("\u25CF");
                dot.setTextColor(i == position ? selectedColor : unselectedColor);
                indicator.addView(dot);
            }
        }
    }

    private static void show(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    private Button button(String text) {
        Button button = new Button(this);
        button.setText(text);
        return button;
    }

    private int id(String name) {
        return getResources().getIdentifier(name, "id", getPackageName());
    }
}
