package valvovia

import android.app.Application

/** Work run once when the application starts, after the analytics SDKs are active. */
interface AppInitializer {
    fun initialize(application: Application)
}

/** All the start-up work that Hilt gathers into one set. */
typealias InitializerSet = Set<@JvmSuppressWildcards AppInitializer>

/** Injected into the application at start; the app calls none of its members. */
class AppDependencies @javax.inject.Inject constructor()
