/*
 * Singleton that serves as both producer and consumer of the parental control state, so both sides
 * reach one shared SingleFlowEvent.
 */
package com.belroro.utils.events

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SettingsParentControlStateWatcher @Inject constructor() :
    SettingsParentControlStateProducer,
    SettingsParentControlStateConsumer {

    override val parentControlState = SingleFlowEvent<Boolean?>()
    /**
     * The producer property returns the same object as parentControlState, and both keep the
     * nullable Boolean type.
     */
    override val parentControlStateFlow: SingleFlowEvent<Boolean?>
        get() = parentControlState

}
