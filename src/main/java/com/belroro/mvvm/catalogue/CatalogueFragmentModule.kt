/*
 * Dagger module that supplies the catalogue adapter. It builds the adapter from the Context and
 * the CatalogueFragment's child fragment manager, so pager pages live as children of that
 * fragment.
 */
package com.belroro.mvvm.catalogue

import android.content.Context
import com.belroro.lists.catalogue.CatalogueFragmentAdapter
import dagger.Module
import dagger.Provides

@Module
abstract class CatalogueFragmentModule {

    @Module
    companion object {

        @JvmStatic
        @Provides
        fun provideCataloguesFragmentsAdapter(
            context: Context,
            fragment: CatalogueFragment
        ): CatalogueFragmentAdapter {
            return CatalogueFragmentAdapter(context, fragment.childFragmentManager)
        }

    }

}
