/*
 * Bundles several unrelated helpers in one class; the constructor picks a role, and each role
 * reuses the untyped object `d` and the int `c` as its state. One role is a per-key memory cache
 * of weakly held images: `s` inserts entries and `c()` periodically sweeps out cleared ones.
 * Another lazily loads a `MediaCodecList` array for `d(int)` and `k()`. `o`, `p` and `t` read
 * EBML-style variable-length integers and look for a header, with `c` as the running byte
 * position. `q`, `n` and `r` recursively turn arbitrary objects into maps, lists and plain values,
 * using a visited set and a depth limit of `c`.
 */
package io.sentry;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.view.View;

import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.InetAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Currency;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicIntegerArray;

import kotlin.collections.CollectionsKt;

import androidx.media3.container.Mp4Box;

import coil3.Image;
import coil3.memory.RealWeakMemoryCache.InternalValue;

import com.google.android.datatransport.Priority;
import com.google.common.base.Preconditions;
import com.google.common.primitives.ImmutableIntArray;

import io.sentry.util.JsonSerializationUtils;

import valvovia.CacheKey;
import valvovia.MediaCodecListCompat;
import valvovia.HttpRequest;
import valvovia.PrioritySetting;
import valvovia.StringFormatter;
import valvovia.ViewFilter;

public final class r2 implements ViewFilter, MediaCodecListCompat {
    /**
     * Type code fixed by the constructor; only `toString` reads it afterwards, where 13 selects
     * the brand listing.
     */
    public final int b;
    /**
     * Holds whatever the chosen role needs: the cache map, a scratch buffer, the codec array, the
     * visited set, a `Date`, a `BottomSheetBehavior`, a `Priority` or the brand list. Each method
     * casts it to its own role's type, so calling another role's method fails the cast unless `d`
     * is still null.
     */
    public Object d;
    /**
     * Role-dependent count: depth limit for `q`, byte position for the readers, sweep counter for
     * the cache, kind for `MediaCodecList`, sheet state for `matches`, or the major brand.
     */
    public int c;

    /**
     * Leaves `d` null, so `q` creates its visited set on first use; `maxDepth` caps how many
     * objects may be nested on one path.
     */
    public r2(int maxDepth) {
        this.b = 0;
        this.c = maxDepth;
    }

    /**
     * The marker only selects this overload; `c` stays 0 and `d` stays null until the caller or a
     * lazy loader fills them.
     */
    public r2(char marker, int type) {
        this.b = type;
    }

    public r2(int value, Date date) {
        this.b = 3;
        this.c = value;
        this.d = date;
    }

    public r2(Object value, int intValue, int type) {
        this.b = type;
        this.d = value;
        this.c = intValue;
    }

    /**
     * `c` becomes 1 if either flag is true, else 0; when `d(int)` or `k()` pass it to
     * `MediaCodecList`, 1 asks for all codecs and 0 for regular ones.
     */
    public r2(boolean first, boolean second) {
        this.b = 7;
        this.c = (first || second) ? 1 : 0;
    }

    /**
     * Types 11 and 12 get an 8-byte scratch buffer, enough for a length byte plus seven more, for
     * the ExoPlayer reader `o` and the media3 readers `p` and `t`. Every other type gets the map
     * used by the image cache.
     */
    public r2(byte marker, int type) {
        this.b = type;
        switch (type) {
            case 11:
                this.d = new ParsableByteArray(8);
                return;
            case 12:
                this.d = new androidx.media3.common.util.ParsableByteArray(8);
                return;
            default:
                this.d = new LinkedHashMap();
                return;
        }
    }

    /**
     * Null or empty arrays share the empty ImmutableIntArray. Otherwise the array is copied, so later changes by
     * the caller do not reach this list.
     */
    public r2(int major, int[] compatible) {
        this.b = 13;
        this.c = major;
        if (compatible != null) {
            int length = compatible.length;
            ImmutableIntArray emptyList = ImmutableIntArray.of();
            this.d = length == 0 ? ImmutableIntArray.of() : ImmutableIntArray.copyOf(Arrays.copyOf(compatible, compatible.length));
        } else {
            this.d = ImmutableIntArray.of();
        }
    }

    /**
     * Type 1 holder whose `c` starts at 0 and whose priority is the default; `a()` later combines
     * both into a `PrioritySetting`.
     */
    public static r2 b() {
        r2 holder = new r2('\0', 1);
        holder.d = Priority.DEFAULT;
        return holder;
    }

    public PrioritySetting a() {
        return new PrioritySetting(this.c, (Priority) this.d);
    }

