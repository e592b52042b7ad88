/*
 * Copies backend-supplied option values into a caller-owned BalancerOptions, with one public
 * method that walks the incoming map and dispatches on each key. Each value goes through a strict
 * private converter that returns null for any type it does not accept. The dispatch treats that
 * null by key group: flat keys take an explicit null as a reset to a fixed default, list keys
 * replace or merge through the "__add__" helper, and dotted keys rebuild one settings object with
 * copy and never reset. The object holds no state; every change lands on the passed instance, and
 * a rejected key only logs.
 */
package com.npaw.balancer.utils

import com.npaw.balancer.BalancerOptions
import com.npaw.balancer.utils.extensions.balancer
import com.npaw.shared.extensions.Log

/**
 * Processes custom configuration options received from the backend as customData.options.
 * 
 * This object provides a centralized way to:
 * - Map backend keys to [BalancerOptions] fields
 * - Handle type conversions safely
 * - Support list addition with "__add__" prefix
 * - Log all operations for debugging
 */
object CustomOptionsProcessor {

    /**
     * Safely converts value to Map<String, Any?>, rejecting maps with non-string keys.
     */
    @Suppress("UNCHECKED_CAST")
    private fun convertToMap(value: Any?): Map<String, Any?>? {
        // Any type other than a Map, including a List or a String that holds JSON text, yields
        // null. The caller then logs a type warning unless the raw value itself was null.
        return when (value) {
            null -> null
            is Map<*, *> -> {
                // Validate all keys are String
                if (value.keys.all { it is String }) {
                    // Only the keys are checked; the cast is unchecked, so the values stay as
                    // whatever types the backend sent. An empty map passes, since all() is true
                    // when there are no keys.
                    value as Map<String, Any?>
                } else {
                    // The whole map is rejected rather than filtered, so a single non-string key
                    // such as 1 discards every entry, including the valid ones.
                    Log.balancer.warn("Map contains non-string keys, rejecting: ${value.keys}")
                    null
                }
            }
            else -> null
        }
    }

    /**
     * Safely converts value to String (strictly String only).
     */
    private fun convertToString(value: Any?): String? = when (value) {
        // There is no coercion: a number such as 42 or a Boolean is not turned into text. It
        // yields null, which makes the caller log a type warning.
        null -> null
        is String -> value
        else -> null
    }

    /**
     * Safely converts value to Long.
     */
    private fun convertToLong(value: Any?): Long? = when (value) {
        // Accepts Long, Int and integer strings: "1500" gives 1500L, while "1.5", a Double 5.0 or
        // a Float yields null. Fractional values are therefore rejected rather than truncated.
        null -> null
        is Long -> value
        is Int -> value.toLong()
        is String -> value.toLongOrNull()
        else -> null
    }

    /**
     * Safely converts value to Int.
     */
    private fun convertToInt(value: Any?): Int? = when (value) {
        // A Long is not accepted here even when it fits, so 30000L yields null. Only Int values
        // and strings that parse as Int, such as "30000", pass; "3000000000" overflows Int and
        // yields null.
        null -> null
        is Int -> value
        is String -> value.toIntOrNull()
        else -> null
    }

    /**
     * Safely converts value to Double.
     */
    private fun convertToDouble(value: Any?): Double? = when (value) {
        null -> null
        is Double -> value
        is Float -> value.toDouble()
        is Int -> value.toDouble()
        is Long -> value.toDouble()
        is String -> value.toDoubleOrNull()
        else -> null
    }

    /**
     * Safely converts value to Boolean.
     */
    private fun convertToBoolean(value: Any?): Boolean? = when (value) {
        // There is no string or numeric coercion: "true" or 1 yields null, so only a real Boolean
        // updates a Boolean option.
        null -> null
        is Boolean -> value
        else -> null
    }

    /**
     * Safely converts value to List<String>.
     */
    private fun convertToStringList(value: Any?): List<String>? {
        // Only a List qualifies; an array or a single String yields null. An empty list yields an
        // empty list, not null, and that empty list later replaces the target field.
        return when (value) {
            null -> null
            is List<*> -> value.mapNotNull { item ->
                when (item) {
                    is String -> item
                    // Null entries are dropped quietly and other non-string entries are dropped
                    // with a warning. Order and duplicates among the remaining strings are kept,
                    // so ["a", 3, null, "a"] becomes ["a", "a"].
                    null -> null
                    else -> {
                        // The simple class name is printed so the rejected type, for example
                        // Integer for a boxed number, shows in the log next to the item.
                        Log.balancer.warn("Ignoring non-string item in list: $item (${item::class.java.simpleName})")
                        null
                    }
                }
            }
            else -> null
        }
    }

