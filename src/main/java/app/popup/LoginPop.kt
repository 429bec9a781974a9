/*
 * Runs a web sign-in inside a bottom sheet. onCreate enables cookies, including third-party ones,
 * and JavaScript on the WebView. It shows a loading indicator during each page load and reads the
 * cookie of every finished page. captureCookie stores the first cookie holding SID=, hands it to
 * BrowseRepository, closes the sheet and calls onLogin.
 */
package app.popup

import android.content.Context
import android.graphics.Bitmap
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.isVisible
import app.discover.PrefsStore
import app.youtube.BrowseRepository
import com.lxj.xpopup.core.BottomPopupView
import com.obrenia.music.databinding.PopLoginBinding
import com.pulsemusicplayer.app.R

/**
 * Web sign-in sheet. It opens the catalogue's sign-in page in a WebView; once a page has left the
 * session cookie in the WebView's cookie store, the cookie is kept (PrefsStore.ytbCookie), later
 * requests carry it, the sheet closes and [onLogin] runs.
 */
class LoginPop(
    context: Context,
    val onLogin: () -> Unit
) : BottomPopupView(context) {

    lateinit var binding: PopLoginBinding

    /**
     * Set once a session cookie is taken, so later page loads cannot store or report it again.
     */
    private var loggedIn = false

    override fun getImplLayoutId() = R.layout.pop_login

    override fun onCreate() {
        binding = PopLoginBinding.bind(popupImplView)

        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        cookieManager.setAcceptThirdPartyCookies(binding.webView, true)

        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                binding.loading.isVisible = true
            }

            override fun onPageFinished(view: WebView, url: String) {
                binding.loading.isVisible = false
                // Every finished page is checked, so the form's answer page is where the cookie
                // is seen first.
                captureCookie(cookieManager.getCookie(url))
            }
        }
        binding.webView.loadUrl(signInUrl())
    }

    /** Keeps [cookie] when it carries a session (SID); anything else leaves the sheet open. */
    fun captureCookie(cookie: String?) {
        if (loggedIn || cookie == null || !cookie.contains("SID=")) return
        loggedIn = true
        // flush writes the WebView's cookies to storage, so the session outlasts the app process.
        CookieManager.getInstance().flush()
        PrefsStore.ytbCookie = cookie
        BrowseRepository.setCookie(cookie)
        dismiss()
        onLogin.invoke()
    }

    /**
     * signInUrl removes every trailing slash from BrowseRepository's base URL before adding the
     * path. A base ending in '/' therefore gives the same URL as one without it.
     */
    companion object {
        /** The sign-in page of the catalogue server the app talks to. */
        fun signInUrl(): String = BrowseRepository.youTube.baseUrl.trimEnd('/') + "/signin"
    }
}
