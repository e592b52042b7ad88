package valvovia

/**
 * A bind-TV deep link carrying the code; the auth flow's start reason of the same name
 * (its toString prints "BindTvDeeplLink(code=...)").
 */
typealias BindTvDeepLink = com.belroro.compose.auth.united.AuthStartedFrom.BindTvDeeplLink
