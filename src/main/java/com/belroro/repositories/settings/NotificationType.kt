package com.belroro.repositories.settings

/**
 * The kinds of notification a user can switch on or off; each is stored under
 * "SETTINGS_NOTIFICATION_" plus its constant name.
 */
enum class NotificationType {
    PERSONAL,
    INFO,
    SYSTEM,
    SERVICE_NEWS,
    NOVELTY_OF_CATALOG,
    PROMO
}
