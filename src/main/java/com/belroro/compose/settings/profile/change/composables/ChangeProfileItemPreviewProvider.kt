/*
 * Supplies three Profile samples to Compose previews: both empty presets, then a profile built
 * from a long name alone.
 */
package com.belroro.compose.settings.profile.change.composables

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.belroro.repositories.models.Profile

internal class ChangeProfileItemPreviewProvider : PreviewParameterProvider<Profile> {

    override val values: Sequence<Profile> = sequenceOf(
        Profile.EMPTY_ADULT,
        Profile.EMPTY_KID,
        Profile(
            name = "Asdfghjhgfdserty 5464564",
        )
    )
}
