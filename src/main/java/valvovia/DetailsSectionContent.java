/*
 * Composable lambda body that lays out a trailer details section in a constraint layout. It has a
 * clickable image, a box holding a column of content items, and a bottom row with a text button
 * plus, for series and movie types, a toggle. Each non-skipped pass sets expandedState, resets the
 * constraint scope, creates three refs and ties each child's modifier to one of them. Every lambda
 * handed to a child is cached with rememberedValue and rebuilt only when its inputs change, so
 * callbacks keep the same identity across recompositions. Layout nodes open and close in strict
 * nesting order, and the end calls at the bottom must match it.
 */
package valvovia;

import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import java.util.List;

import com.belroro.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import com.belroro.repositories.models.VideoType;

public final class DetailsSectionContent extends LambdaBase implements Function2<Object, Object, Object> {
   /**
    * Set to Unit at the start of every pass that is not skipped, before any layout work.
    */
   public final MutableBooleanState expandedState;
   /**
    * Reset on each pass; it supplies the child scope from which the three refs are created.
    */
   public final ConstraintScope itemsSource;
   public final Function0 onDismiss;
   public final Function1 onSelect;
   public final ShowcaseTrailerEntity model;
   /**
    * List of content items, rendered in list order inside the middle column.
    */
   public final MutableBooleanState itemsState;
   /**
    * Bound, together with the model, into the text button's click action.
    */
   public final Function1 onFavoriteClick;
   /**
    * Bound, together with the model, into the toggle shown only for series and movie types.
    */
   public final Function1 onPlayClick;

   public DetailsSectionContent(MutableBooleanState expandedState, ConstraintScope itemsSource, Function0 onDismiss, Function1 onSelect, ShowcaseTrailerEntity model, MutableBooleanState itemsState, Function1 onFavoriteClick, Function1 onPlayClick) {
      super(2);
      this.expandedState = expandedState;
      this.itemsSource = itemsSource;
      this.onDismiss = onDismiss;
      this.onSelect = onSelect;
      this.model = model;
      this.itemsState = itemsState;
      this.onFavoriteClick = onFavoriteClick;
      this.onPlayClick = onPlayClick;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      // When the low two bits of the changed flags equal 2 and the composer allows skipping,
      // nothing needs redoing, so the whole group is skipped.
      if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         this.expandedState.setValue(Unit.INSTANCE);
         ConstraintScope scope = this.itemsSource;
         scope.getClass();
         // Reset runs before the child scope is read and the refs are created.
         scope.reset();
         composer.startReplaceGroup(-1697344374);
         // The image is placed by imageRef using a constraint built from middleRef. The box is
         // placed by middleRef using one built from bottomRef. The row is placed by bottomRef.
         ConstraintScope childScope = (ConstraintScope) scope.childScopeHolder().scope;
         StateOwner bottomRef = childScope.createRef();
         StateOwner middleRef = childScope.createRef();
         StateOwner imageRef = childScope.createRef();
         // The image's constraint lambda depends only on middleRef, so it is rebuilt only when
         // that ref changes or nothing is cached yet.
         boolean imageChanged = composer.changed(middleRef);
         Object imageConstraints = composer.rememberedValue();
         Object empty = Composer.Companion.getEmpty();
         if (imageChanged || imageConstraints == empty) {
            imageConstraints = new SpreadHandler(middleRef, 7);
            composer.updateRememberedValue(imageConstraints);
         }

         Function1 imageConstrain = (Function1) imageConstraints;
         Modifier.Companion base = Modifier.Companion;
         Modifier imageModifier = ConstraintScope.constrain(base, imageRef, imageConstrain);
         Function1 onSelect = this.onSelect;
         boolean selectChanged = composer.changed(onSelect);
         ShowcaseTrailerEntity model = this.model;
         // Non-short-circuit OR, so both change checks always run. Each check takes part in the
         // composer's slot bookkeeping, so neither can be left out.
         boolean clickChanged = selectChanged | composer.changedInstance(model);
         Object clickAction = composer.rememberedValue();
         if (clickChanged || clickAction == empty) {
            clickAction = new TrailerAction(onSelect, model, 2);
            composer.updateRememberedValue(clickAction);
         }

         Modifier clickableImage = AlignmentTokens.clickable(imageModifier, (Function0) clickAction);
         String imageUrl = model.assets.url;
         ScaleMode scaleMode = ScaleMode.ORIGINAL;
         ColorScheme center = MultiTypeHelper.CENTER;
         // The content slot is a composable lambda with a fixed group key that gets the same
         // clickable modifier and model as the image.
         ComposeSupportKt.imageOrPlaceholder(imageUrl, clickableImage, center, EmptyMarker7.defaultScale, scaleMode, ComposableLambdaKt.composableLambda(composer, -550056667, true, new DispatchingFunction2(1, clickableImage, model)), composer, 224640, 0);
         // Full width with 16dp top padding; this places the box below the image.
         Modifier headerModifier = PaddingModifiers.padding(SizeKt.fillMaxWidth(base, 1.0F), 0.0F,
               DimenResolver.dimensionResource(R.dimen.margin_padding_16dp, composer), 0.0F, 0.0F, 13);
         boolean boxChanged = composer.changed(bottomRef);
         Object boxConstraints = composer.rememberedValue();
         if (boxChanged || boxConstraints == empty) {
            boxConstraints = new SpreadHandler(bottomRef, 6);
            composer.updateRememberedValue(boxConstraints);
         }

         Modifier boxModifier = ConstraintScope.constrain(headerModifier, middleRef, (Function1) boxConstraints);
         float spacing = DimenResolver.dimensionResource(R.dimen.margin_padding_8dp, composer);
         AlignmentBox boxPolicy = ComposeSupport.boxMeasurePolicy(center, false);
         // The key hash, locals and materialized modifier are captured before the node starts.
         // They are applied to the node right after it is created or reused.
         int boxHash = Long.hashCode(composer.compoundKeyHash);
         LocalValueMap boxLocals = composer.currentLocalMap();
         Modifier boxMaterialized = ComposedModifierKt.materialize(composer, boxModifier);
         ComposeAppearance.companion.getClass();
         NodeFactory nodeFactory = ComposeUiNode.Companion.getConstructor();
         composer.startReusableNode();
         // When inserting, a new layout node is created. Otherwise the existing node at this
         // position is reused, and the updates below apply only what changed.
         if (composer.inserting) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }

