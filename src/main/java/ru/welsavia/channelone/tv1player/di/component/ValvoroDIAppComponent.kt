/*
 * Builds one instance of each of five modules, gives all of them the same module list, and injects
 * the player fragment's view model factory. The factory is read from DIManager when inject runs,
 * so it must be registered there first.
 */
package ru.welsavia.channelone.tv1player.di.component

import ru.welsavia.channelone.tv1player.di.module.AppModuleImpl
import ru.welsavia.channelone.tv1player.di.module.DiHttpModuleImpl
import ru.welsavia.channelone.tv1player.di.module.DiModule
import ru.welsavia.channelone.tv1player.di.module.RepositoryModuleImpl
import ru.welsavia.channelone.tv1player.di.module.UseCasesModuleImpl
import ru.welsavia.channelone.tv1player.di.module.ViewModelModuleImpl
import ru.welsavia.channelone.tv1player.player.ValvoroTVPlayerFragment
import ru.welsavia.channelone.tv1player.ui.ViewModelFactory

class ValvoroDIAppComponent : AppComponent {
    val modules: List<DiModule> = listOf(
        AppModuleImpl(),
        DiHttpModuleImpl(),
        RepositoryModuleImpl(),
        ViewModelModuleImpl(),
        UseCasesModuleImpl()
    )

    /**
     * Each first() relies on the list holding one instance per class; removing a class from the
     * list makes its line throw NoSuchElementException.
     */
    init {
        // Every module gets the full module list so it can resolve dependencies from the others
        (modules.filterIsInstance<AppModuleImpl>().first()).modules = modules
        (modules.filterIsInstance<DiHttpModuleImpl>().first()).modules = modules
        (modules.filterIsInstance<RepositoryModuleImpl>().first()).modules = modules
        (modules.filterIsInstance<ViewModelModuleImpl>().first()).modules = modules
        (modules.filterIsInstance<UseCasesModuleImpl>().first()).modules = modules
    }

    override fun inject(fragment: ValvoroTVPlayerFragment) {
        val viewModelModule = modules.filterIsInstance<ViewModelModuleImpl>().first()
        // Both this getValue and the one inside the provider throw NoSuchElementException when
        // ViewModelFactory has no entry.
        fragment.viewModelFactory = viewModelModule.providers.getValue(ViewModelFactory::class).invoke() as ViewModelFactory
    }

    val lazyInstance: Lazy<ValvoroDIAppComponent> = lazy {
        this
    }

}
