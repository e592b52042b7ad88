/*
 * Lets continuation-passing callers run the repository's suspend members. Each internal wrapper
 * takes the member's arguments plus a Continuation and picks the resume overload that matches the
 * argument count, from none to three. That overload casts the member reference to a plain function
 * type and calls it on this repository with the arguments in order. The file-wide suppression
 * covers those casts, which the compiler cannot check.
 */
@file:Suppress("UNCHECKED_CAST")

package com.belroro.repositories.auth

import com.belroro.repositories.models.Profile
import com.belroro.repositories.models.SignInUp
import com.belroro.repositories.source.network.api.SignInSocialType
import com.belroro.repositories.source.network.api.SignInUpType
import java.util.UUID
import kotlin.coroutines.Continuation

/*
 * AuthRepositoryImpl's suspend functions in the form in which its state machines (*State,
 * *Continuation) re-enter them: the arguments, then the continuation; the answer is the result or
 * COROUTINE_SUSPENDED. On the JVM a suspend function reference is a function that takes the
 * continuation as its last argument.
 */
private fun AuthRepositoryImpl.resume(f: suspend AuthRepositoryImpl.() -> Any?, c: Continuation<Any?>): Any? =
    (f as (AuthRepositoryImpl, Continuation<Any?>) -> Any?)(this, c)

/**
 * The one-argument form types the argument as A? and hands it to the member as given, null
 * included.
 */
private fun <A> AuthRepositoryImpl.resume(f: suspend AuthRepositoryImpl.(A) -> Any?, a: A?, c: Continuation<Any?>): Any? =
    (f as (AuthRepositoryImpl, A?, Continuation<Any?>) -> Any?)(this, a, c)

/**
 * The two-argument form serves the social and sign-in/up wrappers. After the receiver, the
 * arguments keep the order they are given in.
 */
private fun <A, B> AuthRepositoryImpl.resume(f: suspend AuthRepositoryImpl.(A, B) -> Any?, a: A?, b: B?, c: Continuation<Any?>): Any? =
    (f as (AuthRepositoryImpl, A?, B?, Continuation<Any?>) -> Any?)(this, a, b, c)

/**
 * Only changePasswordByCode uses the three-argument form, passing email, password and code in that
 * order.
 */
private fun <A, B, D> AuthRepositoryImpl.resume(f: suspend AuthRepositoryImpl.(A, B, D) -> Any?, a: A?, b: B?, d: D?, c: Continuation<Any?>): Any? =
    (f as (AuthRepositoryImpl, A?, B?, D?, Continuation<Any?>) -> Any?)(this, a, b, d, c)

/**
 * The expected suspend type rules out this same-named extension as the target. Its Continuation
 * parameter makes it a plain two-parameter function, so the reference cannot resolve back to it.
 */
internal fun AuthRepositoryImpl.getLocalAccount(c: Continuation<Any?>): Any? = resume(AuthRepositoryImpl::getLocalAccount, c)
internal fun AuthRepositoryImpl.getLocalProfiles(c: Continuation<Any?>): Any? = resume(AuthRepositoryImpl::getLocalProfiles, c)
internal fun AuthRepositoryImpl.getProfiles(c: Continuation<Any?>): Any? = resume(AuthRepositoryImpl::getProfiles, c)
internal fun AuthRepositoryImpl.getAccountData(c: Continuation<Any?>): Any? = resume(AuthRepositoryImpl::getAccountData, c)
internal fun AuthRepositoryImpl.logout(c: Continuation<Any?>): Any? = resume(AuthRepositoryImpl::logout, c)
internal fun AuthRepositoryImpl.deleteAccount(c: Continuation<Any?>): Any? = resume(AuthRepositoryImpl::deleteAccount, c)
internal fun AuthRepositoryImpl.clearLocalAccount(c: Continuation<Any?>): Any? = resume(AuthRepositoryImpl::clearLocalAccount, c)
internal fun AuthRepositoryImpl.updateAccountToken(c: Continuation<Any?>): Any? = resume(AuthRepositoryImpl::updateAccountToken, c)
internal fun AuthRepositoryImpl.checkIsKidsProfileAvailable(c: Continuation<Any?>): Any? =
    resume(AuthRepositoryImpl::checkIsKidsProfileAvailable, c)

