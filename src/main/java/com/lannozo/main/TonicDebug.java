/*
 * Provides a debug dialog that asks for a URL, prefilled with the last one saved, and opens it in
 * WebDisplayActivity. The URL must start with http: or https:. A valid entry is written to the
 * TonicPreferences file under debugUrl before the web screen starts, so the next dialog shows it
 * again.
 */
package com.lannozo.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.lannozo.R;
import com.lannozo.updates.WebDisplayActivity;

import java.util.regex.Pattern;

public class TonicDebug {

    private static final String LOG_TAG = TonicDebug.class.getSimpleName();


    /**
     * context inflates the layout and builds the dialog, while activity starts the web screen for
     * a result with request code 1.
     */
    public static void openUrl(Activity activity, Context context) {

        LayoutInflater li = LayoutInflater.from(context);
        final View promptsView = li.inflate(R.layout.debug_open_url, null);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

        // Set the prompt_to_user view to the Alert Dialog builder
        alertDialogBuilder.setView(promptsView);

        final EditText editText = promptsView.findViewById(R.id.edittext_debug_url);

        editText.setText(getDebugUrlFromSharedPreferences());

        alertDialogBuilder.setCancelable(true);

        alertDialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                Pattern regex = Pattern.compile("^http(s)?:.*$");
                if (!editText.getText().toString().matches("^http(s)?:.*$")) {
                    Toast.makeText(TonicApplication.getAppContext(), "Add the prefix http or https in link", Toast.LENGTH_LONG).show();
                } else {
                    String debugUrl = editText.getText().toString();
                    // Saved before the launch, so the next dialog is prefilled with this value.
                    saveDebugUrlToSharedPreferences(debugUrl);

                    Intent intent = new Intent(activity, WebDisplayActivity.class);

                    Log.d(LOG_TAG, "Got the following text: " + debugUrl);
                    intent.putExtra(WebDisplayActivity.EXTRA_HTML_LINK, debugUrl);

                    activity.startActivityForResult(intent, 1);
                }
            }

        });

        // Create the Alert dialog
        AlertDialog alertDialogAndroid = alertDialogBuilder.create();
        // Show Alert Dialog
        alertDialogAndroid.show();
    }

    /**
     * Uses the application context, so the save does not depend on the dialog's activity; apply
     * writes in the background.
     */
    private static void saveDebugUrlToSharedPreferences(String debugUrl) {
        // save information for later retrieve

        Context context = TonicApplication.getAppContext();

        SharedPreferences sharedPref = context.getSharedPreferences(
                "TonicPreferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("debugUrl", debugUrl);
        editor.apply();
    }

    private static String getDebugUrlFromSharedPreferences() {

        Context context = TonicApplication.getAppContext();

        SharedPreferences sharedPref = context.getSharedPreferences(
                "TonicPreferences", Context.MODE_PRIVATE);
        // Returns null until a URL has been saved once.
        return sharedPref.getString("debugUrl", null);
    }
}
