/*
 * Runs one of several background jobs as a `Callable`, selected by an integer kind. Kinds 0 and 1
 * serialize an object to UTF-8 bytes, kind 2 builds device info from a processor's context, and
 * kind 3 compresses a bitmap to PNG. Every other kind applies a finished, failed or reset worker
 * outcome to WorkManager's stored state and returns whether the work was rescheduled. Private
 * members of Sentry and WorkManager are reached by reflection through three small helpers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package io.sentry

import android.content.Context
import android.graphics.Bitmap

import androidx.work.ListenableWorker
import androidx.work.Logger
import androidx.work.WorkInfo
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkerWrapper
import androidx.work.impl.model.DependencyDao
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.model.WorkSpecDao

import io.sentry.android.core.DefaultAndroidEventProcessor
import io.sentry.android.core.DeviceInfoUtil
import io.sentry.android.core.ScreenshotEventProcessor
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.android.core.internal.util.ScreenshotUtils

import java.io.BufferedWriter
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.OutputStreamWriter
import java.io.Writer
import java.nio.charset.StandardCharsets
import java.util.concurrent.Callable

// Members private to Sentry and WorkManager are read and called by their names.
private fun Any.field(owner: Class<*>, name: String): Any? =
    owner.getDeclaredField(name).apply { isAccessible = true }.get(this)

/**
 * Calls a private single-`Int` method by name. A missing method throws `NoSuchMethodException`.
 */
private fun WorkerWrapper.call(name: String, reason: Int): Any? =
    WorkerWrapper::class.java.getDeclaredMethod(name, Int::class.javaPrimitiveType)
        .apply { isAccessible = true }.invoke(this, reason)

/**
 * Same as `call`, for methods that take no argument.
 */
private fun WorkerWrapper.call0(name: String): Any? =
    WorkerWrapper::class.java.getDeclaredMethod(name).apply { isAccessible = true }.invoke(this)

private val WORKER_WRAPPER_TAG = Logger.tagWithPrefix("WorkerWrapper")

