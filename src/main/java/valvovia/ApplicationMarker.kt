package valvovia

/** Marks the app's Application class; it declares no members of its own. */
interface ApplicationMarker
