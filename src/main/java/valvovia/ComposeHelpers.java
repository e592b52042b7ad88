/*
 * Static helpers shared by the app's Compose screens, coroutine resumption, Kotlin type checks and
 * small string, collection and matrix conversions; the class is abstract and every member is
 * static. Each helper that opens a restart group closes it by handing the composer a restart
 * lambda with the same arguments. Most of them first merge the caller's changed flags with the
 * composer's own checks into a dirty mask, which decides between running the body and skipping to
 * the group end. rememberCachedState and rememberCachedStateWithKey keep one CachedSupplier per
 * call site in the slot table and give it the newest block. resumeCancellableWith chooses between
 * dispatching and resuming on the current thread through isDispatchNeededSafely and
 * dispatchSafely, which wrap dispatcher failures in DispatchException and throw them unchecked via
 * sneakyThrow. The public static fields are built once at class load and shared by all callers.
 */
package valvovia;

import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.runtime.Composer;
import android.graphics.Matrix;
import android.os.Build;
import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.res.PrimitiveResources_androidKt;

import com.belroro.R;

import java.lang.reflect.Method;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.ServiceConfigurationError;
import java.util.logging.Level;
import java.util.logging.Logger;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.DispatchException;
import ru.obverix.core.network.api.models.common.LineTypeApi;
import androidx.compose.ui.Modifier;

public abstract class ComposeHelpers {

    /**
     * Mutable static with no initializer here, so it starts as null and is shared by every caller
     * of the class.
     */
    public static GraphicsLayerParams cachedRegistry;
    public static final int modeNone = 0;
    public static final int modeLite = 0;
    public static final int modeFull = 0;
    public static final int modeDefault = 0;
    /**
     * Shared identity key for startMovableGroup in rememberCachedStateWithKey; each call site
     * pairs it with its own rotated int key, so only the int tells call sites apart.
     */
    public static final Object rotationKey = new Object();
    public static final Marker undefinedMarker = new Marker("UNDEFINED", 4, false);
    public static final Marker reusableClaimedMarker = new Marker("REUSABLE_CLAIMED", 4, false);
    public static final SharedState sharedState = new SharedState();
    /**
     * Nine converter pairs follow, each built from two ConverterLambda instances that differ only
     * in their int argument; all are created once when the class loads and shared by every user.
     */
    public static final ConverterPair firstConverter = new ConverterPair(new ConverterLambda(12), new ConverterLambda(29));
    public static final ConverterPair secondConverter = new ConverterPair(new ConverterLambda(13), new ConverterLambda(14));
    public static final ConverterPair thirdConverter = new ConverterPair(new ConverterLambda(15), new ConverterLambda(16));
    public static final ConverterPair fourthConverter = new ConverterPair(new ConverterLambda(17), new ConverterLambda(18));
    public static final ConverterPair fifthConverter = new ConverterPair(new ConverterLambda(19), new ConverterLambda(20));
    public static final ConverterPair sixthConverter = new ConverterPair(new ConverterLambda(21), new ConverterLambda(22));
    public static final ConverterPair seventhConverter = new ConverterPair(new ConverterLambda(23), new ConverterLambda(24));
    public static final ConverterPair eighthConverter = new ConverterPair(new ConverterLambda(25), new ConverterLambda(26));
    public static final ConverterPair ninthConverter = new ConverterPair(new ConverterLambda(27), new ConverterLambda(28));

    /**
     * Returns quietly when the argument array length equals the callable's parameter count;
     * otherwise it builds a message and hands it to ThrowHelper.throwIllegalArgumentMessage. A
     * zero-length array passes only for a callable with no parameters.
     */
    public static void checkArgumentCount(ReflectCaller caller, Object[] args) {
        // getClass is called only as a null check: a null args or caller throws
        // NullPointerException here, before any count is compared. The same idiom recurs
        // throughout this class.
        args.getClass();
        caller.getClass();
        if (caller.getParameterTypes().size() == args.length) {
            return;
        }
        // With 2 parameters and 3 arguments the builder holds "Callable expects 2 arguments, but "
        // at this point, and StringFormatter.appendCount receives the count 3 and the suffix to
        // finish the message.
        StringBuilder sb = new StringBuilder("Callable expects ");
        sb.append(caller.getParameterTypes().size());
        sb.append(" arguments, but ");
        ThrowHelper.throwIllegalArgumentMessage(StringFormatter.appendCount(args.length, " were provided.", sb));
    }

    /**
     * Resolves an extension registry in two stages: a reflective lookup of a generated loader
     * class by name, then a pass over candidate loaders whose results go into loaderList. The size
     * of that list picks between returning null, its single element, or a combined registry.
     */
    public static RegistryLite loadExtensionRegistry() {
        // The lookup goes through the class loader that loaded this class, so the generated class
        // must be visible to that loader.
        ClassLoader classLoader = ComposeHelpers.class.getClassLoader();
        if (RegistryLite.class.equals(RegistryLite.class)) {
            try {
                // The initialize argument is true, so the found class's static initializers run as
                // part of the lookup.
                Class<?> cls = Class.forName("com.google.protobuf.BlazeGeneratedExtensionRegistryLiteLoader", true, classLoader);
                try {
                    if (cls.getConstructor((Class[]) null).newInstance((Object[]) null) != null) {
                        throw new ClassCastException();
                    }
                } catch (ReflectiveOperationException e2) {
                    // Reflective construction failures are wrapped in IllegalStateException
                    // instead of being treated like a missing class.
                    throw new IllegalStateException(e2);
                }
                throw null;
            } catch (ClassNotFoundException e) {
                // No generated loader class; fall through to the service lookup below.
            }
        }
        Iterator it;
        try {
            it = Arrays.asList(new ComposeHelpers[0]).iterator();
        } catch (Throwable th) {
            // A failure while building the iterator surfaces as ServiceConfigurationError, with
            // the original throwable kept as its cause.
            throw new ServiceConfigurationError(th.getMessage(), th);
        }
        ArrayList loaderList = new ArrayList<>();
        while (it.hasNext()) {
            try {
                if (it.next() != null) {
                    throw new ClassCastException();
                }
            } catch (ServiceConfigurationError e) {
                // A ServiceConfigurationError from one entry is logged at SEVERE and only that
                // entry is skipped, so one broken entry does not end the scan.
                Logger.getLogger(ExtensionRegistryLoader.class.getName())
                        .logp(Level.SEVERE, "com.google.protobuf.GeneratedExtensionRegistryLoader", "load",
                                "Unable to load ".concat(RegistryLite.class.getSimpleName()), e);
                continue;
            }
            throw null;
        }
        // Exactly one collected registry is returned as is; an empty list yields null.
        if (loaderList.size() == 1) {
            return (RegistryLite) loaderList.get(0);
        }
        if (loaderList.size() == 0) {
            return null;
        }

        try {
            // Two or more registries are merged by reflectively calling a static
            // combine(Collection) on RegistryLite; the null receiver in invoke is what marks it
            // static. A reflective failure is reported through CoroutineErrors.reportThrowable and
            // null is returned.
            Method method = RegistryLite.class.getMethod("combine", Collection.class);
            return (RegistryLite) method.invoke(null, loaderList);
        } catch (ReflectiveOperationException e2) {
            CoroutineErrors.reportThrowable(e2);
            return null;
        }
    }

