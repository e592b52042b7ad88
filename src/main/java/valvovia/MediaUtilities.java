/*
 * Static helpers for several separate media and script tasks: reading VAST ad XML into a
 * VastDocument, channel reorder tables, word-boundary search over a WordBoundaryIterator, Vorbis
 * comment and header parsing, Xiph lacing, message formatting, nested Android trace sections, and
 * reduce and filter over script arrays. Methods call each other only within a task.
 * readCommentHeader relies on checkHeader and rethrowUnchecked, and formatMessage relies on
 * toStringSafe. The trace helpers use isOtherThread and beginNamedTrace, and their begin and end
 * walks open and close matching counts of sections.
 */
package valvovia;

import android.os.Trace;
import android.text.style.TtsSpan;
import android.util.Base64;

import androidx.media3.common.ParserException;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;
import java.util.logging.Logger;

import kotlin.Pair;
import kotlin.text.StringsKt;

import org.w3c.dom.Node;

public abstract class MediaUtilities {
    public static String[] cachedStrings;

    /**
     * Builds a VastDocument from three lists: the trimmed text of each Error child, each Ad that
     * has a sequence attribute paired with that attribute's text, and each Ad without one.
     * MiscUtils.parseVastAd parses the Ads in both groups.
     */
    public static VastDocument parseVastAds(Node node) {
        Node versionNode = XmlNodes.selectNode(node, "@version");
        String content = versionNode != null ? versionNode.getTextContent() : null;
        if (content != null) {
            kotlin.text.b.f(content);
        }
        ArrayList arrayList = new ArrayList();
        Iterable errorNodes = (Iterable) XmlNodes.selectNodes(node, "Error");
        ArrayList errorTexts = new ArrayList();
        for (Node errorNode : (Iterable<Node>) errorNodes) {
            String text = XmlNodes.textOf(errorNode);
            String trimmed;
            if (text != null) {
                trimmed = StringsKt.trim((CharSequence) text).toString();
            } else {
                trimmed = null;
            }
            // Only null texts are dropped, so an Error whose text trims to nothing still adds an
            // empty string.
            if (trimmed != null) {
                errorTexts.add(trimmed);
            }
        }
        ListHelpers.addAllTo(errorTexts, arrayList);
        Iterable xpathResultList = (Iterable) XmlNodes.selectNodes(node, "Ad[@sequence]");
        ArrayList arrayList2 = new ArrayList(CollectionUtils.sizeOrDefault(xpathResultList, 10));
        Iterator iterator = xpathResultList.iterator();
        while (iterator.hasNext()) {
            Node node1 = (Node) iterator.next();
            VastAd ad = MiscUtils.parseVastAd(node1);
            Node sequenceNode = XmlNodes.selectNode(node1, "@sequence");
            // The sequence stays as raw text, or null when selectNode finds nothing, and the ads
            // are not sorted by it here.
            Pair pair = new Pair(sequenceNode != null ? sequenceNode.getTextContent() : null, ad);
            arrayList2.add(pair);
        }
        Iterable xpathResultList2 = (Iterable) XmlNodes.selectNodes(node, "Ad[not(@sequence)]");
        ArrayList arrayList3 = new ArrayList(CollectionUtils.sizeOrDefault(xpathResultList2, 10));
        Iterator it = xpathResultList2.iterator();
        while (it.hasNext()) {
            arrayList3.add(MiscUtils.parseVastAd((Node) it.next()));
        }
        return new VastDocument(arrayList2, arrayList3, arrayList);
    }

    /**
     * Returns a reorder table for 3, 5, 6, 7 or 8 channels and null for any other count, such as 2
     * or 4. Every table keeps entry 0 as 0 and swaps entries 1 and 2. For 6 channels the table is
     * {0, 2, 1, 5, 3, 4}.
     */
    public static int[] getChannelMapping(int i) {
        if (i == 3) {
            return new int[]{0, 2, 1};
        }
        if (i == 5) {
            return new int[]{0, 2, 1, 3, 4};
        }
        if (i == 6) {
            return new int[]{0, 2, 1, 5, 3, 4};
        }
        if (i == 7) {
            return new int[]{0, 2, 1, 6, 5, 3, 4};
        }
        if (i != 8) {
            return null;
        }
        return new int[]{0, 2, 1, 7, 5, 6, 3, 4};
    }

