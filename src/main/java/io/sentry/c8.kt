/*
 * Acts, depending on the constructor, as an edit handle for a disk LRU cache entry, a holder of
 * two 16-float arrays with a queue, a string-and-flag holder, or the state for a video preload.
 * The same four untyped fields change meaning with each constructor, so each method works only on
 * the layout its constructor set up and otherwise fails with `ClassCastException`. Cache editing
 * must happen before `b(z)` or `a()` closes the edit, because the closed flag blocks later calls.
 * `h` selects one video track, narrows the media item to it, then launches an HLS or DASH download
 * job. Two static helpers build a rotation matrix from another matrix.
 */
package io.sentry

import android.opengl.Matrix
import android.util.Log

import com.google.android.exoplayer2.util.GlUtil
import com.google.android.exoplayer2.util.TimedValueQueue

import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.Collections

import valvovia.Assertions2
import valvovia.CacheSourceFactory
import valvovia.CaseComparator
import valvovia.CoroutineBuilders
import valvovia.CoroutineScopeHolder
import valvovia.CoroutineTask
import valvovia.CreativeQuality
import valvovia.DashMediaSourceFactory
import valvovia.DashSegmentDownloader
import valvovia.FileCacheEntry
import valvovia.FileDiskLruCache
import valvovia.Format2
import valvovia.HlsMediaSourceFactory
import valvovia.HlsSegmentDownloader
import valvovia.MediaItemBuilder
import valvovia.MediaItemRecord
import valvovia.MediaSourceFactory
import valvovia.PathCacheEntry
import valvovia.PathDiskLruCache
import valvovia.RequestUtils
import valvovia.SegmentStorage
import valvovia.SourceFactoryConfig
import valvovia.TimedValueBuffer
import valvovia.TrackGroup2
import valvovia.TrackGroupInfo
import valvovia.TrackKey
import valvovia.TrackSelectionHelper
import valvovia.Triple

import okio.Path

class c8 {
    /**
     * Holds the cache entry in the editor layouts and a `FloatArray` in the matrix layouts. `h`
     * casts it to `SegmentStorage`, and `j` overwrites it.
     */
    @JvmField
    var b: Any? = null

    /**
     * Holds the per-value written flags in the editor layouts, the second `FloatArray` in the
     * matrix layouts, or the quality limits read by `h`.
     */
    @JvmField
    var c_2: Any? = null

    /**
     * Marks the Path editor as closed, and in `h` chooses HLS over DASH. Only `k` sets it to true,
     * and nothing sets it back.
     */
    @JvmField
    var a_6: Boolean = false

    /**
     * Holds the owning cache in the editor layouts, a queue in the matrix layouts, or the string
     * returned by `g` and replaced by `i`.
     */
    @JvmField
    var d: Any? = null

    /**
     * 3 gives a `TimedValueQueue` and 4 gives a `TimedValueBuffer`. Any other value, for example
     * 0, leaves `b` null and sets `d` to "manual", so `g()` returns "manual".
     */
    constructor(i: Int) {
        if (i == 3) {
            this.b = FloatArray(16)
            this.c_2 = FloatArray(16)
            this.d = TimedValueQueue<Any>()
        } else if (i != 4) {
            this.b = null
            this.c_2 = o4.AUTO
            this.a_6 = false
            this.d = "manual"
        } else {
            this.b = FloatArray(16)
            this.c_2 = FloatArray(16)
            this.d = TimedValueBuffer()
        }
    }

    /**
     * Always allocates exactly two flags, so `e(i)` with `i` of 2 or more throws
     * `ArrayIndexOutOfBoundsException`.
     */
    constructor(cache: PathDiskLruCache, entry: PathCacheEntry) {
        this.d = cache
        this.b = entry
        this.c_2 = BooleanArray(2)
    }

    /**
     * A readable entry gets no flags, while an unreadable one gets one flag per cache value.
     */
    constructor(cache: FileDiskLruCache, entry: FileCacheEntry) {
        this.d = cache
        this.b = entry
        this.c_2 = if (entry.readable) null else BooleanArray(cache.valueCount)
    }

    /**
     * Leaves every field null and `a_6` false until the setters fill them.
     */
    constructor()

    /**
     * Hands this editor back to the File cache with false. It works only for instances built from
     * a `FileDiskLruCache`.
     */
    @Throws(IOException::class)
    fun a() {
        (this.d as FileDiskLruCache).completeEdit(this, false)
    }

