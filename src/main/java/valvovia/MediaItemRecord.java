/*
 * Immutable media item record holding an id, clipping settings, an optional local playback spec,
 * live settings, metadata and renderer settings. The static factories build one with default
 * builders and add a local spec only when a Uri is given, while buildUpon copies most fields back
 * into a MediaItemBuilder for editing. equals compares every field, and hashCode mixes all of them
 * except the renderer settings.
 */
package valvovia;

import android.net.Uri;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class MediaItemRecord {
    /**
     * Shared record with an empty id and no local spec, built once in the static block.
     */
    public static final MediaItemRecord EMPTY;
    public final MediaSpec localConfiguration;
    public final ClipSettings liveConfiguration;
    public final MediaDetails mediaMetadata;
    public final String mediaId;
    public final ClippingSpec clippingConfiguration;
    public final RendererSettings rendererSettings;

    static {
        ClippingSpecBuilder clippingSpecBuilder = new ClippingSpecBuilder();
        DefaultFlag defaultFlag = FlagFactory.DEFAULT;
        StorageKey storageKey = StorageKey.EMPTY;
        List list = Collections.EMPTY_LIST;
        DefaultFlag defaultFlag2 = FlagFactory.DEFAULT;
        StorageKey storageKey2 = StorageKey.EMPTY;
        ClipSettingsBuilder clipSettingsBuilder = new ClipSettingsBuilder();
        RendererSettings settings = RendererSettings.EMPTY;
        // Passing null for the local spec means EMPTY has no Uri to play.
        EMPTY = new MediaItemRecord("", new ClippingSpec(clippingSpecBuilder), null, new ClipSettings(clipSettingsBuilder), MediaDetails.EMPTY, settings);
        Helpers.keysOf(0, 1, 2, 3, 4);
        Util2.keyOf(5);
    }

    /**
     * Arguments arrive in a different order than the fields are declared: id, clipping, local
     * spec, live settings, metadata, renderer settings.
     */
    public MediaItemRecord(String str, ClippingSpec clippingSpec, MediaSpec mediaSpec, ClipSettings clipSettings, MediaDetails mediaDetails, RendererSettings settings) {
        this.mediaId = str;
        this.localConfiguration = mediaSpec;
        this.liveConfiguration = clipSettings;
        this.mediaMetadata = mediaDetails;
        this.clippingConfiguration = clippingSpec;
        this.rendererSettings = settings;
    }

    /**
     * A null uri gives a record with no local spec; otherwise the spec holds the uri with default
     * settings.
     */
    public static MediaItemRecord fromUri(Uri uri) {
        ClippingSpecBuilder clippingSpecBuilder = new ClippingSpecBuilder();
        DrmSpecBuilder drmSpecBuilder = new DrmSpecBuilder();
        List list = Collections.EMPTY_LIST;
        DefaultFlag defaultFlag = FlagFactory.DEFAULT;
        StorageKey storageKey = StorageKey.EMPTY;
        ClipSettingsBuilder clipSettingsBuilder = new ClipSettingsBuilder();
        RendererSettings settings = RendererSettings.EMPTY;
        // Enforces that a license Uri is never set without a DRM scheme.
        StateChecks.checkState(drmSpecBuilder.licenseUri == null || drmSpecBuilder.scheme != null);
        // A DrmSpec is built only when the builder has a scheme; the duration argument is the
        // fixed value -9223372036854775807.
        MediaSpec mediaSpec = uri != null ? new MediaSpec(uri, null, drmSpecBuilder.scheme != null ? new DrmSpec(drmSpecBuilder) : null, list, null, storageKey, -9223372036854775807L) : null;
        return new MediaItemRecord("", new ClippingSpec(clippingSpecBuilder), mediaSpec, new ClipSettings(clipSettingsBuilder), MediaDetails.EMPTY, settings);
    }

    /**
     * Same as fromUri, but parses the string first; a null string gives a record with no local
     * spec.
     */
    public static MediaItemRecord fromUriString(String str) {
        ClippingSpecBuilder clippingSpecBuilder = new ClippingSpecBuilder();
        DrmSpecBuilder drmSpecBuilder = new DrmSpecBuilder();
        List list = Collections.EMPTY_LIST;
        DefaultFlag defaultFlag = FlagFactory.DEFAULT;
        StorageKey storageKey = StorageKey.EMPTY;
        ClipSettingsBuilder clipSettingsBuilder = new ClipSettingsBuilder();
        RendererSettings settings = RendererSettings.EMPTY;
        Uri parse = str == null ? null : Uri.parse(str);
        StateChecks.checkState(drmSpecBuilder.licenseUri == null || drmSpecBuilder.scheme != null);
        MediaSpec mediaSpec = parse != null ? new MediaSpec(parse, null, drmSpecBuilder.scheme != null ? new DrmSpec(drmSpecBuilder) : null, list, null, storageKey, -9223372036854775807L) : null;
        return new MediaItemRecord("", new ClippingSpec(clippingSpecBuilder), mediaSpec, new ClipSettings(clipSettingsBuilder), MediaDetails.EMPTY, settings);
    }

    /**
     * Only startPositionMs is carried over from the clipping settings; every other clipping value
     * starts from a fresh builder.
     */
    public final MediaItemBuilder buildUpon() {
        MediaItemBuilder mediaItemBuilder = new MediaItemBuilder();
        ClippingSpecBuilder clippingSpecBuilder = new ClippingSpecBuilder(0);
        clippingSpecBuilder.startPositionMs = this.clippingConfiguration.startPositionMs;
        mediaItemBuilder.clipping = clippingSpecBuilder;
        mediaItemBuilder.mediaId = this.mediaId;
        mediaItemBuilder.metadata = this.mediaMetadata;
        mediaItemBuilder.liveSettings = this.liveConfiguration.buildUpon();
        mediaItemBuilder.rendererSettings = this.rendererSettings;
        MediaSpec mediaSpec = this.localConfiguration;
        // With no local spec the builder keeps its defaults for the uri, cache key, mime type,
        // stream keys, subtitles, DRM and duration.
        if (mediaSpec != null) {
            mediaItemBuilder.cacheKey = mediaSpec.cacheKey;
            mediaItemBuilder.mimeType = mediaSpec.mimeType;
            mediaItemBuilder.uri = mediaSpec.uri;
            mediaItemBuilder.streamKeys = mediaSpec.streamKeys;
            mediaItemBuilder.subtitles = mediaSpec.subtitles;
            DrmSpec drmSpec = mediaSpec.drmSpec;
            // Without DRM the builder gets a fresh DrmSpecBuilder, so later DRM edits never need a
            // null check.
            mediaItemBuilder.drm = drmSpec != null ? drmSpec.buildUpon() : new DrmSpecBuilder();
            mediaItemBuilder.durationMs = mediaSpec.durationMs;
        }
        return mediaItemBuilder;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof MediaItemRecord) {
                MediaItemRecord mediaItemRecord = (MediaItemRecord) obj;
                // The id, local spec, metadata and renderer settings are compared null-safely,
                // while clipping and live settings are expected to be non-null.
                if (Objects.equals(this.mediaId, mediaItemRecord.mediaId) && this.clippingConfiguration.equals(mediaItemRecord.clippingConfiguration) && Objects.equals(this.localConfiguration, mediaItemRecord.localConfiguration) && this.liveConfiguration.equals(mediaItemRecord.liveConfiguration) && Objects.equals(this.mediaMetadata, mediaItemRecord.mediaMetadata) && Objects.equals(this.rendererSettings, mediaItemRecord.rendererSettings)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Computes ((((id*31 + local)*31 + live)*31 + clipping)*31 + metadata)*31 with a null local
     * spec counting as 0, so an empty id (hash 0) and no local spec leave ((live*31 + clipping)*31
     * + metadata)*31.
     */
    public final int hashCode() {
        // A null mediaId throws here, so hashCode needs a non-null id.
        int hashCode = this.mediaId.hashCode() * 31;
        MediaSpec mediaSpec = this.localConfiguration;
        return (this.mediaMetadata.hashCode() + ((this.clippingConfiguration.hashCode() + ((this.liveConfiguration.hashCode() + ((hashCode + (mediaSpec != null ? mediaSpec.hashCode() : 0)) * 31)) * 31)) * 31)) * 31;
    }
}