    public static final boolean areLongsEqual(long a, long b) {
        return a == b;
    }

    public static final boolean canCollect(MediaFilter mediaFilter, QualifiedName name) {
        mediaFilter.getClass();
        name.getClass();
        return mediaFilter.canHandle(name);
    }

    /**
     * Appends into the caller's list instead of allocating one, so repeated calls keep adding to
     * the same list.
     */
    public static final void collectInto(MediaFilter mediaFilter, QualifiedName name, ArrayList arrayList) {
        mediaFilter.getClass();
        name.getClass();
        mediaFilter.appendTo(name, arrayList);
    }

    /**
     * Each call allocates a new list for appendTo to fill, so the caller owns the result, and it
     * is empty when the filter appends nothing.
     */
    public static final ArrayList collectList(MediaFilter mediaFilter, QualifiedName name) {
        mediaFilter.getClass();
        name.getClass();
        ArrayList arrayList = new ArrayList<>();
        mediaFilter.appendTo(name, arrayList);
        return arrayList;
    }

    /**
     * Wraps the block in a new BlockHandler and registers it on the registry's handlers with a
     * zero-length option array, so no options apply. A null registry fails at the getClass check
     * before anything is built.
     */
    public static void registerBlock(BlockRegistry registry, ConditionalTextBlock block) {
        registry.getClass();
        BlockHandler handler = new BlockHandler(block);
        HandlerOption[] options = (HandlerOption[]) new HandlerOptionImpl[0];
        registry.handlers.register(handler, options);
    }

    /**
     * Keeps one CachedSupplier in the current slot. On the first composition rememberedValue
     * returns the Empty sentinel, so a supplier is created and stored; later passes reuse that
     * stored instance, so its identity stays stable across recompositions while the block it runs
     * is kept current.
     */
    public static final CachedSupplier rememberCachedState(int key, ComposableBlock composableBlock, Composer composeComposer) {
        Object remembered = composeComposer.rememberedValue();
        if (remembered == Composer.Companion.getEmpty()) {
            remembered = new CachedSupplier(composableBlock, true, key);
            composeComposer.updateRememberedValue(remembered);
        }
        CachedSupplier supplier = (CachedSupplier) remembered;
        // Runs on both paths, so a supplier created just above also gets setBlock with the block
        // it was built from.
        supplier.setBlock((ComposableBlock) composableBlock);
        return supplier;
    }

    /**
     * Same caching as rememberCachedState, but inside a movable group keyed by the rotated key and
     * rotationKey, so the composer matches the remembered supplier by key instead of by position
     * when call sites move or reorder.
     */
    public static final CachedSupplier rememberCachedStateWithKey(int key, ComposableBlock composableBlock, Composer composeComposer) {
        // rotateLeft by one moves the top bit to the bottom: key 3 becomes 6, and key 0x80000001
        // becomes 3.
        composeComposer.startMovableGroup(Integer.rotateLeft(key, 1), rotationKey);
        Object remembered = composeComposer.rememberedValue();
        CachedSupplier supplier;
        if (remembered == Composer.Companion.getEmpty()) {
            supplier = new CachedSupplier(composableBlock, true, key);
            composeComposer.updateRememberedValue(supplier);
        } else {
            remembered.getClass();
            supplier = (CachedSupplier) remembered;
            supplier.setBlock((ComposableBlock) composableBlock);
        }
        // Must close the movable group opened above on both branches; a missing endGroup would
        // leave the composer's group stack unbalanced for everything that follows.
        composeComposer.endGroup(false);
        return supplier;
    }

