/*
 * Packs thirty two-argument operations into one Function2 class; each public constant holds a
 * fixed kind that invoke switches on. The kinds fall into groups. Some set callbacks and owners on
 * the View that AnimationBuilder.viewOf finds for a LayoutNode. Others apply density, direction,
 * alignment and other values to a LayoutNode, run composer group skip checks, or read a counter
 * and cache a DeviceState. The rest are merge policies that combine two values or refuse to merge.
 */
package valvovia;

import android.view.View;

import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.node.Owner;
import androidx.compose.ui.platform.AndroidComposeView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LayoutNodeSetter2 extends LambdaBase implements Function2<Object, Object, Object> {
    public static final LayoutNodeSetter2 APPEND_LISTS;
    public static final LayoutNodeSetter2 DIALOG_MERGE_ERROR;
    public static final LayoutNodeSetter2 EXIT_COMPARATOR;
    public static final LayoutNodeSetter2 GET_ID;
    public static final LayoutNodeSetter2 MERGE_LISTS;
    public static final LayoutNodeSetter2 PASS_FIRST;
    public static final LayoutNodeSetter2 PASS_SECOND;
    public static final LayoutNodeSetter2 POPUP_MERGE_ERROR;
    public static final LayoutNodeSetter2 SET_ALIGNMENT;
    public static final LayoutNodeSetter2 SET_CONSTRAINTS;
    public static final LayoutNodeSetter2 SET_DENSITY;
    public static final LayoutNodeSetter2 SET_DENSITY_NODE;
    public static final LayoutNodeSetter2 SET_ID;
    public static final LayoutNodeSetter2 SET_LAYOUT_DIRECTION;
    public static final LayoutNodeSetter2 SET_LAYOUT_NODE_DIRECTION;
    public static final LayoutNodeSetter2 SET_LIFECYCLE_OWNER;
    public static final LayoutNodeSetter2 SET_MEASURE_POLICY;
    public static final LayoutNodeSetter2 SET_MODIFIER;
    public static final LayoutNodeSetter2 SET_MODIFIER_CHAIN;
    public static final LayoutNodeSetter2 SET_MODIFIER_NODE;
    public static final LayoutNodeSetter2 SET_RELEASE_BLOCK;
    public static final LayoutNodeSetter2 SET_RESET_BLOCK;
    public static final LayoutNodeSetter2 SET_SAVED_STATE_REGISTRY_OWNER;
    public static final LayoutNodeSetter2 SET_SEMANTICS;
    public static final LayoutNodeSetter2 SET_UPDATE_BLOCK;
    public static final LayoutNodeSetter2 UNIT_DEFAULT;
    public static final LayoutNodeSetter2 UNIT_FIRST;
    public static final LayoutNodeSetter2 UNIT_MERGE;
    public static final LayoutNodeSetter2 UNIT_SECOND;
    public static final LayoutNodeSetter2 VALIDATE_PLACEMENT;
    /**
     * Selects the branch in invoke; each constant has a fixed value from 0 to 29.
     */
    public final int kind;

    static {
        // Every constant passes 2 to LambdaBase; the second constructor argument is the kind.
        int i = 2;
        SET_RESET_BLOCK = new LayoutNodeSetter2(i, 0);
        SET_UPDATE_BLOCK = new LayoutNodeSetter2(i, 1);
        SET_RELEASE_BLOCK = new LayoutNodeSetter2(i, i);
        SET_MODIFIER = new LayoutNodeSetter2(i, 3);
        SET_DENSITY = new LayoutNodeSetter2(i, 4);
        SET_LIFECYCLE_OWNER = new LayoutNodeSetter2(i, 5);
        SET_SAVED_STATE_REGISTRY_OWNER = new LayoutNodeSetter2(i, 6);
        SET_LAYOUT_DIRECTION = new LayoutNodeSetter2(i, 7);
        // Kind 8 tests two VisibilityPhase values and is true only when both are PostExit.
        EXIT_COMPARATOR = new LayoutNodeSetter2(i, 8);
        // Kinds 9 and 10 are the same composer skip check.
        VALIDATE_PLACEMENT = new LayoutNodeSetter2(i, 9);
        SET_MODIFIER_NODE = new LayoutNodeSetter2(i, 10);
        SET_MEASURE_POLICY = new LayoutNodeSetter2(i, 11);
        SET_DENSITY_NODE = new LayoutNodeSetter2(i, 12);
        SET_LAYOUT_NODE_DIRECTION = new LayoutNodeSetter2(i, 13);
        SET_SEMANTICS = new LayoutNodeSetter2(i, 14);
        SET_MODIFIER_CHAIN = new LayoutNodeSetter2(i, 15);
        SET_CONSTRAINTS = new LayoutNodeSetter2(i, 16);
        SET_ALIGNMENT = new LayoutNodeSetter2(i, 17);
        // SET_ID is kind 18, which returns the IdGenerator counter; GET_ID is kind 19, which
        // caches a DeviceState and returns it.
        SET_ID = new LayoutNodeSetter2(i, 18);
        GET_ID = new LayoutNodeSetter2(i, 19);
        // MERGE_LISTS, kind 20, puts the second list first; APPEND_LISTS, kind 21, returns its
        // first argument.
        MERGE_LISTS = new LayoutNodeSetter2(i, 20);
        APPEND_LISTS = new LayoutNodeSetter2(i, 21);
        // PASS_FIRST, kind 22, concatenates two lists; kinds 23 to 25 return their first argument.
        PASS_FIRST = new LayoutNodeSetter2(i, 22);
        PASS_SECOND = new LayoutNodeSetter2(i, 23);
        UNIT_FIRST = new LayoutNodeSetter2(i, 24);
        UNIT_SECOND = new LayoutNodeSetter2(i, 25);
        // DIALOG_MERGE_ERROR, kind 26, returns its first argument; kind 27 throws the IsDialog
        // error, kind 28 throws the IsPopup error, and kind 29 returns its first argument.
        DIALOG_MERGE_ERROR = new LayoutNodeSetter2(i, 26);
        POPUP_MERGE_ERROR = new LayoutNodeSetter2(i, 27);
        UNIT_MERGE = new LayoutNodeSetter2(i, 28);
        UNIT_DEFAULT = new LayoutNodeSetter2(i, 29);
    }

    public LayoutNodeSetter2(int i, int i5) {
        super(i);
        this.kind = i5;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Stays null unless a branch sets it; case 7 returns it if throwNoWhenBranch returns, and
        // case 18 returns it when the counter is -1.
        Object result = null;
        int direction = 0;
        switch (this.kind) {
            case 0:
                // Kinds 0 to 6 look up the node's View with AnimationBuilder.viewOf and set one
                // property on it.
                LayoutNode layoutNode = (LayoutNode) obj;
                Function1 function1 = (Function1) obj2;
                AnimationBuilder.viewOf(layoutNode).setResetBlock(function1);
                return Unit.INSTANCE;
            case 1:
                LayoutNode layoutNode2 = (LayoutNode) obj;
                Function1 function12 = (Function1) obj2;
                AnimationBuilder.viewOf(layoutNode2).setUpdateBlock(function12);
                return Unit.INSTANCE;
            case 2:
                LayoutNode layoutNode3 = (LayoutNode) obj;
                Function1 function13 = (Function1) obj2;
                AnimationBuilder.viewOf(layoutNode3).setReleaseBlock(function13);
                return Unit.INSTANCE;
            case 3:
                LayoutNode layoutNode4 = (LayoutNode) obj;
                Combinable combinable = (Combinable) obj2;
                AnimationBuilder.viewOf(layoutNode4).setModifier(combinable);
                return Unit.INSTANCE;
            case 4:
                LayoutNode layoutNode5 = (LayoutNode) obj;
                ScreenDensity density = (ScreenDensity) obj2;
                AnimationBuilder.viewOf(layoutNode5).setDensity(density);
                return Unit.INSTANCE;
            case 5:
                LayoutNode layoutNode6 = (LayoutNode) obj;
                LifecycleHost lifecycleHost = (LifecycleHost) obj2;
                AnimationBuilder.viewOf(layoutNode6).setLifecycleOwner(lifecycleHost);
                return Unit.INSTANCE;
            case 6:
                LayoutNode layoutNode7 = (LayoutNode) obj;
                SavedStateHost savedStateHost = (SavedStateHost) obj2;
                AnimationBuilder.viewOf(layoutNode7).setSavedStateRegistryOwner(savedStateHost);
                return Unit.INSTANCE;
            case 7:
                LayoutNode layoutNode8 = (LayoutNode) obj;
                TextDirection2 textDirection2 = (TextDirection2) obj2;
                // Ltr maps to 0 and Rtl to 1, the values of View.LAYOUT_DIRECTION_LTR and
                // View.LAYOUT_DIRECTION_RTL.
                View viewOf = AnimationBuilder.viewOf(layoutNode8);
                switch (textDirection2) {
                    case Rtl:
                        direction = 1;
                        // falls through to apply the direction
                    case Ltr:
                        viewOf.setLayoutDirection(direction);
                        result = Unit.INSTANCE;
                        break;
                    default:
                        ThrowHelper.throwNoWhenBranch();
                        break;
                }
                return result;
            case 8:
                VisibilityPhase enterExitState = (VisibilityPhase) obj;
                VisibilityPhase enterExitState2 = (VisibilityPhase) obj2;
                // The two phases must be equal and that phase must be PostExit: (PostExit,
                // PostExit) gives true, and any pair with a different or non-PostExit phase gives
                // false.
                return enterExitState == enterExitState2 && enterExitState2 == VisibilityPhase.PostExit;
            case 9:
                GroupComposer composer = (GroupComposer) obj;
                int iIntValue = ((Number) obj2).intValue();
                // The first argument is false only when the low two bits equal 2. For example, 2
                // gives (false, 0) and 3 gives (true, 1). The group is skipped when shouldExecute
                // returns false.
                if (!composer.shouldExecute((iIntValue & 3) != 2, iIntValue & 1)) {
                    composer.skipCurrentGroup();
                }
                return Unit.INSTANCE;
            case 10:
                GroupComposer composer2 = (GroupComposer) obj;
                int iIntValue2 = ((Number) obj2).intValue();
                // Same check as kind 9.
                if (!composer2.shouldExecute((iIntValue2 & 3) != 2, iIntValue2 & 1)) {
                    composer2.skipCurrentGroup();
                }
                return Unit.INSTANCE;
            case 11:
                LayoutNode layoutNode9 = (LayoutNode) ((ComposeAppearance) obj);
                ((Number) obj2).intValue();
                layoutNode9.getClass();
                return Unit.INSTANCE;
            case 12:
                // Kinds 12, 14, 16 and 17 cast the ComposeAppearance to LayoutNode, so any other
                // implementation throws ClassCastException, and then pass the value to one method
                // of the node.
                LayoutNode layoutNode10 = (LayoutNode) ((ComposeAppearance) obj);
                ScreenDensity density2 = (ScreenDensity) obj2;
                layoutNode10.v0(density2);
                return Unit.INSTANCE;
            case 13:
                LayoutNode layoutNode11 = (LayoutNode) ((ComposeAppearance) obj);
                TextDirection2 textDirection22 = (TextDirection2) obj2;
                // Nothing happens when the direction is unchanged. Otherwise the new direction is
                // stored. When C() returns null, the owner view, if any, is invalidated instead of
                // calling L() on the result.
                if (layoutNode11.A != textDirection22) {
                    layoutNode11.A = textDirection22;
                    layoutNode11.N();
                    LayoutNode layoutNodeC = layoutNode11.C();
                    if (layoutNodeC != null) {
                        layoutNodeC.L();
                    } else {
                        Owner owner = layoutNode11.o;
                        if (owner != null) {
                            ((AndroidComposeView) owner).invalidate();
                        }
                    }
                    layoutNode11.M();
                    // Walks the node chain from G.g through child links, telling each node the
                    // direction changed.
                    for (ChainNode node = (ChainNode) layoutNode11.G.g; node != null; node = node.child) {
                        node.onDirectionChanged();
                    }
                }
                return Unit.INSTANCE;
            case 14:
                LayoutNode layoutNode12 = (LayoutNode) ((ComposeAppearance) obj);
                AlignmentBox alignmentBox = (AlignmentBox) obj2;
                layoutNode12.y0(alignmentBox);
                return Unit.INSTANCE;
            case 15:
                ((ComposeAppearance) obj).setModifier((Combinable) obj2);
                return Unit.INSTANCE;
            case 16:
                LayoutNode layoutNode14 = (LayoutNode) ((ComposeAppearance) obj);
                Defaults4 defaults4 = (Defaults4) obj2;
                layoutNode14.u0(defaults4);
                return Unit.INSTANCE;
            case 17:
                LayoutNode layoutNode15 = (LayoutNode) ((ComposeAppearance) obj);
                TimeRange timeRange = (TimeRange) obj2;
                layoutNode15.z0(timeRange);
                return Unit.INSTANCE;
            case 18:
                MapSource mapSource = (MapSource) obj;
                ((Number) obj2).intValue();
                mapSource.getClass();
                // Both arguments are only checked. The result is the current counter boxed, or
                // null when it holds -1; for example, counter 7 gives 7.
                int i = IdGenerator.counter.get();
                return i != -1 ? Integer.valueOf(i) : result;
            case 19:
                MapSource mapSource2 = (MapSource) obj;
                DeviceState deviceState = (DeviceStateRecord) obj2;
                mapSource2.getClass();
                deviceState.getClass();
                // Stores the DeviceState in the shared cache under a ScreenKey built from its key
                // and returns the same object.
                ComposeCache.cache.put(new ScreenKey(deviceState.key), deviceState);
                return deviceState;
            case 20:
                List list0 = (List) obj;
                List list1 = (List) obj2;
                // A null first list counts as empty, and the result lists the second list's items
                // before the first's: first [a] and second [b] give [b, a].
                Collection collection = (Collection) (list0 == null ? EmptyLists.instance : list0);
                return CollectionsKt.plus((Iterable) list1, collection);
            case 21:
                MergeValue mergeValue = (MergeValue) obj;
                MergeValue mergeValue2 = (MergeValue) obj2;
                // Kinds 21, 23, 24, 25, 26 and the default return the first argument and ignore
                // the second after the casts.
                return mergeValue;
            case 22:
                List list = (List) obj;
                List list2 = (List) obj2;
                // A null first list returns the second list itself; otherwise a new list holds the
                // first list then the second: [a] and [b] give [a, b].
                if (list != null) {
                    ArrayList arrayList = new ArrayList((Collection) list);
                    arrayList.addAll(list2);
                    list2 = arrayList;
                }
                return list2;
            case 23:
                SemanticsValue semanticsValue = (SemanticsValue) obj;
                SemanticsValue semanticsValue2 = (SemanticsValue) obj2;
                return semanticsValue;
            case 24:
                PropertyValue propertyValue = (PropertyValue) obj;
                PropertyValue propertyValue2 = (PropertyValue) obj2;
                return propertyValue;
            case 25:
                Unit unit = (Unit) obj;
                Unit unit2 = (Unit) obj2;
                return unit;
            case 26:
                Unit unit9 = (Unit) obj;
                Unit unit10 = (Unit) obj2;
                return unit9;
            case 27:
                Unit unit3 = (Unit) obj;
                Unit unit4 = (Unit) obj2;
                // Kinds 27 and 28 always throw, whatever the arguments.
                throw new IllegalStateException("merge function called on unmergeable property IsDialog. A dialog should not be a child of a clickable/focusable node.");
            case 28:
                Unit unit5 = (Unit) obj;
                Unit unit6 = (Unit) obj2;
                throw new IllegalStateException("merge function called on unmergeable property IsPopup. A popup should not be a child of a clickable/focusable node.");
            // Reached only by kind 29, since kinds 0 to 28 all have cases.
            default:
                Unit unit7 = (Unit) obj;
                Unit unit8 = (Unit) obj2;
                return unit7;
        }
    }
}
