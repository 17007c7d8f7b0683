// Stand-in for the session-replay library's purge use cases (not served by any registry).
package com.dynatrace.android.sessionreplay.core.usecases.purge

import com.dynatrace.android.sessionreplay.core.usecases.UseCase
import com.dynatrace.android.sessionreplay.core.usecases.screenshot.GetAllActiveScreenshotIdsUseCase
import com.dynatrace.android.sessionreplay.core.usecases.trim.TrimSessionUseCase
import com.dynatrace.android.sessionreplay.model.FileError
import com.dynatrace.android.sessionreplay.model.Result

/** Deletes every screenshot file that no event or screenshot job names any more. */
internal class PurgeScreenshotsUseCase(
    private val getAllActiveScreenshotIdsUseCase: GetAllActiveScreenshotIdsUseCase,
    private val deleteAllScreenshotsUseCase: UseCase<Set<String>, Result<Long, FileError>>,
) : UseCase<Any?, Unit> {
    override fun start(params: Any?) {
        deleteAllScreenshotsUseCase.start(getAllActiveScreenshotIdsUseCase.start(null))
    }
}

internal class PurgeSessionUseCase(
    private val trimSessionUseCase: TrimSessionUseCase,
    private val purgeScreenshotsUseCase: PurgeScreenshotsUseCase,
) : UseCase<String, Unit> {
    override fun start(params: String) {
        trimSessionUseCase.start(params)
        purgeScreenshotsUseCase.start(null)
    }
}
