/*
 * Combines several unrelated helpers behind two shared fields, a long called bits and an Object
 * called delegate, with mode recording which constructor ran. As an extractor input it forwards
 * every read, peek and skip to the wrapped input and shifts reported positions down by bits. As a
 * DASH segment index it reads times, offsets and sizes from a ChunkIndex, with times shifted by
 * bits. As an extractor output it forwards tracks and wraps seek maps. Other members treat bits as
 * a chain of 64-bit blocks linked through delegate, or as two packed 32-bit floats checked against
 * an Orientation; onFailure passes a status code to Cast request trackers found by reflection.
 */
package nsk.ads.sdk.library.adsmanagment.loader;

import androidx.compose.foundation.gestures.Orientation;
import androidx.media3.common.SimpleBasePlayer.PositionSupplier;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.dash.DashSegmentIndex;
import androidx.media3.exoplayer.dash.manifest.RangedUri;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.TrackOutput;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.api.ApiException;

import java.io.IOException;
import java.util.List;

import valvovia.LongOffset;
import valvovia.ChunkIndex;
import valvovia.FailureCallback;
import valvovia.OrientationSwitchMap;
import valvovia.TimeOffsetSeekMap;

/**
 * One class serves several roles. The meaning of bits and delegate depends on the constructor
 * used: an offset view over an ExtractorInput, a segment index over a ChunkIndex, a chained
 * bitmap, a time supplier, or a float pair with an Orientation. Calling a method meant for another
 * role fails with ClassCastException.
 */
