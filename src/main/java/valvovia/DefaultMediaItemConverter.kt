/*
 * Converts media items to and from Cast queue items. The whole item goes as JSON into the Cast
 * customData, so that fromMediaInfo can rebuild the URI, id, MIME type and DRM settings that the
 * Cast metadata does not hold. Companion helpers write and parse the item and DRM JSON blocks, and
 * they decode base64 image data URLs. buildImageStream cuts a byte source into header-tagged
 * frames of up to 64 KiB. The remaining interface methods are small pass-throughs or do nothing: a
 * file-descriptor store, track selection, channel wrapping, a preference summary and a GIF byte
 * copy.
 */
package valvovia

import android.graphics.Bitmap
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.text.TextUtils
import android.util.Base64
import androidx.preference.EditTextPreference
import androidx.preference.Preference
import com.belroro.R
import com.google.android.gms.cast.MediaInfo
import java.io.ByteArrayInputStream
import java.io.File
import java.nio.channels.ByteChannel
import java.nio.channels.SelectionKey
import java.nio.channels.SocketChannel
import java.util.UUID
import okio.Buffer
import okio.BufferedSource
import org.json.JSONException
import org.json.JSONObject
import androidx.compose.ui.graphics.ImageBitmap

class DefaultMediaItemConverter() : BytesTranscoder, DiskStore, CastItemConverter, AudioListener, RuleBindingFactory, ListFactory,
    BitmapCallback, TrackSelectionFactory, Resettable,
    PreferenceSummaryProvider, SuccessorProvider,
    CloseableSource, PlaybackSink, FileObjectSerializer, ChannelWrapper
{

    @Suppress("UNUSED_PARAMETER")
    constructor(type: Int) : this()

    companion object {

        @JvmField
        var instance: DefaultMediaItemConverter? = null

        // MediaItem -> JSON: MediaItem record
        @JvmStatic
        fun toJson(item: MediaItemRecord): JSONObject {
            // Needs a non-null localConfiguration, since the !! calls throw otherwise. The title
            // is written here, but fromMediaInfo rebuilds metadata from the Cast fields rather
            // than from this JSON.
            val json = JSONObject()
            json.put("mediaId", item.mediaId)
            json.put("title", item.mediaMetadata.title)
            json.put("uri", item.localConfiguration!!.uri.toString())
            json.put("mimeType", item.localConfiguration!!.mimeType)

            val cfg = item.localConfiguration!!.drmConfiguration
            // The DRM block is written only when the item has one. parseDrmConfig reads back
            // exactly these three keys, so renaming any of them breaks the round trip.
            if (cfg != null) {
                val d = JSONObject().apply {
                    put("uuid", cfg.uuid)
                    put("licenseUri", cfg.licenseUri)
                    put("requestHeaders", JSONObject(cfg.requestHeaders as Map<*, *>))
                }
                json.put("drmConfiguration", d)
            }
            return json
        }

        // MediaItem -> JSON: DRM block in JSON: ExoPlayer config
        @JvmStatic
        fun drmConfigToJson(item: MediaItemRecord): JSONObject? {
            // Returns null when the item has no DRM configuration and also, through the when
            // below, when its uuid matches neither known system.
            val playerConfig = item.localConfiguration?.drmConfiguration ?: return null

            val drmType = when (playerConfig.uuid) {
                DrmUuids.WIDEVINE -> "widevine"
                DrmUuids.PLAYREADY -> "playready"
                else -> return null
            }

            val config = JSONObject()
            config.put("withCredentials", false)
            config.put("protectionSystem", drmType)

            // Optional keys are left out rather than written as null, so a config without a
            // license URI or headers holds only withCredentials and protectionSystem.
            if (playerConfig.licenseUri != null) {
                config.put("licenseUrl", playerConfig.licenseUri)
            }
            if (!playerConfig.requestHeaders.isEmpty()) {
                config.put("headers", JSONObject(playerConfig.requestHeaders as Map<*, *>))
            }
            return config
        }

        // MediaQueueItem -> MediaItem
        /* reverse of toJson() */
        @JvmStatic
        fun parseDrmConfig(json: JSONObject, y: MediaItemBuilder) {
            // Each getString and getJSONObject here throws JSONException on a missing key;
            // fromMediaInfo catches it and returns null for the whole item.
            val c = DrmSpecBuilder(UUID.fromString(json.getString("uuid")) /* widevine/playready system id */)
            c.licenseUri = json.getString("licenseUri")?.let { Uri.parse(it) }
            val headers = json.getJSONObject("requestHeaders")
            // Headers are copied one by one as strings into a mutable map, then frozen with
            // ReadOnlyMap.copyOf before being set on the spec.
            val builder = HashMap<String, String>()
            for (k in headers.keys()) {
                builder[k] = headers.getString(k)
            }
            c.requestHeaders = ReadOnlyMap.copyOf(builder)
            y.drmConfiguration = DrmSpec(c).toBuilder()
        }

        // Decode a Data URL into a ByteArrayInputStream.
        @JvmStatic
        fun decodeImageDataUrl(s: String): ByteArrayInputStream {
            // Example: "data:image/png;base64,<payload>" passes, because it starts with data:image
            // and its header before the first comma ends in ;base64. Only the text after that
            // comma is decoded. Any failed check throws IllegalArgumentException.
            require(s.startsWith("data:image")) { "Not a valid image data URL." }
            val commaPos = s.indexOf(',')
            require(commaPos != -1) { "Missing comma in data URL." }
            val header = s.substring(0, commaPos)
            require(header.endsWith(";base64")) {
                "Not a base64 image data URL."
            }
            val bytes = Base64.decode(s.substring(commaPos + 1), Base64.DEFAULT)
            return ByteArrayInputStream(bytes)
        }
    }

    // Sends the source in 64 KiB blocks, each prefixed with the 4-byte header and flag 0;
    // the remainder is sent last with flag -128.
    suspend fun buildImageStream(
        hexHeader: String,
        source: BufferedSource,
        pkg: PeeringModeCoroutine
    )
    {
        // Turns the first eight hex characters of hexHeader into four bytes, high nibble first, so
        // "0A1B2C3D" gives 0x0A, 0x1B, 0x2C, 0x3D. A shorter string throws, and so does a non-hex
        // character.
        val b = ByteArray(4)
        for (i in 0 until 4) {
            val high = hexHeader[i * 2].digitToInt(16)
            b[i] = (hexHeader[i * 2 + 1].digitToInt(16) or (high shl 4)).toByte()
        }
        // 65541 = 4 header bytes + 1 flag byte + 65536 payload bytes. The header and flag 0 are
        // written once, and only the payload region is overwritten for each block.
        val frame = ByteArray(65541)
        System.arraycopy(b, 0, frame, 0, 4)
        frame[4] = 0
        val buffer = Buffer()
        val chunk = ByteArray(8192)
        val block = ByteArray(65536)
        while (true) {
            // Reads 8 KiB at a time until the buffer holds more than 65536 bytes, then sends one
            // full block. Example: 150000 input bytes give two full frames and a last frame with
            // 18928 payload bytes. A buffer of exactly 65536 bytes at end of input goes out as the
            // last frame.
            if (buffer.size <= 65536L) {
                val read = source.read(chunk)
                if (read == -1) {
                    break
                }
                buffer.write(chunk, 0, read)
                continue
            }
            buffer.readFully(block)
            System.arraycopy(block, 0, frame, 5, 65536)
            // The same frame array is passed for every block, so its contents change on the next
            // iteration after pkg returns.
            pkg(ByteFrame(frame, 1))
        }
        // The last frame is built in a new array from header, flag -128 and whatever remains; the
        // payload is empty when the input was empty.
        val requestData = buffer.readByteArray()
        buffer.clear()
        val lastFrame = ByteFrame(b + byteArrayOf(-128) + requestData, 1)
        pkg(lastFrame)
    }

    override fun getObjectClass(): Class<*> {
        return ParcelFileDescriptor::class.java
    }

    override fun getFile(transformer: Transformer3): File? {
        return null
    }

    override fun write(value: Any?) {
        // Writing only closes the descriptor. The value must be a ParcelFileDescriptor or the cast
        // throws.
        val pdf = value as ParcelFileDescriptor
        pdf.close()
    }

    override fun create(): Any {
        return ArrayList<Any?>()
    }

    override fun getIterable(value: Any?): Iterable<Any?> {
        // A null node, or a node whose children are null, gives an empty list instead of null.
        val abstractStorageFrameStorage = value as TreeNode?
        if (abstractStorageFrameStorage != null) {
            val storage = abstractStorageFrameStorage.children()
            if (storage != null) {
                return storage
            }
        }
        return emptyList()
    }

    override fun read(parameter: File): Any {
        // Opens the file read-only, and write() is what closes the returned descriptor.
        return ParcelFileDescriptor.open(parameter, ParcelFileDescriptor.MODE_READ_ONLY)
    }

    override fun wrapChannel(channel: SocketChannel, key: SelectionKey): ByteChannel {
        // The socket channel itself serves as the ByteChannel, and the selection key is not
        // consulted.
        return channel;
    }

    // Bitmaps handed here are neither kept nor returned to the pool.
    override fun onBitmap(other: Bitmap, pool: BitmapPool) {
    }

    override fun createMediaInfoHolder(rules: RuleSet, list: List<*>): RuleBinding {
        return RuleBinding(rules, list)
    }

    override fun convertTracks(definitions: Array<TrackSelectionSpec?>, estimator: BitrateEstimator): Array<SelectedTracks?> {
        val selections = arrayOfNulls<SelectedTracks>(definitions.size)
        var index = 0
        while (index < definitions.size) {
            val definition = definitions[index]
            // Null definitions stay null in the same slot. Each other definition becomes a
            // FixedSelectedTracks with 0, its group and its tracks, so the output length and order
            // match the input.
            selections[index] = if (definition == null) null else FixedSelectedTracks(0, definition.group, definition.tracks)
            index++
        }
        return selections
    }

    // MediaItem -> MediaInfo
    override fun toMediaInfo(item: MediaItemRecord): CastQueueItem? {
        // localConfiguration must be non-null, which toJson also relies on.
        val localConfig = item.localConfiguration!!
        var id = item.mediaId
        val metadata: CastMetadata

        val data = item.mediaMetadata

        // Determine metadata type
        var mediaType = 3
        val ztTypeForCast = data.mediaType
        // Known media types map directly; for example 2 gives 5 and 9 gives 2. Any other type
        // falls to the MIME check, where mediaType stays 3 only when isAudio returns true and
        // becomes 1 otherwise; a null MIME type is logged first.
        when (ztTypeForCast) {
            1, 4 -> mediaType = 3
            2 -> mediaType = 5
            7, 8 -> mediaType = 1
            9 -> mediaType = 2
            else -> {
                val mimeType = localConfig.mimeType

                if (mimeType == null) {
                    Logger2.warn(
                        "DefltMediaItemConverter",
                        "Converting MediaItem with null MIME type and no media type. Assuming MEDIA_TYPE_MOVIE. Song metadata may not be rendered correctly by the default receiver."
                    )
                }
                // Guess the type from the mime type if the item has no known media type.
                if (!MimeTypeUtils.isAudio(mimeType)) {
                    mediaType = 1
                }
            }
        }
        metadata = CastMetadata(mediaType)
        // set metadata
        if (data.title != null) {
            metadata.putString("com.google.android.gms.cast.metadata.TITLE", data.title.toString())
        }
        if (data.subtitle != null) {
            metadata.putString("com.google.android.gms.cast.metadata.SUBTITLE", data.subtitle.toString())
        }
        if (data.artist != null) {
            metadata.putString("com.google.android.gms.cast.metadata.ARTIST", data.artist.toString())
        }
        if (data.albumArtist != null) {
            metadata.putString("com.google.android.gms.cast.metadata.ALBUM_ARTIST", data.albumArtist.toString())
        }
        if (data.albumTitle != null) {
            metadata.putString("com.google.android.gms.cast.metadata.ALBUM_TITLE", data.albumTitle.toString())
        }
        // Only the artwork URI is sent, as an image with width and height 0. fromMediaInfo reads
        // back just the first image.
        if (data.artworkUri != null) {
            metadata.images.add(CastImage(0, 0, data.artworkUri!!))
        }
        if (data.composer != null) {
            metadata.putString("com.google.android.gms.cast.metadata.COMPOSER", data.composer.toString())
        }
        val bundle = metadata.bundle
        // Disc and track numbers are put into the bundle as ints, after checkKeyType(2, ...)
        // checks each key.
        if (data.discNumber != null) {
            CastMetadata.checkKeyType(2, "com.google.android.gms.cast.metadata.DISC_NUMBER")
            bundle.putInt("com.google.android.gms.cast.metadata.DISC_NUMBER", data.discNumber!!)
        }
        if (data.trackNumber != null) {
            CastMetadata.checkKeyType(2, "com.google.android.gms.cast.metadata.TRACK_NUMBER")
            bundle.putInt("com.google.android.gms.cast.metadata.TRACK_NUMBER", data.trackNumber!!)
        }
        //
        // return MediaInfo object
        //
        val folder = localConfig.uri.toString()
        // An empty mediaId is replaced by the URI string, so the Cast content id is empty only if
        // the URI is.
        id  = if( id == "") folder else id
        val mimeType = localConfig.mimeType
        val customData = JSONObject()
        // customData carries the full item JSON under mediaItem, and under exoPlayerConfig the DRM
        // config when drmConfigToJson returns one. A JSON failure is reported and makes the whole
        // conversion return null.
        try {
            customData.put("mediaItem", toJson(item))
            val config = drmConfigToJson(item)
            if (config != null) {
                customData.put("exoPlayerConfig", config)
            }
        } catch (ex: JSONException) {
            ErrorReporter2.report(ex)
            return null
        }
        // Sets the content id, buffered stream type, MIME type, metadata and serialized
        // customData, and passes the URI string again as a later argument. The remaining slots are
        // null or -1.
        val mediaInfo = MediaInfo(
            id,
            MediaInfo.STREAM_TYPE_BUFFERED,
            mimeType,
            metadata,
            -1L,
            null,
            null,
            customData.toString(),
            null,
            null,
            null,
            null,
            -1L,
            null,
            folder,
            null,
            null
        )
        return Bridge(mediaInfo).validateMedia()
    }
    // MediaQueueItem -> MediaItem
    override fun fromMediaInfo(queueItem: CastQueueItem): MediaItemRecord? {

        val track: MediaInfo = queueItem.media
        val serializer = MediaMetadataBuilder()
        val metadata = track.metadata
        // Without Cast metadata the rebuilt item has empty metadata. Otherwise each field is
        // copied only when its key is present, mirroring what toMediaInfo writes.
        if (metadata != null) {
            val bundle = metadata.bundle
            val images = metadata.images
            if (bundle.containsKey("com.google.android.gms.cast.metadata.TITLE")) {
                serializer.title = metadata.getString("com.google.android.gms.cast.metadata.TITLE")
            }
            if (bundle.containsKey("com.google.android.gms.cast.metadata.SUBTITLE")) {
                serializer.subtitle = metadata.getString("com.google.android.gms.cast.metadata.SUBTITLE")
            }
            if (bundle.containsKey("com.google.android.gms.cast.metadata.ARTIST")) {
                serializer.artist = metadata.getString("com.google.android.gms.cast.metadata.ARTIST")
            }
            if (bundle.containsKey("com.google.android.gms.cast.metadata.ALBUM_ARTIST")) {
                serializer.albumArtist = metadata.getString("com.google.android.gms.cast.metadata.ALBUM_ARTIST")
            }
            if (bundle.containsKey("com.google.android.gms.cast.metadata.ALBUM_TITLE")) {
                serializer.albumTitle = metadata.getString("com.google.android.gms.cast.metadata.ALBUM_TITLE")
            }
            if (!images.isEmpty()) {
                serializer.artworkUri = (images[0] as CastImage).url
            }
            if (bundle.containsKey("com.google.android.gms.cast.metadata.COMPOSER")) {
                serializer.composer = metadata.getString("com.google.android.gms.cast.metadata.COMPOSER")
            }
            if (bundle.containsKey("com.google.android.gms.cast.metadata.DISC_NUMBER")) {
                CastMetadata.checkKeyType(2, "com.google.android.gms.cast.metadata.DISC_NUMBER")
                serializer.discNumber =bundle.getInt("com.google.android.gms.cast.metadata.DISC_NUMBER")
            }
            if (bundle.containsKey("com.google.android.gms.cast.metadata.TRACK_NUMBER")) {
                CastMetadata.checkKeyType(2, "com.google.android.gms.cast.metadata.TRACK_NUMBER")
                serializer.trackNumber = bundle.getInt("com.google.android.gms.cast.metadata.TRACK_NUMBER")
            }
        }
        // The item's identity comes from customData, not from the Cast fields. mediaItem with uri
        // and mediaId is required, while mimeType and drmConfiguration are optional. A missing
        // required key throws JSONException, which is reported and gives null.
        val serializedMediaItem: JSONObject = track.customData
        val mediaMetadata = MediaItemMetadata(serializer)
        val builder = MediaItemBuilder()
        try {
            val mediaItemJson = serializedMediaItem.getJSONObject("mediaItem")
            builder.uri = Uri.parse(mediaItemJson.getString("uri"))
            builder.mediaId = mediaItemJson.getString("mediaId")
            builder.mediaMetadata = mediaMetadata
            //
            if (mediaItemJson.has("mimeType")) {
                builder.mimeType = mediaItemJson.getString("mimeType")
            }
            //
            if (mediaItemJson.has("drmConfiguration")) {
                parseDrmConfig(mediaItemJson.getJSONObject("drmConfiguration"), builder)
            }
            return builder.build()
        } catch (ex: JSONException) {
            ErrorReporter2.report(ex)
            return null
        }
    }

    override fun getSummary(preference: Preference): CharSequence? {
        val editTextPreference = preference as EditTextPreference
        val text: CharSequence? = null
        // Returns the not_set string resource when the local text is empty, and null otherwise.
        // The preference must be an EditTextPreference or the cast throws.
        return if (TextUtils.isEmpty(text)) editTextPreference.context.getString(R.string.not_set) else null
    }

    override fun toReadOnlyBytes(resource: ImageBitmap, options: Options2): ImageBitmap? {
        // Reaches through the drawable's state to the GIF decoder's data buffer. The resource must
        // hold a GifImageDrawable with a GifFrameSource, or the casts throw.
        val byteBuffer = ((resource.get() as GifImageDrawable).state.frameSource as GifFrameSource).decoder
            .data.asReadOnlyBuffer()
        var bArr: ByteArray? = null
        val writer =
            if (!byteBuffer.isReadOnly && byteBuffer.hasArray()) BackingArray(byteBuffer.array(), byteBuffer.arrayOffset(), byteBuffer.limit()) else null
        // The backing array is used directly only when it starts at offset 0 and the limit covers
        // the whole array. Otherwise the bytes from position 0 up to the limit are copied into a
        // new array.
        if (writer != null && writer.offset == 0 && writer.limit == writer.data.size) {
            bArr = byteBuffer.array()
        }
        if (bArr == null) {
            val asReadOnlyBuffer = byteBuffer.asReadOnlyBuffer()
            val bArr2 = ByteArray(asReadOnlyBuffer.limit())
            asReadOnlyBuffer.position(0)
            asReadOnlyBuffer.get(bArr2)
            bArr = bArr2
        }
        val bytesResource: ByteArrayResource? = ByteArrayResource(bArr)
        return bytesResource as ImageBitmap
    }

    override fun reset() {
    }

    override fun close() {
    }

    override fun onEvent(
        transformer: Transformer3,
        pool: ObjectPool
    ) {
    }
}
