/*
 * Activity that inflates the edit-profile layout through view binding and sets its root as the
 * content view. It attaches no listeners and keeps no state or intent data of its own.
 */
package com.lannozo.profiles;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lannozo.databinding.ActivityEditProfileBinding;

/**
 * Profile edit screen. Nothing in the app starts it; it shows its layout and is left out of
 * Braze's activity callbacks by TonicApplication.
 */
public class EditProfileActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ActivityEditProfileBinding.inflate(getLayoutInflater()).getRoot());
    }
}