    /**
     * Everything runs under the cache lock, so a concurrent `e` call cannot run between the closed
     * check and the close. A second call throws "editor is closed".
     */
    @Throws(IOException::class)
    fun b(z: Boolean) {
        val cache = this.d as PathDiskLruCache
        synchronized(cache.lock) {
            if (this.a_6) {
                throw IllegalStateException("editor is closed")
            }
            // If another editor has replaced this one, nothing is committed, but this editor is
            // still marked closed.
            if ((this.b as PathCacheEntry).currentEditor == this) {
                cache.completeEdit(this, z)
            }
            this.a_6 = true
        }
    }

    fun e(i: Int): Path {
        val cache = this.d as PathDiskLruCache
        synchronized(cache.lock) {
            if (this.a_6) {
                throw IllegalStateException("editor is closed")
            }
            (this.c_2 as BooleanArray)[i] = true
            val path = (this.b as PathCacheEntry).dirtyFiles.get(i) as Path
            // Creates the dirty file so the caller can open it directly.
            RequestUtils.createFile(cache.fileSystem, path)
            return path
        }
    }

    fun f(): File {
        // Locks on the cache object itself, whereas the Path variant uses `cache.lock`.
        synchronized(this.d as FileDiskLruCache) {
            val entry = this.b as FileCacheEntry
            // Uses an identity check. An editor that is no longer current cannot reach the file.
            if (entry.currentEditor !== this) {
                throw IllegalStateException()
            }
            // Flags exist only for unreadable entries (see the constructor), so this check avoids
            // indexing a null array.
            if (!entry.readable) {
                (this.c_2 as BooleanArray)[0] = true
            }
            // Only value 0 is ever handed out. `mkdirs` creates the directory, not the file.
            val file = entry.dirtyFiles[0]
            (this.d as FileDiskLruCache).directory.mkdirs()
            return file
        }
    }

    fun g(): String? {
        return this.d as String?
    }

