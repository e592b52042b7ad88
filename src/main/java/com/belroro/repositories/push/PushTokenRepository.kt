package com.belroro.repositories.push

/**
 * Bound by FlavorCommonModule; the push token itself travels through CommonRepository.
 */
interface PushTokenRepository
