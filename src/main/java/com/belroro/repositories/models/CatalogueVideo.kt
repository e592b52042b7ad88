package com.belroro.repositories.models

import com.squareup.moshi.Json

/**
 * Видео из каталога
 */
data class CatalogueVideo(

    override val id: Long = 0,
    /**
     * Название видео
     */
    val title: String = "",
    /**
     * Список изображений для видео
     */
    val assets: Assets = Assets.EMPTY,
    /**
     * Бейдж видео
     */
    val badge: Badge = Badge.EMPTY,
    /**
     * Список жанров видео
     */
    val genres: List<Genre> = emptyList(),
    /**
     * Условно уникальный идентификатор видео
     */
    val slug: String = "",
    /**
     * Ссылка на видео
     */
    val url: String = "",
    /**
     * Ссылка на видео на сайте
     */
    val webUrl: String = "",
    /**
     * Тип видео
     */
    override val type: VideoType = VideoType.UNKNOWN,

    /**
     * Количество новых эпизодов сериала
     */
    val newEpisodesCount: Int = 0,
    /**
     * Возрастные ограничения
     */
    val ageRestrictions: AgeMarkData = AgeMarkData.Age18
) : VideoData {

    companion object {
        /**
         * isEmpty() compares by identity with this instance, so a CatalogueVideo() built
         * elsewhere, or an all-default copy, is equal to it yet not empty.
         */
        val EMPTY = CatalogueVideo()
    }

    /**
     * Проверка, имеет ли элемент бейдж
     */
    fun hasBadge(): Boolean {
        // Uses equals, so any badge equal to Badge.EMPTY counts as absent.
        return badge != Badge.EMPTY
    }

    /**
     * Проверка, является ли элемент пустым
     */
    fun isEmpty(): Boolean = this === EMPTY

    /**
     * Список изображений для видео
     */
    data class Assets(
        /**
         * Ссылка на фон для вертикального изображения
         */
        @Json(name = "VproductBackground") val vProductBackground: String = "",
        /**
         * Ссылка на фон для горизонтального изображения
         */
        @Json(name = "HproductBackground") val hProductBackground: String = "",
        /**
         * Ссылка на логотип
         */
        val productLogo: String = "",
        /**
         * Ссылка на постер
         */
        val productPoster: String = ""
    ) {

        companion object {
            /**
             * Shared default for CatalogueVideo.assets when no images are given.
             */
            val EMPTY = Assets()
        }

        /**
         * Проверка, имеет ли элемент логотип
         */
        fun hasLogo(): Boolean {
            // Only length is checked, so a whitespace-only link still counts as a logo.
            return productLogo.isNotEmpty()
        }
    }

}
