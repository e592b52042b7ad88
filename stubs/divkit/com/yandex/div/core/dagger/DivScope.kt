// Stand-in for DivKit's com.yandex.div.core.dagger.DivScope (DivKit is not served by the
// registry): the injection scope of one DivKit view.
package com.yandex.div.core.dagger

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class DivScope
