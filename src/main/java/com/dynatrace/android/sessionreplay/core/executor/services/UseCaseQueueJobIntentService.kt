/*
 * Runs session replay tasks one at a time from a JobIntentService work queue. Each intent carries
 * a serialized Task under TASK, and onHandleWork reads it, filters it through a process-wide
 * stopped flag, hands it to the injected TaskExecutor and then notifies ServiceMessenger. stop,
 * which is handed to SessionStopHandler through registerTask, sets the flag. Only a
 * RESET_EMERGENCY_STOP_STATUS task clears it, so while the flag is set only the whitelisted save
 * tasks run.
 */
package com.dynatrace.android.sessionreplay.core.executor.services

import android.Manifest
import android.app.Service
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.JobIntentService
import com.dynatrace.android.logging.DTLogger
import com.dynatrace.android.sessionreplay.core.ServiceMessenger
import com.dynatrace.android.sessionreplay.core.configuration.ConfigurationController
import com.dynatrace.android.sessionreplay.core.executor.Task
import com.dynatrace.android.sessionreplay.core.executor.TaskExecutor
import com.dynatrace.android.sessionreplay.core.executor.TaskType
import com.dynatrace.android.sessionreplay.core.injection.AgentInjection

internal class UseCaseQueueJobIntentService : JobIntentService(), StoppableTask {

    // tasks that are still executed after the service has been stopped
    private val whitelistedTasks = hashSetOf(
        TaskType.SAVE_SERVER_CONFIG,
        TaskType.SAVE_AGENT_CONFIG,
        TaskType.SAVE_TRANSMISSION_MODE,
    )
    private lateinit var configurationController: ConfigurationController
    private lateinit var taskExecutor: TaskExecutor
    private lateinit var sessionStopHandler: SessionStopHandler

    // below API 26 the work is only started if the WAKE_LOCK permission is granted
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            val pm = applicationContext.packageManager
            val res = pm.checkPermission(Manifest.permission.WAKE_LOCK, applicationContext.packageName)

            if (res == PackageManager.PERMISSION_GRANTED) {
                return super.onStartCommand(intent, flags, startId)
            } else {
                DTLogger.error("The permission Manifest.permission.WAKE_LOCK is not granted, Mobile Session Replay will not work")
                return Service.START_NOT_STICKY
            }
        } else {
            return super.onStartCommand(intent, flags, startId)
        }
    }

    /**
     * inject must run first because registerTask reads the lateinit sessionStopHandler, which
     * would throw if it were still unset.
     */
    override fun onCreate() {
        inject()
        super.onCreate()
        sessionStopHandler.registerTask(this, applicationContext)
    }

    override fun onDestroy() {
        sessionStopHandler.unregisterTask(applicationContext)
        super.onDestroy()
    }

    override fun onHandleWork(intent: Intent) {
        val task: Task?
        try {
            task = getTask(intent)
        } catch (e: Exception) {
            DTLogger.error("Task deserialization was not possible: $e, ignoring task")
            return // we cannot do anything if we cannot deserialized, better ignoring it.
        }

        // This is handled before the stopped check so that it can always lift the stop, and the
        // executor is never reached for this type.
        if (task?.type == TaskType.RESET_EMERGENCY_STOP_STATUS) {
            stopped = false
            return
        }

        if (stopped) { // this is needed for persisting
            // A null task fails this test too, so while stopped it is dropped with the warning
            // instead of being passed to ServiceMessenger.
            if (!whitelistedTasks.contains(task?.type)) {
                //sign of an invalid state
                DTLogger.warning("Service was previously stopped")
                return
            }
        }

        // Intents with no extras, or whose extra is not a Task, arrive here because getTask turns
        // both into null.
        if (task == null) {
            DTLogger.warning("Task is null.")
            ServiceMessenger.processIntent(intent)
            return
        }

        taskExecutor.execute(task)
        ServiceMessenger.notifyTaskFinished(task.type == TaskType.TRACK_EVENT)
    }

    override fun stop() {
        stopped = true
    }

    private fun getTask(intent: Intent): Task? {
        val data = intent.extras?.getSerializable(TASK)
        return (data as? Task)
    }

    private fun inject() {
        AgentInjection.init(applicationContext)
        configurationController = ConfigurationController(this)
        taskExecutor = AgentInjection.get().taskExecutor
        sessionStopHandler = AgentInjection.get().sessionStopHandler
    }

    internal companion object {
        const val JOB_ID = 956823457
        const val TASK = "task"

        /**
         * This lives in the companion object, so it is shared by every instance and outlasts
         * onDestroy, and a new service instance in the same process still sees the stop.
         */
        private var stopped = false
    }
}
