/*
 * Activities that extend this class get their base context wrapped by RuntimeLocaleChanger and
 * report start and stop to the New Relic ApplicationStateMonitor.
 */
package com.lannozo.commons;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.newrelic.agent.android.background.ApplicationStateMonitor;
import com.lannozo.manager.RuntimeLocaleChanger;

public class BaseActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        // The wrapping happens before super, so the activity's resources come from the wrapped
        // context.
        super.attachBaseContext(RuntimeLocaleChanger.INSTANCE.wrapContext(newBase));
    }

    @Override
    protected void onStart() {
        super.onStart();
        ApplicationStateMonitor.getInstance().activityStarted();
    }

    @Override
    protected void onStop() {
        super.onStop();
        ApplicationStateMonitor.getInstance().activityStopped();
    }
}
