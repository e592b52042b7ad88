package valvovia

import androidx.annotation.StringRes
import com.belroro.R

/**
 * A button of an offline onboarding slide, with the text it shows ([textRes]); the view model
 * tracks a tap with that text and acts on the button (next slide, sign in, subscribe).
 */
enum class OnBoardingButton(@StringRes val textRes: Int) {
    Next(R.string.ts_common_button_next),
    Login(R.string.auth_button),
    Subscribe(R.string.subscription_button_subscribe),
    Unknown(R.string.empty_string)
}
