package com.belroro.entity

import com.belroro.repositories.models.VideoType

/**
 * Data class
 * Модель для получения данных о просмотренных видео
 *
 * */
data class WatchingHistoryEntity(
    /** Id(Контентный) видео*/
    val id: Long = 0,
    /** Тип видео*/
    val type: VideoType = VideoType.UNKNOWN,
    /** Реальный ид эпизода*/
    val episodeId: Long = 0,
    /** Когда просмотрено*/
    val dateText: String = "",
    /** Таймстемп когды был просмотреное*/
    val dateTimeStamp: Long = 0,
    /** поле для разделения видео*/
    val seasonSeriesText: String = "",
    val isRoot: Boolean = false,
    val title: String = "",
    val season: Int = 0,
    val series: Int = 0,
    val selected: Boolean = false,
    val editMode: Boolean = false

) {

    /**Проверяе пустые поля класса*/
    fun isDefault(): Boolean {
        // Uses data-class equality over every field, so an otherwise empty entry with selected or
        // editMode set does not count as default.
        return this == EMPTY_NODE || this == EMPTY_ROOT
    }

    companion object {
        /**
         * Differs from EMPTY_NODE only in isRoot.
         */
        val EMPTY_ROOT = WatchingHistoryEntity(isRoot = true)
        val EMPTY_NODE = WatchingHistoryEntity()
    }
}
