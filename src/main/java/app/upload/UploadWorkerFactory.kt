/*
 * Lets WorkManager build upload workers with their dependencies supplied: it returns an
 * UploadWorker for every requested worker class name, handing it the file storage, space
 * repository, image and video resizers and clean-up use case given to the factory.
 */
package app.upload

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import app.account.repository.FileStorage
import app.domain.repository.SpaceRepository
import app.usecase2.CleanUpMediaUseCase
import la.unum.design.core.domain.uploading.UploadWorker

class UploadWorkerFactory(
    val repository: FileStorage,
    val spaceChecker: SpaceRepository,
    val imageResizer: ResizeImageUseCase,
    val videoResizer: ResizeVideoUseCase,
    val config: CleanUpMediaUseCase
) : WorkerFactory() {

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? {
        return UploadWorker(appContext, workerParameters, repository, spaceChecker, imageResizer, videoResizer, config)
    }
}
