/*
 * Interests field that shows either free text in an EditText or a group of removable chips, and
 * textMode switches between the two. In text mode the user can type, and getSelected wraps the
 * text in a one-item list. In chip mode the EditText is emptied and made unfocusable, and clicks
 * on it go to the click listener. setSelected stores a list and rebuilds the chips from it,
 * updateSelected builds such a list, and each chip's close icon removes its item, falling back to
 * the edit text when none remain.
 */
package com.lannozo.utils_form;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.lannozo.R;

import java.util.ArrayList;

public class FormComponentInterests extends FormComponent {
    /**
     * setSelected stores the caller's list object itself, so later removals through chip close
     * icons change that same list.
     */
    private ArrayList<String> userInterests;
    public ChipGroup chipGroup;
    public EditText editView;
    private Context context;
    /**
     * createChip reads this when it builds a chip, so it must be set before setSelected to affect
     * those chips; it controls both the close icon's visibility and whether the chip is clickable.
     */
    public boolean presentCloseIcon = true;
    private boolean textMode = true;
    public LinearLayout groupLayout = null;
    private RelativeLayout layout;

    /**
     * Looks up the group, the chip group, the edit text and the chip container inside view, then
     * wires the focus, click and keyboard action listeners; returning false from the action
     * listener keeps the keyboard's default handling.
     */
    public FormComponentInterests(int groupLayoutId, int chipGroupViewId, int labelViewId, int errorViewId,
                                  int editViewId, int relativeLayoutId, Context context, View view){
        super(groupLayoutId, labelViewId, errorViewId, view);
        this.context = context;
        groupLayout = view.findViewById(groupLayoutId);
        chipGroup = view.findViewById(chipGroupViewId);
        userInterests = new ArrayList<>();
        editView = view.findViewById(editViewId);
        layout = view.findViewById(relativeLayoutId);
        editView.setOnFocusChangeListener((view1, hasFocus) -> {
            editViewFocusChange(view1, hasFocus);
        });


        editView.setOnClickListener(v -> {
            editViewClicked(v);
        });

        editView.setOnEditorActionListener((v, actionId, event) -> {
            if(actionId == EditorInfo.IME_ACTION_DONE) {
                if(this.finishUpdateListener != null)
                    this.finishUpdateListener.onFinishUpdating();
            }

            if(actionId == EditorInfo.IME_ACTION_NEXT) {
                if(this.finishUpdateListener != null)
                    this.finishUpdateListener.onFinishUpdating();
            }
            return false;
        });
    }

    public FormComponentInterests(int chipGroupViewId, int labelViewId, int errorViewId,
                                  int editViewId, int relativeLayoutId, Context context, View view){
        // Same wiring as the other constructor, but groupLayout is not looked up and stays null.
        super(labelViewId, errorViewId, view);
        this.context = context;
        chipGroup = view.findViewById(chipGroupViewId);
        userInterests = new ArrayList<>();
        editView = view.findViewById(editViewId);
        layout = view.findViewById(relativeLayoutId);
        editView.setOnFocusChangeListener((view1, hasFocus) -> {
            editViewFocusChange(view1, hasFocus);
        });


        editView.setOnClickListener(v -> {
            editViewClicked(v);
        });

        editView.setOnEditorActionListener((v, actionId, event) -> {
            if(actionId == EditorInfo.IME_ACTION_DONE) {
                if(this.finishUpdateListener != null)
                    this.finishUpdateListener.onFinishUpdating();
            }

            if(actionId == EditorInfo.IME_ACTION_NEXT) {
                if(this.finishUpdateListener != null)
                    this.finishUpdateListener.onFinishUpdating();
            }
            return false;
        });
    }

    public void setSelected(ArrayList<String> list){
        this.userInterests = list;
        chipGroup.removeAllViews();
        // An empty list hides the chip container, shows the edit text and hides the label, and
        // leaves textMode as it was.
        if(list.isEmpty()){
            hideChipView();
            hideLabel();
        }
        else {
            // Any typed text is cleared before switching mode, so the chips are rebuilt from list
            // alone, which replaces that text.
            editView.setText("");
            // The edit text is already empty at this point, so setTextMode does not call back into
            // setSelected with a one-item list.
            setTextMode(false);
            showChipView();
            showLabel();
            for (String item : list) {
                Chip chip = createChip();
                chip.setText(item);
                chip.setOnCloseIconClickListener(v -> removeFromList(v, item));
                chipGroup.addView(chip);
            }
        }
    }

