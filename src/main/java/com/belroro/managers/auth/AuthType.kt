/*
 * Lists sign-in methods, each tagged with a lowercase socialName string.
 */
package com.belroro.managers.auth

enum class AuthType(val socialName: String) {
    EMAIL("email"),
    PHONE("phone"),
    YA("ya"),
    GP("gp"),
    OK("ok"),
    VK("vk")
}
