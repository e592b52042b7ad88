/*
 * Packs many unrelated one-argument functions into one class: the kind chosen at construction
 * selects a branch of invoke, which casts its argument to the type that branch expects, so a
 * mismatched argument fails with a ClassCastException. The branches cover numeric transforms,
 * checks and parsing of media URI paths (segment number, quality from track folder names), traffic
 * recording for segment statistics, deletion ranges around the cursor for text editing, restoring
 * an oriented scroll state, expanding styled link ranges, and building a player from a Context.
 * Kind 16 feeds kind 12 by returning each regex match's text.
 */
package valvovia;

import android.content.Context;
import android.net.Uri;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import androidx.compose.foundation.text.StringHelpers_androidKt;

public final class MediaUriSwitch implements Function1 {
    public final int kind;

    public MediaUriSwitch(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object p1) {
        // str is the fallback result for null text or paths, and in kind 12 it also holds the
        // digit run to parse.
        String str = "";
        long l = 0;
        int i0 = 0;
        // In kind 17, i1 stays -1 when no character boundary before the cursor is found, and that
        // branch then returns null.
        int i1 = -1;
        Object obj1 = null;

        switch (this.kind) {
            case 0:
                // Negates the integer, for example 5 becomes -5.
                return Integer.valueOf(-((Integer) p1).intValue());
            case 1:
                p1 = (ListLayout) p1;
                return Unit.INSTANCE;
            case 2:
                TextItem textItem = (TextItem) p1;
                textItem.getClass();
                CharSequence charSequence = textItem.text;
                // A null text yields the empty string rather than null.
                return (charSequence != null ? charSequence : str);
            case 3:
                LayoutEvent event = (LayoutEvent) p1;
                return Unit.INSTANCE;
            case 4:
                // Scales the value by 0.7, for example 10f becomes 7f.
                return Float.valueOf(((Float) p1).floatValue() * 0.7f);
            case 5:
                ((Float) p1).getClass();
                return Unit.INSTANCE;
            case 6:
                Uri uri = (Uri) p1;
                uri.getClass();
                String obj = uri.getPath();
                // A null path gives false; otherwise the result comes from checking the path
                // against the strings .m3u8 and .mpd.
                return Boolean.valueOf(obj != null && (kotlin.text.c.j(obj, ".m3u8", false) || kotlin.text.c.j(obj, ".mpd", false)));
            case 7:
                Uri uri2 = (Uri) p1;
                uri2.getClass();
                String path1 = uri2.getPath();
                // A null path returns false without consulting mediaFileRegex.
                return (path1 != null) ? Boolean.valueOf(AbTestConfig.mediaFileRegex.a(path1)) : Boolean.FALSE;
            case 8:
                Uri uri3 = (Uri) p1;
                uri3.getClass();
                // Returns UNKNOWN for every URI, without reading it.
                return SegmentType.UNKNOWN;
            case 9:
                Uri uri4 = (Uri) p1;
                uri4.getClass();
                obj1 = uri4.getPath();
                return (obj1 != null ? obj1 : str);
            case 10:
                Uri parse2 = (Uri) p1;
                parse2.getClass();
                // Returns 0 for every URI.
                return Long.valueOf(l);
            case 11:
                Uri parse3 = (Uri) p1;
                parse3.getClass();
                // Returns UNKNOWN for every URI.
                return VideoQuality.UNKNOWN;
            case 12:
                Uri uri5 = (Uri) p1;
                SegmentUriParser.INSTANCE.getClass();
                uri5.getClass();
                // A URI without a last path segment returns 0; the text before the last dot is
                // searched, or the whole segment when it has no dot.
                String lastPathSegment = uri5.getLastPathSegment();
                if (lastPathSegment != null) {
                    // Digit runs of the last path segment; the last one is taken as the number
                    List list = StringListUtils.toList(StringListUtils.map(Regex.c(StringsKt.substringBeforeLast(lastPathSegment, '.', lastPathSegment), new Regex("\\d+")), new MediaUriSwitch(16)));
                    if (!((Collection) list).isEmpty()) {
                        str = (String) CollectionsKt.last(list);
                    }
                    // For example, chunk_7_42.ts is cut to chunk_7_42, whose digit runs are 7 and
                    // 42, so 42 is returned; with no digit runs str stays empty, and toLongOrNull
                    // gives null for that or for a run too long for a long, so the result is 0.
                    Long l2 = StringsKt.toLongOrNull(str);
                    return (l2 != null) ? Long.valueOf(l2.longValue()) : Long.valueOf(l);
                }
                return Long.valueOf(l);
            case 13:
                Uri uri6 = (Uri) p1;
                SegmentUriParser.INSTANCE.getClass();
                uri6.getClass();
                String obj2 = uri6.getPath();
                // Checks are case-sensitive and run from v1 to v5, so the first match wins: a path
                // containing tracks-v10 also contains tracks-v1 and maps to Q240P, and a null path
                // or one without any marker maps to UNKNOWN.
                return (obj2 == null) ? VideoQuality.UNKNOWN : (StringsKt.contains(obj2, "tracks-v1", false) ? VideoQuality.Q240P : (StringsKt.contains(obj2, "tracks-v2", false) ? VideoQuality.Q360P : (StringsKt.contains(obj2, "tracks-v3", false) ? VideoQuality.Q480P : (StringsKt.contains(obj2, "tracks-v4", false) ? VideoQuality.Q720P : (StringsKt.contains(obj2, "tracks-v5", false) ? VideoQuality.Q1080P : VideoQuality.UNKNOWN)))));
            case 14:
                Uri uri7 = (Uri) p1;
                uri7.getClass();
                String path2 = uri7.getPath();
                return path2 != null ? path2 : "";
            case 15:
                // Records the segment's size under its source id in TrafficCounter; the mode name
                // is read but its value is not used.
                SegmentStatEvent p0 = (SegmentStatEvent) p1;
                SegmentUriParser.INSTANCE.getClass();
                p0.getClass();
                AdLogger logger = AdLogger.INSTANCE;
                SegmentStatResult stat = p0.result;
                stat.getMode().name();
                logger.getClass();
                // Any exception thrown while reading the statistic or recording traffic is caught
                // and dropped, so this kind always returns Unit.
                try {
                    TrafficCounter trafficCounter = TrafficCounter.INSTANCE;
                    String str1 = stat.getSourceId();
                    long l3 = stat.getSize();
                    trafficCounter.getClass();
                    TrafficCounter.record(l3, str1);
                }
                catch (Exception e) {
                    AdLogger.INSTANCE.getClass();
                }
                return Unit.INSTANCE;
            case 16:
                MatchResult p = (MatchResult) p1;
                SegmentUriParser.INSTANCE.getClass();
                p.getClass();
                // Returns the matched text; kind 12 maps its regex matches through this kind.
                return p.getValue();
            case 17:
                TextSelectionNavigator navigator = (TextSelectionNavigator) p1;
                String str3 = navigator.transformedText.text;
                long l4 = navigator.selection;
                int i5 = dxe.c;
                // The cursor offset is the low 32 bits of the packed selection value.
                int i6 = (int) (l4 & 0xFFFFFFFFL);
                // At offset 0 nothing precedes the cursor, so i1 stays -1 and the branch returns
                // null.
                if (i6 > 0) {
                    EmojiSupport emojiSupport = UiUtils.getEmojiCompat();
                    if (emojiSupport == null) {
                        if (i6 > 0) {
                            i1 = Character.offsetByCodePoints(str3, i6, -1);
                        }
                    } else {
                        // Prefers the emoji-aware boundary and falls back to stepping back one
                        // code point when it is negative; for example, a cursor at 5 just after a
                        // surrogate pair at 3 and 4 steps back to 3.
                        i1 = emojiSupport.previousCharBoundary(i6 - 1, str3);
                        if (i1 < 0 && i6 > 0) {
                            i1 = Character.offsetByCodePoints(str3, i6, -1);
                        }
                    }
                }

                if (i1 != -1) {
                    // The count to delete before the cursor is cursor minus boundary, 2 in that
                    // example, and nothing is deleted after it.
                    Integer l6 = Integer.valueOf(((int) (navigator.selection & 0xFFFFFFFFL)) - i1);
                    obj1 = new SurroundingTextDeletion(l6.intValue(), i0);
                    return obj1;
                }

                return null;
            case 18:
                TextSelectionNavigator navigator2 = (TextSelectionNavigator) p1;
                String str5 = navigator2.transformedText.text;
                long l8 = navigator2.selection;
                int i7 = dxe.c;

                // Kind 18 deletes forward from the cursor to the following break; -1 means no
                // break and returns null.
                int i8 = StringHelpers_androidKt.findFollowingBreak(str5, (int) (l8 & 0xFFFFFFFFL));
                if (i8 != -1) {
                    obj1 = new SurroundingTextDeletion(i0, i8 - ((int) (navigator2.selection & 0xFFFFFFFFL)));
                    return obj1;
                }
                return null;
            case 19:
                TextSelectionNavigator navigator3 = (TextSelectionNavigator) p1;
                // Kinds 19 to 22 follow one pattern: a null word or line boundary returns null, a
                // backward boundary puts cursor minus boundary in the first argument, and a
                // forward boundary puts boundary minus cursor in the second.
                Number previousWordBoundary = navigator3.getPreviousWordBoundary();
                if (previousWordBoundary != null) {
                    int boundary1 = previousWordBoundary.intValue();
                    long l9 = navigator3.selection;
                    int i10 = dxe.c;
                    obj1 = new SurroundingTextDeletion(((int) (l9 & 0xFFFFFFFFL)) - boundary1, i0);
                    return obj1;
                } else {
                    return null;
                }
            case 20:
                TextSelectionNavigator navigator4 = (TextSelectionNavigator) p1;
                Number nextWordBoundary = navigator4.getNextWordBoundary();
                if (nextWordBoundary != null) {
                    int boundary2 = nextWordBoundary.intValue();
                    long l10 = navigator4.selection;
                    int i11 = dxe.c;

                    obj1 = new SurroundingTextDeletion(i0, boundary2 - ((int) (l10 & 0xFFFFFFFFL)));
                    return obj1;
                }
                return null;
            case 21:
                TextSelectionNavigator navigator5 = (TextSelectionNavigator) p1;
                Number lineEnd = navigator5.getLineEnd();
                if (lineEnd != null) {
                    int boundary3 = lineEnd.intValue();
                    long l11 = navigator5.selection;
                    int i12 = dxe.c;

                    obj1 = new SurroundingTextDeletion(0, boundary3 - ((int) (l11 & 0xFFFFFFFFL)));
                    return obj1;
                }
                return null;
            case 22:
                TextSelectionNavigator navigator6 = (TextSelectionNavigator) p1;
                Number lineStart = navigator6.getLineStart();
                if (lineStart != null) {
                    int boundary4 = lineStart.intValue();
                    long l12 = navigator6.selection;
                    int i13 = dxe.c;
                    SurroundingTextDeletion deletion = new SurroundingTextDeletion(((int) (l12 & 0xFFFFFFFFL)) - boundary4, i0);
                    return deletion;
                }
                return null;
            case 23:
                List list2 = (List) p1;
                Object saver = OrientedScrollState.SAVER;
                // Restores from a saved list in which index 1 holds the orientation flag, true for
                // Vertical, and index 0 holds the float value.
                Object o = list2.get(1);
                o.getClass();
                fca orientation = ((Boolean) o).booleanValue() ? fca.Vertical : fca.Horizontal;
                Object o2 = list2.get(0);
                o2.getClass();
                return new OrientedScrollState(orientation, ((Float) o2).floatValue());
            case 24:
                pve value = (pve) p1;
                return Unit.INSTANCE;
            case 25:
                nw range = (nw) p1;
                // When the range's item is an ActionSource5 whose payload sets any of its four
                // styles, returns the range plus a copy carrying the default style, or an
                // all-default b8e if there is none, with the same b and c; otherwise returns a
                // one-element list.
                Object item = range.a;
                if (item instanceof ActionSource5) {
                    LinkStyleSet styles = ((ActionSource5) item).buildPayload();
                    if (styles != null && (styles.defaultStyle != null || styles.focusedStyle != null || styles.hoveredStyle != null || styles.pressedStyle != null)) {
                        Object item1 = range.a;
                        item1.getClass();
                        LinkStyleSet styles2 = ((ActionSource5) item1).buildPayload();
                        b8e spanStyle;
                        if (styles2 == null || (spanStyle = styles2.defaultStyle) == null) {
                            spanStyle = new b8e(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65535);
                        }
                        return ListUtils.listOf(new nw[]{range, new nw(spanStyle, range.b, range.c)});
                    }
                }
                return ListUtils.listOf(new nw[]{range});
            case 26:
                ProgressWriter writer = (ProgressWriter) p1;
                ColumnKey column = WorkDbColumns.UPDATE_KEY;
                Unit result2 = Unit.INSTANCE;
                // Writes Unit under the update key column and returns the same Unit.
                writer.set(column, result2);
                return result2;
            case 27:
                ((Boolean) p1).getClass();
                return Unit.INSTANCE;
            case 28:
                Context context = (Context) p1;
                context.getClass();
                // Builds a player from the context, configured with false, and sets it to play
                // when ready before returning it.
                PlayerBuilder builder = new PlayerBuilder(context);
                PlayerBuilderConfig.configure(builder, false);
                xw5 player = builder.build();
                player.setPlayWhenReady(true);
                return player;
            // Any kind above 28 falls through to here.
            default:
                ((ShowcaseTrailerEntity) p1).getClass();
                return Unit.INSTANCE;
        }
    }
}
