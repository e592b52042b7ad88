/*
 * Shows a tariff's duration text in one of two styles. A highlighted tariff gets the title style,
 * bold and in the accent color, with a size taken from dimension resources by device type; any
 * other tariff gets the body style in primary text color.
 */
package com.belroro.compose.purchase.composables.paywall

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight

import com.belroro.compose.purchase.R
import com.belroro.entity.SubsMultiTariffEntity
import com.belroro.widget.compose.theme.accent
import com.belroro.widget.compose.theme.bodyStyle
import com.belroro.widget.compose.theme.localDeviceConfig
import com.belroro.widget.compose.theme.primaryText
import com.belroro.widget.compose.theme.sizeSp
import com.belroro.widget.compose.theme.titleStyle

import kotlin.text.Typography

@Composable
internal fun PaywallTariffHeaderText(
    model: SubsMultiTariffEntity,
    tariffHighlighted: Boolean,
    modifier: Modifier = Modifier
) {
    val isTablet = localDeviceConfig().current.isTablet
    val textStyle = if (tariffHighlighted) {
        Typography.titleStyle().copy(
            color = accent,
            fontWeight = FontWeight.Bold,
            fontSize = when {
                // Tablets use the xxxlarge dimension and other devices the larger xxxxlarge one;
                // the dp value is truncated to an Int before sizeSp turns it into a font size.
                isTablet -> {
                    sizeSp(dimensionResource(R.dimen.text_size_xxxlarge).value.toInt())
                }

                else -> {
                    sizeSp(dimensionResource(R.dimen.text_size_xxxxlarge).value.toInt())
                }
            }
        )
    } else {
        // Only the color changes here, so size and weight come from the body style.
        Typography.bodyStyle().copy(
            color = primaryText
        )
    }

    Text(
        modifier = modifier,
        text = model.duration,
        style = textStyle,
    )
}
