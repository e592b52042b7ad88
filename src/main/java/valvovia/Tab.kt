package valvovia

/** The app's main tabs, as the navigation view model switches between them. */
enum class Tab { General, Catalogue, Search, Watching, Settings, Downloads }
