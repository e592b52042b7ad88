/*
 * Collects unrelated static helpers. VideoCard and statusBarPadding build Compose UI.
 * observeReads, enterWithoutReadObserver and restoreSnapshot swap read observers on the current
 * StateSnapshot and later put the prior state back; enterWithoutReadObserver and restoreSnapshot
 * are called as a pair. The reflection accessors unwrap property, callable and type wrappers into
 * java.lang.reflect objects. descriptorHashCode and descriptorToString summarise a TypeDescriptor
 * by its serial name and elements, and the enum converters map VideoTypeApi and VideoType in both
 * directions.
 */
package valvovia;

import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import android.content.Context;
import ru.obverix.core.network.api.models.common.VideoTypeApi;
import android.content.res.Resources;
import android.os.Build;
import android.os.UserManager;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.belroro.R;

import java.lang.reflect.Field;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.Arrays;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.Composer;
import com.belroro.repositories.models.VideoType;

public abstract class ComposeUtilsKt2 {
    public static final int ZERO_A = 0;
    public static final int ZERO_B4 = 0;
    public static final int ZERO_C = 0;
    public static final int ZERO_D = 0;
    public static final int ZERO_E = 0;
    public static final int ZERO_F = 0;
    public static final int ZERO_G = 0;
    public static final int ZERO_H = 0;
    public static final int ZERO_I = 0;
    public static final int ZERO_J = 0;

