/*
 * Bundles one program's numeric id, lists of titles, descriptions and ratings, and start and stop
 * times as strings in two variants.
 */
package ru.welsavia.channelone.tv1player.epg.model

data class ClientProgram(
    val valvoroTvProgramId: Int,
    val titles: List<ProgramTitle>,
    val descriptions: List<Description>,
    val ratings: List<ProgramRating>,
    val start_dt_iso8601: String,
    val stop_dt_iso8601: String,
    val start_dt_iso8601_unrounded: String,
    val stop_dt_iso8601_unrounded: String
)
