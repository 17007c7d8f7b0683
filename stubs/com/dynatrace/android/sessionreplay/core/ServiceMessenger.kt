// Stand-in for the session-replay agent's side of the task queue (ServiceMessenger, not served by any registry):
// sends tasks to UseCaseQueueJobIntentService and tells MessengerService when one has finished.
package com.dynatrace.android.sessionreplay.core

import android.content.Context
import android.content.Intent
import androidx.core.app.JobIntentService
import com.dynatrace.android.logging.DTLogger
import com.dynatrace.android.sessionreplay.core.executor.Task
import com.dynatrace.android.sessionreplay.core.executor.services.MessengerClient
import com.dynatrace.android.sessionreplay.core.executor.services.MessengerCode
import com.dynatrace.android.sessionreplay.core.executor.services.UseCaseQueueJobIntentService

internal object ServiceMessenger {
    private val client = MessengerClient()

    fun bind(context: Context) = client.bind(context.applicationContext)

    fun send(context: Context, task: Task) {
        val work = Intent().putExtra(UseCaseQueueJobIntentService.TASK, task)
        JobIntentService.enqueueWork(context.applicationContext, UseCaseQueueJobIntentService::class.java,
            UseCaseQueueJobIntentService.JOB_ID, work)
    }

    /** Work that carried no task: nothing to run. */
    fun processIntent(intent: Intent) {
        DTLogger.warning("No task in $intent")
    }

    fun notifyTaskFinished(isTrackEvent: Boolean) {
        client.notify(if (isTrackEvent) MessengerCode.TRACK_EVENT_FINISHED else MessengerCode.TASK_FINISHED)
    }
}
