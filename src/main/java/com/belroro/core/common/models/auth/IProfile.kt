package com.belroro.core.common.models.auth

/**
 * A profile without its active flag; every value may be missing.
 */
interface ISimpleProfile {
    val profileId: Int?
    val avatar: String?
    val name: String?
}

/**
 * A profile of the account, with whether it is the active one; every value may be missing.
 */
interface IProfile : ISimpleProfile {
    val active: Boolean?
}