    // Every tenth call drops entries whose weak references have been cleared.
    public void c() {
        // `c` starts at 0 and the sweep runs only once the count before this call has reached 10,
        // after which it resets to 0. For example, calls 1 to 10 just count up and call 11 sweeps.
        int previous = this.c;
        this.c = previous + 1;
        if (previous < 10) {
            return;
        }
        this.c = 0;
        Iterator it = ((LinkedHashMap) this.d).values().iterator();
        while (it.hasNext()) {
            ArrayList entries = (ArrayList) it.next();
            // Subtracting `removed` from `index` keeps positions right after removals shift the
            // list. For example, with three entries of which the first is cleared, `removed`
            // becomes 1 and the next check at index 1 reads slot 0, which is the former second
            // entry.
            if (entries.size() > 1) {
                int size = entries.size();
                int index = 0;
                int removed = 0;
                while (true) {
                    if (index >= size) {
                        break;
                    }
                    if (((InternalValue) entries.get(index - removed)).getImage().get() == null) {
                        entries.remove(index - removed);
                        removed++;
                    }
                    index++;
                }
                // A key is dropped once every one of its images has been collected.
                if (entries.isEmpty()) {
                    it.remove();
                }
            } else {
                // A list with one entry or none is removed when it is empty or its only image has
                // been cleared.
                InternalValue first = (InternalValue) CollectionsKt.firstOrNull(entries);
                if ((first != null ? (Image) first.getImage().get() : null) == null) {
                    it.remove();
                }
            }
        }
    }

    @Override
    public boolean matches(View view) {
        ((BottomSheetBehavior) this.d).setState(this.c);
        return true;
    }

    @Override
    public MediaCodecInfo d(int i) {
        // The codec list is fetched once and cached in `d`; an index past its length throws
        // `ArrayIndexOutOfBoundsException`.
        MediaCodecInfo[] mediaCodecInfos = (MediaCodecInfo[]) this.d;
        if (mediaCodecInfos == null) {
            mediaCodecInfos = new MediaCodecList(this.c).getCodecInfos();
            this.d = mediaCodecInfos;
        }
        return mediaCodecInfos[i];
    }

    public Date e() {
        return (Date) this.d;
    }

    public HttpRequest m() {
        return (HttpRequest) this.d;
    }

    public int g() {
        return this.c;
    }

    public int h() {
        return this.c;
    }

    @Override
    public boolean l() {
        return true;
    }

    @Override
    public boolean j(String str, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        return codecCapabilities.isFeatureRequired(str);
    }

    @Override
    public int k() {
        MediaCodecInfo[] mediaCodecInfos = (MediaCodecInfo[]) this.d;
        // Shares the lazily cached array with `d(int)`, so whichever method runs first does the
        // one fetch.
        if (mediaCodecInfos == null) {
            mediaCodecInfos = new MediaCodecList(this.c).getCodecInfos();
            this.d = mediaCodecInfos;
        }
        return mediaCodecInfos.length;
    }

    @Override
    public boolean i(String str, String str2, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        return codecCapabilities.isFeatureSupported(str);
    }

    /**
     * Peeks a variable-length integer without consuming it: the count of leading zero bits in the
     * first byte gives the number of extra bytes. A first byte of 0 returns `Long.MIN_VALUE`.
     * Example: 0x42 stops the mask at 0x40 after one shift, so one extra byte is read; clearing
     * the marker leaves 2, and a next byte of 0x86 gives 2*256+134 = 646, with `c` advancing by 2.
     */
    public long o(ExtractorInput input) throws IOException {
        ParsableByteArray scratch = (ParsableByteArray) this.d;
        input.peekFully(scratch.getData(), 0, 1);
        int firstByte = scratch.getData()[0] & 255;
        if (firstByte == 0) {
            return Long.MIN_VALUE;
        }
        int mask = 128;
        int varIntLength;
        for (varIntLength = 0; (firstByte & mask) == 0; varIntLength++) {
            mask >>= 1;
        }
        firstByte &= ~mask;
        input.peekFully(scratch.getData(), 1, varIntLength);
        int varIntValue = firstByte;
        for (int i = 0; i < varIntLength; i++) {
            varIntValue = (scratch.getData()[i + 1] & 255) + (varIntValue << 8);
        }
        // Keeps `c` as the running count of bytes peeked, which `t` compares against the header's
        // end.
        this.c += varIntLength + 1;
        return varIntValue;
    }

