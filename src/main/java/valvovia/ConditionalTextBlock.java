/*
 * Base screen that draws subclass content through renderContent. Depending on a view-model flag,
 * it either wraps that content in a full-size box with a text label on top or draws it alone.
 * render reads the ViewModelStoreOwner from composition locals, gets an ht0 view model through a
 * remembered factory and the owner's creation extras, and collects its showText flow as state. Two
 * of the three constructors turn a CredentialPayload into the label String first.
 */
package valvovia;

import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.runtime.Composer;
import java.util.Arrays;
import androidx.compose.ui.Modifier;

/**
 * Renders the content and, while the view model's flag is set, overlays {@link #text} as a label.
 */
public abstract class ConditionalTextBlock implements Screen {

    /** The text shown over the content. */
    public final String text;

    /**
     * Formats the payload with a copy of the varargs array.
     */
    public ConditionalTextBlock(CredentialPayload credentialPayload, Object... args) {
        this(FlowUtils.format(credentialPayload, Arrays.copyOf(args, args.length)));
    }

    public ConditionalTextBlock(CredentialPayload credentialPayload) {
        this(FlowUtils.resolve(credentialPayload));
    }

    public ConditionalTextBlock(String str) {
        this.text = str;
    }

    @Override
    public final String getText() {
        return this.text;
    }

    @Override
    public final void render(int i, Composer composeComposer, Modifier modifier2) {
        // Outer group for the whole call. Each branch below opens its own group with a distinct
        // key, so Compose can tell the two layouts apart.
        composeComposer.startGroup(365856445);

        Object local = composeComposer.consume(OwnerLocals.viewModelStoreOwner);
        // Any local that is not a ViewModelOwner counts as absent and leads to the failure at the
        // end.
        ViewModelOwner owner = local instanceof ViewModelOwner ? (ViewModelOwner) local : null;
        if (owner != null) {
            ViewModelFactory factory = Delay.rememberFactory(Checks.factorySource(owner), composeComposer);
            CreationParams creationParams = Checks.extrasOf(owner);
            ht0 viewModel = (ht0) androidx.datastore.preferences.protobuf.n.t(ReflectionHelper.factory.kotlinClass(ht0.class), owner, null, factory, creationParams, composeComposer);

            // Collected as state, so a change to showText recomposes this call and switches
            // branches.
            if ((Boolean) Checks.collectAsState(viewModel.showText, composeComposer, 0).getValue()) {
                composeComposer.startGroup(-599262679);
                Modifier.Companion modifierCompanion = Modifier.Companion;
                Modifier fillModifier = SizeKt.fillMaxSize(modifierCompanion, 1.0f);
                Modifier1 measurePolicy = ComposeSupport.measurePolicy(MultiTypeHelper.boxAlignment, false);
                int hashCode = Long.hashCode(composeComposer.compoundKeyHash);
                ImmutableTagMap localMap = composeComposer.currentLocalMap();
                Modifier materialized = CloseableUtils.materialize(composeComposer, fillModifier);
                DefaultValueFactory defaultValueFactory = ComposeUiNode.Companion.getConstructor();
                // Emits the box node: a new node is created while inserting, and the existing one
                // is reused otherwise. Its measure policy, locals, key hash and modifier are then
                // applied.
                composeComposer.startNode();
                if (composeComposer.inserting) {
                    composeComposer.createNode(defaultValueFactory);
                } else {
                    composeComposer.reuseNode();
                }
                NodeUpdater.set(measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy(), composeComposer);
                NodeUpdater.set(localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composeComposer);
                NodeUpdater.set(hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash(), composeComposer);
                NodeUpdater.update(ComposeNodeSetters.updateKeyHash, composeComposer);
                NodeUpdater.set(materialized, ComposeUiNode.Companion.getSetModifier(), composeComposer);
                // Content is emitted before the label inside the box, so the label is drawn after
                // it, on top.
                renderContent(0, composeComposer, modifier2);
                long textColor = Delay.color(4290842112L);
                ColorScheme colorScheme = MultiTypeHelper.labelAlignment;
                // Label modifier: aligned with labelAlignment, wrapped to its content, padded 8 on
                // all sides, given a rounded background, then given symmetric padding.
                Modifier labelModifier = PaddingModifiers.paddingSymmetric(StateFlowFactory.background(PaddingModifiers.paddingAll(PaddingModifiers.wrapContent(ChipStyles.INSTANCE.align(modifierCompanion, colorScheme)), 8.0f), Delay.color(3423670547L), AlignmentTokens.roundedShape), 8.0f, 0.0f, 2);
                TextBlock.show(text, labelModifier, textColor, 0L, 0L, null, 0L, 0, false, 0, 0, null, null, composeComposer, 384, 0, 131064);
                // The first endGroup pairs with the node started above, and the second with the
                // branch group.
                composeComposer.endGroup(true);
                composeComposer.endGroup(false);
            } else {
                composeComposer.startGroup(-599245965);
                renderContent(0, composeComposer, modifier2);
                composeComposer.endGroup(false);
            }
            composeComposer.endGroup(false);
            return;
        }
        // Reached only when no ViewModelOwner is provided.
        ErrorReporter2.fail("ViewModelStoreOwner required");
    }

    /**
     * Subclasses draw their body here; both branches call it with the same modifier.
     */
    public abstract void renderContent(int i, Composer composeComposer, Modifier modifier2);

}
