package valvovia

import timber.log.Timber

/** Writes Timber's lines to logcat, tagged with the calling class; planted in debug builds only. */
class DebugLogTree : Timber.DebugTree()
