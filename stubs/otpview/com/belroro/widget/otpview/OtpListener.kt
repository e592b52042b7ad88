// Stand-in for the OTP view library's listener (an OtpTextView widget that the registry does not
// serve), in the package the app's bindings name: told when the last digit is typed and when the
// field is emptied.
package com.belroro.widget.otpview

interface OtpListener {
    fun onOtpCompleted(otp: String)

    fun onOtpCleared()
}
