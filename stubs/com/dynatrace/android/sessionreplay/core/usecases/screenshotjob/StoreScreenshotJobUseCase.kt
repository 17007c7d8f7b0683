// Stand-in for the session-replay library's screenshot-job use case (not served by any registry).
package com.dynatrace.android.sessionreplay.core.usecases.screenshotjob

import com.dynatrace.android.sessionreplay.core.usecases.UseCase
import com.dynatrace.android.sessionreplay.model.ScreenshotJob

/** Makes a job for a screenshot the session has not sent yet; returns whether a job was made. */
internal class StoreScreenshotJobUseCase(
    private val saveScreenshotJobUseCase: UseCase<ScreenshotJob, Boolean>,
    private val getSessionImagesUseCase: UseCase<String, List<String>>,
    private val saveSessionImageUseCase: UseCase<ScreenshotJob, Boolean>,
) : UseCase<ScreenshotJob, Boolean> {
    override fun start(params: ScreenshotJob): Boolean {
        if (params.screenshotId in getSessionImagesUseCase.start(params.visitId)) return false
        return saveScreenshotJobUseCase.start(params) && saveSessionImageUseCase.start(params)
    }
}
