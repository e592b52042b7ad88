package com.belroro.delegates

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import java.lang.reflect.ParameterizedType

/**
 * The fragment form used by BaseFragment. VM is not reified there, so its class is read from the
 * first generic superclass of the fragment whose type argument is a ViewModel class, e.g.
 * BaseFragment<SettingsViewModel>. Nothing is created until value is read, and the view model is
 * kept in the fragment's own ViewModelStore.
 */
fun <VM : ViewModel> Fragment.viewModelsDelegate(
    factoryProducer: () -> ViewModelProvider.Factory,
): Lazy<VM> = lazy(LazyThreadSafetyMode.NONE) {
    @Suppress("UNCHECKED_CAST")
    val viewModelClass = viewModelClassOf(javaClass) as Class<VM>
    ViewModelProvider(this, factoryProducer())[viewModelClass]
}

/**
 * Walks up from fragmentClass and returns the first type argument that is a ViewModel class.
 */
internal fun viewModelClassOf(fragmentClass: Class<*>): Class<*> {
    var current: Class<*>? = fragmentClass
    while (current != null) {
        val type = current.genericSuperclass
        if (type is ParameterizedType) {
            type.actualTypeArguments
                .firstOrNull { it is Class<*> && ViewModel::class.java.isAssignableFrom(it) }
                ?.let { return it as Class<*> }
        }
        current = current.superclass
    }
    error("No ViewModel type argument in the superclasses of ${fragmentClass.name}")
}
