// Stand-in for the NPAW plugin (com.npaw:plugin, not served by the registry): the core's own
// request parameters, handed to the parameter repository as one of its providers. The bundled
// code reads only the device id.
package com.npaw.core.params

class CoreParams {
    /** The id the core keeps for this device; none here. */
    val deviceId: String? = null
}