    /**
     * Processes a list with optional "__add__" feature.
     *
     * If the custom data list starts with "__add__", the subsequent items are added
     * to the existing list instead of replacing it.
     *
     * @param customDataList The list from customData.options
     * @param existingList The current list value (may be null)
     * @return The resulting list after processing
     */
    private fun processListWithAddFeature(
        customDataList: List<String>?,
        existingList: List<String>?
    ): List<String>? {
        // A null list here means the raw value was null. Returning null clears the target field
        // instead of keeping its old content.
        if (customDataList == null) return null

        // The marker counts only as the first element. An empty list fails isNotEmpty and so
        // replaces the target with an empty list, and an "__add__" in any later position is
        // treated as an ordinary item.
        return if (customDataList.isNotEmpty() && customDataList.first() == "__add__") {
            Log.balancer.debug("Processing list with __add__ feature")
            // Skip the "__add__" marker and add items to existing
            val items = customDataList.drop(1)
            // Copying into a new mutable list leaves the caller's existing list untouched. With no
            // existing list the merge starts empty, so ["__add__"] alone turns a null field into
            // an empty list.
            val result = existingList?.toMutableList() ?: mutableListOf()
            // Duplicates are checked against the growing result, so items added earlier in this
            // pass also count: existing ["a", "b"] with ["__add__", "b", "c", "c"] gives ["a",
            // "b", "c"]. Duplicates already inside the existing list are left as they are.
            items.forEach { item ->
                if (item !in result) {
                    result.add(item)
                    Log.balancer.debug("Added item to list: $item")
                } else {
                    Log.balancer.debug("Skipped duplicate item: $item")
                }
            }
            // Returned as a read-only copy, so the working list is not handed to the options.
            result.toList()
        } else {
            // Replace existing list
            Log.balancer.debug("Replacing list with customData values")
            // The incoming list is assigned as received; duplicates are kept here, unlike in the
            // merge branch.
            customDataList
        }
    }

    /**
     * Logs a type mismatch for a backend option.
     */
    private fun warnInvalidType(key: String, expected: String, value: Any?) {
        // Safe calls let this run with a null value, printing "got null". The dotted keys reach
        // here with a null value, because their converters return null for it.
        Log.balancer.warn("Invalid type for $key: expected $expected, got ${value?.javaClass?.simpleName}")
    }

