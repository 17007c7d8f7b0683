// Stand-in for the session-replay library's task types (Task, TaskType, TaskExecutor); not served by any registry.
package com.dynatrace.android.sessionreplay.core.executor

import java.io.Serializable

enum class TaskType {
    RESET_EMERGENCY_STOP_STATUS, TRACK_EVENT, TRACK_RAGE_TAP, SAVE_LOG, SAVE_SERVER_ID, SAVE_AGENT_CONFIG,
    SAVE_SERVER_CONFIG, SAVE_TRANSMISSION_MODE, UPDATE_VISIT_ID, UPDATE_SESSION_STATE, FLOW_NEW_SESSION,
    FLOW_SCHEDULER, FLOW_CRASH, FLOW_APP_BACKGROUNDED, FLOW_STOP
}

data class Task(val type: TaskType, val params: Serializable? = null) : Serializable

interface TaskExecutor {
    fun execute(task: Task)
}
