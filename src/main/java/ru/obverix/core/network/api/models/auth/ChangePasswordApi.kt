package ru.obverix.core.network.api.models.auth

import kotlinx.serialization.Serializable

/**
 * Запрос на смену пароля
 *
 * @param [oldPass] Старый пароль
 * @param [newPass] Новый пароль
 * @param [phone] Телефон для смены пароля через сброс пароля
 * @param [phoneToken]  токен смс
 */
@Serializable
data class ChangePasswordApi(
    val oldPass: String? = null,
    val newPass: String? = null,
    val phone: String? = null,
    val phoneToken: String? = null
)
