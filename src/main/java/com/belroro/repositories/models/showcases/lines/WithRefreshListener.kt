package com.belroro.repositories.models.showcases.lines

import kotlinx.coroutines.channels.Channel

/**
 * Interface marker - some Lines could have their own data update
 * mechanism, which differs from general update of whole showcase
 * screen, or they may want to reload items without changing their
 * options. In this case SLI against provides [forceRefresh] channel
 */
interface WithRefreshListener<T : ShowCaseLineRefreshData> {

    ///this channel will be used to listen broadcast messages
    val forceRefresh: Channel<T>

}
