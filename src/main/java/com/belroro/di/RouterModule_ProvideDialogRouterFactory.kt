/*
 * Dagger factory that creates a DialogRouterImpl on top of a Router and a CurrentActivityHelper,
 * both resolved through providers on each get() call.
 */
package com.belroro.di

import com.belroro.router.DialogRouterImpl
import com.belroro.router.Router
import com.belroro.utils.CurrentActivityHelper
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class RouterModule_ProvideDialogRouterFactory(
    module: RouterModule,
    @JvmField val routerProvider: Provider<Router>,
    @JvmField val currentActivityHelperProvider: Provider<CurrentActivityHelper>,
) : Factory<Any> {
    /**
     * Returns Any, so the concrete router type is hidden from callers. The Router is resolved
     * before the activity helper, in the order the constructor takes them.
     */
    override fun get(): Any {
        val router: Router = routerProvider.get()
        val currentActivityHelper: CurrentActivityHelper = currentActivityHelperProvider.get()
        return DialogRouterImpl(router, currentActivityHelper)
    }
}
