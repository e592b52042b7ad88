/*
 * Implements PushTokenRepository, which declares no members, on top of an injected
 * CommonRepository.
 */
package com.belroro.repositories.push

import com.belroro.repositories.common.CommonRepository

class PushTokenRepositoryImpl(
    private val commonRepository: CommonRepository
) : PushTokenRepository
