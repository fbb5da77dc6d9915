/*
 * Supplies a PDF viewer tap callback that reports every tap as handled.
 */
package com.lannozo.main

import android.view.MotionEvent
import com.github.barteksc.pdfviewer.listener.OnTapListener

class OnCreateTapListener5 : OnTapListener {
    override fun onTap(e: MotionEvent): Boolean {
        // True is returned for any event, so each tap counts as consumed.
        return true
    }
}
