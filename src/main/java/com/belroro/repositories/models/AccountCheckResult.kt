package com.belroro.repositories.models

/**
 * Информация о том имеется ли указанная проверяемая информация в сервисе
 * @param exists Информация имеется в сервисе
 */
data class AccountCheckResult(
    val exists: Boolean = false
) {

    /**
     * exists is false here, so EMPTY equals a real "not found" result.
     */
    companion object {
        /**
         * Пустая информация
         */
        val EMPTY = AccountCheckResult()
    }
}
