/*
 * PinPad lays out the keys of padRows as a grid, and each press goes through onKey, which works
 * out the next PIN from the pinCode passed in and reports it through onClick. Neither composable
 * keeps the PIN. The caller holds it, passes each Changed value back as pinCode, and gives the
 * same string to PinBox, which draws one dot per position of configuration.pinLength. Pad and dots
 * agree only when they get the same configuration.
 */
package com.belroro.widget.compose.widget.pinpad

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/** The pad's keys row by row: 1-9, then biometric, 0 and delete. */
private val padRows: List<List<PinButtonType>> = listOf(
    listOf(PinButtonType.Digit.One, PinButtonType.Digit.Two, PinButtonType.Digit.Three),
    listOf(PinButtonType.Digit.Four, PinButtonType.Digit.Five, PinButtonType.Digit.Six),
    listOf(PinButtonType.Digit.Seven, PinButtonType.Digit.Eight, PinButtonType.Digit.Nine),
    listOf(PinButtonType.Biometric, PinButtonType.Digit.Zero, PinButtonType.Delete),
)

/**
 * The digit keys of a PIN. A digit adds to [pinCode] up to [PinConfiguration.pinLength] and
 * reports [PinPadResult.Changed]; the last digit also reports [PinPadResult.EntryFinished]. Delete
 * drops the last digit. The biometric key shows only when the configuration enables it. While
 * [isEnabled] is false the keys do nothing.
 */
@Composable
fun PinPad(
    pinCode: String,
    modifier: Modifier = Modifier,
    configuration: PinConfiguration = PinConfiguration(),
    isEnabled: Boolean = true,
    onClick: (PinPadResult) -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        padRows.forEach { row ->
            Row(horizontalArrangement = Arrangement.spacedBy(24.dp)) {
                row.forEach { type ->
                    Box(modifier = Modifier.size(72.dp), contentAlignment = Alignment.Center) {
                        // Only the biometric key can be hidden; the digits and delete are always
                        // drawn.
                        if (type == PinButtonType.Biometric && !configuration.isBiometricEnabled) {
                            // An empty cell keeps 0 under 8.
                            Spacer(Modifier.aspectRatio(1f))
                        } else {
                            // A disabled key gets a null callback, not an empty lambda. An enabled
                            // key's lambda captures the pinCode of this composition, so a press
                            // works on the value the caller last passed in.
                            val callback: (() -> Unit)? = if (!isEnabled) null else {
                                { onKey(type, pinCode, configuration.pinLength, onClick) }
                            }
                            PinButton(data = PinButtonData(type = type, callback = callback), config = configuration)
                        }
                    }
                }
            }
        }
    }
}

private fun onKey(type: PinButtonType, pinCode: String, pinLength: Int, onClick: (PinPadResult) -> Unit) {
    when (type) {
        is PinButtonType.Digit -> {
            // A full PIN ignores further digits: with pinLength 4 and pinCode "1234" nothing is
            // reported. A pinLength of 0 or less makes every digit do nothing.
            if (pinCode.length >= pinLength) return
            val code = pinCode + type.value
            onClick(PinPadResult.Changed(code))
            // EntryFinished follows Changed only for the digit that reaches the length: "123" plus
            // a 4 with pinLength 4 reports Changed("1234") and then EntryFinished("1234").
            if (code.length == pinLength) onClick(PinPadResult.EntryFinished(code))
        }
        // Delete on an empty PIN reports nothing; on "12" it reports Changed("1").
        PinButtonType.Delete -> if (pinCode.isNotEmpty()) onClick(PinPadResult.Changed(pinCode.dropLast(1)))
        // The biometric key leaves the PIN unchanged and only reports the request.
        PinButtonType.Biometric -> onClick(PinPadResult.Biometric)
    }
}

/**
 * One dot per PIN digit: filled for each entered digit. In the error state the dots turn red and
 * the message shows under them.
 */
@Composable
fun PinBox(
    pinCode: String,
    pinState: PinState,
    modifier: Modifier = Modifier,
    configuration: PinConfiguration = PinConfiguration(),
) {
    val isError = pinState is PinState.Error
    // One colour is used for both the rings and the fills, so the error state recolours every dot.
    val color = if (isError) configuration.errorColor else configuration.foregroundColor
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            // Dot i is filled when i is below the entered length: pinCode "12" with pinLength 4
            // fills dots 0 and 1 and leaves 2 and 3 as rings. Digits beyond pinLength add no dots.
            repeat(configuration.pinLength) { index ->
                Box(
                    modifier = Modifier
                        .size(16.dp)
                        .border(2.dp, color, CircleShape)
                        .background(if (index < pinCode.length) color else Color.Transparent, CircleShape)
                )
            }
        }
        // A blank error text still turns the dots red but adds no message line.
        if (pinState is PinState.Error && pinState.errorText.isNotBlank()) {
            Text(
                text = pinState.errorText,
                modifier = Modifier.padding(top = 12.dp),
                color = configuration.errorColor,
                textAlign = TextAlign.Center
            )
        }
    }
}
