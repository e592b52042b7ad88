/*
 * Packs thirty one-argument functions into one class. Each static constant is an instance with its
 * own branch id, and invoke switches on that id to run the matching branch. Each branch casts its
 * argument to the type it expects, so handing a constant the wrong kind of value throws
 * ClassCastException. Branches range from Unit-returning no-ops and type checks to field reads on
 * a ViewModelImpl, float packing, HTML link building and dropping a state owner's recorded reads.
 */
package valvovia;

import android.content.Context;

import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.semantics.SemanticsNode;

import kotlin.jvm.functions.Function1;

public final class MappingFunction2 extends LambdaBase implements Function1<Object, Object> {
    /**
     * Set at construction and never changed; it alone decides which branch invoke runs, so two
     * instances with the same id behave the same.
     */
    public final int $id;
    /**
     * Every constant passes 1 as the first constructor argument and its own branch id, 0 through
     * 29, as the second.
     */
    public static final MappingFunction2 SemanticsConfig = new MappingFunction2(1, 0);
    public static final MappingFunction2 ResourcesGetter = new MappingFunction2(1, 1);
    public static final MappingFunction2 HandlerPost = new MappingFunction2(1, 2);
    public static final MappingFunction2 IgnoreReceiver = new MappingFunction2(1, 3);
    public static final MappingFunction2 IgnoreView = new MappingFunction2(1, 4);
    public static final MappingFunction2 BooleanIdentity = new MappingFunction2(1, 5);
    public static final MappingFunction2 IsScreenLifecycleOwner = new MappingFunction2(1, 6);
    public static final MappingFunction2 ApplyLayoutNode = new MappingFunction2(1, 7);
    public static final MappingFunction2 IsNotWrapper = new MappingFunction2(1, 8);
    public static final MappingFunction2 FirstChildConfig = new MappingFunction2(1, 9);
    public static final MappingFunction2 TemplateDataGetter = new MappingFunction2(1, 10);
    public static final MappingFunction2 ParentTemplateGetter = new MappingFunction2(1, 11);
    public static final MappingFunction2 Identity = new MappingFunction2(1, 12);
    public static final MappingFunction2 ScaleGetter = new MappingFunction2(1, 13);
    public static final MappingFunction2 ValueGetter = new MappingFunction2(1, 14);
    public static final MappingFunction2 IsSavableValue = new MappingFunction2(1, 15);
    public static final MappingFunction2 SizeFromPacked = new MappingFunction2(1, 16);
    public static final MappingFunction2 PackedFromSize = new MappingFunction2(1, 17);
    public static final MappingFunction2 IgnoreCanvasScope = new MappingFunction2(1, 18);
    public static final MappingFunction2 DrawCanvasScope = new MappingFunction2(1, 19);
    public static final MappingFunction2 ExpressionGetter = new MappingFunction2(1, 20);
    public static final MappingFunction2 ChildGetter = new MappingFunction2(1, 21);
    public static final MappingFunction2 IgnoreThrowable = new MappingFunction2(1, 22);
    public static final MappingFunction2 IsWebViewLayer = new MappingFunction2(1, 23);
    public static final MappingFunction2 PreconnectLinks = new MappingFunction2(1, 24);
    public static final MappingFunction2 ApplyStateBinding = new MappingFunction2(1, 25);
    public static final MappingFunction2 ValueTwo = new MappingFunction2(1, 26);
    public static final MappingFunction2 ValueThree = new MappingFunction2(1, 27);
    public static final MappingFunction2 FirebaseName = new MappingFunction2(1, 28);
    public static final MappingFunction2 ValueFour = new MappingFunction2(1, 29);

    public MappingFunction2(int elements, int id) {
        super(elements);
        this.$id = id;
    }

