// Stand-in for the monitoring agent's start-up hook of session replay (not served by any registry): once at application
// start it opens a replay session and starts tracking; each recorded event goes to the task queue.
package com.dynatrace.android.sessionreplay

import android.app.Application
import android.content.ComponentCallbacks2
import android.content.res.Configuration
import com.dynatrace.android.sessionreplay.core.ServiceMessenger
import com.dynatrace.android.sessionreplay.core.executor.Task
import com.dynatrace.android.sessionreplay.core.executor.TaskType
import com.dynatrace.android.sessionreplay.model.NewSessionParams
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

    @JvmStatic
    fun start(application: Application) {
        val visit = UUID.randomUUID().toString().also { visitId = it }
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
}
