/*
 * Static helpers with no shared state: tab-separated text to a list and back, hiding the soft
 * keyboard, dp to pixels, and a spinner whose first entry is a hint.
 */
package com.lannozo.utils;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class GeneralUtils {

    private static final String TAB = "\t";

    private GeneralUtils() {
    }

    /** Splits a tab-separated text into its non-empty parts; null or "" gives an empty list. */
    public static ArrayList<String> getListFromStringWithTab(String text) {
        ArrayList<String> list = new ArrayList<>();
        if (text == null) {
            return list;
        }
        // split already drops trailing empty strings; this check also drops empty parts before or
        // between tabs, e.g. a, tab, tab, b, tab gives [a, b].
        for (String part : text.split(TAB)) {
            if (!part.isEmpty()) {
                list.add(part);
            }
        }
        return list;
    }

    /** Joins the parts with tabs; null gives "". */
    public static String concatListToStringWithTab(List<String> list) {
        // Not an exact inverse: empty parts survive joining but are dropped when split back.
        return list == null ? "" : String.join(TAB, list);
    }

    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View focused = activity.getCurrentFocus();
        if (focused == null) {
            // With no focused view, the decor view's token is used, so the keyboard can still be
            // hidden.
            focused = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
    }

    public static int dpToPx(Context context, int dp) {
        // Rounds to the nearest pixel, e.g. 10 dp at density 1.5 gives 15 px, and 3 dp at 1.5
        // gives 4.5, rounded to 5.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    /**
     * Fills the spinner with a null first entry that shows the hint, then the items (shown by
     * toString). The hint entry is listed in the drop-down only when hintInDropDown is set;
     * selectFirstItem selects the first item instead of the hint.
     */
    public static void setupSpinnerWithHint(Activity activity, Spinner spinner, List<?> items, String hint,
                                            boolean hintInDropDown, boolean selectFirstItem) {
        // The cast makes varargs see one null element rather than a null array. That null fills
        // position 0, so item i sits at position i + 1.
        List<Object> entries = new ArrayList<>(Arrays.asList((Object) null));
        entries.addAll(items);
        ArrayAdapter<Object> adapter = new ArrayAdapter<Object>(activity, android.R.layout.simple_spinner_item, entries) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Position 0 never uses the adapter's own view, which would render the null entry.
                // Other positions pass null as convertView, so a recycled hint view is never
                // reused for an item.
                return position == 0 ? hintView(android.R.layout.simple_spinner_item, parent)
                        : super.getView(position, null, parent);
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                if (position != 0) {
                    return super.getDropDownView(position, null, parent);
                }
                View view = hintView(android.R.layout.simple_spinner_dropdown_item, parent);
                if (!hintInDropDown) {
                    // Hidden and only 1 px tall, so the hint row takes almost no room, though it
                    // stays in the list.
                    view.setVisibility(View.GONE);
                    view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
                }
                return view;
            }

            private View hintView(int layout, ViewGroup parent) {
                TextView view = (TextView) LayoutInflater.from(activity).inflate(layout, parent, false);
                view.setText(hint);
                return view;
            }
        };
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        // Position 1 is the first item; with no items, the hint stays selected even when
        // selectFirstItem is set.
        spinner.setSelection(selectFirstItem && !items.isEmpty() ? 1 : 0);
    }
}
