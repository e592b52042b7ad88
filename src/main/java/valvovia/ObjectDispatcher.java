/*
 * One class implements many unrelated callback interfaces, and the int type chosen at construction
 * picks the behaviour inside each multi-case method. invoke handles audio sink events, fromBundle
 * hands a Bundle to playback-class helpers, isValid delegates CDN validity checks, and
 * readFromJson parses JSON objects into built records. Each method switches on type by itself, so
 * a number that one method lists falls to the default branch of every other method. The
 * single-behaviour methods ignore type, and three static helpers build a message and throw.
 */
package valvovia;

import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.JsonReader;

import androidx.media3.common.VideoFrameProcessingException;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.source.chunk.BundledChunkExtractor;
import com.google.android.exoplayer2.source.chunk.ChunkExtractor;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.cache.CacheKeyFactory;
import com.google.android.exoplayer2.video.ColorInfo;
import com.google.gson.JsonIOException;
import com.npaw.analytics.video.cdn.CdnParse;
import com.npaw.analytics.video.cdn.CdnParseService;
import com.yandex.div.histogram.util.Cancelable;
import com.yandex.div.internal.AssertionErrorHandler;

import java.io.IOException;
import java.util.List;

public final class ObjectDispatcher implements Releasable, Bundleable.Creator, AssertionErrorHandler, EventConsumer2, JsonDeserializer, ChunkExtractor.Factory, CacheKeyFactory, ErrorListener, CdnParse.IsValidCDN, Cancelable, ConsumerFunction {

    /**
     * Selects the branch in invoke, fromBundle, isValid and readFromJson. Values with no case
     * there take the default branch, so 29 in readFromJson means readValue.
     */
    public final int type;

    /**
     * Shared instances for types 0 to 2. None of the switches lists these numbers, so they always
     * take each method's default branch.
     */
    public static final ObjectDispatcher instanceZero = new ObjectDispatcher(0);
    public static final ObjectDispatcher instanceOne = new ObjectDispatcher(1);
    public static final ObjectDispatcher instanceTwo = new ObjectDispatcher(2);

    public ObjectDispatcher(int type) {
        this.type = type;
    }

    /**
     * object must match the type: a PlaybackEvent for 8 to 10 and a SinkEvent otherwise. A
     * mismatched object fails the cast with ClassCastException.
     */
    @Override
    public void invoke(Object object) {
        switch (type) {
            case 8: {
                PlaybackEvent event = (PlaybackEvent) object;
                // The shared pending-release counter drops by one for every type-8 event, before
                // the listener check and whether or not a listener is present.
                AudioOutputSink.pendingReleaseCount.getAndDecrement();
                SinkListener listener = event.sink.listener;
                if (listener != null) {
                    OutputConfig config = event.config;
                    int encoding = config.encoding;
                    int sampleRate = config.sampleRate;
                    int channelConfig = config.channelConfig;
                    boolean tunneling = config.tunneling;
                    boolean offload = config.offload;
                    // Copies the sink's output configuration, field by field, into a new
                    // TrackConfig so the posted task carries its own snapshot.
                    TrackConfig trackConfig = new TrackConfig(encoding, sampleRate, channelConfig, config.bufferSize, tunneling, offload);
                    RendererEvents dispatcher = ((MediaRenderer) listener.renderer).eventDispatcher;
                    Handler handler = (Handler) dispatcher.handler;
                    // With no handler, the track configuration is dropped without being delivered.
                    // Otherwise the task runs later on the handler's thread, not on the caller's.
                    if (handler != null) {
                        handler.post(new com.appsflyer.internal.q(25, dispatcher, trackConfig));
                    }
                }
                break;
            }
            case 9: {
                PlaybackEvent event = (PlaybackEvent) object;
                AudioOutputSink sink = event.sink;
                // Events other than the sink's current one are treated as stale and ignored. The
                // wakeup also needs a listener and a sink that is playing.
                if (event == sink.currentEvent) {
                    SinkListener listener = sink.listener;
                    if (listener != null && sink.playing) {
                        WakeupCallback wakeupCallback = ((MediaRenderer) listener.renderer).wakeupCallback;
                        if (wakeupCallback != null) {
                            wakeupCallback.onWakeup();
                        }
                    }
                }
                break;
            }
            case 10: {
                PlaybackEvent event = (PlaybackEvent) object;
                AudioOutputSink sink = event.sink;
                // endReached is set only for the current event and only while the sink is awaiting
                // its end. It is never cleared here.
                if (event == sink.currentEvent && sink.awaitingEnd) {
                    sink.endReached = true;
                }
                break;
            }
            default: {
                SinkListener listener = ((SinkEvent) object).sink.listener;
                if (listener != null) {
                    RendererBase renderer = (MediaRenderer) listener.renderer;
                    CapabilitiesListener capabilitiesListener;
                    // The capabilities listener is read under the renderer lock. That lock is
                    // released before the listener's own lock is taken, so the two locks are never
                    // held together here.
                    synchronized (renderer.lock) {
                        capabilitiesListener = renderer.capabilitiesListener;
                    }
                    if (capabilitiesListener != null) {
                        synchronized (capabilitiesListener.lock) {
                            // getClass on parameters makes a null parameters field throw
                            // NullPointerException while the listener lock is held.
                            capabilitiesListener.parameters.getClass();
                        }
                    }
                }
                break;
            }
        }
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        // Hands the bundle to a static helper on the class chosen by type: AdPlaybackState.AdGroup
        // for 5, AudioAttributes for 7, AdPlaybackState for 4, and ColorInfo for any other type.
        switch (type) {
            case 5:
                return AdPlaybackState.AdGroup.a(bundle);
            case 7:
                return AudioAttributes.a(bundle);
            case 4:
                return AdPlaybackState.a(bundle);
            default:
                return ColorInfo.a(bundle);
        }
    }

