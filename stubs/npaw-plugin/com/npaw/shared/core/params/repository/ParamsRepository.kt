// Stand-in for the NPAW plugin (com.npaw:plugin, not served by the registry): the source of the
// request parameters, as the bundled session code asks it.
package com.npaw.shared.core.params.repository

interface ParamsRepository {
    /** The values of the named parameters, with [extraParams] on top. */
    fun getParams(paramList: List<String>, extraParams: Map<String, String>): Map<String, String>
}
