/*
 * Activity whose only work is to inflate the preference-space item layout through view binding and
 * set its root as the content view. It keeps no binding reference, holds no state and reads no
 * intent extras.
 */
package com.lannozo.preferences;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lannozo.databinding.PreferenceSpaceItemBinding;

/**
 * Internal preferences screen. Nothing in the app starts it; it shows its layout and is left out
 * of Braze's activity callbacks by TonicApplication.
 */
public class InternalPreferencesActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(PreferenceSpaceItemBinding.inflate(getLayoutInflater()).getRoot());
    }
}
