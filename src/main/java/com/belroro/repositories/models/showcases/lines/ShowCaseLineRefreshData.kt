/*
 * Marker type with no members, so any class may implement it.
 */
package com.belroro.repositories.models.showcases.lines

interface ShowCaseLineRefreshData
