package valvovia

import java.util.concurrent.atomic.AtomicReference

suspend fun <T : Any> DataLoader<T>.collectDataInto(
    logData: AtomicReference<T?>
) {
    // Each collected value replaces the previous one in logData.
    data.collect { logData.set(it) }
}

suspend fun <T : Any> DataLoader<T>.fetchDataResult(): T = data.firstValue()