    /**
     * Same decoding as `o`, but for media3 input, whose `peekFully` takes an extra flag; `false`
     * here means reaching the end of input is not tolerated.
     */
    public long p(androidx.media3.extractor.ExtractorInput input) throws IOException {
        androidx.media3.common.util.ParsableByteArray scratch = (androidx.media3.common.util.ParsableByteArray) this.d;
        byte[] data = scratch.getData();
        input.peekFully(data, 0, 1, false);
        int firstByte = scratch.getData()[0] & 255;
        if (firstByte == 0) {
            return Long.MIN_VALUE;
        }
        int mask = 128;
        int varIntLength;
        for (varIntLength = 0; (firstByte & mask) == 0; varIntLength++) {
            mask >>= 1;
        }
        firstByte &= ~mask;
        input.peekFully(scratch.getData(), 1, varIntLength, false);
        int varIntValue = firstByte;
        for (int i = 0; i < varIntLength; i++) {
            varIntValue = (scratch.getData()[i + 1] & 255) + (varIntValue << 8);
        }
        this.c += varIntLength + 1;
        return varIntValue;
    }

    /**
     * Plain values pass through and simple types become strings before the cycle and depth
     * bookkeeping, so they never count toward the depth limit. Arrays and collections become
     * lists, maps become string-keyed maps, and other objects become maps of their fields.
     */
    public Object q(LevelLogger logger, Object obj) {
        Object result;
        if (obj == null) {
            return null;
        }
        if (obj instanceof Character) {
            return obj.toString();
        }
        if ((obj instanceof Number) || (obj instanceof Boolean) || (obj instanceof String)) {
            return obj;
        }
        if (obj instanceof Locale) {
            return obj.toString();
        }
        if (obj instanceof AtomicIntegerArray) {
            return JsonSerializationUtils.atomicIntegerArrayToList((AtomicIntegerArray) obj);
        }
        if (obj instanceof AtomicBoolean) {
            return Boolean.valueOf(((AtomicBoolean) obj).get());
        }
        if (obj instanceof URI) {
            return obj.toString();
        }
        if (obj instanceof InetAddress) {
            return obj.toString();
        }
        if (obj instanceof UUID) {
            return obj.toString();
        }
        if (obj instanceof Currency) {
            return obj.toString();
        }
        if (obj instanceof Calendar) {
            return JsonSerializationUtils.calendarToMap((Calendar) obj);
        }
        if (obj.getClass().isEnum()) {
            return obj.toString();
        }
        // Holds the objects on the current recursion path; it is created lazily in `d` and shared
        // by later calls on this instance.
        Set visited = (HashSet) this.d;
        if (visited == null) {
            visited = new HashSet();
            this.d = visited;
        }
        if (visited.contains(obj)) {
            logger.log(SentryLevel.INFO, "Cyclic reference detected. Calling toString() on object.");
            return obj.toString();
        }
        visited.add(obj);
        // The set's size is the depth of the path. For example, with `c` of 3, the outer object,
        // child and grandchild fit, but a great-grandchild makes the size 4 and is rendered with
        // `toString` instead.
        if (visited.size() > this.c) {
            visited.remove(obj);
            logger.log(SentryLevel.INFO, "Max depth exceeded. Calling toString() on object.");
            return obj.toString();
        }
        try {
            if (obj.getClass().isArray()) {
                ArrayList arrayList = new ArrayList();
                result = arrayList;
                for (Object element : (Object[]) obj) {
                    arrayList.add(q(logger, element));
                }
            } else if (obj instanceof Collection) {
                ArrayList arrayList = new ArrayList();
                result = arrayList;
                Iterator it = ((Collection) obj).iterator();
                while (it.hasNext()) {
                    arrayList.add(q(logger, it.next()));
                }
            } else if (obj instanceof Map) {
                result = n((Map) obj, logger);
            } else {
                HashMap fields = r(logger, obj);
                result = fields;
                // An object with no usable fields falls back to its `toString`.
                if (fields.isEmpty()) {
                    result = obj.toString();
                }
            }
            return result;
        } catch (Exception e) {
            logger.log(SentryLevel.INFO, "Not serializing object due to throwing sub-path.", e);
            return null;
        } finally {
            visited.remove(obj);
        }
    }

    /**
     * Keys are turned into strings and null values are kept as null entries; keys with equal
     * strings collapse into one, and the last one iterated wins.
     */
    public HashMap n(Map map, LevelLogger logger) {
        HashMap hashMap = new HashMap();
        Iterator it = map.keySet().iterator();
        while (it.hasNext()) {
            Object next = it.next();
            Object obj = map.get(next);
            if (obj != null) {
                hashMap.put(next.toString(), q(logger, obj));
            } else {
                hashMap.put(next.toString(), null);
            }
        }
        return hashMap;
    }

