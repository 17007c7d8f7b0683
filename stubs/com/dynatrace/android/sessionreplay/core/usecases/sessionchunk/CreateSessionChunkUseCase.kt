// Stand-in for the session-replay library's session-chunk serialization (not served by any registry).
package com.dynatrace.android.sessionreplay.core.usecases.sessionchunk

import com.dynatrace.android.sessionreplay.core.configuration.TenantConfiguration
import com.dynatrace.android.sessionreplay.core.usecases.UseCase
import com.dynatrace.android.sessionreplay.model.Event
import com.dynatrace.android.sessionreplay.model.Session
import com.dynatrace.android.sessionreplay.model.SessionLog
import org.json.JSONArray
import org.json.JSONObject

/** One session's data as the JSON that goes into beacons. */
data class SessionChunk(val visitId: String, val json: String)

/** Serializes a session with the events it carries and its logs. */
internal class CreateSessionChunkUseCase(
    private val serializeSessionUseCase: UseCase<Session, JSONObject>,
    private val serializeEventUseCase: UseCase<Event, JSONObject>,
    private val serializeLogUseCase: UseCase<SessionLog, JSONObject>,
    private val getLogsByVisitIdUseCase: UseCase<String, List<SessionLog>>,
    private val serializeDeviceInfoUseCase: UseCase<Any?, JSONObject>,
    private val tenantConfiguration: TenantConfiguration,
) : UseCase<Session, SessionChunk> {
    override fun start(params: Session): SessionChunk {
        val json = JSONObject()
            .put("applicationId", tenantConfiguration.applicationId)
            .put("serverId", tenantConfiguration.serverId)
            .put("session", serializeSessionUseCase.start(params))
            .put("device", serializeDeviceInfoUseCase.start(null))
            .put("events", JSONArray(params.events.map { serializeEventUseCase.start(it) }))
            .put("logs", JSONArray(getLogsByVisitIdUseCase.start(params.visitId).map { serializeLogUseCase.start(it) }))
        return SessionChunk(params.visitId, json.toString())
    }
}
