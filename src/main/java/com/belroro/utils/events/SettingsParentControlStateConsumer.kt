/*
 * Consumer view of the parental control state, typed with a star projection.
 */
package com.belroro.utils.events

/**
 * relation
 * [SettingsParentControlStateWatcher]
 */

interface SettingsParentControlStateConsumer {
    val parentControlState: SingleFlowEvent<*>
}
