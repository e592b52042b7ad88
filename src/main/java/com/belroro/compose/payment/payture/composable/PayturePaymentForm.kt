/*
 * Draws a payment card pinned to the bottom of the screen around a PaytureWebView that loads
 * state.url, and sends every user event out through the action callback. PaymentForm has two
 * layouts. In 3-D Secure mode it shows PaymentHeader, whose close button cancels the payment.
 * Otherwise it shows a title, a subtitle and conditions text, and fits the web view to
 * state.height within the room the keyboard leaves. A tap outside the card goes to
 * clearFocusOrHide, keyboard inset changes are passed to the web view through a shared flow, and a
 * loading overlay stays up until the web view reports that it has finished.
 */
package com.belroro.compose.payment.payture.composable

import com.belroro.R

import android.content.res.Resources
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.belroro.compose.payment.payture.PaytureScreenActions
import com.belroro.compose.payment.payture.PaytureScreenStates
import com.belroro.widget.compose.theme.LocalDeviceConfig
import com.belroro.widget.compose.theme.cardBackground
import com.belroro.widget.compose.theme.conditionsColor
import com.belroro.widget.compose.theme.conditionsStyle
import com.belroro.widget.compose.theme.headerBackground
import com.belroro.widget.compose.theme.headerStyle
import com.belroro.widget.compose.theme.subtitleColor
import com.belroro.widget.compose.theme.subtitleStyle
import com.belroro.widget.compose.theme.titleStyle
import com.belroro.dialogs.LoadingIndicator
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.belroro.widget.compose.widget.utils.columnSpacer
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The only local state is the loading flag, the interaction source and the keyboard flow;
 * everything else is read from the Payment state and the composition locals on each recomposition.
 */
@Composable
internal fun PaymentForm(state: PaytureScreenStates.Payment, action: (PaytureScreenActions) -> Unit) {
    val isTablet: Boolean = LocalDeviceConfig.current.isTablet
    // Since withKeyboard is always false here, the outside-tap branch in clearFocusOrHide depends
    // only on isKeyboardOpen.
    val withKeyboard = false
    val keyboardController = LocalSoftwareKeyboardController.current

    // The IME inset is read during composition, so any change in keyboard height recomposes the
    // form and restarts the keyed effect below.
    val bottomInsetPx: Int = WindowInsets.ime.getBottom(LocalDensity.current)

    // Any nonzero bottom inset counts as an open keyboard, including a partly animated one.
    val isKeyboardOpen: Boolean = bottomInsetPx > 0

    val focusManager = LocalFocusManager.current

    // The same interaction source serves both the outer Box and the card, and both pass indication
    // = null, so neither shows a ripple.
    val interactionSource = remember { MutableInteractionSource() }
    // It starts true, so LoadingIndicator is shown from the first frame; only onLoadingFinished
    // clears it, and nothing sets it back.
    val isLoading = remember { mutableStateOf(true) }
    // The flow has no replay and no buffer, so an emit waits for the current collectors, and an
    // emit made while nobody collects is lost.
    val keyboardUpdating = remember { MutableSharedFlow<Unit>() }

    // Сообщаем WebView об изменении высоты клавиатуры
    LaunchedEffect(bottomInsetPx) {
        // The effect is keyed on the inset value, so it runs once on first composition and again
        // for every new inset, each time sending one Unit to the web view.
        keyboardUpdating.emit(Unit)
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .clickable(indication = null, interactionSource = interactionSource) {
                // The current isKeyboardOpen value is captured when the lambda is created during
                // composition, and each inset change creates a new lambda.
                clearFocusOrHide(
                    withKeyboard = withKeyboard,
                    keyboardController = keyboardController,
                    focusManager = focusManager,
                    onAction = action,
                    isKeyboardOpen = isKeyboardOpen
                )
            },
        contentAlignment = Alignment.BottomCenter
    ) {
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .wrapContentWidth(),
            verticalArrangement = Arrangement.Bottom
        ) {
            columnSpacer(1f)

            val paymentFragmentHeaderModifier = Modifier
                .wrapContentHeight()
                .let {
                    // The fixed tablet width applies only outside 3-D Secure; in 3-D Secure the
                    // card takes the width the content measures.
                    if (!state.showThreeDS && isTablet) {
                        it.width(dimensionResource(R.dimen.paymentWidthTablet))
                    } else it
                }
                .background(
                    color = cardBackground,
                    shape = RoundedCornerShape(
                        topStart = dimensionResource(id = R.dimen.cardRadius),
                        topEnd = dimensionResource(id = R.dimen.cardRadius)
                    )
                )
                .let {
                    // Outside 3-D Secure the card gets top and side padding; in 3-D Secure the
                    // header and web view reach the card edges.
                    if (!state.showThreeDS) {
                        it.padding(top = dimensionResource(id = R.dimen.padding))
                            .padding(horizontal = dimensionResource(id = R.dimen.padding))
                    } else it
                }

            // In 3-D Secure the children stack from the top under the header; otherwise they pack
            // toward the bottom.
            Column(
                modifier = paymentFragmentHeaderModifier
                    // Клики по карточке не передаются внешнему Box
                    .clickable(indication = null, interactionSource = interactionSource) {},
                verticalArrangement = if (state.showThreeDS) Arrangement.Top else Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // In 3-D Secure mode the title and subtitle move into a one-line header, and its
                // close button sends CancelPayment.
                if (state.showThreeDS) {
                    PaymentHeader(
                        title = state.title,
                        subTitle = state.subTitle,
                        onClick = { action(PaytureScreenActions.CancelPayment) }
                    )
                } else {
                    // The title is capped at two lines and the subtitle below at three, with
                    // ellipsis, so long texts cannot push the web view off the card.
                    Text(
                        text = state.title,
                        modifier = Modifier
                            .padding(top = dimensionResource(id = R.dimen.padding)),
                        style = Typography.titleStyle(),
                        textAlign = TextAlign.Center,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis
                    )
                    Text(
                        text = state.subTitle,
                        modifier = Modifier
                            .padding(
                                top = dimensionResource(id = if (isTablet) R.dimen.subtitlePaddingTablet else R.dimen.subtitleTopPadding),
                                bottom = dimensionResource(id = if (isTablet) R.dimen.subtitlePaddingTablet else R.dimen.padding)
                            ),
                        style = Typography.subtitleStyle(),
                        textAlign = TextAlign.Center,
                        maxLines = 3,
                        overflow = TextOverflow.Ellipsis
                    )
                }

                // Worked example: with screenHeightDp 800 and a 300 dp keyboard, the available
                // height is 800·0.65−300 = 220 dp; a state.height of 400 is clamped to 220, giving
                // a 222 dp web view. With no keyboard the limit is 520 dp, giving 402 dp. In 3-D
                // Secure no height is set.
                val webViewSizeChangeModifier = if (!state.showThreeDS) {
                    val height = state.height
                    val density = LocalDensity.current
                    val actualKeyboardHeight = with(density) { WindowInsets.ime.getBottom(density).toDp() }
                    val maxHeight = LocalConfiguration.current.screenHeightDp

                    // Вычисляем доступную высоту
                    val availableHeight = if (actualKeyboardHeight > 0.dp) {
                        (maxHeight.dp * 0.65f - actualKeyboardHeight).coerceAtLeast(0.dp)
                    } else {
                        // Without a keyboard the web view may take at most 65% of the screen
                        // height.
                        maxHeight.dp * 0.65f
                    }

                    // state.height is multiplied by the system display density and truncated to
                    // whole pixels, then turned back into dp with the composition density; when
                    // the two densities match, the result is state.height in dp, minus the
                    // fraction dropped by truncation.
                    val heightPx = with(density) {
                        ((height * Resources.getSystem().displayMetrics.density).toInt()).toDp()
                    }

                    // Применяем ограничения
                    val dpValue = heightPx.coerceIn(0.dp, availableHeight)

                    // Two dp are added on top of the clamped value, so the final height can exceed
                    // availableHeight by that amount.
                    Modifier.height((dpValue.value + 2).dp)
                } else Modifier

                // The web view gets the same action callback as the form, so its own events reach
                // the screen's handler directly.
                PaytureWebView(
                    modifier = webViewSizeChangeModifier,
                    url = state.url,
                    action = action,
                    scrollEventFlow = keyboardUpdating,
                    onLoadingFinished = { isLoading.value = false }
                )

                // The conditions text appears only outside 3-D Secure, below the web view.
                if (!state.showThreeDS) {
                    Text(
                        text = state.conditions,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                top = dimensionResource(id = R.dimen.padding),
                                bottom = dimensionResource(id = if (isTablet) R.dimen.conditionBottomPaddingTablet else R.dimen.padding)
                            ),
                        color = conditionsColor,
                        textAlign = TextAlign.Center,
                        style = Typography.conditionsStyle()
                    )
                }
            }
        }

        // The indicator is declared after the Column inside the same Box, so it is drawn over the
        // card.
        if (isLoading.value) LoadingIndicator()
    }
}

