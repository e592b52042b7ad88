package com.belroro.unleash

import kotlinx.serialization.Serializable

/**
 * Has no properties; its serializer, reached through the companion's serializer(), is the one the
 * serialization plugin writes.
 */
@Serializable
public class AppUpdateInfo