    // DispatchException is checked in Java, so it is rethrown unchecked.
    public static final void dispatchSafely(Dispatcher2 coroutineDispatcher, CoroutineContext coroutineContext, Runnable runnable) {
        try {
            try {
                coroutineDispatcher.dispatchTask(coroutineContext, runnable);
                return;
            } catch (Throwable th) {
                throw new DispatchException(th, coroutineDispatcher, coroutineContext);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Turns the Android 3x3 matrix into a 4x4 column-major array, where index = column * 4 + row,
     * by adding an identity z row and column. fArr needs at least 16 slots. A translation by (10,
     * 20) reads back as [1,0,10, 0,1,20, 0,0,1] and ends with 10 in slot 12, 20 in slot 13, and 1
     * in slots 0, 5, 10 and 15.
     */
    public static final void expandMatrixTo4x4(Matrix androidMatrix, float[] fArr) {
        // getValues fills only the first nine slots, row-major; all nine are copied to locals
        // first because the writes below reuse the same array and would overwrite values still to
        // be read.
        androidMatrix.getValues(fArr);
        float v0 = fArr[0];
        float v1 = fArr[1];
        float v2 = fArr[2];
        float v3 = fArr[3];
        float v4 = fArr[4];
        float v5 = fArr[5];
        float v6 = fArr[6];
        float v7 = fArr[7];
        float v8 = fArr[8];
        fArr[0] = v0;
        fArr[1] = v3;
        fArr[2] = 0.0f;
        fArr[3] = v6;
        fArr[4] = v1;
        fArr[5] = v4;
        fArr[6] = 0.0f;
        fArr[7] = v7;
        fArr[8] = 0.0f;
        fArr[9] = 0.0f;
        fArr[10] = 1.0f;
        fArr[11] = 0.0f;
        fArr[12] = v2;
        fArr[13] = v5;
        fArr[14] = 0.0f;
        fArr[15] = v8;
    }

    /**
     * The long packs two float bit patterns: x in the high 32 bits and y in the low 32. Equal
     * halves print the circular form, so x = y = 4 gives "CornerRadius.circular(" plus the
     * formatted 4 plus ")". Float == makes 0.0 and -0.0 count as equal, and two NaN halves take
     * the elliptical form.
     */
    public static String formatCornerRadius(long value) {
        float intBitsToFloat = Float.intBitsToFloat((int) (value >> 32));
        // The mask 4294967295L is 0xFFFFFFFF and keeps only the low 32 bits, the y value.
        float intBitsToFloat2 = Float.intBitsToFloat((int) (value & 4294967295L));
        if (intBitsToFloat == intBitsToFloat2) {
            StringBuilder sb = new StringBuilder("CornerRadius.circular(");
            sb.append(FloatFormatter.format(Float.intBitsToFloat((int) (value >> 32))));
            sb.append(")");
            return sb.toString();
        }
        StringBuilder sb2 = new StringBuilder("CornerRadius.elliptical(");
        sb2.append(FloatFormatter.format(Float.intBitsToFloat((int) (value >> 32))));
        sb2.append(", ");
        sb2.append(FloatFormatter.format(Float.intBitsToFloat((int) (value & 4294967295L))));
        sb2.append(")");
        return sb2.toString();
    }

    /**
     * Same wrapping as dispatchSafely: any failure of isDispatchNeeded becomes a DispatchException
     * with the dispatcher and context attached and is thrown unchecked, so callers handle no
     * checked exception.
     */
    public static final boolean isDispatchNeededSafely(Dispatcher2 coroutineDispatcher, CoroutineContext coroutineContext) {
        try {
            try {
                return coroutineDispatcher.isDispatchNeeded(coroutineContext);
            } catch (Throwable th) {
                throw new DispatchException(th, coroutineDispatcher, coroutineContext);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Completes a continuation from a finished task. The task's state becomes either a
     * ResultFailure or the success value. With undispatched set, the continuation must be a
     * ResumableContinuation, or the cast throws ClassCastException; its delegate is resumed on
     * this thread with the thread context installed. Otherwise the given continuation is resumed
     * as is.
     */
    public static final void resumeDispatched(DispatchedWork task, Continuation continuation, boolean undispatched) {
        // takeState is called once; the same state object feeds both the exception lookup and the
        // success lookup.
        Object state = task.takeState();
        Throwable exception = task.exceptionOf(state);
        Object result;
        if (exception != null) {
            result = new ResultFailure(exception);
        } else {
            result = task.successOf(state);
        }
        if (undispatched) {
            continuation.getClass();
            ResumableContinuation dispatched = (ResumableContinuation) continuation;
            Continuation delegate = dispatched.continuation;
            Object countOrElement = dispatched.countOrElement;
            CoroutineContext context = delegate.getContext();
            // update installs the context's thread elements for countOrElement and returns the
            // previous values; NO_ELEMENTS means nothing was installed, so no completion marker is
            // registered.
            Object oldValue = ThreadContextOps.update(context, countOrElement);
            UndispatchedMarker marker;
            if (oldValue != ThreadContextOps.NO_ELEMENTS) {
                marker = UndispatchedSupport.updateCompletion(delegate, context, oldValue);
            } else {
                marker = null;
            }
            try {
                delegate.resumeWith(result);
            } catch (Throwable e2) {
                // A null marker means no completion tracking, so the old context is restored; with
                // a marker, clearContext decides whether this frame restores it. The original
                // throwable is rethrown after the restore.
                if (marker == null || marker.clearContext()) {
                    ThreadContextOps.restore(context, oldValue);
                }
                throw e2;
            }
            // Same rule on normal completion: restore the context unless a marker declines to
            // clear it.
            if (marker != null && !marker.clearContext()) {
                return;
            }
            ThreadContextOps.restore(context, oldValue);
            return;
        }
        continuation.resumeWith(result);
    }

    /**
     * Resumes a continuation with a cancellation check. Only a ResumableContinuation takes the
     * special path: it is dispatched when its dispatcher asks for that, queued on the thread's
     * event loop when that loop is already deep in unconfined work, and otherwise resumed inline.
     * Any other continuation is resumed directly.
     */
    public static final void resumeCancellableWith(Object result, Continuation continuation) {
        if (continuation instanceof ResumableContinuation) {
            ResumableContinuation dispatched = (ResumableContinuation) continuation;
            Dispatcher2 dispatcher = dispatched.dispatcher;
            Continuation delegate = dispatched.continuation;
            Throwable exception = ResultBox.exceptionOrNull(result);
            Object state;
            // A failed result is stored as CompletedFailure with its exception, and a successful
            // result is stored unchanged, so the dispatched run finds the outcome in one field.
            if (exception == null) {
                state = result;
            } else {
                state = new CompletedFailure(exception, false);
            }
            if (isDispatchNeededSafely(dispatcher, delegate.getContext())) {
                // state and resumeMode are set before dispatch because the continuation itself is
                // the Runnable handed to the dispatcher and reads them when it runs.
                dispatched.state = state;
                dispatched.resumeMode = 1;
                dispatchSafely(dispatcher, delegate.getContext(), dispatched);
                return;
            }
            EventLoopNode eventLoop = ThreadEventLoops.current();
            // A useCount of at least 2^32 sends the work to the loop's unconfined queue instead of
            // running it on this stack; a count of 0 falls through to the inline path below.
            if (eventLoop.useCount >= 4294967296L) {
                dispatched.state = state;
                dispatched.resumeMode = 1;
                eventLoop.dispatchUnconfined(dispatched);
            } else {
                // Every path after this increment reaches exactly one decrement: the normal end, a
                // handled fatal error, or the rethrow inside the catch.
                eventLoop.incrementUseCount(true);
                try {
                    ActiveJob job = (ActiveJob) delegate.getContext().get(JobKeys.KEY);
                    // A job that is no longer active turns the resume into a failure carrying the
                    // job's cancellation cause, so the delegate never receives the original
                    // result.
                    if (job != null && !job.isActive()) {
                        dispatched.resumeWith(ResultFactory.failure(job.getCancellationCause()));
                    } else {
                        Object countOrElement = dispatched.countOrElement;
                        CoroutineContext context = delegate.getContext();
                        Object oldValue = ThreadContextOps.update(context, countOrElement);
                        UndispatchedMarker marker;
                        if (oldValue != ThreadContextOps.NO_ELEMENTS) {
                            marker = UndispatchedSupport.updateCompletion(delegate, context, oldValue);
                        } else {
                            marker = null;
                        }
                        try {
                            delegate.resumeWith(result);
                        } finally {
                            // The finally restores the thread context even when resumeWith throws,
                            // under the same marker rule as in resumeDispatched.
                            if (marker == null || marker.clearContext()) {
                                ThreadContextOps.restore(context, oldValue);
                            }
                        }
                    }
                    // Drain the unconfined queue before leaving the event loop.
                    while (eventLoop.processNextUnconfined()) {}
                } catch (Throwable e3) {
                    // Any throwable from the inline resume or the queue drain goes to handleFatal;
                    // if handleFatal throws too, the use count is decremented before rethrowing so
                    // the loop's count stays balanced.
                    try {
                        dispatched.handleFatal(e3);
                    } catch (Throwable e4) {
                        eventLoop.decrementUseCount(true);
                        throw e4;
                    }
                }
                eventLoop.decrementUseCount(true);
            }
            return;
        }
        // Plain continuations skip dispatch, cancellation and context handling entirely.
        continuation.resumeWith(result);
    }

    /**
     * Lowercases only 'A' to 'Z' and returns the same String instance when there is none, so the
     * common case allocates nothing. From the first uppercase index on, a char array copy is
     * converted and returned at once, so "abC1" becomes "abc1" and a non-ASCII letter such as 'Ä'
     * stays as it is.
     */
    public static String toLowerAscii(String str) {
        int length = str.length();
        for (int i = 0; i < length; i = i + 1) {
            if (isUpperAscii(str.charAt(i))) {
                char[] charArray = str.toCharArray();
                while (i < length) {
                    char c = charArray[i];
                    // XOR with the space character, 0x20, flips the ASCII case bit: 'C' (67)
                    // becomes 'c' (99).
                    charArray[i] = isUpperAscii(c) ? (char) (c ^ ' ') : c;
                    i = i + 1;
                }
                return String.valueOf(charArray);
            }
        }
        return str;
    }

    /**
     * Mirror of toLowerAscii: only 'a' to 'z' change, and a string without them comes back as the
     * same instance.
     */
    public static String toUpperAscii(String str) {
        int length = str.length();
        for (int i = 0; i < length; i = i + 1) {
            char charAt = str.charAt(i);
            if (charAt >= 'a' && charAt <= 'z') {
                char[] charArray = str.toCharArray();
                while (i < length) {
                    char c = charArray[i];
                    // XOR with 0x20 clears the case bit for lowercase letters: 'q' (113) becomes
                    // 'Q' (81).
                    charArray[i] = (c < 'a' || c > 'z') ? c : (char) (c ^ ' ');
                    i = i + 1;
                }
                return String.valueOf(charArray);
            }
        }
        return str;
    }

    /**
     * then places the gesture element after every modifier already in the chain, so it sees the
     * layout those modifiers produce.
     */
    public static final Modifier applyGestureModifier(Modifier modifier, ScrollConnection scrollConnection, NestedScrollConnector nestedScrollDispatcher) {
        return modifier.then(new GestureModifierElement(scrollConnection, nestedScrollDispatcher));
    }

    /**
     * Emits a bottom menu: a layout node holding a surface of fixed height whose content shows the
     * items with the selected index and the callback. The node itself is built with
     * Modifier.Companion, so the modifier argument is only handed on to the restart lambda.
     */
    public static final void showBottomMenu(int index, int changed, ArrayList items, Function1 function1, Composer composeComposer, Modifier modifier) {
        function1.getClass();
        composeComposer.startRestartGroup(-1611934001);
        // Slot 0 is items, slot 1 is index and slot 2 is the callback, each marked changed (4, 32,
        // 256) or unchanged (2, 16, 128); 3072 fills slot 3 unconditionally. When nothing changed
        // and the caller passes 0, dirty is 2|16|128|3072 = 3218.
        int dirty = changed | (composeComposer.changed(items) ? 4 : 2) | (composeComposer.changedInt(index) ? 32 : 16) | (composeComposer.changedInstance(function1) ? 256 : 128) | 3072;
        Modifier usedModifier;
        // Mask 1171 keeps bit 0 and the low bit of slots 0 to 3. For 3218 the masked value is
        // 1170, meaning no argument changed; with changed items it is 1168, and the body runs. Bit
        // 0 goes separately to shouldExecute.
        if (composeComposer.shouldExecute((dirty & 1171) != 1170, dirty & 1)) {
            // From here to the modifier setter, a layout node is emitted: startNode, then create
            // it while inserting or reuse the existing one, then push the measure policy,
            // composition locals, key hash and materialized modifier into the node in that order.
            LayoutPolicy policy = BoxLayoutFactory.create(AlignmentTokens.defaultArrangement, MultiTypeHelper.VERTICAL_TOP, composeComposer, 0);
            int keyHash = Long.hashCode(composeComposer.compositionKey);
            ImmutableTagMap locals = composeComposer.getCompositionLocalMap();
            Modifier.Companion companion = Modifier.Companion;
            Modifier materialized = ModifierOps.materialize(composeComposer, companion);
            UiNodeCompanion.INSTANCE.getClass();
            NodeFactory factory = ComposeUiNode.Companion.getConstructor();
            composeComposer.startNode();
            if (composeComposer.inserting) {
                composeComposer.createNode(factory);
            } else {
                composeComposer.useNode();
            }
            NodeUpdater.set(policy, ComposeUiNode.Companion.getSetMeasurePolicy(), composeComposer);
            NodeUpdater.set(locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composeComposer);
            NodeUpdater.set(keyHash, ComposeUiNode.Companion.getSetCompositeKeyHash(), composeComposer);
            NodeUpdater.init(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composeComposer);
            NodeUpdater.set(materialized, ComposeUiNode.Companion.getSetModifier(), composeComposer);
            // The surface height comes from the bottom_menu_height dimension resource, resolved in
            // the current composition.
            Modifier menuModifier = SizeModifiers.height(companion, DimenResolver.dimension(R.dimen.bottom_menu_height, composeComposer));
            long background = ColorTokens.menuBackground;
            // The background is more opaque at API level 31 and below (alpha 0.98) than above it
            // (0.8). The content goes through rememberCachedState so the same supplier instance is
            // reused across recompositions.
            Surfaces.surface(menuModifier, ColorConstants.withAlpha(Build.VERSION.SDK_INT <= 31 ? 0.98f : 0.8f, background), 0L, 0.0f, null, rememberCachedState(-302619231, new LayerItemsContent(index, items, function1), composeComposer), composeComposer, 1597440);
            AnimationBuilder.endAnimation(0, composeComposer);
            // Passing true closes the node group opened by startNode.
            composeComposer.endGroup(true);
            // When the body ran, the restart lambda receives Modifier.Companion; when skipped, the
            // caller's modifier is passed on unchanged.
            usedModifier = companion;
        } else {
            composeComposer.skipToGroupEnd();
            usedModifier = modifier;
        }
        // endRestartGroup returns null when no restart is needed; otherwise the lambda re-invokes
        // this function with the same items, index, callback, modifier and caller flags.
        ScopeUpdateScope scope = composeComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new BottomMenuRestart(items, index, function1, usedModifier, changed));
        }
    }

    /**
     * Builds a task lambda for the block, key and callback, and hands it to
     * DurationConverter.collectEffect keyed by the block. With bit 0 of defaults set, the key
     * argument is ignored and a saved key from rememberSaved is used instead.
     */
    public static final void showTitledContent(ConditionalTextBlock conditionalTextBlock, String str, Function1 function1, Composer composeComposer, int changed, int defaults) {
        int dirty;
        function1.getClass();
        composeComposer.startRestartGroup(970461309);
        // Each slot is checked by the composer only when the caller left its bits at 0: slot 0
        // (mask 14) is the block, slot 1 (mask 112) the key, slot 2 (mask 896) the callback.
        if ((changed & 14) == 0) {
            dirty = changed | (composeComposer.changed(conditionalTextBlock) ? 4 : 2);
        } else {
            dirty = changed;
        }
        int keyDefault = defaults & 1;
        if ((changed & 112) == 0) {
            if (keyDefault == 0) {
                dirty |= composeComposer.changed(str) ? 32 : 16;
            } else {
                // A defaulted key is marked unchanged (16) without asking the composer, because
                // its value comes from saved state.
                dirty |= 16;
            }
        }
        if ((changed & 896) == 0) {
            dirty |= composeComposer.changedInstance(function1) ? 256 : 128;
        }
        // Mask 731 keeps bit 0 and two bits of each slot; 146 (2|16|128) means every argument is
        // unchanged and the force bit is clear, so the body may be skipped only when the composer
        // is also skipping.
        if ((dirty & 731) == 146 && composeComposer.isSkipping()) {
            composeComposer.skipToGroupEnd();
        } else {
            composeComposer.startDefaults();
            // Defaults are computed on first composition or when forced; otherwise they are
            // skipped and the defaulted key's slot bits are still cleared, matching what the
            // computing branch does.
            if ((changed & 1) == 0 || composeComposer.isDefaultsInvalid()) {
                if (keyDefault != 0) {
                    Object rememberSaved = SaveableHelpers.rememberSaved(new Object[0], null, null, DefaultValueFactory2.keyFactory, composeComposer, 3080, 6);
                    rememberSaved.getClass();
                    str = (String) rememberSaved;
                    // -113 equals ~112, which clears slot 1's bits so the saved key is treated as
                    // unknown and checked again below.
                    dirty &= -113;
                }
            } else {
                composeComposer.skipToGroupEnd();
                if (keyDefault != 0) {
                    dirty &= -113;
                }
            }
            composeComposer.endDefaults();
            composeComposer.startReplaceGroup(-1692119478);
            int functionBits = dirty & 896;
            boolean functionChanged = true;
            // For slot 1, XOR with 48 turns 16 (unchanged) into 32 and 0 (unknown) into 48; only
            // values above 32 ask composer.changed. So 16 gives false without a check, 0 asks the
            // composer, and 32 is caught by the second test as already changed.
            boolean keyChanged = (((dirty & 112) ^ 48) > 32 && composeComposer.changed(str)) || (dirty & 48) == 32;
            if (functionBits != 256) {
                functionChanged = false;
            }
            // The task lambda is rebuilt when the callback is marked changed (256), the block is
            // marked changed (4), or the key changed; otherwise the remembered lambda is reused.
            boolean invalid = functionChanged | ((dirty & 14) == 4) | keyChanged;
            Object rememberedValue = composeComposer.rememberedValue();
            if (invalid || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new TaskSuspendLambda(conditionalTextBlock, str, function1, null, 17);
                composeComposer.updateRememberedValue(rememberedValue);
            }
            composeComposer.endGroup(false);
            DurationConverter.collectEffect(conditionalTextBlock, (Function2) rememberedValue, composeComposer);
        }
        ScopeUpdateScope scope = composeComposer.endRestartGroup();
        if (scope != null) {
            // str was reassigned when defaulted, so the restart lambda carries the resolved saved
            // key together with the original flags and defaults.
            scope.updateScope(new TitledContentRestart(conditionalTextBlock, str, function1, changed, defaults));
        }
    }

    /**
     * Runs on every composition, with no skip check. It remembers a saved key string and a state
     * holder built from the callback, then starts a task for the screen through collectEffect. The
     * task is recreated when the screen, key or state holder changes.
     */
    public static final void renderItemWithTitle(Screen greenFoltyRowGroup, Function2 function2, Composer composeComposer, int changed) {
        greenFoltyRowGroup.getClass();
        function2.getClass();
        composeComposer.startRestartGroup(-517224677);
        Object[] objArr = new Object[0];
        // The key comes from saved state, so it survives recreation instead of coming from the
        // caller.
        Object rememberSaved = SaveableHelpers.rememberSaved(objArr, null, null, DefaultValues.itemKeyFactory, composeComposer, 3080, 6);
        rememberSaved.getClass();
        String str = (String) rememberSaved;
        MutableBooleanState stateHolder = SaveableHelpers.rememberStateHolder(function2, composeComposer);
        composeComposer.startReplaceGroup(-2076387765);
        // For slot 0, XOR with 6 maps 0 (unknown) to 6, which is above 4 and asks the composer; 4
        // (changed) gives true through the second test; 2 (unchanged) and 6 give false without a
        // check.
        boolean screenChanged = (((changed & 14) ^ 6) > 4 && composeComposer.changed(greenFoltyRowGroup)) || (changed & 6) == 4;
        boolean keyChanged = (((changed & 112) ^ 48) > 32 && composeComposer.changed(str)) || (changed & 48) == 32;
        boolean invalid = screenChanged | keyChanged | composeComposer.changed(stateHolder);
        Object rememberedValue = composeComposer.rememberedValue();
        if (invalid || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new ItemTitleTask(greenFoltyRowGroup, str, stateHolder, null, 1);
            composeComposer.updateRememberedValue(rememberedValue);
        }
        composeComposer.endGroup(false);
        DurationConverter.collectEffect(greenFoltyRowGroup, (Function2) rememberedValue, composeComposer);
        ScopeUpdateScope scope = composeComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ComposeLambda2(greenFoltyRowGroup, str, function2, changed));
        }
    }

    /**
     * Shows the block through showTitledContent with a freshly saved key and a callback object
     * built from function0 and the current lifecycle owner.
     */
    public static final void showClickableItem(ConditionalTextBlock conditionalTextBlock, Function0 function0, Composer composeComposer, int changed) {
        int dirty;
        function0.getClass();
        composeComposer.startRestartGroup(2140266315);
        if ((changed & 14) == 0) {
            dirty = changed | (composeComposer.changed(conditionalTextBlock) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= composeComposer.changedInstance(function0) ? 32 : 16;
        }
        // Mask 91 keeps bit 0 and two bits each of slots 0 and 1; 18 (2|16) means both arguments
        // are unchanged.
        if ((dirty & 91) == 18 && composeComposer.isSkipping()) {
            composeComposer.skipToGroupEnd();
        } else {
            SettingsLocalKey localKey = AndroidCompositionLocals_androidKt.a;
            // The lifecycle owner is read from the composition local on every run of the body, so
            // the callback object always holds the current owner.
            LifecycleHost lifecycleOwner = (LifecycleHost) composeComposer.consume(LifecycleLocals.localOwner);
            // Only slot 0's bits are forwarded (dirty & 14) and defaults is 0, so
            // showTitledContent runs its own change checks for the key and callback and uses this
            // saved key as given.
            showTitledContent(conditionalTextBlock, (String) SaveableHelpers.rememberSaved(new Object[0], null, null, DefaultValueFactory2.clickKeyFactory, composeComposer, 3080, 6),
                    new io.sentry.android.replay.capture.e(18, function0, lifecycleOwner), composeComposer, dirty & 14, 0);
        }
        ScopeUpdateScope scope = composeComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ComposeLambda2(conditionalTextBlock, function0, changed, 4));
        }
    }

    /**
     * Reads a composition local from the consumer's layout node. The consumer must be a
     * BaseMeasurable, or the cast throws, and when the node is not attached AssertUtils.fail is
     * called with the message before any lookup.
     */
    public static final Object readLocal(CallMenuSpec consumer, CompositionLocalKey key) {
        if (!((BaseMeasurable) consumer).node.isAttached) {
            AssertUtils.fail("Cannot read CompositionLocal because the Modifier node is not currently attached.");
        }
        // The value comes from the composition locals resolved on the node, not from a composer,
        // which is why the node has to be attached.
        ImmutableTagMap locals = (ImmutableTagMap) CoroutineBuilders.requireNode(consumer).compositionLocals;
        locals.getClass();
        return BaseStateHolder.readLocal(locals, key);
    }

    /**
     * Reports true only when other is a JavaMethodMember and member a FunctionMember, and for some
     * paired parameter exactly one side resolves to a ProjectionKind type. Every other combination
     * of member types yields false.
     */
    public static boolean hasVarianceMismatch(TypeE member, TypeE other) {
        member.getClass();
        other.getClass();
        if (other instanceof JavaMethodMember && member instanceof FunctionMember) {
            JavaMethodMember javaMethod = (JavaMethodMember) other;
            javaMethod.getValueParameters().size();
            FunctionMember function = (FunctionMember) member;
            function.getValueParameters().size();
            List parameters = javaMethod.getBaseDescriptor().getValueParameters();
            parameters.getClass();
            Iterable iterable = parameters;
            List parameters2 = function.getOriginal().getValueParameters();
            parameters2.getClass();
            // zip stops at the shorter list, so extra parameters on either side are never
            // compared.
            for (Pair pair : (ArrayList<Pair>) CollectionsKt.zip(iterable, parameters2)) {
                ValueParameterNode first = (ValueParameterNode) pair.getFirst();
                ValueParameterNode second = (ValueParameterNode) pair.getSecond();
                // other is also cast to FunctionMember here, so a JavaMethodMember that is not a
                // FunctionMember throws ClassCastException on the first pair.
                FunctionMember otherFunction = (FunctionMember) other;
                first.getClass();
                boolean firstPrimitive = resolveVarianceType(otherFunction, first) instanceof ProjectionKind;
                second.getClass();
                if (firstPrimitive != resolveVarianceType(function, second) instanceof ProjectionKind) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Maps a parameter's type to its JVM type, boxed in two cases: the function forces boxing, or
     * it has exactly one parameter whose type is its own containing class and that class has an
     * underlying inline type. Everything else maps the declared type directly.
     */
    public static JvmTypeNode resolveVarianceType(FunctionMember function, ValueParameterNode parameter) {
        if (!JvmTypeMapper.forcesBoxing(function)) {
            TypeNode type;
            // Any parameter count other than one, zero included, skips the inline-class test.
            if (function.getValueParameters().size() != 1) {
                type = parameter.getType();
                type.getClass();
                return JvmTypeMapper.mapToJvmType(type);
            }
            DeclarationNode container = function.getContainingDeclaration();
            boolean isClass = container instanceof ClassDeclNode;
            ClassDeclNode parameterClass = null;
            ClassDeclNode containerClass;
            if (isClass) {
                containerClass = (ClassDeclNode) container;
            } else {
                containerClass = null;
            }
            if (containerClass == null) {
                type = parameter.getType();
                type.getClass();
                return JvmTypeMapper.mapToJvmType(type);
            }
            List parameters = function.getValueParameters();
            parameters.getClass();
            // single is reached only when the size check above found exactly one parameter, so it
            // cannot fail on count.
            ClassifierNode classifier = ((ValueParameterNode) CollectionsKt.single(parameters)).getType().getConstructor().getClassifier();
            if (classifier instanceof ClassDeclNode) {
                parameterClass = (ClassDeclNode) classifier;
            }
            // Boxing also needs the fully qualified names of the parameter's class and the
            // containing class to match; a function with one parameter of a different class maps
            // unboxed.
            if (parameterClass == null || InlineClassSupport.underlyingOf(containerClass) == null
                    || !DescriptorNames.fqNameOf(containerClass).equals(DescriptorNames.fqNameOf(parameterClass))) {
                type = parameter.getType();
                type.getClass();
                return JvmTypeMapper.mapToJvmType(type);
            }
        }
        TypeNode type = parameter.getType();
        type.getClass();
        return JvmTypeMapper.mapToJvmType(TypeBounds.toBoxedType(type));
    }

    /**
     * Starts a lifecycle-aware collection of the flow through DurationConverter.launchEffect,
     * keyed by the lifecycle, the flow and the key. With bit 1 of defaults set, the key is null.
     */
    public static final void observeLifecycleEffect(EventStream flow, Object obj, Function1 function1, Composer composeComposer, int changed, int defaults) {
        flow.getClass();
        function1.getClass();
        composeComposer.startRestartGroup(965725622);
        int dirty;
        if ((changed & 6) == 0) {
            // When the caller left slot 0 at 0, bit 8 picks how the flow is compared: by equality
            // when clear, by identity when set, giving 4 for changed or 2 for unchanged.
            dirty = (((changed & 8) == 0 ? composeComposer.changed(flow) : composeComposer.changedInstance(flow)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int keyDefault = defaults & 2;
        if (keyDefault != 0) {
            // A defaulted key fills slot 1 with 48, which the skip mask reads as unchanged (48 &
            // 147 = 16).
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= composeComposer.changedInstance(obj) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composeComposer.changedInstance(function1) ? 256 : 128;
        }
        Object usedKey;
        // Mask 147 keeps bit 0 and one bit per slot; 146 (2|16|128) means no argument changed.
        if (composeComposer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            if (keyDefault != 0) {
                usedKey = null;
            } else {
                usedKey = obj;
            }
            LifecycleHost lifecycleOwner = (LifecycleHost) composeComposer.consume(LifecycleLocals.localOwner);
            HostLifecycle lifecycle = lifecycleOwner.getLifecycle();
            // Identity of the lifecycle owner is checked on every run of the body, outside the
            // short-circuit chain below.
            boolean ownerChanged = composeComposer.changedInstance(lifecycleOwner);
            // With bit 8 set, dirty & 14 can never equal 4, so the flow is compared again by
            // identity; a changed owner or a callback marked changed (256) also rebuilds the task.
            boolean invalid = ((dirty & 14) == 4 || (dirty & 8) != 0 && composeComposer.changedInstance(flow)) | ownerChanged | ((dirty & 896) == 256);
            Object rememberedValue = composeComposer.rememberedValue();
            if (invalid || rememberedValue == Composer.Companion.getEmpty()) {
                TaskCoroutine task = new TaskCoroutine(lifecycleOwner, flow, function1, null, 2);
                composeComposer.updateRememberedValue(task);
                rememberedValue = task;
            }
            DurationConverter.launchEffect(lifecycle, flow, usedKey, (Function2) rememberedValue, composeComposer);
        } else {
            composeComposer.skipToGroupEnd();
            // The skip path keeps the caller's key; the restart lambda also gets defaults, so a
            // defaulted key is dropped again on the next run.
            usedKey = obj;
        }
        ScopeUpdateScope scope = composeComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new RecomposeAction2(flow, usedKey, function1, changed, defaults, 0));
        }
    }

    /**
     * Returns true when the classifier is an inline value class other than the excluded name, or
     * when the type is an inline type. Otherwise only a type parameter can qualify, through its
     * upper bound. A null classifier returns false before isInlineType is consulted.
     */
    public static final boolean hasTypeParameters(TypeNode type) {
        type.getClass();
        // && binds tighter than ||, so a null classifier always enters the block, while any other
        // classifier enters only when it does not qualify and the type is not inline either.
        ClassifierNode classifier = type.getConstructor().getClassifier();
        if (classifier == null || (!InlineClasses.isInlineClass(classifier) || !InlineClasses.isValueClass(classifier)
                || DescriptorNames.fqNameOf((ClassDeclNode) classifier).equals(BuiltinNames.excludedFqName))
                && !InlineClasses.isInlineType(type)) {
            ClassifierNode classifier2 = type.getConstructor().getClassifier();
            TypeParameterNode typeParameter;
            if (classifier2 instanceof TypeParameterNode) {
                typeParameter = (TypeParameterNode) classifier2;
            } else {
                typeParameter = null;
            }
            // A type parameter counts when its upper bound does.
            if (typeParameter == null || !hasTypeParameters(TypeBounds.upperBoundOf(typeParameter))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Maps each API section type to a ListDetails value of nearly the same name; a constant with
     * no case here goes to throwNoWhenBranch.
     */
    public static final ListDetails mapSectionType(LineTypeApi generalContainerType) {
        generalContainerType.getClass();
        switch (generalContainerType) {
            case NowWatching:
                return ListDetails.NOW_WATCHING;
            case ContinueWatching:
                return ListDetails.CONTINUE_WATCHING;
            case Editors:
                return ListDetails.EDITORS;
            case TvChannels:
                // TvChannels is the one case whose target name is unrelated: it maps to PARTNER.
                return ListDetails.PARTNER;
            case PromoEditors:
                return ListDetails.PROMO_EDITORS;
            case PromoProduct:
                return ListDetails.PROMO_PRODUCT;
            case PromoEpisodes:
                return ListDetails.PROMO_EPISODES;
            case PromoSubject:
                return ListDetails.PROMO_SUBJECT;
            case PromoSeasons:
                return ListDetails.PROMO_SEASONS;
            case PromoPlayback:
                return ListDetails.PROMO_PLAYBACK;
            case PromoExternal:
                return ListDetails.PROMO_EXTERNAL;
            case Genres:
                return ListDetails.GENRES;
            case Collections:
                return ListDetails.COLLECTIONS;
            case Trailers:
                return ListDetails.TRAILER;
            case KidsBanner:
                return ListDetails.KIDS_BANNER;
            case BroadcastCategory:
                return ListDetails.BROADCAST_CATEGORY;
            case Categories:
                return ListDetails.CATEGORIES;
            case VideoBanner:
                return ListDetails.VIDEO_BANNER;
            case CatalogueCategory:
                return ListDetails.CATALOGUE_CATEGORY;
            case YouWatched:
                return ListDetails.YOU_WATCHED;
            case Favourites:
                return ListDetails.FAVOURITES;
            case ObverixTv:
                return ListDetails.OBVERIX_TV;
            case TopTen:
                return ListDetails.TOP_TEN;
            case Catalogue:
                return ListDetails.CATALOGUE;
            case Unknown:
                return ListDetails.UNKNOWN;
            default:
                ThrowHelper.throwNoWhenBranch();
                return null;
        }
    }

    /**
     * The identity test covers two nulls; a null first argument with a non-null second returns
     * false, and otherwise the first argument's equals decides.
     */
    public static boolean equalsNullSafe(Object obj, Object obj2) {
        if (obj == obj2) {
            return true;
        }
        if (obj != null) {
            return obj.equals(obj2);
        }
        return false;
    }

    /**
     * Builds a standalone layer element, not appended to any modifier. Mask bits choose defaults:
     * 1 scaleX = 1, 2 scaleY = 1, 4 alpha = 1, 32 translation = 0, 2048 the default shape. Mask 7
     * therefore keeps only the caller's translation and shape.
     */
    public static Modifier scaleModifier(float scaleX, float scaleY, float alpha, float translation, ShapeSpec shape, int mask) {
        if ((mask & 1) != 0) {
            scaleX = 1.0f;
        }
        if ((mask & 2) != 0) {
            scaleY = 1.0f;
        }
        if ((mask & 4) != 0) {
            alpha = 1.0f;
        }
        if ((mask & 32) != 0) {
            translation = 0.0f;
        }
        long defaultColor = TransformDefaults.defaultColor;
        if ((mask & 2048) != 0) {
            shape = AlignmentTokens.defaultShape;
        }
        long unset = ColorDefaults.UNSET;
        // Rotation is fixed at 0 and clipping at false; both trailing colors use the same unset
        // value.
        return new LayerTransformElement(scaleX, scaleY, alpha, translation, 0.0f, defaultColor, shape, false, unset, unset);
    }

    /**
     * Appends a layer element with unit scale and no translation. Mask 4 resets alpha to 1, 256
     * rotation to 0, and 2048 the shape to the default.
     */
    public static Modifier graphicsLayerModifier(Modifier modifier, float alpha, float rotation, ShapeSpec shape, int mask) {
        if ((mask & 4) != 0) {
            alpha = 1.0f;
        }
        if ((mask & 256) != 0) {
            rotation = 0.0f;
        }
        long defaultColor = TransformDefaults.defaultColor;
        if ((mask & 2048) != 0) {
            shape = AlignmentTokens.defaultShape;
        }
        long unset = ColorDefaults.UNSET;
        // Clipping is on unless mask bit 4096 is set, so mask 4096 | 4 gives alpha 1 with no clip.
        return modifier.then(new LayerTransformElement(1.0f, 1.0f, alpha, 0.0f, rotation, defaultColor, shape, (mask & 4096) == 0, unset, unset));
    }

    /**
     * Both arguments must be TypeMaps. An empty source returns the target instance untouched;
     * otherwise an immutable target is first converted by toMutable, and source entries overwrite
     * target entries with the same key. Callers must use the returned map, since it can differ
     * from the target.
     */
    public static TypeMap mergeMaps(Object target, Object source) {
        TypeMap merged = (TypeMap) target;
        AbstractMap additions = (TypeMap) source;
        if (!additions.isEmpty()) {
            if (!merged.mutable) {
                merged = merged.toMutable();
            }
            merged.prepareMutation();
            if (!additions.isEmpty()) {
                merged.putAll(additions);
            }
        }
        return merged;
    }

    /**
     * Compares only ASCII letters case-insensitively; other characters must match exactly, and
     * strings of different lengths are never equal.
     */
    public static boolean equalsIgnoreAsciiCase(String str, String str2) {
        String str3 = str;
        String str4 = str2;
        int length = str3.length();
        if (str3 == str4) {
            return true;
        }
        if (length != str4.length()) {
            return false;
        }
        for (int i = 0; i < length; i = i + 1) {
            char charAt = str3.charAt(i);
            char charAt2 = str4.charAt(i);
            if (charAt != charAt2) {
                // OR with 0x20 folds case and subtracting 97 maps 'a' to 'z' onto 0 to 25. 'A'
                // (65) and 'a' (97) both give 0 and match. '@' (64) gives -1, which wraps to 65535
                // as a char and fails the < 26 test, so non-letters never match by folding.
                char c = (char) ((charAt | ' ') - 97);
                if (c >= 26 || c != ((char) ((charAt2 | ' ') - 97))) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Keeps at most the first element, which must be a Screen or the cast throws. An empty list or
     * a null first element gives the shared empty list.
     */
    public static final List getFirstAnnotations(List list) {
        list.getClass();
        Screen first = (Screen) CollectionsKt.firstOrNull(list);
        if (first != null) {
            List c = CollectionsKt.listOf(first);
            if (c != null) {
                return c;
            }
        }
        return EmptyImmutableList.INSTANCE;
    }

    /**
     * Size 0 returns the shared empty list and size 1 a singleton. Larger lists are copied before
     * wrapping, so later changes to the source list do not show through the result.
     */
    public static final List toImmutableList(ArrayList arrayList) {
        int size = arrayList.size();
        if (size == 0) {
            return EmptyImmutableList.INSTANCE;
        }
        if (size != 1) {
            return Collections.unmodifiableList(new ArrayList<>(arrayList));
        }
        return Collections.singletonList(CollectionsKt.first(arrayList));
    }

    /**
     * Same size split as toImmutableList. The copy for two or more entries uses LinkedHashMap, so
     * the result keeps the source map's iteration order.
     */
    public static final Map toImmutableMap(Map map) {
        int size = map.size();
        if (size == 0) {
            EmptyImmutableMap emptyMap = EmptyImmutableMap.INSTANCE;
            emptyMap.getClass();
            return emptyMap;
        } else if (size != 1) {
            return Collections.unmodifiableMap(new LinkedHashMap<>(map));
        } else {
            Map.Entry entry = (Map.Entry) CollectionsKt.first((Iterable) map.entrySet());
            return Collections.singletonMap(entry.getKey(), entry.getValue());
        }
    }

    /**
     * Returns the interop view from the node's holder. A missing holder or view is reported
     * through CoroutineErrors.reportMessage, and null comes back if that call returns.
     */
    public static final View getInteropView(BaseMeasurable nodeCoordinator) {
        TaskStateHolder holder = CoroutineBuilders.requireNode(nodeCoordinator.node).interopHolder;
        View interopView = holder != null ? holder.getInteropView() : null;
        if (interopView != null) {
            return interopView;
        }
        CoroutineErrors.reportMessage("Could not fetch interop view");
        return null;
    }

    /**
     * The draw callback element is appended after the existing modifiers.
     */
    public static final Modifier onDrawModifier(Modifier modifier, Function1 function1) {
        return modifier.then(new DrawCallbackElement(function1));
    }

    /**
     * + binds tighter than <<, so the shift is slot % 10 * 3 + 1: each slot takes 3 bits above bit
     * 0. shiftBits(2, 2) is 2 << 7 = 256, the changed mark of a third argument, and slot 12 shifts
     * like slot 2.
     */
    public static final int shiftBits(int value, int slot) {
        return value << ((slot % 10) * 3) + 1;
    }

    /**
     * Tablet layouts fill the full width; other layouts are limited to at most the
     * max_btn_width_for_tablet dimension. Each branch has its own replaceable group key, so
     * switching layouts replaces the group's contents instead of reusing them.
     */
    public static final Modifier responsiveWidthModifier(Composer composeComposer, Modifier modifier) {
        modifier.getClass();
        if (((LayoutConfig) composeComposer.consume(DividerRenderer.localLayoutConfig)).isTablet) {
            composeComposer.startReplaceableGroup(625933079);
            composeComposer.endGroup(false);
            return SizeKt.fillMaxWidth(modifier, 1.0f);
        }
        composeComposer.startReplaceableGroup(625934315);
        Modifier limited = SizeModifiers.widthIn(modifier, 0.0f, DimenResolver.dimension(R.dimen.max_btn_width_for_tablet, composeComposer), 1);
        composeComposer.endGroup(false);
        return limited;
    }

    /**
     * Mask bit 2 picks the base border color at 0.08 alpha, and bit 4 the line_size dimension as
     * width. When z is true the modifier comes back unchanged, but the width resource is still
     * read whenever bit 4 is set.
     */
    public static final Modifier borderUnless(Modifier modifier, boolean z, long color, float width, Composer composeComposer, int mask) {
        float borderWidth;
        long borderColor;
        modifier.getClass();
        if ((mask & 2) != 0) {
            borderColor = ColorConstants.withAlpha(0.08f, ColorTokens.borderBase);
        } else {
            borderColor = color;
        }
        if ((mask & 4) != 0) {
            borderWidth = DimenResolver.dimension(R.dimen.line_size, composeComposer);
        } else {
            borderWidth = width;
        }
        return z ? modifier : ModifierOps.border(modifier, borderWidth, borderColor, CornerShapes.DEFAULT_CORNERS);
    }

    /**
     * Returns the modifier unchanged when z is true, and otherwise adds a border of line_size
     * width with the given color and shape. The branches use different group keys, so the resource
     * read is grouped only on the border branch.
     */
    public static final Modifier dividerUnless(Modifier modifier, boolean z, ShapeSpec shape, long color, Composer composeComposer) {
        modifier.getClass();
        if (z) {
            composeComposer.startReplaceableGroup(91043420);
            composeComposer.endGroup(false);
            return modifier;
        }
        composeComposer.startReplaceableGroup(91044408);
        Modifier border = ModifierOps.border(modifier, DimenResolver.dimension(R.dimen.line_size, composeComposer), color, shape);
        composeComposer.endGroup(false);
        return border;
    }

    /**
     * Reads a dimension resource, in dp, inside a replace group with the given key, as a compiled
     * branch of a composable does. Kotlin callers cannot hand the Composer to dimensionResource
     * themselves. The flag is the composer's isNode argument for closing the group; callers pass
     * false, which closes a plain group.
     */
    public static final float groupDimension(Composer composer, int key, int id, Composer resourceComposer, boolean isNode) {
        composer.startReplaceGroup(key);
        // The read goes through resourceComposer, while the group opened above belongs to
        // composer; start and end must stay paired around it.
        float value = PrimitiveResources_androidKt.dimensionResource(id, resourceComposer, 0);
        composer.endReplaceGroup();
        return value;
    }

    /**
     * The composer's current compound key hash, which Kotlin callers can only read with an opt-in.
     */
    public static final int currentCompositeKeyHash(Composer composer) {
        return composer.getCompoundKeyHash();
    }

    /**
     * Only 'A' to 'Z' count; any letter outside ASCII returns false.
     */
    public static boolean isUpperAscii(char c) {
        return c >= 'A' && c <= 'Z';
    }

    /**
     * Packs a 4x4 column-major array back into the Matrix, the inverse of expandMatrixTo4x4; the z
     * row and column are dropped. fArr needs at least 16 slots. With identity plus 10 in slot 12
     * and 20 in slot 13, the matrix becomes a translation by (10, 20).
     */
    public static final void permuteMatrixValues(Matrix androidMatrix, float[] fArr) {
        float v0 = fArr[0];
        float v1 = fArr[1];
        float v2 = fArr[2];
        float v3 = fArr[3];
        float v4 = fArr[4];
        float v5 = fArr[5];
        float v6 = fArr[6];
        float v7 = fArr[7];
        float v8 = fArr[8];
        float v12 = fArr[12];
        float v13 = fArr[13];
        float v15 = fArr[15];
        fArr[0] = v0;
        fArr[1] = v4;
        fArr[2] = v12;
        fArr[3] = v1;
        fArr[4] = v5;
        fArr[5] = v13;
        fArr[6] = v3;
        fArr[7] = v7;
        fArr[8] = v15;
        // setValues reads only the first nine slots, so they are filled row-major just before this
        // call.
        androidMatrix.setValues(fArr);
        // The first nine slots are put back afterwards, so the caller's array is unchanged when
        // the method returns.
        fArr[0] = v0;
        fArr[1] = v1;
        fArr[2] = v2;
        fArr[3] = v3;
        fArr[4] = v4;
        fArr[5] = v5;
        fArr[6] = v6;
        fArr[7] = v7;
        fArr[8] = v8;
    }

    // Rethrows any throwable without a checked-exception declaration.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so nothing is checked and the original throwable,
        // checked or not, propagates unchanged. The method never returns normally, which lets
        // callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
