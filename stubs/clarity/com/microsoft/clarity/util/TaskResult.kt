// Stand-in for com.microsoft.clarity:clarity (not served by the registry): outcome of one
// attempt run by RetryRunner.
package com.microsoft.clarity.util

sealed interface TaskResult

class SuccessResult(val value: Any?) : TaskResult

object RetryResult : TaskResult
