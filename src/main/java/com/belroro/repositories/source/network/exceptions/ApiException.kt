package com.belroro.repositories.source.network.exceptions

/**
 * Family of exceptions thrown when the API returned an error
 */
public open class ApiException(public open val code: Int, message: String) : RuntimeException("$code: $message") {
}
