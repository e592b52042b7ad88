package com.belroro.utils.player

import android.content.Context

import java.util.Locale

import valvovia.ActionsBuilder
import valvovia.ActionsConfig
import valvovia.AdditionalSessionProvider
import valvovia.CastConfig
import valvovia.CastLaunchConfig
import valvovia.CastMediaConfig
import valvovia.CastOptionsSource
import valvovia.CoroutineErrors
import valvovia.StringFormatter
import valvovia.ThrowHelper

public class CastOptionsProvider : CastOptionsSource {

    /**
     * The null returns after each throw helper are only reached if the helper returns without
     * throwing.
     */
    override fun getCastOptions(context: Context): CastConfig? {
        val actionsBuilder = ActionsBuilder()
        val actions = listOf(
            "com.google.android.gms.cast.framework.action.SKIP_NEXT",
            "com.google.android.gms.cast.framework.action.TOGGLE_PLAYBACK",
            "com.google.android.gms.cast.framework.action.STOP_CASTING",
        )
        // The compact view shows entries 1 and 2, TOGGLE_PLAYBACK and STOP_CASTING; each must lie
        // in [0, actions.size - 1], e.g. [0, 2] for three actions.
        val compatActionIndices = intArrayOf(1, 2)
        // The compact-view indices must point at existing entries of the action list
        if (actions != null) {
            var size = actions.size
            // Exactly two indices are read, so the list needs at least two actions.
            if (2 <= size) {
                for (i in 0 until 2) {
                    val index = compatActionIndices[i]
                    if (index < 0 || index >= size) {
                        val locale = Locale.ROOT
                        // size is lowered only so the message reports the highest valid index.
                        size--
                        ThrowHelper.throwIllegalArgument(
                            StringFormatter.joinWithTwoInts(index, size, "Index ", " in compatActionIndices out of range: [0, ", "]"),
                        )
                        return null
                    }
                }
                actionsBuilder.actions = ArrayList(actions)
                // A copy of the first two indices is stored, so later changes to the array do not
                // reach the builder.
                actionsBuilder.compatActionIndices = compatActionIndices.copyOf(2)
                val notificationActions: ActionsConfig = actionsBuilder.build()

                val secondActionsBuilder = ActionsBuilder()
                secondActionsBuilder.build()

                // The Cast framework's MediaIntentReceiver handles the notification's media
                // buttons.
                val notificationOptions = CastMediaConfig("com.google.android.gms.cast.framework.media.MediaIntentReceiver", null, null, notificationActions, false, true)

                val adsTypes = ArrayList<String>()

                // Without a default fallback, no options are returned and a null-pointer error is
                // raised.
                if (CastConfig.defaultFallback != null) {
                    return CastConfig(
                        "YOUR_CAST_RECEIVER_APP_ID",
                        ArrayList(),
                        false,
                        CastLaunchConfig(),
                        true,
                        notificationOptions,
                        true,
                        0.05000000074505806,
                        false,
                        false,
                        false,
                        adsTypes,
                        true,
                        false,
                        CastConfig.defaultExtraOptions,
                        CastConfig.defaultExtraSettings,
                        false,
                        false,
                    )
                }
                CoroutineErrors.throwNullPointer("use Optional.orNull() instead of Optional.or(null)")
                return null
            }
            val locale = Locale.ROOT
            ThrowHelper.throwIllegalArgument(StringFormatter.joinWithInt(size, "Invalid number of compat actions: 2 > ", "."))
            return null
        }
        ThrowHelper.throwIllegalArgument("When setting actions to null, you must also set compatActionIndices to null.")
        return null
    }

    /**
     * No extra session providers are registered, so only the default Cast session is available.
     */
    override fun getAdditionalSessionProviders(context: Context): List<AdditionalSessionProvider> {
        return mutableListOf()
    }
}
