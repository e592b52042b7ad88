package valvovia

/** An annotation that carries a URL. */
interface UrlHolder