    /**
     * Applies custom options from customData.options to BalancerOptions.
     * 
     * @param balancerOptions The BalancerOptions instance to modify
     * @param customOptions The customData.options map from backend response
     */
    fun applyCustomOptionsToBalancerOptions(
        balancerOptions: BalancerOptions,
        customOptions: Map<String, Any?>?
    ) {
        // Null and an empty map are treated the same: nothing on the options changes.
        if (customOptions == null || customOptions.isEmpty()) {
            Log.balancer.debug("No customData.options received from backend")
            return
        }

        // The count covers every entry, including unknown keys and values that are later rejected.
        Log.balancer.debug("Processing ${customOptions.size} customData.options from backend")

        // Each entry is handled on its own in the map's iteration order, and a rejected value only
        // logs, so the other keys still apply. Options not named in the map keep their current
        // values.
        customOptions.forEach { (key, value) ->
            when (key) {
                // Flat keys: a null value resets the field to its default
                "noProbing" -> {
                    // Flat-key pattern: a null result with a non-null raw value means a wrong type
                    // and leaves the field unchanged. A raw null instead passes the check and
                    // takes the default after the elvis, here false.
                    val converted = convertToBoolean(value)
                    if (converted != null || value == null) {
                        balancerOptions.noProbing = converted ?: false
                        // The converted value is what gets printed, so a reset caused by a null
                        // raw value logs null even though the default was stored.
                        Log.balancer.debug("Applied backend option $key: $converted")
                    } else {
                        // value::class is reached only with a non-null value, because a null value
                        // always takes the first branch.
                        Log.balancer.warn("Invalid type for $key: expected Boolean, got ${value::class.java.simpleName}")
                    }
                }

                "probeOnlyOnBanned" -> {
                    val converted = convertToBoolean(value)
                    if (converted != null || value == null) {
                        balancerOptions.probeOnlyOnBanned = converted ?: false
                        Log.balancer.debug("Applied backend option $key: $converted")
                    } else {
                        Log.balancer.warn("Invalid type for $key: expected Boolean, got ${value::class.java.simpleName}")
                    }
                }

                "updateTime" -> {
                    val converted = convertToLong(value)
                    if (converted != null || value == null) {
                        // A null value resets the field to 0L. The string "2000" is accepted and
                        // stored as 2000L, while 2000.0 is rejected.
                        balancerOptions.updateTime = converted ?: 0L
                        Log.balancer.debug("Applied backend option $key: $converted")
                    } else {
                        Log.balancer.warn("Invalid type for $key: expected Long, got ${value::class.java.simpleName}")
                    }
                }

                "isLive" -> {
                    val converted = convertToBoolean(value)
                    if (converted != null || value == null) {
                        // The backend key isLive writes the field named live; the key name and the
                        // field name differ.
                        balancerOptions.live = converted ?: false
                        Log.balancer.debug("Applied backend option $key: $converted")
                    } else {
                        Log.balancer.warn("Invalid type for $key: expected Boolean, got ${value::class.java.simpleName}")
                    }
                }

                "balanceSubtitles" -> {
                    val converted = convertToBoolean(value)
                    if (converted != null || value == null) {
                        // Unlike most Boolean flags here, this one resets to true on a null value,
                        // and balanceAudio below does the same.
                        balancerOptions.balanceSubtitles = converted ?: true
                        Log.balancer.debug("Applied backend option $key: $converted")
                    } else {
                        Log.balancer.warn("Invalid type for $key: expected Boolean, got ${value::class.java.simpleName}")
                    }
                }

                "balanceAudio" -> {
                    val converted = convertToBoolean(value)
                    if (converted != null || value == null) {
                        balancerOptions.balanceAudio = converted ?: true
                        Log.balancer.debug("Applied backend option $key: $converted")
                    } else {
                        Log.balancer.warn("Invalid type for $key: expected Boolean, got ${value::class.java.simpleName}")
                    }
                }

                "balanceManifests" -> {
                    val converted = convertToBoolean(value)
                    if (converted != null || value == null) {
                        balancerOptions.balanceManifests = converted ?: false
                        Log.balancer.debug("Applied backend option $key: $converted")
                    } else {
                        Log.balancer.warn("Invalid type for $key: expected Boolean, got ${value::class.java.simpleName}")
                    }
                }

                "signManifestUsingApi" -> {
                    val converted = convertToBoolean(value)
                    if (converted != null || value == null) {
                        balancerOptions.signManifestUsingApi = converted ?: false
                        Log.balancer.debug("Applied backend option $key: $converted")
                    } else {
                        Log.balancer.warn("Invalid type for $key: expected Boolean, got ${value::class.java.simpleName}")
                    }
                }

                "p2pTrackerUrl" -> {
                    val converted = convertToString(value)
                    if (converted != null || value == null) {
                        // There is no default for this key: a null value stores null, clearing any
                        // tracker URL set before.
                        balancerOptions.p2pTrackerUrl = converted
                        Log.balancer.debug("Applied backend option $key: $converted")
                    } else {
                        warnInvalidType(key, "String", value)
                    }
                }

                "chunkExpirationProbingMs" -> {
                    val converted = convertToInt(value)
                    if (converted != null || value == null) {
                        // Resets to 30000 on null. A Long value from the backend is rejected by
                        // convertToInt, so the field stays unchanged and a warning is logged.
                        balancerOptions.chunkExpirationProbingMs = converted ?: 30000
                        Log.balancer.debug("Applied backend option $key: $converted")
                    } else {
                        Log.balancer.warn("Invalid type for $key: expected Int, got ${value::class.java.simpleName}")
                    }
                }

                "reportSyntheticCdns" -> {
                    val converted = convertToBoolean(value)
                    if (converted != null || value == null) {
                        balancerOptions.reportSyntheticCdns = converted ?: false
                        Log.balancer.debug("Applied backend option $key: $converted")
                    } else {
                        warnInvalidType(key, "Boolean", value)
                    }
                }

                "allowSpecialDelimitersInUrl" -> {
                    val converted = convertToBoolean(value)
                    if (converted != null || value == null) {
                        balancerOptions.allowSpecialDelimitersInUrl = converted ?: false
                        Log.balancer.debug("Applied backend option $key: $converted")
                    } else {
                        Log.balancer.warn("Invalid type for $key: expected Boolean, got ${value::class.java.simpleName}")
                    }
                }

                "forceDecisionCall" -> {
                    val converted = convertToBoolean(value)
                    if (converted != null || value == null) {
                        balancerOptions.forceDecisionCall = converted ?: false
                        Log.balancer.debug("Applied backend option $key: $converted")
                    } else {
                        Log.balancer.warn("Invalid type for $key: expected Boolean, got ${value::class.java.simpleName}")
                    }
                }

                "forceP2pEnabled" -> {
                    val converted = convertToBoolean(value)
                    if (converted != null || value == null) {
                        // Stored without an elvis, so a null value stores null rather than false
                        // and the field keeps three possible states.
                        balancerOptions.forceP2pEnabled = converted
                        Log.balancer.debug("Applied backend option $key: $converted")
                    } else {
                        warnInvalidType(key, "Boolean", value)
                    }
                }

                "jwtAuthType" -> {
                    val converted = convertToString(value)
                    if (converted != null || value == null) {
                        // Resets to "Bearer" on null; any String value is stored as given.
                        balancerOptions.jwtAuthType = converted ?: "Bearer"
                        Log.balancer.debug("Applied backend option $key: $converted")
                    } else {
                        Log.balancer.warn("Invalid type for $key: expected String, got ${value::class.java.simpleName}")
                    }
                }
                "profileName" -> {
                    val converted = convertToString(value)
                    if (converted != null || value == null) {
                        // profileName, videoId, bucketName and stripPathRegex share this shape: a
                        // null value clears the field to null, and no default is applied.
                        balancerOptions.profileName = converted
                        Log.balancer.debug("Applied backend option $key: $converted")
                    } else {
                        Log.balancer.warn("Invalid type for $key: expected String, got ${value::class.java.simpleName}")
                    }
                }
                "videoId" -> {
                    val converted = convertToString(value)
                    if (converted != null || value == null) {
                        balancerOptions.videoId = converted
                        Log.balancer.debug("Applied backend option $key: $converted")
                    } else {
                        Log.balancer.warn("Invalid type for $key: expected String, got ${value::class.java.simpleName}")
                    }
                }
                "bucketName" -> {
                    val converted = convertToString(value)
                    if (converted != null || value == null) {
                        balancerOptions.bucketName = converted
                        Log.balancer.debug("Applied backend option $key: $converted")
                    } else {
                        Log.balancer.warn("Invalid type for $key: expected String, got ${value::class.java.simpleName}")
                    }
                }
                "jwtToken" -> {
                    val converted = convertToString(value)
                    if (converted != null || value == null) {
                        balancerOptions.jwtToken = converted
                        // The token itself is not logged
                        Log.balancer.debug("Applied backend option $key: ${if (converted != null) "<redacted>" else null}")
                    } else {
                        Log.balancer.warn("Invalid type for $key: expected String, got ${value::class.java.simpleName}")
                    }
                }
                "stripPathRegex" -> {
                    val converted = convertToString(value)
                    if (converted != null || value == null) {
                        balancerOptions.stripPathRegex = converted
                        Log.balancer.debug("Applied backend option $key: $converted")
                    } else {
                        Log.balancer.warn("Invalid type for $key: expected String, got ${value::class.java.simpleName}")
                    }
                }
                "authData" -> {
                    val converted = convertToMap(value)
                    if (converted != null || value == null) {
                        // The stored map is the unchecked cast from convertToMap, so its values
                        // are not validated. A null value clears the field.
                        balancerOptions.authData = converted
                        // Only the keys are logged, not the credentials
                        Log.balancer.debug("Applied backend option $key: ${converted?.keys}")
                    } else {
                        Log.balancer.warn("Invalid type for $key: expected Map, got ${value::class.java.simpleName}")
                    }
                }

                "isDev" -> {
                    val converted = convertToBoolean(value)
                    if (converted != null || value == null) {
                        // The backend key isDev writes the field named dev.
                        balancerOptions.dev = converted ?: false
                        Log.balancer.debug("Applied backend option $key: $converted")
                    } else {
                        Log.balancer.warn("Invalid type for $key: expected Boolean, got ${value::class.java.simpleName}")
                    }
                }

                // List keys with __add__ feature
                "stripPathForDomainRegex" -> {
                    val customDataList = convertToStringList(value)
                    if (customDataList != null || value == null) {
                        // The current field is read as the merge base before the assignment. With
                        // "__add__" the new items append to what is already there; without the
                        // marker the list is replaced, and a null value clears it.
                        balancerOptions.stripPathForDomainRegex = processListWithAddFeature(
                            customDataList,
                            balancerOptions.stripPathForDomainRegex
                        )
                        // The logged list is read back from the options rather than taken from the
                        // incoming value, so a merged result shows in full.
                        Log.balancer.debug("Applied backend option $key: ${balancerOptions.stripPathForDomainRegex}")
                    } else {
                        Log.balancer.warn("Invalid type for $key: expected List<String>, got ${value::class.java.simpleName}")
                    }
                }

                "domainWhitelist" -> {
                    val customDataList = convertToStringList(value)
                    if (customDataList != null || value == null) {
                        // domainWhitelist, domainWhitelistRegex and urlBlacklistRegex follow the
                        // same read, merge and assign steps as the key above.
                        balancerOptions.domainWhitelist = processListWithAddFeature(
                            customDataList,
                            balancerOptions.domainWhitelist
                        )
                        Log.balancer.debug("Applied backend option $key: ${balancerOptions.domainWhitelist}")
                    } else {
                        Log.balancer.warn("Invalid type for $key: expected List<String>, got ${value::class.java.simpleName}")
                    }
                }

                "domainWhitelistRegex" -> {
                    val customDataList = convertToStringList(value)
                    if (customDataList != null || value == null) {
                        balancerOptions.domainWhitelistRegex = processListWithAddFeature(
                            customDataList,
                            balancerOptions.domainWhitelistRegex
                        )
                        Log.balancer.debug("Applied backend option $key: ${balancerOptions.domainWhitelistRegex}")
                    } else {
                        Log.balancer.warn("Invalid type for $key: expected List<String>, got ${value::class.java.simpleName}")
                    }
                }

                "urlBlacklistRegex" -> {
                    val customDataList = convertToStringList(value)
                    if (customDataList != null || value == null) {
                        balancerOptions.urlBlacklistRegex = processListWithAddFeature(
                            customDataList,
                            balancerOptions.urlBlacklistRegex
                        )
                        Log.balancer.debug("Applied backend option $key: ${balancerOptions.urlBlacklistRegex}")
                    } else {
                        Log.balancer.warn("Invalid type for $key: expected List<String>, got ${value::class.java.simpleName}")
                    }
                }

                // Settings classes (dot notation)
                "peakSampler.warmupMs" -> {
                    // Dotted keys differ from flat keys: a null value fails the let, so it is
                    // logged as an invalid type and the setting is kept, never reset.
                    convertToLong(value)?.let {
                        // copy rebuilds the whole settings object with one field changed and
                        // assigns it back. Because each key reads the current object, several
                        // dotted keys for the same group all take effect in one call.
                        balancerOptions.peakSamplerSettings = balancerOptions.peakSamplerSettings.copy(warmupMs = it)
                        Log.balancer.debug("Applied backend option $key: $it")
                    } ?: run {
                        warnInvalidType(key, "Long", value)
                    }
                }

                "peakSampler.minBytesPerCall" -> {
                    convertToLong(value)?.let {
                        balancerOptions.peakSamplerSettings = balancerOptions.peakSamplerSettings.copy(minBytesPerCall = it)
                        Log.balancer.debug("Applied backend option $key: $it")
                    } ?: run {
                        warnInvalidType(key, "Long", value)
                    }
                }

                "peakSampler.minReadsForEarlySample" -> {
                    // Uses convertToInt, so a Long value for this key is rejected and logged as an
                    // Int mismatch.
                    convertToInt(value)?.let {
                        balancerOptions.peakSamplerSettings = balancerOptions.peakSamplerSettings.copy(minReadsForEarlySample = it)
                        Log.balancer.debug("Applied backend option $key: $it")
                    } ?: run {
                        warnInvalidType(key, "Int", value)
                    }
                }

                "peakSampler.tickMs" -> {
                    convertToLong(value)?.let {
                        balancerOptions.peakSamplerSettings = balancerOptions.peakSamplerSettings.copy(tickMs = it)
                        Log.balancer.debug("Applied backend option $key: $it")
                    } ?: run {
                        warnInvalidType(key, "Long", value)
                    }
                }

                "firstChunkProbe.enabled" -> {
                    convertToBoolean(value)?.let {
                        balancerOptions.firstChunkProbeSettings = balancerOptions.firstChunkProbeSettings.copy(enabled = it)
                        Log.balancer.debug("Applied backend option $key: $it")
                    } ?: run {
                        warnInvalidType(key, "Boolean", value)
                    }
                }

                "firstChunkProbe.onlyForVideoSegments" -> {
                    convertToBoolean(value)?.let {
                        balancerOptions.firstChunkProbeSettings = balancerOptions.firstChunkProbeSettings.copy(onlyForVideoSegments = it)
                        Log.balancer.debug("Applied backend option $key: $it")
                    } ?: run {
                        warnInvalidType(key, "Boolean", value)
                    }
                }

                "firstChunkProbe.connectTimeoutMs" -> {
                    // No range check happens here, so 0 or a negative number is stored as given.
                    convertToLong(value)?.let {
                        balancerOptions.firstChunkProbeSettings = balancerOptions.firstChunkProbeSettings.copy(connectTimeoutMs = it)
                        Log.balancer.debug("Applied backend option $key: $it")
                    } ?: run {
                        warnInvalidType(key, "Long", value)
                    }
                }

                "firstChunkProbe.totalDownloadTimeoutMs" -> {
                    convertToLong(value)?.let {
                        balancerOptions.firstChunkProbeSettings = balancerOptions.firstChunkProbeSettings.copy(totalDownloadTimeoutMs = it)
                        Log.balancer.debug("Applied backend option $key: $it")
                    } ?: run {
                        warnInvalidType(key, "Long", value)
                    }
                }

                "firstChunkProbe.minSamplesBeforeAbort" -> {
                    convertToInt(value)?.let {
                        balancerOptions.firstChunkProbeSettings = balancerOptions.firstChunkProbeSettings.copy(minSamplesBeforeAbort = it)
                        Log.balancer.debug("Applied backend option $key: $it")
                    } ?: run {
                        warnInvalidType(key, "Int", value)
                    }
                }

                "firstChunkProbe.safetyFactor" -> {
                    // Accepts Double, Float, Int, Long or numeric strings, so both 2 and "1.5"
                    // become Doubles.
                    convertToDouble(value)?.let {
                        balancerOptions.firstChunkProbeSettings = balancerOptions.firstChunkProbeSettings.copy(safetyFactor = it)
                        Log.balancer.debug("Applied backend option $key: $it")
                    } ?: run {
                        warnInvalidType(key, "Double", value)
                    }
                }

                "latencyTrialTrigger.minRelativeImprovement" -> {
                    // Both latencyTrialTrigger keys copy the same settings object, so setting both
                    // in one call keeps both values.
                    convertToDouble(value)?.let {
                        balancerOptions.latencyTrialTriggerSettings = balancerOptions.latencyTrialTriggerSettings.copy(minRelativeImprovement = it)
                        Log.balancer.debug("Applied backend option $key: $it")
                    } ?: run {
                        warnInvalidType(key, "Double", value)
                    }
                }

                "latencyTrialTrigger.minAbsoluteImprovementMs" -> {
                    convertToDouble(value)?.let {
                        balancerOptions.latencyTrialTriggerSettings = balancerOptions.latencyTrialTriggerSettings.copy(minAbsoluteImprovementMs = it)
                        Log.balancer.debug("Applied backend option $key: $it")
                    } ?: run {
                        warnInvalidType(key, "Double", value)
                    }
                }

                "trial.onlyForVideoSegments" -> {
                    // Only this one trialSettings field can be set from the backend; the object's
                    // other fields keep their current values through copy.
                    convertToBoolean(value)?.let {
                        balancerOptions.trialSettings = balancerOptions.trialSettings.copy(onlyForVideoSegments = it)
                        Log.balancer.debug("Applied backend option $key: $it")
                    } ?: run {
                        warnInvalidType(key, "Boolean", value)
                    }
                }

                else -> {
                    // Unknown options are logged and ignored
                    Log.balancer.warn("Unknown custom option received from backend: $key = $value")
                }
            }
        }
    }
}
