/*
 * Passes a lambda returning the stored LocalBackup to the data provider's fetch, either on the
 * caller's dispatcher or, through fetchBackupOnIo, on Dispatchers.IO.
 */
package valvovia

import io.getunleash.android.backup.LocalBackup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LocalBackupSuspendFunction constructor(
    private val dataSource: DataProvider,
    private val backup: LocalBackup,
) {
    suspend fun fetchBackup() {
        dataSource.fetch { backup }
    }

    suspend fun fetchBackupOnIo() = withContext(Dispatchers.IO) {
        fetchBackup()
    }
}
