/*
 * Draws the parental-control intro page before the first PIN is set. It takes the description and
 * disclaimer from the OnBoarding state and the title from resources. Its single button reports
 * OnCloseOnboarding, and leaving this page is up to whoever handles that action.
 */
package com.belroro.dialogs.pincode.composables

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belroro.R
import com.belroro.dialogs.pincode.ScreenAction
import com.belroro.dialogs.pincode.ScreenState
import com.belroro.widget.compose.widget.buttons.PrimaryButton

/**
 * What parental control does, before the first PIN is set.
 */
@Composable
fun Onboarding(
    state: ScreenState.OnBoarding,
    actions: (ScreenAction) -> Unit,
    modifier: Modifier
) {
    PinDialogPage(
        modifier = modifier,
        title = stringResource(R.string.parentControlTitle),
        text = state.description,
        error = ""
    ) {
        // The disclaimer goes into the page's content slot, so it appears above the continue
        // button.
        PinDialogNote(state.disclaimer)
        // This is the only way forward from this page.
        PrimaryButton(
            text = stringResource(R.string.onboarding_register_btn_continue),
            onClick = { actions(ScreenAction.OnCloseOnboarding) },
            modifier = Modifier
                .padding(top = 32.dp)
                .fillMaxWidth()
        )
    }
}