/**
 * The text column takes all width left over by the close button, and each line is cut to one line
 * with ellipsis.
 */
@Composable
private fun PaymentHeader(title: String, subTitle: String, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = headerBackground,
                shape = RectangleShape
            )
            .padding(
                horizontal = dimensionResource(id = R.dimen.padding)
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(
                    vertical = dimensionResource(id = R.dimen.padding)
                ),
            verticalArrangement = Arrangement.Top
        ) {
            Text(
                text = title,
                style = Typography.headerStyle(),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            // The subtitle sets only a color and no text style, unlike the title above it.
            Text(
                text = subTitle,
                color = subtitleColor,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }

        // The icon button's size comes from a dimension resource, and the icon's description from
        // a string resource for accessibility.
        IconButton(
            onClick = onClick,
            modifier = Modifier
                .size(dimensionResource(id = R.dimen.iconSize))
        ) {
            Icon(
                Icons.Default.Close,
                contentDescription = stringResource(id = R.string.closeLabel)
            )
        }
    }
}

/**
 * A tap outside the card: with the keyboard shown it only drops focus and hides the keyboard;
 * otherwise it cancels the payment.
 */
private fun clearFocusOrHide(
    withKeyboard: Boolean,
    keyboardController: SoftwareKeyboardController?,
    focusManager: FocusManager,
    onAction: (PaytureScreenActions) -> Unit,
    isKeyboardOpen: Boolean,
) {
    // Either flag being set is enough to treat the tap as dismissing the keyboard rather than the
    // form.
    if (withKeyboard || isKeyboardOpen) {
        focusManager.clearFocus()
        // The controller may be null, in which case only focus is cleared.
        keyboardController?.hide()
    } else {
        // The payment is cancelled only when no keyboard is showing, so a first tap while typing
        // never ends the payment.
        onAction(PaytureScreenActions.CancelPayment)
    }
}
