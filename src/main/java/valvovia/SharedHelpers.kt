/*
 * Gathers unrelated static helpers in the companion of an abstract class whose one abstract
 * member, newInstance, is implemented by the objects newInstanceFor returns. They cover an SNTP
 * clock query built on readTimestamp, DASH loading that shares buildDataSpec, hand-written Compose
 * functions, credential and reflection utilities, and small string checks. Every Compose function
 * keeps one order: open a restart group, fold caller bits and composer comparisons into dirty, run
 * or skip the body, then register a restart lambda on the scope from endRestartGroup. The
 * composables reuse static fields such as bannerModifier and composableLambda801229430, and
 * calculateTimeOffset takes syncLock.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.runtime.ExperimentalComposeApi::class)

package valvovia

import androidx.compose.runtime.Composer
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize
import com.belroro.widget.compose.theme.DeviceConfig
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.net.Uri
import android.os.Build
import android.os.SystemClock
import android.widget.EdgeEffect

import androidx.credentials.exceptions.GetCredentialCustomException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.publickeycredential.GetPublicKeyCredentialDomException
import androidx.credentials.internal.FrameworkClassParsingException
import androidx.media3.common.C
import androidx.media3.exoplayer.dash.manifest.AdaptationSet
import androidx.media3.exoplayer.dash.manifest.DashManifest
import androidx.media3.exoplayer.dash.manifest.DashManifestParser
import androidx.media3.exoplayer.dash.manifest.Period
import androidx.media3.exoplayer.dash.manifest.RangedUri
import androidx.media3.exoplayer.dash.manifest.Representation

import com.belroro.R
import com.squareup.moshi.internal.Util

import java.io.ObjectInputStream
import java.io.ObjectStreamClass
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.SocketTimeoutException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.BreakIterator
import java.util.Arrays
import java.util.Collections
import java.util.Locale
import java.util.UUID

/**
 * Abstract base whose only abstract member is newInstance; all helpers live in the companion and
 * need no instance.
 */
abstract class SharedHelpers {
    /**
     * Implemented by the au1, bu1 and cu1 objects that newInstanceFor returns, so the constructor
     * lookup happens once there and the creation happens here; any of the three declared
     * reflective exceptions may escape.
     */
    @Throws(IllegalAccessException::class, InstantiationException::class, InvocationTargetException::class)
    abstract fun newInstance(): Any?

