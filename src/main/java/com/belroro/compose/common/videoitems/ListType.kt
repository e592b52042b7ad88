package com.belroro.compose.common.videoitems

/**
 * The video lists' layout (small rows or big cards) is the filter widget's list type; the video
 * item composables and their callers name it from here.
 */
typealias ListType = com.belroro.widget.filters.ListType