    /**
     * Finds the word start at or before offset i, and falls back to i whenever the search yields
     * -1. If the boundary before i is on punctuation, it steps back with prevBoundary until it
     * reaches a boundary that is on punctuation but not after it, which starts that punctuation
     * run. Otherwise, an i on a letter or digit that is a boundary with no letter or digit before
     * it is already the start. Any other i on or just after a letter or digit moves to
     * prevBoundary(i), and the remaining cases give -1.
     */
    public static final int findPreviousBoundary(WordBoundaryIterator wordIterator, int i) {
        int result;
        if (wordIterator.isOnPunctuation(wordIterator.prevBoundary(i))) {
            wordIterator.checkOffsetIsValid(i);
            result = i;
            // Testing -1 first keeps the punctuation queries from running on it, and a -1 result
            // becomes i at the return.
            while (result != -1 && (wordIterator.isAfterPunctuation(result) || !wordIterator.isOnPunctuation(result))) {
                result = wordIterator.prevBoundary(result);
            }
        } else {
            wordIterator.checkOffsetIsValid(i);
            if (wordIterator.isOnLetterOrDigit(i)) {
                if (wordIterator.isBoundary(i) && !wordIterator.isAfterLetterOrDigit(i)) {
                    result = i;
                } else {
                    result = wordIterator.prevBoundary(i);
                }
            } else if (wordIterator.isAfterLetterOrDigit(i)) {
                result = wordIterator.prevBoundary(i);
            } else {
                result = -1;
            }
        }
        return result == -1 ? i : result;
    }

    /**
     * Mirrors findPreviousBoundary toward the end of the text. Punctuation runs are crossed
     * forward with nextBoundary until a boundary that is after punctuation and not on it. A word
     * end is i itself when i is a boundary after a letter or digit and not on one, and -1 again
     * falls back to i.
     */
    public static final int findNextBoundary(WordBoundaryIterator wordIterator, int i) {
        int result;
        if (wordIterator.isAfterPunctuation(wordIterator.nextBoundary(i))) {
            wordIterator.checkOffsetIsValid(i);
            result = i;
            while (result != -1 && (!wordIterator.isAfterPunctuation(result) || wordIterator.isOnPunctuation(result))) {
                result = wordIterator.nextBoundary(result);
            }
        } else {
            wordIterator.checkOffsetIsValid(i);
            if (wordIterator.isAfterLetterOrDigit(i)) {
                if (wordIterator.isBoundary(i) && !wordIterator.isOnLetterOrDigit(i)) {
                    result = i;
                } else {
                    result = wordIterator.nextBoundary(i);
                }
            } else if (wordIterator.isOnLetterOrDigit(i)) {
                result = wordIterator.nextBoundary(i);
            } else {
                result = -1;
            }
        }
        return result == -1 ? i : result;
    }

