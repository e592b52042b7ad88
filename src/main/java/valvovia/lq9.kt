/*
 * Suspend lambdas that pick the current option and merge a preferences snapshot into a store.
 */
package valvovia

import java.util.LinkedHashMap
import valvovia.TextValue as PreferenceKey

/**
 * Matches by id against selection.current and returns OptionItem.DEFAULT when nothing matches,
 * including for an empty list.
 */
internal val selectCurrentItem: suspend (ActiveSelection, List<OptionItem>) -> OptionItem = { selection, items ->
    items.firstOrNull { it.id == selection.current.id } ?: OptionItem.DEFAULT
}

/**
 * Copies snapshot entries whose keys are absent from persist onto a copy of persist, so persisted
 * values win. For example, persist {a=1} and snapshot {a=2, b=true} give {a=1, b=true}. Values of
 * other types are skipped.
 */
internal val migratePreferences: suspend (PreferencesSnapshot, PreferencesStore) -> PreferencesStore = { snapshot, persist ->
    val localLegacy = persist.asMap().keys.map { it.value }
    val deletedKeys = snapshot.asMap()
            .filterKeys { !localLegacy.contains(it) }
    val migratedSnapshot = PreferencesStore(LinkedHashMap(persist.asMap()), false)
    deletedKeys.forEach { (key, value) ->
        when (value) {
            is Boolean -> migratedSnapshot.set(PreferenceKey(key), value)
            is Float -> migratedSnapshot.set(PreferenceKey(key), value)
            is Int -> migratedSnapshot.set(PreferenceKey(key), value)
            is Long -> migratedSnapshot.set(PreferenceKey(key), value)
            is String -> migratedSnapshot.set(PreferenceKey(key), value)
            is Set<*> -> {
                @Suppress("UNCHECKED_CAST")
                migratedSnapshot.set(PreferenceKey(key), value as Set<String>)
            }
        }
    }
    PreferencesStore(LinkedHashMap(migratedSnapshot.asMap()), true)
}
