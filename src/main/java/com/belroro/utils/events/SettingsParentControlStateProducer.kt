/*
 * Producer view of the parental control state, carrying nullable Boolean values.
 */
package com.belroro.utils.events

/**
 * relation
 * [SettingsParentControlStateWatcher]
 */

interface SettingsParentControlStateProducer {
    val parentControlStateFlow: SingleFlowEvent<Boolean?>
}
