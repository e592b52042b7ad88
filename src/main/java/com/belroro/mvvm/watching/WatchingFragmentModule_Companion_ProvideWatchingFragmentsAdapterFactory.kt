package com.belroro.mvvm.watching

import android.content.Context
import com.belroro.di.mvvm.ViewModelFactory
import com.belroro.di.mvvm.ViewModelFactory_Factory
import com.belroro.lists.watching.WatchingFragmentAdapter
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.InstanceFactory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.annotation.processing.Generated
import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@Generated(
    value = ["dagger.internal.codegen.ComponentProcessor"],
    comments = "https://dagger.dev"
)
@Suppress(
    names = ["KotlinInternal","KotlinInternalInJava"]
)
public class WatchingFragmentModule_Companion_ProvideWatchingFragmentsAdapterFactory(
    private val contextProvider: Provider<Context>,
    private val fragmentProvider: InstanceFactory<WatchingFragment>,
    private val viewModelFactoryProvider: ViewModelFactory_Factory
) : Factory<WatchingFragmentAdapter> {
    override fun get(): WatchingFragmentAdapter = provideWatchingFragmentsAdapter(contextProvider.get(),
            fragmentProvider.get(), viewModelFactoryProvider.get())

    public companion object {
        @JvmStatic
        public fun create(contextProvider: Provider<Context>,
            fragmentProvider: InstanceFactory<WatchingFragment>,
            viewModelFactoryProvider: ViewModelFactory_Factory):
            WatchingFragmentModule_Companion_ProvideWatchingFragmentsAdapterFactory =
            WatchingFragmentModule_Companion_ProvideWatchingFragmentsAdapterFactory(contextProvider,
                fragmentProvider, viewModelFactoryProvider)

        @JvmStatic
        public fun provideWatchingFragmentsAdapter(
            context: Context,
            fragment: WatchingFragment,
            viewModelFactory: ViewModelFactory
        ): WatchingFragmentAdapter =
                Preconditions.checkNotNullFromProvides(WatchingFragmentModule.Companion.provideWatchingFragmentsAdapter(context,
                fragment, viewModelFactory))
    }
}
