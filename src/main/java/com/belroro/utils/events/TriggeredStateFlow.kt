package com.belroro.utils.events

import kotlinx.coroutines.flow.SharedFlow

/**
 * Marker interface that adds no members beyond SharedFlow.
 */
interface TriggeredStateFlow<T> : SharedFlow<T>
