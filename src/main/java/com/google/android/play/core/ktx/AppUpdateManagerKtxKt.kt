package com.google.android.play.core.ktx

import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallException
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallErrorCode
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Sends [result] to the channel without suspending.
 */
fun ProducerScope<AppUpdateResult>.a(result: AppUpdateResult) {
  // A failed send is ignored, so a result can be dropped if the channel is closed or full.
  trySend(result).isSuccess
}

/**
 * Asks Google Play for an [AppUpdateInfo] that contains information about the present
 * app update availability.
 *
 * ```
 * // example
 * val appUpdateInfo = appUpdateManagerFactory.create(application)
 *  .requestAppUpdateInfo()
 * ```
 */
suspend fun AppUpdateManager.requestAppUpdateInfo(): AppUpdateInfo = runTask(appUpdateInfo)

/**
 * This is the entry point to Kotlin Flow that returns the [AppUpdateResult] -- a model
 * class that hides the underlying logic from determining the present status of in-app updates.
 *
 * ```
 * // example
 * appUpdateManagerFactory.create(application)
 *  .requestUpdateFlow()
 *  .collect {updateResult -> }
 * ```
 */
@ExperimentalCoroutinesApi
suspend fun AppUpdateManager.requestUpdateFlow(): Flow<AppUpdateResult> {
  return callbackFlow {
    val globalUpdateListener = AppUpdatePassthroughListener(
      InstallStateUpdatedListener { installState ->
        if (installState.installStatus() == InstallStatus.DOWNLOADED) {
          // Carries the manager so the collector can finish the install from the result.
          a(AppUpdateResult.Downloaded(this@requestUpdateFlow))
        } else {
          a(AppUpdateResult.InProgress())
        }
      }
    ) {
      // the wrapped listener is done, so the flow ends
      close()
    }

    this@requestUpdateFlow.appUpdateInfo
      .addOnSuccessListener { info ->
        when (info.updateAvailability()) {
          UpdateAvailability.UPDATE_NOT_AVAILABLE -> {
            a(AppUpdateResult.NotAvailable)
            close()
          }
          UpdateAvailability.UPDATE_AVAILABLE,
          UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS -> {
            // An update that is already downloaded only needs completing, so the flow ends after
            // Downloaded without listening.
            if (info.installStatus() == InstallStatus.DOWNLOADED) {
              a(AppUpdateResult.Downloaded(this@requestUpdateFlow))
              close()
            } else {
              // Registered before Available is sent, so install state changes that follow the
              // start of the update reach the flow.
              registerListener(globalUpdateListener)
              a(AppUpdateResult.Available(this@requestUpdateFlow, info))
            }
          }
          // Ends the flow with an error rather than finishing it quietly, so collectors see an
          // InstallException.
          UpdateAvailability.UNKNOWN -> {
            // availability could not be determined
            close(InstallException(InstallErrorCode.ERROR_API_NOT_AVAILABLE))
          }
        }
      }.addOnFailureListener { exception ->
        close(exception)
      }

    // Keeps the flow open until one of the close() calls or cancellation by the collector, then
    // unregisters the listener. Unregistering also happens on paths where it was never registered.
    awaitClose { unregisterListener(globalUpdateListener) }
  }
}

/**
 * Suspends until [task] completes and returns its result, or throws its exception.
 */
private suspend fun <T> runTask(task: Task<T>, onCanceled: () -> Unit = {}): T {
  // Resumes once, with the task's value or its exception. The task is never cancelled here;
  // cancelling the coroutine only runs onCanceled.
  return suspendCancellableCoroutine { continuation ->
    continuation.invokeOnCancellation { onCanceled() }
    task.addOnSuccessListener {
      continuation.resume(it)
    }.addOnFailureListener { exception ->
      continuation.resumeWithException(exception)
    }
  }
}
