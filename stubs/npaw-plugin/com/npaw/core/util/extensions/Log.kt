// Stand-in for the NPAW plugin (com.npaw:plugin, not served by the registry): the plugin's log
// level setting.
package com.npaw.core.util.extensions

object Log {
    /** How much the plugin logs, from nothing to everything. */
    enum class Level { SILENT, ERROR, WARNING, NOTICE, DEBUG, VERBOSE }
}
