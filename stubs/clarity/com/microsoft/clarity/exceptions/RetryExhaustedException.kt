// Stand-in for com.microsoft.clarity:clarity (not served by the registry): thrown when every
// retry attempt asked for another try.
package com.microsoft.clarity.exceptions

class RetryExhaustedException(val attempts: Int) : Exception("Retries exhausted after $attempts attempts")
