// helpersHashCode is only published for the inline ConstraintLayout content.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.belroro.widget.compose.widget.brands.dazn

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.belroro.repositories.models.Video
import com.belroro.widget.compose.theme.fighterNameTextStyle

import java.util.Locale

/**
 * Wraps the horizontal fighter card's ConstraintLayout content as a plain (Composer, Int) function
 * so it can be passed where a raw composable lambda is expected. Its inputs are fixed at
 * construction, and the State values are read during composition so their changes recompose the
 * content.
 */
internal class FighterCardHorizontalConstraintLayoutLambda(
    private val animationTrigger: MutableState<Unit>,
    private val constraintScope: ConstraintLayoutScope,
    private val onDispose: () -> Unit,
    private val isReversed: Boolean,
    private val fighter: Video.FightGroup.Fighter,
    private val isVisible: State<Boolean>,
    private val titleSize: State<TextUnit>,
    private val spacing: State<Dp>,
    private val alignment: Alignment.Horizontal
) : Function2<Composer, Int, Unit> {

    /**
     * invoke calls this lambda through a (Composer, Int) -> Unit cast, passing on the caller's
     * composer and change flags so the content joins the caller's composition.
     */
    private val content: @Composable () -> Unit = { Content() }

    // Runs the composable content with the caller's composer.
    @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
    override fun invoke(composer: Composer, changed: Int) {
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }

    /**
     * Records the helpers hash, resets the scope, declares the three children, and then compares
     * the hash to decide whether to schedule the callback.
     */
    @Composable
    private fun Content() {
        // Written on every composition of this content, before any reference or constraint is
        // created.
        animationTrigger.value = Unit
        // Captured before reset so the check at the end can tell whether this pass registered
        // different helpers than the previous pass.
        val helpersHash: Int = constraintScope.helpersHashCode
        // Clears the references and helpers from the previous pass so that createRefs below starts
        // fresh instead of adding to the old set.
        constraintScope.reset()
        with(constraintScope) {
            // The button is pinned to the top, the title is centred vertically and the details are
            // pinned to the bottom.
            val (button, title, details) = createRefs()
            AnimatedVisibility(
                visible = isVisible.value,
                modifier = Modifier.constrainAs(button) {
                    top.linkTo(parent.top)
                    // The same side rule applies to all three children: a reversed card pins them
                    // to start, otherwise to end, so the column lines up on one edge.
                    if (isReversed) start.linkTo(parent.start) else end.linkTo(parent.end)
                },
                enter = fadeIn(shortTween()),
                exit = fadeOut(shortTween())
            ) {
                // The country block gets the AnimatedVisibility receiver, the current composer and
                // a changed value of 0, meaning no parameter is known to be unchanged.
                FighterCardHorizontalCountry(fighter, isReversed).invoke(this, currentComposer, 0)
            }
            // Uppercasing with Locale.ROOT keeps the name the same on every device locale.
            Text(
                text = fighter.name.uppercase(Locale.ROOT),
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(title) {
                        // The top padding follows constrainAs, so the spacing pushes the text down
                        // inside its constrained box instead of moving the box itself.
                        centerVerticallyTo(parent)
                        if (isReversed) start.linkTo(parent.start) else end.linkTo(parent.end)
                    }
                    .padding(top = spacing.value),
                textAlign = if (isReversed) TextAlign.Start else TextAlign.End,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = fighterNameTextStyle.copy(fontSize = titleSize.value)
            )
            // Unlike the button, which only fades, the details also expand and shrink vertically,
            // so the space they take grows and collapses with them.
            AnimatedVisibility(
                visible = isVisible.value,
                modifier = Modifier
                    .constrainAs(details) {
                        bottom.linkTo(parent.bottom)
                        if (isReversed) start.linkTo(parent.start) else end.linkTo(parent.end)
                    }
                    .padding(bottom = dimensionResource(2131166007)),
                enter = fadeIn(shortTween())
                    .plus(expandVertically(shortTween())),
                exit = fadeOut(shortTween())
                    .plus(shrinkVertically(shortTween()))
            ) {
                FighterCardHorizontalContent(
                    alignment,
                    fighter, isReversed
                ).invoke(this, currentComposer, 0)
            }
        }
        // The layout helpers changed: notify once the composition is applied.
        if (constraintScope.helpersHashCode != helpersHash) {
            // SideEffect is only entered on passes where the hash differs, so unchanged passes
            // schedule nothing.
            SideEffect(onDispose)
        }
    }
}
