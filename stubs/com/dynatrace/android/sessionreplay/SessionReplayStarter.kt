// Stand-in for the monitoring agent's start-up hook of session replay (not served by any registry): once at application
// start it opens a replay session and starts tracking; each recorded event goes to the task queue. An uncaught exception
// marks the session as crashed and sends FLOW_CRASH before it goes on to the handler that was there before.
package com.dynatrace.android.sessionreplay

import android.app.Application
import android.content.ComponentCallbacks2
import android.content.res.Configuration
import com.dynatrace.android.sessionreplay.core.ServiceMessenger
import com.dynatrace.android.sessionreplay.core.executor.Task
import com.dynatrace.android.sessionreplay.core.executor.TaskType
import com.dynatrace.android.sessionreplay.model.NewSessionParams
import com.dynatrace.android.sessionreplay.model.SessionState
import com.dynatrace.android.sessionreplay.model.SessionStateParams
import com.dynatrace.android.sessionreplay.model.TrackEventParams
import com.dynatrace.android.sessionreplay.tracking.TrackingManager
import com.dynatrace.android.sessionreplay.tracking.configuration.MaskingConfigurationProvider
import com.dynatrace.android.sessionreplay.tracking.observer.TrackingObserver
import java.util.UUID

object SessionReplayStarter {
    /** The visit id of this run's session. */
    @JvmStatic
    var visitId: String? = null
        private set
    private var application: Application? = null
    private var crashHandlerInstalled = false

    @JvmStatic
    fun start(application: Application) {
        val visit = UUID.randomUUID().toString().also { visitId = it }
        this.application = application
        installCrashHandler()
        val metrics = application.resources.displayMetrics
        ServiceMessenger.send(application, Task(TaskType.FLOW_NEW_SESSION, NewSessionParams(visit, metrics.widthPixels, metrics.heightPixels)))
        // only password fields are masked
        TrackingManager.init(application, null, MaskingConfigurationProvider { false })
        TrackingManager.subscribe(TrackingObserver { event ->
            ServiceMessenger.send(application, Task(TaskType.TRACK_EVENT, TrackEventParams(visit, event)))
        })
        application.registerComponentCallbacks(object : ComponentCallbacks2 {
            override fun onTrimMemory(level: Int) {
                if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) ServiceMessenger.send(application, Task(TaskType.FLOW_APP_BACKGROUNDED))
            }
            override fun onConfigurationChanged(newConfig: Configuration) {}
            @Suppress("OVERRIDE_DEPRECATION")
            override fun onLowMemory() {}
        })
    }

    /** Once per process (on the host each test starts a new application): the handler reads the current session. */
    private fun installCrashHandler() {
        if (crashHandlerInstalled) return
        crashHandlerInstalled = true
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            try {
                val app = application
                val visit = visitId
                if (app != null && visit != null) {
                    ServiceMessenger.send(app, Task(TaskType.UPDATE_SESSION_STATE, SessionStateParams(visit, SessionState.CRASH)))
                    ServiceMessenger.send(app, Task(TaskType.FLOW_CRASH, visit))
                }
            } finally {
                if (previous != null) {
                    previous.uncaughtException(thread, error)
                } else { // as the JVM does when no handler is set
                    System.err.print("Exception in thread \"${thread.name}\" ")
                    error.printStackTrace()
                }
            }
        }
    }
}
