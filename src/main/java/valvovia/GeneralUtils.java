/*
 * Stateless static helpers: hash folding, StringBuilder formatting for messages and logs, argument
 * checks, releasing resources and a compare-and-set retry loop. Each method only touches its
 * arguments and the objects they refer to. release is the one helper with several paths, choosing
 * the release action by the argument's runtime type and rethrowing any failure unwrapped through
 * sneakyThrow.
 */
package valvovia;

import androidx.compose.ui.Modifier;
import android.content.res.TypedArray;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.npaw.balancer.stats.VerboseBalancerEventListener;
import com.npaw.media3.exoplayer.Media3ExoPlayerAdapter;
import com.npaw.shared.extensions.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import org.xml.sax.Attributes;
import ru.obverix.core.network.api.models.common.LineTypeApi;

public abstract class GeneralUtils {
    public GeneralUtils() {
    }

    /**
     * The value is written to sink before releasedSink is released.
     */
    public static void forwardAndRelease(ValueSource source, ValueSink sink, ValueSink releasedSink) {
        sink.put(source.get());
        ValueSinks.release(releasedSink);
    }

    /**
     * Folds one more value into a running hash as (hash + i) × i2.
     */
    public static int combineHash(int i, int i2, double d) {
        return (Double.hashCode(d) + i) * i2;
    }

    /**
     * Only the first value is mixed through HashMixer. The other three are added as they are.
     */
    public static int sumWithHash(int i, int i2, int i3, int i4) {
        return HashMixer.mix(i) + i2 + i3 + i4;
    }

    /**
     * Uses the same fold with the map's hashCode. An empty map contributes 0, so i = 7 and i2 = 31
     * give (0 + 7) × 31 = 217.
     */
    public static int combineHash(Map map, int i, int i2) {
        return (map.hashCode() + i) * i2;
    }

    public static int combineHash(Header header, int i, int i2) {
        return (header.hashCode() + i) * i2;
    }

    public static int combineHash(Descriptor descriptor, int i, int i2) {
        return (descriptor.hashCode() + i) * i2;
    }

    public static int combineHash(LineTypeApi showcaseLineType, int i, int i2) {
        return (showcaseLineType.hashCode() + i) * i2;
    }

    public static int combineHash(Payload payload, int i, int i2) {
        return (payload.hashCode() + i) * i2;
    }

    public static int combineHash(Segment segment, int i, int i2) {
        return (segment.hashCode() + i) * i2;
    }

    public static int combineHash(SegmentGroup segmentGroup, int i, int i2) {
        return (segmentGroup.hashCode() + i) * i2;
    }

    /**
     * The result depends on the declaration order of ElementKind's constants.
     */
    public static int tagOrdinal(Attributes attributes, int i) {
        return ElementKind.fromName(attributes.getLocalName(i)).ordinal();
    }

    /**
     * The check requires uri to be a key, but the value is read under uri2. If uri2 is absent,
     * HashMap.get returns null.
     */
    public static Object getCheckingKey(HashMap hashMap, Uri uri, Uri uri2) {
        Checks.checkArgument(hashMap.containsKey(uri));
        return hashMap.get(uri2);
    }

    public static String concat(String str, Fragment fragment, String str2) {
        return new StringBuilder(str).append(fragment).append(str2).toString();
    }

    /**
     * The builder is modified, and the whole of its contents is returned, not just the appended
     * part.
     */
    public static String appendAndBuild(StringBuilder sb, Object obj, char c) {
        sb.append(obj);
        sb.append(c);
        return sb.toString();
    }

    public static String appendAndBuild(StringBuilder sb, boolean z, char c) {
        sb.append(z);
        sb.append(c);
        return sb.toString();
    }

    /**
     * The builder is returned so callers can keep appending.
     */
    public static StringBuilder describe(long j, String str, String str2, ContentType contentType) {
        return new StringBuilder(str).append(j).append(str2).append(contentType);
    }

    /**
     * The IndexElement is combined after the given modifier.
     */
    public static Modifier withIndex(int i, Modifier combinable) {
        return ErrorSupport.combine(combinable, new IndexElement(i));
    }

