/*
 * Callback that receives the current genre and ordering whenever the catalogue filter view changes
 * either one.
 */
package com.belroro.widget.filters

import com.belroro.repositories.models.Genre
import com.belroro.repositories.source.network.api.VideoOrdering

fun interface OnFilterChangeListener {
	fun onFilterChanged(
		nGenre: Genre,
		videoOrdering: VideoOrdering
	)
}
