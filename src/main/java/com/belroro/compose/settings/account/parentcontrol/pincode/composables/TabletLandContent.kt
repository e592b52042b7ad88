package com.belroro.compose.settings.account.parentcontrol.pincode.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.material.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.PrimitiveResources_androidKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.belroro.compose.settings.account.parentcontrol.pincode.SettingsPinCodeState
import com.belroro.widget.compose.theme.ColorKt
import com.belroro.widget.compose.theme.TypeKt
import valvovia.composehelpers.ComposeNodeHelper

/**
 * Composable body for the tablet landscape layout: a text column and a box holding the given
 * content, split by one horizontal anchor.
 */
internal class TabletLandContent(private val recomposeState: MutableState<Unit>, private val layoutScope: ConstraintLayoutScope, private val onDispose: () -> Unit, private val state: SettingsPinCodeState, private val content: ComposableLambdaImpl) : (Composer, Int) -> Unit {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(composer: Composer, changed: Int) {
  // Low two bits equal to 2 mean the inputs are unchanged; if the composer may skip, the whole
  // previous output is reused.
  if ((changed and 3) == 2 && composer.skipping) {
    composer.skipToGroupEnd()
  } else {
    // Write tracked State so the measure policy runs again
    recomposeState.value = Unit
    // Collect optional helper widgets in ConstraintLayoutScope
    val scopeImpl = layoutScope
    // Taken before reset so it can be compared after the group to detect a change in helpers.
    val revision = scopeImpl.helpersHashCode
    // Clears state from the last pass so the references created below start again from the first
    // one.
    scopeImpl.reset()
    composer.startReplaceGroup(439875347)

    val (imageReference, textReference) = scopeImpl.createRefs()

    // Both the column and the box constraints use this same anchor, so they always split at one
    // line.
    val horizontalAnchor1 = scopeImpl.a(0.1f)

    // Column with title and description, constrained above the guideline
    val topAnchorChanged = composer.changed(horizontalAnchor1)
    var topConstraint = composer.rememberedValue()
    // The constraint lambda is rebuilt only when the anchor changes or on first composition;
    // otherwise the remembered instance keeps the modifier stable.
    if (topAnchorChanged || topConstraint === Composer.Empty) {
      topConstraint = TabletLandTopConstraint(horizontalAnchor1)
      composer.updateRememberedValue(topConstraint)
    }
    val columnModifier = with(scopeImpl) {
      Modifier.constrainAs(imageReference, topConstraint as (ConstrainScope) -> Unit)
    }
    val columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.d, Alignment.Companion.o, composer, 48)
    val columnKeyHash = composer.n().hashCode()
    val columnLocals = composer.r()
    val materializedColumnModifier = ComposedModifierKt.materializeModifier(composer, columnModifier)
    val nodeFactory = ComposeUiNode.Constructor
    // Node operations need an applier; this call fails before any node is created.
    if (composer.applier == null) {
      ComposablesKt.invalidApplier()
    }
    composer.startReusableNode()
    // The first composition creates the node; later passes reuse the existing one in the same
    // slot.
    if (composer.inserting) {
      composer.createNode(nodeFactory)
    } else {
      composer.useNode()
    }
    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
    Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
    Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
    // Writes the key hash only on insert or when it differs from the remembered value.
    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
      ComposeNodeHelper.setCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
    }
    val setModifier = ComposeUiNode.SetModifier
    Updater<ComposeUiNode>(composer).set(materializedColumnModifier, setModifier)

    // Title and description share the same text alignment; they differ in style and in the
    // description's top padding.
    TextKt.b(StringResources_androidKt.c(composer, state.title),null,0L, 0L,
      0L, TextAlign(TextAlign.e),0L,
      0, false,0,0,
      null, TypeKt.titleStyle(Typography, composer), composer, 0,0,65022)
    val descriptionText = StringResources_androidKt.c(composer, state.description)
    val descriptionStyle = TextStyle.a(TypeKt.bodyStyle(Typography, composer),ColorKt.textSecondary,0L,null,null,
      0L,0,0L,null,null, 16777214)
    // Only the top padding is set; the other sides stay zero.
    TextKt.b(descriptionText, PaddingKt.j(Modifier,0.0f,
      PrimitiveResources_androidKt.a(composer, 2131166029),0.0f,0.0f,13),0L,0L,
      0L, TextAlign(TextAlign.e),0L,
      0, false,0,0, null,descriptionStyle,composer,0,0,65020)
    // Closes the column, so the box below is a sibling of it, not a child.
    composer.endNode()

    // Box holding the pin pad content, constrained below the guideline
    val boxAlignment = Alignment.Companion.f
    val boxPadding = PaddingKt.j(Modifier,0.0f,
      PrimitiveResources_androidKt.a(composer, 2131166014),0.0f,0.0f,13)
    // Same remember pattern as above; it keeps its own slot, so the order of these reads must not
    // change.
    val bottomAnchorChanged = composer.changed(horizontalAnchor1)
    var bottomConstraint = composer.rememberedValue()
    if (bottomAnchorChanged || bottomConstraint === Composer.Empty) {
      bottomConstraint = TabletLandBottomConstraint(horizontalAnchor1)
      composer.updateRememberedValue(bottomConstraint)
    }
    val boxModifier = with(scopeImpl) {
      boxPadding.constrainAs(textReference, bottomConstraint as (ConstrainScope) -> Unit)
    }
    val boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(boxAlignment, false)
    val boxKeyHash = composer.n().hashCode()
    val boxLocals = composer.r()
    val materializedBoxModifier = ComposedModifierKt.materializeModifier(composer, boxModifier)
    if (composer.applier == null) {
      ComposablesKt.invalidApplier()
    }
    composer.startReusableNode()
    if (composer.inserting) {
      composer.createNode(nodeFactory)
    } else {
      composer.useNode()
    }
    Updater<ComposeUiNode>(composer).set(boxPolicy, setMeasurePolicy)
    Updater<ComposeUiNode>(composer).set(boxLocals, setLocals)
    if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
      ComposeNodeHelper.setCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
    }
    Updater<ComposeUiNode>(composer).set(materializedBoxModifier, setModifier)
    // Caller content is composed inside the box with zero changed flags, so it always runs its own
    // change checks.
    content(composer, 0)
    composer.endNode()

    composer.endReplaceGroup()
    // A change in helpers during this pass schedules onDispose to run after the composition is
    // applied.
    if (scopeImpl.helpersHashCode != revision) {
      composer.recordSideEffect(onDispose)
    }
  }
  }
 }
