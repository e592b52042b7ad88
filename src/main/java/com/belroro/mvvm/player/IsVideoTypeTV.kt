package com.belroro.mvvm.player

import com.belroro.entity.PlayBackEntity
import com.belroro.repositories.models.VideoType

/**
 * Predicate that returns true for TV channel playback entities.
 */
internal val IsVideoTypeTV = { x: PlayBackEntity -> x.type == VideoType.TV }
