/*
 * Binds the Router interface to a RouterImpl built from a CurrentActivityHelper. get() hands off
 * to the static provideRouter, so the same construction path can also be called without a factory
 * instance.
 */
package com.belroro.di

import com.belroro.router.Router
import com.belroro.router.RouterImpl
import com.belroro.utils.CurrentActivityHelper
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public class RouterModule_ProvideRouterFactory(module: RouterModule,
                                               currentActivityHelperProvider: Provider<CurrentActivityHelper>) : Factory<Router> {
    /**
     * Set from the constructor argument in the init block below. The property has no initializer,
     * so that assignment is what gives it a value.
     */
    public val currentActivityHelperProvider: Provider<CurrentActivityHelper>

    public override fun get(): Router {
        return provideRouter(currentActivityHelperProvider.get())
    }

    init {
        this.currentActivityHelperProvider = currentActivityHelperProvider
    }

    public companion object {
        @JvmStatic
        public fun provideRouter(activityHelper: CurrentActivityHelper): Router {
            val instance = RouterImpl(activityHelper)
            return instance
        }
    }
}
