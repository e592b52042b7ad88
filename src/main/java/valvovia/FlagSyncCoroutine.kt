/*
 * Stores the token under TOKEN_KEY only when a sign-in is pending and validateCredentials accepts
 * it; pendingSignIn ends up null on every path.
 */
package valvovia

internal suspend fun FlagSyncCoroutine(yandexAuthRepository: YandexAuthRepository, authToken: AuthToken) {
    val pendingSignIn = yandexAuthRepository.pendingSignIn
    if (pendingSignIn == null) {
        yandexAuthRepository.pendingSignIn = null
        return
    }
    val token = authToken.token
    if (yandexAuthRepository.validateCredentials(token, pendingSignIn)) {
        yandexAuthRepository.tokenStorage.put(YandexAuthRepository.TOKEN_KEY, token)
    }
    yandexAuthRepository.pendingSignIn = null
}