    /**
     * Nothing to release; the call does nothing for every type.
     */
    @Override
    public void release() {
    }

    @Override // com.google.android.exoplayer2.upstream.cache.CacheKeyFactory
    public String buildCacheKey(DataSpec dataSpec) {
        // Delegates to the static helper on CacheKeyFactory, so the key depends only on dataSpec
        // and never on type.
        return CacheKeyFactory.a(dataSpec);
    }

    /**
     * Cancelling does nothing for any type.
     */
    @Override
    public void cancel() {
    }

    @Override // com.google.android.exoplayer2.source.chunk.ChunkExtractor.Factory
    public ChunkExtractor createProgressiveMediaExtractor(int i, Format format, boolean z, List list, TrackOutput trackOutput, PlayerId playerId) {
        // Every argument is passed through unchanged to the static helper on
        // BundledChunkExtractor.
        return BundledChunkExtractor.a(i, format, z, list, trackOutput, playerId);
    }

    @Override
    public void onFrameProcessingError(VideoFrameProcessingException videoFrameProcessingException) {
        // The error is only logged under the tag BaseGlShaderProgram and is not rethrown.
        Logger2.logError("BaseGlShaderProgram", "Exception caught by default BaseGlShaderProgram errorListener.", videoFrameProcessingException);
    }


    /**
     * Never returns normally. The message is str followed by object.toString(), so object must be
     * non-null or a NullPointerException replaces the JsonIOException.
     */
    public static void throwJsonIOException(Object object, String str) {
        throw new JsonIOException(new StringBuilder(str).append(object.toString()).toString());
    }

    /**
     * Always throws. The pieces are appended without separators, so str "bad " with 1 and 2 gives
     * the message "bad 12"; null pieces print as null.
     */
    public static void throwIllegalArgument(String str, Object first, Object second) {
        throw new IllegalArgumentException(new StringBuilder(str).append(first).append(second).toString());
    }

    /**
     * Works like throwIllegalArgument with a third piece appended: str "x" with a, b and c gives
     * "xabc".
     */
    public static void throwIllegalArgumentDetailed(String str, Object first, Object second, Object third) {
        throw new IllegalArgumentException(new StringBuilder(str).append(first).append(second).append(third).toString());
    }

    @Override
    public boolean isValid(String str, String str2, String str3, CdnParse.CdnNodeType cdnNodeType) {
        // Type 17 uses the static helper on CdnParse.Builder, and every other type uses the one on
        // CdnParseService, with all four arguments passed unchanged.
        switch (type) {
            case 17:
                return CdnParse.Builder.a(str, str2, str3, cdnNodeType);
            default:
                return CdnParseService.a(str, str2, str3, cdnNodeType);
        }
    }

