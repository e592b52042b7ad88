/*
 * Registers one provider that reads ViewModelFactory from DIManager when invoked;
 * ValvoroDIAppComponent.inject calls it directly through the providers map.
 */
package ru.welsavia.channelone.tv1player.di.module

import kotlin.reflect.KClass
import ru.welsavia.channelone.tv1player.di.DIManager
import ru.welsavia.channelone.tv1player.ui.ViewModelFactory

class ViewModelModuleImpl : ViewModelModule, DiModule{
    lateinit var modules: List<DiModule>
    val providers = mutableMapOf<KClass<*>, () -> Any>()

    init {
        providers[ViewModelFactory::class] = {
            DIManager.providers.getValue(ViewModelFactory::class).value as ViewModelFactory
        }
    }
}
