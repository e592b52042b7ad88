package valvovia

/** An item of a search result: a content, a channel or a collection. */
interface SearchResultItem
