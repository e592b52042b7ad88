package com.belroro.delegates

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass

/**
 * Class for lazy access to ViewModel.
 *
 * @param viewModelClass Class of the ViewModel.
 * @param storeProducer  Producer of the activity that owns the ViewModelStore.
 * @param factoryProducer Factory producer for creating ViewModel instances.
 */
class ViewModelLazyDelegate<VM : ViewModel>(
    val viewModelClass: KClass<VM>,
    val storeProducer: StoreProducer,
    val factoryProducer: FactoryProducer,
) : Lazy<VM> {

    var viewModel: VM? = null

    override val value: VM
        get() {
            // Reading value before the activity is attached to its Application fails inside
            // defaultViewModelProviderFactory.
            return viewModel ?: run {
                val factory = factoryProducer()
                val viewModelStore = storeProducer.activity
                // The activity's ViewModelStore keys instances by class, so this returns the
                // instance already stored there and survives configuration changes.
                ViewModelProvider(viewModelStore, factory)[viewModelClass.java].also {
                    viewModel = it
                }
            }
        }

    /**
     * True only after value has been read once.
     */
    override fun isInitialized(): Boolean {
        return viewModel != null
    }

}
