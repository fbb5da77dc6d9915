/*
 * Declares the calls a web page's bridge makes into its host: share, loader toggle, voice-record
 * commands and opening a URL full screen. Both tab fragments implement it.
 */
package com.lannozo.ui.components.web_component

import com.fasterxml.jackson.core.JsonProcessingException

/**
 * Interface used to process callback from webview interface.
 */
interface WebInterfaceCallback {

    @Throws(JsonProcessingException::class)
    fun showShareSheet(shareParams: String)

    fun updateLoaderVisibility(isVisible: Boolean)

    fun startVoiceRecord(command: String, audioID: String)

    fun showFullScreenWebView(url: String)
}
