package com.belroro.repositories.models

import com.belroro.extensions.md5

/**
 * Информация об аккаунте
 *
 * @property email Электронная почта
 * @property phone Телефон
 * @property fbUrl Ссылка на аккаунт facebrook
 * @property vkUrl Ссылка на аккаунт vkontakte
 * @property okUrl Ссылка на аккаунт одноклассники
 * @property yaUrl Ссылка на аккаунт yandex
 * @property gpUrl Ссылка на аккаунт google plus
 *
 * @property emailMd5 MD5 hash of the electronic mail
 * @property phoneMd5 MD5 hash of the phone
 */
data class AccountData(
    val email: String = "",
    val phone: String = "",
    val fbUrl: String = "",
    val vkUrl: String = "",
    val okUrl: String = "",
    val yaUrl: String = "",
    val gpUrl: String = ""
) {

    /**
     * MD5 хэш [email] или пустая строка, если почта пустая
     */
    val emailMd5: String
        get() = email
            .takeIf { it.isNotBlank() }
            ?.md5()
            ?: ""

    /**
     * MD5 хэш [phone] или пустая строка, если телефон пустой
     */
    val phoneMd5: String
        get() = phone
            .takeIf { it.isNotBlank() }
            ?.md5()
            ?: ""

    /**
     * Every field is empty, so emailMd5 and phoneMd5 are also empty, because blank values skip
     * hashing. The hashes are recomputed on each read and are not part of equals, which compares
     * only the seven strings.
     */
    companion object {
        /**
         * Пустота для [AccountData]
         */
        val EMPTY = AccountData()
    }
}
