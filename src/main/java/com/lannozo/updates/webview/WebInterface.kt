/*
 * Exposes native actions to page JavaScript through the WebView bridge. Each @JavascriptInterface
 * method can be called from the page under the name the WebView registers this object with. The
 * getters return fixed values. The share sheet, voice recording, full-screen and loader methods
 * pass their arguments unchanged to the WebInterfaceCallback given at construction. Bridge calls
 * arrive on a WebView background thread rather than the main thread, so the forwarded callback
 * methods run there too.
 */
package com.lannozo.updates.webview

import android.webkit.JavascriptInterface
import com.fasterxml.jackson.core.JsonProcessingException
import com.lannozo.ui.components.web_component.WebInterfaceCallback
import kotlin.jvm.Throws

class WebInterface(val callback: WebInterfaceCallback) {

    /**
     * Returns a fixed string that is not read from the installed package info.
     */
    @JavascriptInterface
    fun getAppVersion(): String {
        return "2.43.10"
    }

    @JavascriptInterface
    fun getAppBuild(): Int {
        return 368
    }

    @JavascriptInterface
    fun shareText(textToShare: String?) {
    }

    @JavascriptInterface
    fun shareTextInLannoZo(textToShare: String) {
    }

    @Throws(JsonProcessingException::class)
    @JavascriptInterface
    fun showShareSheet(shareParams: String?) {
        // A null argument from the page is dropped without reaching the callback.
        if (shareParams != null) {
            callback.showShareSheet(shareParams)   
        }
    }

    @JavascriptInterface
    fun share(shareParams: String?) {
    }

    @JavascriptInterface
    fun invokeVoiceRecord(command: String, audioID: String) {
        callback.startVoiceRecord(
            command,
            audioID
        )
    }

    @JavascriptInterface
    fun showFullScreen(url: String){
        callback.showFullScreenWebView(url)
    }

    @JavascriptInterface
    fun toggleLoader(visible: Boolean){
        callback.updateLoaderVisibility(visible)
    }

    @JavascriptInterface
    fun showCalendar(shareParams: String?) {
    }

    @JavascriptInterface
    fun openExternalUrl(external_url: String){
    }

    @JavascriptInterface
    fun close(){
    }

    @JavascriptInterface
    fun setTitle(title: String?){
    }

    @JavascriptInterface
    fun setBackUrl(back_url: String?){
    }

    @JavascriptInterface
    fun setWebviewInit(jsFunction: String){
    }

    @JavascriptInterface
    fun setWebviewFinish(jsFunction: String){
    }

    @JavascriptInterface
    fun isViewBlank(bodyCount: Int){
    }

    @JavascriptInterface
    fun enableInappMessage(triggerName: String?){
    }

    @JavascriptInterface
    fun showInAppReview(resources: String?) { 
    }
}
