/*
 * Supplies a PDF viewer page-change callback that ignores every page and page-count update.
 */
package com.lannozo.main

import com.github.barteksc.pdfviewer.listener.OnPageChangeListener

class OnCreatePageChangeListener4 : OnPageChangeListener {
    override fun onPageChanged(page: Int, pageCount: Int) {

    }
}