    /**
     * Renders a fixed-size rounded card for one item and calls function1 when it is clicked. The
     * changed argument follows the Compose convention of three bits per parameter: the item uses
     * mask 14, function1 uses 112 and the modifier uses 896. Within each group, 2, 16 and 128 mean
     * unchanged, while 4, 32 and 256 mean changed.
     */
    public static final void VideoCard(ShowcaseLineItemEditors showcaseLineItemEditors, Function1 function1, Modifier combinable, Composer composer, int changed) {
        // getClass() acts as a null check, so a null function1 throws before any group is started.
        function1.getClass();
        composer.startRestartGroup(-634006528);
        // The item bits are computed only when the caller left them unknown (changed & 6 == 0),
        // and bit 8 selects changedInstance over changed. The function1 bits are always
        // recomputed.
        int dirty = ((changed & 6) == 0 ? (((changed & 8) == 0 ? composer.changed(showcaseLineItemEditors) : composer.changedInstance(showcaseLineItemEditors)) ? 4 : 2) | changed : changed)
                | (composer.changedInstance(function1) ? 32 : 16);
        if ((changed & 384) == 0) {
            dirty |= composer.changed(combinable) ? 256 : 128;
        }
        // The body is skipped only when all three parameters are reported unchanged and the force
        // bit is clear. For example, dirty = 2|16|128 = 146 gives dirty & 147 == 146, so the group
        // is skipped.
        if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            Modifier sizedModifier = CornerShapes.clipRounded(R.dimen.corners_8dp, composer, SizeModifiers.height(SizeModifiers.width(combinable, DimenResolver.dimensionResource(R.dimen.video_default_width, composer)), DimenResolver.dimensionResource(R.dimen.video_default_height, composer)));
            // invalid is 1 when the item or function1 changed, so the remembered click action is
            // rebuilt only then. Otherwise clickable receives the same instance on every
            // recomposition.
            int invalid = (((dirty & 14) != 4 && ((dirty & 8) == 0 || !composer.changedInstance(showcaseLineItemEditors))) ? 0 : 1) | ((dirty & 112) == 32 ? 1 : 0);
            Object onClick = composer.rememberedValue();
            // Composer.Companion.getEmpty() means the slot was never written, as on the first composition.
            if (invalid != 0 || onClick == Composer.Companion.getEmpty()) {
                onClick = new IndexedAction(17, function1, showcaseLineItemEditors);
                composer.updateRememberedValue(onClick);
            }
            // The clickable modifier wraps the sized and clipped modifier, so the click area
            // matches the card's rounded bounds.
            CoroutineLauncher2.card(StateFlowFactory.clickable(sizedModifier, false, 0.0f, (Function0) onClick, composer, 7), null, ColorTokens.containerColor, null, 0.0f, ComposableLambdaKt.composableLambda(composer, -1148244701, true, new LambdaDispatcher(12, showcaseLineItemEditors)), composer, 1769472, 26);
        } else {
            composer.skipToGroupEnd();
        }
        // A non-null scope means this group read state. Registering the RestartLambda lets Compose
        // rerun VideoCard on its own, with the same arguments, when that state changes.
        ScopeUpdateScope composerScope = composer.endRestartGroup();
        if (composerScope != null) {
            composerScope.updateScope(new RestartLambda(changed, 8, showcaseLineItemEditors, function1, combinable));
        }
    }

    /**
     * Puts f3's raw IEEE bits in the high 32 bits and f4's in the low 32 bits. The mask stops a
     * negative int from sign-extending over the high half. For example, packFloats(1f, 2f) is
     * 0x3F80000040000000.
     */
    public static final long packFloats(float f3, float f4) {
        long high = Float.floatToRawIntBits(f3);
        long packed = (Float.floatToRawIntBits(f4) & 4294967295L) | (high << 32);
        int stable = PackedSize.stable;
        return packed;
    }

    /**
     * Rounds up first, so 2.1f gives 3 and -2.9f gives -2. Math.round then converts to int,
     * returning 0 for NaN and clamping values outside the int range.
     */
    public static final int ceilToInt(float f3) {
        return Math.round((float) Math.ceil(f3));
    }

    public static final StyleValue toStyleValue(StyleOption styleOption) {
        // A null option selects -1 and so reaches the default. Ordinals with no entry in the
        // switch map read 0 and also fall to FIRST, the same result as case 2.
        switch (styleOption == null ? -1 : StyleOptionMappings.$EnumSwitchMapping$2[styleOption.ordinal()]) {
            case 1:
                return StyleValues.FOURTH;
            case 2:
                return StyleValues.FIRST;
            case 3:
                return StyleValues.SECOND;
            case 4:
                return StyleValues.THIRD;
            case 5:
                return StyleValues.FIFTH;
            case 6:
                return StyleValues.SIXTH;
            default:
                return StyleValues.FIRST;
        }
    }

    public static StateSnapshot currentSnapshot() {
        return (StateSnapshot) SnapshotRegistry.currentSnapshotHolder.get();
    }

    /**
     * Returns null when the property is not backed by a reflection property implementation.
     * Otherwise the Field comes from a lazy value that is computed on first access.
     */
    public static final Field getJavaField(ColumnDef propertyDef) {
        propertyDef.getClass();
        ReflectProperty reflectProperty = ReflectUtils.asPropertyImpl(propertyDef);
        if (reflectProperty != null) {
            return (Field) reflectProperty.javaFieldLazy.getValue();
        }
        return null;
    }

    /**
     * Yields null when there is no callable implementation, when it has no caller, or when the
     * caller's member is not a Method, such as a constructor or field.
     */
    public static final Method getJavaMethod(ActionLambda actionLambda) {
        ReflectCallable callable = ReflectUtils.asCallableImpl(actionLambda);
        MemberCaller caller;
        Member member;
        if (callable != null && (caller = callable.getCaller()) != null) {
            member = caller.getMember();
        } else {
            member = null;
        }
        if (member instanceof Method) {
            return (Method) member;
        }
        return null;
    }

    /**
     * The cast requires every argument to be a ReflectedTypeImpl. The stored computation is used
     * first. ContentRegistry.computeJavaType is the fallback both when no computation exists and
     * when it returns null.
     */
    public static final Type getJavaType(ReflectedType reflectedType) {
        TypeComputation typeComputation = ((ReflectedTypeImpl) reflectedType).javaTypeComputation;
        Type javaType;
        if (typeComputation != null) {
            javaType = (Type) typeComputation.invoke();
        } else {
            javaType = null;
        }
        return javaType == null ? ContentRegistry.computeJavaType(reflectedType) : javaType;
    }

    /**
     * Mixes the serial name, type parameters, element serial names and element kinds with
     * multiply-by-31 steps, so element order changes the result. Both loops count remaining down
     * while the index getElementsCount() - remaining climbs, so 3 elements are visited as 0, 1, 2.
     * Null names or kinds contribute 0.
     */
    public static final int descriptorHashCode(TypeDescriptor descriptor, TypeDescriptor[] typeParams) {
        typeParams.getClass();
        int baseHash = descriptor.getSerialName().hashCode() * 31 + Arrays.hashCode(typeParams);
        int remaining = descriptor.getElementsCount();
        int namesHash = 1;
        while (remaining > 0) {
            TypeDescriptor element = descriptor.getElementDescriptor(descriptor.getElementsCount() - remaining);
            String serialName = element.getSerialName();
            namesHash = namesHash * 31 + (serialName != null ? serialName.hashCode() : 0);
            remaining--;
        }
        int kindsRemaining = descriptor.getElementsCount();
        int kindsHash = 1;
        for (; kindsRemaining > 0; kindsRemaining--) {
            DimenResolver kind = descriptor.getElementDescriptor(descriptor.getElementsCount() - kindsRemaining).getKind();
            kindsHash = kindsHash * 31 + (kind != null ? kind.hashCode() : 0);
        }
        return (baseHash * 31 + namesHash) * 31 + kindsHash;
    }

    /**
     * Relies on the platform UserManager.isUserUnlocked call, which exists from API 24.
     */
    public static boolean isUserUnlocked(Context context) {
        return context.getSystemService(UserManager.class).isUserUnlocked();
    }

    /**
     * When the current snapshot belongs to this thread, its read observer is cleared in place and
     * that same snapshot is returned. Otherwise a new transparent snapshot without observers is
     * made current. The caller hands the result to restoreSnapshot, which tells the two cases
     * apart by identity.
     */
    public static StateSnapshot enterWithoutReadObserver(StateSnapshot snapshot) {
        if ((snapshot instanceof ObserverSnapshot) && ((ObserverSnapshot) snapshot).threadId == AppPreferences.currentThreadId()) {
            ((ObserverSnapshot) snapshot).readObserver = null;
            return snapshot;
        }
        if (snapshot instanceof LazyDeferredScope) {
            LazyDeferredScope lazyDeferredScope = (LazyDeferredScope) snapshot;
            // startTime is compared with the current thread id, the same ownership test that
            // threadId gets above.
            if (lazyDeferredScope.startTime == AppPreferences.currentThreadId()) {
                lazyDeferredScope.handler = null;
                return snapshot;
            }
        }
        // This snapshot stays current until restoreSnapshot restores the previous one and disposes
        // it.
        StateSnapshot created = SnapshotRegistry.createTransparentSnapshot(snapshot, null, false);
        created.makeCurrent();
        return created;
    }

    /**
     * Copies the ten fields positionally, so the order of the props fields must match the
     * constructor's parameter order.
     */
    public static ShowcaseLineProps toShowcaseLineProps(ShowcaseLineProps2 showcaseLineProps2) {
        showcaseLineProps2.getClass();
        return new ShowcaseLineProps(showcaseLineProps2.first, showcaseLineProps2.second, showcaseLineProps2.third, showcaseLineProps2.fourth, showcaseLineProps2.fifth, showcaseLineProps2.sixth, showcaseLineProps2.seventh, showcaseLineProps2.eighth, showcaseLineProps2.ninth, showcaseLineProps2.tenth);
    }

    /**
     * Maps each network constant to the app constant of the same meaning, and toContentType4 is
     * its inverse. A null argument throws at getClass(). The default branch throws through
     * ThrowHelper.
     */
    public static final VideoType toContentType(VideoTypeApi contentType4) {
        contentType4.getClass();
        switch (contentType4) {
            case BroadcastCategory:
                return VideoType.BROADCAST_CATEGORY;
            case CatalogueCategory:
                return VideoType.CATALOGUE_CATEGORY;
            case Category:
                return VideoType.CATEGORY;
            case Trailer:
                return VideoType.TRAILER;
            case Movie:
                return VideoType.MOVIE;
            case Episode:
                return VideoType.EPISODE;
            case Genre:
                return VideoType.GENRE;
            case Season:
                return VideoType.SEASON;
            case Series:
                return VideoType.SERIES;
            case Tv:
                return VideoType.TV;
            case TvMovie:
                return VideoType.TV_MOVIE;
            case TvChannel:
                return VideoType.TV_CHANNEL;
            case Collection:
                return VideoType.COLLECTION;
            case ExternalLink:
                return VideoType.EXTERNAL_LINK;
            case Unknown:
                return VideoType.UNKNOWN;
            default:
                ThrowHelper.throwNoWhenBranch();
                return null;
        }
    }

    /**
     * Runs function0 with observer added to read tracking and returns its result. On the fast
     * path, the current same-thread ObserverSnapshot has observer merged into its read observer
     * for this call only. The finally block restores both observers even if function0 throws.
     */
    public static Object observeReads(ObserverCallback observer, Function0 function0) {
        StateSnapshot current = (StateSnapshot) SnapshotRegistry.currentSnapshotHolder.get();
        if (current instanceof ObserverSnapshot) {
            ObserverSnapshot observerSnapshot = (ObserverSnapshot) current;
            if (observerSnapshot.threadId == AppPreferences.currentThreadId()) {
                Function1 previousReadObserver = observerSnapshot.readObserver;
                Function1 previousWriteObserver = observerSnapshot.writeObserver;
                try {
                    observerSnapshot.readObserver = SnapshotRegistry.mergedReadObserver(observer, previousReadObserver, true);
                    observerSnapshot.writeObserver = previousWriteObserver;
                    return function0.invoke();
                } finally {
                    observerSnapshot.readObserver = previousReadObserver;
                    observerSnapshot.writeObserver = previousWriteObserver;
                }
            }
        }
        StateSnapshot snapshot;
        // Otherwise the observer is carried either by a nested snapshot of a non-root current
        // snapshot or by a fresh ObserverSnapshot parented to the root snapshot, or to none.
        if (current != null && !(current instanceof RootSnapshot)) {
            snapshot = current.takeNestedSnapshot(observer);
        } else {
            snapshot = new ObserverSnapshot(current instanceof RootSnapshot ? (RootSnapshot) current : null, observer, null, true, false);
        }
        // The previous snapshot is restored before dispose runs, so a disposed snapshot is never
        // left current.
        try {
            StateSnapshot previous = snapshot.makeCurrent();
            try {
                return function0.invoke();
            } finally {
                StateSnapshot.restoreCurrent(previous);
            }
        } finally {
            snapshot.dispose();
        }
    }

    /**
     * Undoes enterWithoutReadObserver. When both arguments are the same object, that snapshot was
     * changed in place, so its observer or handler is set back to function1; any other snapshot
     * type in that case fails. Otherwise the previous snapshot becomes current again and the
     * temporary one is disposed.
     */
    public static void restoreSnapshot(StateSnapshot previous, StateSnapshot snapshot, Function1 function1) {
        if (previous == snapshot) {
            if (previous instanceof ObserverSnapshot) {
                ((ObserverSnapshot) previous).readObserver = function1;
                return;
            }
            if (previous instanceof LazyDeferredScope) {
                ((LazyDeferredScope) previous).handler = function1;
                return;
            }
            DefaultValue.fail(previous, "Non-transparent snapshot was reused: ");
            return;
        }
        snapshot.getClass();
        StateSnapshot.restoreCurrent(previous);
        snapshot.dispose();
    }

    /**
     * Adds top padding for the status bar. API 29 and lower read the platform status_bar_height
     * dimension and convert pixels to dp; later versions use window-inset padding. Each branch
     * opens its own replace group, so the slot table stays keyed by the branch taken.
     */
    public static final Modifier statusBarPadding(Composer composer, Modifier combinable) {
        combinable.getClass();
        if (Build.VERSION.SDK_INT <= 29) {
            composer.startReplaceGroup(-2004853770);
            Resources resources = (Resources) composer.consume(AndroidCompositionLocals_androidKt.c);
            int identifier = resources.getIdentifier("status_bar_height", "dimen", "android");
            float topPadding;
            // getIdentifier returns 0 when the resource is absent, and that case gives 0 dp of
            // padding instead of a failed lookup.
            if (identifier != 0) {
                composer.startReplaceGroup(-2004676729);
                topPadding = DensityUtils.pxToDp(resources.getDimensionPixelSize(identifier), composer);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1865779753);
                topPadding = DensityUtils.pxToDp(0, composer);
                composer.endGroup(false);
            }
            Modifier padded = PaddingModifiers.padding(combinable, 0.0f, topPadding, 0.0f, 0.0f, 13);
            composer.endGroup(false);
            return padded;
        }
        composer.startReplaceGroup(-2004544018);
        composer.endGroup(false);
        return PaddingModifiers.statusBarsPadding(combinable);
    }

    /**
     * Inverse of toContentType, so converting one way and back returns the original constant.
     */
    public static final VideoTypeApi toContentType4(VideoType contentType) {
        contentType.getClass();
        switch (contentType) {
            case SERIES:
                return VideoTypeApi.Series;
            case SEASON:
                return VideoTypeApi.Season;
            case GENRE:
                return VideoTypeApi.Genre;
            case CATEGORY:
                return VideoTypeApi.Category;
            case BROADCAST_CATEGORY:
                return VideoTypeApi.BroadcastCategory;
            case CATALOGUE_CATEGORY:
                return VideoTypeApi.CatalogueCategory;
            case COLLECTION:
                return VideoTypeApi.Collection;
            case MOVIE:
                return VideoTypeApi.Movie;
            case EPISODE:
                return VideoTypeApi.Episode;
            case TV:
                return VideoTypeApi.Tv;
            case TV_MOVIE:
                return VideoTypeApi.TvMovie;
            case TV_CHANNEL:
                return VideoTypeApi.TvChannel;
            case TRAILER:
                return VideoTypeApi.Trailer;
            case EXTERNAL_LINK:
                return VideoTypeApi.ExternalLink;
            case UNKNOWN:
                return VideoTypeApi.Unknown;
            default:
                ThrowHelper.throwNoWhenBranch();
                return null;
        }
    }

    /**
     * Produces serialName(e0, e1, ...) with each element's text from CaseLambda over indices 0
     * until the element count. A limit of -1 disables truncation, so "..." is never appended. A
     * descriptor with no elements gives serialName().
     */
    public static final String descriptorToString(TypeDescriptor descriptor) {
        return CollectionsKt.joinToString(ClampMath.until(0, descriptor.getElementsCount()), ", ", descriptor.getSerialName() + "(", ")", -1, "...", new CaseLambda(9, descriptor));
    }

    /**
     * Appends Class.method:line, for example Foo.bar:42, only when kind is 1 and the frame is not
     * EMPTY, and returns whether anything was appended.
     */
    public static boolean appendLocation(int kind, StackFrameBase stackFrameBase, StringBuilder sb) {
        if (kind - 1 != 0 || stackFrameBase == StackFrameBase.EMPTY) {
            return false;
        }
        sb.append(stackFrameBase.getClassName());
        sb.append('.');
        sb.append(stackFrameBase.getMethodName());
        sb.append(':');
        sb.append(stackFrameBase.getLineNumber());
        return true;
    }
}
