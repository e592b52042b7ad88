/*
 * Pairs a per-dialog result holder with the Compose layout of a message dialog. The MessageDialog
 * class gives each dialog a random id and a channel that carries button results back to the
 * caller. The MessageDialog composable draws a centered column with a title, an image, an HTML
 * message and up to three stacked buttons, and it leaves out any blank text part. Clicks go to the
 * three callbacks passed in, which decide what reaches the channel.
 */
package com.belroro.dialogs

import kotlinx.coroutines.channels.Channel
import java.util.UUID
import com.belroro.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import com.belroro.widget.compose.theme.heading
import com.belroro.widget.compose.theme.paragraph
import com.belroro.widget.compose.widget.buttons.GhostButton
import com.belroro.widget.compose.widget.buttons.PrimaryButton
import com.belroro.widget.compose.widget.buttons.SecondaryButton
import de.charlex.compose.material.HtmlText
import kotlin.text.Typography

class MessageDialog {
    /**
     * Created with no buffer, so a send suspends until a collector takes the value.
     */
    val channel: Channel<TupleDialogResult> = Channel()
    /**
     * A new random id per instance, used as the id of the DialogShow for this dialog.
     */
    val dialogId: UUID = UUID.randomUUID()

    companion object
}

@Composable
fun MessageDialog(
    data: MessageDialogData,
    onPositiveClick: () -> Unit,
    onNeutralClick: () -> Unit,
    onNegativeClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .padding(
                vertical = dimensionResource(id = R.dimen.activity_vertical_margin),
                horizontal = dimensionResource(id = R.dimen.activity_horizontal_margin)
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The title is left out when blank, as it is with MessageDialogData's default.
        if (data.title.isNotBlank()) {
            Text(
                data.title,
                modifier = Modifier
                    .padding(bottom = dimensionResource(id = R.dimen.activity_horizontal_margin)),
                style = Typography.heading(),
                textAlign = TextAlign.Start
            )
        }

        // The image appears only when a drawable id is given; it fills the width at the
        // alert_min_height dimension and has no content description.
        data.imageResID?.let {
            Image(
                painter = painterResource(it),
                modifier = Modifier
                    .padding(dimensionResource(id = R.dimen.activity_horizontal_margin))
                    .fillMaxWidth(1f)
                    .height(dimensionResource(id = R.dimen.alert_min_height)),
                contentDescription = null
            )
        }

        // The message goes through HtmlText, so its HTML markup is rendered instead of shown as
        // plain text.
        if (data.message.isNotBlank()) {
            HtmlText(
                text = data.message,
                modifier = Modifier
                    .padding(bottom = dimensionResource(id = R.dimen.activity_horizontal_margin)),
                textAlign = TextAlign.Start,
                style = Typography.paragraph(),
            )
        }

        // The positive button is always drawn, even with an empty label; the neutral and negative
        // buttons below it appear only with non-blank text, each with a small top gap.
        PrimaryButton(
            text = data.positiveButtonText,
            onClick = onPositiveClick,
            modifier = Modifier
                .widthIn(dimensionResource(id = R.dimen.compact_button_width_min))
        )

        if (data.neutralButtonText.isNotBlank()) {
            SecondaryButton(
                text = data.neutralButtonText,
                onClick = onNeutralClick,
                modifier = Modifier
                    .padding(top = dimensionResource(id = R.dimen.default_tiny_size))
                    .widthIn(dimensionResource(id = R.dimen.compact_button_width_min))
            )
        }

        if (data.negativeButtonText.isNotBlank()) {
            GhostButton(
                text = data.negativeButtonText,
                onClick = onNegativeClick,
                modifier = Modifier
                    .padding(top = dimensionResource(id = R.dimen.default_tiny_size))
                    .widthIn(dimensionResource(id = R.dimen.compact_button_width_min))
            )
        }
    }
}
