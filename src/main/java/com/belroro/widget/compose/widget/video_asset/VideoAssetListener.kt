package com.belroro.widget.compose.widget.video_asset

/**
 * Has no members, so it marks implementers by type only.
 */
interface VideoAssetListener
