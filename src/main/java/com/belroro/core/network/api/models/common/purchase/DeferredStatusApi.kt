package com.belroro.core.network.api.models.common.purchase

import kotlinx.serialization.Serializable
import valvovia.UnknownValue

/**
 * UnknownValue handles encoding for this class, so check it before changing the format.
 */
@Serializable(with = UnknownValue::class)
class DeferredStatusApi
