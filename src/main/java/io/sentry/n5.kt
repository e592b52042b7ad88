package io.sentry

import android.graphics.Bitmap

import androidx.work.impl.model.WorkSpec

import io.sentry.android.core.ScreenshotEventProcessor
import io.sentry.android.core.SentryAndroidOptions

import java.io.BufferedWriter
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.OutputStreamWriter
import java.io.Writer
import java.util.concurrent.Callable

import nsk.ads.sdk.library.adsmanagment.ads.parent.ParentCaseTask

import valvovia.DbUtils
import valvovia.FailedResolution
import valvovia.Failures
import valvovia.FinishedResolution
import valvovia.PairCaseTask
import valvovia.ResetResolution
import valvovia.StringCaseTask
import valvovia.WorkFailure
import valvovia.WorkLogger
import valvovia.WorkRetry
import valvovia.WorkState
import valvovia.WorkSuccess
import valvovia.WorkerResolution
import valvovia.WorkerRunner
import valvovia.WorkerTags

/**
 * Runs one of several tasks chosen by b, with c and d cast to the types that task needs.
 */
class n5(
    @JvmField val b: Int,
    @JvmField val c: Any?,
    @JvmField val d: Any?
) : Callable<Any?> {

    @Throws(IOException::class)
    override fun call(): Any? {
        when (this.b) {
            0 -> {
                val r = c as r1
                val w = d as w7
                // Both streams are closed whether serialization returns or throws.
                ByteArrayOutputStream().use { stream ->
                    BufferedWriter(OutputStreamWriter(stream, t5.d), 512).use { writer: Writer ->
                        r.a(writer, w)
                        return stream.toByteArray()
                    }
                }
            }

            1 -> {
                val r = c as r1
                val e = d as e5
                ByteArrayOutputStream().use { stream ->
                    BufferedWriter(OutputStreamWriter(stream, t5.d), 512).use { writer: Writer ->
                        r.a(writer, e)
                        return stream.toByteArray()
                    }
                }
            }

            2 -> {
                val w = c as io.sentry.android.core.w0
                val options = d as SentryAndroidOptions
                return io.sentry.android.core.z0.c(w.b_4, options)
            }

            3 -> {
                val processor = c as ScreenshotEventProcessor
                return io.sentry.config.a.h(d as Bitmap?, processor.b_4.logger)
            }

            else -> {
                // Applies the worker's outcome; returns whether the work was rescheduled.
                val resolution = c as WorkerResolution
                val wrapper = d as WorkerRunner
                val workDescription = wrapper.workDescription
                val workSpecId = wrapper.workSpecId
                val workSpecStore = wrapper.workSpecStore
                val workSpec: WorkSpec = wrapper.workSpec
                var rescheduleNeeded = true
                var result = false
                if (resolution is FinishedResolution) {
                    val workResult = resolution.result
                    val state = workSpecStore.getState(workSpecId)
                    val progressStore = wrapper.database.progressStore()
                    // Runs for every finished result, even when the spec no longer exists.
                    DbUtils.performBlocking(progressStore.database, false, true, StringCaseTask(workSpecId, 8))
                    if (state != null) {
                        if (state == WorkState.RUNNING) {
                            if (workResult is WorkSuccess) {
                                WorkLogger.get().info(WorkerTags.TAG, "Worker result SUCCESS for $workDescription")
                                // Periodic work is reset for its next period rather than marked
                                // SUCCEEDED, and its dependents are not released.
                                if (workSpec.isPeriodic) {
                                    wrapper.resetPeriodic()
                                } else {
                                    workSpecStore.setState(WorkState.SUCCEEDED, workSpecId)
                                    val outputData = workResult.outputData
                                    DbUtils.performBlocking(
                                        workSpecStore.database, false, true,
                                        PairCaseTask(9, outputData, workSpecId)
                                    )
                                    // One timestamp is shared by all dependents released here.
                                    val currentTimeMillis = System.currentTimeMillis()
                                    val dependencyStore = wrapper.dependencyStore
                                    for (dependentWorkId in dependencyStore.getDependents(workSpecId) as List<String>) {
                                        // Only BLOCKED dependents are considered, and they are
                                        // released only when the dependency check returns true.
                                        if (workSpecStore.getState(dependentWorkId) == WorkState.BLOCKED &&
                                            DbUtils.performBlocking(
                                                dependencyStore.database, true, false,
                                                ParentCaseTask(dependentWorkId, 2)
                                            ) as Boolean
                                        ) {
                                            WorkLogger.get().info(
                                                WorkerTags.TAG,
                                                "Setting status to enqueued for $dependentWorkId"
                                            )
                                            workSpecStore.setState(WorkState.ENQUEUED, dependentWorkId)
                                            workSpecStore.setLastEnqueueTime(currentTimeMillis, dependentWorkId)
                                        }
                                    }
                                }
                                rescheduleNeeded = false
                            } else if (workResult is WorkRetry) {
                                WorkLogger.get().info(WorkerTags.TAG, "Worker result RETRY for $workDescription")
                                // Reschedules with reason -256, and the result stays true.
                                wrapper.reschedule(-256)
                            } else {
                                WorkLogger.get().info(WorkerTags.TAG, "Worker result FAILURE for $workDescription")
                                if (workSpec.isPeriodic) {
                                    wrapper.resetPeriodic()
                                } else {
                                    // A missing result is recorded as a plain failure.
                                    wrapper.setFailed(workResult ?: WorkFailure())
                                }
                                rescheduleNeeded = false
                            }
                        } else if (!state.isFinished()) {
                            // Work that is not running but also not finished is rescheduled with
                            // reason -512.
                            wrapper.reschedule(-512)
                        } else {
                            rescheduleNeeded = false
                        }
                    } else {
                        rescheduleNeeded = false
                    }
                    result = rescheduleNeeded
                } else if (resolution is FailedResolution) {
                    val workResult = resolution.result
                    WorkLogger.get().info(WorkerTags.TAG, "Worker result FAILURE for $workDescription")
                    if (workSpec.isPeriodic) {
                        wrapper.resetPeriodic()
                    } else {
                        wrapper.setFailed(workResult)
                    }
                } else {
                    if (resolution !is ResetResolution) {
                        Failures.noWhenBranchMatched()
                        return null
                    }
                    val reason = resolution.reason
                    // Interrupted work backs off with the reset reason and returns true.
                    if (workSpec.y == true) {
                        WorkLogger.get().debug(
                            WorkerTags.TAG,
                            "Worker " + workSpec.workerClassName + " was interrupted. Backing off."
                        )
                        wrapper.reschedule(reason)
                    } else {
                        val state = workSpecStore.getState(workSpecId)
                        if (state != null && !state.isFinished()) {
                            WorkLogger.get().debug(
                                WorkerTags.TAG,
                                "Status for " + workSpecId + " is " + state +
                                        "; not doing any work and rescheduling for later execution"
                            )
                            // Marked enqueued with the stop reason and a scheduled time of -1 so
                            // it can run again, and the result stays true.
                            workSpecStore.setState(WorkState.ENQUEUED, workSpecId)
                            workSpecStore.setStopReason(workSpecId, reason)
                            workSpecStore.markScheduled(-1L, workSpecId)
                        } else {
                            WorkLogger.get().debug(
                                WorkerTags.TAG,
                                "Status for " + workSpecId + " is " + state + " ; not doing any work"
                            )
                            rescheduleNeeded = false
                        }
                    }
                    result = rescheduleNeeded
                }
                return result
            }
        }
    }
}
