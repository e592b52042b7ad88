// FunctionReferenceImpl is a KFunction<Any?>, and this converter a function that returns RuntimeException
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")

package com.belroro.repositories.auth

import kotlin.jvm.internal.FunctionReferenceImpl
import okhttp3.ResponseBody

internal class SignInSocialDataConverter2(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Int, String, ResponseBody?) -> RuntimeException {

    /**
     * Forwards every call to authErrorConverter; throws if the receiver is null or not an
     * AuthRepositoryImpl.
     */
    override fun invoke(p1: Int, p2: String, p3: ResponseBody?): RuntimeException = (receiver as AuthRepositoryImpl).authErrorConverter(p1, p2, p3)
}
