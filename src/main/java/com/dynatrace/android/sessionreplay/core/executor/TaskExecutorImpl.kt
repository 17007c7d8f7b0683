/*
 * Maps each Task to the use case that handles its type and starts it with the task's params. Save
 * and update types take their use case from the data-access factory, while tracking and flow types
 * take theirs from the complex factory. Every call goes through startWithParams, which erases the
 * use case's generic types so that one path serves all of them.
 */
package com.dynatrace.android.sessionreplay.core.executor

import com.dynatrace.android.logging.DTLogger
import com.dynatrace.android.sessionreplay.core.executor.TaskType.*
import com.dynatrace.android.sessionreplay.core.injection.ComplexUseCaseFactory
import com.dynatrace.android.sessionreplay.core.injection.DataAccessUseCaseFactory
import com.dynatrace.android.sessionreplay.core.usecases.UseCase
import com.dynatrace.android.sessionreplay.core.utils.exhaustive
import java.io.Serializable

internal class TaskExecutorImpl(private val dataAccessUseCaseFactory: DataAccessUseCaseFactory,
                                private val complexUseCaseFactory: ComplexUseCaseFactory) : TaskExecutor {
    /**
     * The queue service calls this from onHandleWork, and it sends its task-finished notice right
     * after this returns.
     */
    override fun execute(task: Task) {

        DTLogger.info("Executing task: $task")

        when(task.type){
            // The queue service clears its stopped flag for this type and returns before it calls
            // execute, so this branch only needs to start nothing.
            RESET_EMERGENCY_STOP_STATUS ->{
                return //do nothing
            }
            TRACK_EVENT -> startWithParams(complexUseCaseFactory.trackEventUseCase, task.params)
            TRACK_RAGE_TAP -> startWithParams(complexUseCaseFactory.trackRageTapUseCase, task.params)
            SAVE_LOG -> startWithParams(dataAccessUseCaseFactory.saveLogUseCase, task.params)
            SAVE_SERVER_ID -> startWithParams(dataAccessUseCaseFactory.saveServerIdUseCase, task.params)
            SAVE_AGENT_CONFIG -> startWithParams(dataAccessUseCaseFactory.saveAgentConfigurationUseCase, task.params)
            SAVE_SERVER_CONFIG -> startWithParams(dataAccessUseCaseFactory.saveServerConfigurationUseCase, task.params)
            SAVE_TRANSMISSION_MODE -> startWithParams(dataAccessUseCaseFactory.saveTransmissionModeUseCase, task.params)
            UPDATE_VISIT_ID -> startWithParams(dataAccessUseCaseFactory.updateSessionVisitIdUseCase, task.params)
            UPDATE_SESSION_STATE -> startWithParams(dataAccessUseCaseFactory.updateSessionStateUseCase, task.params)
            FLOW_NEW_SESSION -> startWithParams(complexUseCaseFactory.newSessionFlow, task.params)
            FLOW_SCHEDULER -> startWithParams(complexUseCaseFactory.schedulerFlow, task.params)
            FLOW_CRASH -> startWithParams(complexUseCaseFactory.crashFlow, task.params)
            FLOW_APP_BACKGROUNDED -> startWithParams(complexUseCaseFactory.appBackgroundedFlow, task.params)
            FLOW_STOP -> startWithParams(complexUseCaseFactory.stopFlow, task.params)
        }.exhaustive
    }

    /**
     * Type erasure leaves this cast unchecked. A params value of the wrong type is not caught here
     * and only fails where the use case uses it. Params may also be null, since a task can carry
     * none.
     */
    @Suppress("UNCHECKED_CAST")
    private fun startWithParams(useCase: UseCase<*, *>, params: Serializable?) {
        (useCase as UseCase<Serializable?, Any>).start(params)
    }
}
