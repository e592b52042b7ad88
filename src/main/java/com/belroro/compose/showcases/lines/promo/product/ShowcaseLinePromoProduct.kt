/*
 * Renders a promotional product line of a showcase: a header, an optional description over an oval
 * gradient, and a horizontal row of product items, or three placeholder cards when there are no
 * items. The entry composable gets a view model keyed by the line id. It hands that view model the
 * analytics context once and the line on each lifecycle start, then draws whatever line the view
 * model's state holds. The content composable builds its layout only from that line: having a
 * description turns on both the gradient and the text, and an empty item list swaps the row for
 * the placeholder.
 */
package com.belroro.compose.showcases.lines.promo.product

import com.belroro.R

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleStartEffect
import com.belroro.compose.showcases.composables.PromoLineHeader
import com.belroro.repositories.models.showcases.lineitems.AnalyticsLineContext
import com.belroro.repositories.models.showcases.lines.promo.product.ShowcaseLinePromoProduct
import com.belroro.utils.parseColor
import com.belroro.widget.R as DesignSystem
import com.belroro.widget.compose.theme.GradientEnd
import com.belroro.widget.compose.theme.LocalAnalyticsContext
import com.belroro.widget.compose.theme.TextSecondary
import com.belroro.widget.compose.theme.bodySmall
import com.belroro.widget.compose.theme.PlaceholderColor
import com.belroro.widget.compose.widget.gradients.rememberOvalGradientBackground
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import kotlin.text.Typography

@Composable
fun ShowcaseLinePromoProduct(
    line: ShowcaseLinePromoProduct,
    modifier: Modifier
) {
    // Keying by the line id gives each line on the same screen its own view model instance;
    // without the key, all promo lines under one owner would share one state.
    val viewModel: ShowcaseLinePromoProductViewModel = hiltViewModel(key = line.id.toString())
    val context = LocalAnalyticsContext.current
    // Runs once per view model instance, so a later change of the analytics context does not reach
    // the view model while the same instance stays in use.
    LaunchedEffect(viewModel) { viewModel.updateScreenContext(context) }
    // setData runs on every ON_START and again whenever the line argument changes; nothing is
    // undone on stop.
    LifecycleStartEffect(line) {
        viewModel.setData(line)
        onStopOrDispose { }
    }
    // Draws the view model's state, not the line parameter, so the screen follows each emission
    // collected from that state.
    ShowcaseLinePromoProductContent(
        product = viewModel.state.collectAsState().value.line,
        modifier = modifier
            .padding(top = dimensionResource(DesignSystem.dimen.spacing_small))
    )
}

@Composable
fun ShowcaseLinePromoProductContent(
    product: ShowcaseLinePromoProduct,
    modifier: Modifier
) {
    // ConstraintLayout lets the background box be sized to the Column's measured bounds instead of
    // adding its own size.
    ConstraintLayout(modifier = modifier) {
        val background = createRef()
        // The same check gates the description text below, so the gradient never appears without a
        // description.
        if (product.hasDescription()) {
            // Oval gradient behind the whole line, tinted with the line's start color
            Box(
                modifier = Modifier.constrainAs(background) {
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                        width = Dimension.fillToConstraints
                        height = Dimension.fillToConstraints
                    }
            ) {
                // Covers the right three quarters of the line; for a 400dp wide line it is 300dp
                // wide and starts at 100dp.
                Box(
                    modifier = Modifier
                        .fillMaxWidth(0.75f)
                        .fillMaxHeight()
                        .rememberOvalGradientBackground(
                            key = product.props.gradientStartColor,
                            startColor = Color(product.props.gradientStartColor.parseColor()),
                            endColor = GradientEnd
                        )
                        .align(Alignment.TopEnd)
                )
            }
        }
        Column(
            modifier = Modifier
                .padding(bottom = dimensionResource(DesignSystem.dimen.spacing_standard))
        ) {
            // The header is always shown, even when the description and items are missing.
            PromoLineHeader(
                product.title,
                Modifier.padding(horizontal = dimensionResource(DesignSystem.dimen.spacing_small))
            )
            if (product.hasDescription()) {
                // Long descriptions are cut after three lines with an ellipsis.
                Text(
                    text = product.description,
                    modifier = Modifier
                        .padding(horizontal = dimensionResource(DesignSystem.dimen.spacing_small))
                        .padding(top = dimensionResource(DesignSystem.dimen.spacing_xsmall)),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style = Typography.bodySmall.copy(color = TextSecondary)
                )
            }
            // Without items a placeholder row is shown instead of the product list
            if (product.items.isEmpty()) {
                ShowcaseLinePromoProductPlaceholder(
                    modifier = Modifier.padding(top = dimensionResource(DesignSystem.dimen.spacing_small))
                )
                // Leaves the whole ConstraintLayout content lambda, so the LazyRow below is not
                // composed in this pass.
                return@ConstraintLayout
            }
            LazyRow(
                modifier = Modifier.padding(top = dimensionResource(DesignSystem.dimen.spacing_small)),
                state = rememberLazyListState(),
                contentPadding = PaddingValues(horizontal = dimensionResource(DesignSystem.dimen.spacing_small)),
                horizontalArrangement = Arrangement.spacedBy(dimensionResource(DesignSystem.dimen.spacing_xsmall))
            ) {
                // Each item draws itself, given the line type and an analytics context holding the
                // line and its position; for example, the third item gets index 2.
                itemsIndexed(product.items) { index, item ->
                    item.DrawItem(product.type, AnalyticsLineContext(product, index), Modifier)
                }
            }
        }
    }
}

@Composable
fun ShowcaseLinePromoProductPlaceholder(modifier: Modifier) {
    // Uses the same content padding and spacing as the real product row, so placeholder cards line
    // up where products would appear.
    LazyRow(
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = dimensionResource(DesignSystem.dimen.spacing_small)),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(DesignSystem.dimen.spacing_xsmall)),
    ) {
        // Loading cards in the size of a product item, until the line's items arrive.
        items(count = 3) {
            // Rectangular blocks in the placeholder color at 80% alpha, sized from the product
            // item dimensions.
            Box(
                modifier = Modifier
                    .width(dimensionResource(id = R.dimen.product_item_width))
                    .height(dimensionResource(id = R.dimen.product_item_height))
                    .background(PlaceholderColor.copy(alpha = 0.8f), RectangleShape)
            )
        }
    }
}
