/*
 * Renders a poster card as a composable lambda: invoke takes the Composer and its change bits,
 * emits one root box node, and fills that node along one of two paths. When the card is both hero
 * and compact, it shows a full-size surface and a click-wrapped image whose content is
 * PosterCardInner. Otherwise it shows a clickable title image and two background layers, and hero
 * cards also get an optional season badge and a player box with buttons. Playback controls are
 * added last, for hero cards while playerVisible holds true. Every input comes from final fields
 * set once in the constructor.
 */
package valvovia;

import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.node.ComposeUiNode;

public final class PosterCardContent implements Function2 {
   public final boolean isHero;
   public final boolean isCompact;
   public final Function1 onClick;
   public final BadgeInfo badge;
   public final ShowcaseTrailerEntity trailer;
   public final Function1 onClickListener;
   public final InlineTokens primaryModifier;
   public final InlineTokens secondaryModifier;
   public final InlineTokens alternateModifier;
   public final boolean isPlaceholder;
   public final boolean isActive;
   public final boolean isSeason;
   public final Function1 onReadyChange;
   public final Function1 onLinkClick;
   public final Function1 onSecondaryLinkClick;
   public final ProviderDescription additionalProviderDescr;
   public final boolean isExpanded;
   public final Function1 onDescriptionClick;
   public final Function1 onFeedbackClick;
   public final Function0 onAccessibilityClick;
   public final Function1 onImageClick;
   public final ValueState playerVisible;
   public final Function0 placeholderContent;

   public PosterCardContent(boolean isHero, boolean isCompact, Function1 onClick, BadgeInfo badge, ShowcaseTrailerEntity trailer,
         Function1 onClickListener, InlineTokens primaryModifier, InlineTokens secondaryModifier, InlineTokens alternateModifier,
         boolean isPlaceholder, boolean isActive, boolean isSeason, Function1 onReadyChange, Function1 onLinkClick,
         Function1 onSecondaryLinkClick, ProviderDescription additionalProviderDescr, boolean isExpanded,
         Function1 onDescriptionClick, Function1 onFeedbackClick, Function0 onAccessibilityClick, Function1 onImageClick,
         ValueState playerVisible, Function0 placeholderContent) {
      this.isHero = isHero;
      this.isCompact = isCompact;
      this.onClick = onClick;
      this.badge = badge;
      this.trailer = trailer;
      this.onClickListener = onClickListener;
      this.primaryModifier = primaryModifier;
      this.secondaryModifier = secondaryModifier;
      this.alternateModifier = alternateModifier;
      this.isPlaceholder = isPlaceholder;
      this.isActive = isActive;
      this.isSeason = isSeason;
      this.onReadyChange = onReadyChange;
      this.onLinkClick = onLinkClick;
      this.onSecondaryLinkClick = onSecondaryLinkClick;
      this.additionalProviderDescr = additionalProviderDescr;
      this.isExpanded = isExpanded;
      this.onDescriptionClick = onDescriptionClick;
      this.onFeedbackClick = onFeedbackClick;
      this.onAccessibilityClick = onAccessibilityClick;
      this.onImageClick = onImageClick;
      this.playerVisible = playerVisible;
      this.placeholderContent = placeholderContent;
   }

   @Override
   public final Object invoke(Object arg1, Object arg2) {
      Composer composer = (Composer)arg1;
      int changed = (Integer)arg2;
      // Runs the body unless the low two bits of changed equal 2, which means no argument changed,
      // and the composer allows skipping. In the skipped case skipToGroupEnd keeps the earlier
      // output.
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         ColorScheme topStart = MultiTypeHelper.TOP_START;
         AlignmentBox rootPolicy = ComposeSupport.stateFor(topStart, false);
         // The hash of the composition id is later stored on the node through the composite key
         // hash setter.
         int keyHash = Long.hashCode(composer.compositionId);
         ImmutableTagMap localMap = composer.getCompositionLocalMap();
         BaseModifier modifier = BaseModifier.INSTANCE;
         Modifier rootModifier = CloseableUtils.resolve(composer, modifier);
         DefaultValueFactory nodeFactory = ComposeUiNode.Companion.getConstructor();
         // Opens the root node. A fresh node is built from nodeFactory when the composer is
         // inserting new content; otherwise the existing node from the previous pass is reused.
         composer.startNode();
         if (composer.inserting) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }

