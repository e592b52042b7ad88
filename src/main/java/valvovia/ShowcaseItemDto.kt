package valvovia

/**
 * A showcase entry as the API sends it (a line such as [ShowcaseLineFavouritesApi], or one of
 * its items); decoded polymorphically.
 */
interface ShowcaseItemDto
