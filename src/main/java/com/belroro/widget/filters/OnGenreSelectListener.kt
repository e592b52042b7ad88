/*
 * Callback from the genre dialog with the tapped position and its genre.
 */
package com.belroro.widget.filters

import com.belroro.repositories.models.Genre

fun interface OnGenreSelectListener {
	fun onGenreSelected(
		position: Int,
		genre: Genre
	)
}
