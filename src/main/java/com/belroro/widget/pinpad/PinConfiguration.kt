/*
 * Holds the pad's settings: a fixed PIN length, colours read from theme values on each access, a
 * dimension resource ID and a biometric flag. Only the biometric flag comes from the constructor.
 * The other five values read nothing from the instance. So the hand-written equals and hashCode in
 * practice separate instances only by isBiometricEnabled.
 */
package com.belroro.widget.pinpad

import com.belroro.R

import androidx.compose.ui.graphics.Color
import com.belroro.widget.compose.theme.PinBackgroundColor
import com.belroro.widget.compose.theme.PinErrorColor
import com.belroro.widget.compose.theme.PinForegroundColor

class PinConfiguration(
    val isBiometricEnabled: Boolean = false

) {
    /**
     * The PIN length is fixed at 4 for every instance and cannot be passed in.
     */
    val pinLength = 4
    val backgroundColor: Color
        get() = PinBackgroundColor

    val foregroundColor: Color
        get() = PinForegroundColor
    val errorColor: Color
        get() = PinErrorColor
    /**
     * This is a resource ID, not a size. It has to be resolved, for example with
     * dimensionResource, before use.
     */
    val symbolSize: Int
        get() = R.dimen.symbol_size


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PinConfiguration) return false

        if (pinLength != other.pinLength) return false
        if (backgroundColor != other.backgroundColor) return false
        if (foregroundColor != other.foregroundColor) return false
        if (errorColor != other.errorColor) return false
        if (symbolSize != other.symbolSize) return false
        if (isBiometricEnabled != other.isBiometricEnabled) return false

        return true
    }

    override fun hashCode(): Int {
        // This is the usual 31-multiplier fold over the same six values that equals compares. Int
        // overflow simply wraps.
        var result = pinLength
        result = 31 * result + backgroundColor.hashCode()
        result = 31 * result + foregroundColor.hashCode()
        result = 31 * result + errorColor.hashCode()
        result = 31 * result + symbolSize
        result = 31 * result + isBiometricEnabled.hashCode()
        return result
    }

    /**
     * symbolSize appears here as the raw resource ID number.
     */
    override fun toString(): String {
        return "PinConfiguration(pinLength=$pinLength, backgroundColor=$backgroundColor, foregroundColor=$foregroundColor, errorColor=$errorColor, symbolSize=$symbolSize, isBiometricEnabled=$isBiometricEnabled)"
    }


}
