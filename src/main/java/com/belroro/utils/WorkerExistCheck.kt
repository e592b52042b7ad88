package com.belroro.utils

import androidx.work.WorkInfo
import com.google.common.util.concurrent.ListenableFuture

// Blocks until the work infos are available.
internal fun workerExistCheck(future: ListenableFuture<List<WorkInfo>>): List<WorkInfo> {
    // Blocks the calling thread; a failed query surfaces as ExecutionException.
    return future.get()
}
