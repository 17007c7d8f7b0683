// Stand-in for the session-replay library's service plumbing (MessengerService, MessengerCode, StoppableTask,
// SessionStopHandler); not served by any registry.
package com.dynatrace.android.sessionreplay.core.executor.services

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Messenger
import com.dynatrace.android.logging.DTLogger

enum class MessengerCode(val code: Int) {
    TASK_FINISHED(1), TRACK_EVENT_FINISHED(2);

    companion object {
        fun of(code: Int) = values().firstOrNull { it.code == code }
    }
}

/** The agent side of the messenger: it hears when the job service has finished a task. */
class MessengerService : Service() {
    private val messenger = Messenger(object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            DTLogger.info("Session replay task finished: ${MessengerCode.of(msg.what)}")
        }
    })

    override fun onBind(intent: Intent?): IBinder = messenger.binder
}

interface StoppableTask {
    fun stop()
}

/** Knows the running job service, so an emergency stop can reach it. */
class SessionStopHandler {
    private var task: StoppableTask? = null

    fun registerTask(task: StoppableTask, context: Context) {
        this.task = task
    }

    fun unregisterTask(context: Context) {
        task = null
    }

    fun stop() {
        task?.stop()
    }
}
