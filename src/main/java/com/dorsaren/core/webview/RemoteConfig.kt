/*
 * Holds a mutable enabled flag and last-update timestamp, both volatile so writes are visible
 * across threads.
 */
package com.dorsaren.core.webview

class RemoteConfig {
    @Volatile
    var enabled: Boolean = true

    @Volatile
    var lastUpdated: Long = 0

}
