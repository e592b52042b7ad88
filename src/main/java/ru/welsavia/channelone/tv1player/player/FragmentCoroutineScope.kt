/*
 * Provides a coroutine scope on the main dispatcher under a SupervisorJob, so one failing child
 * coroutine does not cancel its siblings.
 */
package ru.welsavia.channelone.tv1player.player

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class FragmentCoroutineScope : CoroutineScope {

    private val job: CompletableJob = SupervisorJob()

    /**
     * The getter builds a new context on each access, but each one holds the same job.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job
}