    /**
     * The five values are checked in argument order.
     */
    public static void checkAll(int i, int i2, int i3, int i4, int i5) {
        ValueChecks.check(i);
        ValueChecks.check(i2);
        ValueChecks.check(i3);
        ValueChecks.check(i4);
        ValueChecks.check(i5);
    }

    public static void appendFormatted(long j, String str, StringBuilder sb) {
        sb.append((Object) LongFormatter.format(j));
        sb.append(str);
    }

    public static void appendCallId(VerboseBalancerEventListener listener, StringBuilder sb, String str) {
        sb.append(listener.callId);
        sb.append(str);
    }

    /**
     * The message is built as adapter id, then str, then the throwable's string form, and is
     * logged once at error level.
     */
    public static void logAdapterError(Media3ExoPlayerAdapter adapter, StringBuilder sb, String str, Throwable th, Logger logger) {
        sb.append(adapter.getAdapterId());
        sb.append(str);
        sb.append(th);
        logger.error(sb.toString());
    }

    // Releases the resource; a null argument falls through to Failures.fail().
    public static void release(AutoCloseable closeable) {
        try {
            if (closeable instanceof AutoCloseable) {
                closeable.close();
                return;
            }
            if (closeable instanceof ExecutorService) {
                ExecutorService service = (ExecutorService) closeable;
                // The shared common pool is never shut down here.
                if (service != ForkJoinPool.commonPool()) {
                    boolean terminated = service.isTerminated();
                    if (!terminated) {
                        service.shutdown();
                        boolean interrupted = false;
                        // Waits in one-day slices until the service terminates. The first
                        // interrupt escalates to shutdownNow, and later interrupts are absorbed
                        // until termination.
                        while (!terminated) {
                            try {
                                terminated = service.awaitTermination(1L, TimeUnit.DAYS);
                            } catch (InterruptedException e) {
                                if (!interrupted) {
                                    service.shutdownNow();
                                    interrupted = true;
                                }
                            }
                        }
                        // The interrupt status swallowed during the wait is restored for the
                        // caller.
                        if (interrupted) {
                            Thread.currentThread().interrupt();
                        }
                    }
                }
                return;
            }
            if (closeable instanceof TypedArray) {
                ((TypedArray) closeable).recycle();
                return;
            }
            if (closeable instanceof MediaMetadataRetriever) {
                ((MediaMetadataRetriever) closeable).release();
                return;
            }
            Failures.fail();
        } catch (Throwable th) {
            // sneakyThrow always throws itself. The throw statement only marks this path as ending
            // for Java's flow analysis.
            throw sneakyThrow(th);
        }
    }

    /**
     * Always throws a ClassCastException with no message, whatever obj is.
     */
    public static void throwClassCast(Object obj) {
        throw new ClassCastException();
    }

    public static void appendLine(StringBuilder sb, long j, String str, LineType lineType) {
        sb.append(j);
        sb.append(str);
        sb.append(lineType);
    }

    public static void appendLine(StringBuilder sb, long j, String str, LineTypeApi showcaseLineType) {
        sb.append(j);
        sb.append(str);
        sb.append(showcaseLineType);
    }

    /**
     * The lists are appended through their toString forms.
     */
    public static void appendLists(StringBuilder sb, List list, String str, List list2, String str2) {
        sb.append(list);
        sb.append(str);
        sb.append(list2);
        sb.append(str2);
    }

    /**
     * Retries while the field still holds expected. If another thread has stored a different
     * value, the method returns without writing, so the caller cannot tell whether its update won.
     */
    public static void compareAndSetState(StateHolder holder, HolderState expected, HolderState update) {
        AtomicReferenceFieldUpdater updater = StateHolder.STATE;
        do {
            if (updater.compareAndSet(holder, expected, update)) {
                return;
            }
        } while (updater.get(holder) == expected);
    }

    public GeneralUtils(int i) {
    }

    // Rethrows a checked exception from close() without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and not checked at run time, so the throwable propagates as it
        // is, even when it is a checked exception.
        throw (T) thrown;
    }
}
