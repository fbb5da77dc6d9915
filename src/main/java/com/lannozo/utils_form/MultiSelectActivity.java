/*
 * Screen for choosing several strings from a list. It is started with an Intent carrying
 * "suggestionItems" and "selectedItems" string lists, and answers with the chosen list under
 * "selectedItems". onCreate reads both extras, using empty lists when they are absent. It hands
 * them to MultiSelectAdapter, which renders them in a RecyclerView and edits them in place. The Up
 * button ends with RESULT_CANCELED and no data, while the OK menu action ends with RESULT_OK and
 * the adapter's selection.
 */
package com.lannozo.utils_form;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannozo.R;
import com.lannozo.commons.BaseActivity;

import java.util.ArrayList;

public class MultiSelectActivity extends BaseActivity {

    private RecyclerView mRecyclerView;
    private MultiSelectAdapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;

    /**
     * Both lists go to the adapter by reference, and the adapter appends to them, so they grow as
     * items are added or toggled.
     */
    private ArrayList<String> suggestionItems;
    private ArrayList<String> selectedItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_select);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();

        Intent intent = getIntent();
        suggestionItems = intent.getStringArrayListExtra("suggestionItems");
        // Missing extras become empty lists, so the adapter can iterate over and add to them
        // without null checks.
        if (suggestionItems == null) { suggestionItems = new ArrayList<>(); };
        selectedItems = intent.getStringArrayListExtra("selectedItems");
        if (selectedItems == null) { selectedItems = new ArrayList<>(); }

        ab.setTitle(getResources().getString(R.string.registration_interest_modal_title));
        ab.setDisplayHomeAsUpEnabled(true);

        // Binding the elements of the View
        mRecyclerView = findViewById(R.id.multi_select_recycler_view);
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new MultiSelectAdapter(suggestionItems, selectedItems, this);
        DividerItemDecoration horizontalDecoration = new DividerItemDecoration(mRecyclerView.getContext(),
                DividerItemDecoration.VERTICAL);
        mRecyclerView.addItemDecoration(horizontalDecoration);
        mRecyclerView.setAdapter(mAdapter);

        // With no suggestions the list would hold only the hint and add rows, so the dialog for
        // typing a new item opens straight away.
        if (suggestionItems.isEmpty()) {
            mAdapter.requestNewItem(mRecyclerView);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_multi_select, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id){
            case android.R.id.home:
                // Cancelling attaches no Intent, so no selection comes back to the caller.
                setResult(Activity.RESULT_CANCELED);
                finish();
                return true;
            case R.id.multi_select_ok:
                // getSelected returns the list the adapter has been editing, including items typed
                // in through the add dialog.
                selectedItems = mAdapter.getSelected();
                Intent answer = new Intent();
                answer.putStringArrayListExtra("selectedItems", selectedItems);
                setResult(Activity.RESULT_OK, answer);
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

}