    /**
     * Splits each comment at its first '=' only, so "TITLE=a=b" gives key TITLE and value "a=b". A
     * string without '=' is logged and skipped.
     */
    public static PacketEntries parseVorbisComments(List list) {
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < list.size(); i++) {
            String str = (String) list.get(i);
            String deviceInfo = Util2.deviceInfo;
            String[] keyAndValue = str.split("=", 2);
            if (keyAndValue.length != 2) {
                Logger2.warn("VorbisUtil", "Failed to parse Vorbis comment: ".concat(str));
            } else if (keyAndValue[0].equals("METADATA_BLOCK_PICTURE")) {
                try {
                    arrayList.add(PictureFrame.read(new ByteBuffer2(Base64.decode(keyAndValue[1], 0))));
                } catch (RuntimeException e) {
                    Logger2.warnWithCause("VorbisUtil", "Failed to parse vorbis picture", e);
                }
            } else {
                arrayList.add(new CommentEntry(keyAndValue[0], keyAndValue[1]));
            }
        }
        // An empty list, or one where no entry survived, yields null rather than an empty
        // PacketEntries.
        if (arrayList.isEmpty()) {
            return null;
        }
        return new PacketEntries(arrayList);
    }

    /**
     * Skips the first byte, then reads two laced lengths: each 255 byte adds 255, and the first
     * byte below 255 ends the length. For bytes {2, 255, 10, 3, ...} the first length is 255 + 10
     * = 265 and the second is 3. The first block is copied out, the second is skipped, and
     * everything after it becomes the pair's second array.
     */
    public static StorageKey splitXiphLacing(byte[] bArr) {
        ByteBuffer2 byteBuffer2 = new ByteBuffer2(bArr);
        byteBuffer2.skipBytes(1);
        int i = 0;
        while (byteBuffer2.bytesLeft() > 0 && byteBuffer2.peekUnsignedByte() == 255) {
            i += 255;
            byteBuffer2.skipBytes(1);
        }
        int firstLength = byteBuffer2.readUnsignedByte() + i;
        int i2 = 0;
        while (byteBuffer2.bytesLeft() > 0 && byteBuffer2.peekUnsignedByte() == 255) {
            i2 += 255;
            byteBuffer2.skipBytes(1);
        }
        int secondLength = byteBuffer2.readUnsignedByte() + i2;
        byte[] bArr2 = new byte[firstLength];
        // position now sits just past both lacing runs, which is where the first block starts.
        int start = byteBuffer2.position;
        System.arraycopy(bArr, start, bArr2, 0, firstLength);
        int i4 = start + firstLength + secondLength;
        byte[] bArr3 = new byte[bArr.length - i4];
        System.arraycopy(bArr, i4, bArr3, 0, bArr3.length);
        return FlagFactory.pairOf(bArr2, bArr3);
    }

    /**
     * Forwards to PlayerController2.prepare with false first and null for the last two arguments.
     * A controller of any other type fails the cast.
     */
    public static void readSampleData(PlayerControl controller, MediaConfig mediaConfig, DrmConfig drmConfig, LoadControlsProperties loadControlsProperties, PlayerState3 playerState3, int i, int i2) {
        ((PlayerController2) controller).prepare(false, mediaConfig, drmConfig, loadControlsProperties, playerState3, i, i2, null, null);
    }

    /**
     * Reads a Vorbis comment header in this order: an optional type-3 header check, a vendor
     * string that is read and discarded, a comment count, that many length-prefixed UTF-8 strings,
     * and, when framingBitRequired, a byte whose low bit must be 1.
     */
    public static CounterHolder readCommentHeader(ByteBuffer2 byteBuffer2, boolean hasHeader, boolean framingBitRequired) {
        try {
            if (hasHeader) {
                checkHeader(3, byteBuffer2, false);
            }
            byteBuffer2.readString((int) byteBuffer2.readUnsignedIntLe(), StandardCharsets.UTF_8);
            long count = byteBuffer2.readUnsignedIntLe();
            // Each comment is preceded by a four-byte length field.
            if (count > byteBuffer2.bytesLeft() / 4) {
                // With 40 bytes left at most 10 comments pass, so a huge count is rejected before
                // the array is allocated.
                throw ParserException.createForMalformedContainer("invalid comment count: " + count, null);
            }
            String[] strArr = new String[(int) count];
            for (int i = 0; i < count; i++) {
                strArr[i] = byteBuffer2.readString((int) byteBuffer2.readUnsignedIntLe(), StandardCharsets.UTF_8);
            }
            if (framingBitRequired && (byteBuffer2.readUnsignedByte() & 1) == 0) {
                throw ParserException.createForMalformedContainer("framing bit expected to be set", null);
            }
            return new CounterHolder(12, strArr);
        } catch (Throwable thrown) {
            // Any Throwable, including the checked ParserException, leaves unchanged through
            // rethrowUnchecked.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * A null argument fails the instanceof test and goes to ThrowHelper.throwNoWhenBranch.
     */
    public static final TtsSpan toTtsSpan(VerbatimText verbatim) {
        if (verbatim instanceof VerbatimText) {
            return new TtsSpan.VerbatimBuilder(verbatim.text).build();
        }
        ThrowHelper.throwNoWhenBranch();
        return null;
    }

    /**
     * Expects seven bytes: the given type byte, then six fixed byte values, named 'vorbis' in the
     * error message. Reads advance byteBuffer2 even on failure and stop at the first mismatch.
     * With quiet set every failure returns false; otherwise a short buffer, a wrong type or wrong
     * characters each throw ParserException.
     */
    public static boolean checkHeader(int headerType, ByteBuffer2 byteBuffer2, boolean quiet) throws ParserException {
        if (byteBuffer2.bytesLeft() < 7) {
            if (!quiet) {
                throw ParserException.createForMalformedContainer("too short header: " + byteBuffer2.bytesLeft(), null);
            }
        } else {
            if (byteBuffer2.readUnsignedByte() != headerType) {
                if (!quiet) {
                    throw ParserException.createForMalformedContainer("expected header type " + Integer.toHexString(headerType), null);
                }
            } else if (byteBuffer2.readUnsignedByte() == 118 && byteBuffer2.readUnsignedByte() == 111 && byteBuffer2.readUnsignedByte() == 114 && byteBuffer2.readUnsignedByte() == 98 && byteBuffer2.readUnsignedByte() == 105 && byteBuffer2.readUnsignedByte() == 115) {
                return true;
            }
            // A wrong type only gets here when quiet is set, so this check throws only for bad
            // characters.
            if (!quiet) {
                throw ParserException.createForMalformedContainer("expected characters 'vorbis'", null);
            }
        }
        return false;
    }

    /**
     * Replaces each %s in order with toStringSafe of the next argument. Leftover arguments are
     * appended in brackets, and a %s with no argument left stays literal. For ("a %s b", 1, 2) the
     * loop writes "a 1", the tail " b" follows, and the extra 2 gives "a 1 b [2]".
     */
    public static String formatMessage(String str, Object... objArr) {
        int argCount = objArr.length;
        int length = str.length() + (argCount * 16);
        StringBuilder sb = new StringBuilder(length);
        int i = 0;
        int i2 = 0;
        while (i < objArr.length) {
            int index = str.indexOf("%s", i2);
            if (index == -1) {
                break;
            }
            sb.append((CharSequence) str, i2, index);
            sb.append(toStringSafe(objArr[i]));
            i2 = index + 2;
            i++;
        }
        sb.append((CharSequence) str, i2, str.length());
        if (i < objArr.length) {
            String str2 = " [";
            while (i < objArr.length) {
                sb.append(str2);
                sb.append(toStringSafe(objArr[i]));
                i++;
                str2 = ", ";
            }
            sb.append(']');
        }
        return sb.toString();
    }

    /**
     * When from.b is to and from is on the current thread, ending one section is enough. When to.b
     * is from and to is on the current thread, beginning to's named section is enough. Otherwise
     * all of from's sections are ended and all of to's begun, and a null side is skipped.
     */
    public static void endPendingTraces(com.google.android.gms.internal.measurement.e from, com.google.android.gms.internal.measurement.e to) {
        if (from != null) {
            if (to != null) {
                if (from.b == to && !isOtherThread(from)) {
                    Trace.endSection();
                    return;
                } else if (from == to.b && !isOtherThread(to)) {
                    beginNamedTrace(to);
                    return;
                }
            }
            endTraceSection(from);
        }
        if (to != null) {
            beginTraceSection(to);
        }
    }

    /**
     * An Exception from toString is logged and replaced by "<Class@hash threw ExceptionClass>",
     * and null becomes "null".
     */
    public static String toStringSafe(Object obj) {
        if (obj == null) {
            return "null";
        }
        try {
            return obj.toString();
        } catch (Exception e) {
            String str = obj.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(obj));
            Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for ".concat(str), (Throwable) e);
            return "<" + str + " threw " + e.getClass().getName() + ">";
        }
    }

    /**
     * Takes one or two arguments: the callback, which must evaluate to a CallableValue, and an
     * optional initial value. Without an initial value, the first element visited seeds the
     * accumulator, and an empty array is reported through ErrorReporter2.
     */
    public static ScriptValue reduceValues(ArrayValue array, ValueBag valueBag, ArrayList arrayList, boolean leftToRight) {
        ArgChecks.requireAtLeast(1, "reduce", arrayList);
        ArgChecks.requireAtMost("reduce", 2, arrayList);
        ScriptValue callback = valueBag.evaluator.evaluate(valueBag, (ScriptValue) arrayList.get(0));
        if (callback instanceof CallableValue) {
            ScriptValue accumulator;
            if (arrayList.size() == 2) {
                accumulator = valueBag.evaluator.evaluate(valueBag, (ScriptValue) arrayList.get(1));
                if (accumulator instanceof FailureValue) {
                    ThrowHelper.throwIllegalArgumentMessage("Failed to parse initial value");
                    return null;
                }
            } else {
                if (array.length() == 0) {
                    ErrorReporter2.fail("Empty array with no initial value error");
                    return null;
                }
                accumulator = null;
            }
            CallableValue function = (CallableValue) callback;
            int size = array.length();
            int index;
            if (leftToRight) {
                index = 0;
            } else {
                index = size - 1;
            }
            // For size 3 left to right, index runs from 0 to end 2 with step 1, and (end - index)
            // * step turns negative at index 3. Right to left starts at 2 with step -1 and stops
            // after 0.
            int step = -1;
            int end = leftToRight ? size - 1 : 0;
            if (leftToRight) {
                step = 1;
            }
            // Seeding moves index one step so the seed element is not passed to the callback
            // again.
            if (accumulator == null) {
                accumulator = array.get(index);
                index += step;
            }
            for (; (end - index) * step >= 0; index += step) {
                // Holes are skipped. The callback gets the accumulator, the element, the index as
                // a NumberValue and the array.
                if (array.has(index)) {
                    ScriptValue element = array.get(index);
                    NumberValue position = new NumberValue(Double.valueOf(index));
                    accumulator = function.call(valueBag, Arrays.asList(accumulator, element, position, array));
                    if (accumulator instanceof FailureValue) {
                        ErrorReporter2.fail("Reduce operation failed");
                        return null;
                    }
                }
            }
            return accumulator;
        }
        ThrowHelper.throwIllegalArgumentMessage("Callback should be a method");
        return null;
    }

    /**
     * Follows the b links while each object is on the current thread, begins a section named by
     * field d where that walk ends, then begins each object's named section on the way back. A
     * two-object chain opens three sections.
     */
    public static void beginTraceSection(com.google.android.gms.internal.measurement.e section) {
        if (!isOtherThread(section) && section.b != null) {
            beginTraceSection(section.b);
        } else {
            Trace.beginSection(section.d);
        }
        beginNamedTrace(section);
    }

    /**
     * Stores the predicate's result, not the element, at the same index of a new array. At the
     * first result whose boolean equals stopValue it returns what was kept so far. A null
     * keepValue keeps every result.
     */
    public static ArrayValue filterValues(ArrayValue array, ValueBag valueBag, ScriptFunction predicate, Boolean stopValue, Boolean keepValue) {
        ArrayValue result = new ArrayValue();
        Iterator indexes = array.indexes();
        while (indexes.hasNext()) {
            Integer num = (Integer) indexes.next();
            if (array.has(num.intValue())) {
                ScriptValue element = array.get(num.intValue());
                NumberValue position = new NumberValue(Double.valueOf(num.intValue()));
                ScriptValue outcome = predicate.call(valueBag, Arrays.asList(element, position, array));
                if (outcome.asBoolean().equals(stopValue)) {
                    return result;
                }
                if (keepValue == null || outcome.asBoolean().equals(keepValue)) {
                    result.set(num.intValue(), outcome);
                }
            }
        }
        return result;
    }

    /**
     * Undoes beginTraceSection over the same chain: one end per linked object and two at the last,
     * matching the d section and the named section begun there.
     */
    public static void endTraceSection(com.google.android.gms.internal.measurement.e section) {
        if (!isOtherThread(section) && section.b != null) {
            Trace.endSection();
            endTraceSection(section.b);
        } else {
            Trace.endSection();
            Trace.endSection();
        }
    }

    /**
     * Objects on another thread stop the chain walks in beginTraceSection and endTraceSection.
     */
    public static boolean isOtherThread(com.google.android.gms.internal.measurement.e section) {
        return section.f != Thread.currentThread();
    }

    public static void beginNamedTrace(com.google.android.gms.internal.measurement.e section) {
        // A 200-character name is traced by its first 127 characters, and shorter names pass
        // unchanged.
        String str = section.e_2;
        AtomicReference atomicReference = TraceState.current;
        // Trace section names are limited to 127 characters.
        if (str.length() > 127) {
            str = section.e_2.substring(0, 127);
        }
        Trace.beginSection(str);
    }

    /**
     * Throws the Throwable as an inferred unchecked type, so checked exceptions pass without
     * wrapping. It never returns, so callers write throw on the call.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