    // Picks a video track within the configured limits and starts the preloading job.
    fun h(y: TrackSelectionHelper) {
        val storage = this.b as SegmentStorage
        var quality = this.c_2 as CreativeQuality?
        var mediaItem = this.d as MediaItemRecord?
        Assertions2.checkState(y.mode == 2)
        Assertions2.checkState(y.isPrepared)
        Assertions2.checkState(y.hasTrackGroups)
        val groups: TrackGroup2 = y.trackGroupArrays[0]
        // A null quality means every limit is null, which falls through to the widest track.
        if (quality == null) {
            quality = CreativeQuality(null, null, null)
        }
        val maxHeight: Int? = quality.maxHeight
        val bestTrackData = ArrayList<Triple<Int, Int, Format2>>()

        for (i in 0..<groups.length) {
            val group: TrackGroupInfo = groups.get(i)

            for (i1 in 0..<group.length) {
                val format: Format2 = group.formats[i1]
                val str = format.sampleMimeType
                // Only formats whose MIME type starts with "video/" are kept, each recorded with
                // its group index and track index.
                if (str != null && str.startsWith("video/")) {
                    bestTrackData.add(Triple(i, i1, format))
                }
            }
        }

        // With no video tracks, the message is logged, the media item stays unchanged and the job
        // still starts.
        if (bestTrackData.isEmpty()) {
            io.sentry.config.a.J(
                "VideoPreLoadingService",
                "No video tracks found in manifest"
            )
        } else {
            val maxBandwidth: Int? = quality.maxBitrate
            var selected: Triple<Int, Int, Format2>?
            if (maxBandwidth != null) {
                // Takes the entry just before the first one below the limit.
                val sorted = bestTrackData.sortedWith(CaseComparator(18))
                // For sorted bitrates 3000, 2000, 1000 and a limit of 1500, the index is 2 and the
                // 2000 track is taken. If the first entry is already below the limit, or none is,
                // the first entry is taken.
                val index = sorted.indexOfFirst { it.third.bitrate < maxBandwidth }
                selected = if (index != -1) {
                    if (index != 0) {
                        sorted.getOrNull(index - 1) ?: sorted.firstOrNull()
                    } else {
                        sorted.firstOrNull()
                    }
                } else {
                    sorted.firstOrNull()
                }
            } else {
                val maxWidth: Int? = quality.maxWidth
                // The width-based choice needs both limits set, but `maxHeight` only gates it and
                // is never compared.
                if (maxHeight != null && maxWidth != null) {
                    val sorted = bestTrackData.sortedWith(CaseComparator(19))
                    val index = sorted.indexOfFirst { it.third.width < maxWidth }
                    selected = if (index != -1) {
                        if (index != 0) {
                            sorted.getOrNull(index - 1) ?: sorted.firstOrNull()
                        } else {
                            sorted.firstOrNull()
                        }
                    } else {
                        sorted.firstOrNull()
                    }
                } else {
                    // With no limits set, the widest track wins, and on a tie `maxByOrNull` keeps
                    // the first such track.
                    selected = bestTrackData.maxByOrNull { it.third.width }
                }
            }

            if (selected == null) {
                // The list is non-empty here, so `first()` cannot throw.
                selected = bestTrackData.first()
            }

            val groupIndex: Int = selected.first
            val trackIndex: Int = selected.second
            val bestFormat: Format2 = selected.third
            Log.i(
                "VideoPreLoadingService", "Selected: " + bestFormat.width + "x" + bestFormat.height +
                        " @ " + bestFormat.bitrate + " bps"
            )
            // Once a track is found, `mediaItem` must be non-null, or `!!` throws.
            val builder2: MediaItemBuilder = mediaItem!!.buildUpon()
            // The key (0, group, track) matches the single track group array read above, so only
            // the chosen track is downloaded.
            val streamKeys: List<TrackKey> = listOf(TrackKey(0, groupIndex, trackIndex))
            builder2.streamKeys = if (!streamKeys.isEmpty()) {
                Collections.unmodifiableList(ArrayList(streamKeys))
            } else {
                Collections.emptyList()
            }
            mediaItem = builder2.build()
        }

        // Without a call to `k`, `a_6` is false and the DASH path is used.
        val useHls = this.a_6
        val cacheFactory = storage.cacheSourceFactory as CacheSourceFactory
        val downloader: MediaSourceFactory
        if (useHls) {
            val config: SourceFactoryConfig = HlsMediaSourceFactory(cacheFactory)
            downloader = HlsSegmentDownloader(
                mediaItem,
                config.parser,
                config.cacheFactory,
                config.executor,
                config.startOffsetMs,
                config.endOffsetMs
            )
        } else {
            val config: SourceFactoryConfig = DashMediaSourceFactory(cacheFactory)
            downloader = DashSegmentDownloader(
                mediaItem,
                config.parser,
                config.cacheFactory,
                config.executor,
                config.startOffsetMs,
                config.endOffsetMs
            )
        }

        // The downloader is stored before the job is launched with `storage`, and the job handle
        // is kept in `storage.job`.
        storage.mediaSourceFactory = downloader
        storage.job = CoroutineBuilders.launch(
            storage.scope as CoroutineScopeHolder, null, null, CoroutineTask(storage, null, 11), 3
        )
    }

    fun i(str: String?) {
        this.d = str
    }

    fun j(value: j5?) {
        this.b = value
    }

    fun k() {
        this.a_6 = true
    }

    companion object {
        /**
         * Builds a Y-axis rotation from elements 10 and 8 of `fArr2`, normalized together. For
         * example, 3 and 4 give length 5, so elements 0 and 10 become 0.6, element 2 becomes 0.8
         * and element 8 becomes -0.8. If both are zero, the division makes every entry NaN.
         */
        @JvmStatic
        fun c(fArr: FloatArray, fArr2: FloatArray) {
            GlUtil.setToIdentity(fArr)
            val sqrt: Float =
                Math.sqrt((((fArr2[10] * fArr2[10]) + (fArr2[8] * fArr2[8])).toDouble())).toFloat()
            fArr[0] = fArr2[10] / sqrt
            fArr[2] = fArr2[8] / sqrt
            fArr[8] = -fArr2[8] / sqrt
            fArr[10] = fArr2[10] / sqrt
        }

        /**
         * Computes the same result as `c`, but resets `fArr` with `android.opengl.Matrix` instead
         * of `GlUtil`.
         */
        @JvmStatic
        fun d(fArr: FloatArray, fArr2: FloatArray) {
            Matrix.setIdentityM(fArr, 0)
            val sqrt: Float =
                Math.sqrt((((fArr2[10] * fArr2[10]) + (fArr2[8] * fArr2[8])).toDouble())).toFloat()
            fArr[0] = fArr2[10] / sqrt
            fArr[2] = fArr2[8] / sqrt
            fArr[8] = -fArr2[8] / sqrt
            fArr[10] = fArr2[10] / sqrt
        }
    }
}
