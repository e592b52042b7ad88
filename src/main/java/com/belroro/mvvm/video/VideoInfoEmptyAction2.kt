/*
 * No-op zero-argument action: invoking it has no effect and returns Unit.
 */
package com.belroro.mvvm.video

import kotlin.jvm.internal.Lambda

object VideoInfoEmptyAction2 : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() = Unit
}
