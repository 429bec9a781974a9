/*
 * Adds a WebView message listener through f5.d_2.a and removes one by name through the m_2 WebView
 * wrapper, but only when l_2.d.c() is true; otherwise removal throws
 * UnsupportedOperationException.
 */
package com.iab.omid.library.applovin.utils;

import android.webkit.WebView;

import g5.l_2;
import g5.m_2;

import java.util.Set;

public class i {
    public void a(WebView webView, String name, Set<String> origins, f5.d_2.a_2 listener) {
        f5.d_2.a(webView, name, origins, listener);
    }

    public void a(WebView webView, String listenerName) {
        int apiVersion = f5.d_2.a;
        if (l_2.d.c()) {
            m_2.a_2.a.createWebView(webView).removeWebMessageListener(listenerName);
        } else {
            throw new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
        }
    }
}
