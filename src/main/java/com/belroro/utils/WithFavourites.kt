package com.belroro.utils

/** Something that can be in the favourites, with a favourite change possibly under way. */
interface WithFavourites {
    val isFavourite: Boolean

    /** A favourite add or remove has been sent and not yet answered. */
    val inProgress: Boolean
}
