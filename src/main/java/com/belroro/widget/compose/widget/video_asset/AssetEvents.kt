/*
 * Closed set of playback events: progress and duration values, plus reset and end markers.
 */
package com.belroro.widget.compose.widget.video_asset

sealed interface AssetEvents {
  data class Progress(val progress: Long): AssetEvents
  data class Duration(val duration: Long): AssetEvents
  data object Reset: AssetEvents
  data object End: AssetEvents
}
