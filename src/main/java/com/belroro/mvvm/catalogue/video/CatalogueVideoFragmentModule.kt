/*
 * Registers CatalogueVideoFragment for Android injection, with CatalogueVideoFragmentBidings as
 * its subcomponent modules, and provides the fragment's list adapter.
 */
package com.belroro.mvvm.catalogue.video

import androidx.lifecycle.ViewModelProvider
import com.belroro.di.mvvm.ViewModelFactory
import com.belroro.lists.catalogue.video.CatalogueVideoAdapter
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
abstract class CatalogueVideoFragmentModule {

    @ContributesAndroidInjector(
            modules = [ CatalogueVideoFragmentBidings::class ]
    )
    abstract fun contributeCatalogueSerialFragment(): CatalogueVideoFragment

    @Module
    companion object {

        @JvmStatic
        @Provides
        fun provideCatalogueVideoAdapter(
                viewModelFactory: ViewModelFactory, fragment: CatalogueVideoFragment
        ): CatalogueVideoAdapter {
            // The fragment is the ViewModelStoreOwner here, so the adapter gets the view model
            // stored for that fragment. The same object is passed as both constructor arguments.
            val fragmentViewModel = ViewModelProvider(
                    fragment, viewModelFactory
            ).get(CatalogueVideoViewModel::class.java)
            return CatalogueVideoAdapter(fragmentViewModel, fragmentViewModel)
        }

    }
}
