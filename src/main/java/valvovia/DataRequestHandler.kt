/*
 * Implements SettingsStore over dataSource: updateInt and put send an edit through dataSource.a,
 * and get and observe read from dataSource.data.
 */
package valvovia

internal class DataRequestHandler(private val dataSource: mw2) : SettingsStore {
    override suspend fun updateInt(key: icb<Int>, value: Int?, operation: ValueOperation) {
        // Any failure, including the cast to ds9, is rethrown to the caller.
        runCatching {
            dataSource.a(fcb(IntPreferenceEdit(key, value, operation, null, 1), null, 1)) as ds9
        }.getOrThrow()
    }

    /**
     * Returns default when the cast read is null or c(key) gives null for this key, so a stored
     * null also comes back as default.
     */
    override suspend fun <T> get(key: icb<T>, default: T): T =
        (hwd.s(dataSource.data) as ds9?)
            ?.c(key)
            ?: default

    override fun <T> observe(key: icb<T>, default: T): gd6<T> =
        PreferenceValueFlow(dataSource.data, key, default, 0)

    override suspend fun <T> put(key: icb<T>, value: T) {
        runCatching {
            dataSource.a(fcb(PreferenceEdit(key, value, null), null, 1)) as ds9
        }.getOrThrow()
    }
}
