// Stand-in for the OTP view library's OtpTextView (a one-time-code entry widget that the registry
// does not serve), in the package the app's bindings name: a digit field of OTP_LENGTH digits, the
// entered code, its listener, the error shown on it, and the binding adapters the bindings call
// (two layouts name them differently).
package com.belroro.widget.otpview

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import androidx.databinding.InverseBindingListener

class OtpTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val input = EditText(context)

    /** The field the digits are typed into (callers focus it to raise the keyboard). */
    val inputView: EditText
        get() = input
    private var otpListener: OtpListener? = null
    private var otpChangedListener: InverseBindingListener? = null

    /** The digits typed so far; setting it replaces them. */
    var otp: String
        get() = input.text.toString()
        set(value) {
            if (value != otp) input.setText(value)
        }

    init {
        input.inputType = InputType.TYPE_CLASS_NUMBER
        input.filters = arrayOf(InputFilter.LengthFilter(OTP_LENGTH))
        addView(input, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                val code = s?.toString().orEmpty()
                otpChangedListener?.onChange()
                when (code.length) {
                    OTP_LENGTH -> otpListener?.onOtpCompleted(code)
                    0 -> otpListener?.onOtpCleared()
                }
            }
        })
    }

    fun setOtpListener(listener: OtpListener?) {
        otpListener = listener
    }

    /** Shows the error on the field; null or empty clears it. */
    fun showError(error: String?) {
        input.error = error?.takeIf { it.isNotEmpty() }
    }

    companion object {
        const val OTP_LENGTH = 4

        @JvmStatic
        fun getOtpText(view: OtpTextView): String = view.otp

        @JvmStatic
        fun setOtpText(view: OtpTextView, otp: String?) {
            view.otp = otp.orEmpty()
        }

        @JvmStatic
        fun setOtpTextListener(view: OtpTextView, listener: InverseBindingListener?) {
            view.otpChangedListener = listener
        }

        @JvmStatic
        fun setOtpError(view: OtpTextView, error: String?) = view.showError(error)

        @JvmStatic
        fun setOtp(view: OtpTextView, otp: String?) = setOtpText(view, otp)

        @JvmStatic
        fun setOtpChangedListener(view: OtpTextView, listener: InverseBindingListener?) =
            setOtpTextListener(view, listener)

        @JvmStatic
        fun setError(view: OtpTextView, error: String?) = showError(view, error)

        private fun showError(view: OtpTextView, error: String?) = view.showError(error)
    }
}
