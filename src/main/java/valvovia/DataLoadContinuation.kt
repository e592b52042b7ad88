/*
 * Two ways to read a DataStore's data flow: keep mirroring every emitted value into a reference,
 * or suspend for the first.
 */
package valvovia

import androidx.datastore.core.DataStore
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.first

suspend fun <T : Any> DataStore<T>.collectDataInto(
    logData: AtomicReference<T?>
) {
    data.collect { logData.set(it) }
}

suspend fun <T : Any> DataStore<T>.fetchDataResult(): T = data.first()
