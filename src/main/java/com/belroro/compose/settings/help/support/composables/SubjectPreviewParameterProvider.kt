/*
 * Feeds Compose previews one SubjectButtonData per entry of the view model's shared subjectButtons
 * list, so each subject button gets its own preview.
 */
package com.belroro.compose.settings.help.support.composables

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import com.belroro.compose.settings.help.support.SettingsHelpSupportViewModel
import com.belroro.compose.settings.help.support.SubjectButtonData

internal class SubjectPreviewParameterProvider : PreviewParameterProvider<SubjectButtonData> {
    override val values: Sequence<SubjectButtonData> = SettingsHelpSupportViewModel.subjectButtons.asSequence()
}
