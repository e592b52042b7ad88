/*
 * Holds static helpers in one companion object, used in three groups. The AC-3, E-AC-3 and TrueHD
 * helpers read audio headers from byte arrays, ByteBuffers or a BitReader, using the shared lookup
 * tables to work out frame sizes, sample counts, rates and channel counts. A drawable loader tries
 * a themed path and turns that path off for the rest of the process if a class is missing. Most of
 * the rest are Compose UI functions that drive the Composer by hand: each opens a restart group,
 * builds a dirty bitmask from the changed flags, runs or skips its body, then registers a restart
 * block. The remaining helpers link Play-services tasks, OkHttp calls and CompletableFuture to
 * callbacks or coroutines.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.runtime.ExperimentalComposeApi::class)

package valvovia

import androidx.compose.ui.unit.sp
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.material3.Shapes
import androidx.compose.ui.window.PopupLayout
import androidx.compose.animation.core.Animations
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

import com.belroro.R
import com.google.android.gms.tasks.Task

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Locale
import java.util.UUID
import java.util.concurrent.CompletableFuture
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.coroutines.CoroutineContext

import okhttp3.Call
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.materialize

abstract class MediaUtils : MediaInterface {
    companion object {
        /**
         * A mutable static slot that starts as null. None of the functions in this object reads or
         * writes it, so any value in it comes from outside this object.
         */
        @JvmField
        var instance: CachedInstance? = null

        // Cleared once the themed drawable path is unavailable on this platform.
        @Volatile
        @JvmField
        var nativeDrawableEnabled: Boolean = true

        /**
         * Maps a 2-bit block-count code to the number of audio blocks per frame. Each block
         * carries 256 samples, so code 3 gives 6 × 256 = 1536 samples and code 0 gives 256. Both
         * audioSampleCount and the E-AC-3 branch of parseSyncframeInfo use it.
         */
        @JvmField
        val blockCounts = intArrayOf(1, 2, 3, 6)

        /**
         * Is indexed by a 2-bit sample-rate code from 0 to 2. Code 3 has no entry, so every caller
         * must handle it first. ac3FrameSize rejects code 3, and the E-AC-3 parser sends it to
         * eac3SampleRates instead.
         */
        @JvmField
        val sampleRates = intArrayOf(48000, 44100, 32000)

        /**
         * Holds the reduced rates, each half of the matching entry in sampleRates. It is used only
         * when the main sample-rate code is 3, and a second 2-bit field selects the entry.
         */
        @JvmField
        val eac3SampleRates = intArrayOf(24000, 22050, 16000)

        /**
         * Maps the 3-bit channel-mode code (acmod) to the number of full-bandwidth channels.
         * Callers add one for the LFE flag themselves. For example, acmod 7 gives 5, and with LFE
         * set the result is 6.
         */
        @JvmField
        val channelCounts = intArrayOf(2, 1, 2, 3, 3, 4, 4, 5)

        /**
         * Holds bitrates in kbit/s, indexed by half of the 6-bit frame-size code, so valid indices
         * are 0 to 18. The parsers multiply by 1000 to get bit/s. For example, index 14 gives 384
         * kbit/s, which becomes 384000.
         */
        @JvmField
        val bitrates = intArrayOf(32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 384, 448, 512, 576, 640)

        // Frame sizes in 16-bit words for the 44.1 kHz sample rate.
        @JvmField
        val frameSizeWords = intArrayOf(69, 87, 104, 121, 139, 174, 208, 243, 278, 348, 417, 487, 557, 696, 835, 975, 1114, 1253, 1393)

        /**
         * Each ComposeLambda here is built once when the class loads and kept in a val. Every use
         * therefore shares one instance, and the Composer can treat it as the same lambda on every
         * composition. The integer argument is a fixed key for that lambda.
         */
        @JvmField
        val indexedNineLambda: ComposeLambda = ComposeLambda(IndexedLambda(9), false, -233372042)

        @JvmField
        val groupOneLambda: ComposeLambda = ComposeLambda(IndexedLambdaGroup(1), false, 1042934215)

        @JvmField
        val indexedTenLambda: ComposeLambda = ComposeLambda(IndexedLambda(10), false, 1105391381)

        @JvmField
        val groupEightLambda: ComposeLambda = ComposeLambda(IndexedLambdaGroup(8), false, 648571192)

        @JvmField
        val groupNineLambda: ComposeLambda = ComposeLambda(IndexedLambdaGroup(9), false, 1701607959)

        @JvmField
        val setEightLambda: ComposeLambda = ComposeLambda(IndexedLambdaSet(8), false, -289425840)

        /**
         * A single executor shared by every combineTasks call. Both tasks passed to one call get
         * this same executor.
         */
        @JvmField
        val taskExecutor: SimpleExecutor = SimpleExecutor(1)

        /**
         * These singletons are created once at class-load time and exposed as static fields for
         * callers elsewhere. The functions in this object do not refer to them.
         */
        @JvmField
        val callbackSeven: IndexedCallback = IndexedCallback(7)

        @JvmField
        val callbackEight: IndexedCallback = IndexedCallback(8)

        @JvmField
        val wrappedValue: WrappedValue = WrappedValue(0, KeyedLambda(3))

        @JvmField
        val provider: IndexedProvider = IndexedProvider(1)

        @JvmField
        val sizedConfig: SizedConfig = SizedConfig(1022)

        /**
         * Returns the AC-3 frame size in bytes for a sample-rate code and a 6-bit frame-size code,
         * or -1 when either code is out of range. Frames at 48 kHz are bitrate × 4 bytes, frames
         * at 32 kHz are bitrate × 6 bytes, and frames at 44.1 kHz come from frameSizeWords. For
         * example, rate code 0 with size code 8 gives index 4, 64 kbit/s and 256 bytes. Rate code
         * 2 with size code 8 gives 64 × 6 = 384 bytes.
         */
        @JvmStatic
        fun ac3FrameSize(sampleRateCode: Int, frameSizeCode: Int): Int {
            // Two neighbouring frame-size codes share one bitrate, so halving the code gives the
            // table index. The low bit matters only at 44.1 kHz, where it adds a padding word.
            val halfCode = frameSizeCode / 2
            // Accepts sample-rate codes 0 to 2 and frame-size codes 0 to 37. A size code of 38
            // gives index 19, which is past both tables, so it falls through to -1 along with rate
            // code 3 and negative codes.
            if (sampleRateCode >= 0 && sampleRateCode < 3 && frameSizeCode >= 0 && halfCode < 19) {
                val sampleRate = sampleRates[sampleRateCode]
                if (sampleRate == 44100) {
                    val words = frameSizeWords[halfCode]
                    // At 44.1 kHz an odd frame-size code adds one 16-bit word, and the total is
                    // doubled to get bytes. For example, size code 9 gives index 4, 139 + 1 = 140
                    // words, and 280 bytes. Size code 8 gives 278 bytes.
                    return (frameSizeCode % 2 + words) * 2
                }
                val bitrate = bitrates[halfCode]
                if (sampleRate == 32000) {
                    return bitrate * 6
                }
                return bitrate * 4
            }
            // The -1 sentinel reaches callers unchanged. frameSize returns it directly, and
            // parseSyncframeInfo stores it as the frame size.
            return -1
        }

        /**
         * Loads a drawable from targetContext, trying loadThemedDrawable first while
         * nativeDrawableEnabled is set. NoClassDefFoundError turns the themed path off and falls
         * through. IllegalStateException is rethrown when both contexts have the same package
         * name; otherwise it is answered with targetContext.getDrawable.
         * Resources.NotFoundException is swallowed and falls through. The fallback calls
         * Resources.getDrawable with the given theme, or with targetContext's own theme when the
         * theme is null.
         */
        @JvmStatic
        fun loadDrawable(context: Context, targetContext: Context, resId: Int, theme: Resources.Theme?): Drawable? {
            try {
                // Reads the volatile flag fresh on each call. A thread that sees the flag cleared
                // skips the themed attempt completely.
                if (nativeDrawableEnabled) {
                    return loadThemedDrawable(targetContext, resId, theme)
                }
            } catch (e: NoClassDefFoundError) {
                // Nothing in this object ever sets the flag back to true. After the first
                // NoClassDefFoundError, every later call in the process goes straight to the
                // Resources fallback.
                nativeDrawableEnabled = false
            } catch (e: IllegalStateException) {
                // When both contexts belong to the same package, the failure is reported to the
                // caller instead of being hidden by a second attempt.
                if (context.packageName == targetContext.packageName) {
                    throw e
                }
                // For another package's context, the drawable is loaded with that context's own
                // getDrawable, which applies that context's theme rather than the theme passed in.
                return targetContext.getDrawable(resId)
            } catch (e: Resources.NotFoundException) {
            }
            // A null theme falls back to targetContext's theme, so the final call always passes a
            // theme into getDrawable.
            val actualTheme = theme ?: targetContext.theme
            val resources = targetContext.resources
            val threadValue = ResourceCache.threadValue
            return resources.getDrawable(resId, actualTheme)
        }

        /**
         * Connects one end of the pair to the matching end of its target. true pairs startAnchor
         * with target.start, and false pairs endAnchor with target.end. The linking itself is done
         * by Anchor.connect.
         */
        @JvmStatic
        fun connectAnchor(pair: LinkedPair, start: Boolean) {
            val target = pair.target
            val anchor: Anchor
            val point: AnchorPoint
            if (start) {
                anchor = pair.startAnchor
                point = target.start
            } else {
                anchor = pair.endAnchor
                point = target.end
            }
            Anchor.connect(anchor, point)
        }

        /**
         * Resolves the drawable through GraphicsUtils. When a theme is given, the context is first
         * wrapped in a ThemedContext that overrides its configuration with the theme's resources
         * configuration, so the lookup sees the theme and its configuration together. A null theme
         * uses the context unchanged.
         */
        @JvmStatic
        fun loadThemedDrawable(context: Context, resId: Int, theme: Resources.Theme?): Drawable? {
            var actualContext = context
            if (theme != null) {
                val themed = ThemedContext(actualContext, theme)
                // The override configuration comes from the theme's own Resources, not from the
                // wrapped context. This matters when the theme belongs to a context with a
                // different configuration.
                themed.applyOverrideConfiguration(theme.resources.configuration)
                actualContext = themed
            }
            return GraphicsUtils.drawable(actualContext, resId)
        }

        /**
         * Maps each login method to its provider type, with Email and EmailOtp both giving EMAIL.
         * Any other method calls Failures.noBranch(), and if that call returns, the result is
         * null. Callers must therefore accept null.
         */
        @JvmStatic
        fun toAuthType(method: LoginMethod): AuthProvider? =
            when (method) {
                LoginMethod.Email, LoginMethod.EmailOtp -> AuthProvider.EMAIL
                LoginMethod.Phone -> AuthProvider.PHONE
                LoginMethod.Google -> AuthProvider.GOOGLE
                LoginMethod.Ya -> AuthProvider.YA
                else -> {
                    Failures.noBranch()
                    null
                }
            }

        /**
         * Reads an AC-3 description from data and returns an audio format with fixed mime type,
         * channel count, rate and bitrate. Fields are read in this order: 2-bit sample-rate code,
         * 8 skipped bits, 3-bit channel mode, 1-bit LFE flag, 5-bit bitrate code. The reader is
         * then byte-aligned and data's position is moved past the bytes consumed.
         */
        @JvmStatic
        fun parseAc3Format(data: ByteReader, id: String?, language: String?, drmData: DrmData?): AudioFormatInfo {
            val bits = BitReader(3)
            bits.reset(data)
            val sampleRateCode = bits.readBits(2)
            val sampleRate = sampleRates[sampleRateCode]
            bits.skipBits(8)
            val channels = channelCounts[bits.readBits(3)]
            // The LFE flag adds one channel to the base count. For example, channel mode 2 gives 2
            // channels, and with the flag set it gives 3.
            val channelCount = if (bits.readBits(1) != 0) {
                channels + 1
            } else {
                channels
            }
            val bitrateCode = bits.readBits(5)
            // The same value goes into both average and peak bitrate below. For example, code 14
            // gives 384 × 1000 = 384000 bit/s for both.
            val bitrate = bitrates[bitrateCode] * 1000
            // Byte alignment must happen before bytePosition is read. Otherwise a part-read byte
            // would be counted as unread, and the caller would see those bits again.
            bits.byteAlign()
            // Moves data past the parsed fields so the caller's next read starts after this
            // description.
            data.setPosition(bits.bytePosition())
            val builder = AudioFormatBuilder()
            builder.id = id
            // The literal mime type goes through MimeUtils.normalize, so the stored string is
            // whatever that normalisation returns.
            builder.sampleMimeType = MimeUtils.normalize("audio/ac3")
            builder.channelCount = channelCount
            builder.sampleRate = sampleRate
            builder.drmInitData = drmData
            builder.language = language
            builder.averageBitrate = bitrate
            builder.peakBitrate = bitrate
            return AudioFormatInfo(builder)
        }

        /**
         * Returns the samples per frame for an AC-3 or E-AC-3 frame at the buffer's current
         * position, without moving the position. All reads use absolute indices. The top five bits
         * of byte 5 choose the format: 10 or less means a fixed 1536 samples. Above 10, the block
         * count comes from byte 4 and the result is 256 per block.
         */
        @JvmStatic
        fun audioSampleCount(
            buffer: ByteBuffer,
        ): Int {
            val header: Byte = buffer.get(buffer.position() + 5)
            var sampleCount = 1536
            // Masking with 248 keeps only bits 3 to 7, so a negative byte value cannot leak sign
            // bits into the comparison. This is the same threshold of 10 that frameSize and
            // parseSyncframeInfo use.
            if ((header.toInt() and 248) shr 3 > 10) {
                val codes: Byte = buffer.get(buffer.position() + 4)
                var blocksCode = 3
                // A sample-rate field of 3 in the top two bits of byte 4 means the block field is
                // not present, so six blocks (code 3) are assumed. Any other value means bits 4
                // and 5 of the same byte hold the block code.
                if ((codes.toInt() and 192) shr 6 != 3) {
                    val blockCodes: Byte = buffer.get(buffer.position() + 4)
                    // Example: byte 4 = 0x20 has top bits 0, so (0x20 & 48) >> 4 = 2.
                    // blockCounts[2] = 3, giving 3 × 256 = 768 samples.
                    blocksCode = (blockCodes.toInt() and 48) shr 4
                }
                sampleCount = blockCounts[blocksCode] * 256
            }
            return sampleCount
        }

        /**
         * Parses the syncframe header at the reader's current position into a SyncFrame holding
         * mime type, channels, rate, frame size in bytes, samples per frame and bitrate. It reads
         * ahead to the 5-bit version field, rewinds, then walks the header field by field. On
         * return the reader is left after the last field read, not at the frame start.
         */
        @JvmStatic
        fun parseSyncframeInfo(
            bits: BitReader,
        ): SyncFrame {
            val start: Int = bits.position()
            // In both header layouts the five bits that follow the first 40 bits hold the same
            // version field. A value above 10 selects the E-AC-3 layout.
            bits.skipBits(40)
            val isEac3 =
                bits.readBits(5) > 10
            // Rewinds to the frame start so both branches parse from the first bit.
            bits.setPosition(start)
            // Stays -1 for AC-3 and for E-AC-3 type code 3. Only codes 0, 1 and 2 are kept, and
            // later steps compare against those values to decide which optional fields are
            // present.
            var streamType = -1
            val frameSize: Int
            val sampleRate: Int
            val sampleCount: Int
            val channelCount: Int
            val mimeType: String?
            val bitrate: Int
            if (isEac3) {
                // Skips the 16-bit sync word before the stream-type bits.
                bits.skipBits(16)
                val type = bits.readBits(2)
                if (type != 0) {
                    if (type != 1) {
                        if (type == 2) {
                            streamType = 2
                        }
                    } else {
                        streamType = 1
                    }
                } else {
                    streamType = 0
                }
                // Skips the 3 bits that sit between the stream type and the 11-bit frame-size
                // field.
                bits.skipBits(3)
                // The 11-bit field counts 16-bit words minus one. For example, 767 gives (767 + 1)
                // × 2 = 1536 bytes.
                frameSize = (bits.readBits(11) + 1) * 2
                val sampleRateCode = bits.readBits(2)
                val blocksCode: Int
                val blocks: Int
                // Rate code 3 means reduced rates. The next two bits choose from eac3SampleRates,
                // and the block count is fixed at six. blocksCode is also set to 3 so later checks
                // treat the frame as a six-block frame.
                if (sampleRateCode == 3) {
                    sampleRate = eac3SampleRates[bits.readBits(2)]
                    blocksCode = 3
                    blocks = 6
                } else {
                    blocksCode = bits.readBits(2)
                    blocks = blockCounts[blocksCode]
                    sampleRate = sampleRates[sampleRateCode]
                }
                // Each block holds 256 samples, so samples per frame range from 256 to 1536.
                sampleCount = blocks * 256
                // Bytes × 8 divided by the frame duration (blocks × 256 / rate) simplifies to
                // frameSize × rate / (blocks × 32). For example, 1536 bytes, 48000 Hz and 6 blocks
                // give 384000 bit/s. The largest product, 4096 × 48000, still fits in an Int.
                bitrate = frameSize * sampleRate / (blocks * 32)
                val acmod = bits.readBits(3)
                val lfe = if (bits.readBit()) 1 else 0
                // The LFE bit adds one channel. For example, channel mode 7 with LFE gives 5 + 1 =
                // 6 channels.
                channelCount = channelCounts[acmod] + lfe
                // From here to the mime decision, fields are only skipped. Their exact widths must
                // be kept so the reader reaches the flags that decide the mime type in the right
                // place.
                bits.skipBits(10)
                if (bits.readBit()) {
                    bits.skipBits(8)
                }
                // Channel mode 0 carries a second set of the level and compression fields, so it
                // needs the extra skip.
                if (acmod == 0) {
                    bits.skipBits(5)
                    if (bits.readBit()) {
                        bits.skipBits(8)
                    }
                }
                // Only stream type 1 can carry this extra 16-bit field, and only when its flag bit
                // is set.
                if (streamType == 1 && bits.readBit()) {
                    bits.skipBits(16)
                }
                // When the mixing-metadata flag is set, the fields that follow depend on the
                // channel mode, the LFE flag and the stream type. Each one must be skipped exactly
                // when it is present.
                if (bits.readBit()) {
                    if (acmod > 2) {
                        bits.skipBits(2)
                    }
                    // The odd-mode check and the check for modes above 2 combine, so the 6-bit
                    // field is skipped only for channel modes 3, 5 and 7.
                    if ((acmod and 1) != 0 && acmod > 2) {
                        bits.skipBits(6)
                    }
                    if ((acmod and 4) != 0) {
                        bits.skipBits(6)
                    }
                    if (lfe != 0 && bits.readBit()) {
                        bits.skipBits(5)
                    }
                    // Mix-level data is present only for stream type 0 frames.
                    if (streamType == 0) {
                        if (bits.readBit()) {
                            bits.skipBits(6)
                        }
                        if (acmod == 0 && bits.readBit()) {
                            bits.skipBits(6)
                        }
                        if (bits.readBit()) {
                            bits.skipBits(6)
                        }
                        // The 2-bit code chooses how much follows. Code 1 skips 5 bits, code 2
                        // skips 12 bits, code 3 starts a variable-length section, and code 0 has
                        // nothing more.
                        val mixLevel = bits.readBits(2)
                        if (mixLevel == 1) {
                            bits.skipBits(5)
                        } else if (mixLevel == 2) {
                            bits.skipBits(12)
                        } else if (mixLevel == 3) {
                            // Sets the length of the trailing block skipped at the end of this
                            // section.
                            val mixDataSize = bits.readBits(5)
                            if (bits.readBit()) {
                                bits.skipBits(5)
                                if (bits.readBit()) {
                                    bits.skipBits(4)
                                }
                                if (bits.readBit()) {
                                    bits.skipBits(4)
                                }
                                if (bits.readBit()) {
                                    bits.skipBits(4)
                                }
                                if (bits.readBit()) {
                                    bits.skipBits(4)
                                }
                                if (bits.readBit()) {
                                    bits.skipBits(4)
                                }
                                if (bits.readBit()) {
                                    bits.skipBits(4)
                                }
                                if (bits.readBit()) {
                                    bits.skipBits(4)
                                }
                                // A nested flag controls two more optional 4-bit fields. The inner
                                // flags are read only when the outer flag is set.
                                if (bits.readBit()) {
                                    if (bits.readBit()) {
                                        bits.skipBits(4)
                                    }
                                    if (bits.readBit()) {
                                        bits.skipBits(4)
                                    }
                                }
                            }
                            if (bits.readBit()) {
                                bits.skipBits(5)
                                if (bits.readBit()) {
                                    bits.skipBits(7)
                                    if (bits.readBit()) {
                                        bits.skipBits(8)
                                    }
                                }
                            }
                            // Skips (size + 2) bytes of trailing data. For example, a size of 5
                            // skips 56 bits. The byte alignment after it keeps later reads on a
                            // byte boundary.
                            bits.skipBits((mixDataSize + 2) * 8)
                            bits.byteAlign()
                        }
                        // The extra scale fields exist only for channel modes 0 and 1. The second
                        // one exists only for mode 0.
                        if (acmod < 2) {
                            if (bits.readBit()) {
                                bits.skipBits(14)
                            }
                            if (acmod == 0 && bits.readBit()) {
                                bits.skipBits(14)
                            }
                        }
                        // With a single block (code 0) one 5-bit value follows. Otherwise each
                        // block has its own flag, followed by 5 bits when the flag is set.
                        if (bits.readBit()) {
                            if (blocksCode == 0) {
                                bits.skipBits(5)
                            } else {
                                for (block in 0 until blocks) {
                                    if (bits.readBit()) {
                                        bits.skipBits(5)
                                    }
                                }
                            }
                        }
                    }
                }
                // The informational-metadata section has fields whose presence also depends on the
                // channel mode and the sample-rate code.
                if (bits.readBit()) {
                    bits.skipBits(5)
                    if (acmod == 2) {
                        bits.skipBits(4)
                    }
                    if (acmod >= 6) {
                        bits.skipBits(2)
                    }
                    if (bits.readBit()) {
                        bits.skipBits(8)
                    }
                    if (acmod == 0 && bits.readBit()) {
                        bits.skipBits(8)
                    }
                    // The extra bit exists only when the rate came from the main sampleRates
                    // table.
                    if (sampleRateCode < 3) {
                        bits.skipBit()
                    }
                }
                // Type 0 frames with fewer than six blocks carry one more bit here.
                if (streamType == 0 && blocksCode != 3) {
                    bits.skipBit()
                }
                // Short-circuit order matters. For six-block frames of type 2 the skip happens
                // without reading a flag, and for other block counts the flag bit is read first.
                if (streamType == 2 && (blocksCode == 3 || bits.readBit())) {
                    bits.skipBits(6)
                }
                // Becomes the joint-object mime type only when the flag is set, the 6-bit value is
                // 1 and the 8-bit value is 1. Because of short-circuit evaluation, a failed test
                // stops further reads, which is harmless because nothing is read after this.
                mimeType = if (bits.readBit() && bits.readBits(6) == 1 && bits.readBits(8) == 1) "audio/eac3-joc" else "audio/eac3"
            } else {
                // For plain AC-3, skips the 16-bit sync word and the 16-bit check word to reach
                // the rate and size codes.
                bits.skipBits(32)
                val sampleRateCode = bits.readBits(2)
                // Rate code 3 has no valid rate, so the mime type is null to flag an unusable
                // frame.
                mimeType = if (sampleRateCode == 3) null else "audio/ac3"
                val frameSizeCode = bits.readBits(6)
                val halfCode = frameSizeCode / 2
                bitrate = bitrates[halfCode] * 1000
                // Uses the same rules as ac3FrameSize, so an out-of-range code gives a frame size
                // of -1.
                frameSize = ac3FrameSize(sampleRateCode, frameSizeCode)
                // Skips the 5-bit version field and the 3-bit mode that follows it.
                bits.skipBits(8)
                val acmod = bits.readBits(3)
                // These 2-bit fields are present only for certain channel modes and must be
                // skipped before the LFE bit can be read. The first is skipped for modes 3, 5 and
                // 7, the second when bit 4 of the mode is set, and the third for mode 2 only.
                if ((acmod and 1) != 0 && acmod != 1) {
                    bits.skipBits(2)
                }
                if ((acmod and 4) != 0) {
                    bits.skipBits(2)
                }
                if (acmod == 2) {
                    bits.skipBits(2)
                }
                sampleRate = if (sampleRateCode < 3) sampleRates[sampleRateCode] else streamType
                val lfe = if (bits.readBit()) 1 else 0
                channelCount = channelCounts[acmod] + lfe
                // Plain AC-3 frames always have six blocks of 256 samples.
                sampleCount = 1536
            }
            return SyncFrame().also {
                it.mimeType = mimeType
                it.channelCount = channelCount
                it.sampleRate = sampleRate
                it.frameSize = frameSize
                it.sampleCount = sampleCount
                it.bitrate = bitrate
            }
        }

        /**
         * Returns the frame size in bytes from the first six header bytes, or -1 for a shorter
         * array. It uses the same version-field test as the other parsers. E-AC-3 frames take the
         * 11-bit word count from bytes 2 and 3, and AC-3 frames pass byte 4's two codes to
         * ac3FrameSize.
         */
        @JvmStatic
        fun frameSize(data: ByteArray): Int {
            if (data.size < 6) {
                return -1
            }
            if ((data[5].toInt() and 0xf8) shr 3 > 10) {
                // The low 3 bits of byte 2 are the high bits of the 11-bit count. For example,
                // byte 2 = 0x02 and byte 3 = 0xFF give 767, so the result is (767 + 1) × 2 = 1536.
                val high = (data[2].toInt() and 7) shl 8
                return (((data[3].toInt() and 0xff) or high) + 1) * 2
            }
            val codes = data[4]
            // The top two bits of byte 4 are the rate code and the low six bits are the size code.
            // For example, 0x1C gives code 0 and size 28, so index 14, 384 kbit/s, and 384 × 4 =
            // 1536 bytes.
            return ac3FrameSize((codes.toInt() and 0xc0) shr 6, codes.toInt() and 0x3f)
        }

        /**
         * Reads an E-AC-3 description: a 13-bit data rate in kbit/s, then rate code, channel mode
         * and LFE flag, then the dependent-substream count and an optional extension flag. Channel
         * count and mime type come from these fields. Only the peak bitrate is set, with no
         * average. The data position is moved past the bytes read, as in parseAc3Format.
         */
        @JvmStatic
        fun parseEac3Format(data: ByteReader, id: String?, language: String?, drmData: DrmData?): AudioFormatInfo {
            val bits = BitReader(3)
            bits.reset(data)
            // The first 13 bits are a rate in kbit/s. For example, 640 becomes 640000 bit/s.
            val peakBitrate = bits.readBits(13) * 1000
            bits.skipBits(3)
            val sampleRateCode = bits.readBits(2)
            val sampleRate = sampleRates[sampleRateCode]
            bits.skipBits(10)
            var channelCount = channelCounts[bits.readBits(3)]
            if (bits.readBits(1) != 0) {
                channelCount++
            }
            bits.skipBits(3)
            val substreams = bits.readBits(4)
            bits.skipBits(1)
            // With at least one dependent substream, a flag bit after six skipped bits adds two
            // channels. For example, 6 channels become 8.
            if (substreams > 0) {
                bits.skipBits(6)
                if (bits.readBits(1) != 0) {
                    channelCount += 2
                }
                bits.skipBits(1)
            }
            // The trailing extension is read only when more than seven bits remain, so a short
            // description never reads past its end. With exactly seven bits left, the plain mime
            // type is used.
            val mimeType = if (bits.bitsLeft() > 7) {
                bits.skipBits(7)
                if (bits.readBits(1) != 0) {
                    "audio/eac3-joc"
                } else {
                    "audio/eac3"
                }
            } else {
                "audio/eac3"
            }
            // Aligns to a byte before moving data's position, so partly read bits count as
            // consumed.
            bits.byteAlign()
            data.setPosition(bits.bytePosition())
            val builder = AudioFormatBuilder()
            builder.id = id
            builder.sampleMimeType = MimeUtils.normalize(mimeType)
            builder.channelCount = channelCount
            builder.sampleRate = sampleRate
            builder.drmInitData = drmData
            builder.language = language
            builder.peakBitrate = peakBitrate
            return AudioFormatInfo(builder)
        }

        /**
         * Returns the TrueHD samples per frame for the unit at position + offset, without moving
         * the buffer. Byte 7 is compared with a fixed marker value to choose whether the rate
         * nibble is in byte 9 or byte 8. The low three bits of that byte's upper nibble, k, give
         * 40 << k. For example, k = 0 gives 40 and k = 4 gives 640.
         */
        @JvmStatic
        fun trueHdSampleCount(buffer: ByteBuffer, offset: Int): Int {
            val isMajorSync = (buffer.get(buffer.position() + offset + 7).toInt() and 0xff) == 187
            // shr 4 followed by and 7 drops any sign bits from a negative byte. For example, 0xF0
            // gives 7 and 40 << 7 = 5120, the same as reading the byte as unsigned.
            return 40 shl (buffer.get(buffer.position() + offset + (if (isMajorSync) 9 else 8)).toInt() shr 4 and 7)
        }

        /**
         * Returns a task from a new completion source whose token comes from a new cancellation
         * source. Both tasks are given the same shared executor and the same BothListener, which
         * holds the completion source, a shared AtomicBoolean starting false and the cancellation
         * source. The returned task can only be settled through that listener.
         */
        @JvmStatic
        fun combineTasks(
            task: Task<*>,
            other: Task<*>,
        ): TaskResult {
            val source = CancellationSource(10)
            val completion = CompletionSource(source.token as CancelToken)
            val done = AtomicBoolean(false)
            val listener = BothListener(1, completion, done, source)
            val executor = taskExecutor
            task.g(executor, listener)
            other.g(executor, listener)
            return completion.task
        }

        /**
         * Applies the request's transformations to a decoded image and returns a new result built
         * from the bitmap. An empty list returns the input unchanged. A drawable that is not a
         * BitmapDrawable also comes back unchanged unless conversion is allowed. Otherwise it is
         * turned into a bitmap using the requested config, size, scale and an inexact-precision
         * flag.
         */
        @JvmStatic
        suspend fun applyTransformations(result: ImageResult, request: ImageRequestData, options: Options, listener: ImageListener): ImageResult? {
            val transformations = Extras.get(request, RequestKeys.transformations) as List<*>
            // The early return keeps the original image object, including its non-bitmap form,
            // when nothing is to be applied.
            if (transformations.isEmpty()) {
                return result
            }
            val drawable: Drawable = ImageConverters.toDrawable(result.image, request.context.resources)
            val isBitmapDrawable = drawable is BitmapDrawable
            // Without the allowConversion extra, a non-bitmap drawable is never rasterised, so
            // vector or animated images pass through as they are.
            if (!isBitmapDrawable && !(Extras.get(request, RequestKeys.allowConversion) as Boolean)) {
                return result
            }
            var bitmap: Bitmap
            if (isBitmapDrawable) {
                bitmap = (drawable as BitmapDrawable).bitmap
                val config = bitmap.config
                // A bitmap's config can be null. It is treated as ARGB_8888 only for the validity
                // check; the bitmap itself keeps its own config.
                val bitmapConfig = config ?: Bitmap.Config.ARGB_8888
                // A bitmap whose config is not in BitmapConfigs.valid is redrawn into a new bitmap
                // with the requested config, just like the non-bitmap path.
                if (!ArrayUtils.contains(BitmapConfigs.valid, bitmapConfig)) {
                    bitmap = GraphicsUtils.toBitmap(drawable, RequestKeys.bitmapConfig(options), options.size, options.scale, options.precision == Precision.INEXACT)
                }
            } else {
                bitmap = GraphicsUtils.toBitmap(drawable, RequestKeys.bitmapConfig(options), options.size, options.scale, options.precision == Precision.INEXACT)
            }
            val count = transformations.size
            for (index in 0 until count) {
                if (transformations[index] != null) {
                    Failures.notImplemented()
                    return null
                }
                val size = options.size
                // A null entry has no transform to apply to the bitmap.
                throw NullPointerException()
            }
            val resources: Resources = request.context.resources
            // Wraps the bitmap in a BitmapDrawable tied to the request context's resources before
            // turning it back into an image.
            val image = ImageConverters.asImage(BitmapDrawable(resources, bitmap))
            // Keeps the input's sampled flag, data source and disk-cache key, so only the image
            // changes.
            return ImageResult(image, result.isSampled, result.dataSource, result.diskCacheKey)
        }

        /**
         * Draws an icon button whose click action is a remembered ClickAction around onClick. The
         * two 3-bit slots in the dirty mask hold onClick in bits 1–3 and modifier in bits 4–6. In
         * each slot, 4 means changed and 2 means the same. The body is skipped only when both
         * slots report the same and bit 0 is clear, which is the dirty & 0x13 == 18 test. For
         * example, 2 | 16 = 18 allows a skip.
         */
        @JvmStatic
        fun actionButton(changed: Int, onClick: Function1<*, *>, composer: Composer, modifier: Modifier?) {
            composer.startRestartGroup(-246944130)
            // When the caller already put a state into bits 1–2 of changed, that state is trusted.
            // Otherwise the composer compares onClick by instance.
            var dirty: Int = if ((changed and 6) == 0) {
                (if (composer.changedInstance(onClick)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or if (composer.changed(modifier)) 32 else 16
            }
            if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                // True only when onClick's slot is exactly 4 (changed). An unchanged or static
                // slot keeps the remembered action.
                val onClickChanged = (dirty and 0xe) == 4
                var action: Any? = composer.rememberedValue()
                // Composer.Empty marks a slot filled for the first time, so the action is created
                // on first composition and again whenever onClick changes.
                if (onClickChanged || action == Composer.Empty) {
                    action = ClickAction(onClick, 3)
                    composer.updateRememberedValue(action)
                }
                // Passes the modifier's slot bits (0x70) through unchanged and adds the fixed
                // flags 0xc00 for the callee.
                GraphicsUtils.iconButton(dirty and 0x70 or 0xc00, 4, action as Function0<*>, composer, modifier, false, true)
            } else {
                composer.skipToGroupEnd()
            }
            // endRestartGroup returns null when there is no scope to restart. Otherwise the block
            // stores the original arguments so this function can be run again on its own with the
            // same inputs.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = ActionRestart(onClick, modifier, changed, 0)
            }
        }

        /**
         * Draws a clickable label box. The box is a fixed tablet width on tablets or for
         * description labels, and full width otherwise. Inside, a row holds the text and, when the
         * text overflows, an arrow icon. Two remembered booleans are involved: the overflow flag,
         * written by the text's callback, and the expanded flag, toggled by a click. Expanded
         * lifts the one-line limit and flips the arrow.
         */
        @JvmStatic
        fun infoLabel(modifier: Modifier, label: InfoLabel, composer: Composer, changed: Int) {
            composer.startRestartGroup(449219088)
            // Both slots are always filled from the composer's own comparisons, so any state hints
            // the caller put in changed are OR-ed in but not trusted alone.
            val dirty = changed or (if (composer.changed(modifier)) 4 else 2) or (if (composer.changedInstance(label)) 32 else 16)
            if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                // Reads the device info provided through the composition. A description label
                // counts as wide even on a phone.
                val wide = (composer.consume(DeviceLocals.local) as DeviceInfo).isTablet || label.isDescription()
                val empty = Composer.Empty
                // Remembered slots are matched by position, so these rememberedValue calls must
                // happen in the same order on every composition. Inserting or reordering one would
                // hand a later call the wrong stored object.
                var overflowValue: Any? = composer.rememberedValue()
                if (overflowValue == empty) {
                    overflowValue = StateFactory.mutableState(false)
                    composer.updateRememberedValue(overflowValue)
                }
                val hasOverflow = overflowValue as MutableValue
                var expandedValue: Any? = composer.rememberedValue()
                if (expandedValue == empty) {
                    expandedValue = StateFactory.mutableState(false)
                    composer.updateRememberedValue(expandedValue)
                }
                val expanded = expandedValue as MutableValue
                val sized: Modifier
                // Only the tablet branch opens a replace group, because it reads a dimension
                // resource through the composer. The full-width branch reads nothing.
                if (wide) {
                    composer.startReplaceGroup(1847627439)
                    sized = modifier.width(ResourceHelpers.dimension(R.dimen.video_info_tablet_label_width, composer).dp)
                    composer.endReplaceGroup()
                } else {
                    sized = modifier.fillMaxWidth()
                }
                // The rounded clip goes before the background, so the 4dp corners cut the tinted
                // fill too.
                val clipped = ComposeHelpers.roundedClip(R.dimen.corners_4dp, composer, sized)
                val backgroundColor = label.backgroundColor
                val textColor = label.textColor
                val primary = ColorPalette.primary
                // The background is the parsed label colour at 24% alpha. parseColor also receives
                // the palette's primary colour.
                val withBackground = ModifierDrawing.background(clipped, ColorUtil.withAlpha(0.24f, UiPrimitives.parseColor(primary, backgroundColor)), Layouts.rectangleShape)
                var toggle: Any? = composer.rememberedValue()
                if (toggle == empty) {
                    // Created once with the expanded state. Later clicks change that state, not
                    // the remembered toggle.
                    toggle = StateToggle(expanded, 1)
                    composer.updateRememberedValue(toggle)
                }
                val clickable = Layouts.clickable(withBackground, toggle as Function0<*>)
                // A node is always emitted in this order. startNode, then createNode when
                // inserting or useNode when reusing, then measure policy, composition locals, key
                // hash, the deactivation check, and finally the modifier. Each startNode must be
                // matched by one endNode.
                val boxPolicy = BoxLayout.measurePolicy(Alignments.topStart, false)
                val boxHash = composer.compoundKeyHash.hashCode()
                val boxLocals = composer.currentCompositionLocalMap
                val boxModifier = composer.materialize(clickable)
                val factory = ComposeUiNode.Constructor
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setPolicy = ComposeUiNode.SetMeasurePolicy
                NodeUpdater.set(boxPolicy, setPolicy, composer)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                NodeUpdater.set(boxLocals, setLocals, composer)
                val setHash = ComposeUiNode.SetCompositeKeyHash
                NodeUpdater.set(boxHash, setHash, composer)
                val update = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
                NodeUpdater.apply(update, composer)
                val setModifier = ComposeUiNode.SetModifier
                NodeUpdater.set(boxModifier, setModifier, composer)
                val base = BaseModifier.INSTANCE
                val rowModifier = base.fillMaxWidth()
                val centerVertically = Alignments.centerVertically
                // The row centres children vertically. The literal 48 is passed as the composer
                // flags for the policy lookup.
                val rowPolicy = RowLayout.measurePolicy(Layouts.start, centerVertically, composer, 48)
                val rowHash = composer.compoundKeyHash.hashCode()
                val rowLocals = composer.currentCompositionLocalMap
                val rowMaterialized = composer.materialize(rowModifier)
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(rowPolicy, setPolicy, composer)
                NodeUpdater.set(rowLocals, setLocals, composer)
                NodeUpdater.set(rowHash, setHash, composer)
                NodeUpdater.apply(update, composer)
                NodeUpdater.set(rowMaterialized, setModifier, composer)
                // Weight 1 gives the text all the row width the icon does not use, so a long text
                // is cut off rather than pushing the icon out.
                val weight = WeightModifier(1.0f, true)
                val startPadding = ResourceHelpers.dimension(R.dimen.margin_padding_12dp, composer)
                val endPadding = ResourceHelpers.dimension(R.dimen.margin_padding_8dp, composer)
                val textModifier = LayoutUtils.padding(weight, startPadding, ResourceHelpers.dimension(R.dimen.margin_padding_6dp, composer), endPadding, ResourceHelpers.dimension(R.dimen.margin_padding_6dp, composer))
                val isDescription = label.isDescription()
                var text = label.text
                // Description text keeps its case. Every other label is upper-cased with
                // Locale.ROOT so the result does not depend on the device language.
                if (!isDescription) {
                    text = text.uppercase(Locale.ROOT)
                }
                val align = if (label.isDescription()) 3 else 5
                val style = TextStyles.label(AppTheme.INSTANCE, composer)
                // Collapsed labels show one line, and expanded labels are unlimited, using
                // Int.MAX_VALUE as the limit.
                val maxLines = if (expanded.value as Boolean) Int.MAX_VALUE else 1
                val color = UiPrimitives.parseColor(primary, textColor)
                val alignment = TextAlignment(align)
                var tracker: Any? = composer.rememberedValue()
                if (tracker == empty) {
                    // Built once around hasOverflow and passed to the text as its Function1
                    // callback. Whether the arrow is drawn depends on the state this tracker
                    // holds.
                    tracker = OverflowTracker(hasOverflow, 1)
                    composer.updateRememberedValue(tracker)
                }
                TextComposable.text(text, textModifier, color, 0L, 0L, alignment, 0L, 0, false, maxLines, 0, tracker as Function1<*, *>, style, composer, 0, 196608, 24056)
                // Each branch opens a replace group with its own key. The slot table then keeps
                // the icon's slots apart from the empty case, and showing or hiding the arrow does
                // not shift later slots.
                if (hasOverflow.value as Boolean) {
                    composer.startReplaceGroup(-43246152)
                    val iconModifier = LayoutUtils.paddingOnly(base, 0.0f, 0.0f, ResourceHelpers.dimension(R.dimen.margin_padding_8dp, composer), 0.0f, 11)
                    IconComposable.icon(
                        Painters.painter(if (expanded.value as Boolean) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down, 0, composer),
                        iconModifier, UiPrimitives.parseColor(primary, textColor), composer, 56, 0
                    )
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-42842532)
                    composer.endReplaceGroup()
                }
                // The first endNode closes the row and the second closes the outer box, in the
                // reverse order they were opened.
                composer.endNode()
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = LabelRestart(modifier, label, changed, 0)
            }
        }

        /**
         * Builds a scaffold screen from four remembered content lambdas and starts three launched
         * effects. The state it sets up is a remembered shared event flow, a remembered focus
         * handle and a saveable MutableValue. The three effects are a focus effect, an
         * EventCollector that moves events into the flow, and a StateCollector that moves events
         * into the saved state. All three effects are keyed on Unit.
         */
        @JvmStatic
        fun contentScreen(state: ScreenState, onAction: Function1<*, *>, modifier: Modifier, events: EventSource, composer: Composer, changed: Int) {
            composer.startRestartGroup(-48750618)
            // Bit 3 of changed tells the composer to compare state by instance rather than by
            // equality. Either way a change gives 4 in state's slot.
            var dirty: Int = if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) composer.changed(state) else composer.changedInstance(state)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or if (composer.changedInstance(onAction)) 32 else 16
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or if (composer.changed(modifier)) 256 else 128
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or if (if ((changed and 0x1000) == 0) composer.changed(events) else composer.changedInstance(events)) 2048 else 1024
            }
            // 0x493 covers bit 0 and the low bit pair of each of the four slots. The body is
            // skipped only when all four read "same" (2, 16, 128, 1024, summing to 1170) and no
            // forced bit is set.
            if (composer.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
                composer.startDefaults()
                // When called with bit 0 set and defaults still valid, the defaults group is
                // skipped. This function has no default parameters, so the group is left empty.
                if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                    composer.skipToGroupEnd()
                }
                composer.endDefaults()
                val isTelevision = (composer.consume(DeviceLocals.local) as DeviceInfo).isTelevision
                val empty = Composer.Empty
                var flowValue: Any? = composer.rememberedValue()
                if (flowValue == empty) {
                    // Remembered without a key, so one flow lives as long as this composition
                    // position. EventCollector writes into it.
                    flowValue = LayoutUtils.sharedFlow(0, 0, null, 7)
                    composer.updateRememberedValue(flowValue)
                }
                val flow = flowValue as EventFlow
                var focusValue: Any? = composer.rememberedValue()
                if (focusValue == empty) {
                    focusValue = FocusHandle()
                    composer.updateRememberedValue(focusValue)
                }
                val focus = focusValue as FocusHandle
                var initialValue: Any? = composer.rememberedValue()
                if (initialValue == empty) {
                    initialValue = IndexedFactory(15)
                    composer.updateRememberedValue(initialValue)
                }
                // rememberSaveable with no inputs creates the value with IndexedFactory on first
                // use and restores it after the state is saved and recreated.
                val saved = StateFactory.rememberSaveable(arrayOfNulls<Any>(0), initialValue as Function0<*>, composer, 48) as MutableValue
                var focusEffect: Any? = composer.rememberedValue()
                if (focusEffect == empty) {
                    focusEffect = FocusEffect(focus, null, 0)
                    composer.updateRememberedValue(focusEffect)
                }
                // A Unit key starts this effect once when the function enters the composition.
                // Later recompositions do not restart it.
                Effects.launched(Unit, focusEffect as Function2<*, *, *>, composer)
                // This takes events' slot and flips the 0xc00 bits. For example, slot 0
                // (uncertain) becomes 3072, which is above 2048, so the instance is compared. Slot
                // 1024 (same) becomes 2048, which is not above, so only an explicit 2048 (changed)
                // counts.
                val eventsDirty = dirty and 0x1c00 xor 0xc00
                // The collector is also rebuilt when the remembered flow instance differs from the
                // last composition.
                val collectChanged = (eventsDirty > 2048 && composer.changedInstance(events) || (dirty and 0xc00) == 2048) or composer.changedInstance(flow)
                var collector: Any? = composer.rememberedValue()
                if (collectChanged || collector == empty) {
                    collector = EventCollector(events, flow, null, 2)
                    composer.updateRememberedValue(collector)
                }
                Effects.launched(Unit, collector as Function2<*, *, *>, composer)
                val eventsChanged = eventsDirty > 2048 && composer.changedInstance(events) || (dirty and 0xc00) == 2048
                // composer.changed(saved) is evaluated unconditionally, so it always takes its
                // slot, whatever eventsChanged is.
                val stateChanged = composer.changed(saved) or eventsChanged
                var stateCollector: Any? = composer.rememberedValue()
                if (stateChanged || stateCollector == empty) {
                    stateCollector = StateCollector(events, saved, null, 0)
                    composer.updateRememberedValue(stateCollector)
                }
                Effects.launched(Unit, stateCollector as Function2<*, *, *>, composer)
                // dirty shr 6 and 0xe moves modifier's slot from bits 7–9 down to slot 0, matching
                // the scaffold's first parameter. The other bits are fixed flags.
                UiUtils.scaffold(
                    modifier, null, Lambdas.remember(-510512877, TopBarContent(onAction, 13), composer),
                    Lambdas.remember(-317581676, StateContent(3, state), composer),
                    Lambdas.remember(-124650475, PairContent(3, state, onAction), composer),
                    Lambdas.remember(68280726, ContentBody(isTelevision, onAction, saved), composer),
                    composer, dirty shr 6 and 0xe or 0x36d80
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = ScreenRestart(state, onAction, modifier, events, changed, 1)
            }
        }

        /**
         * Returns a border of the given width painted with a single solid colour.
         */
        @JvmStatic
        fun solidBorder(width: Float, color: Long): BorderLine {
            return BorderLine(width, SolidBrush(color))
        }

        /**
         * Draws a full-width button 48dp tall with 8dp corners and content built from title, icon,
         * padding, enabled and loading. In defaults, bit 8 means modifier, 0x10 enabled, 0x20
         * interactions, 0x40 padding and 0x80 loading. A set bit replaces the argument inside the
         * defaults group. The restart block stores the resolved values rather than the raw
         * arguments.
         */
        @JvmStatic
        fun primaryButton(
            title: String, onClick: Function0<*>, iconRes: Int, modifier: Modifier?, enabled: Boolean, interactions: InteractionEvents?,
            padding: Paddings?, loading: Boolean, composer: Composer, changed: Int, defaults: Int
        ) {
            var enabledValue = enabled
            var loadingValue = loading
            composer.startRestartGroup(-883942006)
            var dirty: Int = if ((changed and 6) == 0) {
                (if (composer.changed(title)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or if (composer.changedInstance(onClick)) 32 else 16
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or if (composer.changed(iconRes)) 256 else 128
            }
            val modifierDefault = defaults and 8
            var actualModifier = modifier
            // A defaulted modifier is marked static (0xc00), so it is never compared.
            if (modifierDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or if (composer.changed(modifier)) 2048 else 1024
            }
            dirty = dirty or 0x6000
            var actualInteractions = interactions
            if ((0x30000 and changed) == 0) {
                // Defaulted interactions are marked as the same (65536) without comparing the
                // placeholder argument.
                val interactionFlag = if ((defaults and 0x20) == 0) {
                    if (composer.changed(interactions)) 131072 else 65536
                } else {
                    65536
                }
                dirty = dirty or interactionFlag
            }
            val paddingDefault = defaults and 0x40
            var actualPadding = padding
            if (paddingDefault != 0) {
                dirty = dirty or 0x180000
            } else if ((0x180000 and changed) == 0) {
                dirty = dirty or if (composer.changed(padding)) 1048576 else 524288
            }
            val loadingDefault = defaults and 0x80
            if (loadingDefault != 0) {
                dirty = dirty or 0xc00000
            } else if ((0xc00000 and changed) == 0) {
                dirty = dirty or if (composer.changed(loading)) 8388608 else 4194304
            }
            // The mask holds bit 0 plus the low pair of each slot across eight parameters. 4793490
            // is the all-"same" value, so any changed or uncertain slot, or a forced bit, runs the
            // body.
            if (composer.shouldExecute((0x492493 and dirty) != 4793490, dirty and 1)) {
                composer.startDefaults()
                if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                    composer.skipToGroupEnd()
                    // While defaults are skipped, interactions' slot is cleared when it was
                    // defaulted, so it is no longer treated as known-same.
                    if ((defaults and 0x20) != 0) {
                        dirty = dirty and 0x70000.inv()
                    }
                } else {
                    if (modifierDefault != 0) {
                        actualModifier = BaseModifier.INSTANCE
                    }
                    // Each time this branch runs for defaulted interactions, a new
                    // InteractionEventsImpl is created, and its slot is cleared because the object
                    // is new.
                    if ((defaults and 0x20) != 0) {
                        actualInteractions = InteractionEventsImpl()
                        dirty = dirty and 0x70000.inv()
                    }
                    if (paddingDefault != 0) {
                        // The default padding comes from LayoutUtils.paddingOf with the arguments
                        // 3, 0 and 0.
                        actualPadding = LayoutUtils.paddingOf(3, 0.0f, 0.0f)
                    }
                    if ((defaults and 0x10) != 0) {
                        enabledValue = true
                    }
                    if (loadingDefault != 0) {
                        loadingValue = false
                    }
                }
                composer.endDefaults()
                val colors = ModifierDrawing.buttonColors(composer)
                val elevation = ModifierDrawing.buttonElevation(composer)
                val shape = Shapes.rounded(ResourceHelpers.dimension(R.dimen.corners_8dp, composer))
                val buttonModifier = actualModifier.fillMaxWidth().height(ResourceHelpers.dimension(R.dimen.margin_padding_48dp, composer).dp)
                // Captures the resolved loading, icon, padding, enabled and title values, so the
                // button content shows the defaulted values too.
                val content = Lambdas.remember(-444319366, ButtonContent(loadingValue, iconRes, actualPadding, enabledValue, title), composer)
                val shifted = dirty shr 6
                // Moves the slots to the button's order. shr 3 moves onClick from bits 4–6 to slot
                // 0, shifted and 0x380 moves enabled from bits 13–15 to bits 7–9, and shifted and
                // 0x1c00 moves interactions from bits 16–18 to bits 10–12.
                ButtonComposable.button(
                    onClick, buttonModifier, enabledValue, actualInteractions, elevation, shape, null, colors, null, content, composer,
                    (dirty shr 3 and 0xe) or 0x30000000 or (shifted and 0x380) or (shifted and 0x1c00), 320
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = ButtonRestart(title, onClick, iconRes, actualModifier, enabledValue, actualInteractions, actualPadding, loadingValue, changed, defaults)
            }
        }

        /**
         * Gets an ItemViewModel for the current ViewModelStoreOwner, using the owner's default
         * factory and extras with a remembered initializer built from args. It then collects the
         * view model's state and provides the encoded args to ItemContent. The initializer is
         * rebuilt whenever args changes by instance.
         */
        @JvmStatic
        fun itemScreen(args: ItemArgs, composer: Composer, changed: Int) {
            composer.startRestartGroup(-416066473)
            val dirty = (if (composer.changedInstance(args)) 4 else 2) or changed
            if (composer.shouldExecute((dirty and 3) != 2, dirty and 1)) {
                val argsChanged = composer.changedInstance(args)
                var initializer: Any? = composer.rememberedValue()
                if (argsChanged || initializer == Composer.Empty) {
                    initializer = ParamsInitializer(args, 0)
                    composer.updateRememberedValue(initializer)
                }
                val init = initializer as Function1<*, *>
                val owner = OwnerLocals.current(composer)
                // With no owner in the composition, Errors.illegalState is called with the lookup
                // message before the view model is looked up.
                if (owner == null) {
                    Errors.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    return
                }
                val factory = StoreUtils.resolveFactory(StateUtils.defaultFactory(owner), composer)
                // The initializer is added to the owner's default creation extras, so the factory
                // can pass args to the new view model.
                val extras = LayoutUtils.extrasWith(StateUtils.defaultExtras(owner), init)
                // Looked up with the ItemViewModel class, the owner, the resolved factory and the
                // extras. The result is cast to ItemViewModel.
                val viewModel = androidx.datastore.preferences.protobuf.n.t(Reflect.factory.classOf(ItemViewModel::class.java), owner, null, factory, extras, composer) as ItemViewModel
                val state = StateUtils.collectAsState(viewModel.state, composer, 0)
                // The args are encoded with ArgsCodec before being provided, so content below
                // reads the encoded form.
                Providers.provide(ArgsCodec.companion.encode(args), Lambdas.remember(-119388265, ItemContent(viewModel, state, 1), composer), composer, 48)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = ItemRestart(args, changed, 0)
            }
        }

        /**
         * Wraps the catalogue content in a surface using the palette's surface colour. dirty shr 6
         * and 0xe moves modifier's slot from bits 7–9 to slot 0 for the surface call.
         */
        @JvmStatic
        fun catalogueSurface(state: CatalogueState, onSelect: Function1<*, *>, modifier: Modifier, composer: Composer, changed: Int) {
            composer.startRestartGroup(1210018554)
            val dirty = changed or (if (composer.changedInstance(state)) 4 else 2) or (if (composer.changedInstance(onSelect)) 32 else 16) or (if (composer.changed(modifier)) 256 else 128)
            if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                CoreUtils.surface(
                    modifier, null, ColorPalette.surface, 0L, null, 0.0f, Lambdas.remember(1007795766, PairContent(18, state, onSelect), composer), composer,
                    dirty shr 6 and 0xe or 0x180000, 58
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = ComposeRestart(state, onSelect, modifier, changed, 14)
            }
        }

        /**
         * Lays out the catalogue as a row of two columns. The left column is half the width and
         * holds the now-playing title and ContentViews.nowPlaying. The right column takes the rest
         * and shows the next title and NextItems only when the schedule has next items.
         */
        @JvmStatic
        fun catalogueColumns(state: CatalogueState, onSelect: Function1<*, *>, onNext: Function1<*, *>, composer: Composer, changed: Int) {
            composer.startRestartGroup(-158079647)
            val dirty = changed or (if (composer.changedInstance(state)) 4 else 2) or (if (composer.changedInstance(onSelect)) 32 else 16) or (if (composer.changedInstance(onNext)) 256 else 128)
            if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                val rowPolicy = RowLayout.measurePolicy(Layouts.start, Alignments.top, composer, 0)
                val rowHash = composer.compoundKeyHash.hashCode()
                val rowLocals = composer.currentCompositionLocalMap
                val base = BaseModifier.INSTANCE
                val rowModifier = composer.materialize(base)
                val factory = ComposeUiNode.Constructor
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setPolicy = ComposeUiNode.SetMeasurePolicy
                NodeUpdater.set(rowPolicy, setPolicy, composer)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                NodeUpdater.set(rowLocals, setLocals, composer)
                val setHash = ComposeUiNode.SetCompositeKeyHash
                NodeUpdater.set(rowHash, setHash, composer)
                val update = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
                NodeUpdater.apply(update, composer)
                val setModifier = ComposeUiNode.SetModifier
                NodeUpdater.set(rowModifier, setModifier, composer)
                // fillMaxWidth(0.5f) gives the first column half of the row. The second column
                // uses the base modifier and fills whatever width the row gives it.
                val halfWidth = base.fillMaxWidth(0.5f)
                val top = Layouts.top
                val start = Alignments.start
                val firstPolicy = ColumnLayout.measurePolicy(top, start, composer, 0)
                val firstHash = composer.compoundKeyHash.hashCode()
                val firstLocals = composer.currentCompositionLocalMap
                val firstModifier = composer.materialize(halfWidth)
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(firstPolicy, setPolicy, composer)
                NodeUpdater.set(firstLocals, setLocals, composer)
                NodeUpdater.set(firstHash, setHash, composer)
                NodeUpdater.apply(update, composer)
                NodeUpdater.set(firstModifier, setModifier, composer)
                val watchTitle = ResourceLoaders.string(R.string.catalogue_tv_watch_now_title, composer)
                val theme = AppTheme.INSTANCE
                val titleStyle = TextStyles.title(theme, composer)
                TextComposable.text(
                    watchTitle, LayoutUtils.paddingSymmetric(
                        LayoutUtils.paddingOnly(base, 0.0f, ResourceHelpers.dimension(R.dimen.margin_padding_24dp, composer), 0.0f, 0.0f, 13),
                        ResourceHelpers.dimension(R.dimen.margin_padding_16dp, composer), 0.0f, 2
                    ), 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, titleStyle,
                    composer, 0, 0, 65532
                )
                val schedule = state.schedule
                // dirty and 0x70 passes onSelect's slot through in the same position, matching
                // nowPlaying's second parameter.
                ContentViews.nowPlaying(
                    schedule, onSelect,
                    LayoutUtils.paddingSymmetric(
                        LayoutUtils.paddingOnly(base, 0.0f, ResourceHelpers.dimension(R.dimen.margin_padding_8dp, composer), 0.0f, 0.0f, 13),
                        ResourceHelpers.dimension(R.dimen.margin_padding_16dp, composer), 0.0f, 2
                    ), composer, dirty and 0x70
                )
                composer.endNode()
                val secondPolicy = ColumnLayout.measurePolicy(top, start, composer, 0)
                val secondHash = composer.compoundKeyHash.hashCode()
                val secondLocals = composer.currentCompositionLocalMap
                val secondModifier = composer.materialize(base)
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(secondPolicy, setPolicy, composer)
                NodeUpdater.set(secondLocals, setLocals, composer)
                NodeUpdater.set(secondHash, setHash, composer)
                NodeUpdater.apply(update, composer)
                NodeUpdater.set(secondModifier, setModifier, composer)
                // The empty case still opens and closes a replace group with its own key, so an
                // empty and a non-empty schedule have different slot shapes and switching between
                // them does not shift earlier slots.
                if (!(schedule.nextItems as Collection<*>).isEmpty()) {
                    composer.startReplaceGroup(1462236911)
                    val nextTitle = ResourceLoaders.string(R.string.catalogue_tv_next_title, composer)
                    val nextStyle = TextStyles.subtitle(theme, composer)
                    TextComposable.text(
                        nextTitle,
                        LayoutUtils.paddingSymmetric(
                            LayoutUtils.paddingOnly(base, 0.0f, ResourceHelpers.dimension(R.dimen.margin_padding_24dp, composer), 0.0f, 0.0f, 13),
                            ResourceHelpers.dimension(R.dimen.margin_padding_16dp, composer), 0.0f, 2
                        ), 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null,
                        nextStyle, composer, 0, 0, 65532
                    )
                    // dirty and 0x380 passes onNext's slot through as the flags argument.
                    NextItems.render(dirty and 0x380, schedule.nextItems, onNext, composer, null)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(1462791408)
                    composer.endReplaceGroup()
                }
                composer.endNode()
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = CatalogueRestart(state, onSelect, onNext, changed, 0)
            }
        }

        /**
         * Shows the same titles, now-playing block and next-items section as catalogueColumns, but
         * emits them straight into the caller's layout with no row or column nodes of its own. The
         * restart block's final argument, 1 here and 0 there, tells the two apart.
         */
        @JvmStatic
        fun catalogueList(state: CatalogueState, onSelect: Function1<*, *>, onNext: Function1<*, *>, composer: Composer, changed: Int) {
            composer.startRestartGroup(1763135021)
            val dirty = changed or (if (composer.changedInstance(state)) 4 else 2) or (if (composer.changedInstance(onSelect)) 32 else 16) or (if (composer.changedInstance(onNext)) 256 else 128)
            if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                val watchTitle = ResourceLoaders.string(R.string.catalogue_tv_watch_now_title, composer)
                val theme = AppTheme.INSTANCE
                val titleStyle = TextStyles.title(theme, composer)
                val topPadding = ResourceHelpers.dimension(R.dimen.margin_padding_24dp, composer)
                val base = BaseModifier.INSTANCE
                TextComposable.text(
                    watchTitle, LayoutUtils.paddingSymmetric(LayoutUtils.paddingOnly(base, 0.0f, topPadding, 0.0f, 0.0f, 13), ResourceHelpers.dimension(R.dimen.margin_padding_16dp, composer), 0.0f, 2), 0L,
                    0L, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65532
                )
                val schedule = state.schedule
                ContentViews.nowPlaying(
                    schedule, onSelect,
                    LayoutUtils.paddingSymmetric(
                        LayoutUtils.paddingOnly(base, 0.0f, ResourceHelpers.dimension(R.dimen.margin_padding_8dp, composer), 0.0f, 0.0f, 13),
                        ResourceHelpers.dimension(R.dimen.margin_padding_16dp, composer), 0.0f, 2
                    ), composer, dirty and 0x70
                )
                if (!(schedule.nextItems as Collection<*>).isEmpty()) {
                    composer.startReplaceGroup(-1893796076)
                    val nextTitle = ResourceLoaders.string(R.string.catalogue_tv_next_title, composer)
                    val nextStyle = TextStyles.subtitle(theme, composer)
                    TextComposable.text(
                        nextTitle,
                        LayoutUtils.paddingSymmetric(
                            LayoutUtils.paddingOnly(base, 0.0f, ResourceHelpers.dimension(R.dimen.margin_padding_24dp, composer), 0.0f, 0.0f, 13),
                            ResourceHelpers.dimension(R.dimen.margin_padding_16dp, composer), 0.0f, 2
                        ), 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null,
                        nextStyle, composer, 0, 0, 65532
                    )
                    NextItems.render(dirty and 0x380, schedule.nextItems, onNext, composer, null)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-1893333835)
                    composer.endReplaceGroup()
                }
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = CatalogueRestart(state, onSelect, onNext, changed, 1)
            }
        }

        /**
         * Builds a constraint-style layout node. The measurer and a MeasurerState are remembered.
         * The policy result is rebuilt only when builder or spec changes, and a LayoutPolicyImpl
         * is built from builder, scope, spec and the current layout direction. The content is then
         * run inside the spec's scope, followed by the overlay at fixed flags.
         */
        @JvmStatic
        fun constraintLayout(
            modifier: Modifier, spec: LayoutSpec, builder: PolicyBuilder, measured: Boolean, innerModifier: Modifier?,
            content: ComposeLambda, overlay: ComposeLambda, composer: Composer, changed: Int
        ) {
            val layoutScope = spec.scope
            composer.startRestartGroup(-1076805861)
            // Bits 0x6000 mark the inner-modifier slot as static, so that argument is never
            // compared.
            val dirty = changed or (if (composer.changed(spec)) 32 else 16) or (if (composer.changed(builder)) 256 else 128) or (if (composer.changed(measured)) 2048 else 1024) or 0x6000
            val restartModifier: Modifier?
            if ((0x2db6db and dirty) == 599186 && composer.skipping()) {
                composer.skipToGroupEnd()
                restartModifier = innerModifier
            } else {
                val measurer = MeasurerFactory.remember(composer)
                val measurerChanged = composer.changed(measurer)
                val empty = Composer.Empty
                var stateValue: Any? = composer.rememberedValue()
                // A new measurer instance always replaces the remembered state, so the state never
                // outlives the measurer it wraps.
                if (measurerChanged || stateValue == empty) {
                    stateValue = MeasurerState(measurer)
                    composer.updateRememberedValue(stateValue)
                }
                val measurerState = stateValue as MeasurerState
                val directionKey = UiLocals.layoutDirection
                val direction = composer.consume(directionKey) as Direction
                composer.startReplaceGroup(511388516)
                val policyChanged = composer.changed(builder) or composer.changed(spec)
                var policyValue: Any? = composer.rememberedValue()
                // Rebuilding only on a builder or spec change keeps the remembered policy result
                // stable across recompositions caused by other parameters.
                if (policyChanged || policyValue == empty) {
                    policyValue = builder.build(spec.content, layoutScope, measurerState)
                    composer.updateRememberedValue(policyValue)
                }
                composer.endReplaceGroup()
                val policy = policyValue as PolicyResult
                val base = BaseModifier.INSTANCE
                // The policy result is attached to the modifier only when measured is true.
                // Otherwise only the base modifier is added.
                val layoutModifier = modifier.then(if (measured) Lambdas.attach(base, policy, null) else base)
                val layoutPolicy = LayoutPolicyImpl(builder, layoutScope, spec, direction)
                composer.startReplaceGroup(-1323940314)
                val density = composer.consume(UiLocals.density) as DensityInfo
                val nodeDirection = composer.consume(directionKey) as Direction
                val viewConfig = composer.consume(UiLocals.viewConfiguration) as ViewConfig
                val factory = ComposeUiNode.Constructor
                val skippable = SkippableContent(3, layoutModifier)
                val skippableLambda = ComposeLambda(skippable, true, -2123382363)
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                // Node properties are set with reuse off. Afterwards the flag is restored from
                // whether a reusing group is active.
                composer.reusing = false
                NodeUpdater.set(layoutPolicy, ComposeUiNode.SetMeasurePolicy, composer)
                NodeUpdater.set(density, ComposeUiNode.SetDensity, composer)
                NodeUpdater.set(nodeDirection, ComposeUiNode.SetLayoutDirection, composer)
                NodeUpdater.set(viewConfig, ComposeUiNode.SetViewConfiguration, composer)
                composer.reusing = composer.reusingGroup >= 0
                // The skippable lambda, which holds layoutModifier, runs before the scoped content
                // and the overlay.
                skippableLambda.invoke(SkippableComposer(composer), composer, 0)
                composer.startReplaceGroup(2058660585)
                ContentViews.withScope(layoutScope, Lambdas.rememberLegacy(-1186485307, ScopeContent(content, dirty), composer), composer, 390)
                overlay.invoke(ScopeSingleton.INSTANCE, composer, 54)
                composer.endReplaceGroup()
                composer.endNode()
                composer.endReplaceGroup()
                // The restart block receives the base modifier after running and the caller's
                // inner modifier after skipping.
                restartModifier = base
            }
            val scope = composer.endRestartGroup() ?: return
            scope.block = LayoutRestart(modifier, spec, builder, measured, restartModifier, content, overlay, changed)
        }

        /**
         * Gets an ErrorViewModel from the current owner and shows notFoundContent, with its click
         * bound to the view model's onClick. Modifier's slot is forced to static (changed or 6),
         * so only bit 0 can make the body run.
         */
        @JvmStatic
        fun notFoundScreen(changed: Int, composer: Composer, modifier: Modifier?) {
            composer.startRestartGroup(1240473879)
            val dirty = changed or 6
            val restartModifier: Modifier?
            if (composer.shouldExecute((dirty and 3) != 2, dirty and 1)) {
                val owner = OwnerLocals.current(composer)
                if (owner == null) {
                    Errors.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    return
                }
                val factory = StoreUtils.resolveFactory(StateUtils.defaultFactory(owner), composer)
                val extras = StateUtils.defaultExtras(owner)
                val viewModel = androidx.datastore.preferences.protobuf.n.t(Reflect.factory.classOf(ErrorViewModel::class.java), owner, null, factory, extras, composer) as ErrorViewModel
                val viewModelChanged = composer.changedInstance(viewModel)
                var clickValue: Any? = composer.rememberedValue()
                // The method reference is rebuilt when the view model instance changes, so the
                // click never targets an old view model.
                if (viewModelChanged || clickValue == Composer.Empty) {
                    val reference = MethodRef(0, viewModel, ErrorViewModel::class.java, "onClick", "onClick()V", 0, 7)
                    composer.updateRememberedValue(reference)
                    clickValue = reference
                }
                val onClick = (clickValue as CallableRef) as Function0<*>
                restartModifier = BaseModifier.INSTANCE
                // defaults 28 is 4 | 8 | 16, so title, description and button text all take their
                // default string resources.
                notFoundContent(onClick, SnapshotUtils.safeArea(composer, restartModifier), 0, 0, 0, composer, 0, 28)
            } else {
                composer.skipToGroupEnd()
                restartModifier = modifier
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = ErrorRestart(restartModifier, changed, 8)
            }
        }

        /**
         * Shows a full-size column centred horizontally, with a FractionColumn using fraction 0.6
         * that holds the error content built from button, onBack, title and description. Default
         * bits 4, 8 and 0x10 replace the title, description and button resources with the
         * not-found strings.
         */
        @JvmStatic
        fun notFoundContent(
            onBack: Function0<*>, modifier: Modifier, titleRes: Int, descriptionRes: Int, buttonRes: Int, composer: Composer,
            changed: Int, defaults: Int
        ) {
            var title = titleRes
            var description = descriptionRes
            var button = buttonRes
            composer.startRestartGroup(1203548607)
            val baseDirty = changed or (if (composer.changedInstance(onBack)) 4 else 2) or (if (composer.changed(modifier)) 32 else 16)
            // A defaulted resource is marked the same (128, 1024, 8192) without calling
            // composer.changed, so a placeholder argument never counts as a change.
            val titleFlag = if ((defaults and 4) == 0 && composer.changed(title)) 256 else 128
            val descriptionFlag = if ((defaults and 8) == 0 && composer.changed(description)) 2048 else 1024
            val buttonFlag = if ((defaults and 0x10) == 0 && composer.changed(button)) 16384 else 8192
            val dirty = baseDirty or titleFlag or descriptionFlag or buttonFlag
            // 0x2493 checks bit 0 and five slots. 9362 is the all-same value that allows a skip.
            if (composer.shouldExecute((dirty and 0x2493) != 9362, dirty and 1)) {
                composer.startDefaults()
                // When defaults are skipped, the incoming resource ids are kept, even when default
                // bits are set.
                if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                    composer.skipToGroupEnd()
                } else {
                    if ((defaults and 4) != 0) {
                        title = R.string.content_error_not_found_title
                    }
                    if ((defaults and 8) != 0) {
                        description = R.string.content_error_not_found_desc
                    }
                    if ((defaults and 0x10) != 0) {
                        button = R.string.content_error_not_found_btn_back
                    }
                }
                composer.endDefaults()
                val centerHorizontally = Alignments.centerHorizontally
                val filled = modifier.fillMaxSize()
                val columnPolicy = ColumnLayout.measurePolicy(Layouts.top, centerHorizontally, composer, 48)
                val columnHash = composer.compoundKeyHash.hashCode()
                val columnLocals = composer.currentCompositionLocalMap
                val columnModifier = composer.materialize(filled)
                val factory = ComposeUiNode.Constructor
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(columnPolicy, ComposeUiNode.SetMeasurePolicy, composer)
                NodeUpdater.set(columnLocals, ComposeUiNode.SetResolvedCompositionLocals, composer)
                NodeUpdater.set(columnHash, ComposeUiNode.SetCompositeKeyHash, composer)
                NodeUpdater.apply(ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
                NodeUpdater.set(columnModifier, ComposeUiNode.SetModifier, composer)
                val center = Layouts.center
                FractionColumn.show(
                    BaseModifier.INSTANCE.fillMaxHeight(), center, centerHorizontally, false, 0.6f,
                    Lambdas.remember(-2060592325, ErrorContent(button, onBack, title, description), composer), composer, 221622, 8
                )
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = ErrorScreenRestart(onBack, modifier, title, description, button, changed, defaults)
            }
        }

        /**
         * Shows content in a PopupLayout under the current view. The layout is created and its
         * composition started once for each combination of flags, view and density. A disposable
         * effect registers a PopupDisposer keyed on the layout. A side effect runs a PopupUpdater
         * built from layout, onDismiss, spec and layout direction.
         */
        @JvmStatic
        fun popup(onDismiss: Function0<*>, spec: PopupSpec, content: ComposeLambda, composer: Composer, changed: Int) {
            composer.startRestartGroup(826668973)
            val dirty = (if ((changed and 6) == 0) changed or (if (composer.changedInstance(onDismiss)) 4 else 2) else changed) or (if (composer.changed(spec)) 32 else 16)
            if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                // The provided value is cast to View and used as the popup's anchor view.
                val view = composer.consume(AndroidCompositionLocals_androidKt.f) as View
                val density = composer.consume(UiLocals.density) as DensityInfo
                val direction = composer.consume(UiLocals.layoutDirection) as Direction
                val parent = composer.buildContext()
                // Wrapping content in an updated state lets the popup body read the latest content
                // without rebuilding the layout.
                val currentContent = StateFactory.updatedState(content, composer)
                val empty = Composer.Empty
                var idFactory: Any? = composer.rememberedValue()
                if (idFactory == empty) {
                    idFactory = UuidFactory.randomUuid
                    composer.updateRememberedValue(idFactory)
                }
                // The random UUID is created once and saved, so the same id comes back after the
                // saved state is restored.
                val id = StateFactory.rememberSaveable(arrayOfNulls<Any>(0), idFactory as Function0<*>, composer, 48) as UUID
                val flags = spec.flags
                val viewChanged = composer.changed(view) or composer.changed(density)
                val layoutChanged = composer.changed(flags) or viewChanged or composer.changed(null)
                var layoutValue: Any? = composer.rememberedValue()
                // On rebuild, the content view is linked to the parent composition context before
                // its content is set and its composition created. That order lets locals and
                // invalidation flow from the parent.
                if (layoutChanged || layoutValue == empty) {
                    val layout = PopupLayout(onDismiss, spec, view, direction, density, id)
                    val body = PopupBody(2, currentContent)
                    val bodyLambda = ComposeLambda(body, true, -1338939603)
                    val contentView = layout.contentView
                    contentView.setParentCompositionContext(parent)
                    contentView.content.value = bodyLambda
                    contentView.shouldCreate = true
                    contentView.createComposition()
                    composer.updateRememberedValue(layout)
                    layoutValue = layout
                }
                val layout = layoutValue as PopupLayout
                val layoutInstanceChanged = composer.changedInstance(layout)
                var disposer: Any? = composer.rememberedValue()
                if (layoutInstanceChanged || disposer == empty) {
                    disposer = PopupDisposer(layout, 0)
                    composer.updateRememberedValue(disposer)
                }
                // The disposer is keyed on the layout, so replacing the layout disposes the old
                // one through a new PopupDisposer.
                Effects.disposable(layout, disposer as Function1<*, *>, composer)
                // Rebuilds the updater when the layout instance changes, onDismiss's slot reads 4,
                // spec's slot reads 32, or the direction's ordinal changes.
                val updateChanged = composer.changedInstance(layout) or ((dirty and 0xe) == 4) or ((dirty and 0x70) == 32) or composer.changed(direction.ordinal)
                var updater: Any? = composer.rememberedValue()
                if (updateChanged || updater == empty) {
                    val popupUpdater = PopupUpdater(layout, onDismiss, spec, direction, 0)
                    composer.updateRememberedValue(popupUpdater)
                    updater = popupUpdater
                }
                // Effects.side runs the updater after every composition that reaches it, not only
                // when it is rebuilt.
                Effects.side(updater as Function0<*>, composer)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = PopupRestart(onDismiss, spec, content, changed, 0)
            }
        }

        /**
         * Emits one node with a FillPolicy measure policy and the given modifier, then calls
         * content inside it. The policy is remembered without a key because it is a singleton.
         */
        @JvmStatic
        fun box(modifier: Modifier, content: Function2<Any?, Any?, *>, composer: Composer, changed: Int) {
            composer.startRestartGroup(1090521195)
            val dirty = (if (composer.changed(modifier)) 4 else 2) or changed or (if (composer.changedInstance(content)) 32 else 16)
            if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                var policyValue: Any? = composer.rememberedValue()
                if (policyValue == Composer.Empty) {
                    policyValue = FillPolicy.INSTANCE
                    composer.updateRememberedValue(policyValue)
                }
                val policy = policyValue as LayoutPolicy
                val boxHash = composer.compoundKeyHash.hashCode()
                val boxLocals = composer.currentCompositionLocalMap
                val boxModifier = composer.materialize(modifier)
                val factory = ComposeUiNode.Constructor
                // Moves content's slot (bits 4–6) down to slot 0 for the call below, with the
                // other terms masked away. For example, a changed content (32) is passed to
                // content as 4.
                val contentFlags = ((dirty shl 3 and 0x70) or (dirty shr 3 and 0xe or 0x180)) shl 6 and 0x380 or 6
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(policy, ComposeUiNode.SetMeasurePolicy, composer)
                NodeUpdater.set(boxLocals, ComposeUiNode.SetResolvedCompositionLocals, composer)
                NodeUpdater.set(boxHash, ComposeUiNode.SetCompositeKeyHash, composer)
                NodeUpdater.apply(ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
                NodeUpdater.set(boxModifier, ComposeUiNode.SetModifier, composer)
                content.invoke(composer, contentFlags shr 6 and 0xe)
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = BoxRestart(modifier, content, changed, 1)
            }
        }

        /**
         * Shows compactCard on compact devices and expandedCard otherwise, each in its own replace
         * group. alignStart's slot is passed as fixed bits (0x38) instead of a comparison, while
         * the card, transition and modifier slots pass through in place.
         */
        @JvmStatic
        fun card(card: CardData, alignStart: Boolean, transition: ExpandTransition, modifier: Modifier, composer: Composer, changed: Int) {
            composer.startRestartGroup(-56947030)
            val dirty = (if (composer.changedInstance(card)) 4 else 2) or changed or (if (composer.changed(transition)) 256 else 128) or (if (composer.changed(modifier)) 2048 else 1024)
            if (composer.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
                if ((composer.consume(DeviceLocals.local) as DeviceInfo).isCompact) {
                    composer.startReplaceGroup(3339879)
                    val placeholder = CardData.placeholder
                    compactCard(card, alignStart, transition, modifier, composer, (dirty and 0xe) or 0x38 or (dirty and 0x380) or (dirty and 0x1c00))
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(3426245)
                    val placeholder = CardData.placeholder
                    expandedCard(card, alignStart, transition, modifier, composer, (dirty and 0xe) or 0x38 or (dirty and 0x380) or (dirty and 0x1c00))
                    composer.endReplaceGroup()
                }
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = CardRestart(card, alignStart, transition, modifier, changed, 2)
            }
        }

        /**
         * Builds the wide card from three spring animations on one boolean transition: text size
         * (24 or 20 sp), padding (42 or 16 dp) and height (112 or 48 dp). A photo sits on the
         * start or end side, padded by the animated height. Below it, a remembered measurer,
         * scope, builder and never-equal tick feed a layout whose CardContent receives the
         * animated values.
         */
        @JvmStatic
        fun expandedCard(card: CardData, alignStart: Boolean, transition: ExpandTransition, modifier: Modifier, composer: Composer, changed: Int) {
            composer.startRestartGroup(1403637926)
            var dirty: Int = if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) composer.changed(card) else composer.changedInstance(card)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or if (composer.changed(alignStart)) 32 else 16
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or if (composer.changed(transition)) 256 else 128
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or if (composer.changed(modifier)) 2048 else 1024
            }
            if (composer.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
                val spUnits = SpValue.values
                val toSp = IndexedFunction(29)
                val fromSp = SpConverter(0)
                val spMapper = TwoWayMapper(toSp, fromSp)
                val transitionFlags = dirty shr 6 and 0xe
                val textFlags = transitionFlags or 0xc00
                val running = transition.isRunning()
                val noObserver: Function1<*, *>? = null
                val empty = Composer.Empty
                var currentValue: Any?
                if (!running) {
                    composer.startReplaceGroup(1666573488)
                    // The transition's slot is flipped as in contentScreen. An uncertain slot
                    // compares the transition, and a slot of exactly 4 forces a fresh read.
                    val recompute = (textFlags and 0xe xor 6) > 4 && composer.changed(transition) || (textFlags and 6) == 4
                    currentValue = composer.rememberedValue()
                    if (recompute || currentValue == empty) {
                        val snapshot = SnapshotUtils.currentSnapshot()
                        val observer: Function1<*, *>? = if (snapshot != null) {
                            snapshot.readObserver()
                        } else {
                            null
                        }
                        val previous = SnapshotUtils.makeCurrent(snapshot)
                        try {
                            currentValue = transition.current()
                        } finally {
                            SnapshotUtils.restore(snapshot, previous, observer)
                        }
                        composer.updateRememberedValue(currentValue)
                    }
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(1666827533)
                    composer.endReplaceGroup()
                    currentValue = transition.current()
                }
                val currentState = currentValue as ValueState
                composer.startReplaceGroup(-2099716607)
                val textSize: Long
                // Two replace groups are opened, one with a fixed key and one keyed by branch, and
                // both are closed before use. This keeps the two size branches in separate slots.
                if (currentState.value as Boolean) {
                    composer.startReplaceGroup(806971374)
                    textSize = TextStyles.sp(24, composer)
                } else {
                    composer.startReplaceGroup(806972078)
                    textSize = TextStyles.sp(20, composer)
                }
                composer.endReplaceGroup()
                composer.endReplaceGroup()
                val initialSp = SpValue(textSize)
                val textBits = textFlags and 0xe
                val textBitsFlipped = textBits xor 6
                val textTargetChanged = textBitsFlipped > 4 && composer.changed(transition) || (textFlags and 6) == 4
                var textTargetHolder: Any? = composer.rememberedValue()
                if (textTargetChanged || textTargetHolder == empty) {
                    // The target is read through a derived state, so only a change in the target
                    // value invalidates readers, not every internal transition update.
                    textTargetHolder = DerivedStates.of(TransitionValue(transition, 4))
                    composer.updateRememberedValue(textTargetHolder)
                }
                val textTarget = (textTargetHolder as ValueState).value as ValueState
                composer.startReplaceGroup(-2099716607)
                val targetSize: Long
                if (textTarget.value as Boolean) {
                    composer.startReplaceGroup(806971374)
                    targetSize = TextStyles.sp(24, composer)
                } else {
                    composer.startReplaceGroup(806972078)
                    targetSize = TextStyles.sp(20, composer)
                }
                composer.endReplaceGroup()
                composer.endReplaceGroup()
                val targetSp = SpValue(targetSize)
                val textSegmentChanged = textBitsFlipped > 4 && composer.changed(transition) || (textFlags and 6) == 4
                var textSegmentHolder: Any? = composer.rememberedValue()
                if (textSegmentChanged || textSegmentHolder == empty) {
                    textSegmentHolder = DerivedStates.of(TransitionValue(transition, 5))
                    composer.updateRememberedValue(textSegmentHolder)
                }
                (textSegmentHolder as ValueState).value as TransitionSegment
                composer.startReplaceGroup(-670818504)
                val textSpring = spring<TextUnit>()
                composer.endReplaceGroup()
                // The mapper converts between sp values and the animation's vector form. Flags
                // 0x30000 are added to the transition's slot bits.
                val textAnimation = Animations.animate(transition, initialSp, targetSp, textSpring, spMapper, composer, textBits or 0x30000)
                val dpMapper = Lambdas.dpConverter
                val dpFlags = (transitionFlags or 0x180) and 0xe or 0xc00
                var paddingCurrentValue: Any?
                if (!transition.isRunning()) {
                    composer.startReplaceGroup(1666573488)
                    val recompute = (dpFlags and 0xe xor 6) > 4 && composer.changed(transition) || (dpFlags and 6) == 4
                    paddingCurrentValue = composer.rememberedValue()
                    if (recompute || paddingCurrentValue == empty) {
                        val snapshot = SnapshotUtils.currentSnapshot()
                        val observer: Function1<*, *>? = if (snapshot != null) {
                            snapshot.readObserver()
                        } else {
                            null
                        }
                        val previous = SnapshotUtils.makeCurrent(snapshot)
                        try {
                            paddingCurrentValue = transition.current()
                        } finally {
                            SnapshotUtils.restore(snapshot, previous, observer)
                        }
                        composer.updateRememberedValue(paddingCurrentValue)
                    }
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(1666827533)
                    composer.endReplaceGroup()
                    paddingCurrentValue = transition.current()
                }
                val paddingCurrent = paddingCurrentValue as ValueState
                composer.startReplaceGroup(-1301713912)
                val padding = if (paddingCurrent.value as Boolean) {
                    // Each padding branch fetches its dimension in its own keyed group, so
                    // switching branches does not reuse the other branch's slot.
                    ComposeHelpers.groupDimension(composer, -1111584778, R.dimen.margin_padding_42dp, composer, false)
                } else {
                    ComposeHelpers.groupDimension(composer, -1111583092, R.dimen.margin_padding_16dp, composer, false)
                }
                composer.endReplaceGroup()
                val initialPadding = DpValue(padding)
                val dpBits = dpFlags and 0xe
                val dpBitsFlipped = dpBits xor 6
                val paddingTargetChanged = dpBitsFlipped > 4 && composer.changed(transition) || (dpFlags and 6) == 4
                var paddingTargetHolder: Any? = composer.rememberedValue()
                if (paddingTargetChanged || paddingTargetHolder == empty) {
                    paddingTargetHolder = DerivedStates.of(TransitionValue(transition, 0))
                    composer.updateRememberedValue(paddingTargetHolder)
                }
                val paddingTarget = (paddingTargetHolder as ValueState).value as ValueState
                composer.startReplaceGroup(-1301713912)
                val paddingRes: Int
                val paddingKey: Int
                if (paddingTarget.value as Boolean) {
                    paddingRes = R.dimen.margin_padding_42dp
                    paddingKey = -1111584778
                } else {
                    paddingRes = R.dimen.margin_padding_16dp
                    paddingKey = -1111583092
                }
                val targetPadding = ComposeHelpers.groupDimension(composer, paddingKey, paddingRes, composer, false)
                composer.endReplaceGroup()
                val targetPaddingDp = DpValue(targetPadding)
                val paddingSegmentChanged = dpBitsFlipped > 4 && composer.changed(transition) || (dpFlags and 6) == 4
                var paddingSegmentHolder: Any? = composer.rememberedValue()
                if (paddingSegmentChanged || paddingSegmentHolder == empty) {
                    paddingSegmentHolder = DerivedStates.of(TransitionValue(transition, 1))
                    composer.updateRememberedValue(paddingSegmentHolder)
                }
                (paddingSegmentHolder as ValueState).value as TransitionSegment
                composer.startReplaceGroup(-1553678332)
                val paddingSpring = spring<Dp>()
                composer.endReplaceGroup()
                val dpAnimationFlags = dpBits or 0x30000
                val paddingAnimation = Animations.animate(transition, initialPadding, targetPaddingDp, paddingSpring, dpMapper, composer, dpAnimationFlags)
                var heightCurrentValue: Any?
                if (!transition.isRunning()) {
                    composer.startReplaceGroup(1666573488)
                    val recompute = dpBitsFlipped > 4 && composer.changed(transition) || (dpFlags and 6) == 4
                    heightCurrentValue = composer.rememberedValue()
                    if (recompute || heightCurrentValue == empty) {
                        val snapshot = SnapshotUtils.currentSnapshot()
                        val observer: Function1<*, *>? = if (snapshot != null) snapshot.readObserver() else noObserver
                        val previous = SnapshotUtils.makeCurrent(snapshot)
                        try {
                            heightCurrentValue = transition.current()
                        } finally {
                            SnapshotUtils.restore(snapshot, previous, observer)
                        }
                        composer.updateRememberedValue(heightCurrentValue)
                    }
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(1666827533)
                    composer.endReplaceGroup()
                    heightCurrentValue = transition.current()
                }
                val heightCurrent = heightCurrentValue as ValueState
                composer.startReplaceGroup(-1553847181)
                val height = if (heightCurrent.value as Boolean) {
                    ComposeHelpers.groupDimension(composer, 1401479970, R.dimen.margin_padding_112dp, composer, false)
                } else {
                    ComposeHelpers.groupDimension(composer, 1401482305, R.dimen.margin_padding_48dp, composer, false)
                }
                composer.endReplaceGroup()
                val initialHeight = DpValue(height)
                val heightTargetChanged = dpBitsFlipped > 4 && composer.changed(transition) || (dpFlags and 6) == 4
                var heightTargetHolder: Any? = composer.rememberedValue()
                if (heightTargetChanged || heightTargetHolder == empty) {
                    heightTargetHolder = DerivedStates.of(TransitionValue(transition, 2))
                    composer.updateRememberedValue(heightTargetHolder)
                }
                val heightTarget = (heightTargetHolder as ValueState).value as ValueState
                composer.startReplaceGroup(-1553847181)
                val heightRes: Int
                val heightKey: Int
                if (heightTarget.value as Boolean) {
                    heightRes = R.dimen.margin_padding_112dp
                    heightKey = 1401479970
                } else {
                    heightRes = R.dimen.margin_padding_48dp
                    heightKey = 1401482305
                }
                val targetHeight = ComposeHelpers.groupDimension(composer, heightKey, heightRes, composer, false)
                composer.endReplaceGroup()
                val targetHeightDp = DpValue(targetHeight)
                val heightSegmentChanged = dpBitsFlipped > 4 && composer.changed(transition) || (dpFlags and 6) == 4
                var heightSegmentHolder: Any? = composer.rememberedValue()
                if (heightSegmentChanged || heightSegmentHolder == empty) {
                    heightSegmentHolder = DerivedStates.of(TransitionValue(transition, 3))
                    composer.updateRememberedValue(heightSegmentHolder)
                }
                (heightSegmentHolder as ValueState).value as TransitionSegment
                composer.startReplaceGroup(-774809609)
                val heightSpring = spring<Dp>()
                composer.endReplaceGroup()
                val heightAnimation = Animations.animate(transition, initialHeight, targetHeightDp, heightSpring, dpMapper, composer, dpAnimationFlags)
                val transitionChanged = (dirty and 0x380) == 256
                var targetReader: Any? = composer.rememberedValue()
                if (transitionChanged || targetReader == empty) {
                    targetReader = TransitionTarget(transition, 0)
                    composer.updateRememberedValue(targetReader)
                }
                // Collects the transition target through a snapshot flow, starting from the
                // target's current value, so expandedTarget is right on the first frame.
                val expandedTarget = StateUtils.collectWithInitial(StateUtils.snapshotFlow(targetReader as Function0<*>), (transition.target.value as ValueState).value, null, composer, 0, 2)
                var alignmentValue: Any? = composer.rememberedValue()
                // Remembered without a key, so the start-or-end alignment is fixed by the value of
                // alignStart on first composition.
                if (alignmentValue == empty) {
                    alignmentValue = if (alignStart) {
                        Alignments.start
                    } else {
                        Alignments.end
                    }
                    composer.updateRememberedValue(alignmentValue)
                }
                val horizontal = alignmentValue as HorizontalAlignment
                val filled = modifier.fillMaxSize()
                val boxPolicy = BoxLayout.measurePolicy(Alignments.topStart, false)
                val boxHash = composer.compoundKeyHash.hashCode()
                val boxLocals = composer.currentCompositionLocalMap
                val boxModifier = composer.materialize(filled)
                val factory = ComposeUiNode.Constructor
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(boxPolicy, ComposeUiNode.SetMeasurePolicy, composer)
                NodeUpdater.set(boxLocals, ComposeUiNode.SetResolvedCompositionLocals, composer)
                NodeUpdater.set(boxHash, ComposeUiNode.SetCompositeKeyHash, composer)
                NodeUpdater.apply(ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
                NodeUpdater.set(boxModifier, ComposeUiNode.SetModifier, composer)
                val photoUrl = card.photoUrl
                val photoOffset = (heightAnimation.state.value as DpValue).value
                val base = BaseModifier.INSTANCE
                // The photo is padded on the start side when aligned to start, and on the end side
                // otherwise, by the animated height value.
                cardPhoto(
                    photoUrl, alignStart, transition,
                    if (alignStart) LayoutUtils.paddingOnly(base, photoOffset, 0.0f, 0.0f, 0.0f, 14) else LayoutUtils.paddingOnly(base, 0.0f, 0.0f, photoOffset, 0.0f, 11),
                    composer, dirty and 0x3f0, 0
                )
                // Puts the constraint area 32dp below the top, filling the rest of the box.
                val constraintModifier = (LayoutUtils.paddingOnly(base, 0.0f, ResourceHelpers.dimension(R.dimen.margin_padding_32dp, composer), 0.0f, 0.0f, 13)).fillMaxSize()
                composer.startReplaceGroup(-1003410150)
                composer.startReplaceGroup(212064437)
                composer.endReplaceGroup()
                val density = composer.consume(UiLocals.density) as DensityInfo
                var measurerValue: Any? = composer.rememberedValue()
                if (measurerValue == empty) {
                    measurerValue = ConstraintMeasurer(density)
                    composer.updateRememberedValue(measurerValue)
                }
                val measurer = measurerValue as ConstraintMeasurer
                var scopeValue: Any? = composer.rememberedValue()
                if (scopeValue == empty) {
                    scopeValue = ConstraintScope()
                    composer.updateRememberedValue(scopeValue)
                }
                val constraintScope = scopeValue as ConstraintScope
                var invalidatedValue: Any? = composer.rememberedValue()
                if (invalidatedValue == empty) {
                    invalidatedValue = StateFactory.mutableState(false)
                    composer.updateRememberedValue(invalidatedValue)
                }
                val invalidated = invalidatedValue as MutableValue
                var builderValue: Any? = composer.rememberedValue()
                if (builderValue == empty) {
                    builderValue = ConstraintBuilder(constraintScope)
                    composer.updateRememberedValue(builderValue)
                }
                val constraintBuilder = builderValue as ConstraintBuilder
                var tickValue: Any? = composer.rememberedValue()
                if (tickValue == empty) {
                    // The never-equal policy makes every write of Unit count as a change, so the
                    // tick can be used to force a new measure.
                    val policy = SharedSingleton.neverEqual
                    val holder = StateHolder(Unit, policy)
                    composer.updateRememberedValue(holder)
                    tickValue = holder
                }
                val tick = tickValue as MutableValue
                val policyChanged = composer.changedInstance(measurer) or composer.changed(257)
                var policyValue: Any? = composer.rememberedValue()
                if (policyChanged || policyValue == empty) {
                    // Built from the tick, measurer, builder and invalidated flag. It is rebuilt
                    // when the measurer instance changes.
                    policyValue = LayoutPolicyImpl(tick, measurer, constraintBuilder, invalidated, 2)
                    composer.updateRememberedValue(policyValue)
                }
                val layoutPolicy = policyValue as LayoutPolicy
                var resetValue: Any? = composer.rememberedValue()
                if (resetValue == empty) {
                    resetValue = ConstraintReset(invalidated, constraintBuilder, 2)
                    composer.updateRememberedValue(resetValue)
                }
                val reset = resetValue as Function0<*>
                val measurerChanged = composer.changedInstance(measurer)
                var semanticsValue: Any? = composer.rememberedValue()
                if (measurerChanged || semanticsValue == empty) {
                    semanticsValue = SemanticsSetter(measurer, 2)
                    composer.updateRememberedValue(semanticsValue)
                }
                LayoutComposables.layout(
                    Semantics.apply(constraintModifier, false, semanticsValue as Function1<*, *>),
                    Lambdas.remember(1200550679, CardContent(tick, constraintScope, reset, alignStart, card, expandedTarget, textAnimation, paddingAnimation, horizontal), composer),
                    layoutPolicy, composer, 48
                )
                composer.endReplaceGroup()
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = CardLayoutRestart(card, alignStart, transition, modifier, changed, 0)
            }
        }

        /**
         * Builds the compact card. The photo uses its default modifier. A bottom-centred column,
         * pushed down by an animated top offset of 56 or 42 dp, holds an upper-cased title and an
         * animated details section. The details fade and expand in, and fade and shrink out, as
         * the collected expanded target changes.
         */
        @JvmStatic
        fun compactCard(card: CardData, alignStart: Boolean, transition: ExpandTransition, modifier: Modifier, composer: Composer, changed: Int) {
            composer.startRestartGroup(726645588)
            var dirty: Int = if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) composer.changed(card) else composer.changedInstance(card)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or if (composer.changed(alignStart)) 32 else 16
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or if (composer.changed(transition)) 256 else 128
            }
            // The modifier's slot is checked only when the caller gave no state for it.
            val fullDirty = if ((changed and 0xc00) == 0) dirty or (if (composer.changed(modifier)) 2048 else 1024) else dirty
            if (composer.shouldExecute((fullDirty and 0x493) != 1170, fullDirty and 1)) {
                val dpMapper = Lambdas.dpConverter
                val dpFlags = (fullDirty shr 6 and 0xe or 0x180) and 0xe or 0xc00
                val running = transition.isRunning()
                val empty = Composer.Empty
                var currentValue: Any?
                if (!running) {
                    composer.startReplaceGroup(1666573488)
                    val recompute = (dpFlags and 0xe xor 6) > 4 && composer.changed(transition) || (dpFlags and 6) == 4
                    currentValue = composer.rememberedValue()
                    if (recompute || currentValue == empty) {
                        val snapshot = SnapshotUtils.currentSnapshot()
                        val observer: Function1<*, *>? = if (snapshot != null) {
                            snapshot.readObserver()
                        } else {
                            null
                        }
                        val previous = SnapshotUtils.makeCurrent(snapshot)
                        try {
                            currentValue = transition.current()
                        } finally {
                            SnapshotUtils.restore(snapshot, previous, observer)
                        }
                        composer.updateRememberedValue(currentValue)
                    }
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(1666827533)
                    composer.endReplaceGroup()
                    currentValue = transition.current()
                }
                val currentState = currentValue as ValueState
                composer.startReplaceGroup(-1974937963)
                val offset = if (currentState.value as Boolean) {
                    ComposeHelpers.groupDimension(composer, 460164291, R.dimen.margin_padding_56dp, composer, false)
                } else {
                    ComposeHelpers.groupDimension(composer, 460166595, R.dimen.margin_padding_42dp, composer, false)
                }
                composer.endReplaceGroup()
                val initialOffset = DpValue(offset)
                val dpBits = dpFlags and 0xe
                val dpBitsFlipped = dpBits xor 6
                val targetChanged = dpBitsFlipped > 4 && composer.changed(transition) || (dpFlags and 6) == 4
                var targetHolder: Any? = composer.rememberedValue()
                if (targetChanged || targetHolder == empty) {
                    targetHolder = DerivedStates.of(TransitionValue(transition, 6))
                    composer.updateRememberedValue(targetHolder)
                }
                val targetState = (targetHolder as ValueState).value as ValueState
                composer.startReplaceGroup(-1974937963)
                val offsetRes: Int
                val offsetKey: Int
                if (targetState.value as Boolean) {
                    offsetRes = R.dimen.margin_padding_56dp
                    offsetKey = 460164291
                } else {
                    offsetRes = R.dimen.margin_padding_42dp
                    offsetKey = 460166595
                }
                val targetOffset = ComposeHelpers.groupDimension(composer, offsetKey, offsetRes, composer, false)
                composer.endReplaceGroup()
                val targetOffsetDp = DpValue(targetOffset)
                val segmentChanged = dpBitsFlipped > 4 && composer.changed(transition) || (dpFlags and 6) == 4
                var segmentHolder: Any? = composer.rememberedValue()
                if (segmentChanged || segmentHolder == empty) {
                    segmentHolder = DerivedStates.of(TransitionValue(transition, 7))
                    composer.updateRememberedValue(segmentHolder)
                }
                (segmentHolder as ValueState).value as TransitionSegment
                composer.startReplaceGroup(952170897)
                val offsetSpring = spring<Dp>()
                composer.endReplaceGroup()
                val offsetAnimation = Animations.animate(transition, initialOffset, targetOffsetDp, offsetSpring, dpMapper, composer, dpBits or 0x30000)
                val transitionChanged = (fullDirty and 0x380) == 256
                var targetReader: Any? = composer.rememberedValue()
                if (transitionChanged || targetReader == empty) {
                    targetReader = TransitionTarget(transition, 1)
                    composer.updateRememberedValue(targetReader)
                }
                val expandedTarget: ValueState = StateUtils.collectWithInitial(StateUtils.snapshotFlow(targetReader as Function0<*>), (transition.target.value as ValueState).value, null, composer, 0, 2)
                val filled = modifier.fillMaxSize()
                val boxPolicy = BoxLayout.measurePolicy(Alignments.topStart, false)
                val boxHash = composer.compoundKeyHash.hashCode()
                val boxLocals = composer.currentCompositionLocalMap
                val boxModifier = composer.materialize(filled)
                val factory = ComposeUiNode.Constructor
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setPolicy = ComposeUiNode.SetMeasurePolicy
                NodeUpdater.set(boxPolicy, setPolicy, composer)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                NodeUpdater.set(boxLocals, setLocals, composer)
                val setHash = ComposeUiNode.SetCompositeKeyHash
                NodeUpdater.set(boxHash, setHash, composer)
                val update = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
                NodeUpdater.apply(update, composer)
                val setModifier = ComposeUiNode.SetModifier
                NodeUpdater.set(boxModifier, setModifier, composer)
                // defaults 8 tells cardPhoto to use its base modifier, so the argument passed in
                // its place is ignored.
                cardPhoto(card.photoUrl, alignStart, transition, null, composer, fullDirty and 0x3f0, 8)
                val centerHorizontally = Alignments.centerHorizontally
                val spacing = ResourceHelpers.dimension(R.dimen.margin_padding_8dp, composer)
                // Places column children 8dp apart.
                val arrangement = SpacedArrangement(spacing, true, AlignFunction(4))
                val topOffset = (offsetAnimation.state.value as DpValue).value
                val base = BaseModifier.INSTANCE
                // The animated offset becomes top padding only, so the column grows and shrinks
                // from the top while staying pinned to the bottom centre.
                val columnModifier = LayoutUtils.paddingOnly(base, 0.0f, topOffset, 0.0f, 0.0f, 13).fillMaxHeight()
                val bottomCenter = Alignments.bottomCenter
                val aligned = BoxScopeImpl.instance.align(columnModifier, bottomCenter)
                val columnPolicy = ColumnLayout.measurePolicy(arrangement, centerHorizontally, composer, 48)
                val columnHash = composer.compoundKeyHash.hashCode()
                val columnLocals = composer.currentCompositionLocalMap
                val columnMaterialized = composer.materialize(aligned)
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(columnPolicy, setPolicy, composer)
                NodeUpdater.set(columnLocals, setLocals, composer)
                NodeUpdater.set(columnHash, setHash, composer)
                NodeUpdater.apply(update, composer)
                NodeUpdater.set(columnMaterialized, setModifier, composer)
                // Upper-cased with Locale.ROOT so the title does not change with the device
                // language.
                val title = card.title.uppercase(Locale.ROOT)
                val baseStyle = BaseTypography.style
                // The title style overrides font size to 16sp and line height to 20sp on the base
                // typography. Other fields keep the base values, as chosen by the 16646141 mask.
                cardTitle(
                    title, TextStyling.copyOf(BaseTypography.style, 0L, TextStyles.sp(16, composer), null, null, 0L, 0, TextStyles.sp(20, composer), null, null, 16646141),
                    base.fillMaxWidth(), composer, 3456
                )
                // expandedTarget comes from the collected flow, so the details section follows the
                // transition's target rather than its current animated state.
                LayoutComposables.animatedVisibility(
                    expandedTarget.value as Boolean, null, Transitions.fadeIn(tween<Float>(), 2).plus(Transitions.expand(tween<IntSize>(), 14)),
                    Transitions.fadeOut(tween<Float>(), 2).plus(Transitions.shrink(tween<IntSize>(), 14)), null, Lambdas.remember(2068378880, CardDetails(card, alignStart), composer), composer,
                    1572870
                )
                composer.endNode()
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = CardLayoutRestart(card, alignStart, transition, modifier, changed, 1)
            }
        }

        /**
         * Shows up to two lines of centred text in a box whose height is remembered from the
         * style. For example, a 16sp font gives 16 × 2 = 32, which is used as 32dp.
         */
        @JvmStatic
        fun cardTitle(text: String, style: TextStyling, modifier: Modifier, composer: Composer, changed: Int) {
            val centered = Alignments.centered
            composer.startRestartGroup(-1903747257)
            val dirty = changed or (if (composer.changed(text)) 4 else 2) or (if (composer.changed(style)) 32 else 16)
            if (composer.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
                val textBits = dirty and 0xe
                val textChanged = textBits == 4
                var heightValue: Any? = composer.rememberedValue()
                // The height is recomputed only when the text's slot reads 4. A new style with the
                // same text keeps the height computed earlier.
                if (textChanged || heightValue == Composer.Empty) {
                    // Room for two lines of the style's font size.
                    val height = SpValue.valueOf(style.spanStyle.fontSize) * 2.0f
                    heightValue = StateFactory.mutableState(DpValue(height))
                    composer.updateRememberedValue(heightValue)
                }
                val sized = modifier.height((((heightValue as MutableValue).value as DpValue).value).dp)
                val boxPolicy = BoxLayout.measurePolicy(centered, false)
                val boxHash = composer.compoundKeyHash.hashCode()
                val boxLocals = composer.currentCompositionLocalMap
                val boxModifier = composer.materialize(sized)
                val factory = ComposeUiNode.Constructor
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(boxPolicy, ComposeUiNode.SetMeasurePolicy, composer)
                NodeUpdater.set(boxLocals, ComposeUiNode.SetResolvedCompositionLocals, composer)
                NodeUpdater.set(boxHash, ComposeUiNode.SetCompositeKeyHash, composer)
                NodeUpdater.apply(ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
                NodeUpdater.set(boxModifier, ComposeUiNode.SetModifier, composer)
                // maxLines is 2, matching the two-line height reserved above. textBits passes the
                // text's own slot through.
                TextComposable.text(
                    text, null, 0L, 0L, 0L, TextAlignment(3), 0L, 2, false, 2, 0, null, style, composer, textBits, dirty shl 15 and 0x380000 or 0xc30,
                    54782
                )
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = ComposeRestart(text, style, modifier, changed, 21)
            }
        }

        /**
         * Shows the card photo in a box whose height springs between the expanded and collapsed
         * photo-height dimensions. A bottom gradient from transparent to the shade colour covers
         * 70% of the height, and its alpha animates between 0 and 1. Both animations follow the
         * same boolean transition.
         */
        @JvmStatic
        fun cardPhoto(url: String, alignStart: Boolean, transition: ExpandTransition, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) {
            composer.startRestartGroup(-158968056)
            var dirty: Int = if ((changed and 6) == 0) {
                (if (composer.changed(url)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or if (composer.changed(alignStart)) 32 else 16
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or if (composer.changed(transition)) 256 else 128
            }
            val modifierDefault = defaults and 8
            var actualModifier = modifier
            if (modifierDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or if (composer.changed(modifier)) 2048 else 1024
            }
            if (composer.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
                val base = BaseModifier.INSTANCE
                // A defaulted modifier is resolved only when the body runs. A skipped pass keeps
                // the caller's argument for the restart block.
                if (modifierDefault != 0) {
                    actualModifier = base
                }
                val transitionFlags = dirty shr 6 and 0xe or 0x180
                val floatMapper = Lambdas.floatConverter
                val animFlags = transitionFlags and 0xe or 0xc00
                val running = transition.isRunning()
                val noObserver: Function1<*, *>? = null
                val empty = Composer.Empty
                var currentValue: Any?
                if (!running) {
                    composer.startReplaceGroup(1666573488)
                    val recompute = (animFlags and 0xe xor 6) > 4 && composer.changed(transition) || (animFlags and 6) == 4
                    currentValue = composer.rememberedValue()
                    if (recompute || currentValue == empty) {
                        val snapshot = SnapshotUtils.currentSnapshot()
                        val observer: Function1<*, *>? = if (snapshot != null) {
                            snapshot.readObserver()
                        } else {
                            null
                        }
                        val previous = SnapshotUtils.makeCurrent(snapshot)
                        try {
                            currentValue = transition.current()
                        } finally {
                            SnapshotUtils.restore(snapshot, previous, observer)
                        }
                        composer.updateRememberedValue(currentValue)
                    }
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(1666827533)
                    composer.endReplaceGroup()
                    currentValue = transition.current()
                }
                val currentState = currentValue as ValueState
                composer.startReplaceGroup(630989366)
                // Expanded shows the gradient fully (1) and collapsed hides it (0).
                val alpha = if (currentState.value as Boolean) 1.0f else 0.0f
                composer.endReplaceGroup()
                val initialAlpha: Float = alpha
                val animBits = animFlags and 0xe
                val animBitsFlipped = animBits xor 6
                val alphaTargetChanged = animBitsFlipped > 4 && composer.changed(transition) || (animFlags and 6) == 4
                var alphaTargetHolder: Any? = composer.rememberedValue()
                if (alphaTargetChanged || alphaTargetHolder == empty) {
                    alphaTargetHolder = DerivedStates.of(TransitionValue(transition, 10))
                    composer.updateRememberedValue(alphaTargetHolder)
                }
                val alphaTarget = (alphaTargetHolder as ValueState).value as ValueState
                composer.startReplaceGroup(630989366)
                val targetAlphaValue = if (alphaTarget.value as Boolean) 1.0f else 0.0f
                composer.endReplaceGroup()
                val targetAlpha: Float = targetAlphaValue
                val alphaSegmentChanged = animBitsFlipped > 4 && composer.changed(transition) || (animFlags and 6) == 4
                var alphaSegmentHolder: Any? = composer.rememberedValue()
                if (alphaSegmentChanged || alphaSegmentHolder == empty) {
                    alphaSegmentHolder = DerivedStates.of(TransitionValue(transition, 11))
                    composer.updateRememberedValue(alphaSegmentHolder)
                }
                (alphaSegmentHolder as ValueState).value as TransitionSegment
                composer.startReplaceGroup(-1296585404)
                val alphaSpring = spring<Float>()
                composer.endReplaceGroup()
                val animationFlags = animBits or 0x30000
                val alphaAnimation = Animations.animate(transition, initialAlpha, targetAlpha, alphaSpring, floatMapper, composer, animationFlags)
                val dpMapper = Lambdas.dpConverter
                var heightCurrentValue: Any?
                if (!transition.isRunning()) {
                    composer.startReplaceGroup(1666573488)
                    val recompute = animBitsFlipped > 4 && composer.changed(transition) || (animFlags and 6) == 4
                    heightCurrentValue = composer.rememberedValue()
                    if (recompute || heightCurrentValue == empty) {
                        val snapshot = SnapshotUtils.currentSnapshot()
                        val observer: Function1<*, *>? = if (snapshot != null) snapshot.readObserver() else noObserver
                        val previous = SnapshotUtils.makeCurrent(snapshot)
                        try {
                            heightCurrentValue = transition.current()
                        } finally {
                            SnapshotUtils.restore(snapshot, previous, observer)
                        }
                        composer.updateRememberedValue(heightCurrentValue)
                    }
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(1666827533)
                    composer.endReplaceGroup()
                    heightCurrentValue = transition.current()
                }
                val heightCurrent = heightCurrentValue as ValueState
                composer.startReplaceGroup(-1522963521)
                val height = if (heightCurrent.value as Boolean) {
                    ComposeHelpers.groupDimension(composer, 1015906169, R.dimen.dazn_card_photo_expanded_height, composer, false)
                } else {
                    ComposeHelpers.groupDimension(composer, 1015908858, R.dimen.dazn_card_photo_collapsed_height, composer, false)
                }
                composer.endReplaceGroup()
                val initialHeight = DpValue(height)
                val heightTargetChanged = animBitsFlipped > 4 && composer.changed(transition) || (animFlags and 6) == 4
                var heightTargetHolder: Any? = composer.rememberedValue()
                if (heightTargetChanged || heightTargetHolder == empty) {
                    heightTargetHolder = DerivedStates.of(TransitionValue(transition, 8))
                    composer.updateRememberedValue(heightTargetHolder)
                }
                val heightTarget = (heightTargetHolder as ValueState).value as ValueState
                composer.startReplaceGroup(-1522963521)
                val targetHeightValue = if (heightTarget.value as Boolean) {
                    ComposeHelpers.groupDimension(composer, 1015906169, R.dimen.dazn_card_photo_expanded_height, composer, false)
                } else {
                    ComposeHelpers.groupDimension(composer, 1015908858, R.dimen.dazn_card_photo_collapsed_height, composer, false)
                }
                composer.endReplaceGroup()
                val targetHeight = DpValue(targetHeightValue)
                val heightSegmentChanged = animBitsFlipped > 4 && composer.changed(transition) || (animFlags and 6) == 4
                var heightSegmentHolder: Any? = composer.rememberedValue()
                if (heightSegmentChanged || heightSegmentHolder == empty) {
                    heightSegmentHolder = DerivedStates.of(TransitionValue(transition, 9))
                    composer.updateRememberedValue(heightSegmentHolder)
                }
                (heightSegmentHolder as ValueState).value as TransitionSegment
                composer.startReplaceGroup(1611811515)
                val heightSpring = spring<Dp>()
                composer.endReplaceGroup()
                val heightAnimation = Animations.animate(transition, initialHeight, targetHeight, heightSpring, dpMapper, composer, animationFlags)
                val compact = (composer.consume(DeviceLocals.local) as DeviceInfo).isCompact
                var alignmentValue: Any? = composer.rememberedValue()
                if (alignmentValue == empty) {
                    // Remembered without a key. Compact devices centre the image, and other
                    // devices align it to start or end from alignStart on the first composition.
                    alignmentValue = if (compact) {
                        Alignments.centerAlignment
                    } else if (alignStart) {
                        Alignments.leadingAlignment
                    } else {
                        Alignments.trailingAlignment
                    }
                    composer.updateRememberedValue(alignmentValue)
                }
                val alignment = alignmentValue as AlignmentBase
                val sized = actualModifier.height(((heightAnimation.state.value as DpValue).value).dp)
                val boxPolicy = BoxLayout.measurePolicy(Alignments.topStart, false)
                val boxHash = composer.compoundKeyHash.hashCode()
                val boxLocals = composer.currentCompositionLocalMap
                val boxModifier = composer.materialize(sized)
                val factory = ComposeUiNode.Constructor
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(boxPolicy, ComposeUiNode.SetMeasurePolicy, composer)
                NodeUpdater.set(boxLocals, ComposeUiNode.SetResolvedCompositionLocals, composer)
                NodeUpdater.set(boxHash, ComposeUiNode.SetCompositeKeyHash, composer)
                NodeUpdater.apply(ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
                NodeUpdater.set(boxModifier, ComposeUiNode.SetModifier, composer)
                val quality = ImageQuality.ORIGINAL
                // Loads the image from url, passing url's slot (dirty and 0xe) through with fixed
                // flags.
                ResourceLoaders.asyncImage(url, null, alignment, SharedSingleton.fillScale, quality, null, null, composer, dirty and 0xe or 0x6d80, 98)
                val shade = ColorPalette.shade
                val transparent = ColorUtil.withAlpha(0.0f, shade)
                val gradientBase = base.fillMaxWidth().fillMaxHeight(0.7f)
                val bottomCenter = Alignments.bottomCenter
                val aligned = BoxScopeImpl.instance.align(gradientBase, bottomCenter)
                // The layer is rebuilt when the alpha animation object changes, so the gradient
                // always reads the current animation.
                val alphaChanged = composer.changed(alphaAnimation)
                var alphaLayer: Any? = composer.rememberedValue()
                if (alphaChanged || alphaLayer == empty) {
                    alphaLayer = AlphaLayer(alphaAnimation, 0)
                    composer.updateRememberedValue(alphaLayer)
                }
                // Applies the animated alpha through a layer, so the gradient fades without
                // recomposition on each frame.
                Providers.gradient(transparent, shade, Lambdas.layered(aligned, alphaLayer as Function1<*, *>), composer, 0)
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = PhotoRestart(url, alignStart, transition, actualModifier, changed, defaults)
            }
        }

        /**
         * Shows a row of badges spaced 8dp apart, one for each number in icons. The modifier's
         * slot is forced to static (0x30), and the row always uses the base modifier.
         */
        @JvmStatic
        fun iconRow(icons: List<*>, modifier: Modifier?, composer: Composer, changed: Int) {
            composer.startRestartGroup(1732023727)
            val dirty = (if (composer.changed(icons)) 4 else 2) or changed or 0x30
            var restartModifier = modifier
            if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                val spacing = ResourceHelpers.dimension(R.dimen.margin_padding_8dp, composer)
                val rowPolicy = RowLayout.measurePolicy(SpacedArrangement(spacing, true, AlignFunction(4)), Alignments.top, composer, 0)
                val rowHash = composer.compoundKeyHash.hashCode()
                val rowLocals = composer.currentCompositionLocalMap
                val base = BaseModifier.INSTANCE
                val rowModifier = composer.materialize(base)
                val factory = ComposeUiNode.Constructor
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(rowPolicy, ComposeUiNode.SetMeasurePolicy, composer)
                NodeUpdater.set(rowLocals, ComposeUiNode.SetResolvedCompositionLocals, composer)
                NodeUpdater.set(rowHash, ComposeUiNode.SetCompositeKeyHash, composer)
                NodeUpdater.apply(ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
                NodeUpdater.set(rowModifier, ComposeUiNode.SetModifier, composer)
                composer.startReplaceGroup(1357127666)
                // Each element is cast to Number and converted with toInt, so a non-number element
                // fails the cast. An empty list gives an empty row.
                for (number in icons as List<Number>) {
                    Badges.badge(number.toInt(), 0, composer, null)
                }
                composer.endReplaceGroup()
                composer.endNode()
                restartModifier = base
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = ListRestart(icons, restartModifier, changed, 0)
            }
        }

        /**
         * Shows the painter for iconRes with the given padding on the base modifier. The
         * modifier's slot is forced to static, so the restart block gets the base modifier after
         * the body has run.
         */
        @JvmStatic
        fun image(iconRes: Int, modifier: Modifier?, padding: Paddings, composer: Composer, changed: Int) {
            composer.startRestartGroup(517064920)
            val dirty = (if (composer.changed(iconRes)) 4 else 2) or changed or 0x30 or (if (composer.changed(padding)) 256 else 128)
            var restartModifier = modifier
            if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                // dirty shl 3 and 0x70 moves iconRes's slot into the loader's second slot.
                val painter = PainterLoader.load(iconRes, dirty shl 3 and 0x70 or 6, composer)
                restartModifier = BaseModifier.INSTANCE
                UiPrimitives.image(painter, LayoutUtils.paddingValues(restartModifier, padding), null, composer, 48, 120)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = ImageRestart(iconRes, restartModifier, padding, changed)
            }
        }

        /**
         * Calls StateUtils.reportToDropBox with the context only. An Exception from that call is
         * caught and not rethrown. It is passed with the tag and message to io.sentry.config.a.q.
         * Errors that are not Exceptions still propagate.
         */
        @JvmStatic
        fun addToDropBox(context: Context, error: Throwable) {
            try {
                StateUtils.reportToDropBox(context)
            } catch (e: Exception) {
                io.sentry.config.a.q("CrashUtils", "Error adding exception to DropBox!", e)
            }
        }

        /**
         * Suspends on an OkHttp call. The intercepted continuation is wrapped in a
         * CancellableCall, cancellability is initialised, the call is enqueued with a
         * CallCallback, and that same callback is registered as the cancellation handler.
         * Enqueueing comes before registration, so the handler always refers to a call that has
         * started. getResult returns either the result or the suspended marker.
         */
        @JvmStatic
        fun await(call: Call, continuation: CallContinuation): Any? {
            val cancellable = CancellableCall(1, Continuations.intercepted(continuation))
            cancellable.initCancellability()
            val callback = CallCallback(call, cancellable, 1)
            call.enqueue(callback)
            cancellable.invokeOnCancellation(callback)
            return cancellable.getResult()
        }

        /**
         * Returns a remembered boolean state tied to interactions. An InteractionWatcher built
         * from interactions and that state is launched as an effect keyed on interactions, so a
         * new interactions object restarts it. The watcher is rebuilt under the same
         * uncertain-or-changed slot rule used elsewhere here.
         */
        @JvmStatic
        fun interactionState(interactions: InteractionEvents, composer: Composer, changed: Int): MutableValue {
            var stateValue: Any? = composer.rememberedValue()
            val empty = Composer.Empty
            if (stateValue == empty) {
                stateValue = StateFactory.mutableState(false)
                composer.updateRememberedValue(stateValue)
            }
            val state = stateValue as MutableValue
            val recollect = (changed and 0xe xor 6) > 4 && composer.changed(interactions) || (changed and 6) == 4
            var watcher: Any? = composer.rememberedValue()
            if (recollect || watcher == empty) {
                watcher = InteractionWatcher(interactions, state, null, 20)
                composer.updateRememberedValue(watcher)
            }
            Effects.launched(interactions, watcher as Function2<*, *, *>, composer)
            return state
        }

        /**
         * Scans from the current position for the TrueHD sync word and returns its offset relative
         * to the position, or -1. Reads use absolute indices, so the buffer position is not moved.
         * For example, a match found 12 bytes in returns 12.
         */
        @JvmStatic
        fun findTrueHdSyncframeOffset(buffer: ByteBuffer): Int {
            val position: Int = buffer.position()
            // Ending at limit − 10 keeps the 4-byte read at offset + 4 within bounds. A buffer
            // with fewer than 10 bytes remaining skips the loop and returns -1.
            val last: Int = buffer.limit() - 10
            for (offset in position..last) {
                val formatName = Formats.name
                var word: Int = buffer.getInt(offset + 4)
                // The int is always treated as big-endian, so a little-endian buffer has its bytes
                // reversed before the comparison.
                if (buffer.order() != ByteOrder.BIG_ENDIAN) {
                    word = Integer.reverseBytes(word)
                }
                // TrueHD sync word, ignoring the lowest bit.
                if ((word and 1.inv()) == -126718022) {
                    return offset - position
                }
            }
            return -1
        }

        /**
         * Starts block as a coroutine that reports to a new CompletableFuture and returns that
         * future right away. The context is built by combining the scope's context with
         * kotlin.coroutines.g.b. The future gets the FutureCoroutine as its handle callback before
         * the coroutine begins, so completion of the future reaches the coroutine.
         */
        @JvmStatic
        fun future(
            scope: TaskScope,
            block: Function2<*, *, *>,
        ): CompletableFuture<Any?> {
            val emptyContext = kotlin.coroutines.g.b
            val start = StartMode.DEFAULT
            if (start == StartMode.LAZY) {
                val message = "$start start is not supported"
                throw IllegalArgumentException(message)
            }
            val context: CoroutineContext = ContextUtils.combine(scope, emptyContext)
            val future = CompletableFuture<Any?>()
            val coroutine = FutureCoroutine(context, future)
            // CompletableFuture.handle runs the coroutine as a callback once the future completes,
            // including when someone else completes or cancels it.
            future.handle(coroutine)
            // Begins with the chosen start mode, with the coroutine as its own receiver and
            // completion.
            coroutine.begin(start, coroutine, block)
            return future
        }
    }
}
