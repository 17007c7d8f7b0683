// Stand-in for the session-replay library's trackers (TrackerFactory, TrackerFactoryImpl and the trackers it hands out);
// not served by any registry. Every tracked interaction becomes an Event for the observer.
package com.dynatrace.android.sessionreplay.tracking.trackers

import android.view.View
import com.dynatrace.android.sessionreplay.model.EventType
import com.dynatrace.android.sessionreplay.model.UIEvent
import com.dynatrace.android.sessionreplay.tracking.ObserverHolder
import com.dynatrace.android.sessionreplay.tracking.ScreenshotHandler
import com.dynatrace.android.sessionreplay.tracking.UIState
import com.dynatrace.android.sessionreplay.tracking.model.UIView
import com.dynatrace.android.sessionreplay.tracking.observer.TrackingObserver
import com.dynatrace.android.sessionreplay.tracking.request.UIRequest
import com.dynatrace.android.sessionreplay.tracking.request.UIResponse
import com.dynatrace.android.sessionreplay.tracking.validator.Validation

interface RequestTracker {
    fun doRequest(request: UIRequest): UIResponse?
}

interface TableReloadTracker {
    fun trackTableReload(view: UIView)
}

interface ScrollTracker {
    fun trackScroll(view: UIView, deltaX: Int, deltaY: Int)
}

interface NavigationDrawerTracker {
    fun trackNavigationDrawerOpened(view: UIView)
    fun trackNavigationDrawerClosed(view: UIView)
}

internal interface TrackerFactory {
    fun getRequestTracker(): RequestTracker?
    fun getTableReloadTracker(): TableReloadTracker?
    fun getScrollTracker(): ScrollTracker?
    fun getNavigationDrawerTracker(): NavigationDrawerTracker?
    fun getUITracker(): UITracker
}

internal class TrackerFactoryImpl(
    private val observerHolder: ObserverHolder,
    uiState: UIState,
    screenshotHandler: ScreenshotHandler,
    maskingValidator: Validation<View>,
) : TrackerFactory {
    private val tracker = UITracker(observerHolder, uiState, screenshotHandler, maskingValidator)

    fun updateObserver(observer: TrackingObserver) {
        observerHolder.observer = observer
    }

    fun removeObserver() {
        observerHolder.observer = null
    }

    override fun getRequestTracker(): RequestTracker = tracker
    override fun getTableReloadTracker(): TableReloadTracker = tracker
    override fun getScrollTracker(): ScrollTracker = tracker
    override fun getNavigationDrawerTracker(): NavigationDrawerTracker = tracker
    override fun getUITracker(): UITracker = tracker
}

/** Turns interactions into events; text of masked views is replaced by one '*' per character. */
internal class UITracker(
    private val observerHolder: ObserverHolder,
    private val uiState: UIState,
    private val screenshotHandler: ScreenshotHandler,
    private val maskingValidator: Validation<View>,
) : RequestTracker, TableReloadTracker, ScrollTracker, NavigationDrawerTracker {

    fun track(type: EventType, view: UIView?, value: String? = null, masked: Boolean = false, x: Int = 0, y: Int = 0,
              resourceName: String? = null, screenshotId: String? = null) {
        if (observerHolder.observer == null) return
        val metadata = view?.let { if (resourceName != null) it.metadata(resourceName) else it.metadata() }
        observerHolder.notify(UIEvent(type, value, masked, x, y, screenshotId = screenshotId, metadata = metadata))
    }

    private fun mask(text: String, masked: Boolean) = if (masked) "*".repeat(text.length) else text

    fun trackScreen(name: String, root: View) {
        uiState.currentScreen = name
        if (observerHolder.observer == null) return
        track(EventType.SCREEN, UIView(root), name, screenshotId = screenshotHandler.capture(root))
    }

    fun onInputTakeFocus(view: View, className: String, resourceName: String, text: String, secured: Boolean, masked: Boolean) =
        track(EventType.INPUT_FOCUS, UIView(view), mask(text, masked), masked, resourceName = resourceName)

    fun onInputLoseFocus(view: View, className: String, resourceName: String, text: String) {
        val masked = maskingValidator.validate(view)
        track(EventType.INPUT_BLUR, UIView(view), mask(text, masked), masked, resourceName = resourceName)
    }

    fun onInputTextChange(view: View, text: String) {
        val masked = maskingValidator.validate(view)
        track(EventType.INPUT_CHANGE, UIView(view), mask(text, masked), masked)
    }

    override fun doRequest(request: UIRequest): UIResponse {
        val view = uiState.currentActivity?.get()?.findViewById<View>(request.viewId)
            ?: return UIResponse(error = UIResponse.Error.NO_VIEW_METADATA)
        return UIResponse(metadata = UIView(view).metadata())
    }

    override fun trackTableReload(view: UIView) = track(EventType.TABLE_RELOAD, view)
    override fun trackScroll(view: UIView, deltaX: Int, deltaY: Int) = track(EventType.SCROLL, view, x = deltaX, y = deltaY)
    override fun trackNavigationDrawerOpened(view: UIView) = track(EventType.DRAWER_OPENED, view)
    override fun trackNavigationDrawerClosed(view: UIView) = track(EventType.DRAWER_CLOSED, view)
}
