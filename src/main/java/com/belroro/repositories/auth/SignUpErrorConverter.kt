package com.belroro.repositories.auth

import kotlin.jvm.internal.FunctionReferenceImpl
import okhttp3.ResponseBody

internal class SignUpErrorConverter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Int, String, ResponseBody?) -> HttpError? {

    /**
     * Forwards every call to authErrorConverter2; throws if the receiver is null or not an
     * AuthRepositoryImpl.
     */
    override fun invoke(p1: Int, p2: String, p3: ResponseBody?): HttpError? = (receiver as AuthRepositoryImpl).authErrorConverter2(p1, p2, p3)

}
