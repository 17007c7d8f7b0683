/*
 * Stand-in for the monitoring agent's instrumentation hooks (not served by any registry): each hook
 * does the plain Android call it wraps; tracking a WebView needs nothing without an agent.
 */
package com.dynatrace.android.internal.api;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CompoundButton;

public final class InstrumentorApi {

    private InstrumentorApi() {
    }

    public static void trackWebView(WebView webView) {
    }

    public static void setWebViewClient(WebView webView, WebViewClient client) {
        webView.setWebViewClient(client);
    }

    public static void setOnCheckedChangedListener(CompoundButton button, CompoundButton.OnCheckedChangeListener listener) {
        button.setOnCheckedChangeListener(listener);
    }
}