/**
 * For the one-argument wrappers, the parameter type fixes A, so each reference must name a member
 * that takes exactly that one type.
 */
internal fun AuthRepositoryImpl.checkPhone(username: String?, c: Continuation<Any?>): Any? = resume(AuthRepositoryImpl::checkPhone, username, c)
internal fun AuthRepositoryImpl.checkEmail(email: String?, c: Continuation<Any?>): Any? = resume(AuthRepositoryImpl::checkEmail, email, c)
internal fun AuthRepositoryImpl.checkBindTv(username: String?, c: Continuation<Any?>): Any? = resume(AuthRepositoryImpl::checkBindTv, username, c)
internal fun AuthRepositoryImpl.bindTv(username: String?, c: Continuation<Any?>): Any? = resume(AuthRepositoryImpl::bindTv, username, c)
internal fun AuthRepositoryImpl.deleteProfile(id: UUID?, c: Continuation<Any?>): Any? = resume(AuthRepositoryImpl::deleteProfile, id, c)
internal fun AuthRepositoryImpl.switchProfile(id: UUID?, c: Continuation<Any?>): Any? = resume(AuthRepositoryImpl::switchProfile, id, c)
internal fun AuthRepositoryImpl.createProfile(profile: Profile?, c: Continuation<Any?>): Any? = resume(AuthRepositoryImpl::createProfile, profile, c)
internal fun AuthRepositoryImpl.updateProfile(profile: Profile?, c: Continuation<Any?>): Any? = resume(AuthRepositoryImpl::updateProfile, profile, c)
internal fun AuthRepositoryImpl.unBindSocial(type: SignInSocialType?, c: Continuation<Any?>): Any? = resume(AuthRepositoryImpl::unBindSocial, type, c)

/**
 * For the two-argument wrappers, the first value chooses the sign-in or social kind and the second
 * carries the SignInUp data. Both reach the member in that position.
 */
internal fun AuthRepositoryImpl.bindSocial(type: SignInSocialType?, up: SignInUp?, c: Continuation<Any?>): Any? =
    resume(AuthRepositoryImpl::bindSocial, type, up, c)
internal fun AuthRepositoryImpl.checkAccount(type: SignInSocialType?, up: SignInUp?, c: Continuation<Any?>): Any? =
    resume(AuthRepositoryImpl::checkAccount, type, up, c)
internal fun AuthRepositoryImpl.signInSocial(type: SignInSocialType?, up: SignInUp?, c: Continuation<Any?>): Any? =
    resume(AuthRepositoryImpl::signInSocial, type, up, c)
internal fun AuthRepositoryImpl.resetPassword(type: SignInUpType?, up: SignInUp?, c: Continuation<Any?>): Any? =
    resume(AuthRepositoryImpl::resetPassword, type, up, c)
internal fun AuthRepositoryImpl.signUp(type: SignInUpType?, up: SignInUp?, c: Continuation<Any?>): Any? = resume(AuthRepositoryImpl::signUp, type, up, c)
internal fun AuthRepositoryImpl.signIn(type: SignInUpType?, up: SignInUp?, c: Continuation<Any?>): Any? = resume(AuthRepositoryImpl::signIn, type, up, c)

/**
 * All three values are Strings, so the compiler cannot catch a reordering. Keep email, password
 * and code in the member's parameter order.
 */
internal fun AuthRepositoryImpl.changePasswordByCode(email: String?, password: String?, code: String?, c: Continuation<Any?>): Any? =
    resume(AuthRepositoryImpl::changePasswordByCode, email, password, code, c)
