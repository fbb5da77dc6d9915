/*
 * Adapter for a checkable list with a hint row at the top, an add row at the bottom and one row
 * per string in allItems between them. Tapping an item row toggles its check mark and adds or
 * removes its text in selectedItems. Tapping the add row opens a dialog whose confirmed text is
 * appended to both lists and marked selected. Both lists are the ArrayLists passed in by the
 * caller, so every change is visible there, and getSelected hands the same selection list back.
 */
package com.lannozo.utils_form;

import android.content.Context;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.lannozo.R;
import com.lannozo.main.TonicApplication;

import java.util.ArrayList;

public class MultiSelectAdapter extends RecyclerView.Adapter<MultiSelectAdapter.MyViewHolder> {

    /**
     * View types follow position: 0 is the hint, the last position is the add row and every other
     * position is an item.
     */
    private static final int TYPE_HINT = 0;
    private static final int TYPE_CONTENT = 1;
    private static final int TYPE_ADD = 2;

    private ArrayList<String> selectedItems;
    private ArrayList<String> allItems;
    private Context context;
    private int count = 0;

    /**
     * Any preselected string missing from the suggestions is appended, so custom entries chosen
     * earlier still get a row. allItems is the suggestion list itself, so this also grows the
     * caller's list. For example, suggestions [A, B] with selected [B, C] give rows A, B, C.
     */
    public MultiSelectAdapter(ArrayList<String> suggestionItems, ArrayList<String> selectedItems, Context c) {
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
            // Item rows start at position 1 because of the hint row, hence the -1. With three
            // items, positions 1..3 map to indexes 0..2.
            holder.setText(allItems.get(position - 1));
            // Check state is set on every bind because a recycled holder still shows the previous
            // row's state.
            if (selectedItems.contains(allItems.get(position - 1))) {
                holder.selected(true);
            } else {
                holder.selected(false);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // getItemCount is allItems.size() + 2. With three items, positions 0 to 4 exist and
        // position 4 is the add row.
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
        // Two extra rows for the hint and add entries, so an empty list still yields 2.
        return allItems.size() + 2;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private CheckedTextView mTextView;

        public MyViewHolder(View itemView, int viewType) {
            super(itemView);
            mTextView = itemView.findViewById(R.id.multi_select_item_text);

            // Hint rows get no listener, so only item and add rows react to taps.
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
         * Sets the checked state together with the matching drawable, so processSelection can read
         * isChecked to learn the row's current state.
         */
        public void selected(boolean selected) {
            mTextView.setChecked(selected);
            if (selected) {
                mTextView.setCheckMarkDrawable(R.drawable.ic_check_circle_selected);
            } else {
                mTextView.setCheckMarkDrawable(R.drawable.ic_check_circle);
            }
        }

        /**
         * Selection is keyed by the row's displayed text, not its position. remove takes out the
         * first equal string in selectedItems.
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
     * Public so the activity can open it directly when there are no suggestions. The typed text
     * reaches addNewItem only through the positive button.
     */
    public void requestNewItem(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getResources().getString(R.string.registration_interest_modal_other));
        final EditText input = new EditText(context);
        input.setSingleLine();
        input.setInputType(InputType.TYPE_CLASS_TEXT);

        // The FrameLayout wrapper lets the EditText carry side margins inside the dialog.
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
        // The trimmed text is what gets compared and stored, so " Art " and "Art" are the same
        // entry, and blank input is dropped without any message.
        str = str.trim();
        if (str.isEmpty()) {
            return;
        }
        // An entry already in the list is rejected with a toast and nothing changes; the
        // comparison is case-sensitive.
        if (allItems.contains(str)) {
            TonicApplication.showToast(context.getResources()
                    .getString(R.string.registration_interest_modal_already_exists), Toast.LENGTH_SHORT);
            return;
        }
        selectedItems.add(str);
        allItems.add(str);
        // A full refresh is needed because the new item is appended before the add row, which
        // moves that row down one position.
        notifyDataSetChanged();
    }

    public ArrayList<String> getSelected() {
        // Returns the live list stored by the constructor, the same object the caller passed in.
        return selectedItems;
    }

}
