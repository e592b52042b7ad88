package valvovia

import com.belroro.core.network.impl.internal.datasource.common.CommonDataSource

class AvailableAvatarsLoader(
    private val repository: AccountRepository,
) {
    /**
     * Requires repository.dataSource to be a CommonDataSource, because any other type makes the
     * cast throw.
     */
    suspend fun load() = repository.api {
        (repository.dataSource as CommonDataSource).getAvailableAvatars()
    }
}
