/*
 * Draws the delete-account dialog body as one centered column from DeleteAccountDialogData. The
 * title, the HTML message, the bordered subscriptions box and the negative and neutral buttons
 * appear only when their text is not blank. The primary button always appears. The three click
 * callbacks are passed straight to their buttons, so the caller decides what each one does.
 */
package com.belroro.dialogs

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import com.belroro.widget.compose.theme.BorderActive
import com.belroro.widget.compose.theme.caption
import com.belroro.widget.compose.theme.h5
import com.belroro.widget.compose.widget.buttons.GhostButton
import com.belroro.widget.compose.widget.buttons.PrimaryButton
import com.belroro.widget.compose.widget.buttons.SecondaryButton
import de.charlex.compose.material.HtmlText
import kotlin.text.Typography

@Suppress("LongMethod")
@Composable
public fun deleteAccountDialog(
    data: DeleteAccountDialogData,
    onPositiveClick: () -> Unit,
    onNeutralClick: () -> Unit,
    onNegativeClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.padding(
            horizontal = dimensionResource(2131166010),
            vertical = dimensionResource(2131166014),
        ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // isNotBlank treats whitespace-only text as missing, so a title made only of spaces is
        // dropped rather than shown as an empty padded line.
        if (data.title.isNotBlank()) {
            Text(
                text = data.title,
                modifier = Modifier
                    .padding(
                        bottom = dimensionResource(2131166010),
                    ),
                textAlign = TextAlign.Center,
                style = Typography.h5,
            )
        }
        // The message goes through HtmlText, so markup in it is rendered rather than shown as
        // plain text.
        if (data.message.isNotBlank()) {
            HtmlText(
                text = data.message,
                style = Typography.caption,
                textAlign = TextAlign.Center,
            )
        }
        // Modifiers apply in order, so the padding before border is spacing outside the outline
        // and the padding after it is spacing inside. Moving border within the chain changes where
        // the outline is drawn.
        if (data.subscriptions.isNotBlank()) {
            Text(
                text = data.subscriptions,
                modifier = Modifier
                    .padding(
                        top = dimensionResource(2131166007),
                        bottom = dimensionResource(2131166014),
                    )
                    .fillMaxWidth()
                    .border(
                        width = dimensionResource(2131165612),
                        color = BorderActive,
                        shape = RoundedCornerShape(dimensionResource(2131165336)),
                    )
                    .padding(dimensionResource(2131166007)),
                textAlign = TextAlign.Center,
                style = Typography.caption,
            )
        }
        // The negative button is placed above the primary button, and the neutral button below it.
        if (data.negativeButtonText.isNotBlank()) {
            GhostButton(
                text = data.negativeButtonText,
                onClick = onNegativeClick,
                modifier = Modifier
                    .padding(top = dimensionResource(2131166007))
                    .defaultMinSize(minWidth = dimensionResource(2131165278)),
            )
        }
        // Shown without any check: with an empty positiveButtonText, as from the no-argument
        // DeleteAccountDialogData, the button still appears with no label.
        PrimaryButton(
            text = data.positiveButtonText,
            onClick = onPositiveClick,
            modifier = Modifier
                .padding(top = dimensionResource(2131166017))
                .defaultMinSize(minWidth = dimensionResource(2131165278)),
        )
        // All three buttons share one minimum width, so buttons with short labels still come out
        // the same width.
        if (data.neutralButtonText.isNotBlank()) {
            SecondaryButton(
                text = data.neutralButtonText,
                onClick = onNeutralClick,
                modifier = Modifier
                    .padding(top = dimensionResource(2131166007))
                    .defaultMinSize(minWidth = dimensionResource(2131165278)),
            )
        }
    }
}
