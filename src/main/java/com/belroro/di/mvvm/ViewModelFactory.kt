package com.belroro.di.mvvm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider

class ViewModelFactory @Inject constructor(
    // Dagger fills this for us! As long as we provide it elsewhere in the
    // codebase
    private val viewModels: MutableMap<Class<out ViewModel>, Provider<ViewModel>>,
) : ViewModelProvider.Factory {

    @Suppress("unchecked_cast")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        // The lookup needs the exact class as key, so a subclass or an unbound class throws
        // instead of returning null.
        val creator = viewModels[modelClass] ?: throw IllegalArgumentException(
            "model class $modelClass not found",
        )

        // This unchecked cast holds only while each provider yields an instance of its own key
        // class.
        return creator.get() as T
    }
}
