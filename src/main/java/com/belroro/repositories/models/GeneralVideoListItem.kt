/*
 * Common contract for list entries, which need only a Long id.
 */
package com.belroro.repositories.models

interface GeneralVideoListItem {
    val id: Long
}
