/*
 * Adapts ParametersImpl to Parameters by forwarding entries, isEmpty, names and getAll to it.
 */
package io.ktor.server.cio

import io.ktor.http.Parameters
import io.ktor.http.ParametersImpl

internal fun ParametersImpl.toQueryParameters(): Parameters {
    val parameters = this
    return object : Parameters {
        /**
         * Reported as true regardless of the wrapped instance; lookups still go to its getAll.
         */
        override val caseInsensitiveName: Boolean get() = true

        override fun entries(): Set<Map.Entry<String, List<String>>> = parameters.entries()

        override fun isEmpty(): Boolean = parameters.isEmpty()

        override fun names(): Set<String> = parameters.names()

        override fun getAll(name: String): List<String>? = parameters.getAll(name)
    }
}