         NodeSetter setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
         // Measure policy, locals, key hash and modifier are pushed in this order, and the column
         // and row below repeat the same order.
         NodeUpdater.update(boxPolicy, setMeasurePolicy, composer);
         NodeSetter setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
         NodeUpdater.update(boxLocals, setLocalMap, composer);
         Integer boxHashValue = boxHash;
         NodeSetter setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
         NodeUpdater.update(boxHashValue, setKeyHash, composer);
         NodeCallback onAttach = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
         ComposerOps.applyCallback(onAttach, composer);
         NodeSetter setModifier = ComposeUiNode.Companion.getSetModifier();
         NodeUpdater.update(boxMaterialized, setModifier, composer);
         // The column's spacing policy is cached against the 8dp spacing value, so a different
         // resolved dimension builds a new policy.
         boolean spacingChanged = composer.changedFloat(spacing);
         Object columnPolicyValue = composer.rememberedValue();
         if (spacingChanged || columnPolicyValue == empty) {
            columnPolicyValue = new SpacingMeasurePolicy(spacing);
            composer.updateRememberedValue(columnPolicyValue);
         }

         AlignmentBox columnPolicy = (AlignmentBox) columnPolicyValue;
         int columnHash = Long.hashCode(composer.compoundKeyHash);
         LocalValueMap columnLocals = composer.currentLocalMap();
         // The column takes a plain modifier; its placement comes from the enclosing box.
         Modifier columnMaterialized = ComposedModifierKt.materialize(composer, base);
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }

         NodeUpdater.update(columnPolicy, setMeasurePolicy, composer);
         NodeUpdater.update(columnLocals, setLocalMap, composer);
         StringFormatter2.updateHash(columnHash, composer, setKeyHash, composer, onAttach);
         NodeUpdater.update(columnMaterialized, setModifier, composer);
         composer.startReplaceGroup(-1078652070);
         // Each item gets changed flags of 0, leaving each one to work out for itself whether it
         // can skip.
         for (ContentItem item : (List<ContentItem>) this.itemsState.getValue()) {
            item.render(0, composer);
         }

         StringUtils.endNodes(composer, false, true, true);
         EmptyMarker7 rowArrangement = AlignmentTokens.rowArrangement;
         Modifier rowPadding = PaddingModifiers.padding(SizeKt.fillMaxWidth(base, 1.0F), 0.0F,
               DimenResolver.dimensionResource(R.dimen.margin_padding_24dp, composer), 0.0F, 0.0F, 13);
         // The row's constraint lambda has no inputs, so it is cached once and reused on every
         // pass.
         Object rowConstraints = composer.rememberedValue();
         if (rowConstraints == empty) {
            rowConstraints = MultiFunction.INSTANCE;
            composer.updateRememberedValue(rowConstraints);
         }

         // The bottom row is full width with 24dp top padding and is placed by bottomRef.
         Modifier rowModifier = ConstraintScope.constrain(rowPadding, bottomRef, (Function1) rowConstraints);
         RowPolicy rowPolicy = BoxPolicyHolder.rowMeasurePolicy(rowArrangement, MultiTypeHelper.CENTER_VERTICALLY, composer, 6);
         int rowHash = Long.hashCode(composer.compoundKeyHash);
         LocalValueMap rowLocals = composer.currentLocalMap();
         Modifier rowMaterialized = ComposedModifierKt.materialize(composer, rowModifier);
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }

         NodeUpdater.update(rowPolicy, setMeasurePolicy, composer);
         NodeUpdater.update(rowLocals, setLocalMap, composer);
         StringFormatter2.updateHash(rowHash, composer, setKeyHash, composer, onAttach);
         NodeUpdater.update(rowMaterialized, setModifier, composer);
         Modifier textModifier = SizeKt.fillMaxWidth(base, 1.0F).then(new FloatFlagSpec(1.0F, true));
         String playName = model.playName;
         Function1 onFavoriteClick = this.onFavoriteClick;
         // The text button's action is built from onFavoriteClick and the model, and rebuilt when
         // either one changes. The button shows model.playName.
         boolean favoriteChanged = composer.changed(onFavoriteClick) | composer.changedInstance(model);
         Object textAction = composer.rememberedValue();
         if (favoriteChanged || textAction == empty) {
            textAction = new TrailerAction(onFavoriteClick, model, 0);
            composer.updateRememberedValue(textAction);
         }

         ListRenderer.textButton(playName, (Function0) textAction, true, textModifier, 0.0F, 0, composer, 384, 48);
         VideoType type = model.content.type;
         // Only SERIES, MOVIE and TV_MOVIE get a 16dp spacer and the toggle. Other types open and
         // close an empty group. Each branch has its own replace-group key, so Compose can tell
         // them apart when the type changes.
         if (type != VideoType.SERIES && type != VideoType.MOVIE && type != VideoType.TV_MOVIE) {
            composer.startReplaceGroup(174978991);
            composer.end(false);
         } else {
            composer.startReplaceGroup(174711833);
            ComposeSupportKt.boxLayout(composer,
                  SizeModifiers.width(base, DimenResolver.dimensionResource(R.dimen.margin_padding_16dp, composer)));
            boolean isFavourite = model.isFavourite;
            Function1 onPlayClick = this.onPlayClick;
            boolean playChanged = composer.changed(onPlayClick) | composer.changedInstance(model);
            Object toggleAction = composer.rememberedValue();
            if (playChanged || toggleAction == empty) {
               toggleAction = new TrailerAction(onPlayClick, model, 1);
               composer.updateRememberedValue(toggleAction);
            }

            // The toggle shows model.isFavourite, and its click runs onPlayClick with the model.
            AlignmentTokens.favoriteToggle(0, (Function0) toggleAction, composer, null, isFavourite);
            composer.end(false);
         }

         // Closes the row node, then the replace group opened before the refs were created.
         composer.end(true);
         composer.end(false);
      }

      return Unit.INSTANCE;
   }
}
