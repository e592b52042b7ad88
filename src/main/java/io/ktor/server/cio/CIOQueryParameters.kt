/*
 * Exposes a ParametersImpl as Parameters, passing every lookup, name and entry query straight to
 * it while always reporting case-insensitive names.
 */
package io.ktor.server.cio

import io.ktor.http.Parameters
import io.ktor.http.ParametersImpl

class `CIOApplicationRequestKt$toQueryParameters$1`(@JvmField val c: ParametersImpl) : Parameters {

    override val caseInsensitiveName: Boolean get() = true

    override fun getAll(name: String): List<String>? = c.getAll(name)

    override fun isEmpty() = c.isEmpty()
    override fun entries() = c.entries()
    override fun names(): Set<String> = c.names()
}