public final class BitmapExtractorInput implements DashSegmentIndex, PositionSupplier, ExtractorInput, ExtractorOutput, FailureCallback {
    // The failure role's delegate is the Cast framework's package-private client holder; its
    // members are read by their names.
    private static Object field(Class<?> owner, String name, Object target) {
        // Reads a possibly private field by name from target; any missing field or access failure
        // becomes an IllegalStateException.
        try {
            java.lang.reflect.Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onFailure(Exception e) {
        // 13 stays the status passed on unless the exception is an ApiException, whose own status
        // code is used instead.
        int n = 13;
        if (e instanceof ApiException) {
            n = ((ApiException)e).getStatusCode();
        }
        // bits is passed unchanged as the first argument to every tracker.
        final long currentKey = bits;
        // delegate: the client holder (zzbb); its client's media channel (zzar) keeps the request
        // trackers (zzav) in its base class's (zzd) list.
        final Object client = field(delegate.getClass(), "zza", delegate);
        // If any field on this walk is missing, the call ends with IllegalStateException and no
        // tracker is told.
        final Object channel = field(RemoteMediaClient.class, "zzd", client);
        for (final com.google.android.gms.cast.internal.zzav progressListener : (List<com.google.android.gms.cast.internal.zzav>) field(com.google.android.gms.cast.internal.zzd.class, "zzb", channel)) {
            progressListener.zzd(currentKey, n, null);
        }
    }

    @Override
    public long getAvailableSegmentCount(long l, long n) {
        // Both arguments are ignored, so every segment in the ChunkIndex counts as available.
        return ((ChunkIndex) delegate).length;
    }

    @Override
    public long getDurationUs(long l, long n) {
        // l is the segment number cast to int; a number outside the index throws
        // ArrayIndexOutOfBoundsException.
        return ((ChunkIndex) delegate).durationsUs[(int)l];
    }

    @Override
    public long getFirstAvailableSegmentNum(long l, long n) {
        // Segment numbering starts at 0, here and in getFirstSegmentNum.
        return 0L;
    }

    @Override
    public long getFirstSegmentNum() {
        return 0L;
    }

    @Override
    public long get() {
        final long bits = this.bits;
        // -9223372036854775807L equals C.TIME_UNSET. The PositionSupplier constructor starts bits
        // at it, so get asks the wrapped supplier until setBits stores a real time, which is then
        // returned as is.
        if (bits != -9223372036854775807L) {
            return bits;
        }
        return ((PositionSupplier) this.delegate).get();
    }

    @Override
    public long getLength() {
        // Example: a wrapped input of 1000 bytes with bits 200 reports 800, the bytes counted from
        // the offset.
        return ((ExtractorInput) this.delegate).getLength() - this.bits;
    }

    @Override
    public long getNextSegmentAvailableTimeUs(long l, long n) {
        // Always C.TIME_UNSET, since the index gives no time for a further segment.
        return -9223372036854775807L;
    }

    @Override
    public void advancePeekPosition(int n) throws IOException {
        ((ExtractorInput) this.delegate).advancePeekPosition(n);
    }

    @Override
    public long getPeekPosition() {
        return ((ExtractorInput) this.delegate).getPeekPosition() - this.bits;
    }

    @Override
    public int peek(byte[] array, int n, int n2) throws IOException {
    // Reads and peeks need no shift, because their offsets index into array, not into the stream.
    return ((ExtractorInput) this.delegate).peek(array, n, n2);
    }

    @Override
    public void peekFully(byte[] array, int n, int n2) throws IOException {
        ((ExtractorInput) this.delegate).peekFully(array, n, n2);
    }

    @Override
    public boolean peekFully(byte[] array, int n, int n2, boolean b) throws IOException {
        return ((ExtractorInput) this.delegate).peekFully(array, n, n2, b);
    }

    @Override
    public boolean advancePeekPosition(int n, boolean b) throws IOException {
        return ((ExtractorInput) this.delegate).advancePeekPosition(n, b);
    }

    /**
     * The retry position is shifted back up by bits, as getPosition shifts it down.
     */
    @Override
    public <E extends Throwable> void setRetryPosition(long position, E e) throws E {
        ((ExtractorInput) this.delegate).setRetryPosition(position + this.bits, e);
    }

    @Override
    public void resetPeekPosition() {
        ((ExtractorInput) this.delegate).resetPeekPosition();
    }

    @Override
    public long getPosition() {
        // Example: wrapped position 1200 with bits 200 gives 1000. The constructor's check that
        // the wrapped position is at least bits keeps the first result from being negative.
        return ((ExtractorInput) this.delegate).getPosition() - this.bits;
    }

    @Override
    public RangedUri getSegmentUrl(long n) {
        final int n2 = (int)n;
        final ChunkIndex chunkIndex = (ChunkIndex) this.delegate;
        // Offset and size come straight from the ChunkIndex as a byte range, and the reference
        // string is null.
        return new RangedUri(null, chunkIndex.offsets[n2], chunkIndex.sizes[n2]);
    }

    @Override
    public long getSegmentCount(long l) {
        return ((ChunkIndex) this.delegate).length;
    }

    @Override
    public long getSegmentNum(long n, long n2) {
        final ChunkIndex chunkIndex = (ChunkIndex) this.delegate;
        // Adds bits back to turn the caller's time into the index's time, the inverse of
        // getTimeUs. Example: timesUs {0, 2000000, 4000000}, bits 0 and n 3000000 give segment 1;
        // a time before the first entry gives 0, because the search stays in bounds.
        return Util.binarySearchFloor(chunkIndex.timesUs, n + this.bits, true, true);
    }

    @Override
    public long getTimeUs(long n) {
        return ((ChunkIndex) this.delegate).timesUs[(int)n] - this.bits;
    }

    @Override
    public boolean isExplicit() {
        // The ChunkIndex gives the segment list in full, not through a template.
        return true;
    }

    @Override
    public int read(byte[] array, int n, int n2) throws IOException {
        return ((ExtractorInput) this.delegate).read(array, n, n2);
    }

    @Override
    public void readFully(byte[] array, int n, int n2) throws IOException {
        ((ExtractorInput) this.delegate).readFully(array, n, n2);
    }

    @Override
    public boolean readFully(byte[] array, int n, int n2, boolean b) throws IOException {
        return ((ExtractorInput) this.delegate).readFully(array, n, n2, b);
    }

    @Override
    public void skipFully(int n) throws IOException {
        ((ExtractorInput) this.delegate).skipFully(n);
    }

    @Override
    public int skip(int n) throws IOException {
        return ((ExtractorInput) this.delegate).skip(n);
    }

    @Override
    public boolean skipFully(int n, boolean b) throws IOException {
        return ((ExtractorInput) this.delegate).skipFully(n, b);
    }

    @Override
    public void endTracks() {
        ((ExtractorOutput) this.delegate).endTracks();
    }

    @Override
    public void seekMap(SeekMap formatInfo) {
        ((ExtractorOutput) this.delegate).seekMap(new TimeOffsetSeekMap(this, formatInfo, formatInfo));
    }

    @Override
    public TrackOutput track(int n1, int n3) {
         return ((ExtractorOutput) this.delegate).track(n1, n3);
    }

    /**
     * What bits holds depends on the role: a byte offset, a time shift in the ChunkIndex's
     * microsecond unit, a time or the unset marker, one 64-bit block, two packed floats, or the
     * value handed to Cast trackers.
     */
    public long bits;
    public Object delegate;

    /**
     * Same as findCrossing with store set, so the accumulated pair is written back.
     */
    public static long findCrossingAndStore(BitmapExtractorInput input, long delta, float threshold) {
        return input.findCrossing(threshold, delta, true);
    }

    public static void resetBits(BitmapExtractorInput input) {
        input.bits = 0L;
    }

    public long findCrossing(final float threshold, final long delta, final boolean store) {
        long bits = LongOffset.plus(this.bits, delta);
        // The sum is stored before the threshold test, so deltas build up across calls even when
        // the result is the fixed constant.
        if (store) {
            bits = (this.bits = bits);
        }
        // With no orientation, the whole pair is measured by LongOffset.distance. With an
        // orientation, only the half chosen by componentOf is compared.
        if (!((((Orientation) this.delegate == null) ? LongOffset.distance(bits) : Math.abs(this.componentOf(bits))) >= threshold)) {
            // This constant is returned whenever the measured size is below threshold.
            return 9205357640488583168L;
        }
        if ((Orientation) this.delegate == null) {
            return LongOffset.minus(bits, LongOffset.times(threshold, LongOffset.divide(LongOffset.distance(bits), bits)));
        }
        // The chosen component moves toward zero by threshold and keeps its sign: 10 with
        // threshold 4 gives 6, and -10 gives -6.
        final float n = this.componentOf(bits) - Math.signum(this.componentOf(bits)) * threshold;
        final long bits2 = bits;
        final Orientation orientation = (Orientation) this.delegate;
        final Orientation e = Orientation.Horizontal;
        // The other half is copied unchanged. For Horizontal the new value goes into the high 32
        // bits and the old low half is kept; for any other orientation the new value goes into the
        // low half and the old high half is kept.
        final float n2 = Float.intBitsToFloat((int)((orientation == e) ? (bits2 & 0xFFFFFFFFL) : (bits2 >> 32)));
        if ((Orientation) this.delegate == e) {
            return (Float.floatToRawIntBits(n2) & 0xFFFFFFFFL) | ((long)Float.floatToRawIntBits(n)) << 32;
        }
        return ((long)Float.floatToRawIntBits(n2)) << 32 | Float.floatToRawIntBits(n) & 0xFFFFFFFFL;
    }

    public void setBit(final int n) {
        if (n >= 64) {
            // Indexes past 63 go to the next block, created on demand: setBit(130) becomes
            // setBit(66) on the child and setBit(2) on the grandchild.
            ensureChild();
            ((BitmapExtractorInput) this.delegate).setBit(n - 64);
            return;
        }
        this.bits |= 1L << n;
    }

    public void clearBit(final int n) {
        if (n >= 64) {
            final BitmapExtractorInput childBitmap = (BitmapExtractorInput)this.delegate;
            // Clearing a bit in a block that does not exist does nothing, since every bit there
            // already reads as clear.
            if (childBitmap != null) {
                childBitmap.clearBit(n - 64);
            }
            return;
        }
        this.bits &= (1L << n ^ 0xFFFFFFFFFFFFFFFFL);
    }

    public boolean getBit(final int n) {
        if (n >= 64) {
            // Unlike clearBit, reading a high index creates the missing blocks, empty, so reads
            // can grow the chain.
            ensureChild();
            return ((BitmapExtractorInput) this.delegate).getBit(n - 64);
        }
        return (0x1L & this.bits >> n) != 0x0L;
    }

    public void clearAll() {
        // Zeroes every block but keeps the chain of blocks.
        this.bits = 0L;
        final BitmapExtractorInput childBitmap = (BitmapExtractorInput)this.delegate;
        if (childBitmap != null) {
            childBitmap.clearAll();
        }
    }

    public int countBitsBelow(final int n) {
        final BitmapExtractorInput childBitmap = (BitmapExtractorInput)this.delegate;
        if (childBitmap == null) {
            final long bits = this.bits;
            // This branch is needed because Java masks a long shift count to its low six bits: 1L
            // << 64 is 1, so the mask would be empty. Example: bits 0b1011 and n 2 give the mask
            // 0b11 and a count of 2.
            if (n >= 64) {
                return Long.bitCount(bits);
            }
            return Long.bitCount(bits & (1L << n) - 1L);
        }
        else {
            if (n < 64) {
                return Long.bitCount(this.bits & (1L << n) - 1L);
            }
            return Long.bitCount(this.bits) + childBitmap.countBitsBelow(n - 64);
        }
    }

    public void insertBit(final int n, final boolean b) {
        if (n >= 64) {
            this.ensureChild();
            ((BitmapExtractorInput) this.delegate).insertBit(n - 64, b);
            return;
        }
        // Bit 63 is saved first because the shift pushes it out; it is inserted as bit 0 of the
        // next block.
        final boolean b2 = (0x8000000000000000L & this.bits) != 0x0L;
        final long bits = this.bits;
        final long bits2 = 0x1L << n;
        // Bits from n upward move up one place and lower bits stay. Bits 0b101 with n 1 become
        // 0b1001 before bit 1 is set or cleared.
        this.bits = ((bits & ~(bits2 - 1L)) << 1 | (bits & bits2 - 1L));
        if (b) {
            this.setBit(n);
        }
        else {
            this.clearBit(n);
        }
        // An existing child takes an insert even when the carried bit is 0, so every higher block
        // shifts in step.
        if (b2 || (BitmapExtractorInput) this.delegate != null) {
            this.ensureChild();
            ((BitmapExtractorInput) this.delegate).insertBit(0, b2);
        }
    }

    public boolean removeBit(final int n) {
        if (n >= 64) {
            this.ensureChild();
            return ((BitmapExtractorInput) this.delegate).removeBit(n - 64);
        }
        final long n2 = 0x1L << n;
        final boolean b = (this.bits & n2) != 0x0L;
        // Clearing bit n before the rotate keeps it from wrapping into bit 63. Example: bits
        // 0b1110 and n 1 give 0b110 and return true.
        final long n3 = this.bits & (n2 ^ 0xFFFFFFFFFFFFFFFFL);
        this.bits = n3;
        this.bits = ((n3 & (n2 - 1L)) | Long.rotateRight(~(n2 - 1L) & n3, 1));
        final BitmapExtractorInput childBitmap = (BitmapExtractorInput)this.delegate;
        if (childBitmap != null) {
            // The child's bit 0 refills bit 63 and is then removed from the child, so the higher
            // blocks shift down too.
            if (childBitmap.getBit(0)) {
                this.setBit(63);
            }
            ((BitmapExtractorInput) this.delegate).removeBit(0);
        }
        return b;
    }

    public void setBits(final long bits) {
        this.bits = bits;
    }

    /**
     * Horizontal reads the high 32 bits as a float; any other orientation, null included, reads
     * the low 32 bits.
     */
    public float componentOf(final long n) {
        final Orientation orientation = (Orientation) this.delegate;
        final Orientation e = Orientation.Horizontal;
        return Float.intBitsToFloat((int)((orientation == e) ? (n >> 32) : (n & 0xFFFFFFFFL)));
    }

    public boolean isSteep(final long n) {
        final long g = LongOffset.plus(this.bits, n);
        final float abs = Math.abs(Float.intBitsToFloat((int) (g >> 32)));
        // This is the angle of the pair after adding n, from 0 to 90 degrees, taken as the low
        // half over the high half; equal halves give 45 degrees.
        final double degrees = (float) Math.atan2(Math.abs(Float.intBitsToFloat((int) (g & 0xFFFFFFFFL))), abs) * 180.0F
                / 3.141592653589793;
        final Orientation orientation = (Orientation) this.delegate;
        final int index;
        if (orientation == null) {
            index = -1;
        } else {
            index = OrientationSwitchMap.$EnumSwitchMapping$0[orientation.ordinal()];
        }
        // OrientationSwitchMap decides which orientation lands on case 1 or case 2. Case 1 wants
        // less than 30 degrees and case 2 more; exactly 30, a null orientation or any other case
        // gives false.
        switch (index) {
            default: {
                return false;
            }
            case 1: {
                return degrees < 30.0;
            }
            case 2: {
                return degrees > 30.0;
            }
        }
    }

    public void setOrientation(final Orientation delegate) {
        this.delegate = delegate;
    }

    public void ensureChild() {
        if ((BitmapExtractorInput) this.delegate == null) {
            this.delegate = new BitmapExtractorInput();
        }
    }

    /**
     * Each constructor sets this, and only toString reads it, to print bitmap chains.
     */
    public int mode;

    public BitmapExtractorInput(final ExtractorInput delegate, final long bits) {
        this.mode = 4;
        this.delegate = delegate;
        // A bits value above the wrapped position fails with IllegalArgumentException.
        Assertions.checkArgument(delegate.getPosition() >= bits);
        this.bits = bits;
    }

    public BitmapExtractorInput(long bits) {
        this.mode = 0;
        this.bits = bits;
    }

    public BitmapExtractorInput() {
        this.mode = 1;
        this.bits = 0L;
    }

    public BitmapExtractorInput(Object delegate, long bits, int mode) {
        this.mode = mode;
        this.delegate = delegate;
        this.bits = bits;
    }

    public BitmapExtractorInput(long bits, ExtractorOutput codecSelector) {
        this.mode = 5;
        this.bits = bits;
        this.delegate = codecSelector;
    }

    @Override
    public String toString() {
        switch (this.mode) {
            case 1: {
                // Child blocks print first, joined by xx, so the highest block is leftmost.
                // toBinaryString drops leading zeros, so block widths vary.
                return ((BitmapExtractorInput) this.delegate == null) ? Long.toBinaryString(this.bits) : (((BitmapExtractorInput) this.delegate).toString() + "xx" + Long.toBinaryString(this.bits));
            }
            default: {
                return super.toString();
            }
        }
    }

    public BitmapExtractorInput(PositionSupplier timeSupplier) {
        this.mode = 3;
        this.delegate = timeSupplier;
        this.bits = -9223372036854775807L;
    }

    public BitmapExtractorInput(Orientation orientation) {
        this(orientation, 0L, 6);
        this.mode = 6;
    }
}