         // Pushes the measure policy, composition locals, key hash and modifier onto the node. The
         // same setters are reused for the player box further down.
         NodeSetter setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
         NodeUpdater.set(rootPolicy, setPolicy, composer);
         NodeSetter setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
         NodeUpdater.set(localMap, setLocals, composer);
         Integer keyHashValue = keyHash;
         NodeSetter setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
         NodeUpdater.set(keyHashValue, setKeyHash, composer);
         NodeAction applyKeyHash = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
         NodeUpdater.apply(applyKeyHash, composer);
         NodeSetter setModifier = ComposeUiNode.Companion.getSetModifier();
         NodeUpdater.set(rootModifier, setModifier, composer);
         // These values are copied before branching, so both paths and the trailing playback check
         // read the same values.
         boolean isHero = this.isHero;
         ShowcaseTrailerEntity trailer = this.trailer;
         boolean isActive = this.isActive;
         boolean isSeason = this.isSeason;
         ValueState playerVisible = this.playerVisible;
         Object empty = Composer.Companion.getEmpty();
         // Both branches assign this from isActive, so the playback call after the branches sees
         // it whichever path ran.
         boolean active;
         // Each branch opens a replaceable group with its own key, so the composer keeps the two
         // layouts apart when isHero or isCompact flips between passes.
         if (isHero && this.isCompact) {
            composer.startReplaceableGroup(-1555239478);
            ComposeSupport.Container(0, composer, ModifierExtensions.flagA(SizeKt.fillMaxSize(modifier, 1.0F), ColorTokens.SURFACE, AlignmentTokens.DEFAULT));
            Function1 onClick = this.onClick;
            // A new ClickableIcon wrapper is made only when onClick changed or the slot is still
            // empty. Otherwise the remembered instance is reused across passes.
            boolean clickChanged = composer.changed(onClick);
            Object remembered = composer.rememberedValue();
            if (clickChanged || remembered == empty) {
               remembered = new ClickableIcon(onClick, 13);
               composer.updateRememberedValue(remembered);
            }

            // The image receives the remembered click wrapper. Its content lambda carries the
            // activity, season and expansion flags, the click handlers, the trailer and
            // playerVisible down to PosterCardInner.
            ComposeSupportKt.imageFromUrl(0.001F, (Function1)remembered, false,
                  ComposableLambdas.composableLambda(706843041, new PosterCardInner(active = isActive, this.additionalProviderDescr, isSeason, this.isExpanded, this.onDescriptionClick, this.onFeedbackClick, this.onAccessibilityClick, this.onImageClick, trailer, playerVisible), composer),
                  composer, 3078, 4);
            composer.endReplaceableGroup();
         } else {
            composer.startReplaceableGroup(-1554102491);
            Set badgeValues = BadgeInfo.VALUES;
            BadgeInfo badge = this.badge;
            // Uses the secondary label when there is no badge or the badge mode is nonzero, and
            // the primary label only for a badge with mode 0. The icon choice below applies the
            // same test.
            String title = badge == null || badge.mode != 0 ? trailer.labels.secondary : trailer.labels.primary;
            Function1 onClickListener = this.onClickListener;
            // The non-short-circuit | makes both change checks run on every pass. The wrapper is
            // rebuilt when either the listener or the trailer instance changes, since
            // PosterCardClick captures both.
            boolean listenerChanged = composer.changed(onClickListener) | composer.changedInstance(trailer);
            Object remembered = composer.rememberedValue();
            if (listenerChanged || remembered == empty) {
               remembered = new PosterCardClick(onClickListener, trailer, 0);
               composer.updateRememberedValue(remembered);
            }

            Modifier titleModifier = SizeKt.fillMaxSize(ModifierExtensions.clickable(modifier, false, 0.0F, (Function0)remembered, composer, 7), 1.0F);
            PrioritySet prioritySet = ComposeValues.DEFAULT_PRIORITY_SET;
            // The icon resource is picked by the same badge test as the title.
            Integer iconRes = badge == null || badge.mode != 0 ? 2131230910 : 2131230912;
            active = isActive;
            ResourceText.dynamicImage(title, titleModifier, null, prioritySet, null, iconRes, null, composer, 3072, 84);
            // Layers two full-size backgrounds: first primaryModifier, then secondaryModifier for
            // hero cards or alternateModifier otherwise.
            ComposeSupport.Container(6, composer, ModifierExtensions.background(SizeKt.fillMaxSize(modifier, 1.0F), this.primaryModifier));
            InlineTokens tokens = isHero ? this.secondaryModifier : this.alternateModifier;
            ComposeSupport.Container(0, composer, ModifierExtensions.background(SizeKt.fillMaxSize(modifier, 1.0F), tokens));
            if (isHero) {
               composer.startReplaceableGroup(-1552834405);
               // A season badge appears only for a positive season number. For example, season 3
               // is formatted into the badge_season string with 3 as its argument. Zero or
               // negative values emit an empty group instead.
               if (trailer.details.seasonNumber > 0) {
                  composer.startReplaceableGroup(-1552795438);
                  int zeroFlags = ShowcaseTrailerEntity.ZERO_FLAGS;
                  StatusBadge statusBadge = StatusBadge.DEFAULT;
                  String seasonText = ResourceText.formatStringResource(com.belroro.R.string.badge_season, new Object[]{trailer.details.seasonNumber}, composer);
                  ItemLookup2.render(ComposeValues.badgeModel(0, 56, ColorTokens.BADGE_BACKGROUND, ColorTokens.BADGE_TEXT, seasonText), CornerSize.Small, true,
                        PaddingModifiers.padding(modifier, ComposeSupportKt.dimenResolve(com.belroro.R.dimen.margin_padding_16dp, composer),
                        ComposeSupportKt.dimenResolve(com.belroro.R.dimen.margin_padding_20dp, composer), 0.0F, 0.0F, 12), composer, 440, 0);
                  composer.endReplaceableGroup();
               } else {
                  composer.startReplaceableGroup(-1552301484);
                  composer.endReplaceableGroup();
               }

               // Placeholder cards skip the player box and leave an empty group in its place.
               if (!this.isPlaceholder) {
                  composer.startReplaceableGroup(-1552247792);
                  // Active cards get the wider width-to-height ratio of 2.2857; others get 1.7778.
                  // Both fill the full width.
                  Modifier playerModifier = active
                        ? AspectModifiers.aspectRatio(SizeKt.fillMaxWidth(modifier, 1.0F), 2.2857144F, false)
                        : AspectModifiers.aspectRatio(SizeKt.fillMaxWidth(modifier, 1.0F), 1.7777778F, false);
                  ColorScheme center = MultiTypeHelper.CENTER;
                  BoxContentScope scope = BoxContentScope.INSTANCE;
                  // The player box is centered in the outer box and laid out with the same
                  // top-start policy as the root.
                  Modifier alignedModifier = scope.align(playerModifier, center);
                  AlignmentBox boxPolicy = ComposeSupport.stateFor(topStart, false);
                  int boxKeyHash = Long.hashCode(composer.compositionId);
                  ImmutableTagMap boxLocalMap = composer.getCompositionLocalMap();
                  Modifier boxModifier = CloseableUtils.resolve(composer, alignedModifier);
                  // Same create-or-reuse step as the root node, using the shared factory and the
                  // same setters.
                  composer.startNode();
                  if (composer.inserting) {
                     composer.createNode(nodeFactory);
                  } else {
                     composer.useNode();
                  }

                  NodeUpdater.set(boxPolicy, setPolicy, composer);
                  NodeUpdater.set(boxLocalMap, setLocals, composer);
                  NodeUpdater.set(boxKeyHash, setKeyHash, composer);
                  NodeUpdater.apply(applyKeyHash, composer);
                  NodeUpdater.set(boxModifier, setModifier, composer);
                  Modifier buttonsModifier = scope.align(modifier, MultiTypeHelper.BOTTOM_CENTER);
                  // The buttons row is aligned to the bottom center of the player box and receives
                  // placeholderContent.
                  ButtonRows.ButtonsRow(0, this.placeholderContent, composer, buttonsModifier);
                  composer.endReplaceableGroup(true);
                  composer.endReplaceableGroup();
               } else {
                  composer.startReplaceableGroup(-1551782668);
                  composer.endReplaceableGroup();
               }

               composer.endReplaceableGroup();
            } else {
               composer.startReplaceableGroup(-1551764812);
               composer.endReplaceableGroup();
            }

            composer.endReplaceableGroup();
         }

         // Playback controls show only for hero cards while playerVisible currently holds true.
         // The active argument carries the value set in whichever branch ran.
         if ((Boolean)playerVisible.getValue() && isHero) {
            composer.startReplaceableGroup(-1551692737);
            int zeroFlags = ShowcaseTrailerEntity.ZERO_FLAGS;
            PlaybackPanel.PlaybackControls(trailer, active, isSeason, null, this.onReadyChange, this.onLinkClick, this.onSecondaryLinkClick, composer, 70);
            composer.endReplaceableGroup();
         } else {
            composer.startReplaceableGroup(-1551365036);
            composer.endReplaceableGroup();
         }

         // Closes the root node opened at the start of the body.
         composer.endReplaceableGroup(true);
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
