/*
 * Hosts the telemedicine navigation graph and passes lifecycle events to its current fragment. On
 * creation it records an opened-screen event with both analytics services. When the user leaves
 * the app during a call whose permissions are granted, it posts a videocall notification. Back
 * presses go to the current fragment first.
 */
package com.lannozo.telemedicine

import android.os.Bundle

import com.lannozo.R
import com.lannozo.analytics.MixPanelAnalytics
import com.lannozo.commons.BaseActivity
import com.lannozo.main.TonicApplication
import com.lannozo.manager.TonicNotificationManager
import com.lannozo.newRelic.NewRelicManager
import com.lannozo.telemedicine.call.TelemedCallFragment

class TelemedicineActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_telemedicine)

        MixPanelAnalytics.trackVideoConsultOpened(TonicApplication.getCountryCodeFromSharedPreferences())
        NewRelicManager.trackAppScreenCustomEvent("Video Consult - Opened", "Video Consult Activity")
    }

    override fun onUserLeaveHint() {
        super.onUserLeaveHint()

        // The nav host's primaryNavigationFragment is the destination being shown; if the host or
        // that fragment is missing, nothing happens.
        this.supportFragmentManager.findFragmentById(R.id.nav_host_telemedicine)?.let { navHost ->
            navHost.childFragmentManager.primaryNavigationFragment?.let { currentFragment ->

                if(currentFragment is TelemedCallFragment && currentFragment.isPermissionsGranted()){
                    TonicNotificationManager.showVideocallNotification()
                    NewRelicManager.trackAppScreenErrorCustomEvent(
                        "videocall",
                        "Videocall",
                        "",
                        "",
                        "Method(onUserLeaveHint): doctor leave the app"
                    )
                }
            }
        }
    }

    override fun onBackPressed() {
        // A back press is consumed with no action when no nav host is found or the current
        // fragment doesn't implement IOnBackPressed. super runs only when an IOnBackPressed
        // fragment returns false.
        supportFragmentManager.findFragmentById(R.id.nav_host_telemedicine)?.let { navHost ->
            navHost.childFragmentManager.primaryNavigationFragment?.let { currentFragment ->
                (currentFragment as? IOnBackPressed)?.let { fragment ->
                    if (!fragment.onBackPressed()) {
                        // Fragment didn't handle the event. Let's call "super" to pop the fragment
                        super.onBackPressed()
                    }
                }
            }
        }
    }
}
