/*
 * Routes instrumentation calls for web views, fragments, dialogs, list scrolls, input events,
 * checked-change listeners and navigation drawers to interceptors and trackers. init builds one
 * TrackerFactoryImpl from the Injection objects and shares it with the interceptor factory, window
 * tracker, lifecycle callback and navigation watcher, so all of them report through one observer.
 * Methods that replace a listener or client set it directly before init, so the app keeps its own
 * behaviour.
 */
package com.dynatrace.android.sessionreplay.tracking

import android.animation.Animator
import android.app.Application
import android.content.Context
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.AbsListView
import android.widget.Adapter
import android.widget.CompoundButton
import android.widget.RadioGroup

import com.dynatrace.android.logging.DTLogger
import com.dynatrace.android.sessionreplay.tracking.configuration.MaskingConfigurationProvider
import com.dynatrace.android.sessionreplay.tracking.interceptors.InterceptorFactory
import com.dynatrace.android.sessionreplay.tracking.interceptors.impl.InterceptorFactoryImpl
import com.dynatrace.android.sessionreplay.tracking.listeners.ApplicationCallback
import com.dynatrace.android.sessionreplay.tracking.listeners.NavigationCallbackImpl
import com.dynatrace.android.sessionreplay.tracking.listeners.NavigationWatcher
import com.dynatrace.android.sessionreplay.tracking.listeners.WindowTracker
import com.dynatrace.android.sessionreplay.tracking.model.UIKeyEvent
import com.dynatrace.android.sessionreplay.tracking.model.UIMotionEvent
import com.dynatrace.android.sessionreplay.tracking.model.UIView
import com.dynatrace.android.sessionreplay.tracking.observer.TrackingObserver
import com.dynatrace.android.sessionreplay.tracking.request.UIRequest
import com.dynatrace.android.sessionreplay.tracking.request.UIResponse
import com.dynatrace.android.sessionreplay.tracking.trackers.TrackerFactory
import com.dynatrace.android.sessionreplay.tracking.trackers.TrackerFactoryImpl

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Process-wide singleton; every public entry point
 * checks the initialized flag first, so calls made before init are no-ops or fall back to plain
 * Android behaviour.
 */
object TrackingManager {

    /**
     * Has volatile read/write semantics, and init sets it only after every lateinit field below is
     * assigned, so a thread that reads true also sees those fields.
     */
    private val initialized: AtomicBoolean = AtomicBoolean(false)

    //lateinit vars
    private lateinit var trackerFactory: TrackerFactory

    private lateinit var interceptorFactory: InterceptorFactory

    private lateinit var windowTracker: WindowTracker

    private lateinit var navigationWatcher: NavigationWatcher

    /**
     * Wires every collaborator and marks the manager ready; a second call returns at once, so a
     * different masking provider passed later has no effect.
     */
    fun init(application: Application, observer: TrackingObserver? = null, maskingConfigurationProvider: MaskingConfigurationProvider) {
        if (isInitialized()) {
            return
        }
        // Injection is set up with the masking provider before its shared objects are read out
        // below.
        Injection.init(maskingConfigurationProvider)
        val observerHolder = Injection.observerHolder
        val uiState = Injection.uiState
        val securedViewValidator = Injection.securedViewValidator
        val maskingValidator = Injection.maskingValidator
        val screenshotHandler = Injection.screenshotHandler

        // This single factory instance goes to every component built next, and
        // subscribe/unsubscribe later change its observer.
        trackerFactory = TrackerFactoryImpl(observerHolder, uiState, screenshotHandler, maskingValidator)

        interceptorFactory =
            InterceptorFactoryImpl(trackerFactory, maskingValidator, securedViewValidator)

        windowTracker = WindowTracker(trackerFactory)

        // From here on, the application's activity lifecycle events reach ApplicationCallback.
        application.registerActivityLifecycleCallbacks(
            ApplicationCallback(trackerFactory, uiState, interceptorFactory)
        )

        navigationWatcher =
            NavigationWatcher(application, NavigationCallbackImpl(trackerFactory))
        navigationWatcher.startWatch()

        // Set last, so entry points stay on their pre-init paths until every lateinit field above
        // holds a value.
        initialized.set(true)
    }


    /**
     * Replaces the observer on the shared factory; init always assigns a TrackerFactoryImpl, so
     * the cast below holds once initialized.
     */
    fun subscribe(observer: TrackingObserver) {
        if (!isInitialized()) {
            DTLogger.error("TrackingManager not initialized.")
            return
        }
        (trackerFactory as TrackerFactoryImpl).updateObserver(observer)
    }

    fun unsubscribe() {
        if (!isInitialized()) {
            DTLogger.error("TrackingManager not initialized.")
            return
        }
        (trackerFactory as TrackerFactoryImpl).removeObserver()
    }

    /**
     * Before init this returns a response carrying NO_VIEW_METADATA; after init it returns null
     * when the factory has no request tracker, otherwise the tracker's result.
     */
    fun request(request: UIRequest): UIResponse? {
        if (!isInitialized()) {
            return UIResponse(error = UIResponse.Error.NO_VIEW_METADATA)
        }
        return trackerFactory.getRequestTracker()?.doRequest(request)
    }

    // start WebView Instrumentations
    fun instrumentWebView(webView: WebView) {
        // With no client given there is nothing to fall back to, so before init the web view is
        // left untouched.
        if (!isInitialized()) {
            return
        }
        interceptorFactory.getWebLoadInterceptor().interceptWebView(webView)
    }

    /**
     * Before init the client is set directly so the app's WebViewClient still takes effect; after
     * init the interceptor receives it together with the web view.
     */
    fun instrumentWebView(webView: WebView, client: WebViewClient) {
        if (!isInitialized()) {
            webView.webViewClient = client
            return
        }
        interceptorFactory.getWebLoadInterceptor().interceptWebView(webView, client)
    }

