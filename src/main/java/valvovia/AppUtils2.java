/*
 * Provides static helpers that share only the constants declared at the top of the class. One
 * group parses AC-4 audio. parseAc4Format reads a decoder info block through a BitReader and hands
 * each substream block to the two presentation readers, which use skipLanguageTag. parseAc4Header,
 * parseAc4SampleCount and parseAc4FrameLength read frame headers, and writeAc4SyncHeader writes
 * one. parseCreative turns a creative XML node into a linear or non-linear creative, and other
 * helpers read streams into byte arrays through joinChunks, walk okio file systems, turn drawables
 * into bitmaps, and check Material and AppCompat themes before styled attributes are read. The
 * remaining functions are Compose UI pieces; each opens a restart group, decides from
 * per-parameter change bits whether its body may be skipped, and, when a scope comes back,
 * registers a lambda that recomposes it with the same arguments.
 */
package valvovia;

import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.ui.unit.Density;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.DisplayCutout;

import androidx.media3.common.ParserException;

import com.belroro.R;
import com.belroro.core.common.models.auth.Account$Companion;
import com.belroro.core.common.models.auth.TokenInfo$Companion;
import com.belroro.core.network.api.exceptions.ApiException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.locks.Lock;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import okio.FileSystem;
import okio.Path;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.Modifier;

public abstract class AppUtils2 {
    /**
     * Per-frame sample counts, indexed by the 4-bit frame-rate field that parseAc4Header reads.
     * That method only indexes the table for 0 to 13, which is why it has fourteen entries and
     * indices 14 and 15 never reach it. At 44100 Hz only index 13 (2048) is used. At 48000 Hz some
     * entries are raised by one at certain positions of the sequence counter.
     */
    public static final int[] frameSizeTable = {2002, 2000, 1920, 1601, 1600, 1001, 1000, 960, 800, 800, 480, 400, 400, 2048};
    public static final ComposableLambda defaultPageCache;
    public static final ComposableLambda pageCache;
    public static final ComposableLambda fileCache;
    public static final ValueHolder emptyValue;
    /**
     * Pool that drawableToBitmapResource hands to BitmapResource.obtain when it did not draw the
     * bitmap into bitmapPool, that is, when the bitmap came straight from a BitmapDrawable or is
     * null for an Animatable.
     */
    public static final FallbackBitmapPool defaultSpec;
    public static final ComposeRegistry defaultRegistry;
    /**
     * Brush that TitleSkeleton paints over its whole area when imageUrl is null or empty.
     */
    public static final BrushSpec placeholderBrush;
    /**
     * Single-attribute arrays that checkThemeStyle resolves against the context theme. If the
     * theme has no value for the attribute, checkThemeStyle raises its message naming the required
     * theme family.
     */
    public static final int[] primaryColorAttrs;
    public static final int[] primaryVariantColorAttrs;

    static {
        // Each composable lambda singleton pairs a fixed integer key with its content object. The
        // keys are how Compose matches these groups between compositions, so they must stay
        // distinct and must not change.
        ContentLambdaSet content11 = new ContentLambdaSet(11);
        defaultPageCache = ComposableLambdaKt.composableLambdaInstance(1988030298, false, content11);
        ContentLambdaSet content22 = new ContentLambdaSet(22);
        pageCache = ComposableLambdaKt.composableLambdaInstance(564229481, false, content22);
        ExtraContentLambdaSet extraContent = new ExtraContentLambdaSet(9);
        fileCache = ComposableLambdaKt.composableLambdaInstance(-861198384, false, extraContent);
        emptyValue = new ValueHolder(0);
        defaultSpec = new FallbackBitmapPool(18);
        defaultRegistry = new ComposeRegistry();
        placeholderBrush = new BrushSpec(1);
        primaryColorAttrs = new int[]{R.attr.colorPrimary};
        primaryVariantColorAttrs = new int[]{R.attr.colorPrimaryVariant};
    }

    /**
     * Uses a spacing multiplier of 1.0 and 0.0 extra spacing, so lines keep the paint's natural
     * height. The metrics usually come from createBoringMetrics, which returns null for
     * right-to-left or non-boring text, so callers need a non-null result before they build a
     * layout here.
     */
    public static final BoringLayout createBoringLayout(CharSequence text, TextPaint paint, int width, Layout.Alignment alignment,
            BoringLayout.Metrics metrics, boolean includePad, TextUtils.TruncateAt ellipsize, int ellipsizedWidth) {
        return new BoringLayout(text, paint, width, alignment, 1.0F, 0.0F, metrics, includePad, ellipsize, ellipsizedWidth);
    }

    /**
     * Opening a sink and closing it at once leaves an empty file behind. When the path already
     * exists nothing is opened, so existing content is left as it is.
     */
    public static final void createFileIfMissing(FileSystem fileSystem, Path path) throws IOException {
        if (!fileSystem.exists(path)) {
            Closeables.close(fileSystem.sink(path));
        }
    }

    /**
     * Reads one creative element. A Linear child takes priority and yields a LinearCreative.
     * Otherwise a NonLinearAds child yields a NonLinearCreative built from its NonLinear child.
     * With neither child the result is null. Most lookups that find nothing fall back to "", an
     * empty list or 0 instead of failing. The exceptions are the ClickType lookups and the
     * percentage skip offset, whose exceptions escape the method.
     */
    public static Creative parseCreative(Node node) {
        // Calling getClass() on the argument throws NullPointerException for a null node before
        // any lookup runs. The same one-line null guard is used on each child node below.
        node.getClass();
        Node linearNode = XmlNodes.find(node, "Linear");
        Node nonLinearAdsNode = XmlNodes.find(node, "NonLinearAds");
        // Becomes minSuggestedDuration in the non-linear branch when the attribute is missing or
        // VastTime.parseSeconds returns null for it.
        int defaultMinDuration = 10;
        if (linearNode != null) {
            ArrayList trackingEvents = new ArrayList<>();
            Iterable mediaFileNodes = (Iterable) XmlNodes.findAll(linearNode, "MediaFiles/MediaFile");
            int mediaFileCount = CollectionSizes.sizeOrDefault(mediaFileNodes, 10);
            ArrayList mediaFiles = new ArrayList<>(mediaFileCount);
            for (Node mediaFileNode : (Iterable<Node>) mediaFileNodes) {
                mediaFileNode.getClass();
                Node idNode = XmlNodes.find(mediaFileNode, "@id");
                if (idNode != null) {
                    idNode.getTextContent();
                }
                String mediaUrl = mediaFileNode.getTextContent();
                if (mediaUrl != null) {
                    StringsKt.trim((CharSequence) mediaUrl).toString();
                }
                Node typeNode = XmlNodes.find(mediaFileNode, "@type");
                if (typeNode != null) {
                    typeNode.getNodeValue();
                }
                Node widthNode = XmlNodes.find(mediaFileNode, "@width");
                if (widthNode != null) {
                    String width = widthNode.getTextContent();
                    if (width != null) {
                        kotlin.text.b.f(width);
                    }
                }
                Node heightNode = XmlNodes.find(mediaFileNode, "@height");
                if (heightNode != null) {
                    String height = heightNode.getTextContent();
                    if (height != null) {
                        kotlin.text.b.f(height);
                    }
                }
                Node bitrateNode = XmlNodes.find(mediaFileNode, "@bitrate");
                if (bitrateNode != null) {
                    String bitrate = bitrateNode.getTextContent();
                    if (bitrate != null) {
                        kotlin.text.b.f(bitrate);
                    }
                }
                Node aspectRatioNode = XmlNodes.find(mediaFileNode, "@maintainAspectRatio");
                if (aspectRatioNode != null) {
                    XmlNodes.parseBoolean(aspectRatioNode);
                }
                Node scalableNode = XmlNodes.find(mediaFileNode, "@scalable");
                if (scalableNode != null) {
                    XmlNodes.parseBoolean(scalableNode);
                }
                Node apiFrameworkNode = XmlNodes.find(mediaFileNode, "@apiFramework");
                String apiFramework;
                // A missing attribute or missing text becomes "", so the VPAID comparison below
                // never runs on null.
                if (apiFrameworkNode == null || (apiFramework = apiFrameworkNode.getTextContent()) == null) {
                    apiFramework = "";
                }
                Node mimeTypeNode = XmlNodes.find(mediaFileNode, "@type");
                String mimeType;
                if (mimeTypeNode != null) {
                    mimeType = mimeTypeNode.getNodeValue();
                } else {
                    mimeType = null;
                }
                // A missing @type becomes "". The MIME lookups below then decide the type on ""
                // like on any other string, and without a JS match only the VPAID test can keep
                // the file from NOT_SUPPORTED.
                if (mimeType == null) {
                    mimeType = "";
                }
                // Tries VIDEO, then HTML, then JS by MIME type. A file whose type is in none of
                // the three lists still ends as JS when apiFramework is exactly "VPAID"; the
                // comparison is case-sensitive. Otherwise it ends as NOT_SUPPORTED. Example: a
                // type in no list with apiFramework "VPAID" gives JS, and the same type with
                // apiFramework "" gives NOT_SUPPORTED.
                CreativeType type = CreativeType.VIDEO;
                if (!type.mimeTypes.contains(mimeType)) {
                    type = CreativeType.HTML;
                    if (!type.mimeTypes.contains(mimeType)) {
                        type = CreativeType.JS;
                        if (!type.mimeTypes.contains(mimeType) && !apiFramework.equals("VPAID")) {
                            type = CreativeType.NOT_SUPPORTED;
                        }
                    }
                }
                type.getClass();
                mediaFiles.add(new LinearMediaFile(9));
            }
            new ArrayList<>(mediaFiles);
            ArrayList videoClicks = new ArrayList<>();
            Node durationNode = XmlNodes.find(linearNode, "Duration");
            if (durationNode != null) {
                String duration = durationNode.getTextContent();
                if (duration != null) {
                    VastTime.parseSeconds(duration);
                }
            }
            Iterable trackingNodes = (Iterable) XmlNodes.findAll(linearNode, "TrackingEvents/Tracking");
            ArrayList parsedEvents = new ArrayList<>();
            // Each Tracking element becomes one TrackingEvent that holds the element's trimmed
            // text as its URL. An element without an @event attribute, or with an attribute that
            // has no text, is dropped, so parsedEvents can be shorter than the node list. Events
            // keep document order.
            for (Node trackingNode : (Iterable<Node>) trackingNodes) {
                trackingNode.getClass();
                String trackingText = trackingNode.getTextContent();
                String url;
                if (trackingText == null || (url = StringsKt.trim((CharSequence) trackingText).toString()) == null) {
                    url = "";
                }
                Node eventNode = XmlNodes.find(trackingNode, "@event");
                TrackingEvent event;
                if (eventNode != null) {
                    String eventName = eventNode.getTextContent();
                    if (eventName != null) {
                        TrackingEventType eventType = null;
                        try {
                            // The event name goes to valueOf untrimmed, unlike the URL, so
                            // surrounding whitespace in the attribute takes the same skip path as
                            // a name that matches no constant.
                            eventType = TrackingEventType.valueOf(eventName);
                        } catch (Exception e) {
                            // unknown event names are skipped
                        }
                        if (eventType != null) {
                            event = new TrackingEvent();
                            event.type = eventType;
                            event.url = url;
                        } else {
                            event = null;
                        }
                    } else {
                        event = null;
                    }
                } else {
                    event = null;
                }
                if (event != null) {
                    parsedEvents.add(event);
                }
            }
            CollectionAdds.addAll(parsedEvents, trackingEvents);
            Iterable clickNodes = (Iterable) XmlNodes.findAll(linearNode, "VideoClicks/*");
            int clickCount = CollectionSizes.sizeOrDefault(clickNodes, 10);
            ArrayList clicks = new ArrayList<>(clickCount);
            // Each child of VideoClicks becomes a VideoClick keyed by its element name. The name
            // goes through kotlin.text.c.n with "Click" and "", is lower-cased with Locale.ROOT so
            // the result does not depend on the device language, and must then match a ClickType
            // constant. There is no try around ClickType.valueOf here, unlike the tracking loop,
            // so its exception ends the whole parse.
            for (Node clickNode : (Iterable<Node>) clickNodes) {
                clickNode.getClass();
                String clickText = clickNode.getTextContent();
                // Null text passes null straight to Uri.parse. Otherwise the text is trimmed
                // first, so whitespace and line breaks around a URL in the XML do not become part
                // of the Uri.
                Uri uri = Uri.parse(clickText != null ? StringsKt.trim((CharSequence) clickText).toString() : null);
                uri.getClass();
                String nodeName = clickNode.getNodeName();
                nodeName.getClass();
                // Locale.ROOT keeps the lower-casing the same on every device. Under some default
                // locales, such as Turkish, "I" would lower-case to a dotless i and match no
                // constant.
                String clickName = kotlin.text.c.n(nodeName, "Click", "", false).toLowerCase(Locale.ROOT);
                clickName.getClass();
                ClickType clickType = ClickType.valueOf(clickName);
                clicks.add(new VideoClick(clickType, uri));
            }
            CollectionAdds.addAll(clicks, videoClicks);
            // skipoffset is read from linearNode's own attribute map rather than through
            // XmlNodes.find. A missing attribute, or one without text, becomes "" and goes to
            // VastTime.parseSeconds.
            Node skipOffsetNode = linearNode.getAttributes().getNamedItem("skipoffset");
            String skipOffset;
            if (skipOffsetNode == null || (skipOffset = skipOffsetNode.getTextContent()) == null) {
                skipOffset = "";
            }
            // An offset that contains % goes to Double.parseDouble. That call throws
            // NumberFormatException out of parseCreative when the text left after kotlin.text.c.n
            // is not a number. Any other offset goes to VastTime.parseSeconds.
            if (StringsKt.contains(skipOffset, "%", false)) {
                Double.parseDouble(kotlin.text.c.n(skipOffset, "%", "", false));
            } else {
                VastTime.parseSeconds(skipOffset);
            }
            Node adParametersNode = XmlNodes.find(linearNode, "AdParameters");
            if (adParametersNode != null) {
                adParametersNode.getTextContent();
            }
            return new LinearCreative();
        }
        // Reached only when the node has no Linear child. Every lookup below tolerates a missing
        // NonLinear child: each list falls back to EmptyItems.instance and each attribute to "".
        // An empty NonLinearAds element therefore still yields a creative with width 0, height 0,
        // scalable false and a minimum duration of 10.
        if (nonLinearAdsNode != null) {
            Node nonLinearNode = XmlNodes.find(nonLinearAdsNode, "NonLinear");
            ArrayList resources = new ArrayList<>();
            List staticResourceNodes;
            Iterable staticResources;
            // Each StaticResource keeps its text, or "" when XmlNodes.textOf returns null,
            // together with a type chosen from its creativeType attribute.
            if (nonLinearNode != null && (staticResourceNodes = XmlNodes.findAll(nonLinearNode, "StaticResource")) != null) {
                Iterable staticNodes = (Iterable) staticResourceNodes;
                int staticCount = CollectionSizes.sizeOrDefault(staticNodes, 10);
                ArrayList parsedStatic = new ArrayList<>(staticCount);
                staticResources = parsedStatic;
                for (Node resourceNode : (Iterable<Node>) staticNodes) {
                    String resourceUrl = XmlNodes.textOf(resourceNode);
                    if (resourceUrl == null) {
                        resourceUrl = "";
                    }
                    CreativeTypeCompanion typeCompanion = CreativeType.Companion;
                    Node creativeTypeNode = resourceNode.getAttributes().getNamedItem("creativeType");
                    String creativeType;
                    if (creativeTypeNode != null) {
                        creativeType = creativeTypeNode.getTextContent();
                    } else {
                        creativeType = null;
                    }
                    typeCompanion.getClass();
                    CreativeType type;
                    // A missing creativeType gives NOT_SUPPORTED at once. Otherwise the MIME lists
                    // are tried in the order VIDEO, IMAGE, HTML, JS, so a value found in two lists
                    // takes the earlier one. IMAGE is tried here but not for linear media files,
                    // where the order is VIDEO, HTML, JS.
                    if (creativeType == null) {
                        type = CreativeType.NOT_SUPPORTED;
                    } else {
                        type = CreativeType.VIDEO;
                        if (!type.mimeTypes.contains(creativeType)) {
                            type = CreativeType.IMAGE;
                            if (!type.mimeTypes.contains(creativeType)) {
                                type = CreativeType.HTML;
                                if (!type.mimeTypes.contains(creativeType)) {
                                    type = CreativeType.JS;
                                    if (!type.mimeTypes.contains(creativeType)) {
                                        type = CreativeType.NOT_SUPPORTED;
                                    }
                                }
                            }
                        }
                    }
                    parsedStatic.add(new StaticResource(resourceUrl, type));
                }
            } else {
                staticResources = EmptyItems.instance;
            }
            CollectionAdds.addAll(staticResources, resources);
            List iframeResourceNodes;
            Iterable iframeResources;
            if (nonLinearNode != null && (iframeResourceNodes = XmlNodes.findAll(nonLinearNode, "IFrameResource")) != null) {
                Iterable iframeNodes = (Iterable) iframeResourceNodes;
                int iframeCount = CollectionSizes.sizeOrDefault(iframeNodes, 10);
                ArrayList parsedIframes = new ArrayList<>(iframeCount);
                // IFrameResource entries are typed HTML whatever their attributes say. They are
                // added to resources after all static resources, so the list always holds static
                // entries first and iframe entries after them.
                for (Node resourceNode : (Iterable<Node>) iframeNodes) {
                    String resourceUrl = XmlNodes.textOf(resourceNode);
                    if (resourceUrl == null) {
                        resourceUrl = "";
                    }
                    CreativeType htmlType = CreativeType.HTML;
                    parsedIframes.add(new StaticResource(resourceUrl, htmlType));
                }
                iframeResources = new ArrayList<>(parsedIframes);
            } else {
                iframeResources = EmptyItems.instance;
            }
            CollectionAdds.addAll(iframeResources, resources);
            ArrayList clickThroughs = new ArrayList<>();
            List clickThroughNodes;
            Iterable parsedClickThroughs;
            boolean scalable;
            // Uses the same element-name-to-ClickType mapping as the linear VideoClicks loop,
            // including the missing try around valueOf, so a NonLinearClickThrough whose processed
            // name matches no constant ends the parse.
            if (nonLinearNode != null && (clickThroughNodes = XmlNodes.findAll(nonLinearNode, "NonLinearClickThrough")) != null) {
                Iterable clickNodes = (Iterable) clickThroughNodes;
                int clickCount = CollectionSizes.sizeOrDefault(clickNodes, 10);
                ArrayList clicks = new ArrayList<>(clickCount);
                parsedClickThroughs = clicks;
                for (Node clickNode : (Iterable<Node>) clickNodes) {
                    clickNode.getClass();
                    String clickText = clickNode.getTextContent();
                    Uri uri = Uri.parse(clickText != null ? StringsKt.trim((CharSequence) clickText).toString() : null);
                    uri.getClass();
                    String nodeName = clickNode.getNodeName();
                    nodeName.getClass();
                    String clickName = kotlin.text.c.n(nodeName, "Click", "", false).toLowerCase(Locale.ROOT);
                    clickName.getClass();
                    ClickType clickType = ClickType.valueOf(clickName);
                    clicks.add(new VideoClick(clickType, uri));
                }
                // scalable is false after either path of this if. Only the attribute test further
                // down can set it to true.
                scalable = false;
            } else {
                scalable = false;
                parsedClickThroughs = EmptyItems.instance;
            }
            CollectionAdds.addAll(parsedClickThroughs, clickThroughs);
            ArrayList clickTrackings = new ArrayList<>();
            List clickTrackingNodes;
            Iterable parsedClickTrackings;
            // Click trackings are stored as bare Uris with no ClickType. Text is trimmed when
            // present, and a null text goes into Uri.parse as null.
            if (nonLinearNode != null && (clickTrackingNodes = XmlNodes.findAll(nonLinearNode, "NonLinearClickTracking")) != null) {
                Iterable trackingNodes = (Iterable) clickTrackingNodes;
                int trackingCount = CollectionSizes.sizeOrDefault(trackingNodes, 10);
                ArrayList trackingUris = new ArrayList<>(trackingCount);
                parsedClickTrackings = trackingUris;
                for (Node trackingNode : (Iterable<Node>) trackingNodes) {
                    String trackingUrl = XmlNodes.textOf(trackingNode);
                    trackingUris.add(Uri.parse(trackingUrl != null ? StringsKt.trim((CharSequence) trackingUrl).toString() : null));
                }
            } else {
                parsedClickTrackings = EmptyItems.instance;
            }
            CollectionAdds.addAll(parsedClickTrackings, clickTrackings);
            ArrayList trackingEvents = new ArrayList<>();
            // These tracking events are looked up under NonLinearAds itself, not under the
            // NonLinear child. They follow the same drop rules as the linear branch: a missing
            // @event or an unknown event name drops the element.
            Iterable eventNodes = (Iterable) XmlNodes.findAll(nonLinearAdsNode, "TrackingEvents/Tracking");
            ArrayList parsedEvents = new ArrayList<>();
            for (Node trackingNode : (Iterable<Node>) eventNodes) {
                trackingNode.getClass();
                String trackingText = trackingNode.getTextContent();
                String url;
                if (trackingText == null || (url = StringsKt.trim((CharSequence) trackingText).toString()) == null) {
                    url = "";
                }
                Node eventNode = XmlNodes.find(trackingNode, "@event");
                TrackingEvent event;
                if (eventNode != null) {
                    String eventName = eventNode.getTextContent();
                    if (eventName != null) {
                        TrackingEventType eventType = null;
                        try {
                            eventType = TrackingEventType.valueOf(eventName);
                        } catch (Exception e) {
                            // unknown event names are skipped
                        }
                        if (eventType != null) {
                            event = new TrackingEvent();
                            event.type = eventType;
                            event.url = url;
                        } else {
                            event = null;
                        }
                    } else {
                        event = null;
                    }
                } else {
                    event = null;
                }
                if (event != null) {
                    parsedEvents.add(event);
                }
            }
            CollectionAdds.addAll(parsedEvents, trackingEvents);
            NamedNodeMap durationAttributes;
            Node durationNode;
            String durationText;
            // Each attribute below is read through a chain that stops at the first null: no
            // NonLinear node, no attribute map, no such attribute, or no text. Any of these gives
            // "" instead.
            if (nonLinearNode == null || (durationAttributes = nonLinearNode.getAttributes()) == null
                    || (durationNode = durationAttributes.getNamedItem("minSuggestedDuration")) == null
                    || (durationText = durationNode.getTextContent()) == null) {
                durationText = "";
            }
            Double duration = VastTime.parseSeconds(durationText);
            // A parsed duration is truncated toward zero by the int cast, so 15.7 gives 15 and 0.9
            // gives 0. A null from VastTime.parseSeconds, which includes the "" fallback if that
            // method returns null for it, gives defaultMinDuration, 10.
            int minSuggestedDuration = duration != null ? (int) duration.doubleValue() : defaultMinDuration;
            NamedNodeMap widthAttributes;
            Node widthNode;
            String widthText;
            if (nonLinearNode == null || (widthAttributes = nonLinearNode.getAttributes()) == null
                    || (widthNode = widthAttributes.getNamedItem("width")) == null
                    || (widthText = widthNode.getTextContent()) == null) {
                widthText = "";
            }
            int width;
            // Blank text gives 0 without parsing. Non-blank text that Integer.parseInt rejects,
            // such as "320px", "12.5" or " 320" with a space, gives 0 through the catch, so a
            // malformed size never fails the parse.
            if (!StringsKt.isBlank(widthText)) {
                try {
                    width = Integer.parseInt(widthText);
                } catch (Exception e) {
                    width = 0;
                }
            } else {
                width = 0;
            }
            NamedNodeMap heightAttributes;
            Node heightNode;
            String heightText;
            if (nonLinearNode == null || (heightAttributes = nonLinearNode.getAttributes()) == null
                    || (heightNode = heightAttributes.getNamedItem("height")) == null
                    || (heightText = heightNode.getTextContent()) == null) {
                heightText = "";
            }
            int height;
            if (!StringsKt.isBlank(heightText)) {
                try {
                    height = Integer.parseInt(heightText);
                } catch (Exception e) {
                    height = 0;
                }
            } else {
                height = 0;
            }
            NamedNodeMap scalableAttributes;
            Node scalableNode;
            String scalableText;
            if (nonLinearNode == null || (scalableAttributes = nonLinearNode.getAttributes()) == null
                    || (scalableNode = scalableAttributes.getNamedItem("scalable")) == null
                    || (scalableText = scalableNode.getTextContent()) == null) {
                scalableText = "";
            }
            // Only the exact strings "1", "true" and "yes" turn scalable on. "TRUE", "Yes" and "
            // yes" with a leading space all leave it false.
            if (scalableText.equals("1") || scalableText.equals("true") || scalableText.equals("yes")) {
                scalable = true;
            }
            Node adParametersNode;
            String adParameters;
            // A missing NonLinear child, AdParameters element or text all give "", so the creative
            // never receives null ad parameters.
            if (nonLinearNode == null || (adParametersNode = XmlNodes.find(nonLinearNode, "AdParameters")) == null
                    || (adParameters = adParametersNode.getTextContent()) == null) {
                adParameters = "";
            }
            return new NonLinearCreative(width, height, scalable, trackingEvents, resources, clickThroughs, clickTrackings,
                    adParameters, minSuggestedDuration);
        }
        return null;
    }

