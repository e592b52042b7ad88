/*
 * Two link kinds, each with an integer code; kotlinx serialization encodes these by constant name,
 * not by that code.
 */
package ru.obverix.core.network.api.models.mediascope

import kotlinx.serialization.Serializable

@Serializable
enum class MediaScopeLinkTypeApi(val value: Int) {
    LIVE(1),
    VOD(2),
    ;
}
