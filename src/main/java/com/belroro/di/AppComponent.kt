/*
 * Defines the singleton Dagger root component that injects the application object, exposing the
 * worker factory from its graph.
 */
package com.belroro.di

import com.belroro.AppDelegate
import com.belroro.di.worker.AppWorkerFactory
import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjector
import javax.inject.Singleton

@Singleton
@Component
interface AppComponent : AndroidInjector<AppDelegate> {

    @Component.Builder
    interface Builder {
        /**
         * The application passed here becomes injectable as AppDelegate; call this before build.
         */
        @BindsInstance
        fun application(application: AppDelegate): Builder

        fun build(): AppComponent
    }

    val workerFactory: AppWorkerFactory
}
