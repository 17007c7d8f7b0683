// Stand-in for the session-replay library's crash-report rule (hasToReportCrash; not served by any registry).
package com.dynatrace.android.sessionreplay.core.usecases.user

import com.dynatrace.android.sessionreplay.model.Session
import com.dynatrace.android.sessionreplay.model.SessionState

/** Only a session marked as crashed (by an UPDATE_SESSION_STATE task) is reported. */
internal fun hasToReportCrash(session: Session): Boolean =
    session.state == SessionState.CRASH || session.state == SessionState.TRIM_CRASH
