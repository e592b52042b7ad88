/*
 * Converts a nullable list of nullable strings into a null-free ArrayList.
 */
package ru.welsavia.channelone.tv1player.player.model.mapper

internal object RestrictionDataMapper {
    fun List<String?>?.nonNullStrings(): ArrayList<String> =
        orEmpty().filterNotNullTo(ArrayList())
}
