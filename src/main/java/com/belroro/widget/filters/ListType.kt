/*
 * The two list sizes that the filter view toggles between and reports.
 */
package com.belroro.widget.filters

enum class ListType {
	SMALL,
	BIG
}
