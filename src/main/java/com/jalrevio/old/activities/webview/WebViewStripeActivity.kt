/*
 * Hosts the challenge page in a WebView built in code; any other exit, such as back, leaves the
 * default RESULT_CANCELED.
 */
package com.jalrevio.old.activities.webview

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity

/** Shows the card's Stripe challenge at the "url" extra; RESULT_OK once the challenge is done. */
class WebViewStripeActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                // A passed challenge ends on the server's .../concluido page.
                if (url.endsWith("/concluido")) {
                    // The result is set before finish so that the payment screen receives it.
                    setResult(RESULT_OK)
                    finish()
                }
            }
        }
        setContentView(webView)
        // The url extra must be present; a missing one throws here.
        webView.loadUrl(intent.getStringExtra("url")!!)
    }
}