    private void editViewFocusChange(View view, boolean hasFocus){
        if(hasFocus){
            showLabel();
            hideHint(); //We hide the hint while the label is shown.
            editViewClicked(view);

            if(labelView != null){
                labelView.setTextColor(selectedColor);
            }
        }
        else{
            // The label stays above the field while text is typed; only an empty field gets its
            // hint back.
            if(this.getNoSuggestionString().isEmpty()){
                showHint();
                hideLabel();
            }
            if(labelView != null){
                labelView.setTextColor(view.getResources().getColor(R.color.colorTextRegistrationExplanation));
            }
        }
    }

    private void editViewClicked(View view){
        // In text mode a click is ordinary editing, so the listener fires only in chip mode.
        if(!this.textMode && onClickListener != null){
            onClickListener.onClickListener();
        }
    }

    /**
     * Keeps the order of updatedList; for each entry equal to a stored one, the stored string
     * object is reused, otherwise the new one is taken. Example: stored [a, b] and updated [b, c]
     * give [b, c]. Entries missing from updatedList are dropped, and setSelected then rebuilds
     * every chip.
     */
    public void updateSelected(ArrayList<String> updatedList){
        ArrayList<String> newList = new ArrayList<>();

        for(String item : updatedList){
            Boolean found = false;
            for(String userItem : this.userInterests){
                if(item.equals(userItem)){
                    found = true;
                    newList.add(userItem);
                    break;
                }
            }
            if(!found){
                newList.add(item);
            }
        }
        setSelected(newList);
    }

    public String getNoSuggestionString(){
        return editView.getText().toString();
    }

    public ArrayList<String> getSelected(){
        // In text mode a fresh one-item list is returned even when the text is empty, so the
        // caller gets a list holding one empty string rather than an empty list.
        if(textMode){
            ArrayList<String> userInterest = new ArrayList<>();
            userInterest.add(editView.getText().toString());
            return userInterest;
        }
        return this.userInterests;
    }

    public void setTextMode(boolean textMode){
        if(this.textMode == textMode){
            return;
        }
        // textMode is assigned before the branch, because setSelected below calls back into this
        // method, and the early return above then ends that nested call.
        this.textMode = textMode;
        if(!textMode){
            String editViewText = editView.getText().toString();

            // Typed text becomes the single chip so it survives the switch; the edit text is then
            // cleared and stops taking focus.
            if(!editViewText.isEmpty()) {
                ArrayList<String> newList = new ArrayList<>();
                newList.add(editViewText);
                setSelected(newList);
            }
            editView.setText("");
            editView.setFocusable(false);
        }
        else {
            // Back in text mode the field becomes focusable, takes focus and requests the soft
            // keyboard; stored chips are left as they are.
            editView.setFocusable(true);
            editView.setFocusableInTouchMode(true);
            editView.requestFocus();
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(editView, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    //From here on, private methods
    private void removeFromList(View view, String item){
        chipGroup.removeView(view);
        // Only the first equal entry is removed, so with duplicates one close tap drops one copy;
        // breaking right after remove is needed, since going on with the for-each over the changed
        // list would throw ConcurrentModificationException.
        for(String listItem : userInterests){
            if (listItem.equals(item)){
                userInterests.remove(listItem);
                break;
            }
        }
        // After the last chip is gone the edit text returns with its hint, but textMode stays
        // false, so the field stays unfocusable until setTextMode(true).
        if(this.userInterests.isEmpty()){
            hideChipView();
            hideLabel();
            showHint();
        }
    }

    private Chip createChip(){
        Chip chip = new Chip(this.context);
        int chipHeight = this.context.getResources().getDimensionPixelSize(R.dimen.registration_interest_tags_height);
        chip.setLayoutParams(new ViewGroup.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, chipHeight));
        chip.setChipCornerRadiusResource(R.dimen.registration_interest_tags_radius);
        chip.setChipBackgroundColor(ContextCompat.getColorStateList(context, R.color.new_chip_color));
        chip.setTextAppearanceResource(R.style.ChipTextStyle);
        chip.setSingleLine(true);
        chip.setEllipsize(TextUtils.TruncateAt.END);
        chip.setCloseIconVisible(presentCloseIcon);
        chip.setCloseIcon(this.context.getResources().getDrawable(R.drawable.ic_close_black_13dp));
        chip.setCheckable(false);
        chip.setClickable(presentCloseIcon);

        return chip;
    }

    private void showChipView(){
        this.editView.setVisibility(View.GONE);
        this.layout.setVisibility(View.VISIBLE);
    }

    private void hideChipView(){
        this.editView.setVisibility(View.VISIBLE);
        this.layout.setVisibility(View.GONE);
    }

    private void showHint(){
        this.editView.setHint(this.label);
    }

    private void hideHint(){
        this.editView.setHint("");
    }


}
