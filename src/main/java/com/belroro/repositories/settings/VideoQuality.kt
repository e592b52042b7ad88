/*
 * Video quality choices, each with title and description string resources; Moshi uses the JSON
 * names "fhd", "hd", "sd" and "auto", so UNKNOWN round-trips as "auto".
 */
package com.belroro.repositories.settings

import com.belroro.R

import androidx.annotation.StringRes
import com.squareup.moshi.Json

enum class VideoQuality(@StringRes val title: Int, @StringRes val desc: Int) {
    @Json(name = "fhd")
    FULL_HD(R.string.settings_cache_video_quality_title_hd, R.string.settings_cache_video_quality_desc_hd),

    @Json(name = "hd")
    HD(R.string.settings_cache_video_quality_title_md, R.string.settings_cache_video_quality_desc_md),

    @Json(name = "sd")
    SD(R.string.settings_cache_video_quality_title_low, R.string.settings_cache_video_quality_desc_sd),

    @Json(name = "auto")
    UNKNOWN(R.string.settings_cache_video_quality_title_auto, R.string.settings_cache_video_quality_title_auto);
}
