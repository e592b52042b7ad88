/*
 * Defines a closed set of singleton holder kinds for general video lines, each carrying a
 * compile-time view type number. The sealed parent ties them to ItemBindingData over
 * GeneralVideoListItem, so a `when` over the set can be checked for completeness.
 */
package com.belroro.lists.general.lines

import com.belroro.lists.ItemBindingData
import com.belroro.repositories.models.GeneralVideoListItem

/**
 * Every subclass is an object, so each kind exists once and its viewType is a constant usable in
 * `when` branches; the numbers shown are all different, which lets a view type be mapped back to
 * one holder kind.
 */
sealed class GeneralVideoBinding : ItemBindingData<GeneralVideoListItem, GeneralVideoListItem> {
  object VideoBannerHolder : GeneralVideoBinding() {
    const val viewType = 1
  }

  object VideoRatingHolder : GeneralVideoBinding() {
    const val viewType: Int = 2
  }

  object VideoPartnerHolder : GeneralVideoBinding() {
    const val viewType: Int = 3
  }

  object VideoEditorsPromoHolder : GeneralVideoBinding() {
    const val viewType: Int = 4
  }

  object VideoProductPromoHolder : GeneralVideoBinding() {
    const val viewType: Int = 5
  }

  object VideoEpisodesPromoHolder : GeneralVideoBinding() {
    const val viewType: Int = 6
  }

  object VideoSubjectPromoHolder : GeneralVideoBinding() {
    const val viewType: Int = 7
  }

  object VideoSeasonsPromoHolder : GeneralVideoBinding() {
    const val viewType: Int = 8
  }

  object VideoPlaybackPromoHolder : GeneralVideoBinding() {
    const val viewType: Int = 9
  }

  object GeneralBannerHolder : GeneralVideoBinding() {
    const val viewType: Int = 13
  }

  object KidsBannerHolder : GeneralVideoBinding() {
    const val viewType: Int = 15
  }

  object VideoCommonHolder : GeneralVideoBinding() {
    /**
     * VideoCommonHolder takes 0, which the item adapter also treats as its default type.
     */
    const val viewType: Int = 0
  }

  object GeneralTrailersHolder : GeneralVideoBinding() {
    const val viewType: Int = 14
  }

  object VideoExternalPromoHolder : GeneralVideoBinding() {
    const val viewType: Int = 10
  }

  object VideoGenresHolder : GeneralVideoBinding() {
    const val viewType: Int = 12
  }

  companion object {

  }
}
