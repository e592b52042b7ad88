/*
 * Supplies three sample profiles to Compose previews: the empty adult and kid placeholders and one
 * profile built with a long name.
 */
package com.belroro.widget.compose.widget

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.belroro.repositories.models.Profile
import kotlin.sequences.Sequence

internal class ProfileItemPreviewProvider: PreviewParameterProvider<Profile> {

    override val values: Sequence<Profile>
        get() = profiles

    private val profiles = sequenceOf(
        Profile.EMPTY_ADULT,
        Profile.EMPTY_KID,
        Profile(name = "Asdfghjhgfdserty 5464564")
    )
}
