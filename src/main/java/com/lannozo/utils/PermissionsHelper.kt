/*
 * Each check tests whether a runtime permission is held. When it is not, it asks the system for it
 * with a request code that the activity can match in its permission result callback. The return
 * value is the state before any request, so false only means a prompt may now be showing. A grant
 * arrives asynchronously through that callback, not through this return value.
 */
package com.lannozo.utils

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import com.lannozo.main.TonicApplication

object PermissionsHelper {
    const val REQUEST_RECORD_AUDIO_PERMISSION = 200
    const val REQUEST_CAMERA_PERMISSION = 201

    /**
     * The system prompt appears only when showSystemAlert is true. Otherwise this method only
     * reports the current state.
     */
    fun checkRecordAudioPermission(context: Activity, showSystemAlert: Boolean): Boolean {
        val hasPermission =
            context.applicationContext.checkSelfPermission(Manifest.permission.RECORD_AUDIO) ==
                    PackageManager.PERMISSION_GRANTED
        if (!hasPermission) {
            val permissions = arrayListOf(Manifest.permission.RECORD_AUDIO)
            if (showSystemAlert) ActivityCompat.requestPermissions(
                context,
                permissions.toTypedArray(), REQUEST_RECORD_AUDIO_PERMISSION
            )
        }
        return hasPermission
    }

    fun checkContactsPermission(context: Activity): Boolean {
        val hasPermission =
            context.applicationContext.checkSelfPermission(Manifest.permission.READ_CONTACTS) ==
                    PackageManager.PERMISSION_GRANTED
        if (!hasPermission) {
            val permissions = arrayListOf(Manifest.permission.READ_CONTACTS)
            // Contacts use a request code held on TonicApplication rather than one of the
            // constants declared here.
            ActivityCompat.requestPermissions(
                context,
                permissions.toTypedArray(), TonicApplication.MY_PERMISSIONS_REQUEST_READ_CONTACTS
            )
        }
        return hasPermission
    }

    fun checkCameraPermission(context: Activity): Boolean {
        val hasPermission =
            context.applicationContext.checkSelfPermission(Manifest.permission.CAMERA) ==
                    PackageManager.PERMISSION_GRANTED
        if (!hasPermission) {
            val permissions = arrayListOf(Manifest.permission.CAMERA)
            // The camera request uses REQUEST_CAMERA_PERMISSION, so the activity's result callback
            // can tell it apart from the audio request.
            ActivityCompat.requestPermissions(
                context,
                permissions.toTypedArray(), REQUEST_CAMERA_PERMISSION
            )
        }
        return hasPermission
    }

}
