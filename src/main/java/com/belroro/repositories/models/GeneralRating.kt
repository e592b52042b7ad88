/*
 * Rating list entry whose id defaults to a fresh random Long per instance.
 */
package com.belroro.repositories.models

import kotlin.random.Random

data class GeneralRating(
    override val id: Long = Random.nextLong(),
) : GeneralVideoListItem