    // start Fragment Instrumentations
    fun trackFragmentView(fragment: Any, view: View) {
        if (!isInitialized()) {
            return
        }
        interceptorFactory.getFragmentInterceptor().interceptFragmentView(fragment, view)
    }

    /**
     * Returns null before init; after init the fragment interceptor decides which Animation, if
     * any, comes back.
     */
    fun onCreateFragmentAnimation(
        fragment: Any,
        transit: Int,
        enter: Boolean,
        nextAnim: Int,
        context: Context
    ): Animation? {
        return if (isInitialized()) {
            interceptorFactory.getFragmentInterceptor()
                .interceptOnCreateFragmentAnimation(
                    fragment,
                    transit,
                    enter,
                    nextAnim,
                    context
                )
        } else {
            null
        }
    }

    /**
     * Suppresses Android Lint's NewApi warning for this method; before init it returns null,
     * otherwise the interceptor's Animator.
     */
    @Suppress("NewApi")
    fun onCreateFragmentAnimator(
        fragment: Any,
        transit: Int,
        enter: Boolean,
        nextAnim: Int,
        context: Context
    ): Animator? {
        return if (isInitialized()) {
            interceptorFactory.getFragmentInterceptor()
                .interceptOnCreateFragmentAnimator(
                    fragment,
                    transit,
                    enter,
                    nextAnim,
                    context
                )
        } else {
            null
        }
    }

    // start Dialog Instrumentations
    fun trackDialogShown(view: View) {
        // Before init this is a no-op, since interceptorFactory is still unassigned.
        if (!isInitialized()) {
            return
        }
        interceptorFactory.getDialogInterceptor().interceptDialogShown(view)
    }

    fun trackDialogHidden(view: View) {
        // Same as trackDialogShown: it is a no-op if called before init.
        if (!isInitialized()) {
            return
        }
        interceptorFactory.getDialogInterceptor().interceptDialogHidden(view)
    }

    // start TableReload Instrumentations
    fun instrumentTableReload(view: View, adapter: Adapter) {
        if (!isInitialized()) {
            return
        }
        // The interceptor takes the adapter first and the view second, the reverse of this
        // method's parameters.
        interceptorFactory.getTableReloadInterceptor().interceptTableReload(adapter, view)
    }

    /**
     * Reports a reload straight to the table reload tracker, without going through an interceptor;
     * a missing tracker makes it a no-op.
     */
    fun trackTableReload(view: View) {
        if (!isInitialized()) {
            return
        }
        trackerFactory.getTableReloadTracker()?.trackTableReload(UIView(view))
    }

    // start ScrollListener Instrumentations
    fun trackScroll(view: View, deltaX: Int = 0, deltaY: Int = 0) {
        // Deltas default to 0, so a call with only the view reports a scroll of zero distance; a
        // missing scroll tracker makes it a no-op.
        if (!isInitialized()) {
            return
        }
        trackerFactory.getScrollTracker()
            ?.trackScroll(view = UIView(view), deltaX = deltaX, deltaY = deltaY)
    }

    /**
     * Before init the listener, possibly null, is set on the list view directly; after init the
     * interceptor is handed it instead.
     */
    fun setOnScrollListener(listView: AbsListView, listener: AbsListView.OnScrollListener?) {
        if (!isInitialized()) {
            listView.setOnScrollListener(listener)
            return
        }
        interceptorFactory.getListViewScrollInterceptor().interceptListView(listView, listener, true)
    }

    // start Window Instrumentations
    fun trackWindowEvent(motionEvent: MotionEvent) {
        if (!isInitialized()) {
            return
        }
        // The raw MotionEvent is wrapped in UIMotionEvent before the window tracker, built over
        // the shared factory, processes it.
        windowTracker.processTouch(UIMotionEvent(motionEvent))
    }

    fun trackKeyEvent(keyEvent: KeyEvent) {
        if (!isInitialized()) {
            return
        }
        windowTracker.processKey(UIKeyEvent(keyEvent))
    }

    // start Action Instrumentations
    fun instrumentRadioGroupListener(
        radioGroup: RadioGroup,
        onCheckedChangeListener: RadioGroup.OnCheckedChangeListener?
    ) {
        // Before init the listener is set directly so the radio group keeps the app's behaviour; a
        // null listener is passed on either way.
        if (!isInitialized()) {
            radioGroup.setOnCheckedChangeListener(onCheckedChangeListener)
            return
        }
        interceptorFactory.getRadioGroupInterceptor().interceptView(radioGroup, onCheckedChangeListener)
    }

    fun instrumentCompoundButtonListener(
        compoundButton: CompoundButton,
        onCheckedChangeListener: CompoundButton.OnCheckedChangeListener?
    ) {
        if (!isInitialized()) {
            compoundButton.setOnCheckedChangeListener(onCheckedChangeListener)
            return
        }
        interceptorFactory.getCompoundButtonInterceptor().interceptView(compoundButton, onCheckedChangeListener)
    }

    fun trackNavigationDrawerOpened(view: View) {
        // Before init this is a no-op, since trackerFactory is still
        // unassigned. After init, a missing tracker makes it a no-op.
        if (!isInitialized()) {
            return
        }
        trackerFactory.getNavigationDrawerTracker()
            ?.trackNavigationDrawerOpened(UIView(view))
    }

    fun trackNavigationDrawerClosed(view: View) {
        if (!isInitialized()) {
            return
        }
        // As with trackNavigationDrawerOpened, a missing drawer tracker makes this a no-op.
        trackerFactory.getNavigationDrawerTracker()
            ?.trackNavigationDrawerClosed(UIView(view))
    }

    private fun isInitialized() = initialized.get()
}
