package com.dorsaren.core.utils

import kotlinx.coroutines.CoroutineDispatcher

interface SchedulersProvider {
    /** Where the handlers' own computations run. */
    val background: CoroutineDispatcher

    /** Where the handlers' network and file reads run. */
    val io: CoroutineDispatcher
}