    companion object {
        // @JvmField exposes this as a plain static field, so Java callers read and write it
        // directly with no accessor and no synchronization.
        @JvmField
        var enabledFlag: Boolean = false

        // Starts at 0L and, like enabledFlag, is a mutable static with no guard in this class.
        @JvmField
        var storedTime: Long = 0L

        // DropdownSelector passes this to f87.a as the anchor content; it is built once at class
        // load, so every composition hands f87.a the same instance.
        @JvmField
        val composableLambda801229430: s42 = s42(pl(17), false, 801229430)

        // Built once at class load like the field above, each with a distinct third argument, so
        // callers always receive the same instance.
        @JvmField
        val composableLambda1791451989: s42 = s42(pl(26), false, 1791451989)

        @JvmField
        val composableLambda1915668178: s42 = s42(t42(14), false, 1915668178)

        @JvmField
        val composableLambda719387099: s42 = s42(x42(16), false, 719387099)

        @JvmField
        val composableLambdaNeg950136011: s42 = s42(x42(17), false, -950136011)

        @JvmField
        val defaultConfig: m54 = m54(6)

        // Shared by PartnerBannerCompact and PartnerBannerExpanded, which both pass it to hwd.g
        // while building the banner box modifier.
        @JvmField
        val bannerModifier: tz6 = tz6(0)

        @JvmField
        val defaultState: w3a = w3a(0)

        @JvmField
        val lock: Any = Any()

        // calculateTimeOffset holds this monitor only while setting the socket timeout; the send
        // and receive loop runs outside it.
        @JvmField
        val syncLock: Any = Any()

        @JvmField
        val signOutFeature: z36 = z36("auth_api_credentials_sign_out", 2L)

        @JvmField
        val signInIntentFeature: z36 = z36("auth_api_credentials_get_sign_in_intent", 6L)

        // Eight entries; the second and sixth are the very objects held in signOutFeature and
        // signInIntentFeature, so an identity check against those fields matches entries of this
        // array.
        @JvmField
        val allFeatures: Array<z36> = arrayOf(
            z36("auth_api_credentials_begin_sign_in", 9L),
            signOutFeature,
            z36("auth_api_credentials_authorize", 1L),
            z36("auth_api_credentials_revoke_access", 1L),
            z36("auth_api_credentials_save_password", 4L),
            signInIntentFeature,
            z36("auth_api_credentials_save_account_linking_token", 3L),
            z36("auth_api_credentials_get_phone_number_hint_intent", 3L),
        )

        // Both ranges are inclusive and read from the packed constraints Long: width must lie in
        // gd2.j..gd2.h and height in gd2.i..gd2.g. For a width range 0..100, width 100 passes and
        // 101 fails. A failing width returns false without reading the height bounds.
        @JvmStatic
        fun satisfiesConstraints(width: Int, height: Int, constraints: Long): Boolean {
            val minWidth = gd2.j(constraints)
            if (width <= gd2.h(constraints) && minWidth <= width) {
                val minHeight = gd2.i(constraints)
                if (height <= gd2.g(constraints) && minHeight <= height) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun isUpperAt(index: Int, s: String): Boolean {
            // Throws StringIndexOutOfBoundsException when index is outside s.
            val element = s[index]
            // Only ASCII 'A'..'Z' count, so an accented capital such as 'É' returns false.
            return element in 'A'..'Z'
        }

        @JvmStatic
        fun loadInitialization(
            dataSource: w61,
            mediaDataSource: gw2,
            representation: Representation,
            isIndex: Boolean,
        ) {
            // checkNotNull throws IllegalStateException when the representation has no
            // initialization range, so this is a precondition even when only the index is wanted.
            var requestUri: RangedUri = checkNotNull(representation.initializationUri)
            if (isIndex) {
                // With isIndex set but no index range, the method returns here and the
                // initialization data is not loaded either.
                val indexUri = representation.indexUri ?: return
                // attemptMerge yields one range only when the two are contiguous on the same
                // resolved URI; for example init start 0 length 1000 and index start 1000 length
                // 500 merge into start 0 length 1500, which a single load then fetches.
                val mergedUri = requestUri.attemptMerge(indexUri, representation.baseUrls[0].url)
                if (mergedUri == null) {
                    // The ranges can't be merged, so the initialization data is loaded on its own first
                    fj7(
                        mediaDataSource,
                        buildDataSpec(representation, representation.baseUrls[0].url, requestUri, 0),
                        representation.format,
                        0,
                        null,
                        dataSource
                    ).load()
                    // After the separate init load, the final load below fetches only the index
                    // range.
                    requestUri = indexUri
                } else {
                    requestUri = mergedUri
                }
            }
            // Runs once in every path that reaches it: for the init range alone, the merged range,
            // or the index range after a separate init load.
            fj7(
                mediaDataSource,
                buildDataSpec(representation, representation.baseUrls[0].url, requestUri, 0),
                representation.format,
                0,
                null,
                dataSource
            ).load()
        }

        @JvmStatic
        fun loadDashManifest(
            dataSource: gw2,
            manifestUri: Uri,
        ): DashManifest {
            val parser = DashManifestParser()
            val headers: Map<String, String> = Collections.emptyMap()
            // Rejects a null manifestUri before any network work starts.
            gta.o(manifestUri, "The uri must be set.")
            val dataSpec = lw2(manifestUri, 1, null, 0L, 0L, -1L, null, 1, headers)
            val statsDataSource = hee(dataSource)
            // Bumps the shared atomic counter in qm8 once per manifest load, before the stream
            // opens.
            qm8.g.getAndIncrement()
            // Resets hee's c to zero so it starts from zero for this load.
            statsDataSource.c = 0L
            val inputStream = iw2(statsDataSource, dataSpec)
            val manifest = try {
                // Opening the stream first means dataSource.uri below is read after the source has
                // been opened.
                inputStream.m()
                // The parser resolves relative URLs in the manifest against this URI, taken from
                // the opened source rather than from manifestUri; a null here throws
                // IllegalStateException.
                val uri: Uri = checkNotNull(dataSource.uri)
                parser.parse(uri, inputStream)
            } finally {
                // vrf.h runs whether parse succeeded or threw, so the stream never outlives this
                // call.
                vrf.h(inputStream)
            }
            return checkNotNull(manifest)
        }

        @JvmStatic
        fun calculateTimeOffset(): Long {
            return DatagramSocket().use { socket ->
                synchronized(syncLock) {
                    // A receive that waits longer than 1000 ms throws SocketTimeoutException,
                    // which the loop below treats as a failed attempt.
                    socket.soTimeout = 1000
                }
                val addresses = InetAddress.getAllByName("time.android.com")
                var error: Throwable? = null
                var index = 0
                var retries = 0
                var responseTicks = 0L
                var responseTime = 0L
                var clockOffset = 0L
                while (true) {
                    // Running past the last address rethrows the first timeout with later ones
                    // suppressed into it.
                    if (index >= addresses.size) {
                        throw error!!
                    }
                    val host = addresses[index]
                    // A fresh 48-byte buffer per attempt, the size of an SNTP packet without
                    // extensions; the response is read back into the same array.
                    val buffer = ByteArray(48)
                    val request = DatagramPacket(buffer, 48, host, 123)

                    // Client request: leap indicator 0, version 3, mode 3
                    buffer[0] = 27

                    // The wall clock and the monotonic clock are sampled together so the round
                    // trip can later be measured without wall-clock jumps.
                    val requestTime = System.currentTimeMillis()
                    val requestTicks = SystemClock.elapsedRealtime()

                    // A wall clock of exactly 0 is sent as an all-zero transmit timestamp instead
                    // of being encoded.
                    if (requestTime == 0L) {
                        Arrays.fill(buffer, 40, 48, 0.toByte())
                    } else {
                        // Transmit timestamp: seconds since 1900 followed by the 32-bit fraction
                        val seconds = requestTime / 1_000L
                        // The same 1900-to-1970 offset that readTimestamp subtracts as 0x83aa7e80;
                        // toByte keeps the low 8 bits of each shift, writing the seconds
                        // big-endian into bytes 40..43.
                        val ntpSeconds = seconds + 2208988800L
                        buffer[40] = (ntpSeconds shr 24).toByte()
                        buffer[41] = (ntpSeconds shr 16).toByte()
                        buffer[42] = (ntpSeconds shr 8).toByte()
                        buffer[43] = ntpSeconds.toByte()
                        // Milliseconds within the second scaled to a 32-bit fraction: 500 ms gives
                        // 500 * 4294967296 / 1000 = 0x80000000, so bytes 44..46 become 0x80, 0x00,
                        // 0x00.
                        val fraction = (requestTime - seconds * 1_000L) * 4294967296L / 1_000L
                        buffer[44] = (fraction shr 24).toByte()
                        buffer[45] = (fraction shr 16).toByte()
                        buffer[46] = (fraction shr 8).toByte()
                        // The lowest fraction byte is filled with a random value from 0 to 254
                        // instead of the computed one.
                        buffer[47] = (Math.random() * 255.0).toInt().toByte()
                    }
                    socket.send(request)

                    // Shares the request buffer, so the reply overwrites the bytes just sent, and
                    // bytes 24..31 then hold the server's echo of them.
                    val response = DatagramPacket(buffer, 48)
                    try {
                        socket.receive(response)
                    } catch (e: SocketTimeoutException) {
                        if (error == null) {
                            error = e
                        } else {
                            error.addSuppressed(e)
                        }
                        val nextRetries = retries + 1
                        // Checked before the increment, so the eleventh timeout throws even if
                        // addresses remain.
                        if (retries >= 10) {
                            throw error!!
                        }
                        index++
                        retries = nextRetries
                        continue
                    }

                    responseTicks = SystemClock.elapsedRealtime()
                    // The request's wall time advanced by the monotonic round trip, so a
                    // wall-clock change during the exchange does not move this value.
                    responseTime = responseTicks - requestTicks + requestTime

                    val header = buffer[0]
                    val mode = header.toInt() and 7
                    val stratum = buffer[1].toInt() and 0xff
                    // Originate, receive and transmit timestamps sit at SNTP offsets 24, 32 and
                    // 40, each converted to Unix milliseconds.
                    val originateTime = readTimestamp(buffer, 24)
                    val receiveTime = readTimestamp(buffer, 32)
                    val transmitTime = readTimestamp(buffer, 40)

                    // The top two header bits are the leap indicator, where 3 means the server
                    // clock is unsynchronized.
                    if ((header.toInt() shr 6 and 3) != 3) {
                        // Only server (4) and broadcast (5) replies pass to the stratum check;
                        // every other mode goes to CoroutineErrors.fail.
                        if (mode != 4 && mode != 5) {
                            CoroutineErrors.fail("SNTP: Untrusted mode: $mode")
                        } else if (stratum != 0 && stratum <= 15) {
                            if (transmitTime == 0L) {
                                CoroutineErrors.fail("SNTP: Zero transmitTime")
                            }
                        } else {
                            CoroutineErrors.fail("SNTP: Untrusted stratum: $stratum")
                        }
                    } else {
                        CoroutineErrors.fail("SNTP: Unsynchronized server")
                    }
                    // Standard SNTP offset ((receive - originate) + (transmit - responseTime)) /
                    // 2: with originate 1000, receive 1600, transmit 1610 and responseTime 1050 it
                    // is (600 + 560) / 2 = 580 ms.
                    clockOffset = (transmitTime - responseTime + (receiveTime - originateTime)) / 2L
                    break
                }
                // Equals requestTime - requestTicks + clockOffset, the corrected wall time at
                // elapsedRealtime zero.
                responseTime + clockOffset - responseTicks
            }
        }

        @JvmStatic
        fun createExtractor(playlistVariantIndex: Int, format: zi6): w61 {
            val containerMimeType: String? = format.n
            val subtitleParserFactory: ihe = zke.K1
            val extractor: k16 = if (containerMimeType != null
                && (containerMimeType.startsWith("video/webm")
                        || containerMimeType.startsWith("audio/webm"))
            ) {
                j09(subtitleParserFactory, 2)
            } else {
                il6(subtitleParserFactory, 32)
            }
            return w61(
                extractor,
                playlistVariantIndex,
                format
            )
        }

        @JvmStatic
        fun edgeEffectPull(effect: EdgeEffect, deltaDistance: Float, displacement: Float): Float {
            if (Build.VERSION.SDK_INT >= 31) {
                return hi5.c(effect, deltaDistance, displacement)
            }
            effect.onPull(deltaDistance, displacement)
            return deltaDistance
        }

        @JvmStatic
        fun awaitResult(target: re, time: Long, continuation: th2): Any? {
            return target.j(time, 0, continuation)
        }

        @JvmStatic
        fun readTimestampHalf(buffer: ByteArray, offset: Int): Long {
            val b1: Int = buffer[offset].toInt()
            val b2: Int = buffer[offset + 1].toInt()
            val b3: Int = buffer[offset + 2].toInt()
            val b4: Int = buffer[offset + 3].toInt()
            val i1 = if (b1 and 0x80 == 0x80) (b1 and 0x7f) + 0x80 else b1
            val i2 = if (b2 and 0x80 == 0x80) (b2 and 0x7f) + 0x80 else b2
            val i3 = if (b3 and 0x80 == 0x80) (b3 and 0x7f) + 0x80 else b3
            val i4 = if (b4 and 0x80 == 0x80) (b4 and 0x7f) + 0x80 else b4
            return (i1.toLong() shl 24) + (i2.toLong() shl 16) + (i3.toLong() shl 8) + i4.toLong()
        }

        @JvmStatic
        fun readTimestamp(buffer: ByteArray, offset: Int): Long {
            var l = readTimestampHalf(buffer, offset)
            val hb = l

            l = readTimestampHalf(buffer, offset + 4)
            val lb = l
            if (hb == 0L && lb == 0L) {
                return 0L
            }

            // 64 bit timestamp is seconds since 1900
            // 0x83aa7e80 is the number of seconds from 1900 to 1970
            // 4294967296 is 2^32, the scale of the fraction
            l = ((hb - 0x83aa7e80) * 1000L
                    + (lb * 1000L) / 0x100000000L) // fraction
            return l
        }

        @JvmStatic
        fun buildChunkIndex(
            timeScale: Int,
            timesUs: LongArray,
            durations: IntArray,
            segmentDurationUs: Long,
        ): nb6 {
            // Integer division; timeScale must lie in 1..8192 so that fragmentSize is at least 1,
            // and timeScale 0 throws ArithmeticException.
            val fragmentSize: Int = 8192 / timeScale
            var chunkCount = 0
            for (duration in durations) {
                // The arrays are sized by summing vrf.g per entry, while the loop below writes
                // ceil(durations[i] / fragmentSize) entries per entry, so the two counts must
                // agree or the writes go past the arrays.
                chunkCount += vrf.g(duration, fragmentSize)
            }
            val offsets = LongArray(chunkCount)
            val sizes = IntArray(chunkCount)
            val durationsUs = LongArray(chunkCount)
            val flags = IntArray(chunkCount)
            var fragmentCount = 0
            var totalSize = 0
            var maxSize = 0
            var accumulatedFrameCount = 0
            for (i in durations.indices) {
                var fragmentsInPeriod: Int = durations[i]
                // timesUs must have at least as many entries as durations.
                var time: Long = timesUs[i]
                while (fragmentsInPeriod > 0) {
                    val fragmentDuration: Int = minOf(fragmentSize, fragmentsInPeriod)
                    offsets[fragmentCount] = time
                    sizes[fragmentCount] = timeScale * fragmentDuration
                    totalSize += sizes[fragmentCount]
                    maxSize = maxOf(maxSize, sizes.get(fragmentCount))
                    // Stores the running unit count before this chunk times segmentDurationUs, so
                    // the first chunk gets 0 and in the example above the second gets 2048 *
                    // segmentDurationUs.
                    durationsUs[fragmentCount] = accumulatedFrameCount * segmentDurationUs
                    flags[fragmentCount] = C.BUFFER_FLAG_KEY_FRAME
                    // The next offset advances by the chunk's size, not by its duration.
                    time += sizes.get(fragmentCount).toLong()
                    accumulatedFrameCount += fragmentDuration
                    fragmentsInPeriod -= fragmentDuration
                    fragmentCount++
                }
            }
            // Total duration counts every unit across all entries, e.g. 5000 * segmentDurationUs
            // for the example above.
            val duration = segmentDurationUs * accumulatedFrameCount
            return nb6(
                offsets,
                sizes,
                maxSize,
                durationsUs,
                flags,
                duration,
                totalSize
            )
        }

        @JvmStatic
        fun parseDuration(str: String): Double? {
            var durationSeconds = 0.0
            val fallback: Double? = 0.0
            if (str.isBlank()) {
                return null
            }
            val multipliers: Array<Double> = arrayOf(1.0, 60.0, 3600.0)
            @Suppress("UNCHECKED_CAST")
            val parts = l60.L(str.split(":").toTypedArray()) as Array<String>
            if (parts.size <= 3) {
                for (index in parts.indices) {
                    try {
                        durationSeconds += parts[index].toDouble() * multipliers[index]
                    } catch (e: Exception) {
                        return fallback
                    }
                }
                return durationSeconds
            }
            return fallback
        }

        @JvmStatic
        fun isTruthy(s: String): Boolean {
            // Exact, case-sensitive match: "TRUE", "Yes" or " 1" all return false.
            if (s == "1" || s == "true" || s == "yes") {
                return true
            }

            return false
        }

        @JvmStatic
        fun toLowerAsciiString(str: String): String {
            val sb = StringBuilder(str.length)
            for (i in 0 until str.length) {
                var c = str[i]
                if (c in 'A'..'Z') {
                    c = Character.toLowerCase(c)
                }
                sb.append(c)
            }
            return sb.toString()
        }

        @JvmStatic
        fun createCredentialInfo(
            record: CredentialRecord,
            uuid: UUID,
        ): CredentialInfo {
            var parsedId: Any? = record.label

            try {
                parsedId = UUID.fromString(record.label)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            val id: rsf = record.id
            // The rsf's b and c_2 become the UUID's most and least significant bits, in that
            // order.
            return CredentialInfo(
                UUID(id.b, id.c_2),
                record.label,
                record.networkToken,
                record.accountId,
                DateParser.parse(record.lastUsedAt),
                uuid == parsedId,
            )
        }

        @JvmStatic
        fun ClickableIcon(
            iconRes: Int,
            modifier: uk9?,
            enabled: Boolean,
            iconSize: Float,
            padding: lea?,
            interactionSource: or9?,
            indication: di7?,
            tint: Long,
            onClick: Function0<Unit>,
            composer: Composer,
            changed: Int,
            defaults: Int,
        ) {
            var enabledValue = enabled
            var size = iconSize
            var tintColor = tint
            composer.startRestartGroup(-1140296028)
            // dirty gets one slot per parameter: caller bits in changed win, otherwise the
            // composer compares with the last value and marks the slot changed or same; a
            // parameter with its defaults bit set is marked without any comparison.
            var dirty: Int = if ((changed and 6) == 0) {
                (if (composer.changed(iconRes)) 4 else 2) or changed
            } else {
                changed
            }
            val modifierDefault = defaults and 2
            if (modifierDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
            }
            val enabledDefault = defaults and 4
            if (enabledDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(enabledValue)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if ((defaults and 8) == 0 && composer.changed(size)) 2048 else 1024)
            }
            var paddingValue = padding
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if ((defaults and 0x10) == 0 && composer.changed(padding)) 16384 else 8192)
            }
            var source = interactionSource
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if ((defaults and 0x20) == 0 && composer.changed(interactionSource)) 131072 else 65536)
            }
            // The indication slot is set without asking the composer.
            if ((0x180000 and changed) == 0) {
                dirty = dirty or 0x80000
            }
            val tintDefault = defaults and 0x80
            if (tintDefault != 0) {
                dirty = dirty or 0xc00000
            } else if ((0xc00000 and changed) == 0) {
                dirty = dirty or (if (composer.changed(tintColor)) 8388608 else 4194304)
            }
            if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (composer.changedInstance(onClick)) 67108864 else 33554432)
            }
            val currentModifier: uk9?
            val currentIndication: di7?
            if (composer.shouldExecute((dirty and 0x2492493) != 38347922, dirty and 1)) {
                composer.startDefaults()
                val emptyModifier = rk9.b
                val iconChanged: Int
                // Defaults are only recomputed when bit 0 of changed is clear or composer.defaultsInvalid is
                // true. Otherwise the values as passed are kept and only the dirty bits are
                // cleared.
                if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                    composer.skipToGroupEnd()
                    if ((defaults and 8) != 0) {
                        dirty = dirty and 0x1c00.inv()
                    }
                    if ((defaults and 0x10) != 0) {
                        dirty = dirty and 0xe000.inv()
                    }
                    currentIndication = indication
                    // Drops the indication slot, and the interaction source slot when that
                    // parameter was defaulted, before the icon's bits are taken.
                    iconChanged = (if ((defaults and 0x20) != 0) dirty and 0x70000.inv() else dirty) and 0x380000.inv()
                    currentModifier = modifier
                } else {
                    // rk9.b is the empty starting modifier used whenever the caller passed none.
                    currentModifier = if (modifierDefault != 0) emptyModifier else modifier
                    if (enabledDefault != 0) {
                        enabledValue = true
                    }
                    if ((defaults and 8) != 0) {
                        size = gga.t(R.dimen.icon_size_24dp, composer)
                        dirty = dirty and 0x1c00.inv()
                    }
                    if ((defaults and 0x10) != 0) {
                        val space = gga.t(R.dimen.margin_padding_8dp, composer)
                        paddingValue = nea(space, space, space, space)
                        dirty = dirty and 0xe000.inv()
                    }
                    if ((defaults and 0x20) != 0) {
                        source = pr9()
                        dirty = dirty and 0x70000.inv()
                    }
                    val ripple: androidx.compose.material.c = obc.a(0.0f, 2, r02.j, false)
                    // Only the low slot of this value, iconRes's, is passed on to the painter
                    // lookup below.
                    iconChanged = dirty and 0x380000.inv()
                    if (tintDefault != 0) {
                        tintColor = k02.g
                    }
                    currentIndication = ripple
                }
                composer.endDefaults()
                // A disabled icon is drawn with reduced alpha
                val iconTint: Long = if (enabledValue) {
                    tintColor
                } else {
                    k02.b(0.4f, tintColor)
                }
                val boxAlignment: jw0 = i07.g
                // The clickable modifier is applied to currentModifier before the padding, so the
                // padded area is part of the clickable region.
                val clickModifier = l22.Q(
                    androidx.compose.foundation.b.b(currentModifier, source, currentIndication, enabledValue, null, onClick, 24),
                    paddingValue
                )
                // A box measure policy from j31.c; the false second argument is passed as is.
                val measurePolicy: u09 = j31.c(boxAlignment, false)
                val keyHash = composer.compoundKeyHash.hashCode()
                val localMap: foa = composer.currentCompositionLocalMap
                val materialized = composer.materialize(clickModifier)
                val factory = ComposeUiNode.Constructor
                // When inserting, a new layout node is created, otherwise the existing one is
                // reused; the NodeUpdater calls must follow in this order before any child is
                // emitted, and endNode closes the node.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(measurePolicy, ComposeUiNode.SetMeasurePolicy, composer)
                NodeUpdater.set(localMap, ComposeUiNode.SetResolvedCompositionLocals, composer)
                NodeUpdater.set(keyHash, ComposeUiNode.SetCompositeKeyHash, composer)
                NodeUpdater.reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
                NodeUpdater.set(materialized, ComposeUiNode.SetModifier, composer)
                // The icon size is in dp and applied to an empty modifier, independent of the
                // caller's modifier.
                val iconModifier = emptyModifier.size(size.dp)
                // The painter from yfa.x is keyed on iconRes; the icon is drawn with iconTint, so
                // a disabled icon is dimmed.
                i87.a(yfa.x(iconRes, iconChanged and 0xe, composer), iconModifier, iconTint, composer, 56, 0)
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
                currentModifier = modifier
                currentIndication = indication
            }
            // A scope comes back only when the body needs restarting; its d receives the lambda
            // that reruns this call with the resolved values.
            val scope: wwb? = composer.endRestartGroup()
            if (scope != null) {
                scope.d = g71(
                    iconRes, currentModifier, enabledValue, size, paddingValue, source, currentIndication,
                    tintColor, onClick, changed, defaults
                )
            }
        }

        @JvmStatic
        fun EntryScreen(entry: u0e, composer: Composer, changed: Int) {
            composer.startRestartGroup(-278680810)
            // Entry is compared by instance, so an equal but new entry object still counts as a
            // change.
            val dirty = (if (composer.changedInstance(entry)) 4 else 2) or changed
            if (composer.shouldExecute((dirty and 3) != 2, dirty and 1)) {
                val entryChanged = composer.changedInstance(entry)
                var parametersSlot = composer.rememberedValue()
                // The parameters lambda is rebuilt whenever entry's instance changes, so the key
                // below follows the current entry.
                if (entryChanged || parametersSlot === f62.a) {
                    parametersSlot = yh1(entry, 2)
                    composer.updateRememberedValue(parametersSlot)
                }
                @Suppress("UNCHECKED_CAST")
                val parameters = parametersSlot as Function1<Any?, Any?>
                val owner: b6g? = yo8.a(composer)
                // Without an owner the error goes to CoroutineErrors.raise and the method returns
                // here.
                if (owner == null) {
                    CoroutineErrors.raise("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    return
                }
                val scope: t5g = co.K(gra.q(owner), composer)
                // The key combines a value from the owner with the parameters lambda, so a
                // different entry produces a different key.
                val key: jr9 = l22.g0(gra.p(owner), parameters)
                val viewModel = androidx.datastore.preferences.protobuf.n.t(
                    EntryViewModel::class, owner, null, scope, key, composer
                ) as EntryViewModel
                // Reading the state here subscribes this group, so a new viewModel.state value
                // recomposes the screen.
                val state: ps9 = gra.m(viewModel.state, composer, 0)
                zeh.c(xxe.c.a(entry), t8h.D(-1127366698, uk1(viewModel, state, 1), composer), composer, 48)
            } else {
                composer.skipToGroupEnd()
            }
            val restartScope: wwb? = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.d = zh1(entry, changed, 2)
            }
        }

        @JvmStatic
        fun DropdownSelector(
            modifier: uk9?,
            enabled: Boolean,
            items: List<*>,
            onSelect: Function1<Any?, Unit>,
            composer: Composer,
            changed: Int,
        ) {
            composer.startRestartGroup(1901573436)
            // The modifier slot is always forced as static, so it is never compared.
            var dirty = changed or 6
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(enabled)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                // Bit 0x200 of changed picks an instance comparison of items instead of an
                // equality comparison.
                val itemsChanged = if ((changed and 0x200) == 0) composer.changed(items) else composer.changedInstance(items)
                dirty = dirty or (if (itemsChanged) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(onSelect)) 2048 else 1024)
            }
            val currentModifier: uk9?
            if (composer.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
                var expandedSlot = composer.rememberedValue()
                val empty: uub = f62.a
                if (expandedSlot === empty) {
                    expandedSlot = gta.E(java.lang.Boolean.FALSE)
                    composer.updateRememberedValue(expandedSlot)
                }
                val expanded = expandedSlot as ps9
                // Outer box node; it stays open until the last endNode so that the menu below is
                // emitted as its child.
                val boxPolicy: u09 = j31.c(i07.c, false)
                val keyHash = composer.compoundKeyHash.hashCode()
                val localMap: foa = composer.currentCompositionLocalMap
                val emptyModifier = rk9.b
                val boxModifier = composer.materialize(emptyModifier)
                val factory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                NodeUpdater.set(boxPolicy, setMeasurePolicy, composer)
                val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
                NodeUpdater.set(localMap, setLocalMap, composer)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                NodeUpdater.set(keyHash, setKeyHash, composer)
                val setViewConfiguration = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
                NodeUpdater.reconcile(setViewConfiguration, composer)
                val setModifier = ComposeUiNode.SetModifier
                NodeUpdater.set(boxModifier, setModifier, composer)
                // The row's arrangement and alignment come from tdc.a with dcc.b_4 and i07.l.
                val rowPolicy: udc = tdc.a(dcc.b_4, i07.l, composer, 54)
                val rowKeyHash = composer.compoundKeyHash.hashCode()
                val rowLocalMap: foa = composer.currentCompositionLocalMap
                val rowModifier = composer.materialize(emptyModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(rowPolicy, setMeasurePolicy, composer)
                NodeUpdater.set(rowLocalMap, setLocalMap, composer)
                uf1.y(rowKeyHash, composer, setKeyHash, composer, setViewConfiguration)
                NodeUpdater.set(rowModifier, setModifier, composer)
                var openSlot = composer.rememberedValue()
                if (openSlot === empty) {
                    openSlot = zr(expanded, 3)
                    composer.updateRememberedValue(openSlot)
                }
                @Suppress("UNCHECKED_CAST")
                f87.a(
                    (dirty shl 3) and 0x380 or 0x6006, 10, openSlot as Function0<Unit>,
                    composableLambda801229430, composer, null, enabled
                )
                // Closes the row only; the outer box is still open here.
                composer.endNode()
                // Reading the value during composition subscribes this group, so opening or
                // dismissing recomposes it.
                val isExpanded = expanded.value as Boolean
                var dismissSlot = composer.rememberedValue()
                if (dismissSlot === empty) {
                    dismissSlot = zr(expanded, 4)
                    composer.updateRememberedValue(dismissSlot)
                }
                @Suppress("UNCHECKED_CAST")
                val onDismiss = dismissSlot as Function0<Unit>
                // The menu content is rebuilt from items, onSelect and the expanded state under
                // its own key.
                val menuContent: s42 = t8h.D(1706872547, lf0(items, onSelect, expanded, 4), composer)
                currentModifier = emptyModifier
                bq.a(isExpanded, onDismiss, null, 0L, null, null, menuContent, composer, 1572912, 60)
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
                currentModifier = modifier
            }
            val scope: wwb? = composer.endRestartGroup()
            if (scope != null) {
                scope.d = sr1(currentModifier, enabled, items, onSelect, changed, 1)
            }
        }

        // Draws a ring through gbi.k over fillMaxSize, with sweep progress * 360 degrees, so 0.25
        // draws 90 degrees. Apart from progress every slot is forced as static, and unless
        // defaults are skipped the colors, the modifier and a stroke width of 1.0 are replaced by
        // fixed values. The stroke is remembered once, when its slot is empty.
        @JvmStatic
        fun CircularProgress(
            progress: Float,
            strokeWidth: Float,
            changed: Int,
            color: Long,
            trackColor: Long,
            composer: Composer,
            modifier: uk9?,
        ) {
            var strokeWidthValue = strokeWidth
            var colorValue = color
            var trackColorValue = trackColor
            composer.startRestartGroup(1523842803)
            val dirty = changed or 6 or (if (composer.changed(progress)) 32 else 16) or 0x6480
            val currentModifier: uk9?
            if (composer.shouldExecute((dirty and 0x2493) != 9362, dirty and 1)) {
                composer.startDefaults()
                if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                    composer.skipToGroupEnd()
                    currentModifier = modifier
                } else {
                    colorValue = r02.d
                    trackColorValue = r02.g
                    currentModifier = rk9.b
                    strokeWidthValue = 1.0f
                }
                composer.endDefaults()
                val sweepAngle = progress * 360.0f
                val density = composer.consume(n72.h) as oh3
                var strokeSlot = composer.rememberedValue()
                val empty: uub = f62.a
                if (strokeSlot === empty) {
                    // The stroke width passes through density.s0 before being stored in the
                    // remembered die.
                    val stroke = die(1, 0, density.s0(strokeWidthValue), 0.0f, 26)
                    composer.updateRememberedValue(stroke)
                    strokeSlot = stroke
                }
                val stroke = strokeSlot as die
                val fillModifier = currentModifier.fillMaxSize()
                // Kotlin's or on Booleans does not short-circuit, so all four changed calls run in
                // every composition and the slot table stays aligned.
                val invalid = composer.changed(trackColorValue) or composer.changed(colorValue) or composer.changedInstance(stroke) or
                        composer.changed(sweepAngle)
                var drawSlot = composer.rememberedValue()
                if (invalid || drawSlot === empty) {
                    // The draw lambda is rebuilt whenever a color, the stroke instance or the
                    // sweep angle changed.
                    val draw = o85(trackColorValue, colorValue, stroke, sweepAngle)
                    composer.updateRememberedValue(draw)
                    drawSlot = draw
                }
                @Suppress("UNCHECKED_CAST")
                gbi.k(0, drawSlot as Function1<Any?, Unit>, composer, fillModifier)
            } else {
                composer.skipToGroupEnd()
                currentModifier = modifier
            }
            val scope: wwb? = composer.endRestartGroup()
            if (scope != null) {
                scope.d = p85(progress, strokeWidthValue, changed, colorValue, trackColorValue, currentModifier)
            }
        }

        @JvmStatic
        fun BackPressHandler(onBack: Function0<Unit>, composer: Composer, changed: Int) {
            composer.startRestartGroup(915994258)
            val dirty = (if (composer.changedInstance(onBack)) 4 else 2) or changed
            if (composer.shouldExecute((dirty and 3) != 2, dirty and 1)) {
                // True only when the slot reads different (4); a caller-supplied same or static
                // slot keeps the remembered wrapper.
                val onBackChanged = (dirty and 0xe) == 4
                var callbackSlot = composer.rememberedValue()
                if (onBackChanged || callbackSlot === f62.a) {
                    callbackSlot = m71(4, onBack)
                    composer.updateRememberedValue(callbackSlot)
                }
                @Suppress("UNCHECKED_CAST")
                zb0.b(false, callbackSlot as Function0<Unit>, composer, 0, 1)
            } else {
                composer.skipToGroupEnd()
            }
            val scope: wwb? = composer.endRestartGroup()
            if (scope != null) {
                scope.d = jb5(changed, 3, onBack)
            }
        }

        @JvmStatic
        fun PartnerBanner(link: String, onOpen: Function1<String, Unit>, modifier: uk9?, composer: Composer, changed: Int) {
            composer.startRestartGroup(-1399765750)
            val dirty = (if (composer.changed(link)) 4 else 2) or changed or (if (composer.changedInstance(onOpen)) 32 else 16) or
                    (if (composer.changed(modifier)) 256 else 128)
            if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                val isCompact = (composer.consume(DeviceConfigLocals.LocalDeviceConfig) as DeviceConfig).isCompact
                val empty: uub = f62.a
                if (isCompact) {
                    composer.startReplaceGroup(-583790889)
                    // The lambda is rebuilt when onOpen or link reads different; the compact
                    // branch gets sz6 mode 0 and the expanded one mode 1.
                    val invalid = ((dirty and 0x70) == 32) or ((dirty and 0xe) == 4)
                    var clickSlot = composer.rememberedValue()
                    if (invalid || clickSlot === empty) {
                        clickSlot = sz6(0, link, onOpen)
                        composer.updateRememberedValue(clickSlot)
                    }
                    @Suppress("UNCHECKED_CAST")
                    PartnerBannerCompact(dirty shr 3 and 0x70, clickSlot as Function0<Unit>, composer, modifier)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-583625194)
                    val invalid = ((dirty and 0xe) == 4) or ((dirty and 0x70) == 32)
                    var clickSlot = composer.rememberedValue()
                    if (invalid || clickSlot === empty) {
                        clickSlot = sz6(1, link, onOpen)
                        composer.updateRememberedValue(clickSlot)
                    }
                    @Suppress("UNCHECKED_CAST")
                    PartnerBannerExpanded(dirty shr 3 and 0x70, clickSlot as Function0<Unit>, composer, modifier)
                    composer.endReplaceGroup()
                }
            } else {
                composer.skipToGroupEnd()
            }
            val scope: wwb? = composer.endRestartGroup()
            if (scope != null) {
                scope.d = m8(link, onOpen, modifier, changed, 24)
            }
        }

        @JvmStatic
        fun PartnerBannerCompact(changed: Int, onClick: Function0<Unit>, composer: Composer, modifier: uk9?) {
            composer.startRestartGroup(1526997627)
            val withClick = if ((changed and 6) == 0) {
                changed or (if (composer.changedInstance(onClick)) 4 else 2)
            } else {
                changed
            }
            // The modifier is compared only if the caller left its slot open.
            val dirty = if ((changed and 0x30) == 0) withClick or (if (composer.changed(modifier)) 32 else 16) else withClick
            if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                val bannerBox = l22.R(
                    hwd.g(hwd.h(uf1.v(R.dimen.corners_12dp, composer, modifier), k02.b(0.64f, r02.f), dcc.k), bannerModifier),
                    gga.t(R.dimen.margin_padding_24dp, composer)
                )
                val boxPolicy: u09 = j31.c(i07.c, false)
                val keyHash = composer.compoundKeyHash.hashCode()
                val localMap: foa = composer.currentCompositionLocalMap
                val boxModifier = composer.materialize(bannerBox)
                val factory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                NodeUpdater.set(boxPolicy, setMeasurePolicy, composer)
                val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
                NodeUpdater.set(localMap, setLocalMap, composer)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                NodeUpdater.set(keyHash, setKeyHash, composer)
                val setViewConfiguration = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
                NodeUpdater.reconcile(setViewConfiguration, composer)
                val setModifier = ComposeUiNode.SetModifier
                NodeUpdater.set(boxModifier, setModifier, composer)
                val spacing = gga.t(R.dimen.margin_padding_14dp, composer)
                // t40 receives the 14dp spacing with true and db1(4); the column alignment is
                // i07.o.
                val columnPolicy: n12 = m12.a(t40(spacing, true, db1(4)), i07.o, composer, 0)
                val columnKeyHash = composer.compoundKeyHash.hashCode()
                val columnLocalMap: foa = composer.currentCompositionLocalMap
                val emptyModifier = rk9.b
                val columnModifier = composer.materialize(emptyModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(columnPolicy, setMeasurePolicy, composer)
                NodeUpdater.set(columnLocalMap, setLocalMap, composer)
                uf1.y(columnKeyHash, composer, setKeyHash, composer, setViewConfiguration)
                NodeUpdater.set(columnModifier, setModifier, composer)
                val title = dua.v(R.string.video_info_hbo_banner_title, composer)
                val palette = ColorPalette.INSTANCE
                val titleStyle: nxe = TextStylesFactory.title(palette, composer)
                jwe.b(
                    title, emptyModifier.fillMaxWidth(), 0L, 0L, 0L, kse(5), 0L, 0,
                    false, 0, 0, null, titleStyle, composer, 48, 0, 65020
                )
                val description = dua.v(R.string.video_info_hbo_banner_desc, composer)
                val descriptionStyle: nxe = TextStylesFactory.body(palette, composer)
                jwe.b(
                    description, emptyModifier.fillMaxWidth(), 0L, 0L, 0L, kse(5), 0L,
                    0, false, 0, 0, null, descriptionStyle, composer, 48, 0, 65020
                )
                val buttonText = dua.v(R.string.video_info_hbo_banner_btn, composer)
                val sourceSlot = composer.rememberedValue()
                // uf1.w runs only when the slot is empty; otherwise the stored or9 is reused, so
                // the button keeps one interaction source across recompositions.
                val interactionSource = (if (sourceSlot === f62.a) uf1.w(composer) else sourceSlot) as or9
                AppButtons.IconTextButton(
                    buttonText, onClick, R.drawable.ic_external, emptyModifier.fillMaxWidth(),
                    false, interactionSource, null, true, composer, (dirty shl 3) and 0x70 or 0xc30c00, 80
                )
                // Two endNode calls close the column and then the outer box, in reverse order of
                // opening.
                composer.endNode()
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
            }
            val scope: wwb? = composer.endRestartGroup()
            if (scope != null) {
                scope.d = ti(onClick, modifier, changed, 1)
            }
        }

        @JvmStatic
        fun ContentStateHost(modifier: uk9?, host: aob, content: s42, composer: Composer, changed: Int) {
            // A static s42, compared by instance below like any other parameter.
            val transitionContent: s42 = pif.e
            composer.startRestartGroup(-714464401)
            var dirty: Int = if ((changed and 6) == 0) {
                (if (composer.changed(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(host)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(transitionContent)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(content)) 2048 else 1024)
            }
            if (composer.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
                var stateSlot = composer.rememberedValue()
                if (stateSlot === f62.a) {
                    // The state is created with the uub.t policy and starts null; it is remembered
                    // once and never reset in this function.
                    val policy: uub = uub.t
                    val mutableState = vga(null, policy)
                    composer.updateRememberedValue(mutableState)
                    stateSlot = mutableState
                }
                val state = stateSlot as ps9
                // dirty shr 6 and 0xe moves transitionContent's slot to slot 0, the content slot
                // rememberContentState reads.
                val holder = rememberContentState(transitionContent, composer, dirty shr 6 and 0xe)
                zeh.c(host.a(holder), t8h.D(274270255, he0(modifier, state, content, holder, 2), composer), composer, 56)
            } else {
                composer.skipToGroupEnd()
            }
            val scope: wwb? = composer.endRestartGroup()
            if (scope != null) {
                scope.d = gr(changed, 1, modifier, host, content)
            }
        }

        @JvmStatic
        fun PartnerBannerExpanded(changed: Int, onClick: Function0<Unit>, composer: Composer, modifier: uk9?) {
            composer.startRestartGroup(657773711)
            val withClick = if ((changed and 6) == 0) {
                changed or (if (composer.changedInstance(onClick)) 4 else 2)
            } else {
                changed
            }
            val dirty = if ((changed and 0x30) == 0) withClick or (if (composer.changed(modifier)) 32 else 16) else withClick
            if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                val bannerBox = l22.R(
                    hwd.g(hwd.h(uf1.v(R.dimen.corners_12dp, composer, modifier), k02.b(0.64f, r02.f), dcc.k), bannerModifier),
                    gga.t(R.dimen.margin_padding_24dp, composer)
                )
                // The same alignment is reused for the image box further down.
                val boxAlignment: jw0 = i07.c
                val boxPolicy: u09 = j31.c(boxAlignment, false)
                val keyHash = composer.compoundKeyHash.hashCode()
                val localMap: foa = composer.currentCompositionLocalMap
                val boxModifier = composer.materialize(bannerBox)
                val factory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                NodeUpdater.set(boxPolicy, setMeasurePolicy, composer)
                val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
                NodeUpdater.set(localMap, setLocalMap, composer)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                NodeUpdater.set(keyHash, setKeyHash, composer)
                val setViewConfiguration = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
                NodeUpdater.reconcile(setViewConfiguration, composer)
                val setModifier = ComposeUiNode.SetModifier
                NodeUpdater.set(boxModifier, setModifier, composer)
                val rowAlignment: iw0 = i07.m
                val rowPolicy: udc = tdc.a(dcc.a, rowAlignment, composer, 48)
                val rowKeyHash = composer.compoundKeyHash.hashCode()
                val rowLocalMap: foa = composer.currentCompositionLocalMap
                val emptyModifier = rk9.b
                val rowModifier = composer.materialize(emptyModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(rowPolicy, setMeasurePolicy, composer)
                NodeUpdater.set(rowLocalMap, setLocalMap, composer)
                uf1.y(rowKeyHash, composer, setKeyHash, composer, setViewConfiguration)
                NodeUpdater.set(rowModifier, setModifier, composer)
                val spacing = gga.t(R.dimen.margin_padding_14dp, composer)
                val arrangement = t40(spacing, true, db1(4))
                // Weight 1.0 with fill true makes the text column take the row's remaining width
                // beside the image.
                val weight = a98(1.0f, true)
                val columnPolicy: n12 = m12.a(arrangement, i07.o, composer, 0)
                val columnKeyHash = composer.compoundKeyHash.hashCode()
                val columnLocalMap: foa = composer.currentCompositionLocalMap
                val columnModifier = composer.materialize(weight)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(columnPolicy, setMeasurePolicy, composer)
                NodeUpdater.set(columnLocalMap, setLocalMap, composer)
                uf1.y(columnKeyHash, composer, setKeyHash, composer, setViewConfiguration)
                NodeUpdater.set(columnModifier, setModifier, composer)
                val title = dua.v(R.string.video_info_hbo_banner_title, composer)
                val palette = ColorPalette.INSTANCE
                val titleStyle: nxe = TextStylesFactory.title(palette, composer)
                jwe.b(
                    title, emptyModifier.fillMaxWidth(), 0L, 0L, 0L, kse(5), 0L, 0,
                    false, 0, 0, null, titleStyle, composer, 48, 0, 65020
                )
                val description = dua.v(R.string.video_info_hbo_banner_desc, composer)
                val descriptionStyle: nxe = TextStylesFactory.body(palette, composer)
                jwe.b(
                    description, emptyModifier.fillMaxWidth(), 0L, 0L, 0L, kse(5), 0L,
                    0, false, 0, 0, null, descriptionStyle, composer, 48, 0, 65020
                )
                val buttonText = dua.v(R.string.video_info_hbo_banner_btn, composer)
                val sourceSlot = composer.rememberedValue()
                val interactionSource = (if (sourceSlot === f62.a) uf1.w(composer) else sourceSlot) as or9
                // Unlike the compact form, the button is capped in width rather than filling the
                // column.
                AppButtons.IconTextButton(
                    buttonText, onClick, R.drawable.ic_external,
                    emptyModifier.widthIn(max = gga.t(R.dimen.max_btn_width_for_tablet, composer).dp),
                    false, interactionSource, null, true, composer, (dirty shl 3) and 0x70 or 0xc30000, 80
                )
                // Closes the text column only; the row and outer box stay open for the image.
                composer.endNode()
                // The image box starts from an empty modifier passed through l22.V with 40dp, then
                // uf1.v with corners_12dp, then i6h.e with line_size, r02.b at 0.16 alpha and a
                // corners_12dp shape from kdc.b.
                val imageFrame = i6h.e(
                    uf1.v(
                        R.dimen.corners_12dp, composer,
                        l22.V(emptyModifier, gga.t(R.dimen.margin_padding_40dp, composer), 0.0f, 0.0f, 0.0f, 14)
                    ),
                    gga.t(R.dimen.line_size, composer), k02.b(0.16f, r02.b), kdc.b(gga.t(R.dimen.corners_12dp, composer))
                )
                val imagePolicy: u09 = j31.c(boxAlignment, false)
                val imageKeyHash = composer.compoundKeyHash.hashCode()
                val imageLocalMap: foa = composer.currentCompositionLocalMap
                val imageModifier = composer.materialize(imageFrame)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(imagePolicy, setMeasurePolicy, composer)
                NodeUpdater.set(imageLocalMap, setLocalMap, composer)
                uf1.y(imageKeyHash, composer, setKeyHash, composer, setViewConfiguration)
                NodeUpdater.set(imageModifier, setModifier, composer)
                ml2.e(yfa.x(2131230933, 0, composer), null, null, null, null, 0.0f, null, composer, 56, 124)
                // Three nodes remain open here: the image box, the row and the outer box.
                daa.B(composer, true, true, true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope: wwb? = composer.endRestartGroup()
            if (scope != null) {
                scope.d = ti(onClick, modifier, changed, 2)
            }
        }

        @JvmStatic
        fun aspectRatioModifier(modifier: uk9, ratio: Float, matchHeightConstraintsFirst: Boolean): uk9 {
            return modifier.C(o60(ratio, matchHeightConstraintsFirst))
        }

        @JvmStatic
        fun aspectRatioDefault(modifier: uk9, ratio: Float): uk9 {
            return aspectRatioModifier(modifier, ratio, false)
        }

        @JvmStatic
        fun rememberContentState(content: s42, composer: Composer, changed: Int): eu0 {
            val invalid = (((changed and 0xe) xor 6) > 4 && composer.changed(content)) || (changed and 6) == 4
            var holderSlot = composer.rememberedValue()
            val empty: uub = f62.a
            if (invalid || holderSlot === empty) {
                holderSlot = eu0(content)
                composer.updateRememberedValue(holderSlot)
            }
            val holder = holderSlot as eu0
            val holderChanged = composer.changed(holder)
            var effectSlot = composer.rememberedValue()
            if (holderChanged || effectSlot === empty) {
                effectSlot = com.appsflyer.internal.c0(6, holder)
                composer.updateRememberedValue(effectSlot)
            }
            @Suppress("UNCHECKED_CAST")
            gbi.q(holder, effectSlot as Function1<Any?, Any?>, composer)
            return holder
        }

        @JvmStatic
        fun buildDataSpec(representation: Representation, baseUrl: String, rangedUri: RangedUri, flags: Int): lw2 {
            val uri = rangedUri.resolveUri(baseUrl)
            val start = rangedUri.start
            val length = rangedUri.length
            val cacheKey: String? = representation.cacheKey
            val key = cacheKey ?: rangedUri.resolveUri(representation.baseUrls[0].url).toString()
            gta.o(uri, "The uri must be set.")
            // A length of -1 from the RangedUri stands for an unbounded range and passes through
            // unchanged.
            return lw2(uri, 1, null, 0L, start, length, key, flags, o1c.h)
        }

        @JvmStatic
        fun capitalizeFirst(text: String): String {
            if (text.isEmpty()) return text

            val firstChar = text[0]
            return if (firstChar in 'a'..'z') {
                firstChar.uppercaseChar() + text.substring(1)
            } else {
                text
            }
        }

        // Maps a DOM-exception type string to its matching GetPublicKeyCredentialDomException
        // built through qt6.p. Any other type becomes a GetCredentialCustomException carrying the
        // raw type and detail as its message.
        @JvmStatic
        fun toPublicKeyException(
            type: String,
            detail: String?,
        ): GetCredentialException {
            try {
                // Built on every call, before the type is matched, and passed to every qt6.p; it
                // uses l(26), the argument also given to the TYPE_UNKNOWN_ERROR case.
                val e = GetPublicKeyCredentialDomException(l(26), null)
                // The 29 names map in order to l(0) through l(28); matching is exact and
                // case-sensitive.
                val exception: Any = when (type) {
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_ABORT_ERROR" ->
                        qt6.p(l(0), detail, e)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_CONSTRAINT_ERROR" ->
                        qt6.p(l(1), detail, e)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_DATA_CLONE_ERROR" ->
                        qt6.p(l(2), detail, e)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_DATA_ERROR" ->
                        qt6.p(l(3), detail, e)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_ENCODING_ERROR" ->
                        qt6.p(l(4), detail, e)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_HIERARCHY_REQUEST_ERROR" ->
                        qt6.p(l(5), detail, e)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_IN_USE_ATTRIBUTE_ERROR" ->
                        qt6.p(l(6), detail, e)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_INVALID_CHARACTER_ERROR" ->
                        qt6.p(l(7), detail, e)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_INVALID_MODIFICATION_ERROR" ->
                        qt6.p(l(8), detail, e)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_INVALID_NODE_TYPE_ERROR" ->
                        qt6.p(l(9), detail, e)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_INVALID_STATE_ERROR" ->
                        qt6.p(l(10), detail, e)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NAMESPACE_ERROR" ->
                        qt6.p(l(11), detail, e)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NETWORK_ERROR" ->
                        qt6.p(l(12), detail, e)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NO_MODIFICATION_ALLOWED_ERROR" ->
                        qt6.p(l(13), detail, e)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NOT_ALLOWED_ERROR" ->
                        qt6.p(l(14), detail, e)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NOT_FOUND_ERROR" ->
                        qt6.p(l(15), detail, e)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NOT_READABLE_ERROR" ->
                        qt6.p(l(16), detail, e)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NOT_SUPPORTED_ERROR" ->
                        qt6.p(l(17), detail, e)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_OPERATION_ERROR" ->
                        qt6.p(l(18), detail, e)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_OPT_OUT_ERROR" ->
                        qt6.p(l(19), detail, e)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_QUOTA_EXCEEDED_ERROR" ->
                        qt6.p(l(20), detail, e)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_READ_ONLY_ERROR" ->
                        qt6.p(l(21), detail, e)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_SECURITY_ERROR" ->
                        qt6.p(l(22), detail, e)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_SYNTAX_ERROR" ->
                        qt6.p(l(23), detail, e)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_TIMEOUT_ERROR" ->
                        qt6.p(l(24), detail, e)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_TRANSACTION_INACTIVE_ERROR" ->
                        qt6.p(l(25), detail, e)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_UNKNOWN_ERROR" ->
                        qt6.p(l(26), detail, e)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_VERSION_ERROR" ->
                        qt6.p(l(27), detail, e)
                    "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_WRONG_DOCUMENT_ERROR" ->
                        qt6.p(l(28), detail, e)
                    else -> throw FrameworkClassParsingException()
                }
                // A qt6.p result that is not a GetCredentialException throws ClassCastException,
                // which the catch below does not handle.
                return exception as GetCredentialException
            } catch (e: FrameworkClassParsingException) {
                return GetCredentialCustomException(type, detail)
            }
        }

        @JvmStatic
        fun formatExpectedActual(header: String?, expected: Any?, actual: Any?): String {
            // A null or empty header adds no prefix at all.
            val prefix = if (header != null && "" != header) "$header " else ""
            val expectedString = expected.toString()
            val actualString = actual.toString()
            return if (expectedString == actualString) {
                StringBuilder(prefix + "expected: ")
                    .append(describeValue(expected,
                        expectedString) + " but was: ")
                    .append(describeValue(actual, actualString)).toString()
            } else {
                StringBuilder(prefix + "expected:<")
                    .append(expectedString + "> but was:<")
                    .append("$actualString>").toString()
            }
        }

        @JvmStatic
        fun describeValue(value: Any?, valueString: String?): String {
            val klass = value?.javaClass?.name ?: "null"
            return "$klass<$valueString>"
        }

        @JvmStatic
        fun newInstanceFor(rawType: Class<*>): SharedHelpers? {
            try {
                val constructor: Constructor<*> = rawType.getDeclaredConstructor()
                // Lets a private no-argument constructor be used as well.
                constructor.isAccessible = true
                return au1(constructor, rawType, 0)
            } catch (e: NoSuchMethodException) {
                try {
                    val unsafeClass: Class<*> = Class.forName("sun.misc.Unsafe")
                    val field: Field = unsafeClass.getDeclaredField("theUnsafe")
                    field.isAccessible = true
                    // theUnsafe is a static field, so it is read with a null receiver.
                    val unsafe: Any? = field.get(null)
                    val allocateInstance: Method = unsafeClass.getMethod("allocateInstance", Class::class.java)
                    return bu1(allocateInstance, unsafe, rawType)
                } catch (e1: IllegalAccessException) {
                    CoroutineErrors.failAccess()
                    return null
                } catch (e1: ReflectiveOperationException) {
                    // Unsafe is unavailable: fall back to ObjectStreamClass.newInstance
                    try {
                        val getConstructorId: Method =
                            ObjectStreamClass::class.java.getDeclaredMethod("getConstructorId", Class::class.java)
                        getConstructorId.isAccessible = true
                        // Asks for the constructor id of Object, so the instance is created
                        // without running any constructor of rawType.
                        val constructorId: Int = getConstructorId.invoke(null, Any::class.java) as Int
                        val newInstance: Method = ObjectStreamClass::class.java.getDeclaredMethod(
                            "newInstance", Class::class.java, Int::class.javaPrimitiveType
                        )
                        newInstance.isAccessible = true
                        return cu1(newInstance, rawType, constructorId)
                    } catch (e2: IllegalAccessException) {
                        CoroutineErrors.failAccess()
                        return null
                    } catch (e2: InvocationTargetException) {
                        // A failure inside getConstructorId is unwrapped and its cause thrown
                        // instead.
                        throw Util.rethrowCause(e2)
                    } catch (e2: NoSuchMethodException) {
                        try {
                            // Last resort: ObjectInputStream.newInstance
                            val newInstance: Method = ObjectInputStream::class.java.getDeclaredMethod(
                                "newInstance", Class::class.java, Class::class.java
                            )
                            newInstance.isAccessible = true
                            return au1(newInstance, rawType, 1)
                        } catch (e3: Exception) {
                            // Reached when every strategy failed; the message names rawType.
                            ThrowHelper.throwIllegalArgumentMessage("cannot construct instances of " + rawType.name)
                            return null
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun horizontalPadding(composer: Composer): Float {
            val isCompact = (composer.consume(DeviceConfigLocals.LocalDeviceConfig) as DeviceConfig).isCompact
            return gga.t(if (isCompact) R.dimen.margin_padding_16dp else R.dimen.margin_padding_24dp, composer)
        }

        @JvmStatic
        fun edgeEffectRelease(effect: EdgeEffect?): Float {
            if (Build.VERSION.SDK_INT >= 31) {
                return hi5.b(effect)
            }
            return 0.0f
        }

        @JvmStatic
        fun findRepresentation(period: Period, trackType: Int): Representation? {
            val adaptationSetInOffset: Int = period.getAdaptationSetIndex(trackType)
            if (adaptationSetInOffset != -1) {
                val adaptationSet: AdaptationSet = period.adaptationSets[adaptationSetInOffset]
                val representations: List<Representation> = adaptationSet.representations
                if (representations.isNotEmpty()) {
                    return representations[0]
                }
            }
            return null
        }

        @JvmStatic
        fun characterBreaker(locale: Locale?): u5 {
            var breaker = u5.f
            if (breaker == null) {
                breaker = u5(0)
                breaker.e = BreakIterator.getCharacterInstance(locale)
                u5.f = breaker
            }
            return breaker
        }

        @JvmStatic
        @Throws(PackageManager.NameNotFoundException::class)
        fun signatureHash(context: Context, packageName: String?): ByteArray? {
            val info: PackageInfo = gug.a(context)
                .f(PackageManager.GET_SIGNATURES, packageName)
            val signatures: Array<Signature>? = info.signatures
            if (signatures != null && signatures.size == 1) {
                var attempt = 0
                var digest: MessageDigest? = null
                // At most two attempts to get the digest; NoSuchAlgorithmException is swallowed,
                // and two failures return null.
                while (true) {
                    if (attempt >= 2) {
                        digest = null
                        break
                    }
                    try {
                        digest = MessageDigest.getInstance("SHA1")
                        if (digest != null) {
                            break
                        }
                    } catch (e: NoSuchAlgorithmException) {
                    }
                    attempt++
                }
                if (digest == null) {
                    return null
                }
                return digest.digest(info.signatures!![0].toByteArray())
            }
            return null
        }

        @JvmStatic
        fun textStyleFor(composer: Composer): nxe {
            val style: nxe
            if ((composer.consume(DeviceConfigLocals.LocalDeviceConfig) as DeviceConfig).isCompact) {
                composer.startReplaceGroup(-90171795)
                style = TextStylesFactory.title(ColorPalette.INSTANCE, composer)
            } else {
                composer.startReplaceGroup(-90170997)
                style = TextStylesFactory.headline(ColorPalette.INSTANCE, composer)
            }
            composer.endReplaceGroup()
            return style
        }

        @JvmStatic
        fun videoQualityOf(format: zi6): VideoQuality {
            return when (format.v) {
                640 -> VideoQuality.SD
                1_280 -> VideoQuality.HD
                1_920 -> VideoQuality.FULL_HD
                else -> VideoQuality.UNKNOWN
            }
        }

        @JvmStatic
        fun fetchRedirect(uri: Uri, config: AdConfig?, callback: RedirectCallback?, continuation: tne): Any? {
            val str = uri.toString()
            val macros = if (config != null) {
                (config as VastAdPlayer).urlMacros
            } else {
                null
            }
            val parameters = if (config != null) {
                (config as VastAdPlayer).urlParameters
            } else {
                null
            }
            val resolvedUri = Uri.parse(
                MediaUtilsKt.finalizeUrl(MediaUtilsKt.applyParameters(MediaUtilsKt.applyMacros(str, macros), parameters))
            )
            val dispatcher: ac3 = ns3.a
            val o = zb0.a0(ga3.c, nsk.ads.sdk.library.networking.b(resolvedUri, config, callback, null, 5), continuation)
            // When the call suspends, the suspension marker is returned so the caller suspends
            // too; otherwise the result is dropped and Unit returned.
            if (o === wj2.COROUTINE_SUSPENDED) {
                return o
            }
            return Unit
        }
    }
}
