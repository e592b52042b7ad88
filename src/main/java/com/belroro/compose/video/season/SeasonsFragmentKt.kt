/*
 * Key names shared by SeasonsFragment.newInstance, which writes the arguments bundle, and the
 * fragment's properties, which read it; each string must stay distinct.
 */
package com.belroro.compose.video.season

internal const val BUNDLE_SEASON_ID_KEY = "BUNDLE_SEASON_ID_KEY"
internal const val BUNDLE_PARENT_ID_KEY = "BUNDLE_PARENT_ID_KEY"
internal const val BUNDLE_SEASON_NUM_KEY = "BUNDLE_SEASON_NUM_KEY"
internal const val BUNDLE_CATALOGUE_TYPE_KEY = "BUNDLE_CATALOGUE_TYPE_KEY"
internal const val BUNDLE_EPISODE_ID_KEY = "BUNDLE_EPISODE_ID_KEY"
internal const val BUNDLE_SLUG_KEY = "BUNDLE_SLUG_KEY"