    /**
     * Each listed type reads one JSON object by name and skips unknown names with skipValue so the
     * reader stays aligned. The reader must be at an object's start, since beginObject throws
     * otherwise.
     */
    @Override
    public Object readFromJson(JsonReader jsonReader) throws IOException {
        // Stays null on every early exit, so a reported null or missing property ends in a null
        // return if the report call returns.
        Object result = null;
        switch (type) {
            case 24: {
                BuildIdInfoBuilder builder = new BuildIdInfoBuilder(false);
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    String name = jsonReader.nextName();
                    switch (name) {
                        case "libraryName":
                            builder.setLibraryName(jsonReader.nextString());
                            continue;
                        case "arch":
                            builder.setArch(jsonReader.nextString());
                            continue;
                        case "buildId":
                            builder.setBuildId(jsonReader.nextString());
                            continue;
                        default:
                            jsonReader.skipValue();
                            continue;
                    }
                }
                jsonReader.endObject();
                return builder.build();
            }
            case 25: {
                jsonReader.beginObject();
                String filename = null;
                byte[] contents = null;
                while (jsonReader.hasNext()) {
                    String name = jsonReader.nextName();
                    if (!name.equals("filename")) {
                        if (!name.equals("contents")) {
                            jsonReader.skipValue();
                            continue;
                        }
                        // Base64 flag 2 is NO_WRAP. A malformed string makes decode throw
                        // IllegalArgumentException rather than return null.
                        contents = Base64.decode(jsonReader.nextString(), 2);
                        if (contents != null) {
                            continue;
                        }
                        Errors.reportNull("Null contents");
                    } else {
                        filename = jsonReader.nextString();
                        if (filename != null) {
                            continue;
                        }
                        Errors.reportNull("Null filename");
                    }
                    // Reached only after a null report. The method then returns null without
                    // reading the object's end.
                    return result;
                }
                jsonReader.endObject();
                // Both properties are required. With only filename set, missing holds " contents",
                // which goes to the error report with the "Missing required properties:" prefix,
                // and null is returned.
                if (filename != null && contents != null) {
                    result = new FilePayload(filename, contents);
                } else {
                    StringBuilder missing = new StringBuilder();
                    if (filename == null) {
                        missing.append(" filename");
                    }
                    if (contents == null) {
                        missing.append(" contents");
                    }
                    Errors.reportError(Strings2.prefix(missing, "Missing required properties:"));
                }
                return result;
            }
            case 26: {
                RolloutAssignmentBuilder builder = new RolloutAssignmentBuilder();
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    String name = jsonReader.nextName();
                    switch (name) {
                        case "parameterKey":
                            builder.setParameterKey(jsonReader.nextString());
                            continue;
                        case "templateVersion":
                            // templateVersion is read as a long, so a non-numeric token makes
                            // nextLong throw.
                            builder.setTemplateVersion(jsonReader.nextLong());
                            continue;
                        case "rolloutVariant": {
                            // rolloutVariant is a nested object that needs both rolloutId and
                            // variantId. It is read fully and ended before the outer loop
                            // continues.
                            jsonReader.beginObject();
                            String rolloutId = null;
                            String variantId = null;
                            while (jsonReader.hasNext()) {
                                String variantName = jsonReader.nextName();
                                if (!variantName.equals("variantId")) {
                                    if (!variantName.equals("rolloutId")) {
                                        jsonReader.skipValue();
                                        continue;
                                    }
                                    rolloutId = jsonReader.nextString();
                                    if (rolloutId != null) {
                                        continue;
                                    }
                                    Errors.reportNull("Null rolloutId");
                                    return result;
                                }
                                variantId = jsonReader.nextString();
                                if (variantId == null) {
                                    Errors.reportNull("Null variantId");
                                    return result;
                                }
                            }
                            jsonReader.endObject();
                            if (rolloutId != null && variantId != null) {
                                builder.rolloutVariant = new RolloutVariant(rolloutId, variantId);
                                continue;
                            }
                            StringBuilder missing = new StringBuilder();
                            if (rolloutId == null) {
                                missing.append(" rolloutId");
                            }
                            if (variantId == null) {
                                missing.append(" variantId");
                            }
                            Errors.reportError(Strings2.prefix(missing, "Missing required properties:"));
                            // Leaves the switch for the return below, so a variant missing either
                            // id makes the whole read return null.
                            break;
                        }
                        case "parameterValue": {
                            String value = jsonReader.nextString();
                            if (value != null) {
                                builder.parameterValue = value;
                                continue;
                            }
                            // A null parameterValue is reported and the loop goes on, leaving the
                            // builder's value unset.
                            Errors.reportNull("Null parameterValue");
                            continue;
                        }
                        default:
                            jsonReader.skipValue();
                            continue;
                    }
                    return result;
                }
                jsonReader.endObject();
                result = builder.build();
                return result;
            }
            case 27: {
                ThreadBuilder builder = new ThreadBuilder(0);
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    String name = jsonReader.nextName();
                    switch (name) {
                        case "frames":
                            // Frames are a list read with a fresh dispatcher of type 29. No case
                            // here lists 29, so each element goes through JsonParsers.readValue.
                            builder.setFrames(JsonParsers.readList(jsonReader, new ObjectDispatcher(29)));
                            continue;
                        case "name":
                            builder.setName(jsonReader.nextString());
                            continue;
                        case "importance":
                            builder.setImportance(jsonReader.nextInt());
                            continue;
                        default:
                            jsonReader.skipValue();
                            continue;
                    }
                }
                jsonReader.endObject();
                return builder.build();
            }
            case 28: {
                BinaryImageBuilder builder = new BinaryImageBuilder(0);
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    String name = jsonReader.nextName();
                    switch (name) {
                        case "name":
                            builder.setName(jsonReader.nextString());
                            continue;
                        case "size":
                            builder.setSize(jsonReader.nextLong());
                            continue;
                        case "uuid": {
                            // uuid arrives Base64 encoded, and its decoded bytes are turned into
                            // text with TextCharsets.DEFAULT rather than kept as bytes.
                            byte[] bytes = Base64.decode(jsonReader.nextString(), 2);
                            builder.uuid = new String(bytes, TextCharsets.DEFAULT);
                            continue;
                        }
                        case "baseAddress":
                            builder.setBaseAddress(jsonReader.nextLong());
                            continue;
                        default:
                            jsonReader.skipValue();
                            continue;
                    }
                }
                jsonReader.endObject();
                return builder.build();
            }
            default:
                // Types with no case here, including 0 to 2 and 29, read the next value
                // generically.
                return JsonParsers.readValue(jsonReader);
        }
    }
}
