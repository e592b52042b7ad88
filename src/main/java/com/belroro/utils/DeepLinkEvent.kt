/*
 * Exposes one injectable SingleFlowEvent instance carrying DeepLink values.
 */
package com.belroro.utils

import com.belroro.utils.events.SingleFlowEvent
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Scoped singleton, so every injection point in that scope gets the same object.
 */
@Singleton
class DeepLinkEvent @Inject constructor() : SingleFlowEvent<DeepLink>()
