/*
 * Saves one JSON file of toggles per context under dir and reads it back for an equal context.
 * Writing uses togglesToJson and loading uses parseToggles, so both ends share one format.
 * Failures are logged and end in no file or a null state.
 */
package io.getunleash.android.backup

import android.util.Log
import io.getunleash.android.data.UnleashContext
import io.getunleash.android.data.UnleashState
import io.getunleash.android.data.parseToggles
import io.getunleash.android.data.togglesToJson
import java.io.File

/**
 * Keeps the last toggles per context in [dir], so a restart without network still has them.
 */
public class LocalBackup(private val dir: File) {
    public var lastContext: UnleashContext? = null

    public fun writeToDisc(state: UnleashState) {
        try {
            dir.mkdirs()
            fileFor(state.context).writeText(togglesToJson(state.toggles.values))
        } catch (e: Exception) {
            Log.w(TAG, "Failed to write backup", e)
        }
    }

    public fun loadFromDisc(context: UnleashContext): UnleashState? {
        val file = fileFor(context)
        if (!file.exists()) return null
        return try {
            UnleashState(context, parseToggles(file.readText()))
        } catch (e: Exception) {
            Log.w(TAG, "Failed to read backup", e)
            null
        }
    }

    /**
     * Equal contexts hash alike and so share one file; a hashCode of 255 names
     * unleash_backup_ff.json.
     */
    private fun fileFor(context: UnleashContext): File =
        File(dir, "unleash_backup_${Integer.toHexString(context.hashCode())}.json")

    private companion object {
        const val TAG = "LocalBackup"
    }
}
