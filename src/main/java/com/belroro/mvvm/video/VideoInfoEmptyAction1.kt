/*
 * Zero-argument function object whose invocation does nothing and returns Unit.
 */
package com.belroro.mvvm.video

import kotlin.jvm.internal.Lambda

object VideoInfoEmptyAction1 : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() = Unit
}