/**
 * `b` selects the branch, and `c` and `d` are cast to whatever that branch needs.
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
                val r = c as ISerializer
                // The value to serialize must be non-null, or `!!` throws. Kind 1 repeats this
                // path exactly.
                val w = d!!
                ByteArrayOutputStream().use { stream ->
                    BufferedWriter(OutputStreamWriter(stream, StandardCharsets.UTF_8), 512).use { writer: Writer ->
                        r.serialize(w, writer)
                        return stream.toByteArray()
                    }
                }
            }

            1 -> {
                val r = c as ISerializer
                val e = d!!
                ByteArrayOutputStream().use { stream ->
                    BufferedWriter(OutputStreamWriter(stream, StandardCharsets.UTF_8), 512).use { writer: Writer ->
                        r.serialize(e, writer)
                        return stream.toByteArray()
                    }
                }
            }

            2 -> {
                val w = c as DefaultAndroidEventProcessor
                val options = d as SentryAndroidOptions
                // The processor's private context and the given options feed the device-info
                // lookup.
                return DeviceInfoUtil.getInstance(w.field(DefaultAndroidEventProcessor::class.java, "context") as Context, options)
            }

            3 -> {
                val processor = c as ScreenshotEventProcessor
                val options = processor.field(ScreenshotEventProcessor::class.java, "options") as SentryAndroidOptions
                // The bitmap may be null and is passed on as it is, together with the processor's
                // logger.
                return ScreenshotUtils.compressBitmapToPng(d as Bitmap?, options.logger)
            }

            else -> {
                // Applies the worker's outcome; returns whether the work was rescheduled.
                val resolution = c
                val wrapper = d as WorkerWrapper
                val workDescription = wrapper.field(WorkerWrapper::class.java, "workDescription") as String
                val workSpecId = wrapper.field(WorkerWrapper::class.java, "workSpecId") as String
                val workSpecStore = wrapper.field(WorkerWrapper::class.java, "workSpecDao") as WorkSpecDao
                val workDatabase = wrapper.field(WorkerWrapper::class.java, "workDatabase") as WorkDatabase
                val workSpec: WorkSpec = wrapper.workSpec
                // The default is true. Only the Finished and ResetWorkerStatus branches copy it
                // into `result`, so a Failed outcome always returns false.
                var rescheduleNeeded = true
                var result = false
                if (resolution is WorkerWrapper.Resolution.Finished) {
                    val workResult = resolution.result
                    val state = workSpecStore.getState(workSpecId)
                    // Stored progress is deleted before the state is checked, whatever that state
                    // is.
                    workDatabase.workProgressDao().delete(workSpecId)
                    if (state != null) {
                        // The worker's result is applied only to RUNNING work. For example, a
                        // one-shot Success becomes SUCCEEDED, stores its output, unblocks
                        // dependents and returns false.
                        if (state == WorkInfo.State.RUNNING) {
                            if (workResult is ListenableWorker.Result.Success) {
                                Logger.get().info(WORKER_WRAPPER_TAG, "Worker result SUCCESS for $workDescription")
                                // Periodic work is reset for its next run instead of being marked
                                // SUCCEEDED.
                                if (workSpec.isPeriodic) {
                                    wrapper.call0("resetPeriodic")
                                } else {
                                    workSpecStore.setState(WorkInfo.State.SUCCEEDED, workSpecId)
                                    val outputData = workResult.outputData
                                    workSpecStore.setOutput(workSpecId, outputData)
                                    val currentTimeMillis = System.currentTimeMillis()
                                    val dependencyStore = wrapper.field(WorkerWrapper::class.java, "dependencyDao") as DependencyDao
                                    for (dependentWorkId in dependencyStore.getDependentWorkIds(workSpecId)) {
                                        // A dependent is enqueued only if it is BLOCKED and all of
                                        // its prerequisites have completed. All dependents share
                                        // one enqueue time.
                                        if (workSpecStore.getState(dependentWorkId) == WorkInfo.State.BLOCKED &&
                                            dependencyStore.hasCompletedAllPrerequisites(dependentWorkId)
                                        ) {
                                            Logger.get().info(
                                                WORKER_WRAPPER_TAG,
                                                "Setting status to enqueued for $dependentWorkId"
                                            )
                                            workSpecStore.setState(WorkInfo.State.ENQUEUED, dependentWorkId)
                                            workSpecStore.setLastEnqueueTime(dependentWorkId, currentTimeMillis)
                                        }
                                    }
                                }
                                rescheduleNeeded = false
                            } else if (workResult is ListenableWorker.Result.Retry) {
                                Logger.get().info(WORKER_WRAPPER_TAG, "Worker result RETRY for $workDescription")
                                // A Retry result keeps `rescheduleNeeded` true, so the call
                                // returns true.
                                wrapper.call("reschedule", -256)
                            } else {
                                Logger.get().info(WORKER_WRAPPER_TAG, "Worker result FAILURE for $workDescription")
                                if (workSpec.isPeriodic) {
                                    wrapper.call0("resetPeriodic")
                                } else {
                                    // A null result is replaced by a plain failure.
                                    wrapper.setFailed(workResult ?: ListenableWorker.Result.failure())
                                }
                                rescheduleNeeded = false
                            }
                        } else if (!state.isFinished) {
                            // Unfinished work that is not RUNNING, such as ENQUEUED work, is
                            // rescheduled and the call returns true.
                            wrapper.call("reschedule", -512)
                        } else {
                            rescheduleNeeded = false
                        }
                    } else {
                        // A missing state returns false.
                        rescheduleNeeded = false
                    }
                    result = rescheduleNeeded
                } else if (resolution is WorkerWrapper.Resolution.Failed) {
                    val workResult = resolution.result
                    Logger.get().info(WORKER_WRAPPER_TAG, "Worker result FAILURE for $workDescription")
                    if (workSpec.isPeriodic) {
                        wrapper.call0("resetPeriodic")
                    } else {
                        wrapper.setFailed(workResult)
                    }
                } else {
                    // Only these three resolution kinds are handled, and any other value throws.
                    if (resolution !is WorkerWrapper.Resolution.ResetWorkerStatus) {
                        throw NoWhenBranchMatchedException()
                    }
                    val reason = resolution.reason
                    // The backoff flag is read reflectively and compared with true, so null or
                    // false takes the else path.
                    if (workSpec.field(WorkSpec::class.java, "backOffOnSystemInterruptions") == true) {
                        Logger.get().debug(
                            WORKER_WRAPPER_TAG,
                            "Worker " + workSpec.workerClassName + " was interrupted. Backing off."
                        )
                        // The backoff path leaves `rescheduleNeeded` true and returns true.
                        wrapper.call("reschedule", reason)
                    } else {
                        val state = workSpecStore.getState(workSpecId)
                        if (state != null && !state.isFinished) {
                            Logger.get().debug(
                                WORKER_WRAPPER_TAG,
                                "Status for " + workSpecId + " is " + state +
                                        "; not doing any work and rescheduling for later execution"
                            )
                            // Unfinished work is put back to ENQUEUED, its stop reason is recorded
                            // and it is marked with -1 as the schedule time, and the call returns
                            // true.
                            workSpecStore.setState(WorkInfo.State.ENQUEUED, workSpecId)
                            workSpecStore.setStopReason(workSpecId, reason)
                            workSpecStore.markWorkSpecScheduled(workSpecId, -1L)
                        } else {
                            // Finished or missing state does nothing further and returns false.
                            Logger.get().debug(
                                WORKER_WRAPPER_TAG,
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
