// Stand-in for the session-replay library's dependency wiring (AgentInjection, SerializationUseCaseFactory); not served by any registry.
package com.dynatrace.android.sessionreplay.core.injection

import android.content.Context
import android.os.Build
import com.dynatrace.android.sessionreplay.core.ServiceMessenger
import com.dynatrace.android.sessionreplay.core.configuration.ConfigurationController
import com.dynatrace.android.sessionreplay.core.connection.ConnectivityNetworkStatusProvider
import com.dynatrace.android.sessionreplay.core.executor.TaskExecutor
import com.dynatrace.android.sessionreplay.core.executor.TaskExecutorImpl
import com.dynatrace.android.sessionreplay.core.executor.services.SessionStopHandler
import com.dynatrace.android.sessionreplay.core.manager.RetryManager
import com.dynatrace.android.sessionreplay.core.usecases.UseCase
import com.dynatrace.android.sessionreplay.core.utils.TimeProvider
import com.dynatrace.android.sessionreplay.model.Event
import com.dynatrace.android.sessionreplay.model.Session
import com.dynatrace.android.sessionreplay.model.SessionLog
import com.dynatrace.android.sessionreplay.model.UIEvent
import com.dynatrace.android.sessionreplay.model.WebViewLoadEvent
import org.json.JSONObject

/** One set of factories per application. */
internal object AgentInjection {
    private var component: AgentComponent? = null

    @Synchronized
    fun init(context: Context) {
        val app = context.applicationContext
        if (component?.context === app) return
        component = AgentComponent(app)
        // the job service tells the agent's MessengerService about each finished task
        ServiceMessenger.bind(app)
    }

    fun get(): AgentComponent = component ?: throw IllegalStateException("AgentInjection.init not called")
}

internal class AgentComponent(val context: Context) {
    val configurationController = ConfigurationController(context)
    val dataAccessUseCaseFactory = DataAccessUseCaseFactory(context, configurationController)
    val sessionStopHandler = SessionStopHandler()
    val complexUseCaseFactory = ComplexUseCaseFactory(
        operationsFactory = dataAccessUseCaseFactory,
        serializationUseCaseFactory = SerializationUseCaseFactory(),
        configurationController = configurationController,
        networkStatusProvider = ConnectivityNetworkStatusProvider(context),
        sessionStopHandler = sessionStopHandler,
        retryManager = RetryManager(),
        timeProvider = TimeProvider { System.currentTimeMillis() },
    )
    val taskExecutor: TaskExecutor = TaskExecutorImpl(dataAccessUseCaseFactory, complexUseCaseFactory)
}

/** JSON of the things a session chunk holds. */
internal class SerializationUseCaseFactory {
    fun getSerializeSessionUseCase() = UseCase<Session, JSONObject> {
        JSONObject().put("visitId", it.visitId).put("state", it.state.name).put("width", it.deviceWidth).put("height", it.deviceHeight)
            .put("lastEventTimestamp", it.lastEventTimestamp)
    }

    fun getSerializeEventUseCase() = UseCase<Event, JSONObject> { e ->
        JSONObject().put("id", e.id).put("type", e.type.name).put("time", e.startTime.time).put("screenshotId", e.screenshotId)
            .put("view", e.metadata?.resourceName).put("class", e.metadata?.className).apply {
                if (e is UIEvent) put("value", e.value).put("masked", e.masked).put("x", e.x).put("y", e.y).put("rageTap", e.rageTap)
                if (e is WebViewLoadEvent) put("url", e.url)
            }
    }

    fun getSerializeLogUseCase() = UseCase<SessionLog, JSONObject> { JSONObject().put("time", it.time).put("value", it.value) }

    fun getSerializeDeviceInfoUseCase() = UseCase<Any?, JSONObject> {
        JSONObject().put("manufacturer", Build.MANUFACTURER).put("model", Build.MODEL).put("sdk", Build.VERSION.SDK_INT)
    }
}
