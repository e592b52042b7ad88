// Stand-in for the NPAW plugin (com.npaw:plugin, not served by the registry): the objects whose
// @Param getters give the request parameters.
package com.npaw.shared.core.params.repository

interface ParamsProviders {
    val providers: List<Any>
}
