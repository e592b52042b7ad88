/*
 * Loads the account through api.account() behind a DataLoader keyed by the current token. Each
 * time the token flow emits, the loader's cache is dropped. The loader's ZAccountApi result is
 * turned into AccountApi for callers of account().
 */
package valvovia

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Репозиторий для работы с аккаунтом
 */
internal class AccountRepository(
    val api: ApiService,
    val tokenRepository: TokenRepository,
) {

    val accountLoader: DataLoader<ZAccountApi>

    init {
        val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
        // The loader is assigned before the token subscription is launched, so clear() never runs
        // on an unset field.
        accountLoader = DataLoader(
            { System.currentTimeMillis() },
            ::accountKey,
        ) {
            api.account()
        }
        // Token changes invalidate the cached account
        tokenRepository.token
            .onEach { accountLoader.clear() }
            .launchIn(coroutineScope)
    }

    private fun accountKey(): String = tokenRepository.token.accountKey()

    suspend fun account(): AccountApi {
        return when (val result = accountLoader()) {
            is ZAccountApi.Success -> AccountApi.Success(result.account)
            is ZAccountApi.Error -> AccountApi.Error(result.toErrorState())
        }
    }

}
