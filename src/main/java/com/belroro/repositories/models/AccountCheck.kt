package com.belroro.repositories.models

/**
 * Модель используемая для проверки аккаунта на существование
 *
 * @property email Электронная почта или пусто
 * @property phone Телефон или пусто
 */
data class AccountCheck(
    val email: String = "",
    val phone: String = "",
)