    @Override
    public final Object invoke(final Object value) {
        // Ids 0 to 28 have their own case; any other id, including 29, reaches default.
        switch (this.$id) {
            case 0: {
                // Looks up WorkDbColumns.KEY in the properties of the object that the node's k()
                // returns.
                return ((SemanticsNode)value).k().properties.get(WorkDbColumns.KEY);
            }
            case 1: {
                // The first local is read and its result dropped; only the second, cast to
                // Context, supplies the Resources returned.
                BaseStateHolder.readLocal(((ImmutableTagMap)value), AndroidCompositionLocals_androidKt.a);
                return ((Context)BaseStateHolder.readLocal(((ImmutableTagMap)value), AndroidCompositionLocals_androidKt.b)).getResources();
            }
            // Posts a DeferredCallbackTask that wraps the holder's callback, so the callback runs
            // later from the handler's queue rather than inside invoke; Unit is returned at once.
            case 2: {
                ((TaskStateHolder)value).getHandler().post(new DeferredCallbackTask(1, ((TaskStateHolder)value).callback));
                return kotlin.Unit.INSTANCE;
            }
            // Ids 3, 4, 13, 18 and 22 all ignore their argument and just return Unit.
            case 3: {
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                return kotlin.Unit.INSTANCE;
            }
            case 5: {
                // Unboxes and reboxes the argument: null throws NullPointerException and a
                // non-Boolean throws ClassCastException.
                return (boolean)value;
            }
            case 6: {
                // False for null, since instanceof never matches null.
                return value instanceof ScreenLifecycleOwner;
            }
            case 7: {
                // Anything that is not a LayoutNode, null included, passes unchecked; only a
                // LayoutNode with Q set reaches AssertUtils.fail.
                final LayoutNode node = value instanceof LayoutNode ? (LayoutNode)value : null;
                if (node != null && node.Q) {
                    AssertUtils.fail("Apply is called on deactivated node " + value);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 8: {
                // The cast to Element accepts null and instanceof then fails, so null yields true;
                // a non-Element throws ClassCastException.
                return !((Element)value instanceof Wrapper);
            }
            case 9: {
                // Reads the iterable stored under LocalKeys.listKey and hands it to
                // CollectionsKt.N.
                return kotlin.collections.CollectionsKt.N((Iterable)BaseStateHolder.readLocal(((ImmutableTagMap)value), LocalKeys.listKey));
            }
            case 10: {
                return ((ViewModelImpl)value).uiState.current();
            }
            case 11: {
                // Ids 11, 14 and 28 each read one field of the ViewModelImpl's lazyFields through
                // getValue and cast it to the expected type.
                return ((ViewState)((SynchronizedLazy)((ViewModelImpl)value).lazyFields.viewState).getValue());
            }
            case 12: {
                return value;
            }
            case 13: {
                return kotlin.Unit.INSTANCE;
            }
            case 14: {
                return ((GalvenorTracker)((SynchronizedLazy)((ViewModelImpl)value).lazyFields.galvenorTracker).getValue());
            }
            case 15: {
                return ViewModelScopeExt.isSavableValue(value);
            }
            case 16: {
                // the upper 32 bits hold the first float, the lower 32 bits the second
                final long packed = ((PackedValue)value).packed;
                // The shift keeps the high half and the int cast drops everything above the low 32
                // bits, so sign extension cannot leak in; packed 0x3F80000040000000 gives (1.0f,
                // 2.0f).
                return new FloatVector2(Float.intBitsToFloat((int)(packed >> 32)), Float.intBitsToFloat((int)(packed & 0xFFFFFFFFL)));
            }
            case 17: {
                // Builds a PackedValue from x and y through packFloatPair, the opposite direction
                // to id 16.
                return new PackedValue(ComposeUtilsKt2.packFloatPair(((FloatVector2)value).x, ((FloatVector2)value).y));
            }
            case 18: {
                return kotlin.Unit.INSTANCE;
            }
            case 19: {
                // Draws with ColorConstants.FALLBACK, a zero long and a zero float, passing 126
                // through as given.
                CanvasScope.drawLineWithStyleDefaults(((CanvasScope)value), ColorConstants.FALLBACK, 0L, 0.0f, 126);
                return kotlin.Unit.INSTANCE;
            }
            case 20: {
                // Ids 20, 21, 26 and 27 each call one store method on the ViewModelImpl and return
                // its result.
                return ((ViewModelImpl)value).store.snapshot();
            }
            case 21: {
                return ((ViewModelImpl)value).store.reset();
            }
            case 22: {
                return kotlin.Unit.INSTANCE;
            }
            case 23: {
                return value instanceof LayerModel.Kind.WebViewLayer;
            }
            case 24: {
                // The string goes into both href attributes as given; for x the result is <link
                // rel="preconnect" href="x" crossorigin><link rel="dns-prefetch" href="x">.
                return "<link rel=\"preconnect\" href=\"" + ((String)value) + "\" crossorigin>" + "<link rel=\"dns-prefetch\" href=\"" + ((String)value) + "\">";
            }
            case 25: {
                // Does nothing unless the binding is valid and its owner is not disposed; then,
                // with no read observer, every recorded read is dropped from the owner, and
                // otherwise the binding is recorded as read and the observer installed.
                final StateBinding binding = (StateBinding)value;
                if (binding.isValid()) {
                    final StateOwner owner = binding.owner;
                    if (!owner.disposed) {
                        final Function1 readObserver = binding.sourceState.getReadObserver();
                        final HashedObjectSet readSet = owner.readSet;
                        if (readObserver == null) {
                            // A null read set means nothing was recorded, so there is nothing to
                            // drop.
                            if (readSet != null) {
                                final Object[] keys = readSet.keys;
                                final long[] metadata = readSet.metadata;
                                // Each metadata long holds eight one-byte slot tags; the walk
                                // covers groups 0 through lastIndex, leaving out the final long.
                                final int lastIndex = metadata.length - 2;
                                if (lastIndex >= 0) {
                                    // walk the metadata groups and visit every occupied slot
                                    int groupIndex = 0;
                                    while (true) {
                                        long group = metadata[groupIndex];
                                        // A group is skipped only when all eight tag bytes have
                                        // the high bit set and the low bit clear, meaning no slot
                                        // in it holds a key.
                                        if ((~group << 7 & group & 0x8080808080808080L) != 0x8080808080808080L) {
                                            // Gives 8 for earlier groups and 7 for the last: while
                                            // groupIndex < lastIndex the complement is
                                            // non-negative and the shift gives 0, while at
                                            // equality ~0 is -1 and the shift gives 1.
                                            final int slotCount = 8 - (~(groupIndex - lastIndex) >>> 31);
                                            for (int i = 0; i < slotCount; ++i) {
                                                // A tag byte below 128 marks an occupied slot, whose
                                                // key is passed to removeValueAt.
                                                if ((0xFFL & group) < 128L) {
                                                    // Group times eight plus offset; for example, group
                                                    // 2, offset 3 gives key index 19.
                                                    final int slotIndex = (groupIndex << 3) + i;
                                                    owner.removeValueAt((ObservedEntry)keys[slotIndex]);
                                                }
                                                group >>= 8;
                                            }
                                            // A short count means the last group was just scanned,
                                            // so the walk ends here.
                                            if (slotCount != 8) {
                                                break;
                                            }
                                        }
                                        // Ends the walk when the last group was skipped because
                                        // none of its slots is occupied.
                                        if (groupIndex == lastIndex) {
                                            break;
                                        }
                                        ++groupIndex;
                                    }
                                }
                                // Emptied only after the walk, so the keys array still holds every
                                // entry while it is read.
                                readSet.clear();
                            }
                        }
                        else {
                            final long modified = 9223372034707292159L;
                            final long timestamp = 0L;
                            // The read is recorded with the fixed values above before the new
                            // observer is stored on the owner.
                            owner.recordRead(binding, modified, timestamp);
                            owner.observer = readObserver;
                        }
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
            case 26: {
                return ((ViewModelImpl)value).store.load();
            }
            case 27: {
                return ((ViewModelImpl)value).store.clear();
            }
            case 28: {
                return (SessionCoordinator)((SynchronizedLazy)((ViewModelImpl)value).lazyFields.sessionCoordinator).getValue();
            }
            default: {
                // Returns a fixed string whatever the argument, even null.
                return "GalvenorFirebase";
            }
        }
    }
}
