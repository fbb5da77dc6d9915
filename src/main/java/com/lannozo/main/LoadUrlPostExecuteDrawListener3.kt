/*
 * Supplies a PDF viewer draw-layer callback that leaves every page's canvas untouched whenever it
 * is called.
 */
package com.lannozo.main

import android.graphics.Canvas
import com.github.barteksc.pdfviewer.listener.OnDrawListener

class LoadUrlPostExecuteDrawListener3 : OnDrawListener {
    override fun onLayerDrawn(
            canvas: Canvas, pageWidth: Float, pageHeight: Float, displayedPage: Int
    ) {

    }
}
