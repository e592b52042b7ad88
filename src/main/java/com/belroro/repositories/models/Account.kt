package com.belroro.repositories.models

import com.belroro.repositories.source.database.app.UUIDConverter
import java.util.UUID

/**
 * Информация об аккаунте
 */
data class Account(
    /**
     * Информация о токене
     */
    val tokenInfo: TokenInfo = TokenInfo.EMPTY,
    /**
     * Токен
     */
    val token: String = "",
    /**
     * Задача выгрузки токена
     */
    val task: TokenTask = TokenTask.EMPTY,
    /**
     * Аккаунт был создан с помлщью соц.сетей
     */
    val isSocialCreated: Boolean = false,
    /**
     * Аккаунт только что создан (ответ 201 при входе через соц.сеть)
     */
    val isNew: Boolean = false
) {
    /**
     * Data-class equality against the all-default instance, so changing any one field, such as
     * only isSocialCreated = true, makes the account non-empty.
     */
    fun isEmpty(): Boolean = this == EMPTY

    /**
     * Информация о задаче загрузки токена
     */
    data class TokenTask(
        val id: UUID = UUIDConverter.defaultUuid,
        val status: TokenTaskStatus  = TokenTaskStatus.UNKNOWN,
        val message: String? = ""

    ) {
        companion object {
            /**
             * Пустая задача токена
             */
            val EMPTY: TokenTask = TokenTask()
        }
    }

    companion object {
        /**
         * Пустой аккаунт
         */
        val EMPTY: Account = Account()
    }

}
