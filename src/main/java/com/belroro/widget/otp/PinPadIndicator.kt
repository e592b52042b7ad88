/*
 * Shows PIN entry progress as a row of ImageView dots above a single-line error message, stacked
 * in a vertical LinearLayout. setNumDigits builds the dots. addDigit, removeDigit and clearDigits
 * edit the held pin string, and each calls updateState. updateState gives every dot the error,
 * filled or default drawable state. setErrorText shows or hides the message and switches all dots
 * to the error state when the text is non-empty. The message's size and font come from a fixed
 * style, and onMeasure reserves room for the dots plus the message height.
 */
package com.belroro.widget.otp

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.databinding.BindingMethods
import com.belroro.R
import kotlin.math.max

@BindingMethods
class PinPadIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs, 0, 0), PinPadView.ViewProvider {

    // Количество цифр в индикаторе
    private var numDigits = 0
    private val digitSize = resources.getDimensionPixelSize(R.dimen.pinpad_digit_size)
    private val digitSpacing = resources.getDimensionPixelSize(R.dimen.pinpad_digit_spacing)

    /**
     * Only the length is used, to decide how many dots show as filled; the digits themselves are
     * never displayed.
     */
    private var pinValue: String = ""
    private val digitsLayout: LinearLayout = LinearLayout(context, attrs, 0).apply {
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_HORIZONTAL
    }

    // Текст с описанием ошибки
    private val errorText = TextView(context, attrs, 0, 0).apply {
        val dp10 =
            resources.getDimensionPixelSize(R.dimen.pinpad_text_margin_top)
        val errorTextColor = ContextCompat.getColor(context, R.color.error_text_color)
        layoutParams = LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        gravity = Gravity.CENTER
        setTextColor(errorTextColor)
        setPadding(paddingLeft, dp10, paddingRight, paddingBottom)
        ellipsize = TextUtils.TruncateAt.END
        // A single line ellipsized at the end keeps a long message from growing the view.
        maxLines = 1
    }

    init {
        orientation = VERTICAL
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        addView(digitsLayout)
        addView(errorText)

        val errorTextSize = resources.getDimension(R.dimen.default_font_size)
        val style =
            R.style.AppFontTheme_Pinpad_Error // если в themes есть настройки Pinpad_Error,  они не учтуться. Нужно вручную задать их

        // Attributes are read from the fixed style alone. A missing size falls back to the default
        // font size, and a missing font gives a null typeface, which selects the default one.
        val typedArray = context.obtainStyledAttributes(style, R.styleable.PinPadIndicator)
        try {
            val indicatorTextSize =
                typedArray.getDimension(R.styleable.PinPadIndicator_indicator_text_size, errorTextSize)
            val indicatorFont = typedArray.getFont(R.styleable.PinPadIndicator_indicator_font)
            errorText.setTextSize(TypedValue.COMPLEX_UNIT_PX, indicatorTextSize)
            errorText.typeface = indicatorFont
        } finally {
            typedArray.recycle()
        }

        // Layout-editor preview: setTextError shows the sample text, but updateState(false) then
        // hides it, leaving four dots with the first two filled.
        if (isInEditMode) {
            setNumDigits(4)
            pinValue = "11"
            setTextError("Ошибка ввода пин-кода")
            updateState(false)
        }
    }

    private fun setIndicatorNumDigits(value: Int) {
        numDigits = value
        requestLayout()
        invalidate()
    }

    private fun setTextError(value: String){
        errorText.apply {
            if (value.isEmpty()){
                // INVISIBLE rather than GONE keeps the message's space, so the view's height does
                // not change as errors come and go.
                visibility = View.INVISIBLE
            }
            else {
                visibility = View.VISIBLE
                errorText.text = value
            }
        }
        requestLayout()
        invalidate()
    }

    override fun removeDigit() {
        pinValue = pinValue.substring(
            0,
            pinValue.lastIndex
        )
        // Every edit returns the dots to their normal state and hides any message.
        updateState(
            false
        )
    }

    override fun addDigit(digit: Char) {
        pinValue += digit
        updateState(
            false
        )
    }

    override fun clearDigits() {
        pinValue = ""
        updateState(
            false
        )
    }

    fun updateState(hasError: Boolean) {
        if (
            !hasError
        )
            setTextError("")

        digitsLayout.children.filterIsInstance<ImageView>().forEachIndexed { i, iv ->
            iv.setImageState(
                intArrayOf(
                    when {
                        // An error marks every dot, however many are filled; otherwise, with pin
                        // "11" and four dots, dots 0 and 1 are filled and dots 2 and 3 are
                        // default.
                        hasError -> R.attr.state_error
                        i < pinValue.length -> R.attr.state_filled
                        else -> R.attr.state_default
                    }
                ), true
            )
            iv.refreshDrawableState()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (numDigits <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        // Компоновка по умолчанию для макета сверху вниз
        var minW = suggestedMinimumWidth + paddingLeft + paddingRight
        val minH = suggestedMinimumHeight + paddingTop + paddingBottom

        // Установка минимальная ширина с отступами для нужного количества цифр
        val spacingWidth = (numDigits - 1) * digitSpacing
        // Example: 4 digits of 40px with 8px spacing and no padding need 4 * 40 + 3 * 8 = 184px.
        val w = numDigits * digitSize + paddingLeft + spacingWidth + paddingRight
        minW = max(minW, w)
        // errorText.height is its last laid-out height, so it is 0 before the first layout pass.
        val childHeight = digitSize + errorText.height

        setMeasuredDimension(
            resolveSize(minW, widthMeasureSpec),
            resolveSize(max(minH, childHeight + paddingTop + paddingBottom), heightMeasureSpec)
        )
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    fun setErrorText(value: String) {
        val isError = value.isNotEmpty()
        setTextError(value)
        // A non-empty message is shown and marks all dots as errors; an empty one hides the
        // message and restores the normal states.
        updateState(isError)
    }

    override fun setNumDigits(numDigits: Int) {
        // Old dots are removed, so repeated calls do not add to the row.
        digitsLayout.removeAllViews()
        for (i in 0 until numDigits) {
            val iv = ImageView(context).apply {
                layoutParams = LayoutParams(digitSize, digitSize)
                setBackgroundResource(R.drawable.digit_background)
            }
            val params = iv.layoutParams as MarginLayoutParams
            // Each dot gets digitSpacing on both sides, so neighbouring dots sit 2 * digitSpacing
            // apart.
            params.setMargins(digitSpacing, params.topMargin, digitSpacing, params.bottomMargin)
            iv.layoutParams = params
            digitsLayout.addView(iv)
        }
        setIndicatorNumDigits(numDigits)
        // New dots start without state, so this applies filled or default from the current pin.
        updateState(false)
    }

}
