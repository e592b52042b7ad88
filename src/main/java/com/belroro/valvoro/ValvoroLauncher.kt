package com.belroro.valvoro

object ValvoroLauncher {
    /**
     * Process-wide flag that starts false every time the process starts.
     */
    var launched: Boolean = false
}