    /**
     * Empties path depth first. Each child directory is emptied by a recursive call and then
     * deleted, and each file is deleted directly; path itself is not deleted by this method. A
     * missing path returns quietly. Failures do not stop the walk: the first IOException is kept,
     * later ones are dropped, and the kept one is thrown after every child has been tried.
     */
    public static final void deleteRecursively(FileSystem fileSystem, Path path) {
        try {
            List<Path> children;
            try {
                // FileNotFoundException from list means the path does not exist, which is treated
                // as nothing to delete. Any other IOException from list reaches the outer catch
                // and is rethrown.
                children = fileSystem.list(path);
            } catch (FileNotFoundException e) {
                return;
            }
            IOException firstFailure = null;
            for (Path child : children) {
                try {
                    // metadata is read for each child separately. A child that disappears between
                    // list and this call makes it throw, and that is recorded like any other
                    // failure for this child.
                    if (fileSystem.metadata(child).isDirectory()) {
                        // The recursive call declares no checked exception, but it can still throw
                        // an IOException through rethrow. The catch below still catches that at
                        // run time, so a failing subdirectory records its failure, and the delete
                        // on the next line is skipped for that directory.
                        deleteRecursively(fileSystem, child);
                    }
                    fileSystem.delete(child);
                } catch (IOException e) {
                    if (firstFailure == null) {
                        firstFailure = e;
                    }
                }
            }
            if (firstFailure != null) {
                throw firstFailure;
            }
        } catch (Throwable thrown) {
            // rethrow passes the original Throwable on unchanged, so callers receive the
            // IOException itself even though this method declares no checked exceptions.
            throw rethrow(thrown);
        }
    }

    /**
     * Writes a seven-byte header at the start of buffer.data. Bytes 0 and 1 are a fixed word.
     * Bytes 2 and 3 are 0xFF, which parseAc4FrameLength reads as 65535 and treats as the escape to
     * a long size. Bytes 4 to 6 hold size as a 24-bit big-endian value. Example: size 0x012345
     * gives bytes 4 to 6 of 0x01, 0x23, 0x45. Bits above the low 24 are lost to the masks.
     */
    public static void writeAc4SyncHeader(int size, ByteBuffer2 buffer) {
        buffer.reserve(7);
        // data is read from the field only after reserve(7) returns, so the seven writes go to
        // whichever array the buffer holds at that point.
        byte[] data = buffer.data;
        data[0] = -84;
        data[1] = 64;
        data[2] = -1;
        data[3] = -1;
        data[4] = (byte) (size >> 16 & 0xff);
        data[5] = (byte) (size >> 8 & 0xff);
        data[6] = (byte) (size & 0xff);
    }

    /**
     * Returns SEMI_BOLD, the same weight typefaceStyle compares against when it decides whether a
     * weight counts as bold.
     */
    public static final FontWeight defaultWeight() {
        FontWeight normal = FontWeight.NORMAL;
        return FontWeight.SEMI_BOLD;
    }

    /**
     * Combines two flags into a value from 0 to 3. It adds 1 when weight compares at or above
     * SEMI_BOLD and 2 when style is 1, so both together give 3. Any style value other than 1
     * counts as upright. Example: style 1 with SEMI_BOLD returns 3, and style 0 with a weight
     * below SEMI_BOLD returns 0.
     */
    public static final int typefaceStyle(int style, FontWeight weight) {
        FontWeight normal = FontWeight.NORMAL;
        int bold;
        if (weight.compareWeight(FontWeight.SEMI_BOLD) >= 0) {
            bold = 1;
        } else {
            bold = 0;
        }
        int italic;
        if (style == 1) {
            italic = 1;
        } else {
            italic = 0;
        }
        if (italic != 0 && bold != 0) {
            return 3;
        }
        if (bold != 0) {
            return 1;
        }
        if (italic != 0) {
            return 2;
        }
        return 0;
    }

    /**
     * These five methods pass straight through to DisplayCutout getters. Each dereferences cutout,
     * so a null argument throws NullPointerException.
     */
    public static List getCutoutBoundingRects(DisplayCutout cutout) {
        return cutout.getBoundingRects();
    }

    public static int getCutoutSafeInsetBottom(DisplayCutout cutout) {
        return cutout.getSafeInsetBottom();
    }

    public static int getCutoutSafeInsetLeft(DisplayCutout cutout) {
        return cutout.getSafeInsetLeft();
    }

    public static int getCutoutSafeInsetRight(DisplayCutout cutout) {
        return cutout.getSafeInsetRight();
    }

    public static int getCutoutSafeInsetTop(DisplayCutout cutout) {
        return cutout.getSafeInsetTop();
    }

    /**
     * Maps the two KidsContentKind constants to their title string resources. A null kind fails at
     * getClass() before the switch is reached.
     */
    public static final int getKidsUnavailableTitleRes(KidsContentKind kind) {
        kind.getClass();
        switch (kind) {
            case ContentItem:
                return R.string.kids_profile_content_unavailable_title;
            case ContentSection:
                return R.string.kids_profile_section_unavailable_title;
            default:
                // Reached only for a constant outside the two handled cases. The 0 is returned
                // only if ThrowHelper.throwNoWhenBranch returns normally.
                ThrowHelper.throwNoWhenBranch();
                return 0;
        }
    }

    /**
     * Only states 1 and 2 give true. 0, 3, negative values and every other value give false.
     */
    public static final boolean isTransitionState(int state) {
        return state == 1 || state == 2;
    }

    /**
     * Checks direction over the whole text first. Right-to-left text returns null without asking
     * BoringLayout. Left-to-right text returns BoringLayout.isBoring's result, which is itself
     * null when the text cannot be laid out as one simple line, for example because it contains a
     * line break. A null result tells the caller to use another kind of layout.
     */
    public static final BoringLayout.Metrics createBoringMetrics(CharSequence text, TextPaint paint, TextDirectionHeuristic heuristic) {
        if (!heuristic.isRtl(text, 0, text.length())) {
            return BoringLayout.isBoring(text, paint, null);
        }
        return null;
    }

    /**
     * Converts the credentials' token pair into a TokenInfo. Each DeviceId's high and low longs
     * become a UUID, billingId is passed on as it is, and token and isSocialCreated go straight
     * into the Account. A null companion, credentials or token pair throws NullPointerException at
     * the getClass() checks before anything is built.
     */
    public static final Account createAccountTokenInfo(Account$Companion companion, AccountCredentials credentials) {
        companion.getClass();
        credentials.getClass();
        Object accountCompanion = Account.Companion;
        TokenInfo$Companion tokenInfoCompanion = TokenInfo.Companion;
        TokenPair tokenPair = credentials.tokenInfo;
        tokenInfoCompanion.getClass();
        tokenPair.getClass();
        DeviceId accountDevice = tokenPair.accountDevice;
        long accountHigh = accountDevice.high;
        long accountLow = accountDevice.low;
        // new UUID(high, low) takes high as the most significant 64 bits, so the order of the two
        // fields here must match the way DeviceId split the identifier.
        UUID accountUuid = new UUID(accountHigh, accountLow);
        DeviceId profileDevice = tokenPair.profileDevice;
        long profileHigh = profileDevice.high;
        long profileLow = profileDevice.low;
        UUID profileUuid = new UUID(profileHigh, profileLow);
        String billingId = tokenPair.billingId;
        TokenInfo tokenInfo = new TokenInfo(accountUuid, profileUuid, billingId);
        String token = credentials.token;
        boolean isSocialCreated = credentials.isSocialCreated;
        return new Account(tokenInfo, token, isSocialCreated);
    }

