package com.belroro.compose.settings.account.parentcontrol.pincode.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.belroro.compose.settings.account.parentcontrol.pincode.SettingsPinCodeState
import com.belroro.widget.compose.theme.SecondaryTextColor
import com.belroro.widget.compose.theme.bodyStyle
import com.belroro.widget.compose.theme.titleStyle
import kotlin.text.Typography

/**
 * Composable body for the tablet landscape layout: a text column and a box holding the given
 * content, split by one horizontal anchor.
 */
internal class TabletLandContent(private val recomposeState: MutableState<Unit>, private val layoutScope: ConstraintLayoutScope, private val onDispose: () -> Unit, private val state: SettingsPinCodeState, private val content: @Composable () -> Unit) : (Composer, Int) -> Unit {
  // Built once per instance, so every invoke runs the same composable lambda.
  private val body: @Composable () -> Unit = { Content() }

  // Runs the composable body with the caller's composer and changed flags.
  @Suppress("UNCHECKED_CAST")
  override fun invoke(composer: Composer, changed: Int) {
    (body as (Composer, Int) -> Unit).invoke(composer, changed)
  }

  @Composable
  private fun Content() {
    // The public ConstraintLayout retriggers its measure policy with the content, resets its scope
    // before the references below are created again and notifies once the composition is applied
    // when the helpers changed.
    ConstraintLayout {
      val (imageReference, textReference) = createRefs()

      // Both the column and the box constraints use this same anchor, so they always split at one
      // line.
      val horizontalAnchor1 = createGuidelineFromTop(0.1f)

      // Column with title and description, constrained above the guideline. The constraint lambda
      // is rebuilt only when the anchor changes, so the modifier stays stable.
      val topConstraint = remember(horizontalAnchor1) { TabletLandTopConstraint(horizontalAnchor1) }
      Column(
        modifier = Modifier.constrainAs(imageReference, topConstraint),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
      ) {
        // Title and description share the same text alignment; they differ in style and in the
        // description's top padding.
        Text(
          text = stringResource(state.title),
          textAlign = TextAlign.Center,
          style = Typography.titleStyle
        )
        // Only the top padding is set; the other sides stay zero.
        Text(
          text = stringResource(state.description),
          modifier = Modifier.padding(top = dimensionResource(2131166029)),
          textAlign = TextAlign.Center,
          style = Typography.bodyStyle.copy(color = SecondaryTextColor)
        )
      }

      // Box holding the pin pad content, constrained below the guideline; a sibling of the column,
      // not a child.
      val bottomConstraint = remember(horizontalAnchor1) { TabletLandBottomConstraint(horizontalAnchor1) }
      Box(
        modifier = Modifier
          .padding(top = dimensionResource(2131166014))
          .constrainAs(textReference, bottomConstraint),
        contentAlignment = Alignment.Center
      ) {
        content()
      }
    }
  }
}
