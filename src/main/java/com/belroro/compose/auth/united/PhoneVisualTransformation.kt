package com.belroro.compose.auth.united

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Shows the typed digits through a country's phone [mask], where each '#' takes one digit and the
 * other characters are shown as they are: "+7 (###) ###" with "91234" shows "+7 (912) 34". The
 * mask's literals are shown up to the last typed digit only; digits beyond the mask are appended.
 */
class PhoneVisualTransformation(private val mask: String) : VisualTransformation {

    override fun filter(text: AnnotatedString): TransformedText {
        val digits = text.text
        val out = StringBuilder()
        // originalToTransformed[i] is where input character i lands in the output.
        val originalToTransformed = IntArray(digits.length + 1)
        var digitIndex = 0
        for (c in mask) {
            if (digitIndex >= digits.length) break
            if (c == '#') {
                originalToTransformed[digitIndex] = out.length
                out.append(digits[digitIndex])
                digitIndex++
            } else {
                out.append(c)
            }
        }
        while (digitIndex < digits.length) {
            originalToTransformed[digitIndex] = out.length
            out.append(digits[digitIndex])
            digitIndex++
        }
        originalToTransformed[digits.length] = out.length

        val offsetMapping = object : OffsetMapping {
            override fun originalToTransformed(offset: Int): Int =
                originalToTransformed[offset.coerceIn(0, digits.length)]

            override fun transformedToOriginal(offset: Int): Int {
                // The number of input characters placed before this output position.
                val index = originalToTransformed.indexOfFirst { it >= offset }
                return if (index < 0) digits.length else index.coerceAtMost(digits.length)
            }
        }
        return TransformedText(AnnotatedString(out.toString()), offsetMapping)
    }
}
