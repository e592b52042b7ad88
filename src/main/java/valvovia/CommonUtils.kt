package valvovia

import android.util.Base64
import com.belroro.R
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.logging.Level
import java.util.logging.Logger
import com.belroro.repositories.models.WatchContext

object CommonUtils {

    /**
     * Packs a [Float] pair into a [Long].
     *
     * The upper 32 bits hold the raw bits of the first float,
     * and the lower 32 bits hold the raw bits of the second float.
     *
     * @param first the float stored in the upper half
     * @param second the float stored in the lower half
     * @return a packed pair of the two floats
     */
    fun packFloatPair(
        first: Float,
        second: Float
    ): Long {
        // The mask is needed because toLong sign-extends: for -1f the raw bits 0xBF800000 become
        // 0xFFFFFFFFBF800000, which would overwrite the upper half.
        return java.lang.Float.floatToRawIntBits(first).toLong() shl 32 or
                (java.lang.Float.floatToRawIntBits(second).toLong() and 0xffffffffL)
    }

    fun toByteChecked(
        b: Long
    ): Byte {
        // Passes only for 0 to 255, since a negative value shifted right stays negative; toByte
        // then maps 200 to -56.
        Assertions2.g("out of range: %s", b, 0L == b shr 8)
        return b.toByte()
    }

    /**
     * The when is exhaustive, so adding a DownloadStorageMode value fails compilation until a
     * label is given here.
     */
    fun getSettingsLabelRes(storageAndWiFi: DownloadStorageMode) = when (storageAndWiFi) {
        DownloadStorageMode.Disabled -> R.string.settings_downloads_storage_item_disable
        DownloadStorageMode.Request -> R.string.settings_downloads_storage_item_request
        DownloadStorageMode.Auto -> R.string.settings_downloads_storage_item_auto
    }

    /**
     * Arguments are positional, filling copy's first six parameters in order; any other fields
     * keep the WatchContext.DEFAULT values.
     */
    fun WatchContextEntity.toDomainModel(): WatchContext = WatchContext.DEFAULT.copy(
        positionInSec,
        tvSeriesId,
        externalPlayerId,
        watchContextPayload,
        silenceAutoplay,
        durationInSec,
    )

    /**
     * Returns [attributes] with its annotations attribute replaced by one wrapping [annotations].
     * An existing annotations attribute is dropped first; a new one is added only when
     * [annotations] is not empty and no attribute is registered under its key yet.
     */
    fun replaceAnnotations(attributes: uff, annotations: nx): uff {
        var result = attributes
        // Identity match means nothing to replace, so the same instance is returned.
        if (rx.a(result) === annotations) {
            return result
        }
        val current = rx.b.getValue(result, rx.a[0]) as qx?
        if (current != null) {
            val withoutCurrent = if (!result.isEmpty()) {
                val remaining = result.b.filter { it != current }
                // Rebuilds only when the filter removed something; otherwise the original instance
                // is kept.
                if (remaining.size != result.b.a()) {
                    sva.d(remaining)
                } else {
                    result
                }
            } else {
                result
            }
            result = withoutCurrent
        }
        if (annotations.iterator().hasNext() || !annotations.isEmpty()) {
            val attribute = qx(annotations)
            val id = uff.c.i(qx.b().l()!!)
            // An attribute already registered under this key wins, and the new one is dropped.
            if (result.b.get(id) == null) {
                if (result.isEmpty()) {
                    return uff(listOf(attribute))
                }
                return sva.d(result.toList() + attribute)
            }
        }
        return result
    }

    /**
     * Wraps [annotations] into attributes, or returns the shared empty attributes when there are none.
     */
    fun toAttributes(annotations: nx): uff {
        if (annotations.isEmpty()) {
            return uff.d
        }
        return sva.d(listOf(qx(annotations)))
    }


    /**
     * Gives 0 to 255, for example the byte -1 becomes 255.
     */
    fun Byte.toUnsignedInt(): Int = this.toInt() and 0xff


