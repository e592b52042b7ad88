package valvovia

/** The API model of a you-watched showcase line. */
interface ShowcaseLineYouWatchedApiBase
