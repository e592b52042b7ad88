/*
 * Gathers unrelated static helpers: mappers from API records to app models, a JSON-path builder, a
 * bit packer, an MP4 capture-frame-rate reader, chunked map walkers, and Jetpack Compose screens
 * and items. Theme easing flows through resolveMotionEasing, which uses isFunctionCall and
 * parseControlPoint for cubic-bezier strings, or parsePathData and then applyPathCommands to fill
 * a Path for a PathInterpolator. The composables share one shape: open a restart group, fold
 * caller and composer change checks into dirty bits, emit or skip, then give endRestartGroup a
 * restarter holding the arguments. Subclasses must implement the abstract swipe members at the
 * end, and cachedFlag is the only static field declared here.
 */
package valvovia;

import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScope;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.Path;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.PathInterpolator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.belroro.R;
import com.google.android.exoplayer2.util.Util;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public abstract class MotionUtils {
    /**
     * Boxed Boolean, so until something assigns it the value is null, not false.
     */
    public static Boolean cachedFlag;

    public static long getDefaultTimeout() {
        return TimeoutDefaults.value;
    }

    /**
     * Walks the first depth entries of three parallel arrays, starting from the root marker "$".
     * Types 1 and 2 append a bracketed index from nodeIndices, types 3 to 5 append a dot and the
     * key from nodeKeys, and any other type appends nothing. Example: depth 2, nodeTypes {1, 3},
     * nodeIndices {4, 0}, nodeKeys {null, "id"} gives "$[4].id". A null key still emits its dot,
     * so type 3 with a null key gives "$.". Depth 0 gives "$", and a depth larger than nodeTypes
     * throws ArrayIndexOutOfBoundsException.
     */
    public static String buildJsonPath(int depth, int[] nodeTypes, String[] nodeKeys, int[] nodeIndices) {
        StringBuilder builder = new StringBuilder("$");
        for (int index = 0; index < depth; index++) {
            int nodeType = nodeTypes[index];
            if (nodeType == 1 || nodeType == 2) {
                builder.append('[');
                builder.append(nodeIndices[index]);
                builder.append(']');
            } else if (nodeType == 3 || nodeType == 4 || nodeType == 5) {
                builder.append('.');
                String key = nodeKeys[index];
                if (key != null) {
                    builder.append(key);
                }
            }
        }
        return builder.toString();
    }

    /**
     * Feeds four colors into ColorSchemes.cardColors in this order: the scrim token at 0.64 alpha,
     * the content token unchanged, then the disabled token at 0.4 alpha twice. The composer is
     * passed through so the call runs inside the caller's composition, and the trailing int is
     * forwarded as given.
     */
    public static final CardColors createCardColors(Composer composer) {
        long scrim = ColorConstants.withAlpha(0.64F, ColorTokens.scrim);
        long content = ColorTokens.content;
        long disabled = ColorTokens.disabled;
        return ColorSchemes.cardColors(scrim, content, ColorConstants.withAlpha(0.4F, disabled),
                ColorConstants.withAlpha(0.4F, disabled), composer, 2097043);
    }

    /**
     * Zero counts as non-negative: only values below 0 pick TimeUnits.negative, so 0 and every
     * positive number get TimeUnits.positive.
     */
    public static final long resolveSignColor(long number) {
        if (number < 0L) {
            return TimeUnits.negative;
        }
        return TimeUnits.positive;
    }

    /**
     * True when functionCall begins with the name directly followed by an opening parenthesis and
     * ends with a closing one. Example: "cubic-bezier(0,0,1,1)" matches "cubic-bezier", but
     * "paths(x)" does not match "path", because the character right after "path" must be "(".
     * Nothing between the parentheses is checked, and a null argument throws NullPointerException.
     */
    public static boolean isFunctionCall(String functionCall, String functionName) {
        return functionCall.startsWith(functionName.concat("(")) && functionCall.endsWith(")");
    }

    /**
     * Serializes value with CacheUtils.serialize and returns RequestUtils.matches for it, a
     * SerializerConfig built on each call from false, null and 24, and
     * PreferenceKeys.withinAgeRating. The match result is returned unchanged.
     */
    public static boolean isAllowed(UnwrappedType value) {
        return RequestUtils.matches(SerializerConfig.build(false, null, 24), CacheUtils.serialize(value),
                PreferenceKeys.withinAgeRating);
    }

    /**
     * Carries over only the three message fields, passing the wait, pin length and wrong messages
     * to the constructor in that order.
     */
    public static PinCodeApiMessages copy(PinCodeApiMessages2 pinCodeApiMessages) {
        return new PinCodeApiMessages(pinCodeApiMessages.waitMessage, pinCodeApiMessages.pinLengthMessage,
                pinCodeApiMessages.wrongMessage);
    }

    /**
     * Copies a ShowcaseLineItem field by field into ShowcaseLineItemTv and converts only four
     * parts: type through toMediaType, asset through toImageSet, the integer ageRestrictions
     * through AgeRatingCompanion.fromCode, and the nested content into a ShowcaseContent. The
     * constructor arguments follow the order of the locals read here, so a new field must go into
     * the matching constructor position.
     */
    public static ShowcaseLineItemTv toDomainModel(ShowcaseLineItem showcaseLineItem) {
        long id = showcaseLineItem.id;
        ContentType mediaType = ComposeUtilsKt2.toMediaType(showcaseLineItem.type);
        String title = showcaseLineItem.title;
        ImageSet imageSet = RectConverter.toImageSet(showcaseLineItem.asset);
        double position = showcaseLineItem.position;
        double progressPercent = showcaseLineItem.progressPercent;
        String thumbnailUrl = showcaseLineItem.thumbnailUrl;
        String url = showcaseLineItem.url;
        String webUrl = showcaseLineItem.webUrl;
        String playbackUrl = showcaseLineItem.playbackUrl;
        int ageRestrictions = showcaseLineItem.ageRestrictions;
        AgeRating ageRating = AgeRatingCompanion.fromCode(ageRestrictions);
        double duration = showcaseLineItem.duration;
        boolean videoPublished = showcaseLineItem.videoPublished;
        String smallLogo = showcaseLineItem.smallLogo;
        String noTrimLogo = showcaseLineItem.noTrimLogo;
        String slug = showcaseLineItem.slug;
        // content is dereferenced without a check, so a null content makes the getTitle call throw
        // NullPointerException.
        Content2 content = showcaseLineItem.content;
        String contentTitle = content.getTitle();
        String description = content.getDescription();
        String timingDescription = content.getTimingDescription();
        // Only the title, description and timing description of the nested content reach the
        // result; any other data on it is dropped.
        ShowcaseContent showcaseContent = new ShowcaseContent(contentTitle, description, timingDescription);
        return new ShowcaseLineItemTv(id, mediaType, title, imageSet, position, progressPercent, thumbnailUrl, url,
                webUrl, playbackUrl, ageRating, duration, videoPublished, smallLogo, noTrimLogo, slug, showcaseContent);
    }

    /**
     * Rebuilds both maps of protocolApi, first and second, replacing each VideoQuality key with
     * VastUtils.mapQuality of it while keeping the values. LinkedHashMap keeps the source
     * iteration order. When two source keys map to the same quality, put overwrites, so the entry
     * met later wins and the result holds fewer entries than the source.
     */
    public static final StreamUrls normalizeKeys(ProtocolApi protocolApi) {
        Iterable entries = (Iterable) protocolApi.first.entrySet();
        // Initial capacity is mapCapacity of the entry count from collectionSizeOrDefault, with 10
        // as that helper's fallback, and then floored at 16. The floor only sizes the table and
        // does not change the contents.
        int capacity = CapacityUtils.mapCapacity(CollectionUtils.collectionSizeOrDefault(entries, 10));
        int minCapacity = 16;
        int initialCapacity = capacity < 16 ? 16 : capacity;
        Map map = new LinkedHashMap<>(initialCapacity);
        for (Map.Entry entry : (Iterable<Map.Entry>) entries) {
            map.put(VastUtils.mapQuality((VideoQuality) entry.getKey()), entry.getValue());
        }
        // The second map goes through the same steps, and minCapacity holds the same floor of 16.
        Iterable secondEntries = (Iterable) protocolApi.second.entrySet();
        int secondCapacity = CapacityUtils.mapCapacity(CollectionUtils.collectionSizeOrDefault(secondEntries, 10));
        int secondInitialCapacity = secondCapacity >= 16 ? secondCapacity : minCapacity;
        Map secondMap = new LinkedHashMap<>(secondInitialCapacity);
        for (Map.Entry entry : (Iterable<Map.Entry>) secondEntries) {
            secondMap.put(VastUtils.mapQuality((VideoQuality) entry.getKey()), entry.getValue());
        }
        return new StreamUrls(map, secondMap);
    }

    /**
     * Runs normalizeKeys on the dash, mss and hls entries in that order and keeps each in the same
     * position of StreamSources.
     */
    public static final StreamSources normalizeTriple(StreamsApi streamsApi) {
        StreamUrls dash = normalizeKeys(streamsApi.getDash());
        StreamUrls mss = normalizeKeys(streamsApi.getMss());
        StreamUrls hls = normalizeKeys(streamsApi.getHls());
        return new StreamSources(dash, mss, hls);
    }

    /**
     * Replays parsed SVG path nodes onto an android.graphics.Path, one node per command letter
     * with its flat parameter list. Upper-case letters use absolute coordinates and lower-case
     * letters use offsets from the current point, as in SVG path data. The pen state is loaded
     * from current at the start of each node and written back at its end, so each node continues
     * where the previous one stopped. For a drawing command, a parameter count that is not a whole
     * multiple of the group size runs past the array and throws ArrayIndexOutOfBoundsException,
     * which resolveMotionEasing catches.
     */
    public static void applyPathCommands(PathNode[] nodes, Path path) {
        // current point, last control point and start of the current sub-path
        float[] current = new float[6];
        // Starts as 'm', so the first smooth curve in the data finds no earlier curve and uses the
        // current point as its first control point instead of a reflection.
        char previousCmd = 'm';
        for (PathNode node : nodes) {
            char cmd = node.type;
            float[] params = node.params;
            float currentX = current[0];
            float currentY = current[1];
            float ctrlX = current[2];
            float ctrlY = current[3];
            float startX = current[4];
            float startY = current[5];
            // Number of parameters each repetition of the command consumes: seven for arcs, six
            // for cubics, one for horizontal and vertical lines, four for quadratics and smooth
            // cubics, and two for everything else, including t, T, m, M, l and L. A node may
            // repeat its command, so "L 1 1 2 2" draws two lines.
            int increment;
            switch (cmd) {
                case 'A':
                case 'a':
                    increment = 7;
                    break;
                case 'C':
                case 'c':
                    increment = 6;
                    break;
                case 'H':
                case 'V':
                case 'h':
                case 'v':
                    increment = 1;
                    break;
                case 'Q':
                case 'S':
                case 'q':
                case 's':
                    increment = 4;
                    break;
                // Closing returns the pen and the last control point to the sub-path start
                // recorded by the latest moveto. With no break, this case falls into default and
                // sets the group size to 2, but a z node carries no parameters, so the loop below
                // does not run for it.
                case 'Z':
                case 'z':
                    path.close();
                    path.moveTo(startX, startY);
                    currentX = startX;
                    ctrlX = currentX;
                    currentY = startY;
                    ctrlY = currentY;
                default:
                    increment = 2;
                    break;
            }
            // Each pass handles one group of increment values starting at k. Absolute branches,
            // and the relative ones that need special care, set nextX and nextY themselves and
            // leave through a labeled break. Plain relative branches move currentX and currentY in
            // place and let the shared tail of the relative block copy them into nextX and nextY.
            int k = 0;
            while (k < params.length) {
                float nextX;
                float nextY;
                if (cmd != 'A') {
                    if (cmd != 'C') {
                        if (cmd != 'H') {
                            if (cmd != 'Q') {
                                if (cmd != 'V') {
                                    if (cmd != 'a') {
                                        resolved: {
                                            relative: {
                                                if (cmd != 'c') {
                                                    if (cmd != 'h') {
                                                        if (cmd != 'q') {
                                                            if (cmd != 'v') {
                                                                if (cmd == 'L') {
                                                                    path.lineTo(params[k], params[k + 1]);
                                                                    nextX = params[k];
                                                                    nextY = params[k + 1];
                                                                    break resolved;
                                                                }
                                                                // Only the first pair of a moveto moves the pen; any
                                                                // further pairs in the same node are drawn as lines.
                                                                // Only the first pair sets the sub-path start that a
                                                                // later z returns to.
                                                                if (cmd == 'M') {
                                                                    nextX = params[k];
                                                                    nextY = params[k + 1];
                                                                    if (k > 0) {
                                                                        path.lineTo(nextX, nextY);
                                                                    } else {
                                                                        path.moveTo(nextX, nextY);
                                                                        startX = nextX;
                                                                        startY = nextY;
                                                                    }
                                                                    break resolved;
                                                                }
                                                                // A smooth cubic reflects the previous cubic's
                                                                // second control point through the current point to
                                                                // get its first control point, but only right after
                                                                // C, c, S or s. Example: pen at (10, 10) with last
                                                                // control (6, 8) gives (14, 12). After any other
                                                                // command the first control point is the pen itself.
                                                                // currentX and currentY serve only as scratch for
                                                                // the reflected point, since nextX and nextY come
                                                                // from the parameters.
                                                                if (cmd == 'S') {
                                                                    if (previousCmd == 'c' || previousCmd == 's'
                                                                            || previousCmd == 'C' || previousCmd == 'S') {
                                                                        currentX = currentX * 2.0F - ctrlX;
                                                                        currentY = currentY * 2.0F - ctrlY;
                                                                    }
                                                                    path.cubicTo(currentX, currentY, params[k], params[k + 1],
                                                                            params[k + 2], params[k + 3]);
                                                                    ctrlX = params[k];
                                                                    ctrlY = params[k + 1];
                                                                    nextX = params[k + 2];
                                                                    nextY = params[k + 3];
                                                                    break resolved;
                                                                }
                                                                // Smooth quadratic, with the same reflection as S
                                                                // applied after Q, q, T or t. Unlike S, T takes no
                                                                // control point from its parameters, so the
                                                                // reflected point itself becomes the stored control
                                                                // point for a following T.
                                                                if (cmd == 'T') {
                                                                    if (previousCmd == 'q' || previousCmd == 't'
                                                                            || previousCmd == 'Q' || previousCmd == 'T') {
                                                                        currentX = currentX * 2.0F - ctrlX;
                                                                        currentY = currentY * 2.0F - ctrlY;
                                                                    }
                                                                    path.quadTo(currentX, currentY, params[k], params[k + 1]);
                                                                    nextX = params[k];
                                                                    nextY = params[k + 1];
                                                                    ctrlX = currentX;
                                                                    ctrlY = currentY;
                                                                    break resolved;
                                                                }
                                                                if (cmd != 'l') {
                                                                    if (cmd != 'm') {
                                                                        if (cmd != 's') {
                                                                            if (cmd != 't') {
                                                                                // Any letter not matched above draws nothing: the
                                                                                // pen stays put and two parameters are skipped per
                                                                                // pass.
                                                                                nextX = currentX;
                                                                            } else {
                                                                                // Relative smooth quadratic. The reflection is kept
                                                                                // as an offset from the pen, because rQuadTo takes
                                                                                // offsets: pen (10, 10) and last control (6, 8) give
                                                                                // dx 4 and dy 2. The stored control becomes the pen
                                                                                // plus that offset, (14, 12), for a possible next t.
                                                                                // currentY is advanced in place and then copied into
                                                                                // nextY.
                                                                                float dy;
                                                                                float dx;
                                                                                if (previousCmd != 'q' && previousCmd != 't'
                                                                                        && previousCmd != 'Q'
                                                                                        && previousCmd != 'T') {
                                                                                    dy = 0.0F;
                                                                                    dx = 0.0F;
                                                                                } else {
                                                                                    dx = currentX - ctrlX;
                                                                                    dy = currentY - ctrlY;
                                                                                }
                                                                                path.rQuadTo(dx, dy, params[k], params[k + 1]);
                                                                                ctrlY = dy + currentY;
                                                                                nextX = currentX + params[k];
                                                                                currentY += params[k + 1];
                                                                                ctrlX = dx + currentX;
                                                                            }
                                                                            nextY = currentY;
                                                                            break relative;
                                                                        }
                                                                        // Relative smooth cubic, with the same reflection as
                                                                        // S written as an offset from the pen. Its first two
                                                                        // parameters are the second control point relative
                                                                        // to the pen, and that point is stored in absolute
                                                                        // form as the control for the next command.
                                                                        float dx;
                                                                        float dy;
                                                                        if (previousCmd != 'c' && previousCmd != 's'
                                                                                && previousCmd != 'C' && previousCmd != 'S') {
                                                                            dx = 0.0F;
                                                                            dy = 0.0F;
                                                                        } else {
                                                                            dy = currentY - ctrlY;
                                                                            dx = currentX - ctrlX;
                                                                        }
                                                                        path.rCubicTo(dx, dy, params[k], params[k + 1],
                                                                                params[k + 2], params[k + 3]);
                                                                        ctrlX = params[k] + currentX;
                                                                        ctrlY = params[k + 1] + currentY;
                                                                        currentX += params[k + 2];
                                                                        currentY += params[k + 3];
                                                                    } else {
                                                                        // Relative moveto. Both cases advance currentX and
                                                                        // currentY first, so the sub-path start saved for
                                                                        // the first pair is the absolute position. Every
                                                                        // later pair in the same node becomes a relative
                                                                        // line.
                                                                        float dx = params[k];
                                                                        currentX += dx;
                                                                        float dy = params[k + 1];
                                                                        currentY += dy;
                                                                        if (k <= 0) {
                                                                            path.rMoveTo(dx, dy);
                                                                            nextX = currentX;
                                                                            startX = nextX;
                                                                            nextY = currentY;
                                                                            startY = nextY;
                                                                            break relative;
                                                                        }
                                                                        path.rLineTo(dx, dy);
                                                                    }
                                                                } else {
                                                                    // Relative line: the pen is moved by the same
                                                                    // offsets that were drawn.
                                                                    path.rLineTo(params[k], params[k + 1]);
                                                                    currentX += params[k];
                                                                    currentY += params[k + 1];
                                                                }
                                                            } else {
                                                                // Relative vertical line: only the y offset is used,
                                                                // so x stays where it was.
                                                                path.rLineTo(0.0F, params[k]);
                                                                currentY += params[k];
                                                            }
                                                        } else {
                                                            // Relative quadratic. The control point is stored in
                                                            // absolute form so that a following t can reflect
                                                            // it.
                                                            path.rQuadTo(params[k], params[k + 1], params[k + 2],
                                                                    params[k + 3]);
                                                            ctrlX = params[k] + currentX;
                                                            ctrlY = params[k + 1] + currentY;
                                                            currentX += params[k + 2];
                                                            currentY += params[k + 3];
                                                        }
                                                    } else {
                                                        // Relative horizontal line: only the x offset is
                                                        // used, so y stays where it was.
                                                        path.rLineTo(params[k], 0.0F);
                                                        currentX += params[k];
                                                    }
                                                } else {
                                                    // Relative cubic: two control points and an end
                                                    // point, each as offsets from the pen at the start
                                                    // of the segment. The second control point is
                                                    // converted to absolute and stored for a following
                                                    // s.
                                                    path.rCubicTo(params[k], params[k + 1], params[k + 2], params[k + 3],
                                                            params[k + 4], params[k + 5]);
                                                    ctrlX = params[k + 2] + currentX;
                                                    ctrlY = params[k + 3] + currentY;
                                                    currentX += params[k + 4];
                                                    currentY += params[k + 5];
                                                }
                                                nextX = currentX;
                                                nextY = currentY;
                                            }
                                        }
                                    } else {
                                        // Relative arc. drawArc needs absolute coordinates, so the
                                        // end point is the pen plus the last two parameters.
                                        // Parameters follow the SVG arc order: x radius, y radius,
                                        // x-axis rotation, large-arc flag, sweep flag, end x, end
                                        // y, and any non-zero flag value counts as set. The stored
                                        // control point becomes the end point.
                                        float endX = params[k + 5] + currentX;
                                        float endY = params[k + 6] + currentY;
                                        boolean largeArc;
                                        if (params[k + 3] != 0.0F) {
                                            largeArc = true;
                                        } else {
                                            largeArc = false;
                                        }
                                        PathNode.drawArc(path, currentX, currentY, endX, endY, params[k], params[k + 1],
                                                params[k + 2], largeArc, params[k + 4] != 0.0F);
                                        nextX = currentX + params[k + 5];
                                        nextY = currentY + params[k + 6];
                                        ctrlX = nextX;
                                        ctrlY = nextY;
                                    }
                                } else {
                                    // Absolute vertical line: x is kept and only y comes from the
                                    // parameter.
                                    nextX = currentX;
                                    path.lineTo(nextX, params[k]);
                                    nextY = params[k];
                                }
                            } else {
                                // Absolute quadratic. The control point is stored so that a
                                // following T can reflect it.
                                path.quadTo(params[k], params[k + 1], params[k + 2], params[k + 3]);
                                ctrlX = params[k];
                                ctrlY = params[k + 1];
                                nextX = params[k + 2];
                                nextY = params[k + 3];
                            }
                        } else {
                            // Absolute horizontal line: y is kept and only x comes from the
                            // parameter.
                            nextY = currentY;
                            path.lineTo(params[k], nextY);
                            nextX = params[k];
                        }
                    } else {
                        // The second control point, not the first, is stored, because S reflects
                        // the control point nearest the end of the curve.
                        path.cubicTo(params[k], params[k + 1], params[k + 2], params[k + 3], params[k + 4],
                                params[k + 5]);
                        nextX = params[k + 4];
                        nextY = params[k + 5];
                        ctrlX = params[k + 2];
                        ctrlY = params[k + 3];
                    }
                } else {
                    // Absolute arc: the parameters' end point is passed as is, and both the pen
                    // and the control point move to it.
                    PathNode.drawArc(path, currentX, currentY, params[k + 5], params[k + 6], params[k], params[k + 1],
                            params[k + 2], params[k + 3] != 0.0F, params[k + 4] != 0.0F);
                    ctrlX = params[k + 5];
                    nextY = params[k + 6];
                    ctrlY = nextY;
                    nextX = ctrlX;
                }
                // After every group the pen moves to the computed end point and the command letter
                // is recorded, so a repeated S inside one node reflects the control point of the
                // group before it.
                k += increment;
                currentX = nextX;
                currentY = nextY;
                previousCmd = cmd;
            }
            // The state is written back so the next node reads the pen, the control point and the
            // sub-path start where this node left them.
            current[0] = currentX;
            current[1] = currentY;
            current[2] = ctrlX;
            current[3] = ctrlY;
            current[4] = startX;
            current[5] = startY;
            // Set again here so that a node whose loop never runs, such as z, still counts as the
            // previous command; after a z, a following S or T therefore does not reflect.
            previousCmd = node.type;
        }
    }

    /**
     * Packs four values of 15 bits each: first in bits 0 to 14, second in 15 to 29, third in 30 to
     * 44, fourth in 45 to 59. Bit 63 is always set, so every result is negative. Higher bits of
     * each input are dropped: 32769 packs as 1, and -1 as 0x7fff. Example: (1, 2, 3, 4) gives 1 +
     * 65536 + 3221225472 + 140737488355328 = 140740709646337, with the sign bit ORed on top.
     */
    public static long packFields(int first, int second, int third, int fourth) {
        return (long) (second & 0x7fff) << 15 | first & 0x7fff | (long) (third & 0x7fff) << 30
                | (long) (fourth & 0x7fff) << 45 | 0x8000000000000000L;
    }

    /**
     * Skips 12 bytes at the cursor, then looks for an 'smta' child atom and turns the capture
     * frame rate it describes into a single metadata entry. Child atoms are walked by reading each
     * size and type and jumping to the atom's start plus its size, until the cursor reaches limit.
     * Reaching limit without a match returns null.
     */
    public static PacketEntries readTrackInfo(int limit, ByteCursor data) {
        data.skipBytes(12);
        int atomSize;
        while (true) {
            int atomPosition = data.position;
            if (atomPosition >= limit) {
                return null;
            }
            atomSize = data.readInt();
            // 'smta' atom
            if (data.readInt() == 1935766900) {
                break;
            }
            // A non-matching atom is skipped by its declared size, measured from its own start.
            data.setPosition(atomPosition + atomSize);
        }
        // 16 bytes cover the 8-byte header already read, the 4 bytes skipped next and the two
        // 2-byte pairs; a smaller atom yields null.
        if (atomSize >= 16) {
            data.skipBytes(4);
            int frameRateType = -1;
            int layerCount = 0;
            // Exactly two byte-sized key/value pairs are read, each pair as one unsigned short.
            // Keys other than 0 and 1 are consumed and ignored, and a key that never appears keeps
            // its default of -1 or 0.
            for (int entry = 0; entry < 2; entry++) {
                int pair = data.readUnsignedShort();
                int key = pair >> 8;
                int value = pair & 0xff;
                if (key == 0) {
                    frameRateType = value;
                } else if (key == 1) {
                    layerCount = value;
                }
            }
            // Types 12 and 13 map straight to 240 and 120. Type 21 reads the rate from a nested
            // atom, and only when eight bytes remain both in the buffer and before limit for that
            // atom's size and type. Any other type, or a nested atom that is too small or of
            // another type, leaves the marker -2147483647, which means no rate and leads to a null
            // result.
            int captureFrameRate;
            if (frameRateType == 12) {
                captureFrameRate = 240;
            } else if (frameRateType == 13) {
                captureFrameRate = 120;
            } else if (frameRateType == 21 && data.bytesLeft() >= 8 && data.position + 8 <= limit) {
                int size = data.readInt();
                int type = data.readInt();
                // 'srfr' atom
                if (size >= 12 && type == 1936877170) {
                    // The rate is read as an unsigned 32-bit value converted to int.
                    captureFrameRate = data.readUnsignedIntToInt();
                } else {
                    captureFrameRate = -2147483647;
                }
            } else {
                captureFrameRate = -2147483647;
            }
            if (captureFrameRate != -2147483647) {
                // layerCount is whatever the key-1 pair held, or 0 when that pair was absent.
                MetadataEntry[] entries = {new CaptureFrameRateEntry(captureFrameRate, layerCount)};
                return new PacketEntries(entries);
            }
        }
        return null;
    }

    /**
     * Feeds source to action in batches of at most 999 entries, in index order, copying each key
     * and value into one reused chunk map.
     */
    public static final void forEachInChunks(ActiveAnimatorSet source, Function1 action) {
        // The chunk is created with room for 999 entries, the batch size used below.
        ArrayMapBase chunk = new ActiveAnimatorSet(999);
        int size = source.size;
        int index = 0;
        int count = 0;
        while (index < size) {
            chunk.put(source.keyAt(index), source.valueAt(index));
            index++;
            // Example: 2000 entries give calls with 999, 999 and then 2 entries, while an empty
            // source never calls action. The same chunk object is cleared after each call, so
            // action must copy anything it needs to keep beyond that call.
            if (++count == 999) {
                action.invoke(chunk);
                chunk.clear();
                count = 0;
            }
        }
        if (count > 0) {
            action.invoke(chunk);
        }
    }

    /**
     * Batches the keys of map into chunks of at most 999, lets action work on each chunk, and
     * writes the chunk's contents back into map before the next batch starts.
     */
    public static final void forEachInChunksMutable(RelationCollector map, Function1 action) {
        RelationCollector chunk = new RelationCollector(999);
        int size = map.size();
        int copyIndex = 0;
        int index = 0;
        int count = 0;
        while (index < size) {
            // Only keys go into the chunk, each paired with a null value, so action sees the keys
            // without their current values.
            chunk.put(map.keyAt(index), null);
            index++;
            if (++count == 999) {
                action.invoke(chunk);
                // Every pair left in the chunk after action returns is written back into map.
                // Values stored by action replace the originals, a key whose value action leaves
                // null ends up mapped to null in map, and keys action added to the chunk are
                // copied into map as well.
                int chunkSize = chunk.size();
                for (int chunkIndex = 0; chunkIndex < chunkSize; chunkIndex++) {
                    map.put(chunk.keyAt(chunkIndex), chunk.valueAt(chunkIndex));
                }
                chunk.clear();
                count = 0;
            }
        }
        if (count > 0) {
            action.invoke(chunk);
            int chunkSize = chunk.size();
            // The last partial batch goes through the same steps; copyIndex is used only here.
            for (; copyIndex < chunkSize; copyIndex++) {
                map.put(chunk.keyAt(copyIndex), chunk.valueAt(copyIndex));
            }
        }
    }

    /**
     * Turns a theme attribute into a TimeInterpolator. A string value is parsed as
     * cubic-bezier(x1, y1, x2, y2) or path(...), and any other string is treated as a reference to
     * an interpolator resource. A value that resolves to something other than a string is reported
     * through ThrowHelper.fail.
     */
    public static TimeInterpolator resolveMotionEasing(Context context, int attrResId,
            TimeInterpolator defaultInterpolator) {
        TypedValue typedValue = new TypedValue();
        // An attribute missing from the theme is not an error: defaultInterpolator is returned as
        // given.
        if (!context.getTheme().resolveAttribute(attrResId, typedValue, true)) {
            return defaultInterpolator;
        }
        // Only a type-3 value carries the string read below; any other resolved type falls through
        // to the failure at the end.
        if (typedValue.type == 3) {
            String easing = String.valueOf(typedValue.string);
            // A string that is neither cubic-bezier(...) nor path(...) is handled as a reference,
            // and the interpolator is loaded from typedValue.resourceId.
            if (!isFunctionCall(easing, "cubic-bezier") && !isFunctionCall(easing, "path")) {
                return AnimationUtils.loadInterpolator(context, typedValue.resourceId);
            }
            if (isFunctionCall(easing, "cubic-bezier")) {
                // Example: "cubic-bezier(0.4, 0, 0.2, 1)" loses its 13-character prefix
                // "cubic-bezier(" and the closing parenthesis, leaving "0.4, 0, 0.2, 1", which
                // splits into four parts. Float.parseFloat ignores the spaces around each part. A
                // value outside 0 to 1 makes parseControlPoint throw IllegalArgumentException, and
                // a non-number throws NumberFormatException, which is not caught here.
                String[] controlPoints = easing.substring(13, easing.length() - 1).split(",");
                if (controlPoints.length == 4) {
                    float x1 = parseControlPoint(0, controlPoints);
                    float y1 = parseControlPoint(1, controlPoints);
                    float x2 = parseControlPoint(2, controlPoints);
                    float y2 = parseControlPoint(3, controlPoints);
                    return new PathInterpolator(x1, y1, x2, y2);
                }
                CoroutineErrors.failWithCount(controlPoints.length,
                        "Motion easing theme attribute must have 4 control points if using bezier curve format; instead got: ");
                return null;
            }
            if (isFunctionCall(easing, "path")) {
                String pathData = StringFormatter.trimWrapped(1, 5, easing);
                Path path = new Path();
                // Parsing runs outside the try, so a malformed number is reported by parsePathData
                // itself. Only errors while replaying the nodes onto the Path, such as a short
                // parameter group, are caught here and reported along with the path text.
                PathNode[] nodes = parsePathData(pathData);
                try {
                    applyPathCommands(nodes, path);
                } catch (RuntimeException e) {
                    ThrowHelper.failWithCause("Error in parsing ".concat(pathData), e);
                    return null;
                }
                // The filled path becomes the curve of the PathInterpolator.
                return new PathInterpolator(path);
            }
            ThrowHelper.fail("Invalid motion easing type: ".concat(easing));
            return null;
        }
        ThrowHelper.fail("Motion easing theme attribute must be an @interpolator resource for ?attr/motionEasing*Interpolator attributes or a string for ?attr/motionEasing* attributes.");
        return null;
    }

    /**
     * Opens the media output panel for this app's package through the first resolved activity
     * whose application passes the flag test, pinning the intent to that package before starting
     * it. Returns true once started, and false when no resolved activity qualified and nothing was
     * started.
     */
    public static boolean openMediaOutputSettings(Context context) {
        // The intent names the media output panel action and carries this app's package name as an
        // extra.
        Intent intentPutExtra = new Intent().addFlags(268435456).setAction("com.android.settings.panel.action.MEDIA_OUTPUT").putExtra("com.android.settings.panel.extra.PACKAGE_NAME", context.getPackageName());
        for (ResolveInfo resolveInfo : context.getPackageManager().queryIntentActivities(intentPutExtra, 0)) {
            ActivityInfo activityInfo = resolveInfo.activityInfo;
            // Resolved entries without activity info are skipped.
            if (activityInfo != null) {
                ApplicationInfo applicationInfo = activityInfo.applicationInfo;
                // only system or updated system apps
                if (applicationInfo != null && (applicationInfo.flags & 129) != 0) {
                    intentPutExtra.setPackage(applicationInfo.packageName);
                    context.startActivity(intentPutExtra);
                    return true;
                }
                continue;
            }
        }
        return false;
    }

    /**
     * Never returns normally; the void type lets it stand as a statement where a branch has to end
     * in failure.
     */
    public static final void throwIllegalArgument(String str) {
        throw new IllegalArgumentException(str);
    }

    /**
     * Draws a badge: the caption-styled text inside a box of the given DpSize with a rounded
     * border in borderColor over a scrim background. Each parameter owns a three-bit slot in
     * dirty: text uses bits 1 to 3 (4 when changed, 2 when not), borderColor bits 4 to 6 (32 or
     * 16), and size bits 7 to 9 (256 or 128). The comparisons always run and are ORed with
     * changed.
     */
    public static final void SubjectBadge(String text, long borderColor, long size, Composer composer, int changed) {
        composer.startRestartGroup(1060040822);
        int dirty = changed | (composer.changed(text) ? 4 : 2) | (composer.changedLong(borderColor) ? 32 : 16)
                | (composer.changedLong(size) ? 256 : 128);
        // 0x93 picks bit 0 plus the bit that marks "unchanged" in each slot. The body is skipped
        // only when the masked value is exactly 146, meaning every slot reads unchanged and bit 0
        // is clear, and the composer then agrees. Example: changed 0 with nothing changed gives 2
        // | 16 | 128 = 146, so the first argument is false.
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            BoxAlignment center = MultiTypeHelper.center;
            float width = DpSizes.widthOf(size);
            float height = DpSizes.heightOf(size);
            // In chain order the badge applies the fixed size, the corner padding, a border of
            // line_size width in borderColor shaped by the rounded corners, and then the scrim at
            // 0.64 alpha as a rectangular background. Reordering changes which layer the padding
            // and the background sit inside.
            Modifier badgeModifier = ModifierExtensions.background(ModifierOps.border(
                    ComposeInline.paddingResource(R.dimen.corners_8dp, composer,
                            SizeModifiers.size(Modifier.Companion, width, height)),
                    DimenResources.dimensionResourceFloat(R.dimen.line_size, composer), borderColor,
                    CornerShapes.rounded(DimenResources.dimensionResourceFloat(R.dimen.corners_8dp, composer))),
                    ColorConstants.withAlpha(0.64F, ColorTokens.scrim), AlignmentTokens.rectangleShape);
            AlignmentBox measurePolicy = BoxKit.boxMeasurePolicy(center, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            ImmutableTagMap localMap = composer.currentCompositionLocalMap();
            Modifier materialized = ModifierOps.materialize(composer, badgeModifier);
            DefaultValueFactory factory = ComposeUiNode.Companion.getConstructor();
            // Node emission follows a fixed order: start a reusable node, create it on first
            // insertion or reuse the existing one, then set the measure policy, composition
            // locals, key hash, the deactivation assertion and finally the materialized modifier.
            // endGroup(true) closes the node after its children; the later composables repeat this
            // sequence.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
            NodeUpdater.set(localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
            NodeUpdater.set(keyHash, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer);
            NodeUpdater.apply(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composer);
            NodeUpdater.set(materialized, ComposeUiNode.Companion.getSetModifier(), composer);
            TextStyle2 textStyle = TextStyles2.caption(ColorPalette.DEFAULT, composer);
            // dirty & 0xe forwards only the text slot, which Text takes as its first argument in
            // the same bit position.
            TextBlock.Text(text, null, 0L, 0L, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, null, textStyle, composer,
                    dirty & 0xe, 0, 65022);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        // When endRestartGroup returns a scope, the restarter is stored on it with the arguments
        // and the caller's changed bits, not dirty.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new BadgeRestarter(text, borderColor, changed, size));
        }
    }

    /**
     * Never returns normally, like the other throw helpers in this class.
     */
    public static final void throwIllegalState(String str) {
        throw new IllegalStateException(str);
    }

    /**
     * While state.dismissed is false, lays out a full-size centred column: the logo, a weighted
     * body column with an illustration, a title and two messages, then a two-button panel whose
     * lambdas send actions through onAction. Once dismissed it emits only an empty group under a
     * different key, so the whole subtree is removed. The compact flag picks smaller paddings:
     * logo top 16 rather than 24, body sides 24 rather than 80, and button sides and bottom 16
     * rather than 24 and 32.
     */
    public static final void KidsProfileCreateScreen(KidsProfileState state, Function1 onAction, Modifier modifier,
            Composer composer, int changed) {
        composer.startRestartGroup(-1424950173);
        int dirty = changed | (composer.changed(state) ? 4 : 2) | (composer.changedInstance(onAction) ? 32 : 16)
                | (composer.changed(modifier) ? 256 : 128);
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            boolean compact = ((LayoutConfig) composer.consume(Locals.layoutConfig)).isCompact;
            if (!state.dismissed) {
                composer.startReplaceGroup(766522567);
                Modifier fillHeight = SizeKt.fillMaxSize(modifier, 1.0F);
                HorizontalAlignment center = MultiTypeHelper.centerHorizontally;
                ColumnMeasurePolicy column = BoxLayoutFactory.column(AlignmentTokens.top, center, composer, 48);
                int keyHash = Long.hashCode(composer.compoundKeyHash);
                ImmutableTagMap localMap = composer.currentCompositionLocalMap();
                Modifier materialized = ModifierOps.materialize(composer, fillHeight);
                DefaultValueFactory factory = ComposeUiNode.Companion.getConstructor();
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                LayoutNodeSetter2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                NodeUpdater.set(column, setMeasurePolicy, composer);
                LayoutNodeSetter2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                NodeUpdater.set(localMap, setLocalMap, composer);
                Integer keyHashValue = keyHash;
                LayoutNodeSetter2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                NodeUpdater.set(keyHashValue, setKeyHash, composer);
                CompositionNodeSetter onDeactivated = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
                NodeUpdater.apply(onDeactivated, composer);
                LayoutNodeSetter2 setModifier = ComposeUiNode.Companion.getSetModifier();
                NodeUpdater.set(materialized, setModifier, composer);
                float logoTop = DimenResources.dimensionResourceFloat(
                        compact ? R.dimen.margin_padding_16dp : R.dimen.margin_padding_24dp, composer);
                Modifier.Companion companion = Modifier.Companion;
                Modifier logoModifier = PaddingModifiers.paddingEdges(companion, 0.0F, logoTop, 0.0F, 0.0F, 13);
                ComposeSupport.Image(PainterResources.imageVectorResource(R.drawable.ic_obverix_logo, 0, composer),
                        null, logoModifier, null, null, 0.0F, null, composer, 56, 120);
                CenterArrangement centerArrangement = AlignmentTokens.center;
                float weight = 2.0F;
                // The weight guard and the Float.MAX_VALUE clamp work on the constant 2.0F, so the
                // check passes and the weight stays 2; a zero or negative weight would fail here.
                // The body then takes twice the share of a sibling with weight 1.
                if (!(2.0F > 0.0)) {
                    Preconditions.requireFailed("invalid weight; must be greater than zero");
                }
                Modifier bodyModifier = PaddingModifiers.paddingSymmetric(
                        new LayoutWeight(2.0F > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true),
                        DimenResources.dimensionResourceFloat(
                                compact ? R.dimen.margin_padding_24dp : R.dimen.margin_padding_80dp, composer),
                        0.0F, 2);
                ColumnMeasurePolicy bodyColumn = BoxLayoutFactory.column(centerArrangement, center, composer, 54);
                int bodyKeyHash = Long.hashCode(composer.compoundKeyHash);
                ImmutableTagMap bodyLocalMap = composer.currentCompositionLocalMap();
                Modifier bodyMaterialized = ModifierOps.materialize(composer, bodyModifier);
                // The body column reuses the factory and setter objects fetched for the outer
                // column, and ComposeInline.setKeyHash performs the key-hash and deactivation
                // steps together.
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(bodyColumn, setMeasurePolicy, composer);
                NodeUpdater.set(bodyLocalMap, setLocalMap, composer);
                ComposeInline.setKeyHash(bodyKeyHash, composer, setKeyHash, composer, onDeactivated);
                NodeUpdater.set(bodyMaterialized, setModifier, composer);
                Modifier imageModifier = PaddingModifiers.paddingEdges(companion, 0.0F,
                        DimenResources.dimensionResourceFloat(R.dimen.margin_padding_16dp, composer), 0.0F, 0.0F, 13);
                if (!(1.0F > 0.0)) {
                    Preconditions.requireFailed("invalid weight; must be greater than zero");
                }
                // The illustration takes weight 1 with the second flag false, after a top padding
                // of 16; it is the only weighted child of the body column.
                Modifier weightedImage = imageModifier
                        .then(new LayoutWeight(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, false));
                ComposeSupport.Image(PainterResources.imageVectorResource(2131230969, 0, composer), null, weightedImage,
                        null, null, 0.0F, null, composer, 56, 120);
                String title = ComposeSupportKt.stringResource(R.string.kids_profile_create_title, composer);
                ColorPalette palette = ColorPalette.DEFAULT;
                TextStyle2 titleStyle = TextStyles2.title(palette, composer);
                TextBlock.Text(title, SizeKt.fillMaxWidth(PaddingModifiers.paddingEdges(companion, 0.0F,
                        DimenResources.dimensionResourceFloat(R.dimen.margin_padding_24dp, composer), 0.0F, 0.0F, 13), 1.0F), 0L, 0L, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0,
                        65020);
                // The first message text depends on state.pinEnabled, while the second is the same
                // either way.
                String firstMessage = ComposeSupportKt.stringResource(state.pinEnabled
                        ? R.string.kids_profile_create_message_first_part_pin_on
                        : R.string.kids_profile_create_message_first_part_pin_off, composer);
                TextStyle2 firstStyle = TextStyles2.body(palette, composer);
                TextBlock.Text(firstMessage, SizeKt.fillMaxWidth(PaddingModifiers.paddingEdges(companion,
                        0.0F, DimenResources.dimensionResourceFloat(R.dimen.margin_padding_16dp, composer), 0.0F, 0.0F,
                        13), 1.0F), 0L, 0L, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, null, firstStyle, composer, 0,
                        0, 65020);
                String secondMessage = ComposeSupportKt.stringResource(R.string.kids_profile_create_message_second_part,
                        composer);
                TextStyle2 secondStyle = TextStyles2.body(palette, composer);
                TextBlock.Text(secondMessage, SizeKt.fillMaxWidth(PaddingModifiers.paddingEdges(companion,
                        0.0F, DimenResources.dimensionResourceFloat(R.dimen.margin_padding_8dp, composer), 0.0F, 0.0F,
                        13), 1.0F), 0L, 0L, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, null, secondStyle, composer, 0,
                        0, 65020);
                // Closes the body column node, so the button panel that follows is a child of the
                // outer column.
                composer.endGroup(true);
                String positiveTitle = ComposeSupportKt.stringResource(R.string.kids_profile_create_positive_button_title,
                        composer);
                String negativeTitle = ComposeSupportKt.stringResource(R.string.kids_profile_create_negative_button_title,
                        composer);
                // Both button lambdas are ProfileLambdas over onAction that differ in their title
                // and in the index, 0 for the positive button and 1 for the negative. Each is
                // created under a fixed group key, so the composer keeps the same lambda holder
                // across recompositions.
                DialogButtons.ButtonPanel(PaddingModifiers.paddingEdges(PaddingModifiers.paddingSymmetric(companion,
                        DimenResources.dimensionResourceFloat(
                                compact ? R.dimen.margin_padding_16dp : R.dimen.margin_padding_24dp, composer),
                        0.0F, 2), 0.0F, 0.0F, 0.0F, DimenResources.dimensionResourceFloat(
                                compact ? R.dimen.margin_padding_16dp : R.dimen.margin_padding_32dp, composer), 7),
                        compact, ComposableLambdaKt.composableLambda(composer, -176119822, true, new ProfileLambdas(positiveTitle, onAction, 0, (byte) 0)),
                        null, ComposableLambdaKt.composableLambda(composer, 1140645936, true, new ProfileLambdas(negativeTitle, onAction, 1, (byte) 0)),
                        composer, 24960, 8);
                // Closes the outer column node, then the replace group opened for the
                // non-dismissed branch.
                composer.endGroup(true);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(770389631);
                composer.endGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new GroupRestarter(state, onAction, modifier, changed, 27));
        }
    }

    public static final void throwIndexOutOfBounds(String str) {
        throw new IndexOutOfBoundsException(str);
    }

    /**
     * Text input row for text, with a change handler built from maxLines and onValueChange and a
     * decoration that draws the expanded state, params, size and focus. defaults marks the
     * parameters the caller left out: 0x10 for params and 0x20 for size. Their replacements are a
     * DefaultPaymentParams(21) and a 48 by 48 size from margin_padding_48dp.
     */
    public static final void ExpandableTextRow(Modifier modifier, String text, int maxLines, boolean expanded,
            PaymentParams params, long size, Function2 onValueChange, Composer composer, int changed,
            int defaults) {
        composer.startRestartGroup(2062489288);
        // Slots: modifier bits 1 to 3, text 4 to 6, maxLines 7 to 9, expanded 10 to 12, params 13
        // to 15 (16384 or 8192), size 16 to 18 (131072 or 65536), onValueChange 19 to 21 (1048576
        // or 524288). The composer's checks run regardless of changed, and their results are ORed
        // in.
        int dirty = changed | (composer.changed(modifier) ? 4 : 2) | (composer.changed(text) ? 32 : 16)
                | (composer.changed(maxLines) ? 256 : 128)
                | (composer.changedBoolean(expanded) ? 2048 : 1024);
        int paramsFlag;
        PaymentParams currentParams;
        // A defaulted params slot gets 8192, the unchanged pattern, without asking the composer,
        // because the caller's value is about to be replaced.
        if ((defaults & 0x10) == 0) {
            currentParams = params;
            if (composer.changedInstance(params)) {
                paramsFlag = 16384;
            } else {
                paramsFlag = 8192;
            }
        } else {
            currentParams = params;
            paramsFlag = 8192;
        }
        // A defaulted size likewise always gets 65536. 0x92493 keeps bit 0 and the unchanged bit
        // of all seven slots, and 599186 is that pattern with every slot unchanged and bit 0
        // clear.
        int dirtyAll = dirty | paramsFlag | ((defaults & 0x20) == 0 && composer.changedLong(size) ? 131072 : 65536)
                | (composer.changedInstance(onValueChange) ? 1048576 : 524288);
        long finalSize;
        if (composer.shouldExecute((0x92493 & dirtyAll) != 599186, dirtyAll & 1)) {
            composer.startDefaults();
            // With bit 0 of changed set and the defaults still valid, the default values are not
            // computed; only the slots of defaulted parameters are cleared, ~0xe000 clearing bits
            // 13 to 15 and ~0x70000 clearing bits 16 to 18.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if ((defaults & 0x10) != 0) {
                    dirtyAll &= ~0xe000;
                }
                if ((defaults & 0x20) != 0) {
                    dirtyAll &= ~0x70000;
                }
            } else {
                if ((defaults & 0x10) != 0) {
                    currentParams = new DefaultPaymentParams(21);
                    dirtyAll &= ~0xe000;
                }
                if ((defaults & 0x20) != 0) {
                    size = DpUtils.dpSize(DimenResources.dimensionResourceFloat(R.dimen.margin_padding_48dp, composer),
                            DimenResources.dimensionResourceFloat(R.dimen.margin_padding_48dp, composer));
                    dirtyAll &= ~0x70000;
                }
            }
            composer.endDefaults();
            Unit unit = Unit.INSTANCE;
            // The effect lambda is rebuilt when the text slot reads changed (32) or the maxLines
            // slot reads changed (256), or when nothing is remembered yet.
            int textChanged = (dirtyAll & 0x70) == 32 || (dirtyAll & 0x380) == 256 ? 1 : 0;
            // rememberedValue calls are matched by position in each composition, so they must stay
            // in the same order and count; making one conditional would shift every later slot.
            Object effect = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (textChanged != 0 || effect == empty) {
                effect = new EffectLambda(text, maxLines, null, 26);
                composer.updateRememberedValue(effect);
            }
            Effects.launchedEffect(unit, (Function2) effect, composer);
            // The focus flag starts false and is remembered once, and the focus callback built
            // around it is remembered once too, since its only input is that holder.
            Object focusState = composer.rememberedValue();
            if (focusState == empty) {
                focusState = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(focusState);
            }
            MutableBooleanState focused = (MutableBooleanState) focusState;
            Object focusCallback = composer.rememberedValue();
            if (focusCallback == empty) {
                focusCallback = new StateLambda(focused, 14);
                composer.updateRememberedValue(focusCallback);
            }
            Modifier inputModifier = ModifierExtensions.onFocusEvent(modifier, (Function1) focusCallback);
            int length = text.length();
            TextInputValue value = new TextInputValue(text, androidx.datastore.preferences.protobuf.n.a(length, length),
                    4);
            KeyboardSpec keyboard = new KeyboardSpec(8, 6, 115);
            // The change handler is rebuilt when the onValueChange slot (bits 19 to 21) reads
            // changed, which is 4 << 18, or when the maxLines slot (bits 7 to 9) reads changed.
            int callbackChanged = (0x380000 & dirtyAll) != 1048576 && (dirtyAll & 0x380) != 256 ? 0 : 1;
            Object onChange = composer.rememberedValue();
            if (callbackChanged != 0 || onChange == empty) {
                onChange = new ValueChangeLambda(maxLines, onValueChange);
                composer.updateRememberedValue(onChange);
            }
            // finalSize holds the size actually used, which is the default when the caller omitted
            // it, and the restarter receives that value together with the original defaults.
            finalSize = size;
            // The decoration lambda receives maxLines, text, expanded, the final size, the
            // resolved params and the focus holder, so it draws with defaults already applied.
            TextInputs.BasicTextInput(value, (Function1) onChange, inputModifier, false, null, keyboard, null, false, 0,
                    0, null, null, null, null, ComposableLambdaKt.composableLambda(composer, -1247272891, true, new ExpandableDecoration(maxLines, text, expanded, finalSize, currentParams, focused)),
                    composer, 1572864, 196608, 32696);
        } else {
            composer.skipToGroupEnd();
            finalSize = size;
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ExpandableTextRestarter(modifier, text, maxLines, expanded, currentParams, finalSize,
                    onValueChange, changed, defaults));
        }
    }

    /**
     * Never returns normally; it throws NoSuchElementException with the given message.
     */
    public static final void throwNoSuchElement(String str) {
        throw new NoSuchElementException(str);
    }

    /**
     * Full-width column holding a coloured cover row and, shifted 8 upwards, the subject's
     * horizontal row of items, clickable as a whole unless the subject is the EMPTY value. Here
     * slot bits the caller already set in changed are trusted, and a slot is compared only when
     * its bits in changed are zero. A set 8 bit in changed switches the subject comparison to
     * changedInstance.
     */
    public static final void PromoSubjectLarge(ShowcaseLinePromoSubject subject, Function1 onAction,
            Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(-2021949866);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(subject) : composer.changedInstance(subject)) ? 4 : 2)
                    | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onAction) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(modifier) ? 256 : 128;
        }
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            Modifier container = SizeModifiers.wrapContentHeight(SizeKt.fillMaxWidth(PaddingModifiers.paddingSymmetric(modifier, 0.0F,
                            DimenResources.dimensionResourceFloat(R.dimen.margin_padding_16dp, composer), 1), 1.0F));
            // The column is clickable only when subject differs from
            // ShowcaseLinePromoSubject.EMPTY, so the placeholder value gets no click.
            boolean clickable = !subject.equals(ShowcaseLinePromoSubject.EMPTY);
            int actionChanged = (dirty & 0x70) == 32 ? 1 : 0;
            int subjectFlags = dirty & 0xe;
            // The click lambda is rebuilt when the subject slot reads changed (4), when the 8 bit
            // is set and changedInstance reports a new subject, or when the onAction slot reads
            // changed (32).
            int invalid = (subjectFlags != 4 && ((dirty & 8) == 0 || !composer.changedInstance(subject)) ? 0 : 1)
                    | actionChanged;
            Object onClick = composer.rememberedValue();
            if (invalid != 0 || onClick == Composer.Companion.getEmpty()) {
                onClick = new PromoClickLambda(1, onAction, subject);
                composer.updateRememberedValue(onClick);
            }
            Modifier clickableModifier = ModifierExtensions.clickable(container, clickable, 0.0F, (Function0) onClick,
                    composer, 6);
            ColumnMeasurePolicy column = BoxLayoutFactory.column(AlignmentTokens.top, MultiTypeHelper.start, composer,
                    0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            ImmutableTagMap localMap = composer.currentCompositionLocalMap();
            Modifier materialized = ModifierOps.materialize(composer, clickableModifier);
            DefaultValueFactory factory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(column, ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
            NodeUpdater.set(localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
            NodeUpdater.set(keyHash, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer);
            NodeUpdater.apply(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composer);
            NodeUpdater.set(materialized, ComposeUiNode.Companion.getSetModifier(), composer);
            String colorHex = subject.color;
            // The cover colour comes from subject.color through ComposeSupport.parseColor, which
            // also receives ColorTokens.defaultColor.
            long color = ComposeSupport.parseColor(ColorTokens.defaultColor, colorHex);
            Modifier.Companion companion = Modifier.Companion;
            MetadataConverter.InfoRow(SizeModifiers.height(SizeKt.fillMaxWidth(companion, 1.0F), DimenResources.dimensionResourceFloat(R.dimen.general_promo_subject_cover_height, composer)), color,
                    ComposableLambdaKt.composableLambda(composer, 2073459386, true, new CoverContentLambda(13, subject)),
                    composer, 384);
            PaddingValuesSpec contentPadding = PaddingModifiers.paddingValues(2,
                    DimenResources.dimensionResourceFloat(R.dimen.margin_padding_16dp, composer), 0.0F);
            // Passes subjectFlags for the subject slot and moves this call's onAction bits from 4
            // to 6 up to 7 to 9, where PromoSubjectRow keeps onAction: 32 shifted left by 3 is
            // 256. defaults 2 marks showAll as omitted, so PromoSubjectRow sets it false itself
            // and does not compare it.
            PromoSubjectRow(subject, false, onAction,
                    SizeKt.fillMaxWidth(DpUtils.offset(companion, 0.0F,
                            -DimenResources.dimensionResourceFloat(R.dimen.margin_padding_8dp, composer), 1), 1.0F),
                    contentPadding, composer, subjectFlags | dirty << 3 & 0x380, 2);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new PromoSubjectRestarter(subject, onAction, modifier, changed, 0));
        }
    }

    /**
     * Maps each purchase option to its offer type one to one. A null purchaseOption throws
     * NullPointerException at the switch, and a constant outside these four reaches noWhenBranch.
     */
    public static final PurchaseType toOfferType(PurchaseOption purchaseOption) {
        switch (purchaseOption) {
            case Subscription:
                return PurchaseType.Svod;
            case Rent:
                return PurchaseType.Tvod;
            case Forever:
                return PurchaseType.Est;
            case Unknown:
                return PurchaseType.Unknown;
            default:
                ThrowHelper.noWhenBranch();
                return null;
        }
    }

    /**
     * Shows text limited to a line count held in remembered state, which starts at 1 and is read
     * on every pass. One line uses the title style, any other count the heading style. Despite the
     * parameter order, with changed first and modifier last, the slots are text in bits 1 to 3 and
     * modifier in bits 4 to 6.
     */
    public static final void SectionLabel(int changed, String text, Composer composer, Modifier modifier) {
        composer.startRestartGroup(1075438848);
        int dirty = changed | (composer.changed(text) ? 4 : 2) | (composer.changed(modifier) ? 32 : 16);
        // 0x13 and 18 are the two-slot form of the skip test: bit 0 plus the unchanged bits 2 and
        // 16.
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            Object remembered = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            TransitionHolder lineCount = (TransitionHolder) (remembered == empty
                    ? BuilderAppender.rememberIntState(1, composer) : remembered);
            // The movable group is keyed by the current count, so when the count changes, the
            // text's slots belong to a different group.
            composer.startMovableGroup(-1590380602, lineCount.intValue());
            TextStyle2 textStyle;
            if (lineCount.intValue() == 1) {
                composer.startReplaceGroup(-1590377594);
                textStyle = TextStyles2.title(ColorPalette.DEFAULT, composer);
            } else {
                composer.startReplaceGroup(-1590376856);
                textStyle = TextStyles2.heading(ColorPalette.DEFAULT, composer);
            }
            composer.endGroup(false);
            int maxLines = lineCount.intValue();
            // The layout callback is remembered once around the same count holder.
            Object onLayout = composer.rememberedValue();
            if (onLayout == empty) {
                onLayout = new LayoutLambda(lineCount, 2);
                composer.updateRememberedValue(onLayout);
            }
            // dirty & 0x7e forwards both slots, text and modifier, which Text takes as its first
            // two arguments.
            TextBlock.Text(text, modifier, 0L, 0L, 0L, null, 0L, 2, false, maxLines, 0, (Function1) onLayout, textStyle,
                    composer, dirty & 0x7e, 196656, 22524);
            composer.endGroup(false);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new LabelRestarter(text, modifier, changed, 3));
        }
    }

    /**
     * Converts an ad configuration into PromoModel: language objects become their code or null,
     * labels pass through, and the three enums map one to one. Each nullable field stays null
     * rather than failing, while an enum constant not listed reaches noWhenBranch.
     */
    public static final PromoModel toPromoModel(AdConfiguration adConfiguration) {
        LanguageCode audioLanguage = adConfiguration.audioLanguage;
        String audioCode = audioLanguage != null ? audioLanguage.code : null;
        String audioLabel = adConfiguration.audioLabel;
        LanguageCode subtitleLanguage = adConfiguration.subtitleLanguage;
        String subtitleCode = subtitleLanguage != null ? subtitleLanguage.code : null;
        String subtitleLabel = adConfiguration.subtitleLabel;
        SelectionSource selectionSource = adConfiguration.subtitleSize;
        SubtitleTextSize subtitleTextSize;
        if (selectionSource != null) {
            switch (selectionSource) {
                case SMALL:
                    subtitleTextSize = SubtitleTextSize.Small;
                    break;
                case MEDIUM:
                    subtitleTextSize = SubtitleTextSize.Medium;
                    break;
                case LARGE:
                    subtitleTextSize = SubtitleTextSize.Large;
                    break;
                default:
                    ThrowHelper.noWhenBranch();
                    return null;
            }
        } else {
            subtitleTextSize = null;
        }
        SelectionTarget selectionTarget = adConfiguration.subtitleStyle;
        PlayerSubtitlesStyleApiEnum subtitlesStyle;
        if (selectionTarget != null) {
            switch (selectionTarget) {
                case BLACK_BACKGROUND:
                    subtitlesStyle = PlayerSubtitlesStyleApiEnum.BlackBackground;
                    break;
                case WITHOUT_BACKGROUND:
                    subtitlesStyle = PlayerSubtitlesStyleApiEnum.WithoutBackground;
                    break;
                case TRANSPARENT_TEXT:
                    subtitlesStyle = PlayerSubtitlesStyleApiEnum.TransparentText;
                    break;
                default:
                    ThrowHelper.noWhenBranch();
                    return null;
            }
        } else {
            subtitlesStyle = null;
        }
        VideoMetadata videoMetadata = adConfiguration.quality;
        VideoQuality quality;
        if (videoMetadata != null) {
            switch (videoMetadata) {
                case FULL_HD:
                    quality = VideoQuality.FullHd;
                    break;
                case HD:
                    quality = VideoQuality.Hd;
                    break;
                case SD:
                    quality = VideoQuality.Sd;
                    break;
                case UNKNOWN:
                    quality = VideoQuality.Unknown;
                    break;
                default:
                    ThrowHelper.noWhenBranch();
                    return null;
            }
        } else {
            quality = null;
        }
        return new PromoModel(audioCode, audioLabel, subtitleCode, subtitleLabel, subtitleTextSize, subtitlesStyle,
                quality);
    }

    /**
     * Payment flow screen: a header, then a full-size clipped box holding a background image and a
     * column whose content is chosen by the runtime class of event.state. Each state class opens a
     * replace group with its own key, so a move from one state to another replaces the previous
     * subtree instead of updating it. PaymentIdleState shows nothing, and a state of any class not
     * listed makes ComposeErrors.invalidGroup build the exception that is thrown.
     */
    public static final void PaymentStateScreen(ClickEvent event, Function1 onAction, Modifier modifier,
            Composer composer, int changed) {
        composer.startRestartGroup(1697239925);
        int dirty = changed | (composer.changedInstance(event) ? 4 : 2) | (composer.changedInstance(onAction) ? 32 : 16)
                | (composer.changed(modifier) ? 256 : 128);
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            boolean wide = ((LayoutConfig) composer.consume(Locals.layoutConfig)).isWide;
            PaymentFlowState state = event.state;
            // Back handling is off whenever state is an instance of PaymentState; otherwise back
            // presses go to the remembered onBack lambda.
            boolean backEnabled = !(state instanceof PaymentState);
            int actionFlags = dirty & 0x70;
            int actionChanged = actionFlags == 32 ? 1 : 0;
            // Callbacks built over onAction alone are rebuilt only when the onAction slot reads
            // 32. Those that also use event are rebuilt when the event slot reads 4 or
            // changedInstance reports a new event. Each branch keeps its own fixed sequence of
            // remembered slots.
            Object onBack = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (actionChanged != 0 || onBack == empty) {
                onBack = new CallbackLambda(onAction, 4);
                composer.updateRememberedValue(onBack);
            }
            BackHandlers.BackHandler(backEnabled, (Function0) onBack, composer, 0, 0);
            Modifier fillWidth = SizeKt.fillMaxWidth(modifier, 1.0F);
            VerticalArrangement top = AlignmentTokens.top;
            HorizontalAlignment start = MultiTypeHelper.start;
            ColumnMeasurePolicy column = BoxLayoutFactory.column(top, start, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            ImmutableTagMap localMap = composer.currentCompositionLocalMap();
            Modifier materialized = ModifierOps.materialize(composer, fillWidth);
            DefaultValueFactory factory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            LayoutNodeSetter2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(column, setMeasurePolicy, composer);
            LayoutNodeSetter2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(localMap, setLocalMap, composer);
            Integer keyHashValue = keyHash;
            LayoutNodeSetter2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdater.set(keyHashValue, setKeyHash, composer);
            CompositionNodeSetter onDeactivated = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            NodeUpdater.apply(onDeactivated, composer);
            LayoutNodeSetter2 setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(materialized, setModifier, composer);
            HeaderWithLogoState header = HeaderWithLogoState.of(event.title, wide, 13);
            int headerBackChanged = actionFlags == 32 ? 1 : 0;
            Object onHeaderBack = composer.rememberedValue();
            if (headerBackChanged != 0 || onHeaderBack == empty) {
                onHeaderBack = new CallbackLambda(onAction, 5);
                composer.updateRememberedValue(onHeaderBack);
            }
            Function0 headerBack = (Function0) onHeaderBack;
            int eventFlags = dirty & 0xe;
            int closeInvalid = (actionFlags == 32 ? 1 : 0) | (eventFlags != 4 && !composer.changedInstance(event) ? 0 : 1);
            Object onClose = composer.rememberedValue();
            if (closeInvalid != 0 || onClose == empty) {
                onClose = new EventLambda(21, onAction, event);
                composer.updateRememberedValue(onClose);
            }
            ScreenHeader.Header(header, null, headerBack, (Function0) onClose, composer, 0, 2);
            Modifier.Companion companion = Modifier.Companion;
            Modifier contentModifier = ModifierClips.clip(2, SizeKt.fillMaxSize(companion, 1.0F));
            AlignmentBox box = BoxKit.boxMeasurePolicy(MultiTypeHelper.topCenter, false);
            int boxKeyHash = Long.hashCode(composer.compoundKeyHash);
            ImmutableTagMap boxLocalMap = composer.currentCompositionLocalMap();
            Modifier boxMaterialized = ModifierOps.materialize(composer, contentModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(box, setMeasurePolicy, composer);
            NodeUpdater.set(boxLocalMap, setLocalMap, composer);
            ComposeInline.setKeyHash(boxKeyHash, composer, setKeyHash, composer, onDeactivated);
            NodeUpdater.set(boxMaterialized, setModifier, composer);
            // The background image is added first inside the box, so the column added after it is
            // laid over it.
            Backgrounds.BackgroundImage(0, event.backgroundUrl, composer, null);
            ColumnMeasurePolicy innerColumn = BoxLayoutFactory.column(top, start, composer, 0);
            int innerKeyHash = Long.hashCode(composer.compoundKeyHash);
            ImmutableTagMap innerLocalMap = composer.currentCompositionLocalMap();
            Modifier innerMaterialized = ModifierOps.materialize(composer, companion);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(innerColumn, setMeasurePolicy, composer);
            NodeUpdater.set(innerLocalMap, setLocalMap, composer);
            ComposeInline.setKeyHash(innerKeyHash, composer, setKeyHash, composer, onDeactivated);
            NodeUpdater.set(innerMaterialized, setModifier, composer);
            if (state instanceof PaymentMethodsState) {
                composer.startReplaceGroup(879254709);
                PaymentMethodsState methodsState = (PaymentMethodsState) state;
                int invalid = (actionFlags == 32 ? 1 : 0) | (eventFlags != 4 && !composer.changedInstance(event) ? 0 : 1);
                Object onSelect = composer.rememberedValue();
                if (invalid != 0 || onSelect == empty) {
                    onSelect = new SelectLambda(24, onAction, event);
                    composer.updateRememberedValue(onSelect);
                }
                PaymentMethodsUi.PaymentMethods(8, (Function1) onSelect, composer, null, methodsState);
                composer.endGroup(false);
            } else if (state instanceof PaymentCardState) {
                composer.startReplaceGroup(879274212);
                // actionFlags keeps onAction's change bits in bits 4 to 6, the same slot as the
                // callee's second argument, ORed with PaymentCardState.STABILITY.
                PaymentCardUi.PaymentCard((PaymentCardState) state, onAction, null, composer,
                        actionFlags | PaymentCardState.STABILITY);
                composer.endGroup(false);
            } else if (state instanceof PaymentConfirmState) {
                composer.startReplaceGroup(879282243);
                PaymentConfirmUi.PaymentConfirm((PaymentConfirmState) state, onAction, null, composer, actionFlags | 8);
                composer.endGroup(false);
            } else if (state instanceof PaymentOfferState) {
                composer.startReplaceGroup(879290361);
                PaymentOfferState offerState = (PaymentOfferState) state;
                int invalid = actionFlags == 32 ? 1 : 0;
                Object onOffer = composer.rememberedValue();
                if (invalid != 0 || onOffer == empty) {
                    onOffer = new ForwardLambda(onAction, 9);
                    composer.updateRememberedValue(onOffer);
                }
                PaymentOfferUi.PaymentOffer(offerState, (Function1) onOffer, null, composer, 8);
                composer.endGroup(false);
            } else if (state instanceof PaymentState) {
                composer.startReplaceGroup(879300763);
                PaymentLoadingUi.PaymentLoading(0, composer, null);
                composer.endGroup(false);
            } else if (state instanceof PaymentPromoState) {
                composer.startReplaceGroup(879304747);
                PaymentPromoState promoState = (PaymentPromoState) state;
                int invalid = actionFlags == 32 ? 1 : 0;
                Object onApply = composer.rememberedValue();
                if (invalid != 0 || onApply == empty) {
                    onApply = new ForwardLambda(onAction, 10);
                    composer.updateRememberedValue(onApply);
                }
                Function1 applyCallback = (Function1) onApply;
                int secondInvalid = actionFlags == 32 ? 1 : 0;
                Object onChange = composer.rememberedValue();
                if (secondInvalid != 0 || onChange == empty) {
                    onChange = new ForwardLambda(onAction, 11);
                    composer.updateRememberedValue(onChange);
                }
                PaymentPromoUi.PaymentPromo(promoState, applyCallback, (Function1) onChange, null, composer, 0);
                composer.endGroup(false);
            } else if (state instanceof PaymentErrorState) {
                composer.startReplaceGroup(879321786);
                PaymentErrorState errorState = (PaymentErrorState) state;
                int invalid = actionFlags == 32 ? 1 : 0;
                Object onRetry = composer.rememberedValue();
                if (invalid != 0 || onRetry == empty) {
                    onRetry = new CallbackLambda(onAction, 6);
                    composer.updateRememberedValue(onRetry);
                }
                MetadataConverter.PaymentError(errorState, (Function0) onRetry, null, composer, 0);
                composer.endGroup(false);
            } else if (state instanceof PaymentResultState) {
                composer.startReplaceGroup(879330923);
                PaymentResultState resultState = (PaymentResultState) state;
                int invalid = actionFlags == 32 ? 1 : 0;
                Object onConfirm = composer.rememberedValue();
                if (invalid != 0 || onConfirm == empty) {
                    onConfirm = new ForwardLambda(onAction, 12);
                    composer.updateRememberedValue(onConfirm);
                }
                Function1 confirmCallback = (Function1) onConfirm;
                int secondInvalid = actionFlags == 32 ? 1 : 0;
                Object onDismiss = composer.rememberedValue();
                if (secondInvalid != 0 || onDismiss == empty) {
                    onDismiss = new ForwardLambda(onAction, 8);
                    composer.updateRememberedValue(onDismiss);
                }
                TopBar.PaymentResult(resultState, confirmCallback, (Function1) onDismiss, null, composer, 0);
                composer.endGroup(false);
            } else {
                if (!(state instanceof PaymentIdleState)) {
                    throw ComposeErrors.invalidGroup(composer, 879253660, false);
                }
                composer.startReplaceGroup(1489954621);
                composer.endGroup(false);
            }
            // Closes the three nodes opened above: the inner column, the box and the outer column.
            ComposeEnd.endNodes(composer, true, true, true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ScreenRestarter(changed, 18, event, onAction, modifier));
        }
    }

    /**
     * Splits an ARGB int into channels and writes a CSS-style rgba() string with alpha scaled to
     * 0..1 and three decimals. Example: 0x80FF0000 gives red 255, green 0, blue 0 and alpha 128 /
     * 255 = 0.50196, printed as "rgba(255,0,0,0.502)". formatInvariant keeps the decimal separator
     * a dot whatever the device locale.
     */
    public static String colorToRgbaString(int color) {
        return Util.formatInvariant("rgba(%d,%d,%d,%.3f)", Integer.valueOf(Color.red(color)), Integer.valueOf(Color.green(color)), Integer.valueOf(Color.blue(color)), Double.valueOf(Color.alpha(color) / 255.0d));
    }

    /**
     * Circular avatar image loaded from url and cropped into a square of
     * settings_select_profile_avatar_width, with a surface background and a thin border at 0.16
     * alpha. A click runs a lambda built from url and onClick.
     */
    public static final void AvatarButton(String url, Function1 onClick, Composer composer, int changed) {
        composer.startRestartGroup(-2103339684);
        int dirty = (composer.changed(url) ? 4 : 2) | changed | (composer.changedInstance(onClick) ? 32 : 16);
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            float avatarWidth = DimenResources.dimensionResourceFloat(R.dimen.settings_select_profile_avatar_width,
                    composer);
            Modifier sized = SizeModifiers.requiredSize(Modifier.Companion, avatarWidth);
            CornerShape circle = CornerShapes.circle;
            // The clip comes before the background and the border, so both are drawn inside the
            // circle; the background itself uses a rectangle shape and gets its round outline from
            // the clip.
            Modifier avatarModifier = ModifierOps.border(ModifierExtensions.background(LayoutHelpers.clip(sized, circle),
                    ColorTokens.surface, AlignmentTokens.rectangleShape),
                    DimenResources.dimensionResourceFloat(R.dimen.line_size, composer),
                    ColorConstants.withAlpha(0.16F, ColorTokens.border), circle);
            int urlFlags = dirty & 0xe;
            // The click lambda depends on url and onClick, so it is rebuilt when the onClick slot
            // reads 32 or the url slot reads 4.
            int invalid = ((dirty & 0x70) == 32 ? 1 : 0) | (urlFlags != 4 ? 0 : 1);
            Object onAvatarClick = composer.rememberedValue();
            if (invalid != 0 || onAvatarClick == Composer.Companion.getEmpty()) {
                onAvatarClick = new AvatarClickLambda(4, url, onClick);
                composer.updateRememberedValue(onAvatarClick);
            }
            ComposeSupportKt.imageFromUrl(url, androidx.compose.foundation.b.c(avatarModifier, false, null,
                    (Function0) onAvatarClick, 15), null, SharedTokens.crop, null, null, null, composer,
                    urlFlags | 0xc00, 116);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ProfileLambdas(changed, url, onClick));
        }
    }

    public static final LineItemEditorsUi toPlaybackItem(SearchResultItemContent searchResultItemContent) {
        long itemId = searchResultItemContent.itemId;
        ContentType mediaType = ComposeUtilsKt2.toMediaType(searchResultItemContent.type);
        String title = searchResultItemContent.title;
        ImageSet imageSet = RectConverter.toImageSet(searchResultItemContent.assets);
        String slug = searchResultItemContent.slug;
        String webUrl = searchResultItemContent.webUrl;
        String playbackUrl = searchResultItemContent.playbackUrl;
        int ageRestrictions = searchResultItemContent.ageRestrictions;
        AgeRating ageRating = AgeRatingCompanion.fromCode(ageRestrictions);
        long duration = searchResultItemContent.duration;
        long position = searchResultItemContent.position;
        boolean subtitlesEnabled = searchResultItemContent.subtitlesEnabled;
        LayeredAssets layered = ItemLookup2.toLayeredAssets(searchResultItemContent.logoAssets);
        LiveBroadcast liveBroadcast = ItemLookup2.toLiveBroadcast(searchResultItemContent.liveBroadcast);
        StatusBadge badge = SharedTokens.toStatusBadge(searchResultItemContent.badge);
        return new LineItemEditorsUi(itemId, mediaType, title, imageSet, slug, webUrl, playbackUrl, ageRating, duration,
                position, subtitlesEnabled, layered, liveBroadcast, badge);
    }

    /**
     * Avatar grid screen: an app bar whose back action is built from onSelect, then a lazy
     * vertical grid of list items. Although changed comes first and modifier last, the slots are
     * modifier in bits 1 to 3, list in 4 to 6 and onSelect in 7 to 9. A set 0x40 bit in changed
     * switches the list comparison to changedInstance.
     */
    public static final void AvatarPickerScreen(int changed, List list, Function1 onSelect, Composer composer,
            Modifier modifier) {
        composer.startRestartGroup(309828422);
        int columns = 2;
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.changed(list) : composer.changedInstance(list)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onSelect) ? 256 : 128;
        }
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            CompositionLocalKey layoutLocal = Locals.layoutConfig;
            boolean large = ((LayoutConfig) composer.consume(layoutLocal)).isLarge;
            boolean compact = ((LayoutConfig) composer.consume(layoutLocal)).isCompact;
            Object remembered = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The column count is computed only when nothing is remembered yet: 2 by default, 3
            // when compact, and 4 when large but not compact. Later changes of the layout flags do
            // not recompute it here.
            if (remembered == empty) {
                if (compact) {
                    columns = 3;
                } else if (large) {
                    columns = 4;
                }
                remembered = BuilderAppender.rememberIntState(columns, composer);
            }
            TransitionHolder columnCount = (TransitionHolder) remembered;
            // Horizontal padding of the grid content is 16 in compact layouts and 32 otherwise,
            // and each variant reads its dimension inside its own group key.
            float horizontalPadding = compact
                    ? ComposeInline.dimensionInGroup(composer, 1392386164, R.dimen.margin_padding_16dp, composer, false)
                    : ComposeInline.dimensionInGroup(composer, 1392388212, R.dimen.margin_padding_32dp, composer, false);
            Modifier background = ModifierExtensions.background(SizeKt.fillMaxSize(modifier, 1.0F),
                    ColorTokens.background, AlignmentTokens.rectangleShape);
            ColumnMeasurePolicy column = BoxLayoutFactory.column(AlignmentTokens.top, MultiTypeHelper.start, composer,
                    0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            ImmutableTagMap localMap = composer.currentCompositionLocalMap();
            Modifier materialized = ModifierOps.materialize(composer, background);
            DefaultValueFactory factory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(column, ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
            NodeUpdater.set(localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
            NodeUpdater.set(keyHash, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer);
            NodeUpdater.apply(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composer);
            NodeUpdater.set(materialized, ComposeUiNode.Companion.getSetModifier(), composer);
            String title = ComposeSupportKt.stringResource(R.string.settings_avatars_title, composer);
            int actionFlags = dirty & 0x380;
            int actionChanged = actionFlags == 256 ? 1 : 0;
            Object onBack = composer.rememberedValue();
            // The app bar's back lambda is rebuilt when the onSelect slot reads 256.
            if (actionChanged != 0 || onBack == empty) {
                onBack = new BackLambda(onSelect, 7);
                composer.updateRememberedValue(onBack);
            }
            TopBar.AppBar((Function0) onBack, title, null, true, false, false, composer, 3072, 52);
            GridColumns gridColumns = new GridColumns(columnCount.intValue());
            PaddingValuesSpec contentPadding = PaddingValuesFactory.of(
                    DimenResources.dimensionResourceFloat(R.dimen.margin_padding_16dp, composer), horizontalPadding,
                    composer, 0, 0);
            float verticalSpacing = DimenResources.dimensionResourceFloat(R.dimen.margin_padding_20dp, composer);
            // Rows and columns are each spaced by margin_padding_20dp, and the horizontal spacing
            // also carries the centre alignment.
            SpacedArrangement verticalArrangement = new SpacedArrangement(verticalSpacing, true,
                    new ArrangementAlignment(4));
            float horizontalSpacing = DimenResources.dimensionResourceFloat(R.dimen.margin_padding_20dp, composer);
            HorizontalAlignment center = MultiTypeHelper.centerHorizontally;
            SpacedArrangement horizontalArrangement = new SpacedArrangement(horizontalSpacing, true,
                    new com.appsflyer.internal.o(16, center));
            // The grid content is rebuilt when the list slot reads 32, when the 0x40 bit is set
            // and changedInstance reports a new list, or when the onSelect slot reads 256.
            int invalid = ((dirty & 0x70) != 32 && ((dirty & 0x40) == 0 || !composer.changedInstance(list)) ? 0 : 1)
                    | (actionFlags == 256 ? 1 : 0);
            Object content = composer.rememberedValue();
            if (invalid != 0 || content == empty) {
                content = new AvatarGridContent(list, onSelect, 4);
                composer.updateRememberedValue(content);
            }
            LazyGrids.LazyVerticalGrid(gridColumns, null, null, contentPadding, verticalArrangement,
                    horizontalArrangement, null, false, null, (Function1) content, composer, 0, 0, 918);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new GridRestarter(modifier, list, onSelect, changed, 9));
        }
    }

    /**
     * Shows an overlay centred horizontally whose content is a close button built from onClose and
     * the compact flag. Only onClose is compared: the modifier slot is set to 0x30, so the skip
     * test, which looks only at bit 4 of that slot, treats it as unchanged. The Overlay always
     * receives Modifier.Companion, and modifier is set to that same value before the restarter
     * captures it.
     */
    public static final void ProfileCloseButton(int changed, Function1 onClose, Composer composer,
            Modifier modifier) {
        composer.startRestartGroup(-1190592469);
        int dirty = ((changed & 6) == 0 ? (composer.changedInstance(onClose) ? 4 : 2) | changed : changed) | 0x30;
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            boolean compact = ((LayoutConfig) composer.consume(Locals.layoutConfig)).isCompact;
            HorizontalAlignment center = MultiTypeHelper.centerHorizontally;
            ComposableLambda content = ComposableLambdaKt.composableLambda(composer, 1935918173, true, new CloseButtonContent(onClose, compact));
            Modifier.Companion companion = Modifier.Companion;
            // dirty >> 3 & 0xe moves this call's bits 4 to 6 down to 1 to 3, the Overlay's first
            // slot, where Modifier.Companion is passed; 0x36180 is ORed in as given.
            Overlays.Overlay(companion, null, center, false, 0.6F, content, composer, dirty >> 3 & 0xe | 0x36180, 10);
            modifier = companion;
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new CloseButtonRestarter(onClose, modifier, changed, 3));
        }
    }

    /**
     * Fixed-size clipped card showing the item image fitted across the whole card, with an
     * age-rating icon at the top end unless item is the EMPTY value. The item and modifier slots
     * honour bits already set in changed, while the onAction slot is always compared.
     */
    public static final void PromoSubjectItem(PromoSubjectItemModel item, Function1 onAction, Modifier modifier,
            Composer composer, int changed) {
        composer.startRestartGroup(563495497);
        int dirty = ((changed & 6) == 0
                ? (((changed & 8) == 0 ? composer.changed(item) : composer.changedInstance(item)) ? 4 : 2) | changed
                : changed) | (composer.changedInstance(onAction) ? 32 : 16);
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(modifier) ? 256 : 128;
        }
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            Modifier card = ModifierExtensions.background(ModifierClips.clip(2,
                    SizeModifiers.height(SizeModifiers.width(modifier, DimenResources.dimensionResourceFloat(R.dimen.general_promo_subject_item_width, composer)), DimenResources.dimensionResourceFloat(R.dimen.general_promo_subject_item_height, composer))),
                    ColorTokens.surface, AlignmentTokens.rectangleShape);
            int actionChanged = (dirty & 0x70) == 32 ? 1 : 0;
            // The click lambda is rebuilt when the item slot reads 4, when the 8 bit is set and
            // changedInstance reports a new item, or when the onAction slot reads 32.
            int invalid = ((dirty & 0xe) != 4 && ((dirty & 8) == 0 || !composer.changedInstance(item)) ? 0 : 1)
                    | actionChanged;
            Object onClick = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (invalid != 0 || onClick == empty) {
                onClick = new ItemClickLambda(onAction, item, 2);
                composer.updateRememberedValue(onClick);
            }
            Modifier clickableModifier = ModifierExtensions.clickable(card, false, 0.0F, (Function0) onClick, composer,
                    7);
            AlignmentBox box = BoxKit.boxMeasurePolicy(MultiTypeHelper.topStart, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            ImmutableTagMap localMap = composer.currentCompositionLocalMap();
            Modifier materialized = ModifierOps.materialize(composer, clickableModifier);
            DefaultValueFactory factory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(box, ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
            NodeUpdater.set(localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
            NodeUpdater.set(keyHash, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer);
            NodeUpdater.apply(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composer);
            NodeUpdater.set(materialized, ComposeUiNode.Companion.getSetModifier(), composer);
            String imageUrl = item.images.imageUrl;
            ContentScale fit = SharedTokens.fit;
            Modifier.Companion companion = Modifier.Companion;
            ComposeSupportKt.imageFromUrl(imageUrl, SizeKt.fillMaxSize(companion, 1.0F), null, fit,
                    null, 2131230919, null, composer, 3120, 84);
            if (!item.equals(PromoSubjectItemModel.EMPTY)) {
                composer.startReplaceGroup(1523923827);
                Object iconState = composer.rememberedValue();
                // The icon comes from AgeIcons.iconFor for the item's age rating at the small
                // size.
                ImageResource ageIcon = PainterResources.imageVectorResource(((TransitionHolder) (iconState == empty
                        ? BuilderAppender.rememberIntState(AgeIcons.iconFor(item.ageRating, IconSize.Small), composer)
                        : iconState)).intValue(), 0, composer);
                Modifier iconPadding = PaddingModifiers.paddingEdges(companion, 0.0F,
                        DimenResources.dimensionResourceFloat(R.dimen.margin_padding_10dp, composer),
                        DimenResources.dimensionResourceFloat(R.dimen.margin_padding_10dp, composer), 0.0F, 9);
                BoxAlignment topEnd = MultiTypeHelper.topEnd;
                ComposeSupport.Image(ageIcon, null, BoxScopeImpl.INSTANCE.align(iconPadding, topEnd), null, null, 0.0F,
                        null, composer, 56, 120);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1524477363);
                composer.endGroup(false);
            }
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new PromoItemRestarter(changed, 1, onAction, modifier, item));
        }
    }

    /**
     * Screen for one promo subject. It gets a TvChannelState view model from the current
     * ViewModelStoreOwner, passing the subject's itemId as a string key, so different subject ids
     * get separate entries in that owner's store. An effect keyed on the view model runs with the
     * UiEvent read from UiLocals.uiEvents, state is collected from viewModel.state, and the header
     * and content send their actions to the view model.
     */
    public static final void PromoSubjectScreen(ShowcaseLinePromoSubject subject, Composer composer,
            int changed) {
        composer.startRestartGroup(-1682090203);
        int dirty = (composer.changed(subject) ? 4 : 2) | changed;
        Modifier.Companion companion = Modifier.Companion;
        // The second slot compares Modifier.Companion, the same object each time, so after the
        // first pass only the subject slot can read changed.
        int dirtyAll = dirty | (composer.changed(companion) ? 32 : 16);
        if (composer.shouldExecute((dirtyAll & 0x13) != 18, dirtyAll & 1)) {
            String key = String.valueOf(subject.itemId);
            StoreOwner owner = StoreOwners.current(composer);
            // Without an owner the call fails through CoroutineErrors.failState.
            if (owner == null) {
                CoroutineErrors.failState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
            }
            ViewModelFactory factory = CacheUtils.rememberFactory(ViewModelSupport.defaultFactory(owner), composer);
            CreationExtras extras = ViewModelSupport.defaultExtras(owner);
            TvChannelState viewModel = (TvChannelState) androidx.datastore.preferences.protobuf.n.t(
                    Reflection.FACTORY.kotlinClass(TvChannelState.class), owner, key, factory, extras, composer);
            UiEvent uiEvent = (UiEvent) composer.consume(UiLocals.uiEvents);
            // The effect lambda is rebuilt when either the view model or the UiEvent instance
            // changes.
            boolean effectInvalid = composer.changedInstance(viewModel) | composer.changedInstance(uiEvent);
            Object effect = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (effectInvalid || effect == empty) {
                effect = new MultiplexSuspendLambda(viewModel, uiEvent, null, 10);
                composer.updateRememberedValue(effect);
            }
            Effects.launchedEffect(viewModel, (Function2) effect, composer);
            FloatStateSource state = ViewModelSupport.collectAsState(viewModel.state, composer, 0);
            boolean viewModelChanged = composer.changedInstance(viewModel);
            int subjectFlags = dirtyAll & 0xe;
            // Header clicks go through a lambda over the view model and subject, rebuilt when the
            // view model changes or the subject slot reads 4.
            boolean clickInvalid = viewModelChanged | (subjectFlags == 4);
            Object onClick = composer.rememberedValue();
            if (clickInvalid || onClick == empty) {
                onClick = new DispatchingLambda2(23, viewModel, subject);
                composer.updateRememberedValue(onClick);
            }
            Function1 onHeaderClick = (Function1) onClick;
            AlignmentTokens.PromoHeader(subject, null, onHeaderClick, composer, subjectFlags);
            TvScheduleState value = (TvScheduleState) state.getValue();
            boolean acceptInvalid = composer.changedInstance(viewModel);
            Object accept = composer.rememberedValue();
            if (acceptInvalid || accept == empty) {
                // accept is a function reference to TvChannelState.accept bound to this view
                // model, rebuilt only when the view model instance changes; the descriptor string
                // names its single ShowcaseLinePromoSubjectActions parameter.
                accept = new CallbackDispatcher(1, viewModel, TvChannelState.class, "accept",
                        "accept(Lcom/belroro/compose/showcases/lines/promo/subject/ShowcaseLinePromoSubjectActions;)V",
                        0, 19);
                composer.updateRememberedValue(accept);
            }
            Function1 onAccept = (Function1) (ActionLambda) accept;
            Modifier contentModifier = PaddingModifiers.paddingEdges(companion, 0.0F,
                    DimenResources.dimensionResourceFloat(R.dimen.margin_padding_16dp, composer), 0.0F, 0.0F, 13);
            // changed is 0, so PromoSubjectContent compares all of its inputs itself.
            PromoSubjectContent(value, onAccept, contentModifier, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new PromoSubjectScreenRestarter(subject, changed));
        }
    }

    /**
     * Picks the layout by the compact flag: compact layouts get PromoSubjectLarge and others
     * PromoSubjectCard, each under its own replace group key. dirty & 0x3f0 forwards the onAction
     * and modifier slots, bits 4 to 9, unchanged and clears the first slot, because the callees
     * take the subject there instead of the state and must compare it themselves.
     */
    public static final void PromoSubjectContent(TvScheduleState tvScheduleState, Function1 onAction,
            Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(-1076994758);
        int dirty = (composer.changed(tvScheduleState) ? 4 : 2) | changed
                | (composer.changedInstance(onAction) ? 32 : 16) | (composer.changed(modifier) ? 256 : 128);
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            if (((LayoutConfig) composer.consume(Locals.layoutConfig)).isCompact) {
                composer.startReplaceGroup(-1344891757);
                ShowcaseLinePromoSubject subject = tvScheduleState.subject;
                PromoSubjectLarge(subject, onAction, modifier, composer, dirty & 0x3f0);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1344801454);
                ShowcaseLinePromoSubject subject = tvScheduleState.subject;
                PromoSubjectCard(subject, onAction, modifier, composer, dirty & 0x3f0);
                composer.endGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ContentRestarter(tvScheduleState, onAction, modifier, changed, 8));
        }
    }

    /**
     * Cover row in the subject's colour at general_promo_subject_cover_height and 1.5 times as
     * wide as it is tall. Its content comes from a lambda over onAction and subject, created under
     * a fixed group key.
     */
    public static final void PromoSubjectCover(ShowcaseLinePromoSubject subject, Function1 onAction,
            Composer composer, int changed) {
        composer.startRestartGroup(679074934);
        int dirty = (composer.changed(subject) ? 4 : 2) | changed | (composer.changedInstance(onAction) ? 32 : 16);
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            String colorHex = subject.color;
            long color = ComposeSupport.parseColor(ColorTokens.defaultColor, colorHex);
            float coverHeight = DimenResources.dimensionResourceFloat(R.dimen.general_promo_subject_cover_height,
                    composer);
            MetadataConverter.InfoRow(AspectRatios.aspectRatio(
                    SizeModifiers.height(Modifier.Companion, coverHeight), 1.5F, true), color,
                    ComposableLambdaKt.composableLambda(composer, 51127012, true, new CoverClickLambda(1, onAction, subject)),
                    composer, 384);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new CoverRestarter(subject, onAction, changed, 29));
        }
    }

    /**
     * Skeleton block the size and shape of PromoSubjectCover: same cover height, 1.5 aspect ratio,
     * clipped, and filled with the skeleton colour at 0.8 alpha. Having no parameters, it passes
     * changed != 0 as the first argument of shouldExecute.
     */
    public static final void PromoSubjectPlaceholder(int changed, Composer composer) {
        composer.startRestartGroup(-1709940162);
        if (composer.shouldExecute(changed != 0, changed & 1)) {
            float coverHeight = DimenResources.dimensionResourceFloat(R.dimen.general_promo_subject_cover_height,
                    composer);
            BoxKit.Box(0, composer, ModifierExtensions.background(ModifierClips.clip(2, AspectRatios.aspectRatio(
                    SizeModifiers.height(Modifier.Companion, coverHeight), 1.5F, true)),
                    ColorConstants.withAlpha(0.8F, ColorTokens.skeleton), AlignmentTokens.rectangleShape));
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new PlaceholderRestarter(changed, 16));
        }
    }

    /**
     * Lazy horizontal row of the subject's items, with the content lambda built from showAll,
     * subject and onAction. Slots: subject 1 to 3, showAll 4 to 6, onAction 7 to 9, modifier 10 to
     * 12, contentPadding 13 to 15; a slot whose bits the caller already set in changed is taken as
     * given. The 2 bit of defaults marks showAll as omitted: its slot is set to 0x30 and the value
     * becomes false before use.
     */
    public static final void PromoSubjectRow(ShowcaseLinePromoSubject subject, boolean showAll, Function1 onAction,
            Modifier modifier, PaddingValuesSpec contentPadding, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-344344205);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(subject) : composer.changedInstance(subject)) ? 4 : 2)
                    | changed;
        } else {
            dirty = changed;
        }
        int showAllDefault = defaults & 2;
        if (showAllDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composer.changedBoolean(showAll) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onAction) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(modifier) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(contentPadding) ? 16384 : 8192;
        }
        // 0x2493 and 9362 are the five-slot form of the skip test: bit 0 plus the unchanged bits
        // 2, 16, 128, 1024 and 8192.
        if (composer.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            if (showAllDefault != 0) {
                showAll = false;
            }
            ContentRepository2 listState = ImageStyleDefaults.rememberDefaults(0, composer, 0, 3);
            float spacing = DimenResources.dimensionResourceFloat(R.dimen.margin_padding_8dp, composer);
            SpacedArrangement arrangement = new SpacedArrangement(spacing, true, new ArrangementAlignment(4));
            // The content lambda is rebuilt when the showAll slot reads 32, the subject slot reads
            // 4 or changedInstance reports a new subject with the 8 bit set, or the onAction slot
            // reads 256.
            int invalid = ((dirty & 0x70) == 32 ? 1 : 0)
                    | ((dirty & 0xe) != 4 && ((dirty & 8) == 0 || !composer.changedInstance(subject)) ? 0 : 1)
                    | ((dirty & 0x380) != 256 ? 0 : 1);
            Object content = composer.rememberedValue();
            if (invalid != 0 || content == Composer.Companion.getEmpty()) {
                content = new com.appsflyer.c(showAll, subject, onAction, 4);
                composer.updateRememberedValue(content);
            }
            // dirty >> 9 & 0xe moves the modifier slot (bits 10 to 12) to bits 1 to 3, and dirty
            // >> 6 & 0x380 moves contentPadding (bits 13 to 15) to 7 to 9, matching LazyRow's
            // first and third arguments. Example: a changed modifier, 2048, becomes 4, and a
            // changed contentPadding, 16384, becomes 256.
            LayoutHelpers.LazyRow(modifier, listState, contentPadding, arrangement, null, null, false, null,
                    (Function1) content, composer, dirty >> 9 & 0xe | dirty >> 6 & 0x380, 488);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new RowRestarter(subject, showAll, onAction, modifier, contentPadding, changed, defaults));
        }
    }

    /**
     * Skeleton matching PromoSubjectItem's card: the same item width and height, clipped, in the
     * skeleton colour at 0.8 alpha.
     */
    public static final void PromoSubjectItemPlaceholder(int changed, Composer composer) {
        composer.startRestartGroup(-483922456);
        if (composer.shouldExecute(changed != 0, changed & 1)) {
            float itemWidth = DimenResources.dimensionResourceFloat(R.dimen.general_promo_subject_item_width, composer);
            BoxKit.Box(0, composer, ModifierExtensions.background(ModifierClips.clip(2,
                    SizeModifiers.height(SizeModifiers.width(Modifier.Companion, itemWidth), DimenResources.dimensionResourceFloat(R.dimen.general_promo_subject_item_height, composer))),
                    ColorConstants.withAlpha(0.8F, ColorTokens.skeleton), AlignmentTokens.rectangleShape));
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new PlaceholderRestarter(changed, 15));
        }
    }

    /**
     * Row of promo items for wider layouts. The EMPTY subject, or one without items, gets a
     * placeholder row whose content is remembered once; otherwise PromoSubjectRow runs with
     * showAll true. The placeholder branch closes its own restart group, registers a restarter and
     * returns, so the shared tail below runs only on the populated or skipped path, and both tails
     * must pass the same arguments.
     */
    public static final void PromoSubjectCard(ShowcaseLinePromoSubject subject, Function1 onAction,
            Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(-1485282710);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(subject) : composer.changedInstance(subject)) ? 4 : 2)
                    | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onAction) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(modifier) ? 256 : 128;
        }
        RecomposeScope scope;
        PromoSubjectRestarter restarter;
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            if (subject.equals(ShowcaseLinePromoSubject.EMPTY) || !subject.hasItems()) {
                composer.startReplaceGroup(-1303921896);
                ContentRepository2 listState = ImageStyleDefaults.rememberDefaults(0, composer, 0, 3);
                PaddingValuesSpec contentPadding = PaddingModifiers.paddingValues(2,
                        DimenResources.dimensionResourceFloat(R.dimen.margin_padding_16dp, composer), 0.0F);
                float spacing = DimenResources.dimensionResourceFloat(R.dimen.margin_padding_8dp, composer);
                SpacedArrangement arrangement = new SpacedArrangement(spacing, true, new ArrangementAlignment(4));
                Modifier rowModifier = PaddingModifiers.paddingSymmetric(modifier, 0.0F,
                        DimenResources.dimensionResourceFloat(R.dimen.margin_padding_16dp, composer), 1);
                Object content = composer.rememberedValue();
                if (content == Composer.Companion.getEmpty()) {
                    content = new EmptyRowContent(22);
                    composer.updateRememberedValue(content);
                }
                LayoutHelpers.LazyRow(rowModifier, listState, contentPadding, arrangement, null, null, false, null,
                        (Function1) content, composer, 805306368, 488);
                composer.endGroup(false);
                scope = composer.endRestartGroup();
                if (scope != null) {
                    restarter = new PromoSubjectRestarter(subject, onAction, modifier, changed, 1);
                    scope.updateScope(restarter);
                    return;
                }
                return;
            }
            composer.startReplaceGroup(-1303429864);
            composer.endGroup(false);
            PaddingValuesSpec contentPadding = PaddingModifiers.paddingValues(2,
                    DimenResources.dimensionResourceFloat(R.dimen.margin_padding_16dp, composer), 0.0F);
            PromoSubjectRow(subject, true, onAction, PaddingModifiers.paddingSymmetric(modifier, 0.0F,
                    DimenResources.dimensionResourceFloat(R.dimen.margin_padding_16dp, composer), 1), contentPadding,
                    composer, dirty & 0xe | 0x30 | dirty << 3 & 0x380, 0);
        } else {
            composer.skipToGroupEnd();
        }
        scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        restarter = new PromoSubjectRestarter(subject, onAction, modifier, changed, 2);
        scope.updateScope(restarter);
    }

    /**
     * Returns a new array of newLength holding source's leading elements, with any extra positions
     * left at 0. Example: {1, 2, 3} with 5 gives {1, 2, 3, 0, 0}, and with 2 gives {1, 2}. A
     * negative newLength goes to CoroutineErrors.failNegativeSize, and a null source throws
     * NullPointerException.
     */
    public static float[] resizeFloats(float[] source, int newLength) {
        if (newLength >= 0) {
            int length = source.length;
            if (length < 0) {
                throw new ArrayIndexOutOfBoundsException();
            }
            int copyLength = Math.min(newLength, length);
            float[] result = new float[newLength];
            System.arraycopy(source, 0, result, 0, copyLength);
            return result;
        }
        CoroutineErrors.failNegativeSize();
        return null;
    }

    /**
     * Splits SVG-like path text into PathNode entries, one per command letter with its numbers.
     * The text is cut at each letter from A to Z or a to z other than e and E; each piece is
     * trimmed, and its first character becomes the node type. Example: "M0 0L10-5z" gives M with
     * {0, 0}, L with {10, -5}, and z with no numbers. An empty string gives an empty array.
     */
    public static PathNode[] parsePathData(String pathData) {
        ArrayList list = new ArrayList<>();
        int start = 0;
        int end;
        for (end = 1; end < pathData.length(); end++) {
            // advance to the next command letter (exponent markers are not commands)
            for (; end < pathData.length(); end++) {
                char ch = pathData.charAt(end);
                // (ch - 90) * (ch - 65) <= 0 holds exactly for 'A' to 'Z' (65 to 90), and the
                // second product for 'a' to 'z'.
                if (((ch - 90) * (ch - 65) <= 0 || (ch - 122) * (ch - 97) <= 0) && ch != 'e' && ch != 'E') {
                    break;
                }
            }
            String segment = pathData.substring(start, end).trim();
            if (!segment.isEmpty()) {
                float[] values;
                // z and Z take no numbers, so anything after them in the same piece is ignored.
                if (segment.charAt(0) != 'z' && segment.charAt(0) != 'Z') {
                    try {
                        // The piece's length bounds the number count, because every number uses at
                        // least one character.
                        float[] buffer = new float[segment.length()];
                        int length = segment.length();
                        int count = 0;
                        // Reading starts after the command letter, and each pass scans one number.
                        // A space or comma ends it; a minus sign ends it and starts the next
                        // unless it opens the number or follows e or E; a second decimal point
                        // ends it and starts the next. Example: "1e-3" stays one number, "0.5.5"
                        // gives 0.5 and .5, and "3-2" gives 3 and -2.
                        int position = 1;
                        while (position < length) {
                            int previousWasExponent = 0;
                            int seenDot = 0;
                            int foundSeparator = 0;
                            int separatorIsPartOfNext = 0;
                            int cursor;
                            for (cursor = position; cursor < segment.length(); cursor++) {
                                char ch = segment.charAt(cursor);
                                if (ch != ' ') {
                                    if (ch != 'E' && ch != 'e') {
                                        switch (ch) {
                                            case ',':
                                                previousWasExponent = 0;
                                                foundSeparator = 1;
                                                break;
                                            case '-':
                                                if (cursor != position && previousWasExponent == 0) {
                                                    previousWasExponent = 0;
                                                    foundSeparator = 1;
                                                    separatorIsPartOfNext = 1;
                                                    break;
                                                }
                                                previousWasExponent = 0;
                                                break;
                                            case '.':
                                                if (seenDot == 0) {
                                                    previousWasExponent = 0;
                                                    seenDot = 1;
                                                    break;
                                                }
                                                previousWasExponent = 0;
                                                foundSeparator = 1;
                                                separatorIsPartOfNext = 1;
                                                break;
                                            default:
                                                previousWasExponent = 0;
                                                break;
                                        }
                                    } else {
                                        previousWasExponent = 1;
                                    }
                                } else {
                                    previousWasExponent = 0;
                                    foundSeparator = 1;
                                }
                                if (foundSeparator != 0) {
                                    break;
                                }
                            }
                            // Empty stretches, such as a comma right after a space, add no number.
                            if (position < cursor) {
                                buffer[count] = Float.parseFloat(segment.substring(position, cursor));
                                count++;
                            }
                            // A minus sign or second point belongs to the next number, so the
                            // cursor stays on it, while a space or comma is stepped over.
                            if (separatorIsPartOfNext != 0) {
                                position = cursor;
                            } else {
                                position = cursor + 1;
                            }
                        }
                        values = resizeFloats(buffer, count);
                    } catch (NumberFormatException e) {
                        ThrowHelper.failWithCause(StringFormatter.concat("error in parsing \"", segment, "\""), e);
                        return null;
                    }
                } else {
                    values = new float[0];
                }
                char type = segment.charAt(0);
                list.add(new PathNode(type, values));
            }
            start = end;
        }
        // The main loop stops without emitting a piece that is a single letter at the very end,
        // such as a closing z, or a one-letter input; this adds it with no numbers.
        if (end - start == 1 && start < pathData.length()) {
            char type = pathData.charAt(start);
            float[] values = new float[0];
            list.add(new PathNode(type, values));
        }
        return (PathNode[]) list.toArray(new PathNode[0]);
    }

    public static final PagerHolder toPagerState(PageSource pageSource) {
        return BackHandlers.createPagerState(pageSource, 16);
    }

    /**
     * Both ends are allowed, so 0 and 1 pass, while -0.1 or 1.2 throw IllegalArgumentException
     * naming the value; text that is not a number throws NumberFormatException from
     * Float.parseFloat.
     */
    public static float parseControlPoint(int index, String[] controlPoints) {
        float value = Float.parseFloat(controlPoints[index]);
        if (value < 0.0F || value > 1.0F) {
            throw new IllegalArgumentException("Motion easing control point value must be between 0 and 1; instead got: "
                    + value);
        }
        return value;
    }

    /**
     * The abstract members from here on have no body in this class, so a concrete subclass must
     * supply all fourteen. They deal in int offsets and distances, float velocities and deltas,
     * and View, CoordinatorLayout and MarginLayoutParams arguments.
     */
    public abstract int getMaxSwipeDistance();

    public abstract int getViewOffset(View view);

    public abstract int getParentOffset(CoordinatorLayout coordinatorLayout);

    public abstract int getSwipeThreshold();

    /**
     * Receives only the horizontal velocity, whereas isSwipeDirectionValid receives both the x and
     * y deltas.
     */
    public abstract boolean isFlingDismiss(float xvel);

    public abstract boolean canSwipeView(View child);

    public abstract boolean isSwipeDirectionValid(float dx, float dy);

    public abstract boolean shouldDismiss(View child, float xvel);

    /**
     * Returns nothing, so its only effect is on the objects it is given, such as params.
     */
    public abstract void applyViewMargins(ViewGroup.MarginLayoutParams params, int childLeft, int outerLeft);

    public abstract int measureMarginWidth(ViewGroup.MarginLayoutParams marginLayoutParams);

    public abstract float getAlphaForOffset(int currentOffset);

    public abstract int getSettleDuration();

    public abstract int getMinDragDistance();

    public abstract int getDismissOffset();
}