    /**
     * Grows to 1.5 times plus one, or to a power of two when that is still short: old 10, min 40
     * gives 16, then highestOneBit(39) = 32 doubled to 64.
     */
    fun newCapacity(oldCapacity: Int, minCapacity: Int): Int {
        // A negative minimum means the caller's size sum already overflowed.
        require(minCapacity >= 0) { "cannot store more than Integer.MAX_VALUE elements" }
        // careful of overflow!
        if (minCapacity > oldCapacity) {
            var newCapacity: Int = oldCapacity + (oldCapacity shr 1) + 1
            if (newCapacity < minCapacity) {
                newCapacity = Integer.highestOneBit(minCapacity - 1)
                newCapacity += newCapacity
            }
            // Near Int.MAX_VALUE the sum wraps negative and is clamped.
            if (newCapacity < 0) {
                newCapacity = Integer.MAX_VALUE
            }
            return newCapacity
        }
        return oldCapacity
    }


    /**
     * Computes the SHA-256 digest of the given bytes and encodes it as URL-safe Base64
     * without padding or line wrapping.
     *
     * @param certificate the bytes to hash.
     * @return the encoded digest, or an empty string if SHA-256 is unavailable.
     */
    fun sha256Base64(certificate: ByteArray): String {
        val digest = try {
            MessageDigest.getInstance("SHA-256")
        } catch (_: NoSuchAlgorithmException) {
            return ""
        }
        digest.update(certificate)
        // A 32-byte digest encodes to 43 characters once padding is dropped.
        return Base64.encodeToString(digest.digest(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
    }

    /**
     * Substitutes each `%s` in `template` with an argument. These are matched by
     * position - the first `%s` gets `args[0]`, etc. If there are more arguments than
     * placeholders, the unmatched arguments will be appended in square braces.
     *
     * @param template a string containing 0 or more `%s` placeholders.
     * @param args     the arguments to be substituted into the message template. Arguments
     * are converted to strings using their `toString()`; `null` becomes "null", and an argument
     * whose `toString()` throws is replaced by a description of the failure.
     */
    @JvmName("lenientFormat")
    fun lenientFormat(template: String, vararg args: Any?): String {
        run {
            @Suppress("UNCHECKED_CAST")
            val values = args as Array<Any?>
            var i = 0
            while (i < args.size) {
                val arg = args[i]
                values[i] =
                    if (arg == null) "null" else
                        try {
                            arg.toString()
                        } catch (t: Exception) {
                            // Default toString() behavior - see Object.toString()
                            val objectToString =
                                arg.javaClass.name + "@" + Integer.toHexString(
                                    System.identityHashCode(
                                        arg
                                    )
                                )
                            Logger.getLogger("com.google.common.base.Strings")
                                .logp(
                                    Level.WARNING,
                                    "com.google.common.base.Strings",
                                    "lenientToString",
                                    "Exception during lenientFormat for $objectToString",
                                    t
                                )
                            "<" + objectToString + " threw " + t.javaClass.name + ">"
                        }
                i++
            }
        }
        // start substituting the arguments into the '%s' placeholders
        val builder = StringBuilder(template.length + 16 * args.size)
        var templateStart = 0
        var i = 0
        while (i < args.size) {
            // Placeholders beyond the arguments stay literal, for example "%s %s" with one
            // argument gives "1 %s", while "a %s" with arguments 1 and 2 gives "a 1 [2]".
            val placeholderStart = template.indexOf("%s", templateStart)
            if (placeholderStart == -1) {
                break
            }
            builder.append(template, templateStart, placeholderStart)
            builder.append(args[i++])
            // Skips the two characters of "%s".
            templateStart = placeholderStart + 2
        }
        builder.append(template, templateStart, template.length)
        // if we run out of placeholders, append the extra args in square braces
        if (i < args.size) {
            builder.append(" [")
            builder.append(args[i++])
            while (i < args.size) {
                builder.append(", ").append(args[i++])
            }
            builder.append(']')
        }
        return builder.toString()
    }
}
