/*
 * Static helpers with no fields. They cover a composable that wires an event flow, a coroutine
 * scope and two keyed effects around observed content, and a sample-window update for a tracker.
 * They also hold a least-squares polynomial fit, mappings between media type enums, C-style byte
 * escaping, and conversion of plain values and config item messages into EvalContext trees. The
 * methods stand alone except that resetTracker delegates to updateWindow and solveLeastSquares
 * relies on dotProduct.
 */
package valvovia;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class MediaUtils3 {
    public static final void renderObservedContent(WatchingScreenState watchingScreenState, CoroutineBlock coroutineBlock, Function1 function1, Modifier combinable, ComposerHandle composer, int changed) {
        // Null checks for the three required arguments; combinable is not checked, and it still
        // feeds the change flags.
        watchingScreenState.getClass();
        coroutineBlock.getClass();
        function1.getClass();
        composer.b0(-1214762726);
        // Flags recording which arguments changed since the last composition
        int dirty = changed | (composer.g(watchingScreenState) ? 4 : 2) | (composer.g(coroutineBlock) ? 32 : 16) | (composer.i(function1) ? 256 : 128) | (composer.g(combinable) ? 2048 : 1024);
        // 1171 masks bit 0 plus the low bit of each argument's pair (2, 16, 128, 1024), and a
        // changed argument sets 4, 32, 256 or 2048 instead. The test passed to Q is false only
        // when all four arguments report unchanged and bit 0 is clear. For example, changed=0 with
        // nothing changed gives 1170. The else branch calls composer.T().
        if (composer.Q(dirty & 1, (dirty & 1171) != 1170)) {
            Object flowSlot = composer.N();
            // Whatever N() returns is reused unless it equals SlotDefaults.a, in which case a new
            // EventFlow is built and stored with j0.
            if (flowSlot == SlotDefaults.a) {
                flowSlot = PaddingModifiers.i(0, 0, null, 7);
                composer.j0(flowSlot);
            }
            EventFlow eventFlow = (EventFlow) flowSlot;
            Object scope = composer.N();
            EmptySlot emptySlot = SlotDefaults.a;
            // The same slot pattern for the coroutine scope, which is built from
            // kotlin.coroutines.g.b only when the slot is empty.
            if (scope == emptySlot) {
                scope = ComposeEffects.M(kotlin.coroutines.g.b, composer);
                composer.j0(scope);
            }
            CoroutineScope2 coroutineScope = (CoroutineScope2) scope;
            // (dirty & 112) == 32 means coroutineBlock was flagged changed, and (dirty & 896) ==
            // 256 means function1 was. Either one forces a new BlockLambda, so the effect never
            // keeps stale references.
            boolean keysChanged = ((dirty & 112) == 32) | ((dirty & 896) == 256);
            Object blockEffect = composer.N();
            if (keysChanged || blockEffect == emptySlot) {
                blockEffect = new BlockLambda(1, null, function1, coroutineBlock);
                composer.j0(blockEffect);
            }
            ComposeEffects.u(coroutineBlock, (Function2) blockEffect, composer);
            Unit unit = Unit.INSTANCE;
            // The tracking lambda also captures eventFlow, so a different EventFlow instance, as
            // reported by composer.i, also forces a rebuild.
            boolean trackingChanged = ((dirty & 112) == 32) | ((dirty & 896) == 256) | composer.i(eventFlow);
            Object trackingEffect = composer.N();
            if (trackingChanged || trackingEffect == emptySlot) {
                trackingEffect = new TrackingSuspendLambda(coroutineBlock, function1, eventFlow, null, 9);
                composer.j0(trackingEffect);
            }
            // Keyed on Unit, which is the same value on every composition, while the block effect
            // above is keyed on coroutineBlock.
            ComposeEffects.u(unit, (Function2) trackingEffect, composer);
            // (dirty >> 9) & 14 moves the modifier's flags from 1024/2048 down to 2/4, the slot of
            // the callee's first parameter; the constant 0x180000 is ORed in.
            ResultUtils.c(combinable, null, ColorTokens.g, 0L, null, 0.0f, ComposableLambdaKt.composableLambda(composer, -1718237090, true, new ComposeLambda9(coroutineBlock, function1, coroutineScope, watchingScreenState, eventFlow, 8)), composer, ((dirty >> 9) & 14) | 0x180000, 58);
        } else {
            composer.T();
        }
        // The PlayerSettingsLambda stored in d holds the same four arguments and the original
        // changed value, not dirty.
        ComposerScope recomposeScope = composer.s();
        if (recomposeScope != null) {
            recomposeScope.d = new PlayerSettingsLambda(watchingScreenState, coroutineBlock, function1, combinable, changed, 19);
        }
    }

    /**
     * Starts the window with a zero offset; updateWindow decides whether the buckets are cleared.
     */
    public static final void resetTracker(CounterHolder counterHolder, ActionSink actionSink) {
        updateWindow(counterHolder, actionSink, 0L);
    }

    // Feeds the sink's history and current sample into the tracker, clearing it first when required
    public static final void updateWindow(CounterHolder counterHolder, ActionSink actionSink, long offset) {
        // The tracker's c and d fields hold the two buckets and b holds the last uptime seen; a
        // reset clears each bucket's slots, sets its count c to 0 and zeroes b.
        io.sentry.util.network.b tracker = (io.sentry.util.network.b) counterHolder.c;
        TrackerBucket secondaryBucket = (TrackerBucket) tracker.d;
        TrackerBucket primaryBucket = (TrackerBucket) tracker.c;
        // A visible, non-hidden sink clears everything before its samples are added, so earlier
        // input stays out of the new window.
        if (SharedComposables.isVisibleNonHidden(actionSink)) {
            ArrayHelpers.o(null, (WindowSlot[]) primaryBucket.e);
            primaryBucket.c = 0;
            ArrayHelpers.o(null, (WindowSlot[]) secondaryBucket.e);
            secondaryBucket.c = 0;
            tracker.b = 0L;
        }
        long uptime = actionSink.b;
        // History entries are added before the current sample at actionSink.b, so the current
        // sample comes last; each start time is combined with offset by TimedInput.g.
        if (!SharedComposables.isHiddenSelected(actionSink)) {
            List changes = actionSink.c();
            int size = changes.size();
            for (int i = 0; i < size; i++) {
                PointerSample sample = (PointerSample) changes.get(i);
                tracker.a(sample.uptimeMillis, TimedInput.g(sample.startUptimeMillis, offset));
            }
            tracker.a(uptime, TimedInput.g(actionSink.n, offset));
        }
        // For a hidden selection nothing is added, and a gap over 40 since the last recorded
        // uptime clears the buckets. For example, b=1000 and uptime=1050 gives 50 > 40, while
        // uptime=1030 keeps them.
        if (SharedComposables.isHiddenSelected(actionSink) && uptime - tracker.b > 40) {
            ArrayHelpers.o(null, (WindowSlot[]) primaryBucket.e);
            primaryBucket.c = 0;
            ArrayHelpers.o(null, (WindowSlot[]) secondaryBucket.e);
            secondaryBucket.c = 0;
            tracker.b = 0L;
        }
        // Set on every path, so the next call measures its gap from this sample.
        tracker.b = uptime;
    }

    /**
     * The check passes only for 0 through 2^32 - 1, whose upper 32 bits are zero. Values from 2^31
     * up keep their low 32 bits and come out negative: 4294967295L returns -1, while -1L fails the
     * check.
     */
    public static int toIntChecked(long value) {
        ArgumentChecks.g("out of range: %s", value, value >> 32 == 0);
        return (int) value;
    }

    /**
     * Loops over first.length, so second must be at least as long and any extra entries in second
     * are ignored; empty input returns 0.
     */
    public static final float dotProduct(float[] first, float[] second) {
        int length = first.length;
        float f = 0.0f;
        for (int i = 0; i < length; i++) {
            f += first[i] * second[i];
        }
        return f;
    }

    /**
     * Returns the unwrapped form only when it is a FlexibleForm whose q() is true; otherwise
     * returns null.
     */
    public static final FlexibleForm asReadyPlayer(TypeHolder holder) {
        TypeForm unwrapped = holder.i0();
        FlexibleForm flexibleForm = null;
        if (unwrapped instanceof FlexibleForm) {
            flexibleForm = (FlexibleForm) unwrapped;
        }
        if (flexibleForm == null || !flexibleForm.q()) {
            return null;
        }
        return flexibleForm;
    }

    /**
     * The same test as asReadyPlayer, returning a boolean instead of the form.
     */
    public static final boolean isReadyPlayer(TypeHolder holder) {
        TypeForm unwrapped = holder.i0();
        FlexibleForm flexibleForm = unwrapped instanceof FlexibleForm ? (FlexibleForm) unwrapped : null;
        if (flexibleForm != null) {
            return flexibleForm.q();
        }
        return false;
    }

    /**
     * Maps each of the six listed MediaType3 constants to the ContentKind of the same name. Null
     * throws NullPointerException from getClass(), and any other constant reaches
     * ThrowHelper.throwNoWhenBranch.
     */
    public static final ContentKind toMediaKind(MediaType3 mediaType3) {
        mediaType3.getClass();
        switch (mediaType3) {
            case Series:
                return ContentKind.SERIES;
            case Season:
                return ContentKind.SEASON;
            case Episode:
                return ContentKind.EPISODE;
            case Movie:
                return ContentKind.MOVIE;
            case TvMovie:
                return ContentKind.TV_MOVIE;
            case Tv:
                return ContentKind.TV;
            default:
                ThrowHelper.throwNoWhenBranch();
                return null;
        }
    }

    // Least-squares polynomial fit of degree up to 2 via Gram-Schmidt QR and back substitution
    public static final void solveLeastSquares(float[] x, float[] y, int count, float[] coefficients) {
        // With count 0, AssertUtils.a is handed a message; the steps after it expect at least one
        // point.
        if (count == 0) {
            AssertUtils.a("At least one point must be provided");
        }
        // One point fits a constant, two a line, and three or more a quadratic. coefficients needs
        // at least degree + 1 slots and receives them lowest power first.
        int degree = Math.min(2, count - 1);
        int terms = degree + 1;
        float[][] powers = new float[terms][];
        for (int k = 0; k < terms; k++) {
            powers[k] = new float[count];
        }
        // powers[k][n] is x[n] raised to k, built by repeated multiplication; these columns are
        // what gets orthogonalized.
        for (int n = 0; n < count; n++) {
            powers[0][n] = 1.0f;
            for (int k = 1; k < terms; k++) {
                powers[k][n] = powers[k - 1][n] * x[n];
            }
        }
        float[][] orthonormal = new float[terms][];
        for (int k = 0; k < terms; k++) {
            orthonormal[k] = new float[count];
        }
        float[][] upper = new float[terms][];
        for (int k = 0; k < terms; k++) {
            upper[k] = new float[terms];
        }
        // Modified Gram-Schmidt: each power column is copied, then has its projection on every
        // earlier orthonormal row removed, taken from the partly reduced row, and is normalized.
        // upper holds the triangular factor, with upper[j][k] = row·powers[k] for k ≥ j and 0
        // below.
        for (int j = 0; j < terms; j++) {
            float[] row = orthonormal[j];
            float[] source = powers[j];
            source.getClass();
            row.getClass();
            System.arraycopy(source, 0, row, 0, count);
            for (int k = 0; k < j; k++) {
                float[] basis = orthonormal[k];
                float projection = dotProduct(row, basis);
                for (int n = 0; n < count; n++) {
                    row[n] = row[n] - (basis[n] * projection);
                }
            }
            float norm = (float) Math.sqrt(dotProduct(row, row));
            // Repeated x values make a column dependent and its remainder near zero; the 1e-6
            // floor keeps the division below finite.
            if (norm < 1.0E-6f) {
                norm = 1.0E-6f;
            }
            float inverse = 1.0f / norm;
            for (int n = 0; n < count; n++) {
                row[n] = row[n] * inverse;
            }
            float[] upperRow = upper[j];
            for (int k = 0; k < terms; k++) {
                upperRow[k] = k < j ? 0.0f : dotProduct(row, powers[k]);
            }
        }
        for (int j = degree; -1 < j; j--) {
            float value = dotProduct(orthonormal[j], y);
            float[] upperRow = upper[j];
            int next = j + 1;
            // Skipped for the top term, which has nothing to subtract; otherwise k runs from
            // degree down to j + 1.
            if (next <= degree) {
                int k = degree;
                while (true) {
                    value -= upperRow[k] * coefficients[k];
                    if (k == next) {
                        break;
                    }
                    k--;
                }
            }
            coefficients[j] = value / upperRow[j];
        }
    }

    /**
     * Many-to-one: MOVIE and TV_MOVIE both become Movie, while TV and any other unlisted kind give
     * null.
     */
    public static final MediaType4 toPlaybackType(ContentKind contentKind) {
        contentKind.getClass();
        switch (contentKind) {
            case MOVIE:
            case TV_MOVIE:
                return MediaType4.Movie;
            case SERIES:
                return MediaType4.Series;
            case SEASON:
                return MediaType4.Season;
            case EPISODE:
                return MediaType4.Episode;
            default:
                return null;
        }
    }

    /**
     * Coarser than toPlaybackType: SEASON folds into Series, and EPISODE, TV and unlisted kinds
     * give null.
     */
    public static final MetadataSource toContentType(ContentKind contentKind) {
        contentKind.getClass();
        switch (contentKind) {
            case MOVIE:
            case TV_MOVIE:
                return MetadataSource.Movie;
            case SERIES:
            case SEASON:
                return MetadataSource.Series;
            default:
                return null;
        }
    }

    // Escapes the bytes like a C string literal, using octal for non-printable values
    public static String escapeBytes(ByteData bytes) {
        // The starting capacity is the byte count, the minimum length, since every byte produces
        // at least one character.
        StringBuilder sb = new StringBuilder(bytes.c());
        for (int i = 0; i < bytes.c(); i++) {
            byte value = bytes.a(i);
            // Values 34, 39 and 92 come out as a backslash followed by that same character; 7 to
            // 13 use the single-letter escapes below.
            if (value != 34) {
                if (value != 39) {
                    if (value != 92) {
                        switch (value) {
                            case 7:
                                sb.append("\\a");
                                continue;
                            case 8:
                                sb.append("\\b");
                                continue;
                            case 9:
                                sb.append("\\t");
                                continue;
                            case 10:
                                sb.append("\\n");
                                continue;
                            case 11:
                                sb.append("\\v");
                                continue;
                            case 12:
                                sb.append("\\f");
                                continue;
                            case 13:
                                sb.append("\\r");
                                continue;
                            default:
                                // Bytes are signed, so 128-255 arrive negative and take the octal
                                // path along with 0-31 and 127. Each digit masks the shifted
                                // value: byte -1 gives \377 and 0 gives \000.
                                if (value < 32 || value > 126) {
                                    sb.append('\\');
                                    sb.append((char) (((value >>> 6) & 3) + 48));
                                    sb.append((char) (((value >>> 3) & 7) + 48));
                                    sb.append((char) ((value & 7) + 48));
                                    break;
                                } else {
                                    sb.append((char) value);
                                    continue;
                                }
                        }
                    } else {
                        sb.append("\\\\");
                    }
                } else {
                    sb.append("\\'");
                }
            } else {
                sb.append("\\\"");
            }
        }
        return sb.toString();
    }

    /**
     * Recursive conversion: null maps to EvalContext.S1, and strings pass through JsonSettings.a.m
     * when JsonSettings.b is set. Long and Integer widen to double, so longs beyond 2^53 lose
     * precision.
     */
    public static EvalContext toJsonElement(Object value) {
        if (value == null) {
            return EvalContext.S1;
        }
        if (value instanceof String) {
            String str = (String) value;
            if (JsonSettings.b) {
                str = (String) JsonSettings.a.m(str);
            }
            return new StringValue(str);
        } else if (value instanceof Double) {
            return new NumberValue((Double) value);
        } else {
            if (value instanceof Long) {
                return new NumberValue(Double.valueOf(((Long) value).doubleValue()));
            }
            if (value instanceof Integer) {
                return new NumberValue(Double.valueOf(((Integer) value).doubleValue()));
            }
            if (value instanceof Boolean) {
                return new BooleanValue((Boolean) value);
            }
            // Each value is converted before its key is checked. Entries with a null key are
            // dropped, and other non-String keys are stored under their toString().
            if (value instanceof Map) {
                MapValue mapValue = new MapValue();
                Map map = (Map) value;
                for (Object key : map.keySet()) {
                    EvalContext jsonElement = toJsonElement(map.get(key));
                    if (key != null) {
                        if (!(key instanceof String)) {
                            key = key.toString();
                        }
                        mapValue.b((String) key, jsonElement);
                    }
                }
                return mapValue;
            } else if (value instanceof List) {
                ArrayValue arrayValue = new ArrayValue();
                // Appends items in list order, at the index given by arrayValue.i().
                for (Object item : (List) value) {
                    EvalContext element = toJsonElement(item);
                    arrayValue.l(arrayValue.i(), element);
                }
                return arrayValue;
            } else {
                // Types not handled above, such as Float, Short or arrays, end here.
                ThrowHelper.throwIllegalArgumentMessage("Invalid value type");
                return null;
            }
        }
    }

    /**
     * The key is checked first, so an entry with both null reports the null key; a complete entry
     * returns without reporting.
     */
    public static void checkEntry(Object key, Object value) {
        if (key != null) {
            if (value != null) {
                return;
            }
            ErrorReporter2.h(StringFormatter.D("null value in entry: ", key.toString(), "=null"));
            return;
        }
        ErrorReporter2.h("null key in entry: null=".concat(String.valueOf(value)));
    }

    public static EvalContext fromProtoValue(ConfigItemMessage configItemMessage) {
        if (configItemMessage == null) {
            return EvalContext.R1;
        }
        // B() is shifted down by one, so B() values 2 to 5 select string, number, boolean and
        // list, and any other value goes to the error branch.
        int ordinal = configItemMessage.B() - 1;
        if (ordinal == 1) {
            // Each scalar case checks its presence flag: a missing string gives EvalContext.Y1,
            // and a missing number or boolean wraps null.
            if (configItemMessage.v()) {
                String text = configItemMessage.w();
                if (JsonSettings.b) {
                    text = (String) JsonSettings.a.m(text);
                }
                return new StringValue(text);
            }
            return EvalContext.Y1;
        } else if (ordinal == 2) {
            if (configItemMessage.z()) {
                return new NumberValue(Double.valueOf(configItemMessage.A()));
            }
            return new NumberValue(null);
        } else if (ordinal == 3) {
            if (configItemMessage.x()) {
                return new BooleanValue(Boolean.valueOf(configItemMessage.y()));
            }
            return new BooleanValue(null);
        } else if (ordinal != 4) {
            ThrowHelper.throwIllegalArgumentMessage("Unknown type found. Cannot convert entity");
            return null;
        } else {
            // Children are converted recursively, in order, and wrapped with the label from u().
            List items = configItemMessage.t();
            ArrayList arrayList = new ArrayList();
            for (ConfigItemMessage item : (List<ConfigItemMessage>) items) {
                arrayList.add(fromProtoValue(item));
            }
            String label = configItemMessage.u();
            return new ObjectValue(label, arrayList);
        }
    }
}
