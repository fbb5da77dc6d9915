/*
 * The download runs on the IO dispatcher inside the activity's lifecycle scope, so leaving the
 * screen cancels the coroutine before anything is drawn. Back on the main thread, loadUrl hides
 * the loader and either hands the bytes to the PDF view or shows a warning through showWarning.
 * FILE_URL is the only input, and the up arrow just finishes.
 */
package com.lannozo.main

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.lannozo.R
import com.lannozo.commons.BaseActivity
import com.lannozo.databinding.ActivityViewBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Shows a PDF that a web page downloads (TonicWebView): the file at FILE_URL is fetched with the
 * loader showing, then drawn in the PDF view; a file that can't be fetched or opened shows a
 * warning instead.
 */
class ViewActivity : BaseActivity() {

    companion object {
        /**
         * Intent extra key carrying the address of the file to show.
         */
        const val FILE_URL = "FileUrl"
    }

    private lateinit var binding: ActivityViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbarView)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // A missing extra becomes an empty string. OkHttp rejects it as a URL inside runCatching,
        // so the no-connection warning shows.
        loadUrl(intent.getStringExtra(FILE_URL) ?: "")
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    private fun loadUrl(url: String) {
        lifecycleScope.launch {
            val pdf = withContext(Dispatchers.IO) {
                // runCatching turns a thrown network error into null. A non-2xx response or a
                // missing body also gives null, and use closes the response either way.
                runCatching {
                    OkHttpClient().newCall(Request.Builder().url(url).build()).execute()
                        .use { if (it.isSuccessful) it.body?.bytes() else null }
                }.getOrNull()
            }
            // The loader is hidden on both outcomes.
            binding.viewPdfLoader.root.visibility = View.GONE
            if (pdf == null) {
                showWarning(R.string.warning_noconnection_server)
                return@launch
            }
            binding.pdfViewer.fromBytes(pdf)
                .onDraw(LoadUrlPostExecuteDrawListener2())
                .onDrawAll(LoadUrlPostExecuteDrawListener3())
                .onTap(LoadUrlPostExecuteTapListener5())
                .onError { showWarning(R.string.warning_pdf_not_opened) }
                .load()
        }
    }

    /**
     * Takes a string resource id, not text.
     */
    private fun showWarning(message: Int) {
        binding.openPdfWarning.setText(message)
        binding.openPdfWarning.visibility = View.VISIBLE
    }
}
