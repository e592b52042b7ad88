/*
 * Provides the fragment's adapter by getting CatalogueTvViewModel from a ViewModelProvider scoped
 * to that fragment, then handing that instance to the adapter.
 */
package com.belroro.mvvm.catalogue.tv

import androidx.lifecycle.ViewModelProvider
import com.belroro.di.mvvm.ViewModelFactory
import com.belroro.lists.catalogue.tv.CatalogueTvAdapter
import dagger.Module
import dagger.Provides

@Module
abstract class CatalogueTvFragmentModule {

    @Module
    companion object {
        @JvmStatic
        @Provides
        fun provideCatalogueTvAdapter(factory: ViewModelFactory, catalogueTvFragment: CatalogueTvFragment) =
                ViewModelProvider(catalogueTvFragment, factory).get(CatalogueTvViewModel::class.java).run {
                    CatalogueTvAdapter(viewModel = this)
                }
    }
}
