package valvovia

import kotlinx.coroutines.CoroutineScope

/** Coroutine body that runs the migration manager held by [GalvenorSdk]. */
public val loadTaskLambda: suspend CoroutineScope.() -> Unit = {
    GalvenorSdk.migrationManager.migrate()
}
