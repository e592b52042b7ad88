package com.belroro.managers.auth

/**
 * Marker interface with no members; implementing it only tags a type.
 */
interface FastAuthSuccessListener
