/*
 * Adapter with a hint row, one checkable row per string in allItems and an add row. It toggles
 * strings in the caller's selectedItems and appends typed entries to both caller lists. It differs
 * from MultiSelectAdapter only in looks. It uses another selected check-mark drawable, builds the
 * add dialog with the newDialog style, and tints the input's underline and cursor with one colour.
 * The cursor tint goes through reflection in setCursorDrawableColor, which stops without effect if
 * the fields it reads are not found.
 */
package com.lannozo.utils_form;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.lannozo.R;
import com.lannozo.main.TonicApplication;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class NewMultiSelectAdapter extends RecyclerView.Adapter<NewMultiSelectAdapter.MyViewHolder> {

    /**
     * Position 0 maps to the hint, the last position to the add row, and all others to items.
     */
    private static final int TYPE_HINT = 0;
    private static final int TYPE_CONTENT = 1;
    private static final int TYPE_ADD = 2;

    private ArrayList<String> selectedItems;
    private ArrayList<String> allItems;
    private Context context;
    private int count = 0;

    /**
     * Selected strings absent from the suggestions are appended to allItems, which is the caller's
     * suggestion list, so they still get rows. For example, suggestions [X] with selected [Y] give
     * rows X, Y.
     */
    public NewMultiSelectAdapter(ArrayList<String> suggestionItems, ArrayList<String> selectedItems, Context c) {
        this.allItems = suggestionItems;
        for (String item: selectedItems) {
            if (!suggestionItems.contains(item)) { allItems.add(item); }
        }
        this.selectedItems = selectedItems;
        this.context = c;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HINT) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_for_multi_select_description, parent, false);
            return new MyViewHolder(v, viewType);
        } else if (viewType == TYPE_ADD) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_for_multi_select_add, parent, false);
            return new MyViewHolder(v, viewType);
        } else {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_for_multi_select, parent, false);
            return new MyViewHolder(v, viewType);
        }
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        if (holder.getItemViewType() == TYPE_CONTENT) {
            // The hint row occupies position 0, so position p shows allItems index p - 1; for
            // example, position 1 shows index 0.
            holder.setText(allItems.get(position - 1));
            // The check state is applied on each bind because holders are reused across rows.
            if (selectedItems.contains(allItems.get(position - 1))) {
                holder.selected(true);
            } else {
                holder.selected(false);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With allItems.size() + 2 rows, two items give positions 0 to 3, and position 3 is the
        // add row.
        if (position == 0) {
            return TYPE_HINT;
        } else if (position == getItemCount() - 1) {
            return TYPE_ADD;
        } else {
            return TYPE_CONTENT;
        }
    }

    @Override
    public int getItemCount() {
        return allItems.size() + 2;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private CheckedTextView mTextView;

        public MyViewHolder(View itemView, int viewType) {
            super(itemView);
            mTextView = itemView.findViewById(R.id.multi_select_item_text);

            // Only item and add rows get listeners; the hint row ignores taps.
            if (viewType == TYPE_CONTENT) {
                mTextView.setOnClickListener( v -> {
                    processSelection(v);
                });
            }

            if (viewType == TYPE_ADD) {
                mTextView.setOnClickListener( v -> {
                    requestNewItem(v);
                });
            }
        }

        public void setText(String text) {
            mTextView.setText(text);
        }

        /**
         * Keeps the checked flag and the drawable in step, since processSelection decides by
         * isChecked.
         */
        public void selected(boolean selected) {
            mTextView.setChecked(selected);
            if (selected) {
                mTextView.setCheckMarkDrawable(R.drawable.ic_new_check_circle_selected);
            } else {
                mTextView.setCheckMarkDrawable(R.drawable.ic_check_circle);
            }
        }

        /**
         * Toggles by displayed text, so selectedItems holds strings; remove drops the first equal
         * one.
         */
        private void processSelection(View v) {
            if (mTextView.isChecked()) {
                selected(false);
                selectedItems.remove(mTextView.getText().toString());
            } else {
                selected(true);
                selectedItems.add(mTextView.getText().toString());
            }
        }
    }

    /**
     * The dialog's text is passed to addNewItem only when the positive button is pressed; the
     * negative button just cancels.
     */
    public void requestNewItem(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.newDialog);
        builder.setTitle(context.getResources().getString(R.string.registration_interest_modal_other));
        final EditText input = new EditText(context);
        input.setSingleLine();
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        // v supplies the resources here, so it must be a live view such as the RecyclerView or the
        // tapped row. SRC_ATOP paints the colour only where the underline already has pixels.
        input.getBackground().setColorFilter(v.getResources().getColor(R.color.pantone_2607_u), PorterDuff.Mode.SRC_ATOP);
        // The background filter above does not touch the cursor, so the cursor is tinted
        // separately.
        setCursorDrawableColor(input , v.getResources().getColor(R.color.pantone_2607_u));

        // Wrapping the EditText in a FrameLayout lets it take the side margins set below.
        FrameLayout container = new FrameLayout(context);
        FrameLayout.LayoutParams params = new  FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.leftMargin = context.getResources()
                .getDimensionPixelSize(R.dimen.registration_interest_add_tag_margin);
        params.rightMargin = context.getResources()
                .getDimensionPixelSize(R.dimen.registration_interest_add_tag_margin);
        input.setLayoutParams(params);
        container.addView(input);
        builder.setView(container);

        builder.setPositiveButton(context.getResources()
                .getString(R.string.registration_interest_modal_new_interest_ok), (dialog, which) -> {
            addNewItem(input.getText().toString());
        });
        builder.setNegativeButton(context.getResources()
                .getString(R.string.registration_interest_modal_new_interest_cancel), (dialog, which) -> {
            dialog.cancel();
        });
        builder.show();
    }

    private void addNewItem(String str) {
        // Comparison and storage use the trimmed text; blank input returns without a message.
        str = str.trim();
        if (str.isEmpty()) {
            return;
        }
        // A duplicate, compared case-sensitively, is reported with a toast and leaves both lists
        // unchanged.
        if (allItems.contains(str)) {
            TonicApplication.showToast(context.getResources()
                    .getString(R.string.registration_interest_modal_already_exists), Toast.LENGTH_SHORT);
            return;
        }
        selectedItems.add(str);
        allItems.add(str);
        // The new item sits just before the add row, so the whole list is refreshed to shift that
        // row down.
        notifyDataSetChanged();
    }

    public ArrayList<String> getSelected() {
        return selectedItems;
    }

    /**
     * Reads the cursor drawable resource id from TextView's private mCursorDrawableRes field, then
     * loads that drawable twice. It tints both copies with SRC_IN and stores the pair into the
     * editor object's private mCursorDrawable field. The cursor changes only at that final set, so
     * a failure at any earlier step leaves it as it was.
     */
    public static void setCursorDrawableColor(EditText editText, int color) {
        // Any failure, such as a missing field or a value of another type, is caught and ignored,
        // so the cursor keeps its default look.
        try {
            Field fCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
            fCursorDrawableRes.setAccessible(true);
            int mCursorDrawableRes = fCursorDrawableRes.getInt(editText);
            Field fEditor = TextView.class.getDeclaredField("mEditor");
            fEditor.setAccessible(true);
            // mEditor holds the drawable the cursor is painted from, so the new array is set on
            // that object rather than on the TextView.
            Object editor = fEditor.get(editText);
            Field fCursorDrawable = editor.getClass().getDeclaredField("mCursorDrawable");
            fCursorDrawable.setAccessible(true);
            // The field receives a two-element array, each entry a separately loaded drawable so
            // each can carry its own colour filter.
            Drawable[] drawables = new Drawable[2];
            drawables[0] = editText.getContext().getResources().getDrawable(mCursorDrawableRes);
            drawables[1] = editText.getContext().getResources().getDrawable(mCursorDrawableRes);
            drawables[0].setColorFilter(color, PorterDuff.Mode.SRC_IN);
            drawables[1].setColorFilter(color, PorterDuff.Mode.SRC_IN);
            fCursorDrawable.set(editor, drawables);
        } catch (Throwable ignored) { }
    }

}
