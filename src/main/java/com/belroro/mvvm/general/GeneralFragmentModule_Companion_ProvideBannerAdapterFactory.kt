/*
 * Dagger factory that builds a GeneralBannerAdapter by reading the view model factory and fragment
 * from their providers on each get call, then wiring the adapter to the GeneralViewModel's banner
 * item reference and banner listener.
 */
package com.belroro.mvvm.general

import androidx.lifecycle.ViewModelProvider
import com.belroro.di.mvvm.ViewModelFactory
import com.belroro.lists.general.GeneralBannerAdapter
import dagger.internal.Factory
import javax.inject.Provider

class GeneralFragmentModule_Companion_ProvideBannerAdapterFactory(private val viewModelFactoryProvider: Provider<ViewModelFactory>, private val fragmentProvider: Provider<GeneralFragment>) : Factory<GeneralBannerAdapter> {
    override fun get(): GeneralBannerAdapter {
        val viewModelFactory = viewModelFactoryProvider.get()
        val fragment = fragmentProvider.get()
        // The view model is scoped to the fragment's own store, so lookups through this store
        // return the same GeneralViewModel instance.
        val viewModel = ViewModelProvider(fragment.viewModelStore, viewModelFactory).get(GeneralViewModel::class.java)
        return GeneralBannerAdapter(viewModel.itemsGeneralBannerRef, viewModel.bannerListener)
    }

}
