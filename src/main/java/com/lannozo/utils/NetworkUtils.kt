/*
 * Checks connectivity through the application context and shows a standard no-connection alert.
 */
package com.lannozo.utils

import android.app.AlertDialog
import android.content.Context
import android.net.ConnectivityManager
import com.lannozo.R
import com.lannozo.main.TonicApplication

class NetworkUtils {

    companion object {
        @JvmStatic
        fun isNetworkAvailable(): Boolean {
            val cm = TonicApplication.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = cm.activeNetworkInfo
            // No active network gives null and so false, while a network that is still connecting
            // counts as available.
            return networkInfo != null && networkInfo.isConnectedOrConnecting
        }

        @JvmStatic
        fun showNoInternetAlert(context: Context) {
            // The alert cannot be cancelled, so only the OK button closes it.
            AlertDialog.Builder(context)
                    .setTitle(R.string.error)
                    .setMessage(R.string.no_internet_error_message)
                    .setCancelable(false)
                    .setPositiveButton(R.string.ok) { dialog, _ -> dialog.cancel() }
                    .show()
        }
    }
}
