// Stand-in for the session-replay library's interceptors (InterceptorFactoryImpl and the interceptors it hands out);
// not served by any registry.
package com.dynatrace.android.sessionreplay.tracking.interceptors.impl

import android.animation.Animator
import android.content.Context
import android.database.DataSetObserver
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.AbsListView
import android.widget.Adapter
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.RadioGroup
import com.dynatrace.android.sessionreplay.model.EventType
import com.dynatrace.android.sessionreplay.model.WebViewLoadEvent
import com.dynatrace.android.sessionreplay.tracking.Injection
import com.dynatrace.android.sessionreplay.tracking.interceptors.InterceptorFactory
import com.dynatrace.android.sessionreplay.tracking.interceptors.ListenerInterceptor
import com.dynatrace.android.sessionreplay.tracking.model.UIView
import com.dynatrace.android.sessionreplay.tracking.trackers.TrackerFactory
import com.dynatrace.android.sessionreplay.tracking.validator.Validation
import java.util.Collections
import java.util.WeakHashMap

internal class InterceptorFactoryImpl(
    private val trackerFactory: TrackerFactory,
    maskingValidator: Validation<View>,
    securedViewValidator: Validation<View>,
) : InterceptorFactory {
    private val tracker get() = trackerFactory.getUITracker()
    private val intercepted: MutableSet<View> = Collections.newSetFromMap(WeakHashMap())

    private val editTextInterceptor = EditTextInterceptor(maskingValidator, securedViewValidator,
        { v, c, r, t, s, m -> tracker.onInputTakeFocus(v, c, r, t, s, m) },
        { v, c, r, t -> tracker.onInputLoseFocus(v, c, r, t) },
        { v, t -> tracker.onInputTextChange(v, t) })

    override fun getWebLoadInterceptor() = WebLoadInterceptor(trackerFactory)
    override fun getFragmentInterceptor() = FragmentInterceptor(trackerFactory, this)
    override fun getDialogInterceptor() = DialogInterceptor(trackerFactory, this)
    override fun getTableReloadInterceptor() = TableReloadInterceptor(trackerFactory)
    override fun getListViewScrollInterceptor() = ListViewScrollInterceptor(trackerFactory)

    override fun getRadioGroupInterceptor() = object : ListenerInterceptor<RadioGroup, RadioGroup.OnCheckedChangeListener> {
        override fun interceptView(view: RadioGroup, listener: RadioGroup.OnCheckedChangeListener?) =
            view.setOnCheckedChangeListener { group, checkedId ->
                tracker.track(EventType.CHECKED_CHANGE, UIView(group), checkedId.toString())
                listener?.onCheckedChanged(group, checkedId)
            }
    }

    override fun getCompoundButtonInterceptor() = object : ListenerInterceptor<CompoundButton, CompoundButton.OnCheckedChangeListener> {
        override fun interceptView(view: CompoundButton, listener: CompoundButton.OnCheckedChangeListener?) =
            view.setOnCheckedChangeListener { button, checked ->
                tracker.track(EventType.CHECKED_CHANGE, UIView(button), checked.toString())
                listener?.onCheckedChanged(button, checked)
            }
    }

    override fun interceptViewTree(root: View) {
        if (root is EditText && intercepted.add(root)) editTextInterceptor.interceptView(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) interceptViewTree(root.getChildAt(i))
    }
}

internal class WebLoadInterceptor(private val trackerFactory: TrackerFactory) {
    fun interceptWebView(webView: WebView) = interceptWebView(webView, webView.webViewClient)

    fun interceptWebView(webView: WebView, client: WebViewClient) {
        webView.webViewClient = TrackingWebViewClient(client) { view, url ->
            Injection.observerHolder.notify(WebViewLoadEvent(url, metadata = UIView(view).metadata()))
        }
    }
}

/** Passes the calls the app's client is most likely to handle on to it, and reports each finished page. */
internal class TrackingWebViewClient(private val client: WebViewClient, private val onLoaded: (WebView, String) -> Unit) : WebViewClient() {
    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) = client.onPageStarted(view, url, favicon)

    override fun onPageFinished(view: WebView, url: String?) {
        client.onPageFinished(view, url)
        if (url != null) onLoaded(view, url)
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean = client.shouldOverrideUrlLoading(view, request)

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean = client.shouldOverrideUrlLoading(view, url)

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) = client.onReceivedError(view, request, error)
}

internal class FragmentInterceptor(private val trackerFactory: TrackerFactory, private val factory: InterceptorFactory) {
    fun interceptFragmentView(fragment: Any, view: View) {
        factory.interceptViewTree(view)
        trackerFactory.getUITracker().trackScreen(fragment.javaClass.simpleName, view)
    }

    /** null: the fragment keeps its own animation. */
    fun interceptOnCreateFragmentAnimation(fragment: Any, transit: Int, enter: Boolean, nextAnim: Int, context: Context): Animation? = null

    fun interceptOnCreateFragmentAnimator(fragment: Any, transit: Int, enter: Boolean, nextAnim: Int, context: Context): Animator? = null
}

internal class DialogInterceptor(private val trackerFactory: TrackerFactory, private val factory: InterceptorFactory) {
    fun interceptDialogShown(view: View) {
        factory.interceptViewTree(view)
        trackerFactory.getUITracker().track(EventType.DIALOG_SHOWN, UIView(view))
    }

    fun interceptDialogHidden(view: View) = trackerFactory.getUITracker().track(EventType.DIALOG_HIDDEN, UIView(view))
}

internal class TableReloadInterceptor(private val trackerFactory: TrackerFactory) {
    fun interceptTableReload(adapter: Adapter, view: View) = adapter.registerDataSetObserver(object : DataSetObserver() {
        override fun onChanged() {
            trackerFactory.getTableReloadTracker()?.trackTableReload(UIView(view))
        }
    })
}

internal class ListViewScrollInterceptor(private val trackerFactory: TrackerFactory) {
    /** With [track], each scroll that comes to rest is reported with how many rows it moved. */
    fun interceptListView(listView: AbsListView, listener: AbsListView.OnScrollListener?, track: Boolean) {
        listView.setOnScrollListener(object : AbsListView.OnScrollListener {
            private var first = listView.firstVisiblePosition

            override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
                listener?.onScrollStateChanged(view, scrollState)
                if (track && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && view.firstVisiblePosition != first) {
                    trackerFactory.getScrollTracker()?.trackScroll(view = UIView(view), deltaX = 0, deltaY = view.firstVisiblePosition - first)
                    first = view.firstVisiblePosition
                }
            }

            override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
                listener?.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount)
            }
        })
    }
}
