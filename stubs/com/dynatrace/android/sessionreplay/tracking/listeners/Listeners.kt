// Stand-in for the session-replay library's listeners (ApplicationCallback, NavigationWatcher, NavigationCallbackImpl,
// WindowTracker, TrackableTextWatcher); not served by any registry.
package com.dynatrace.android.sessionreplay.tracking.listeners

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.dynatrace.android.sessionreplay.model.EventType
import com.dynatrace.android.sessionreplay.tracking.UIState
import com.dynatrace.android.sessionreplay.tracking.interceptors.InterceptorFactory
import com.dynatrace.android.sessionreplay.tracking.model.UIKeyEvent
import com.dynatrace.android.sessionreplay.tracking.model.UIMotionEvent
import com.dynatrace.android.sessionreplay.tracking.model.UIView
import com.dynatrace.android.sessionreplay.tracking.trackers.TrackerFactory
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.WeakHashMap

internal abstract class ActivityCallbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}

/** Makes every resumed activity a tracked screen: its EditTexts (also those laid out later) are intercepted. */
internal class ApplicationCallback(
    private val trackerFactory: TrackerFactory,
    private val uiState: UIState,
    private val interceptorFactory: InterceptorFactory,
) : ActivityCallbacks() {
    private val watched: MutableSet<View> = Collections.newSetFromMap(WeakHashMap())

    override fun onActivityResumed(activity: Activity) {
        uiState.currentActivity = WeakReference(activity)
        val root = activity.window.decorView
        interceptorFactory.interceptViewTree(root)
        if (watched.add(root)) root.viewTreeObserver.addOnGlobalLayoutListener { interceptorFactory.interceptViewTree(root) }
        root.post { trackerFactory.getUITracker().trackScreen(activity.javaClass.simpleName, root) }
    }

    override fun onActivityPaused(activity: Activity) {
        if (uiState.currentActivity?.get() === activity) uiState.currentActivity = null
    }
}

internal interface NavigationCallback {
    fun onNavigation(screen: String, view: View)
}

internal class NavigationCallbackImpl(private val trackerFactory: TrackerFactory) : NavigationCallback {
    override fun onNavigation(screen: String, view: View) = trackerFactory.getUITracker().trackScreen(screen, view)
}

/** Reports each resumed fragment of the app's FragmentActivities as a screen. */
internal class NavigationWatcher(private val application: Application, private val callback: NavigationCallback) {
    private val fragmentCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
            f.view?.let { callback.onNavigation(f.javaClass.simpleName, it) }
        }
    }

    fun startWatch() = application.registerActivityLifecycleCallbacks(object : ActivityCallbacks() {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            (activity as? FragmentActivity)?.supportFragmentManager?.registerFragmentLifecycleCallbacks(fragmentCallbacks, true)
        }
    })
}

internal class WindowTracker(private val trackerFactory: TrackerFactory) {
    fun processTouch(event: UIMotionEvent) {
        if (event.action == MotionEvent.ACTION_UP) trackerFactory.getUITracker().track(EventType.TOUCH, null, x = event.x, y = event.y)
    }

    fun processKey(event: UIKeyEvent) {
        if (event.action == KeyEvent.ACTION_UP) trackerFactory.getUITracker().track(EventType.KEY, null, KeyEvent.keyCodeToString(event.keyCode))
    }
}

internal class TrackableTextWatcher(private val handler: (View, String) -> Unit, private val view: UIView) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) = handler(view.view, s?.toString() ?: "")
}