    /**
     * Runs both theme checks before reading any attributes, so a theme that fails either check
     * raises its message before anything is read. checkMaterialTheme runs first. The returned
     * TypedArray belongs to the caller, who must recycle it when done.
     */
    public static TypedArray obtainCheckedStyledAttributes(Context context, AttributeSet set, int[] attrs, int defStyleAttr,
            int defStyleRes, int... textAppearanceIndices) {
        checkMaterialTheme(context, set, defStyleAttr, defStyleRes);
        checkTextAppearance(context, set, attrs, defStyleAttr, defStyleRes, textAppearanceIndices);
        return context.obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes);
    }

    /** Builds an audio format from an AC-4 decoder specific info block. */
    public static AudioFormat parseAc4Format(ByteBuffer2 data, String trackId, String language, ParcelableRecord drmInitData)
            throws ParserException {
        BitReader reader = new BitReader(3);
        reader.reset(data);
        // Anchors every later byte-offset calculation: the bytes consumed at any point equal
        // (initialBitsLeft - reader.bitsLeft()) / 8.
        int initialBitsLeft = reader.bitsLeft();
        // Only versions 0 and 1 of the info block are accepted. A 3-bit value of 2 or more throws
        // before anything else is read.
        int dsiVersion = reader.readBits(3);
        if (dsiVersion > 1) {
            throw ParserException.createForUnsupportedContainerFeature("Unsupported AC-4 DSI version: " + dsiVersion);
        }
        int bitstreamVersion = reader.readBits(7);
        // A single bit picks the sample rate: set gives 48000 and clear gives 44100, so no other
        // rate can come out of this method.
        int sampleRate = reader.readBit() ? 48000 : 44100;
        reader.skipBits(4);
        int presentationCount = reader.readBits(9);
        // Bitstream versions above 1 are rejected with info version 0. With version 1 they may
        // carry an optional 16-bit field, followed by an optional 128-bit field only when the
        // first one is present; both are skipped.
        if (bitstreamVersion > 1) {
            if (dsiVersion == 0) {
                throw ParserException.createForUnsupportedContainerFeature("Invalid AC-4 DSI version: " + dsiVersion);
            }
            if (reader.readBit()) {
                reader.skipBits(16);
                if (reader.readBit()) {
                    reader.skipBits(128);
                }
            }
        }
        // Version 1 carries a 66-bit field. It is skipped only after a length check, so a
        // truncated block throws instead of reading past its end. byteAlign then puts the first
        // presentation on a byte boundary.
        if (dsiVersion == 1) {
            if (reader.bitsLeft() < 66) {
                throw ParserException.createForUnsupportedContainerFeature("Invalid AC-4 DSI bitrate.");
            }
            reader.skipBits(66);
            reader.byteAlign();
        }
        // Defaults before any presentation is read: channel-coded, unknown mode (-1), no object
        // count (-1), back channels present, two top channel pairs, version 1 and level 0. If no
        // presentation gets parsed these stay. The channel-coded branch then finds mode -1, sets
        // channelCount to -1, and the check further down throws.
        Ac4Presentation presentation = new Ac4Presentation();
        presentation.channelCoded = true;
        presentation.channelMode = -1;
        presentation.objectCount = -1;
        presentation.backChannelsPresent = true;
        presentation.topChannelPairs = 2;
        presentation.version = 1;
        int presentationIndex = 0;
        presentation.level = 0;
        int channelCount;
        // Walks the presentations until one is parsed. With info version 1, a presentation whose
        // version is above 2 is skipped by its byte count and the loop continues. The first
        // presentation that is actually parsed ends the loop at the break at the bottom, so later
        // presentations are never read. With a count of 0, or with every presentation skipped, the
        // loop leaves with channelCount 7.
        while (true) {
            if (presentationIndex >= presentationCount) {
                channelCount = 7;
                break;
            }
            boolean singleSubstream;
            int presentationConfig;
            int presentationVersion;
            int presentationBytes;
            int bytesBeforePresentation;
            int extendedConfig;
            // Version-0 presentations have no length field. bytesBeforePresentation and
            // presentationBytes therefore stay 0, and the length check near the end of the loop
            // body, which runs only for info version 1, does not apply.
            if (dsiVersion == 0) {
                singleSubstream = reader.readBit();
                presentationConfig = reader.readBits(5);
                presentationVersion = reader.readBits(5);
                presentationBytes = 0;
                bytesBeforePresentation = 0;
                extendedConfig = 0;
            } else {
                presentationVersion = reader.readBits(8);
                presentationBytes = reader.readBits(8);
                // A length of 255 is an escape: a 16-bit value follows and is added to it.
                // Example: 255 followed by 300 gives 555 bytes.
                if (presentationBytes == 255) {
                    presentationBytes += reader.readBits(16);
                }
                if (presentationVersion > 2) {
                    reader.skipBits(presentationBytes * 8);
                    presentationIndex++;
                    continue;
                }
                // Measured after the version and length fields, so presentationBytes is compared
                // against the bytes read from the config field onward.
                bytesBeforePresentation = (initialBitsLeft - reader.bitsLeft()) / 8;
                presentationConfig = reader.readBits(5);
                // A config of 31 marks an extended config. It turns off the substream layout
                // switch below just as singleSubstream would, and it also rules out the config-6
                // shortcut.
                if (presentationConfig == 31) {
                    extendedConfig = 1;
                } else {
                    extendedConfig = 0;
                }
                singleSubstream = false;
            }
            presentation.version = presentationVersion;
            boolean hasTrailingData;
            // Config 6 without single substream and without extended config skips the level and
            // layout fields entirely and goes straight to the trailing list. presentation.level
            // then keeps its previous value, which is 0 for the first parsed presentation.
            if (!singleSubstream && extendedConfig == 0 && presentationConfig == 6) {
                hasTrailingData = true;
            } else {
                presentation.level = reader.readBits(3);
                if (reader.readBit()) {
                    reader.skipBits(5);
                }
                reader.skipBits(2);
                // Info version 1 with presentation version 1 or 2 has two more bits at this point.
                // Every other combination lacks them, so this skip must stay tied to both
                // versions.
                if (dsiVersion == 1 && (presentationVersion == 1 || presentationVersion == 2)) {
                    reader.skipBits(2);
                }
                reader.skipBits(5);
                reader.skipBits(10);
                // For info version 1, presentation versions above 0 read the channel-coded flag.
                // Versions 1 and 2 then read a 5-bit channel mode, which is stored only when it
                // lies in 0 to 15. Modes 11 to 14 also read the back-channel flag and the 2-bit
                // top pair count that the final channel sum uses.
                if (dsiVersion == 1) {
                    if (presentationVersion > 0) {
                        presentation.channelCoded = reader.readBit();
                    }
                    if (presentation.channelCoded) {
                        if (presentationVersion == 1 || presentationVersion == 2) {
                            int channelMode = reader.readBits(5);
                            if (channelMode >= 0 && channelMode <= 15) {
                                presentation.channelMode = channelMode;
                            }
                            if (channelMode >= 11 && channelMode <= 14) {
                                presentation.backChannelsPresent = reader.readBit();
                                presentation.topChannelPairs = reader.readBits(2);
                            }
                        }
                        reader.skipBits(24);
                    }
                    if (presentationVersion == 1 || presentationVersion == 2) {
                        if (reader.readBit() && reader.readBit()) {
                            reader.skipBits(2);
                        }
                        if (reader.readBit()) {
                            reader.skipBit();
                            int skipCount = reader.readBits(8);
                            for (int skipped = 0; skipped < skipCount; skipped++) {
                                reader.skipBits(8);
                            }
                        }
                    }
                }
                // The number of substream blocks depends on the config. Configs 0 to 2 have two
                // blocks and 3 to 4 have three. Config 5 has one block at presentation version 0,
                // and otherwise a 3-bit count plus 2. Any other config carries a 7-bit count of
                // bytes that are skipped. Single-substream and extended presentations read one
                // block. Example: config 5 at version 1 with a count of 1 reads three V2 blocks.
                if (!singleSubstream && extendedConfig == 0) {
                    reader.skipBit();
                    if (presentationConfig != 0 && presentationConfig != 1 && presentationConfig != 2) {
                        if (presentationConfig != 3 && presentationConfig != 4) {
                            if (presentationConfig != 5) {
                                int skipCount = reader.readBits(7);
                                for (int skipped = 0; skipped < skipCount; skipped++) {
                                    reader.skipBits(8);
                                }
                            } else if (presentationVersion == 0) {
                                parseAc4PresentationInfo(reader, presentation);
                            } else {
                                int substreamCount = reader.readBits(3);
                                for (int substream = 0; substream < substreamCount + 2; substream++) {
                                    parseAc4PresentationV2Info(reader, presentation);
                                }
                            }
                        } else if (presentationVersion == 0) {
                            for (int substream = 0; substream < 3; substream++) {
                                parseAc4PresentationInfo(reader, presentation);
                            }
                        } else {
                            for (int substream = 0; substream < 3; substream++) {
                                parseAc4PresentationV2Info(reader, presentation);
                            }
                        }
                    } else if (presentationVersion == 0) {
                        for (int substream = 0; substream < 2; substream++) {
                            parseAc4PresentationInfo(reader, presentation);
                        }
                    } else {
                        for (int substream = 0; substream < 2; substream++) {
                            parseAc4PresentationV2Info(reader, presentation);
                        }
                    }
                } else if (presentationVersion == 0) {
                    parseAc4PresentationInfo(reader, presentation);
                } else {
                    parseAc4PresentationV2Info(reader, presentation);
                }
                reader.skipBit();
                hasTrailingData = reader.readBit();
            }
            // Both branches set 7. That value survives only for channel modes 5, 7 and 9, which
            // the switch below leaves alone. The trailing list is a 7-bit count of 15-bit entries,
            // all skipped, so a count of 3 skips 45 bits.
            if (hasTrailingData) {
                channelCount = 7;
                int skipCount = reader.readBits(7);
                for (int skipped = 0; skipped < skipCount; skipped++) {
                    reader.skipBits(15);
                }
            } else {
                channelCount = 7;
            }
            // Presentation versions above 0 may carry an optional 66-bit field, checked for length
            // before skipping. They may also carry an optional byte-aligned block: a 16-bit byte
            // count that is skipped, then a 5-bit count of entries of 3 plus 8 bits each.
            if (presentationVersion > 0) {
                if (reader.readBit()) {
                    if (reader.bitsLeft() < 66) {
                        throw ParserException.createForUnsupportedContainerFeature("Can't parse bitrate DSI.");
                    }
                    reader.skipBits(66);
                }
                if (reader.readBit()) {
                    reader.byteAlign();
                    reader.skipBytes(reader.readBits(16));
                    int skipCount = reader.readBits(5);
                    for (int skipped = 0; skipped < skipCount; skipped++) {
                        reader.skipBits(3);
                        reader.skipBits(8);
                    }
                }
            }
            reader.byteAlign();
            // For info version 1, presentationBytes bounds the presentation. Reading more than it
            // declares throws, and any unread remainder is skipped so the reader ends exactly at
            // the next presentation. Example: presentationBytes 20 with 14 bytes read skips 6.
            if (dsiVersion == 1) {
                int bytesRead = (initialBitsLeft - reader.bitsLeft()) / 8 - bytesBeforePresentation;
                if (presentationBytes < bytesRead) {
                    throw ParserException.createForUnsupportedContainerFeature("pres_bytes is smaller than presentation bytes read.");
                }
                reader.skipBytes(presentationBytes - bytesRead);
            }
            // A channel-coded presentation must have a mode by now, either from its own header or
            // from a substream block. Otherwise the method throws and names the presentation's
            // index.
            if (presentation.channelCoded && presentation.channelMode == -1) {
                throw ParserException.createForUnsupportedContainerFeature("Can't determine channel mode of presentation " + presentationIndex);
            }
            break;
        }
        // The channel-coded count comes from the mode: 0 gives 1, 1 gives 2, 2 gives 3, 3 gives 5,
        // 4 gives 6, modes 6, 8 and 10 give 8, modes 11 to 14 give their own number, and 15 gives
        // 24. Modes 5, 7 and 9 keep the 7 set earlier. Any other value gives -1, which is rejected
        // below.
        if (presentation.channelCoded) {
            int mode = presentation.channelMode;
            boolean backChannelsPresent = presentation.backChannelsPresent;
            int topChannelPairs = presentation.topChannelPairs;
            switch (mode) {
                case 0:
                    channelCount = 1;
                    break;
                case 1:
                    channelCount = 2;
                    break;
                case 2:
                    channelCount = 3;
                    break;
                case 3:
                    channelCount = 5;
                    break;
                case 4:
                    channelCount = 6;
                    break;
                case 5:
                case 7:
                case 9:
                    break;
                case 6:
                case 8:
                case 10:
                    channelCount = 8;
                    break;
                case 11:
                    channelCount = 11;
                    break;
                case 12:
                    channelCount = 12;
                    break;
                case 13:
                    channelCount = 13;
                    break;
                case 14:
                    channelCount = 14;
                    break;
                case 15:
                    channelCount = 24;
                    break;
                default:
                    channelCount = -1;
                    break;
            }
            // Modes 11 to 14 are then reduced. They lose 2 when back channels are absent. They
            // lose 4 with zero top pairs or 2 with one pair; two or more pairs take nothing off.
            // Example: mode 12 with no back channels and one top pair gives 12 - 2 - 2 = 8.
            if (mode == 11 || mode == 12 || mode == 13 || mode == 14) {
                if (!backChannelsPresent) {
                    channelCount -= 2;
                }
                if (topChannelPairs != 0) {
                    if (topChannelPairs == 1) {
                        channelCount -= 2;
                    }
                } else {
                    channelCount -= 4;
                }
            }
        } else {
            // Object-based presentations use objectCount + 1 when a substream reported objects.
            // That becomes 21 only for exactly 16 objects at level 4. Without objects, levels 1 to
            // 4 give 6, 8, 10 and 12, level 0 gives 2, and any other level logs a warning and uses
            // 2. Example: objectCount 7 gives 8 channels.
            int objectCount = presentation.objectCount;
            int presentationLevel = presentation.level;
            if (objectCount > 0) {
                int objectChannels = objectCount + 1;
                channelCount = presentationLevel == 4 && objectChannels == 17 ? 21 : objectChannels;
            } else if (presentationLevel != 0) {
                if (presentationLevel == 1) {
                    channelCount = 6;
                } else if (presentationLevel == 2) {
                    channelCount = 8;
                } else if (presentationLevel == 3) {
                    channelCount = 10;
                } else if (presentationLevel == 4) {
                    channelCount = 12;
                } else {
                    Logger2.warn("Ac4Util", "AC-4 level " + presentation.level + " has not been defined.");
                    channelCount = 2;
                }
            } else {
                channelCount = 2;
            }
        }
        // Zero or negative counts, in practice the -1 from an unrecognised channel mode, throw
        // here rather than producing a format.
        if (channelCount <= 0) {
            throw ParserException.createForUnsupportedContainerFeature("Cannot determine channel count of presentation.");
        }
        Object[] codecArgs = new Object[3];
        int version = presentation.version;
        int level = presentation.level;
        codecArgs[0] = bitstreamVersion;
        codecArgs[1] = version;
        codecArgs[2] = level;
        String deviceInfo = PlatformInfo.DEVICE;
        String codecs = String.format(Locale.US, "ac-4.%02d.%02d.%02d", codecArgs);
        FormatBuilder builder = new FormatBuilder();
        builder.id = trackId;
        builder.sampleMimeType = MimeTypeUtils.normalize("audio/ac4");
        builder.channelCount = channelCount;
        builder.sampleRate = sampleRate;
        builder.drmInitData = drmInitData;
        builder.language = language;
        builder.codecs = codecs;
        return new AudioFormat(builder);
    }

    /**
     * Peeks at the first 16 bytes without consuming them. The position is saved, the bytes are
     * copied, and the position is put back, so the caller's buffer ends where it started. Fewer
     * than 16 remaining bytes makes get throw BufferUnderflowException before the position is
     * restored. Only the sample count of the parsed header is returned.
     */
    public static int parseAc4SampleCount(ByteBuffer buffer) {
        byte[] header = new byte[16];
        int position = buffer.position();
        buffer.get(header);
        ((Buffer) buffer).position(position);
        return parseAc4Header(new BitReader(header, 16)).sampleCount;
    }

    /**
     * Reads a frame header from the reader's current position. It returns the sample rate, the
     * total frame size in bytes and the samples per frame, and leaves the reader just after the
     * frame-rate field.
     */
    public static Ac4SyncInfo parseAc4Header(BitReader reader) {
        int syncWord = reader.readBits(16);
        int frameSize = reader.readBits(16);
        int headerSize;
        // 65535 in the 16-bit size field is an escape to a 24-bit size that follows. It also
        // lengthens the header from 4 bytes to 7. Example: a size field of 1000 gives 1004 in
        // total.
        if (frameSize == 65535) {
            frameSize = reader.readBits(24);
            headerSize = 7;
        } else {
            headerSize = 4;
        }
        int totalSize = frameSize + headerSize;
        // A sync word of 44097 adds two more bytes to the total. Any other sync word adds nothing
        // and is not rejected here.
        if (syncWord == 44097) {
            totalSize += 2;
        }
        // A 2-bit value of 3 starts a variable-length field. 2-bit groups are read for as long as
        // the flag bit after each group is set, and their values are dropped.
        if (reader.readBits(2) == 3) {
            do {
                reader.readBits(2);
            } while (reader.readBit());
        }
        int sequenceCounter = reader.readBits(10);
        if (reader.readBit() && reader.readBits(3) > 0) {
            reader.skipBits(2);
        }
        int sampleRate;
        if (reader.readBit()) {
            sampleRate = 48000;
        } else {
            sampleRate = 44100;
        }
        int frameRateIndex = reader.readBits(4);
        int[] sampleCounts = AppUtils2.frameSizeTable;
        int sampleCount;
        adjust: {
            // At 44100 Hz a sample count exists only for index 13. At 48000 Hz the table is
            // indexed for 0 to 13. Every other combination, including 48000 Hz with index 14 or
            // 15, gives 0.
            if (sampleRate == 44100 && frameRateIndex == 13) {
                sampleCount = sampleCounts[frameRateIndex];
            } else if (sampleRate == 48000 && frameRateIndex < 14) {
                sampleCount = sampleCounts[frameRateIndex];
                // some frame rates alternate sample counts over a five-frame sequence
                int sequencePosition = sequenceCounter % 5;
                // The position is the counter modulo 5. Positions 1 and 3 add one sample for
                // indices 3 and 8. Position 2 adds one for 8 and 11. Position 4 adds one for 3, 8
                // and 11. Position 0 adds nothing. Example: index 8 (800) with counter 7 is
                // position 2 and gives 801, and index 11 (400) with counter 10 is position 0 and
                // stays 400.
                if (sequencePosition != 1) {
                    if (sequencePosition == 2) {
                        if (frameRateIndex != 8 && frameRateIndex != 11) {
                            break adjust;
                        }
                        sampleCount++;
                        break adjust;
                    }
                    if (sequencePosition != 3) {
                        if (sequencePosition != 4 || frameRateIndex != 3 && frameRateIndex != 8 && frameRateIndex != 11) {
                            break adjust;
                        }
                        sampleCount++;
                        break adjust;
                    }
                }
                if (frameRateIndex == 3 || frameRateIndex == 8) {
                    sampleCount++;
                }
            } else {
                sampleCount = 0;
            }
        }
        return new Ac4SyncInfo(sampleRate, totalSize, sampleCount);
    }

    /**
     * Gets the frame length from raw header bytes without a BitReader. Arrays shorter than 7 bytes
     * return -1, even when a 4-byte header would have been enough. Example: bytes 2 and 3 of 0x01
     * and 0x00 give 256 + 4 = 260, or 262 with syncWord 44097. 0xFF in both bytes switches to the
     * 24-bit size in bytes 4 to 6 with a 7-byte header.
     */
    public static int parseAc4FrameLength(byte[] data, int syncWord) {
        int length = data.length;
        int headerSize = 7;
        if (length < 7) {
            return -1;
        }
        int frameSize = (data[2] & 0xff) << 8 | data[3] & 0xff;
        if (frameSize == 65535) {
            frameSize = (data[4] & 0xff) << 16 | (data[5] & 0xff) << 8 | data[6] & 0xff;
        } else {
            headerSize = 4;
        }
        return frameSize + (syncWord == 44097 ? headerSize + 2 : headerSize);
    }

    /**
     * Reads one version-0 substream block. It sets presentation.channelMode only while the mode is
     * still -1, only for a mode from 0 to 15, and only when the content type is 0 or 1. Across the
     * several blocks of one presentation, the first block that qualifies therefore wins.
     */
    public static void parseAc4PresentationInfo(BitReader reader, Ac4Presentation presentation) throws ParserException {
        int channelMode = reader.readBits(5);
        reader.skipBits(2);
        if (reader.readBit()) {
            reader.skipBits(5);
        }
        // Channel modes 7 to 10 carry one extra bit, which must be skipped before the content-type
        // flag so that the reader stays aligned.
        if (channelMode >= 7 && channelMode <= 10) {
            reader.skipBit();
        }
        if (reader.readBit()) {
            int contentType = reader.readBits(3);
            // A block without the content-type flag never sets the mode. So does a block whose
            // content type is 2 or higher, even though its mode bits were read.
            if (presentation.channelMode == -1 && channelMode >= 0 && channelMode <= 15 && (contentType == 0 || contentType == 1)) {
                presentation.channelMode = channelMode;
            }
            if (reader.readBit()) {
                skipLanguageTag(reader);
            }
        }
    }

    /**
     * Reads one version-2 substream block. Channel-coded groups only skip bits. Object-based
     * groups with the flag set store a 6-bit value plus 1 as objectCount, so it ranges from 1 to
     * 64.
     */
    public static void parseAc4PresentationV2Info(BitReader reader, Ac4Presentation presentation) throws ParserException {
        reader.skipBits(2);
        boolean channelCoded = reader.readBit();
        int groupCount = reader.readBits(8);
        for (int group = 0; group < groupCount; group++) {
            reader.skipBits(2);
            if (reader.readBit()) {
                reader.skipBits(5);
            }
            if (channelCoded) {
                reader.skipBits(24);
            } else {
                if (reader.readBit()) {
                    if (!reader.readBit()) {
                        reader.skipBits(4);
                    }
                    // Each later object group overwrites objectCount, so the final channel count
                    // reflects the last group in the last block that reported one.
                    presentation.objectCount = reader.readBits(6) + 1;
                }
                reader.skipBits(4);
            }
        }
        if (reader.readBit()) {
            reader.skipBits(3);
            if (reader.readBit()) {
                skipLanguageTag(reader);
            }
        }
    }

    /**
     * A null exception passes null on to androidx.datastore.preferences.protobuf.n.c instead of
     * failing at this point.
     */
    public static final String getApiExceptionMessage(ApiException exception) {
        return androidx.datastore.preferences.protobuf.n.c(exception != null ? exception.getMessage() : null);
    }

    /**
     * Language tags must be 2 to 42 bytes long. The count field has 6 bits and could hold up to
     * 63, so any value outside the range throws. The tag bytes are skipped, not read. Example: a
     * count of 5 skips 40 bits.
     */
    public static void skipLanguageTag(BitReader reader) throws ParserException {
        int tagBytes = reader.readBits(6);
        if (tagBytes < 2 || tagBytes > 42) {
            throw ParserException.createForUnsupportedContainerFeature(String.format("Invalid language tag bytes number: %d. Must be between 2 and 42.",
                    Integer.valueOf(tagBytes)));
        }
        reader.skipBits(tagBytes * 8);
    }

    /**
     * Returns a bitmap at the drawable's intrinsic size. A BitmapDrawable whose bitmap already has
     * that size returns that same bitmap. One with a different size returns a filtered, scaled
     * bitmap, and one with a null bitmap goes to ThrowHelper. Any other drawable is drawn onto a
     * new ARGB_8888 bitmap. A drawable without an intrinsic size reports -1, which makes the
     * bitmap creation calls throw IllegalArgumentException.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        int intrinsicWidth = drawable.getIntrinsicWidth();
        int intrinsicHeight = drawable.getIntrinsicHeight();
        drawable.getClass();
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            if (bitmapDrawable.getBitmap() != null) {
                if (intrinsicWidth == bitmapDrawable.getBitmap().getWidth()
                        && intrinsicHeight == bitmapDrawable.getBitmap().getHeight()) {
                    Bitmap bitmap = bitmapDrawable.getBitmap();
                    bitmap.getClass();
                    return bitmap;
                }
                Bitmap bitmap = Bitmap.createScaledBitmap(bitmapDrawable.getBitmap(), intrinsicWidth, intrinsicHeight, true);
                bitmap.getClass();
                return bitmap;
            }
            ThrowHelper.throwIllegalArgumentMessage("bitmap is null");
            return null;
        }
        // The current bounds are saved and put back after drawing, because drawing at 0, 0, width,
        // height requires changing them. The drawable's own placement is therefore the same after
        // the call as before it.
        Rect bounds = drawable.getBounds();
        bounds.getClass();
        int left = bounds.left;
        int top = bounds.top;
        int right = bounds.right;
        int bottom = bounds.bottom;
        Bitmap bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888);
        bitmap.getClass();
        drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
        drawable.draw(new Canvas(bitmap));
        drawable.setBounds(left, top, right, bottom);
        return bitmap;
    }

    /**
     * Builds the overlay screen. It reads two device flags, remembers an event flow and a focus
     * holder across recompositions, starts two effects, and renders ScreenScaffold with five
     * remembered content lambdas. The action slot is filled only when state.showAction is true.
     * changedFlags carries three bits per parameter from the caller, and dirty gathers them into
     * the skip decision.
     */
    public static final void AdOverlayContent(TitleState state, Function1 onAction, Modifier modifier, ScreenEvents events,
            Composer composer, int changedFlags) {
        onAction.getClass();
        composer.startRestartGroup(-291425614);
        int dirty;
        // Each parameter has a three-bit slot: state at 0x6, onAction at 0x30, modifier at 0x180
        // and events at 0xc00. When the caller left a slot empty, the composer is asked, and 4
        // (changed) or 2 (same) is shifted into the slot. The caller's 8 bit for state and 0x1000
        // bit for events select changedInstance instead of changed.
        if ((changedFlags & 6) == 0) {
            dirty = (((changedFlags & 8) == 0 ? composer.changed(state) : composer.changedInstance(state)) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        if ((changedFlags & 0x30) == 0) {
            dirty |= composer.changedInstance(onAction) ? 32 : 16;
        }
        if ((changedFlags & 0x180) == 0) {
            dirty |= composer.changed(modifier) ? 256 : 128;
        }
        if ((changedFlags & 0xc00) == 0) {
            dirty |= ((changedFlags & 0x1000) == 0 ? composer.changed(events) : composer.changedInstance(events)) ? 2048 : 1024;
        }
        // (dirty & 0x493) equals 1170 only when all four slots read "same" and bit 0 is clear. In
        // every other case the first argument is true. Bit 0 goes to shouldExecute as the flag
        // that forces the body to run.
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            composer.startDefaults();
            if ((changedFlags & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            ProvidableLocal configLocal = DeviceLocals.localDeviceConfig;
            boolean largeScreen = ((DeviceConfig) composer.consume(configLocal)).largeScreen;
            boolean compact = ((DeviceConfig) composer.consume(configLocal)).compact;
            // rememberedValue returns ComposerEmpty.EMPTY on the first composition, so the flow
            // and the focus holder are created then and stored. Later compositions get the same
            // instances back only because these remember calls happen in the same order every
            // time.
            Object rememberedFlow = composer.rememberedValue();
            ComposableLambda actionContent = null;
            CompositionMarker empty = ComposerEmpty.EMPTY;
            if (rememberedFlow == empty) {
                rememberedFlow = PaddingModifiers.createEventFlow(0, 0, null, 7);
                composer.updateRememberedValue(rememberedFlow);
            }
            EventFlow eventFlow = (EventFlow) rememberedFlow;
            Object rememberedFocus = composer.rememberedValue();
            if (rememberedFocus == empty) {
                rememberedFocus = new FocusDirection();
                composer.updateRememberedValue(rememberedFocus);
            }
            FocusDirection focus = (FocusDirection) rememberedFocus;
            Unit unit = Unit.INSTANCE;
            boolean compactChanged = composer.changed(compact);
            Object rememberedJob = composer.rememberedValue();
            // The state job is rebuilt when compact changes, so the stored job always carries the
            // current compact value together with the same focus holder.
            if (compactChanged || rememberedJob == empty) {
                rememberedJob = new StateUpdateJob(compact, focus, null);
                composer.updateRememberedValue(rememberedJob);
            }
            // The key passed is Unit.INSTANCE, a constant, so the key itself is equal on every
            // composition.
            EffectHelpers.launchedEffect(unit, (Function2) rememberedJob, composer);
            // The sync effect is rebuilt when events differ or when the remembered flow instance
            // differs. The first test asks changedInstance only when the events slot holds none of
            // the settled values. The second test accepts a slot that already reads changed
            // (2048).
            boolean eventsChanged = ((dirty & 0x1c00 ^ 0xc00) > 2048 && composer.changedInstance(events) || (dirty & 0xc00) == 2048)
                    | composer.changedInstance(eventFlow);
            Object rememberedSync = composer.rememberedValue();
            if (eventsChanged || rememberedSync == empty) {
                rememberedSync = new SyncEffect(events, eventFlow, null, 3);
                composer.updateRememberedValue(rememberedSync);
            }
            EffectHelpers.launchedEffect(unit, (Function2) rememberedSync, composer);
            // The action lambda exists only when showAction is true. Otherwise actionContent stays
            // null and CallbackLambda receives null. The two replace groups use different keys so
            // that their slots stay apart when showAction flips.
            if (state.showAction) {
                composer.startReplaceGroup(-1730757874);
                actionContent = ComposableLambdas.rememberLambda(706713654, new FunctionContentLambda(onAction, 15), composer);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1730534613);
                composer.endGroup(false);
            }
            // dirty >> 6 & 0xe moves the modifier's bits from 0x380 down to 0xe, the first slot,
            // matching modifier as ScreenScaffold.render's first argument. 0x36d80 supplies fixed
            // flags for the lambda slots.
            ScreenScaffold.render(modifier, null,
                    ComposableLambdas.rememberLambda(129365605, new FunctionContentLambda(onAction, 16), composer),
                    ComposableLambdas.rememberLambda(1076532548, new StateContentLambda(4, state), composer),
                    ComposableLambdas.rememberLambda(2023699491, new FocusContentLambda(focus, state, onAction, 2), composer),
                    ComposableLambdas.rememberLambda(-1324100862, new CallbackLambda(largeScreen, actionContent, onAction, 1), composer),
                    composer, dirty >> 6 & 0xe | 0x36d80);
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when no recomposition scope is needed. Otherwise the
        // ArgsLambda recomposes this function with the same arguments and the original
        // changedFlags.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ArgsLambda(state, onAction, modifier, events, changedFlags, 2));
        }
    }

    /** Reads the whole source into a byte array, growing the chunk size as it goes. */
    public static byte[] readAllBytes(InputStreamSource source) throws IOException {
        ArrayDeque chunks = new ArrayDeque<>(20);
        // Integer.highestOneBit(0) is 0, so this reduces to min(8192, max(128, 0)) = 128, and the
        // first chunk holds 128 bytes.
        int chunkSize = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2));
        int totalRead = 0;
        // 2147483639 is eight below Integer.MAX_VALUE and is the largest size this method returns.
        // Input beyond it ends in the OutOfMemoryError further down. The min on the next line
        // trims the last chunk so the total never goes past the cap.
        while (totalRead < 2147483639) {
            int currentSize = Math.min(chunkSize, 2147483639 - totalRead);
            byte[] chunk = new byte[currentSize];
            chunks.add(chunk);
            int offset = 0;
            // Fills the current chunk completely before moving on, and a short read just loops.
            // End of stream in the middle of a chunk returns at once with the bytes read so far,
            // leaving the last chunk partly filled; joinChunks copies only totalRead bytes.
            while (offset < currentSize) {
                int read = source.read(chunk, offset, currentSize - offset);
                if (read == -1) {
                    return joinChunks(chunks, totalRead);
                }
                offset += read;
                totalRead += read;
            }
            // Chunk sizes grow fourfold below 4096 and double from there: 128, 512, 2048, 8192,
            // 16384 and so on. nextSize is a long, so the multiplication cannot overflow before
            // the range checks.
            long nextSize = (long) chunkSize * (chunkSize < 4096 ? 4 : 2);
            if (nextSize > 2147483647L) {
                chunkSize = Integer.MAX_VALUE;
                continue;
            }
            if (nextSize < -2147483648L) {
                chunkSize = Integer.MIN_VALUE;
                continue;
            }
            chunkSize = (int) nextSize;
        }
        // Reached with exactly 2147483639 bytes read. One more byte from the source means the
        // input cannot fit, and the method throws. Otherwise the full-size result is returned.
        if (source.read() != -1) {
            throw new OutOfMemoryError("input is too large to fit in a byte array");
        }
        return joinChunks(chunks, 2147483639);
    }

    /**
     * Draws a loading placeholder. The outer column holds a short bar 30% of the width, then a
     * rounded card with aspect ratio 1.8. The card's bottom-start corner holds a column of two
     * faded bars sized from dimension resources. Only modifier is tracked, so the body may be
     * skipped when modifier is unchanged and nothing forces a recomposition.
     */
    public static final void SkeletonPlaceholder(int changedFlags, Composer composer, Modifier modifier) {
        composer.startRestartGroup(1248958766);
        int dirty = (composer.changed(modifier) ? 4 : 2) | changedFlags;
        // (dirty & 3) != 2 is true when the modifier slot does not read "same" or when bit 0
        // forces a recomposition.
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            VerticalArrangement top = LayoutDefaults.top;
            HorizontalAlign start = Alignments.startH;
            ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(top, start, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap locals = composer.getCurrentCompositionLocals();
            Modifier materialized = ModifierHelpers.materialize(composer, modifier);
            UiNode.Companion.getClass();
            NodeFactory factory = ComposeUiNode.Companion.getConstructor();
            // Every layout node here follows the same sequence. startReusableNode comes first,
            // then createNode when the composer is inserting or useNode when it reuses an existing
            // node, then setters for the measure policy, composition locals, key hash and
            // modifier. Each startReusableNode needs a matching endGroup(true): the three at the
            // end close the inner column, the card box and the outer column.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(columnPolicy, setPolicy, composer);
            NodeSetter setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(locals, setLocals, composer);
            Integer boxedKeyHash = keyHash;
            NodeSetter setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdater.set(boxedKeyHash, setKeyHash, composer);
            NodeUpdater onReuse = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            NodeUpdater.run(onReuse, composer);
            NodeSetter setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(materialized, setModifier, composer);
            RoundedShape corners = Shapes.rounded(DimenResolver.dimension(R.dimen.corners_8dp, composer));
            Modifier.Companion base = Modifier.Companion;
            Modifier headerModifier = SizeModifiers.height(SizeKt.fillMaxWidth(ClipModifiers.clip(base, corners), 0.3F), DimenResolver.dimension(R.dimen.margin_padding_12dp, composer));
            long surface = Palette.surface;
            ShapeSpec rectangle = LayoutDefaults.rectangleShape;
            BoxLayout.box(0, composer, BackgroundModifiers.background(headerModifier, surface, rectangle));
            Modifier cardModifier = BackgroundModifiers.background(ModifierExtras.aspectRatio(SizeKt.fillMaxWidth(ClipModifiers.clip(PaddingModifiers.paddingEdges(base, 0.0F,
                    DimenResolver.dimension(R.dimen.margin_padding_16dp, composer), 0.0F, 0.0F, 13),
                    Shapes.rounded(DimenResolver.dimension(R.dimen.corners_8dp, composer))), 1.0F), 1.8F, false), Palette.surfaceDark, rectangle);
            BoxPolicy boxPolicy = BoxLayout.measurePolicy(Alignments.topStart, false);
            int boxKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap boxLocals = composer.getCurrentCompositionLocals();
            Modifier boxMaterialized = ModifierHelpers.materialize(composer, cardModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(boxPolicy, setPolicy, composer);
            NodeUpdater.set(boxLocals, setLocals, composer);
            NodeUpdateHelpers.setKeyHash(boxKeyHash, composer, setKeyHash, composer, onReuse);
            NodeUpdater.set(boxMaterialized, setModifier, composer);
            Modifier textPadding = PaddingModifiers.paddingEdges(base, DimenResolver.dimension(R.dimen.margin_padding_16dp, composer), 0.0F, 0.0F,
                    DimenResolver.dimension(R.dimen.margin_padding_24dp, composer), 6);
            BoxAlign bottomStart = Alignments.bottomStart;
            Modifier textModifier = BoxScopeImpl.instance.align(textPadding, bottomStart);
            ColumnPolicy textPolicy = ColumnLayout.measurePolicy(top, start, composer, 0);
            int textKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap textLocals = composer.getCurrentCompositionLocals();
            Modifier textMaterialized = ModifierHelpers.materialize(composer, textModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(textPolicy, setPolicy, composer);
            NodeUpdater.set(textLocals, setLocals, composer);
            NodeUpdateHelpers.setKeyHash(textKeyHash, composer, setKeyHash, composer, onReuse);
            NodeUpdater.set(textMaterialized, setModifier, composer);
            Modifier titleModifier = SizeModifiers.height(SizeModifiers.width(ClipModifiers.clip(base,
                    Shapes.rounded(DimenResolver.dimension(R.dimen.corners_12dp, composer))), DimenResolver.dimension(R.dimen.skeleton_width_180dp, composer)), DimenResolver.dimension(R.dimen.skeleton_width_24dp, composer));
            long foreground = Palette.foreground;
            // copyAlpha(0.2F, foreground) draws the bars in the foreground colour at 20% opacity,
            // so they stay faint against the darker card.
            BoxLayout.box(0, composer, BackgroundModifiers.background(titleModifier, ColorValue.copyAlpha(0.2F, foreground), rectangle));
            BoxLayout.box(0, composer,
                    BackgroundModifiers.background(SizeModifiers.height(SizeModifiers.width(NodeUpdateHelpers.clipRounded(R.dimen.corners_12dp,
                    composer, PaddingModifiers.paddingEdges(base, 0.0F, DimenResolver.dimension(R.dimen.margin_padding_16dp, composer), 0.0F, 0.0F, 13)), DimenResolver.dimension(R.dimen.skeleton_width_110dp, composer)), DimenResolver.dimension(R.dimen.skeleton_width_8dp, composer)),
                    ColorValue.copyAlpha(0.2F, foreground), rectangle));
            composer.endGroup(true);
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ModifierIntLambda(modifier, changedFlags, 5));
        }
    }

    /**
     * Draws a loading list: a short header bar, then a column of ten entries. Each entry has two
     * rows, and each row is a short bar followed by a longer one. The count of ten is fixed and
     * does not depend on the height available.
     */
    public static final void SkeletonList(int changedFlags, Composer composer, Modifier modifier) {
        ShapeSpec rectangle = LayoutDefaults.rectangleShape;
        composer.startRestartGroup(-81019288);
        int dirty = (composer.changed(modifier) ? 4 : 2) | changedFlags;
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            VerticalArrangement top = LayoutDefaults.top;
            HorizontalAlign start = Alignments.startH;
            ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(top, start, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap locals = composer.getCurrentCompositionLocals();
            Modifier materialized = ModifierHelpers.materialize(composer, modifier);
            UiNode.Companion.getClass();
            NodeFactory factory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(columnPolicy, setPolicy, composer);
            NodeSetter setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(locals, setLocals, composer);
            Integer boxedKeyHash = keyHash;
            NodeSetter setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdater.set(boxedKeyHash, setKeyHash, composer);
            NodeUpdater onReuse = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            NodeUpdater.run(onReuse, composer);
            NodeSetter setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(materialized, setModifier, composer);
            RoundedShape corners = Shapes.rounded(DimenResolver.dimension(R.dimen.corners_8dp, composer));
            Modifier.Companion base = Modifier.Companion;
            BoxLayout.box(0, composer,
                    BackgroundModifiers.background(SizeModifiers.height(SizeKt.fillMaxWidth(ClipModifiers.clip(base, corners), 0.3F), DimenResolver.dimension(R.dimen.margin_padding_12dp, composer)), Palette.surface, rectangle));
            ColumnPolicy listPolicy = ColumnLayout.measurePolicy(top, start, composer, 0);
            int listKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap listLocals = composer.getCurrentCompositionLocals();
            Modifier listMaterialized = ModifierHelpers.materialize(composer, base);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(listPolicy, setPolicy, composer);
            NodeUpdater.set(listLocals, setLocals, composer);
            NodeUpdateHelpers.setKeyHash(listKeyHash, composer, setKeyHash, composer, onReuse);
            NodeUpdater.set(listMaterialized, setModifier, composer);
            // The loop sits in a single replace group, so the ten iterations are tracked as one
            // block. Each row's startReusableNode is matched by its own endGroup(true) inside the
            // loop.
            composer.startReplaceGroup(-1691254137);
            for (int row = 0; row < 10; row++) {
                Modifier firstRowPadding = PaddingModifiers.paddingEdges(base, 0.0F, DimenResolver.dimension(R.dimen.margin_padding_24dp, composer), 0.0F, 0.0F, 13);
                HorizontalArrangement rowStart = LayoutDefaults.start;
                VerticalAlign rowTop = Alignments.top;
                RowPolicy firstRowPolicy = RowLayout.measurePolicy(rowStart, rowTop, composer, 0);
                int firstRowKeyHash = Long.hashCode(composer.compoundKeyHash);
                LocalMap firstRowLocals = composer.getCurrentCompositionLocals();
                Modifier firstRowMaterialized = ModifierHelpers.materialize(composer, firstRowPadding);
                UiNode.Companion.getClass();
                NodeFactory rowFactory = ComposeUiNode.Companion.getConstructor();
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(rowFactory);
                } else {
                    composer.useNode();
                }
                NodeSetter rowSetPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                NodeUpdater.set(firstRowPolicy, rowSetPolicy, composer);
                NodeSetter rowSetLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                NodeUpdater.set(firstRowLocals, rowSetLocals, composer);
                Integer boxedRowKeyHash = firstRowKeyHash;
                NodeSetter rowSetKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                NodeUpdater.set(boxedRowKeyHash, rowSetKeyHash, composer);
                NodeUpdater rowOnReuse = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
                NodeUpdater.run(rowOnReuse, composer);
                NodeSetter rowSetModifier = ComposeUiNode.Companion.getSetModifier();
                NodeUpdater.set(firstRowMaterialized, rowSetModifier, composer);
                Modifier labelModifier = SizeModifiers.height(SizeModifiers.width(ClipModifiers.clip(base,
                        Shapes.rounded(DimenResolver.dimension(R.dimen.corners_8dp, composer))), DimenResolver.dimension(R.dimen.skeleton_width_40dp, composer)), DimenResolver.dimension(R.dimen.margin_padding_8dp, composer));
                long foreground = Palette.foreground;
                BoxLayout.box(0, composer, BackgroundModifiers.background(labelModifier, ColorValue.copyAlpha(0.2F, foreground), rectangle));
                BoxLayout.box(0, composer,
                        BackgroundModifiers.background(SizeModifiers.height(SizeModifiers.width(NodeUpdateHelpers.clipRounded(R.dimen.corners_8dp,
                        composer, PaddingModifiers.paddingEdges(base, DimenResolver.dimension(R.dimen.margin_padding_12dp, composer), 0.0F, 0.0F, 0.0F, 14)), DimenResolver.dimension(R.dimen.skeleton_width_240dp, composer)), DimenResolver.dimension(R.dimen.margin_padding_8dp, composer)),
                        ColorValue.copyAlpha(0.2F, foreground), rectangle));
                composer.endGroup(true);
                Modifier secondRowPadding = PaddingModifiers.paddingEdges(base, 0.0F, DimenResolver.dimension(R.dimen.margin_padding_24dp, composer), 0.0F, 0.0F, 13);
                RowPolicy secondRowPolicy = RowLayout.measurePolicy(rowStart, rowTop, composer, 0);
                int secondRowKeyHash = Long.hashCode(composer.compoundKeyHash);
                LocalMap secondRowLocals = composer.getCurrentCompositionLocals();
                Modifier secondRowMaterialized = ModifierHelpers.materialize(composer, secondRowPadding);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(rowFactory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(secondRowPolicy, rowSetPolicy, composer);
                NodeUpdater.set(secondRowLocals, rowSetLocals, composer);
                NodeUpdateHelpers.setKeyHash(secondRowKeyHash, composer, rowSetKeyHash, composer, rowOnReuse);
                NodeUpdater.set(secondRowMaterialized, rowSetModifier, composer);
                BoxLayout.box(0, composer,
                        BackgroundModifiers.background(SizeModifiers.height(SizeModifiers.width(ClipModifiers.clip(base,
                        Shapes.rounded(DimenResolver.dimension(R.dimen.corners_8dp, composer))), DimenResolver.dimension(R.dimen.skeleton_width_40dp, composer)), DimenResolver.dimension(R.dimen.margin_padding_8dp, composer)), ColorValue.copyAlpha(0.2F, foreground), rectangle));
                BoxLayout.box(0, composer,
                        BackgroundModifiers.background(SizeModifiers.height(SizeModifiers.width(NodeUpdateHelpers.clipRounded(R.dimen.corners_8dp,
                        composer, PaddingModifiers.paddingEdges(base, DimenResolver.dimension(R.dimen.margin_padding_12dp, composer), 0.0F, 0.0F, 0.0F, 14)), DimenResolver.dimension(R.dimen.skeleton_width_180dp, composer)), DimenResolver.dimension(R.dimen.margin_padding_8dp, composer)),
                        ColorValue.copyAlpha(0.2F, foreground), rectangle));
                composer.endGroup(true);
            }
            // Three groups are still open here: the replace group around the loop and the two
            // columns. This call has to close all three, or the composer's groups no longer
            // balance.
            GroupHelpers.endGroups(composer, false, true, true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ModifierIntLambda(modifier, changedFlags, 4));
        }
    }

    /**
     * Shows the catalogue title string, using titleLarge on large screens and titleMedium
     * otherwise. dirty << 3 & 0x70 moves the modifier's slot from 0xe to 0x70, the slot of
     * TextRenderer.text's second argument, where modifier is passed.
     */
    public static final void CatalogueTitle(int changedFlags, Composer composer, Modifier modifier) {
        composer.startRestartGroup(528218370);
        int dirty = (composer.changed(modifier) ? 4 : 2) | changedFlags;
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            TextStyleSpec style;
            if (((DeviceConfig) composer.consume(DeviceLocals.localDeviceConfig)).largeScreen) {
                // The two replace-group keys differ, so a change of screen size swaps the group
                // instead of reusing the other branch's slots. The single endGroup(false) after
                // the if closes whichever group was opened.
                composer.startReplaceGroup(811717704);
                style = Typography.titleLarge(ThemeTokens.DEFAULT, composer);
            } else {
                composer.startReplaceGroup(811718440);
                style = Typography.titleMedium(ThemeTokens.DEFAULT, composer);
            }
            composer.endGroup(false);
            TextRenderer.text(ResourceImages.string(R.string.catalogue_title, composer), modifier, 0L, 0L, 0L, new TextAlignSpec(3), 0L, 0,
                    false, 0, 0, null, style, composer, dirty << 3 & 0x70, 0, 65020);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ModifierIntLambda(modifier, changedFlags, 2));
        }
    }

    /**
     * Renders the catalogue surface at full size, with a coroutine scope remembered once and an
     * effect keyed on pageState. A null model, pageState or callback throws at the getClass()
     * checks before any composer call.
     */
    public static final void CataloguePager(CatalogueModel model, PageState pageState, Function1 onPageSelected, Modifier modifier,
            Composer composer, int changedFlags) {
        model.getClass();
        pageState.getClass();
        onPageSelected.getClass();
        composer.startRestartGroup(-1556738343);
        // Every parameter is asked of the composer whatever the caller's flags say. Those flags
        // are only ORed in.
        int dirty = changedFlags | (composer.changedInstance(model) ? 4 : 2) | (composer.changed(pageState) ? 32 : 16)
                | (composer.changedInstance(onPageSelected) ? 256 : 128) | (composer.changed(modifier) ? 2048 : 1024);
        int callbackChanged = 1;
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            Object rememberedScope = composer.rememberedValue();
            CompositionMarker empty = ComposerEmpty.EMPTY;
            if (rememberedScope == empty) {
                // The scope is remembered with no key, so the same scope is reused for as long as
                // this function stays in the composition.
                rememberedScope = EffectHelpers.createScope(kotlin.coroutines.g.b, composer);
                composer.updateRememberedValue(rememberedScope);
            }
            CoroutineScopeRef coroutineScope = (CoroutineScopeRef) rememberedScope;
            // The effect object is rebuilt when the pageState slot reads changed (32) or the
            // onPageSelected slot reads changed (256). Otherwise the stored effect is reused.
            int invalid = ((dirty & 0x70) == 32 ? 1 : 0) | ((dirty & 0x380) != 256 ? 0 : callbackChanged);
            Object rememberedEffect = composer.rememberedValue();
            if (invalid != 0 || rememberedEffect == empty) {
                rememberedEffect = new PageChangeEffect(0, null, onPageSelected, pageState);
                composer.updateRememberedValue(rememberedEffect);
            }
            // pageState is passed as the effect's key, and the effect object it runs is the one
            // chosen just above.
            EffectHelpers.launchedEffect(pageState, (Function2) rememberedEffect, composer);
            SurfaceLayout.render(SizeKt.fillMaxSize(modifier, 1.0F), null, Palette.background, 0L, null, 0.0F,
                    ComposableLambdas.rememberLambda(-1758961131, new CatalogueLambda(pageState, model, onPageSelected, coroutineScope, 3), composer),
                    composer, 1572864, 58);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new CatalogueLambda(model, pageState, onPageSelected, modifier, changedFlags, 4));
        }
    }

    /**
     * Draws the tab row for the selected index, with a remembered indicator that follows the
     * widths of the tabs.
     */
    public static final void ProgressIndicatorRow(int selectedIndex, Function1 onTabSelected, ArrayList tabs, Modifier modifier,
            Composer composer, int changedFlags, int defaultFlags) {
        composer.startRestartGroup(-1539975407);
        int dirty;
        if ((changedFlags & 6) == 0) {
            dirty = (composer.changed(selectedIndex) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        if ((changedFlags & 0x30) == 0) {
            dirty |= composer.changedInstance(onTabSelected) ? 32 : 16;
        }
        if ((changedFlags & 0x180) == 0) {
            dirty |= ((changedFlags & 0x200) == 0 ? composer.changed(tabs) : composer.changedInstance(tabs)) ? 256 : 128;
        }
        // Value 8 in defaultFlags means the caller gave no modifier. Modifier.Companion is then
        // used, and 0xc00 marks the modifier slot as settled, so it never counts as changed in the
        // skip test.
        int modifierDefault = defaultFlags & 8;
        Modifier actualModifier;
        if (modifierDefault != 0) {
            dirty |= 0xc00;
            actualModifier = modifier;
        } else if ((changedFlags & 0xc00) == 0) {
            actualModifier = modifier;
            dirty |= composer.changed(modifier) ? 2048 : 1024;
        } else {
            actualModifier = modifier;
        }
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            actualModifier = modifierDefault != 0 ? Modifier.Companion : actualModifier;
            Density density = (Density) composer.consume(UiLocals.density);
            // The width list is rebuilt only when tabs.size() changes, with one 0 dp entry per
            // tab. A new tabs list of the same length keeps the old list and its stored widths.
            // Example: going from 4 tabs to 5 builds a fresh list of five zeros.
            boolean sizeChanged = composer.changed(tabs.size());
            Object remembered = composer.rememberedValue();
            if (sizeChanged || remembered == ComposerEmpty.EMPTY) {
                SnapshotList widths = new SnapshotList();
                remembered = widths;
                int size = tabs.size();
                for (int index = 0; index < size; index++) {
                    widths.add(new DpValue(0.0F));
                }
                composer.updateRememberedValue(remembered);
            }
            SnapshotList tabWidths = (SnapshotList) remembered;
            ComposableLambda indicator = ComposableLambdas.rememberLambda(-1581379112, new IndicatorLambda(selectedIndex, 0, tabWidths), composer);
            // dirty & 0xe passes the selectedIndex slot as the first slot. dirty >> 6 & 0x70 moves
            // the modifier's slot from 0xe00 down to 0x70, the second argument's slot. 0x6db6000
            // supplies fixed bits for the later slots.
            TabRowLayout.render(selectedIndex, actualModifier, Palette.background, 0L, 0.0F, indicator, FormatHelpers.defaultDivider,
                    ComposableLambdas.rememberLambda(1126634615, new ArgsLambda(tabs, selectedIndex, onTabSelected, tabWidths, density), composer),
                    composer, dirty & 0xe | 0x6db6000 | dirty >> 6 & 0x70);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new TabRowLambda(selectedIndex, onTabSelected, tabs, actualModifier, changedFlags, defaultFlags));
        }
    }

    /**
     * Lays out the title, the tab row and a divider in one of two shapes chosen from the device
     * config. Wide layouts use a box: the title at centre-start with 16 horizontal padding, the
     * tab row centred at 60% width, and the divider at the bottom. Other layouts use a centred
     * column: the title at the catalogue_header_height resource, then the tab row with no
     * modifier, then the divider.
     */
    public static final void CatalogueContent(int selectedIndex, int changedFlags, ArrayList tabs, Function1 onTabSelected, Composer composer,
            Modifier modifier) {
        composer.startRestartGroup(684808850);
        int dirty = changedFlags | (composer.changed(selectedIndex) ? 4 : 2) | (composer.changedInstance(onTabSelected) ? 32 : 16)
                | (composer.changed(tabs) ? 256 : 128);
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            boolean wideLayout = ((DeviceConfig) composer.consume(DeviceLocals.localDeviceConfig)).wideLayout;
            Modifier.Companion base = Modifier.Companion;
            if (wideLayout) {
                composer.startReplaceGroup(46045669);
                Modifier containerModifier = SizeModifiers.wrapContentHeight(SizeKt.fillMaxWidth(modifier, 1.0F));
                BoxPolicy boxPolicy = BoxLayout.measurePolicy(Alignments.topStart, false);
                int keyHash = Long.hashCode(composer.compoundKeyHash);
                LocalMap locals = composer.getCurrentCompositionLocals();
                Modifier materialized = ModifierHelpers.materialize(composer, containerModifier);
                UiNode.Companion.getClass();
                NodeFactory factory = ComposeUiNode.Companion.getConstructor();
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(boxPolicy, ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
                NodeUpdater.set(locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
                NodeUpdater.set(keyHash, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer);
                NodeUpdater.run(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composer);
                NodeUpdater.set(materialized, ComposeUiNode.Companion.getSetModifier(), composer);
                Modifier titlePadding = PaddingModifiers.paddingHorizontal(base, 16.0F, 0.0F, 2);
                BoxAlign titleAlign = Alignments.centerStart;
                BoxScopeImpl boxScope = BoxScopeImpl.instance;
                CatalogueTitle(0, composer, boxScope.align(titlePadding, titleAlign));
                // dirty & 0x3fe forwards the selectedIndex, onTabSelected and tabs slots
                // unchanged, because ProgressIndicatorRow takes those three arguments in the same
                // order. Bit 0 is dropped.
                ProgressIndicatorRow(selectedIndex, onTabSelected, tabs, SizeKt.fillMaxWidth(boxScope.align(base, Alignments.center), 0.6F),
                        composer, dirty & 0x3fe, 0);
                Modifier dividerModifier = boxScope.align(base, Alignments.bottomCenter);
                float thickness = DimenResolver.dimension(R.dimen.line_size_bold, composer);
                Dividers.horizontal(dividerModifier, Palette.divider, thickness, composer, 0, 8);
                composer.endGroup(true);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(46859574);
                HorizontalAlign centerH = Alignments.centerH;
                Modifier containerModifier = SizeModifiers.wrapContentHeight(SizeKt.fillMaxWidth(modifier, 1.0F));
                ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(LayoutDefaults.top, centerH, composer, 48);
                int keyHash = Long.hashCode(composer.compoundKeyHash);
                LocalMap locals = composer.getCurrentCompositionLocals();
                Modifier materialized = ModifierHelpers.materialize(composer, containerModifier);
                UiNode.Companion.getClass();
                NodeFactory factory = ComposeUiNode.Companion.getConstructor();
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
                NodeUpdater.set(locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
                NodeUpdater.set(keyHash, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer);
                NodeUpdater.run(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composer);
                NodeUpdater.set(materialized, ComposeUiNode.Companion.getSetModifier(), composer);
                CatalogueTitle(0, composer, SizeModifiers.height(base, DimenResolver.dimension(R.dimen.catalogue_header_height, composer)));
                // Passing null with defaultFlags 8 makes ProgressIndicatorRow use
                // Modifier.Companion instead of the null argument.
                ProgressIndicatorRow(selectedIndex, onTabSelected, tabs, null, composer, dirty & 0x3fe, 8);
                float thickness = DimenResolver.dimension(R.dimen.line_size_bold, composer);
                Dividers.horizontal(null, Palette.divider, thickness, composer, 0, 9);
                composer.endGroup(true);
                composer.endGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new CatalogueContentLambda(selectedIndex, onTabSelected, tabs, modifier, changedFlags, 3));
        }
    }

    /**
     * Shows a loading screen: a row of four equal rounded boxes, then the placeholder card and the
     * list skeleton. They are stacked on compact screens and placed side by side at half width
     * each otherwise.
     */
    public static final void EmptyPlaceholder(int changedFlags, Composer composer, Modifier modifier) {
        VerticalAlign rowTop = Alignments.top;
        composer.startRestartGroup(-1179995855);
        // ORing in 6 fixes the low two bits at 2 unless bit 0 is already set. The skip test
        // therefore depends only on the force bit and the composer's own decision, not on
        // modifier.
        int dirty = changedFlags | 6;
        Modifier actualModifier;
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            boolean compact = ((DeviceConfig) composer.consume(DeviceLocals.localDeviceConfig)).compact;
            ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(LayoutDefaults.top, Alignments.startH, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap locals = composer.getCurrentCompositionLocals();
            actualModifier = Modifier.Companion;
            Modifier materialized = ModifierHelpers.materialize(composer, actualModifier);
            UiNode.Companion.getClass();
            NodeFactory factory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(columnPolicy, setPolicy, composer);
            NodeSetter setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(locals, setLocals, composer);
            Integer boxedKeyHash = keyHash;
            NodeSetter setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdater.set(boxedKeyHash, setKeyHash, composer);
            NodeUpdater onReuse = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            NodeUpdater.run(onReuse, composer);
            NodeSetter setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(materialized, setModifier, composer);
            float spacing = DimenResolver.dimension(R.dimen.margin_padding_8dp, composer);
            SpacedArrangement spaced = new SpacedArrangement(spacing, true, new AlignmentFn(4));
            Modifier tabsModifier = SizeKt.fillMaxWidth(PaddingModifiers.paddingHorizontal(actualModifier,
                    DimenResolver.dimension(R.dimen.margin_padding_16dp, composer), 0.0F, 2), 1.0F);
            RowPolicy rowPolicy = RowLayout.measurePolicy(spaced, rowTop, composer, 0);
            int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap rowLocals = composer.getCurrentCompositionLocals();
            Modifier rowMaterialized = ModifierHelpers.materialize(composer, tabsModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(rowPolicy, setPolicy, composer);
            NodeUpdater.set(rowLocals, setLocals, composer);
            NodeUpdateHelpers.setKeyHash(rowKeyHash, composer, setKeyHash, composer, onReuse);
            NodeUpdater.set(rowMaterialized, setModifier, composer);
            composer.startReplaceGroup(381405458);
            // Four boxes of weight 1 share the row width equally after the three spacing gaps.
            // With width W and gap g each box gets (W - 3g) / 4, for example 94 for W = 400 and g
            // = 8.
            for (int tab = 0; tab < 4; tab++) {
                BoxLayout.box(0, composer,
                        BackgroundModifiers.background(SizeModifiers.height(ClipModifiers.clip(actualModifier,
                        Shapes.rounded(DimenResolver.dimension(R.dimen.corners_8dp, composer)))
                        .then(new WeightModifier(1.0F, true)), DimenResolver.dimension(R.dimen.margin_padding_56dp, composer)),
                        ColorValue.copyAlpha(0.6F, Palette.surface), LayoutDefaults.rectangleShape));
            }
            composer.endGroup(false);
            composer.endGroup(true);
            // Compact screens stack the card and the list at full width. Others put them in one
            // row, each filling 0.5 of it.
            if (compact) {
                composer.startReplaceGroup(111616193);
                SkeletonPlaceholder(0, composer, PaddingModifiers.paddingEdges(PaddingModifiers.paddingHorizontal(actualModifier,
                        DimenResolver.dimension(R.dimen.margin_padding_16dp, composer), 0.0F, 2), 0.0F,
                        DimenResolver.dimension(R.dimen.margin_padding_24dp, composer), 0.0F, 0.0F, 13));
                SkeletonList(0, composer, PaddingModifiers.paddingEdges(PaddingModifiers.paddingHorizontal(actualModifier,
                        DimenResolver.dimension(R.dimen.margin_padding_16dp, composer), 0.0F, 2), 0.0F,
                        DimenResolver.dimension(R.dimen.margin_padding_32dp, composer), 0.0F, 0.0F, 13));
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(112140961);
                RowPolicy splitPolicy = RowLayout.measurePolicy(LayoutDefaults.start, rowTop, composer, 0);
                int splitKeyHash = Long.hashCode(composer.compoundKeyHash);
                LocalMap splitLocals = composer.getCurrentCompositionLocals();
                Modifier splitMaterialized = ModifierHelpers.materialize(composer, actualModifier);
                UiNode.Companion.getClass();
                NodeFactory splitFactory = ComposeUiNode.Companion.getConstructor();
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(splitFactory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(splitPolicy, ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
                NodeUpdater.set(splitLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
                NodeUpdater.set(splitKeyHash, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer);
                NodeUpdater.run(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composer);
                NodeUpdater.set(splitMaterialized, ComposeUiNode.Companion.getSetModifier(), composer);
                SkeletonPlaceholder(0, composer, SizeKt.fillMaxWidth(PaddingModifiers.paddingEdges(PaddingModifiers.paddingHorizontal(actualModifier,
                        DimenResolver.dimension(R.dimen.margin_padding_16dp, composer), 0.0F, 2), 0.0F,
                        DimenResolver.dimension(R.dimen.margin_padding_24dp, composer), 0.0F, 0.0F, 13), 0.5F));
                SkeletonList(0, composer, SizeKt.fillMaxWidth(PaddingModifiers.paddingEdges(PaddingModifiers.paddingHorizontal(actualModifier,
                        DimenResolver.dimension(R.dimen.margin_padding_16dp, composer), 0.0F, 2), 0.0F,
                        DimenResolver.dimension(R.dimen.margin_padding_32dp, composer), 0.0F, 0.0F, 13), 0.5F));
                composer.endGroup(true);
                composer.endGroup(false);
            }
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
            actualModifier = modifier;
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ModifierIntLambda(actualModifier, changedFlags, 3));
        }
    }

    /**
     * Draws a full-width header with a vertical gradient from the background colour to the same
     * colour at zero opacity, bottom padding from margin_padding_36dp, and a back icon button that
     * calls onBack. A null onBack throws at the getClass() check.
     */
    public static final void BackButtonHeader(int changedFlags, Function0 onBack, Composer composer, Modifier modifier) {
        onBack.getClass();
        composer.startRestartGroup(-2136164500);
        int dirty = (composer.changedInstance(onBack) ? 4 : 2) | changedFlags;
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            Modifier headerModifier = SizeModifiers.wrapContentHeight(SizeKt.fillMaxWidth(modifier, 1.0F));
            ColorValue[] gradient = new ColorValue[2];
            long background = Palette.background;
            gradient[0] = new ColorValue(background);
            long transparentBackground = ColorValue.copyAlpha(0.0F, background);
            gradient[1] = new ColorValue(transparentBackground);
            Modifier gradientModifier = PaddingModifiers.paddingEdges(BackgroundModifiers.backgroundBrush(headerModifier,
                    Alignments.verticalGradient(ListHelpers.listOf(gradient))), 0.0F, 0.0F, 0.0F,
                    DimenResolver.dimension(R.dimen.margin_padding_36dp, composer), 7);
            BoxPolicy boxPolicy = BoxLayout.measurePolicy(Alignments.topStart, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap locals = composer.getCurrentCompositionLocals();
            Modifier materialized = ModifierHelpers.materialize(composer, gradientModifier);
            UiNode.Companion.getClass();
            NodeFactory factory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(boxPolicy, ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
            NodeUpdater.set(locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
            NodeUpdater.set(keyHash, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer);
            NodeUpdater.run(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composer);
            NodeUpdater.set(materialized, ComposeUiNode.Companion.getSetModifier(), composer);
            // dirty << 24 & 0xe000000 moves onBack's slot from 0xe to bits 25 to 27, the slot of
            // iconButton's ninth argument, where onBack is passed.
            ModifierExtras.iconButton(R.drawable.ic_arrow_back, ModifierFactories.withFocus(composer, Modifier.Companion), false, 0.0F,
                    null, null, null, 0L, onBack, composer, dirty << 24 & 0xe000000, 252);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new BackButtonLambda(onBack, modifier, changedFlags, 1));
        }
    }

    /**
     * Builds three callbacks for ItemCardBody. Each is a remembered MessageActionLambda over state
     * and onAction, and Modifier.Companion is passed as the modifier.
     */
    public static final void ItemCardContainer(MessageScreenState state, Function1 onAction, Composer composer, int changedFlags) {
        composer.startRestartGroup(-1343663961);
        int dirty;
        if ((changedFlags & 6) == 0) {
            dirty = (composer.changedInstance(state) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        if ((changedFlags & 0x30) == 0) {
            dirty |= composer.changedInstance(onAction) ? 32 : 16;
        }
        int modifierFlags = changedFlags & 0x180;
        Modifier.Companion base = Modifier.Companion;
        if (modifierFlags == 0) {
            dirty |= composer.changed(base) ? 256 : 128;
        }
        boolean notChanged = false;
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            int actionFlags = dirty & 0x70;
            // Each callback is rebuilt when the onAction slot reads changed (32) or
            // changedInstance reports a different state, so a new state object always gets fresh
            // callbacks.
            boolean primaryInvalid = actionFlags == 32 | composer.changedInstance(state);
            Object rememberedPrimary = composer.rememberedValue();
            CompositionMarker empty = ComposerEmpty.EMPTY;
            if (primaryInvalid || rememberedPrimary == empty) {
                rememberedPrimary = new MessageActionLambda(onAction, state);
                composer.updateRememberedValue(rememberedPrimary);
            }
            Function0 onPrimary = (Function0) rememberedPrimary;
            boolean secondaryInvalid = composer.changedInstance(state) | actionFlags == 32;
            Object rememberedSecondary = composer.rememberedValue();
            if (secondaryInvalid || rememberedSecondary == empty) {
                rememberedSecondary = new MessageActionLambda(state, onAction, 1);
                composer.updateRememberedValue(rememberedSecondary);
            }
            Function0 onSecondary = (Function0) rememberedSecondary;
            boolean extraInvalid = composer.changedInstance(state) | (actionFlags == 32 ? true : notChanged);
            Object rememberedExtra = composer.rememberedValue();
            if (extraInvalid || rememberedExtra == empty) {
                rememberedExtra = new MessageActionLambda(state, onAction, 2);
                composer.updateRememberedValue(rememberedExtra);
            }
            // dirty << 6 & 0xe000 moves the modifier slot (0x380) to 0xe000, the slot of
            // ItemCardBody's fifth argument, where modifier is read. dirty & 0xe passes the state
            // slot unchanged. The callback slots are left at 0, so ItemCardBody asks the composer
            // about them.
            ItemCardBody(state, onPrimary, onSecondary, (Function0) rememberedExtra, base, composer, dirty << 6 & 0xe000 | dirty & 0xe);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new MessageScreenLambda(state, onAction, changedFlags));
        }
    }

    /**
     * Builds a horizontally centred column. The title, subtitle and note appear only when not
     * blank, the outlined extra action only when state.extraAction is present, and then come the
     * primary button and the secondary text button. primaryAction and secondaryAction are
     * dereferenced on every run, so both must be non-null, while extraAction may be null.
     */
    public static final void ItemCardBody(MessageScreenState state, Function0 onPrimary, Function0 onSecondary, Function0 onExtra,
            Modifier modifier, Composer composer, int changedFlags) {
        String note = state.note;
        String subtitle = state.subtitle;
        String title = state.title;
        composer.startRestartGroup(1702209897);
        int dirty;
        if ((changedFlags & 6) == 0) {
            dirty = (composer.changedInstance(state) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        if ((changedFlags & 0x30) == 0) {
            dirty |= composer.changedInstance(onPrimary) ? 32 : 16;
        }
        if ((changedFlags & 0x180) == 0) {
            dirty |= composer.changedInstance(onSecondary) ? 256 : 128;
        }
        if ((changedFlags & 0xc00) == 0) {
            dirty |= composer.changedInstance(onExtra) ? 2048 : 1024;
        }
        if ((changedFlags & 0x6000) == 0) {
            dirty |= composer.changed(modifier) ? 16384 : 8192;
        }
        // 0x2493 covers bit 0 and the low bit of five slots; the body may be skipped only when it
        // equals 9362, with all five reading "same".
        if (composer.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            HorizontalAlign centerH = Alignments.centerH;
            Modifier paddedModifier = PaddingModifiers.paddingSymmetric(modifier, 16.0F, 24.0F);
            ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(LayoutDefaults.top, centerH, composer, 48);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap locals = composer.getCurrentCompositionLocals();
            Modifier materialized = ModifierHelpers.materialize(composer, paddedModifier);
            UiNode.Companion.getClass();
            NodeFactory factory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
            NodeUpdater.set(locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
            NodeUpdater.set(keyHash, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer);
            NodeUpdater.run(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composer);
            NodeUpdater.set(materialized, ComposeUiNode.Companion.getSetModifier(), composer);
            // isBlank treats text that is only whitespace as absent, so a title of " " shows
            // nothing. Each optional part opens a replace group with its own key in both branches,
            // so the slots line up whichever way the condition goes.
            boolean titleBlank = StringsKt.isBlank(title);
            Modifier.Companion base = Modifier.Companion;
            if (!titleBlank) {
                composer.startReplaceGroup(-113273186);
                TextStyleSpec style = Typography.titleLarge(ThemeTokens.DEFAULT, composer);
                TextRenderer.text(title, PaddingModifiers.paddingEdges(base, 0.0F, 0.0F, 0.0F, 16.0F, 7), 0L, 0L, 0L, new TextAlignSpec(3), 0L, 0,
                        false, 0, 0, null, style, composer, 48, 0, 65020);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-113072337);
                composer.endGroup(false);
            }
            if (!StringsKt.isBlank(subtitle)) {
                composer.startReplaceGroup(-113007113);
                TextStyleSpec style = Typography.bodyMedium(ThemeTokens.DEFAULT, composer);
                StyledText.render(null, subtitle, null, null, 0L, 0L, 0L, new TextAlignSpec(3), 0L, 0, false, 0, null, null, style, null,
                        composer, 0, 0, 784381);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-112851121);
                composer.endGroup(false);
            }
            if (!StringsKt.isBlank(note)) {
                composer.startReplaceGroup(-112766677);
                TextStyleSpec style = Typography.bodyMedium(ThemeTokens.DEFAULT, composer);
                // The note sits in a full-width box with a 1-unit foreground border, rounded
                // corners of 12 and 12 units of inner padding.
                TextRenderer.text(note, PaddingModifiers.paddingAll(ModifierHelpers.border(SizeKt.fillMaxWidth(PaddingModifiers.paddingEdges(base, 0.0F, 12.0F, 0.0F, 24.0F, 5), 1.0F), 1.0F, Palette.foreground, Shapes.rounded(12.0F)), 12.0F),
                        0L, 0L, 0L, new TextAlignSpec(3), 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65020);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-112199377);
                composer.endGroup(false);
            }
            OptionalAction extraAction = state.extraAction;
            // A missing extra action still opens and closes its own replace group, which keeps the
            // following buttons in the same slots whether or not the action is present.
            if (extraAction == null) {
                composer.startReplaceGroup(-112154676);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-112154675);
                // dirty >> 6 & 0x70 moves onExtra's slot (0x1c00) down to 0x70. The 0x180 is a
                // fixed flag for another of the button's slots.
                ActionButtons.outlined(dirty >> 6 & 0x70 | 0x180, 56, extraAction.getText(), onExtra, composer,
                        SizeModifiers.widthIn(PaddingModifiers.paddingEdges(base, 0.0F, 12.0F, 0.0F, 0.0F, 13), 328.0F, 0.0F, 2),
                        null, null, false);
                composer.endGroup(false);
            }
            // onPrimary's slot already sits at 0x70, so dirty & 0x70 passes it as it is.
            PrimaryButtons.render(state.primaryAction.text, onPrimary,
                    SizeModifiers.widthIn(PaddingModifiers.paddingEdges(base, 0.0F, 32.0F, 0.0F, 0.0F, 13), 328.0F, 0.0F, 2),
                    false, 0.0F, composer, dirty & 0x70 | 0x180, 24);
            SecondaryAction secondaryAction = state.secondaryAction;
            composer.startReplaceGroup(-111632046);
            // dirty >> 3 & 0x70 moves onSecondary's slot (0x380) down to 0x70.
            TextButtons.render(dirty >> 3 & 0x70 | 0x180, 8, secondaryAction.text, onSecondary, composer,
                    SizeModifiers.widthIn(PaddingModifiers.paddingEdges(base, 0.0F, 12.0F, 0.0F, 0.0F, 13), 328.0F, 0.0F, 2),
                    false);
            composer.endGroup(false);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new MessageBodyLambda(state, onPrimary, onSecondary, onExtra, modifier, changedFlags, 1));
        }
    }

    /**
     * Draws a media tile. The image is rounded, fills the width with aspect ratio 1.67, and is
     * clickable with showDetails. A gradient shade covers it, an optional free badge sits on top,
     * and at the bottom a row shows the view count and the duration, plus a progress line for
     * partly watched items. Value 1 in defaultFlags means no modifier was given, and 0x20 means
     * free defaults to false.
     */
    public static final void MediaTileContent(Modifier modifier, String imageUrl, long viewCount, int progress, double duration,
            boolean free, boolean showDetails, Function0 onClick, Composer composer, int changedFlags, int defaultFlags) {
        imageUrl.getClass();
        onClick.getClass();
        composer.startRestartGroup(-1678531648);
        int modifierDefault = defaultFlags & 1;
        int dirty;
        Modifier actualModifier;
        if (modifierDefault != 0) {
            dirty = changedFlags | 6;
            actualModifier = modifier;
        } else if ((changedFlags & 6) == 0) {
            actualModifier = modifier;
            dirty = (composer.changed(modifier) ? 4 : 2) | changedFlags;
        } else {
            actualModifier = modifier;
            dirty = changedFlags;
        }
        if ((changedFlags & 0x30) == 0) {
            dirty |= composer.changed(imageUrl) ? 32 : 16;
        }
        if ((changedFlags & 0x180) == 0) {
            dirty |= composer.changed(viewCount) ? 256 : 128;
        }
        if ((changedFlags & 0xc00) == 0) {
            dirty |= composer.changed(progress) ? 2048 : 1024;
        }
        if ((changedFlags & 0x6000) == 0) {
            // duration is compared by hand. The previous value lives in the next slot; an equal
            // Double marks the slot "same" (8192), and anything else stores the new value and
            // marks it changed (16384). Example: 120.0 after 120.0 reads same, and 120.0 after
            // 119.5 is stored and reads changed.
            Object slot = composer.nextSlot();
            int durationFlag;
            if (slot instanceof Double && duration == ((Number) slot).doubleValue()) {
                durationFlag = 8192;
            } else {
                composer.updateValue(duration);
                durationFlag = 16384;
            }
            dirty |= durationFlag;
        }
        // A defaulted free marks its slot 0x30000 as settled. The body then sets free to false
        // before it is used.
        int freeDefault = defaultFlags & 0x20;
        if (freeDefault != 0) {
            dirty |= 0x30000;
        } else if ((0x30000 & changedFlags) == 0) {
            dirty |= composer.changed(free) ? 131072 : 65536;
        }
        if ((0x180000 & changedFlags) == 0) {
            dirty |= composer.changed(showDetails) ? 1048576 : 524288;
        }
        int allDirty = (0xc00000 & changedFlags) == 0 ? dirty | (composer.changedInstance(onClick) ? 8388608 : 4194304) : dirty;
        // 0x492493 covers bit 0 and the low bit of all eight slots. 4793490 is the value when all
        // eight read "same" and nothing forces the body.
        if (composer.shouldExecute((allDirty & 0x492493) != 4793490, allDirty & 1)) {
            Modifier.Companion base = Modifier.Companion;
            if (modifierDefault != 0) {
                actualModifier = base;
            }
            if (freeDefault != 0) {
                free = false;
            }
            VerticalArrangement top = LayoutDefaults.top;
            HorizontalAlign start = Alignments.startH;
            ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(top, start, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap locals = composer.getCurrentCompositionLocals();
            Modifier materialized = ModifierHelpers.materialize(composer, actualModifier);
            UiNode.Companion.getClass();
            NodeFactory factory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(columnPolicy, setPolicy, composer);
            NodeSetter setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(locals, setLocals, composer);
            Integer boxedKeyHash = keyHash;
            NodeSetter setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdater.set(boxedKeyHash, setKeyHash, composer);
            NodeUpdater onReuse = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            NodeUpdater.run(onReuse, composer);
            NodeSetter setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(materialized, setModifier, composer);
            Modifier imageModifier = NodeUpdateHelpers.clipRounded(R.dimen.corners_8dp, composer,
                    ModifierExtras.aspectRatio(SizeKt.fillMaxWidth(base, 1.0F), 1.67F, false));
            // allDirty >> 9 brings the progress slot from 0x1c00 down to 0xe, which
            // ProgressOverlay.render takes as its first slot.
            int progressFlags = allDirty >> 9;
            Modifier clickableModifier = BackgroundModifiers.clickable(imageModifier, showDetails, 0.0F, onClick, composer, 6);
            BoxPolicy imageBoxPolicy = BoxLayout.measurePolicy(Alignments.center, false);
            int imageKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap imageLocals = composer.getCurrentCompositionLocals();
            Modifier imageMaterialized = ModifierHelpers.materialize(composer, clickableModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(imageBoxPolicy, setPolicy, composer);
            NodeUpdater.set(imageLocals, setLocals, composer);
            NodeUpdateHelpers.setKeyHash(imageKeyHash, composer, setKeyHash, composer, onReuse);
            NodeUpdater.set(imageMaterialized, setModifier, composer);
            // allDirty >> 3 & 0xe moves the imageUrl slot (0x70) to the first slot, matching
            // imageUrl as the image call's first argument.
            ResourceImages.image(imageUrl, null, null, CompositionMarker.imageScale, null, 2131230914, null, composer,
                    allDirty >> 3 & 0xe | 0xc00, 86);
            BoxScopeImpl boxScope = BoxScopeImpl.instance;
            Modifier overlayModifier = boxScope.matchParentSize(base);
            ColorValue[] gradient = new ColorValue[2];
            long transparent = Palette.transparent;
            gradient[0] = new ColorValue(transparent);
            // The shade runs from transparent to the surface colour at 40% opacity and is sized to
            // match the image box through matchParentSize.
            long shade = ColorValue.copyAlpha(0.4F, Palette.surface);
            gradient[1] = new ColorValue(shade);
            BoxLayout.box(0, composer, BackgroundModifiers.backgroundBrush(overlayModifier, Alignments.verticalGradient(ListHelpers.listOf(gradient))));
            // FreeSeriesBadge is composed inside this box, so its matchParentSize refers to the
            // image box. The other branch opens a replace group with a different key, so the slots
            // stay apart when free flips.
            if (free) {
                composer.startReplaceGroup(355930479);
                FreeSeriesBadge(6, composer);
            } else {
                composer.startReplaceGroup(-1851046466);
            }
            composer.endGroup(false);
            Modifier infoModifier = boxScope.matchParentSize(base);
            BoxPolicy infoBoxPolicy = BoxLayout.measurePolicy(Alignments.bottomCenter, false);
            int infoKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap infoLocals = composer.getCurrentCompositionLocals();
            Modifier infoMaterialized = ModifierHelpers.materialize(composer, infoModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(infoBoxPolicy, setPolicy, composer);
            NodeUpdater.set(infoLocals, setLocals, composer);
            NodeUpdateHelpers.setKeyHash(infoKeyHash, composer, setKeyHash, composer, onReuse);
            NodeUpdater.set(infoMaterialized, setModifier, composer);
            ProvidableLocal configLocal = DeviceLocals.localDeviceConfig;
            // Side padding uses margin_padding_8dp on large screens and margin_padding_12dp
            // otherwise. The progress line further down swaps the choice: margin_padding_4dp on
            // large screens and margin_padding_8dp otherwise.
            Modifier infoColumnModifier = PaddingModifiers.paddingEdges(PaddingModifiers.paddingHorizontal(base,
                    DimenResolver.dimension(((DeviceConfig) composer.consume(configLocal)).largeScreen ? R.dimen.margin_padding_8dp : R.dimen.margin_padding_12dp, composer), 0.0F, 2),
                    0.0F, 0.0F, 0.0F, DimenResolver.dimension(R.dimen.margin_padding_4dp, composer), 7);
            ColumnPolicy infoColumnPolicy = ColumnLayout.measurePolicy(top, start, composer, 0);
            int infoColumnKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap infoColumnLocals = composer.getCurrentCompositionLocals();
            Modifier infoColumnMaterialized = ModifierHelpers.materialize(composer, infoColumnModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(infoColumnPolicy, setPolicy, composer);
            NodeUpdater.set(infoColumnLocals, setLocals, composer);
            NodeUpdateHelpers.setKeyHash(infoColumnKeyHash, composer, setKeyHash, composer, onReuse);
            NodeUpdater.set(infoColumnMaterialized, setModifier, composer);
            Modifier statsModifier = SizeKt.fillMaxWidth(base, 1.0F);
            RowPolicy statsPolicy = RowLayout.measurePolicy(LayoutDefaults.spaceBetween, Alignments.centerVertically, composer, 54);
            int statsKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap statsLocals = composer.getCurrentCompositionLocals();
            Modifier statsMaterialized = ModifierHelpers.materialize(composer, statsModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(statsPolicy, setPolicy, composer);
            NodeUpdater.set(statsLocals, setLocals, composer);
            NodeUpdateHelpers.setKeyHash(statsKeyHash, composer, setKeyHash, composer, onReuse);
            NodeUpdater.set(statsMaterialized, setModifier, composer);
            // valueFlags is allDirty >> 6. Its 0xe slot is viewCount's and its 0x70 slot is
            // progress's, matching the argument positions of DurationLabel, DurationText and
            // ProgressBarLine. allDirty >> 12 & 0xe brings the duration slot down for
            // DurationText's first argument.
            int valueFlags = allDirty >> 6;
            DurationLabel(viewCount, composer, valueFlags & 0xe);
            if (showDetails) {
                composer.startReplaceGroup(947591041);
                DurationText(duration, progress, composer, allDirty >> 12 & 0xe | valueFlags & 0x70);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(947594520);
                // Without details the duration text is replaced by a Spacers.fixed call with 54.
                Spacers.fixed(54, composer);
                composer.endGroup(false);
            }
            composer.endGroup(true);
            // Progress from 1 to 98 inclusive gets a line, while 0 and 99 or more show none.
            // DurationText uses the same range to choose its partial format.
            if (1 <= progress && progress < 99) {
                composer.startReplaceGroup(169941260);
                ProgressBarLine(progress, valueFlags & 0x70, composer,
                        PaddingModifiers.paddingEdges(base, 0.0F, DimenResolver.dimension(R.dimen.margin_padding_4dp, composer), 0.0F,
                        DimenResolver.dimension(!((DeviceConfig) composer.consume(configLocal)).largeScreen ? R.dimen.margin_padding_8dp : R.dimen.margin_padding_4dp, composer), 5));
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(973575985);
                composer.endGroup(false);
            }
            composer.endGroup(true);
            composer.endGroup(true);
            // The overlay appears only with showDetails, the same flag passed to clickable above.
            if (showDetails) {
                composer.startReplaceGroup(355977240);
                ProgressOverlay.render(progress, composer, progressFlags & 0xe, 0);
            } else {
                composer.startReplaceGroup(-1849588226);
            }
            composer.endGroup(false);
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new MediaTileLambda(actualModifier, imageUrl, viewCount, progress, duration, free, showDetails, onClick,
                    changedFlags, defaultFlags));
        }
    }

    /**
     * Shows viewCount as plain decimal text, for example 1534 as "1534", in labelLarge on large
     * screens and labelMedium otherwise.
     */
    public static final void DurationLabel(long viewCount, Composer composer, int changedFlags) {
        composer.startRestartGroup(492067075);
        int dirty;
        if ((changedFlags & 6) == 0) {
            dirty = changedFlags | (composer.changed(viewCount) ? 4 : 2);
        } else {
            dirty = changedFlags;
        }
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            // Zero or negative counts show a spacer of weight 1 instead of text.
            if (viewCount > 0L) {
                composer.startReplaceGroup(430058604);
                String text = String.valueOf(viewCount);
                TextStyleSpec style;
                if (((DeviceConfig) composer.consume(DeviceLocals.localDeviceConfig)).largeScreen) {
                    composer.startReplaceGroup(-770760292);
                    style = Typography.labelLarge(ThemeTokens.DEFAULT, composer);
                } else {
                    composer.startReplaceGroup(-770759492);
                    style = Typography.labelMedium(ThemeTokens.DEFAULT, composer);
                }
                composer.endGroup(false);
                TextRenderer.text(text, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65534);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(430062448);
                Spacers.weighted(1.0F, composer, 6);
                composer.endGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new DurationLabelLambda(viewCount, changedFlags));
        }
    }

    /**
     * Shows label.title next to its icon in a row with a margin_padding_6dp gap; the icon comes
     * first or last depending on iconFirst. A null label throws at the getClass() check.
     */
    public static final void IconLabel(Country4 label, boolean iconFirst, Modifier modifier, Composer composer, int changedFlags) {
        label.getClass();
        composer.startRestartGroup(-1640355336);
        int dirty = changedFlags | (composer.changed(label) ? 4 : 2) | (composer.changed(iconFirst) ? 32 : 16) | 0x180;
        Modifier actualModifier;
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            boolean compact = ((DeviceConfig) composer.consume(DeviceLocals.localDeviceConfig)).compact;
            Object rememberedWidth = composer.rememberedValue();
            CompositionMarker empty = ComposerEmpty.EMPTY;
            // The icon width and height resources are remembered with no key, so the sizes picked
            // on the first composition stay even if compact changes later. The text style, by
            // contrast, is read again on each run.
            if (rememberedWidth == empty) {
                rememberedWidth = compact ? R.dimen.icon_size_16dp : R.dimen.icon_size_24dp;
                composer.updateRememberedValue(rememberedWidth);
            }
            int iconWidthRes = ((Number) rememberedWidth).intValue();
            Object rememberedHeight = composer.rememberedValue();
            if (rememberedHeight == empty) {
                rememberedHeight = compact ? R.dimen.icon_size_12dp : R.dimen.icon_size_18dp;
                composer.updateRememberedValue(rememberedHeight);
            }
            int iconHeightRes = ((Number) rememberedHeight).intValue();
            TextStyleSpec style;
            if (compact) {
                composer.startReplaceGroup(-128465957);
                style = Typography.captionSmall(ThemeTokens.DEFAULT, composer);
            } else {
                composer.startReplaceGroup(-128465316);
                style = Typography.caption(ThemeTokens.DEFAULT, composer);
            }
            composer.endGroup(false);
            float spacing = DimenResolver.dimension(R.dimen.margin_padding_6dp, composer);
            RowPolicy rowPolicy = RowLayout.measurePolicy(new SpacedArrangement(spacing, true, new AlignmentFn(4)), Alignments.centerVertically, composer, 48);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap locals = composer.getCurrentCompositionLocals();
            Modifier.Companion base = Modifier.Companion;
            Modifier materialized = ModifierHelpers.materialize(composer, base);
            UiNode.Companion.getClass();
            NodeFactory factory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
            NodeUpdater.set(locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
            NodeUpdater.set(keyHash, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer);
            NodeUpdater.run(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composer);
            NodeUpdater.set(materialized, ComposeUiNode.Companion.getSetModifier(), composer);
            // The two orderings use separate replace groups and different image scales. Only the
            // leading icon is given ScaleMode.WIDTH.
            if (iconFirst) {
                composer.startReplaceGroup(-962278439);
                String iconUrl = label.getIconUrl();
                ImageScale scale = CompositionMarker.iconScale;
                ScaleMode scaleMode = ScaleMode.WIDTH;
                ResourceImages.image(iconUrl,
                        SizeModifiers.height(SizeModifiers.width(base, DimenResolver.dimension(iconWidthRes, composer)), DimenResolver.dimension(iconHeightRes, composer)), null, scale, scaleMode, null, null,
                        composer, 27648, 100);
                TextRenderer.text(label.title, null, 0L, 0L, 0L, null, 0L, 2, false, 1, 0, null, style, composer, 0, 3120, 55294);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-961753206);
                TextRenderer.text(label.title, null, 0L, 0L, 0L, null, 0L, 2, false, 1, 0, null, style, composer, 0, 3120, 55294);
                String iconUrl = label.getIconUrl();
                ImageScale scale = CompositionMarker.trailingIconScale;
                ResourceImages.image(iconUrl,
                        SizeModifiers.height(SizeModifiers.width(base, DimenResolver.dimension(iconWidthRes, composer)), DimenResolver.dimension(iconHeightRes, composer)), null, scale, null, null, null,
                        composer, 3072, 116);
                composer.endGroup(false);
            }
            composer.endGroup(true);
            actualModifier = base;
        } else {
            composer.skipToGroupEnd();
            actualModifier = modifier;
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new CallbackLambda(label, iconFirst, actualModifier, changedFlags, 5));
        }
    }

    /**
     * Fills its parent box and places the free-series badge at the top-end corner, using the
     * video_info_series_item_free text on surfaceDark at 80% opacity. With no parameters, the skip
     * test uses the caller's flags directly. MediaTileContent calls it inside the image box.
     */
    public static final void FreeSeriesBadge(int changedFlags, Composer composer) {
        composer.startRestartGroup(-1010692183);
        if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
            Modifier.Companion base = Modifier.Companion;
            Modifier badgeModifier = BoxScopeImpl.instance.matchParentSize(base);
            BoxPolicy boxPolicy = BoxLayout.measurePolicy(Alignments.topEnd, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap locals = composer.getCurrentCompositionLocals();
            Modifier materialized = ModifierHelpers.materialize(composer, badgeModifier);
            UiNode.Companion.getClass();
            NodeFactory factory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(boxPolicy, ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
            NodeUpdater.set(locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
            NodeUpdater.set(keyHash, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer);
            NodeUpdater.run(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composer);
            NodeUpdater.set(materialized, ComposeUiNode.Companion.getSetModifier(), composer);
            Badges.render(new BadgeSpec(0, 120, ResourceImages.string(R.string.video_info_series_item_free, composer), FormatHelpers.colorSpec(Palette.badgeText),
                    FormatHelpers.colorSpec(ColorValue.copyAlpha(0.8F, Palette.surfaceDark)), null), BadgeSize.Large, true, null, composer, 440, 8);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new BadgeLambda(changedFlags, 10));
        }
    }

    /**
     * With a non-empty imageUrl, draws the image at full size and then three bottom-aligned
     * gradients from transparent to the background colour, covering the full height, 35% and 45%
     * of it. Where they overlap, the fade near the bottom grows stronger.
     */
    public static final void TitleSkeleton(int changedFlags, String imageUrl, Composer composer, Modifier modifier) {
        composer.startRestartGroup(457699325);
        int dirty = changedFlags | 6 | (composer.changed(imageUrl) ? 32 : 16);
        Modifier actualModifier;
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            actualModifier = Modifier.Companion;
            // null and "" take the same path: a single full-size box painted with
            // placeholderBrush.
            if (imageUrl != null && imageUrl.length() != 0) {
                composer.startReplaceGroup(-1200243356);
                Modifier fillModifier = SizeKt.fillMaxSize(actualModifier, 1.0F);
                BoxPolicy boxPolicy = BoxLayout.measurePolicy(Alignments.topStart, false);
                int keyHash = Long.hashCode(composer.compoundKeyHash);
                LocalMap locals = composer.getCurrentCompositionLocals();
                Modifier materialized = ModifierHelpers.materialize(composer, fillModifier);
                UiNode.Companion.getClass();
                NodeFactory factory = ComposeUiNode.Companion.getConstructor();
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(boxPolicy, ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
                NodeUpdater.set(locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
                NodeUpdater.set(keyHash, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer);
                NodeUpdater.run(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composer);
                NodeUpdater.set(materialized, ComposeUiNode.Companion.getSetModifier(), composer);
                // dirty >> 3 & 0xe moves the imageUrl slot (0x70) to the first argument's slot.
                ResourceImages.image(imageUrl, null, null, CompositionMarker.imageScale, null, null, null, composer, dirty >> 3 & 0xe | 0xc00, 118);
                Modifier fullShadeModifier = SizeKt.fillMaxSize(actualModifier, 1.0F);
                ColorValue[] lowShade = new ColorValue[2];
                ColorValue[] midShade = new ColorValue[2];
                ColorValue[] fullShade = new ColorValue[2];
                long background = Palette.background;
                long fullShadeStart = ColorValue.copyAlpha(0.0F, background);
                fullShade[0] = new ColorValue(fullShadeStart);
                fullShade[1] = new ColorValue(background);
                Modifier fullShadeBrush = BackgroundModifiers.backgroundBrush(fullShadeModifier, Alignments.verticalGradient(ListHelpers.listOf(fullShade)));
                BoxAlign bottomCenter = Alignments.bottomCenter;
                BoxScopeImpl boxScope = BoxScopeImpl.instance;
                BoxLayout.box(0, composer, boxScope.align(fullShadeBrush, bottomCenter));
                // fillMaxHeight(0.35F) and later 0.45F are fractions of the parent height.
                // Example: in a 400-unit box these shades are 140 and 180 high, both ending at the
                // bottom edge.
                Modifier midShadeModifier = SizeKt.fillMaxHeight(SizeKt.fillMaxWidth(actualModifier, 1.0F), 0.35F);
                long midShadeStart = ColorValue.copyAlpha(0.0F, background);
                midShade[0] = new ColorValue(midShadeStart);
                midShade[1] = new ColorValue(background);
                BoxLayout.box(0, composer, boxScope.align(BackgroundModifiers.backgroundBrush(midShadeModifier, Alignments.verticalGradient(ListHelpers.listOf(midShade))), bottomCenter));
                Modifier lowShadeModifier = SizeKt.fillMaxHeight(SizeKt.fillMaxWidth(actualModifier, 1.0F), 0.45F);
                long lowShadeStart = ColorValue.copyAlpha(0.0F, background);
                lowShade[0] = new ColorValue(lowShadeStart);
                lowShade[1] = new ColorValue(background);
                BoxLayout.box(0, composer, boxScope.align(BackgroundModifiers.backgroundBrush(lowShadeModifier, Alignments.verticalGradient(ListHelpers.listOf(lowShade))), bottomCenter));
                composer.endGroup(true);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1200433541);
                BoxLayout.box(0, composer, BackgroundModifiers.backgroundBrush(SizeKt.fillMaxSize(actualModifier, 1.0F), placeholderBrush));
                composer.endGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
            actualModifier = modifier;
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ItemRowLambda(actualModifier, imageUrl, changedFlags, 4));
        }
    }

    /**
     * Turns duration into milliseconds by multiplying by 1000. Progress from 1 to 98 passes the
     * exact product and progress to FormatHelpers.formatPartial. Any other progress passes the
     * product, truncated to a long, to formatDuration. Example: 95.5 gives 95500, and 0.0015 gives
     * 1.5, which the cast truncates to 1.
     */
    public static final void DurationText(double duration, int progress, Composer composer, int changedFlags) {
        composer.startRestartGroup(-1355480639);
        int dirty;
        if ((changedFlags & 6) == 0) {
            // Compares duration by hand as MediaTileContent does, but in the first slot, so same
            // is 2 and changed is 4.
            Object slot = composer.nextSlot();
            int durationFlag;
            if (slot instanceof Double && duration == ((Number) slot).doubleValue()) {
                durationFlag = 2;
            } else {
                composer.updateValue(duration);
                durationFlag = 4;
            }
            dirty = changedFlags | durationFlag;
        } else {
            dirty = changedFlags;
        }
        if ((changedFlags & 0x30) == 0) {
            dirty |= composer.changed(progress) ? 32 : 16;
        }
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            // The range check must match the 1 <= progress < 99 test in MediaTileContent, so that
            // the text format and the progress line agree.
            String text = 1 <= progress && progress < 99 ? FormatHelpers.formatPartial(1000.0 * duration, progress)
                    : FormatHelpers.formatDuration((long) (1000.0 * duration));
            TextStyleSpec style;
            if (((DeviceConfig) composer.consume(DeviceLocals.localDeviceConfig)).largeScreen) {
                composer.startReplaceGroup(1481493685);
                style = Typography.labelSmall(ThemeTokens.DEFAULT, composer);
            } else {
                composer.startReplaceGroup(1481494326);
                style = Typography.caption(ThemeTokens.DEFAULT, composer);
            }
            composer.endGroup(false);
            TextRenderer.text(text, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65534);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new DurationTextLambda(progress, changedFlags, duration));
        }
    }

    /**
     * Draws a linear indicator filled to progress / 100 in the accent colour over a neutral track
     * at 24% opacity, at the bold line height. Example: 37 gives 0.37. Values outside 0 to 100 are
     * passed on without clamping.
     */
    public static final void ProgressBarLine(int progress, int changedFlags, Composer composer, Modifier modifier) {
        composer.startRestartGroup(604022845);
        int dirty;
        if ((changedFlags & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        if ((changedFlags & 0x30) == 0) {
            dirty |= composer.changed(progress) ? 32 : 16;
        }
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            Modifier lineModifier = SizeModifiers.height(modifier, DimenResolver.dimension(R.dimen.line_size_bold, composer));
            long trackColor = ColorValue.copyAlpha(0.24F, Palette.neutral);
            // Float division keeps the fraction. progress / 100 with an int divisor would truncate
            // every value below 100 to 0.
            ProgressIndicators.linear(progress / 100.0F, lineModifier, Palette.accent, trackColor, 1, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ProgressBarLineLambda(modifier, progress, changedFlags));
        }
    }

    /**
     * Builds "file", "file -> other", "file: reason" or "file -> other: reason". A null other or
     * reason drops that part. Example: a, b and "exists" give "a -> b: exists".
     */
    public static final String describeFileOperation(File file, File other, String reason) {
        StringBuilder builder = new StringBuilder(file.toString());
        if (other != null) {
            builder.append(" -> " + other);
        }
        if (reason != null) {
            builder.append(": ".concat(reason));
        }
        return builder.toString();
    }

    /**
     * Compares only the first three values, using exact float equality. Arrays shorter than three
     * throw ArrayIndexOutOfBoundsException, and extra elements are ignored. Example: {0.5, 0.5,
     * 0.5} gives true, and {0.5, 0.5, 0.50001} gives false.
     */
    public static boolean isUniformColor(float[] values) {
        float first = values[0];
        float second = values[1];
        return first == second && second == values[2];
    }

    /**
     * A null handler returns null instead of a proxy. The proxy is defined in AppUtils2's class
     * loader and implements only type. Proxy.newProxyInstance throws IllegalArgumentException when
     * type is not an interface visible to that loader. cast then returns the proxy typed as type.
     */
    public static Object createProxy(Class type, InvocationHandler handler) {
        if (handler == null) {
            return null;
        }
        return type.cast(Proxy.newProxyInstance(AppUtils2.class.getClassLoader(), new Class[]{type}, handler));
    }

    /**
     * Index 1 of THEME_STYLEABLE switches on the Material check. When it is on, a theme that does
     * not resolve isMaterialTheme, or resolves it to a value of type 18 with data 0, must supply
     * every attribute in primaryVariantColorAttrs. The AppCompat check on primaryColorAttrs runs
     * whether or not the flag is set.
     */
    public static void checkMaterialTheme(Context context, AttributeSet set, int defStyleAttr, int defStyleRes) {
        TypedArray array = context.obtainStyledAttributes(set, ThemeStyleables.THEME_STYLEABLE, defStyleAttr, defStyleRes);
        boolean enforceMaterialTheme = array.getBoolean(1, false);
        // The array is recycled as soon as the flag is read, before any theme resolving, so it is
        // released on every path.
        array.recycle();
        if (enforceMaterialTheme) {
            TypedValue value = new TypedValue();
            // resolveAttribute with true follows references, so an attribute that points to
            // another resource is judged by its final value.
            if (!context.getTheme().resolveAttribute(R.attr.isMaterialTheme, value, true)
                    || value.type == 18 && value.data == 0) {
                checkThemeStyle(context, primaryVariantColorAttrs, "Theme.MaterialComponents");
            }
        }
        checkThemeStyle(context, AppUtils2.primaryColorAttrs, "Theme.AppCompat");
    }

    /**
     * Index 2 of THEME_STYLEABLE gates the check: unset returns at once. With indices given, every
     * listed index must hold a resource id in the component's own attributes. With no indices,
     * index 0 of THEME_STYLEABLE must hold one. Otherwise the message is raised through
     * ThrowHelper. Every TypedArray is recycled on every path, including the early break.
     */
    public static void checkTextAppearance(Context context, AttributeSet set, int[] attrs, int defStyleAttr, int defStyleRes,
            int... textAppearanceIndices) {
        TypedArray array = context.obtainStyledAttributes(set, ThemeStyleables.THEME_STYLEABLE, defStyleAttr, defStyleRes);
        int valid = 0;
        if (!array.getBoolean(2, false)) {
            array.recycle();
            return;
        }
        check: {
            if (textAppearanceIndices.length != 0) {
                TypedArray componentArray = context.obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes);
                for (int index : textAppearanceIndices) {
                    // -1 is the fallback passed to getResourceId, so it marks an attribute with no
                    // resource. The first such index stops the check, and valid stays 0.
                    if (componentArray.getResourceId(index, -1) == -1) {
                        componentArray.recycle();
                        break check;
                    }
                }
                componentArray.recycle();
                valid = 1;
            } else if (array.getResourceId(0, -1) != -1) {
                valid = 1;
            }
        }
        array.recycle();
        if (valid != 0) {
            return;
        }
        ThrowHelper.throwIllegalArgumentMessage("This component requires that you specify a valid TextAppearance attribute. Update your app theme to inherit from Theme.MaterialComponents (or a descendant).");
    }

    /**
     * Requires every attribute in attrs to have a value in the context's theme. The first missing
     * one recycles the array and raises the message naming themeName. Example: checking
     * primaryColorAttrs against a theme without colorPrimary reports Theme.AppCompat.
     */
    public static void checkThemeStyle(Context context, int[] attrs, String themeName) {
        TypedArray array = context.obtainStyledAttributes(attrs);
        for (int index = 0; index < attrs.length; index++) {
            if (!array.hasValue(index)) {
                array.recycle();
                ThrowHelper.throwIllegalArgumentMessage(StringFormatter.concat3("The style on this component requires your app theme to be ", themeName, " (or a descendant)."));
                return;
            }
        }
        array.recycle();
    }

    /**
     * Rebuilds the stream bytes from the chunk deque and consumes the deque as it goes. An empty
     * deque gives an empty array. Example: chunks of 128, 512 and 2048 with a total of 700 copy
     * 128 bytes, then 512 at offset 128, then 60 at offset 640.
     */
    public static byte[] joinChunks(ArrayDeque chunks, int totalLength) {
        if (chunks.isEmpty()) {
            return new byte[0];
        }
        byte[] first = (byte[]) chunks.remove();
        // A first chunk of exactly totalLength is returned as it is, without a copy.
        if (first.length == totalLength) {
            return first;
        }
        // A total smaller than the first chunk makes remaining negative: 50 bytes read into a
        // 128-byte chunk gives copyOf(first, 50), and the loop does not run.
        int remaining = totalLength - first.length;
        byte[] result = Arrays.copyOf(first, totalLength);
        int copied;
        for (; remaining > 0; remaining -= copied) {
            byte[] chunk = (byte[]) chunks.remove();
            copied = Math.min(remaining, chunk.length);
            System.arraycopy(chunk, 0, result, totalLength - remaining, copied);
        }
        return result;
    }

    /**
     * Turns the drawable's current state into a BitmapResource. A BitmapDrawable gives its own
     * bitmap, and any other Animatable drawable gives null. Anything else is drawn into a bitmap
     * from bitmapPool at its intrinsic size where it has one, and otherwise at the requested width
     * and height.
     */
    public static BitmapResource drawableToBitmapResource(BitmapPool bitmapPool, Drawable drawable, int width, int height) {
        // getCurrent returns the drawable currently shown by container drawables such as state
        // lists, so the checks below look at that one.
        Drawable current = drawable.getCurrent();
        boolean isBitmapDrawable = current instanceof BitmapDrawable;
        int drawn = 0;
        Bitmap bitmap;
        if (isBitmapDrawable) {
            bitmap = ((BitmapDrawable) current).getBitmap();
        } else if (!(current instanceof Animatable)) {
            // Integer.MIN_VALUE as a size, called Target.SIZE_ORIGINAL in the log text, requires
            // an intrinsic size on that axis. Without one the result is null, and a message goes
            // out when the tag is loggable at level 5.
            if (width == Integer.MIN_VALUE && current.getIntrinsicWidth() <= 0) {
                if (Log.isLoggable("DrawableToBitmap", 5)) {
                    io.sentry.config.a.J("DrawableToBitmap",
                            "Unable to draw " + current
                            + " to Bitmap with Target.SIZE_ORIGINAL because the Drawable has no intrinsic width");
                }
                bitmap = null;
            } else if (height != Integer.MIN_VALUE || current.getIntrinsicHeight() > 0) {
                // A positive intrinsic size replaces the requested one on that axis. Example: a
                // request of 200 by 100 with an intrinsic size of 48 by -1 draws at 48 by 100.
                if (current.getIntrinsicWidth() > 0) {
                    width = current.getIntrinsicWidth();
                }
                if (current.getIntrinsicHeight() > 0) {
                    height = current.getIntrinsicHeight();
                }
                // The shared LockHolder.bitmapLock is held while the pool bitmap is taken and
                // drawn, and the finally releases it even if drawing throws.
                Lock lock = LockHolder.bitmapLock;
                lock.lock();
                bitmap = bitmapPool.get(width, height, Bitmap.Config.ARGB_8888);
                try {
                    Canvas canvas = new Canvas(bitmap);
                    current.setBounds(0, 0, width, height);
                    current.draw(canvas);
                    // Detaching the bitmap before the lock is released leaves the canvas with no
                    // reference to a bitmap that belongs to the pool.
                    canvas.setBitmap(null);
                } finally {
                    lock.unlock();
                }
            } else {
                if (Log.isLoggable("DrawableToBitmap", 5)) {
                    io.sentry.config.a.J("DrawableToBitmap",
                            "Unable to draw " + current
                            + " to Bitmap with Target.SIZE_ORIGINAL because the Drawable has no intrinsic height");
                }
                bitmap = null;
            }
            // drawn is set even when drawing was skipped for lack of size, so a null bitmap from
            // this branch is also tagged with bitmapPool.
            drawn = 1;
        } else {
            bitmap = null;
        }
        // bitmaps drawn here belong to the pool; borrowed ones are handed the fallback pool
        return BitmapResource.obtain(bitmap, drawn == 0 ? defaultSpec : bitmapPool);
    }

    /** Rethrows a checked exception without declaring it. */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at each call site, and the cast is erased at run
        // time, so the original exception leaves as it is. The RuntimeException return type lets
        // callers write throw rethrow(e), which tells Java the method ends there.
        throw (T) thrown;
    }
}