    /**
     * Only fields declared on the runtime class itself are read, not inherited ones; static and
     * transient fields are skipped, and a field that can't be read is logged and left out of the
     * map.
     */
    public HashMap r(LevelLogger logger, Object obj) {
        HashMap map = new HashMap();
        for (Field field : obj.getClass().getDeclaredFields()) {
            if (!Modifier.isTransient(field.getModifiers()) && !Modifier.isStatic(field.getModifiers())) {
                String name = field.getName();
                try {
                    field.setAccessible(true);
                    map.put(name, q(logger, field.get(obj)));
                    field.setAccessible(false);
                } catch (Exception unused) {
                    logger.log(SentryLevel.INFO, StringFormatter.concat("Cannot access field ", name, "."));
                }
            }
        }
        return map;
    }

    /**
     * Keeps each key's entries in descending weight order. The new entry goes before the first
     * entry whose weight is not above it, and replaces that entry instead if it holds the same
     * image. Example: weights [300, 100] plus a new 200 gives [300, 200, 100]; a new 50 is
     * appended. Each insert also counts toward the sweep in `c()`.
     */
    public void s(CacheKey key, Image image, Map params, long weight) {
        LinkedHashMap linkedHashMap = (LinkedHashMap) this.d;
        ArrayList arrayList = (ArrayList) linkedHashMap.get(key);
        if (arrayList == null) {
            arrayList = new ArrayList();
            linkedHashMap.put(key, arrayList);
        }
        InternalValue newEntry = new InternalValue(new WeakReference(image), params, weight);
        if (!arrayList.isEmpty()) {
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                InternalValue existing = (InternalValue) arrayList.get(i);
                if (weight >= existing.getSize()) {
                    if (existing.getImage().get() == image) {
                        arrayList.set(i, newEntry);
                    } else {
                        arrayList.add(i, newEntry);
                    }
                    break;
                } else if (i == size - 1) {
                    arrayList.add(newEntry);
                }
            }
        } else {
            arrayList.add(newEntry);
        }
        c();
    }

    public boolean t(androidx.media3.extractor.ExtractorInput input) throws IOException {
        androidx.media3.common.util.ParsableByteArray scratch = (androidx.media3.common.util.ParsableByteArray) this.d;
        long length = input.getLength();
        // A length of -1 means unknown, so the search window is 1024 bytes unless the input is
        // known to be shorter.
        int bytesToSearch = (int) (length != -1 && length <= 1024 ? length : 1024);
        input.peekFully(scratch.getData(), 0, 4, false);
        long tag = scratch.readUnsignedInt();
        // Four bytes have been peeked, so the position starts at 4.
        this.c = 4;
        // Slide byte by byte until the 0x1A45DFA3 header id is found.
        while (tag != 440786851) {
            int peeked = this.c + 1;
            this.c = peeked;
            // Giving up when the position reaches the window size means a header must start early
            // in the input.
            if (peeked == bytesToSearch) {
                return false;
            }
            input.peekFully(scratch.getData(), 0, 1, false);
            tag = ((tag << 8) & (-256)) | (scratch.getData()[0] & 255);
        }
        // The header's size follows its id, and `headerStart` is the position just after that size
        // field.
        long headerSize = p(input);
        long headerStart = this.c;
        // Rejects an unreadable size, or a header that would reach or pass the end of an input
        // whose length is known.
        if (headerSize == Long.MIN_VALUE || (length != -1 && headerStart + headerSize >= length)) {
            return false;
        }
        // Each child element is an id followed by a size; its body is skipped by advancing the
        // peek position and `c` by the same amount.
        while (this.c < headerStart + headerSize) {
            if (p(input) == Long.MIN_VALUE) {
                return false;
            }
            long elementSize = p(input);
            // The size must fit in an int for `advancePeekPosition`.
            if (elementSize < 0 || elementSize > 2147483647L) {
                return false;
            }
            if (elementSize != 0) {
                int skip = (int) elementSize;
                input.advancePeekPosition(skip, false);
                this.c += skip;
            }
        }
        // Succeeds only when the children end exactly where the header says it ends.
        return this.c == headerStart + headerSize;
    }

    @Override
    public String toString() {
        // Type 13 prints the major and compatible brands as four-character box type strings; every
        // other type uses the default `toString`.
        switch (this.b) {
            case 13:
                ImmutableIntArray brands = (ImmutableIntArray) this.d;
                int count = brands.length();
                ArrayList arrayList = new ArrayList(count);
                for (int i = 0; i < count; i++) {
                    Preconditions.checkElementIndex(i, count);
                    arrayList.add(Mp4Box.getBoxTypeString(brands.get(i)));
                }
                return "UnsupportedBrands{major=" + Mp4Box.getBoxTypeString(this.c) + ", compatible=" + arrayList + "}";
            default:
                return super.toString();
        }
    }
}
