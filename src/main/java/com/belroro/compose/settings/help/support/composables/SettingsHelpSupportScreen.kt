/*
 * Renders a support form from a state object and sends every user gesture to the action callback,
 * so subject choice, message text, attachment, deletion, sending and back navigation all leave as
 * actions and return as a new state. The image picker's result also goes back as an action rather
 * than being stored here. Keyboard visibility is delayed into local state, which decides on
 * compact screens whether the description, the subject row and the footer caption are drawn. While
 * state.isLoading is true the text field and delete button are disabled and the send button is
 * replaced by a progress indicator.
 */
package com.belroro.compose.settings.help.support.composables

import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import com.belroro.R
import com.belroro.compose.settings.help.support.SettingsHelpSupportScreenAction
import com.belroro.compose.settings.help.support.SettingsHelpSupportScreenState
import com.belroro.compose.settings.help.support.SettingsHelpSupportViewModel
import com.belroro.widget.compose.theme.AccentColor
import com.belroro.widget.compose.theme.BackgroundColor
import com.belroro.widget.compose.theme.ContentColor
import com.belroro.widget.compose.theme.FieldColor
import com.belroro.widget.compose.theme.LocalDeviceConfig
import com.belroro.widget.compose.theme.PrimaryColor
import com.belroro.widget.compose.theme.SelectionColors
import com.belroro.widget.compose.theme.body
import com.belroro.widget.compose.theme.caption
import com.belroro.widget.compose.theme.heading
import com.belroro.widget.compose.widget.ColumnWithImePadding
import com.belroro.widget.compose.widget.NoRippleSurface
import com.belroro.widget.compose.widget.SettingsHeader
import com.belroro.widget.compose.widget.buttons.GhostButton
import com.belroro.widget.compose.widget.buttons.PrimaryButton
import com.belroro.widget.compose.widget.buttons.SecondaryButton
import com.belroro.widget.compose.widget.layouts.AdaptiveColumn
import com.belroro.widget.compose.widget.utils.NoRippleInteractionSource
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlin.text.Typography

/**
 * Help and support screen with subject selection, message input and optional image attachment.
 *
 * @param state Current screen state.
 * @param action Callback for user actions.
 * @param isWideLayout Whether to use the wide layout.
 */
@OptIn(ExperimentalLayoutApi::class, FlowPreview::class)
@Composable
internal fun SettingsHelpSupportScreen(
  state: SettingsHelpSupportScreenState,
  action: (SettingsHelpSupportScreenAction) -> Unit,
  isWideLayout: Boolean = false,
) {

  val configuration = LocalConfiguration.current
  val keyboard = LocalSoftwareKeyboardController.current
  val focusManager = LocalFocusManager.current

  // Height in dp, used only for the compactness check below.
  val screenHeight = configuration.screenHeightDp

  // A plain Boolean captured at each recomposition, so it changes as soon as the keyboard starts
  // opening or closing.
  val imeVisible = WindowInsets.isImeVisible
  val isWideScreen = LocalDeviceConfig.current.isWideScreen
  // Lags imeVisible by the debounce in the effect below; viewInFullMode reads this value, not
  // imeVisible, so brief keyboard changes do not reshuffle the layout.
  var imeJustShown by remember { mutableStateOf(false) }

  val isTabletSize = LocalDeviceConfig.current.isTabletSize

  // The picker reports its result later, after the attach click. The uri is null when the user
  // picks nothing, and it is passed on unchanged, so the action handler must accept null.
  val imagePickerLauncher = rememberLauncherForActivityResult(
    contract = ActivityResultContracts.PickVisualMedia(),
    onResult = { uri: Uri? -> action(SettingsHelpSupportScreenAction.OnImageSelected(uri)) },
  )

  // Compact means under 760 dp tall or tablet sized: a 700 dp phone is compact, and an 800 dp
  // phone is not. Both values are keys, so the check is redone when either changes, for example on
  // rotation.
  val isCompact by remember(screenHeight, isTabletSize) {
    mutableStateOf(screenHeight < 760 || isTabletSize)
  }
  // On compact screens the subjects and the footer are hidden while the keyboard is shown.
  val viewInFullMode by remember(isCompact) {
    // derivedStateOf reads the snapshot state imeJustShown, so it updates when that changes.
    // isCompact is a remember key, so a change there rebuilds the derived state. Compact with the
    // keyboard settled open gives false; non-compact always gives true.
    derivedStateOf {
      !isCompact || !imeJustShown
    }
  }
  // imeVisible is a captured value, not state, so each launch emits it once. A change of
  // imeVisible restarts the effect and cancels the earlier one. The new value therefore reaches
  // imeJustShown only after it has held for 300 ms, and a flip back within that time drops the
  // pending update.
  LaunchedEffect(imeVisible) {
    snapshotFlow { imeVisible }
      .distinctUntilChanged()
      .debounce(300)
      .collect { imeJustShown = it }
  }

  // System back goes through the same action as the header's back button, so the state holder
  // alone decides navigation.
  BackHandler {
    action(SettingsHelpSupportScreenAction.OnBackClick)
  }

  // A tap on empty background hides the keyboard and clears focus. On compact screens full mode
  // returns about 300 ms later, through the debounce.
  NoRippleSurface(
    modifier = Modifier.fillMaxSize(),
    color = BackgroundColor,
    onClick = {
      keyboard?.hide()
      focusManager.clearFocus()
    },
  ) {

    ColumnWithImePadding(
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {

      val title = stringResource(
        id = R.string.settings_help_title_support,
      )

      SettingsHeader(
        onClick = {
          action(SettingsHelpSupportScreenAction.OnBackClick)
        },
        title = title,
      )

      AdaptiveColumn(
        horizontalAlignment = Alignment.CenterHorizontally,
        fraction = 0.6f,
      ) {
        // In compact mode with the keyboard up, the description and the subject choices are left
        // out of composition entirely.
        if (viewInFullMode) {

            Text(
              text = stringResource(R.string.settings_help_support_desc),
              modifier = Modifier
                .padding(
                  start = dimensionResource(R.dimen.margin_padding_16dp),
                  top = dimensionResource(R.dimen.margin_padding_16dp),
                  end = dimensionResource(R.dimen.margin_padding_16dp),
                )
                .fillMaxWidth(),
              textAlign = if (isWideScreen) TextAlign.Start else TextAlign.Center,
              style = Typography.heading,
            )

            Row(
              modifier = Modifier
                .padding(
                  top = dimensionResource(R.dimen.margin_padding_16dp),
                )
                .align(Alignment.CenterHorizontally)
                .fillMaxWidth()
                .selectableGroup(),
              horizontalArrangement = Arrangement.SpaceEvenly,
              verticalAlignment = Alignment.Top,
            ) {
              // Draws one button per entry, and a button is selected when its position equals
              // subjectSelectedIndex, so at most one shows as selected. An index that matches no
              // position leaves all of them unselected.
              state.subjectButtons.forEachIndexed { index, buttonData ->
                val isSelected = state.subjectSelectedIndex == index
                // The selectable modifier has an empty onClick and no indication. It only supplies
                // radio-button semantics inside the selectableGroup, while the real selection goes
                // through onItemSelected.
                SubjectButton(
                  text = stringResource(buttonData.text),
                  iconRes = buttonData.icon,
                  selected = isSelected,
                  onItemSelected = {
                    action(SettingsHelpSupportScreenAction.OnSubjectSelected(index))
                  },
                  modifier = Modifier.selectable(
                    selected = isSelected,
                    interactionSource = NoRippleInteractionSource(),
                    indication = null,
                    enabled = true,
                    role = Role.RadioButton,
                    onClick = {},
                  ),
                )
              }
            }
        }

        // Overrides the selection handle and highlight colours for this field only.
        CompositionLocalProvider(LocalTextSelectionColors provides SelectionColors) {
          // A controlled field: the text comes from state.subjectText and each edit leaves as an
          // action. If the handler does not store the new text, typed characters do not appear.
          // With singleLine off it grows to at most three lines. It is disabled while loading.
          OutlinedTextField(
            value = state.subjectText,
            onValueChange = {
              action(SettingsHelpSupportScreenAction.OnSubjectTextChanged(it))
            },
            modifier = Modifier
              .padding(
                start = dimensionResource(R.dimen.margin_padding_16dp),
                top = dimensionResource(R.dimen.margin_padding_24dp),
                end = dimensionResource(R.dimen.margin_padding_16dp),
              )
              .fillMaxWidth(),
            enabled = !state.isLoading,
            textStyle = Typography.body,
            placeholder = {
              Text(text = stringResource(R.string.settings_help_support_message_hint))
            },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
            singleLine = false,
            maxLines = 3,
            shape = RoundedCornerShape(dimensionResource(R.dimen.corners_8dp)),
            colors = TextFieldDefaults.outlinedTextFieldColors(
              backgroundColor = FieldColor.copy(alpha = 0.64f),
              cursorColor = AccentColor,
              focusedBorderColor = ContentColor.copy(alpha = 0.4f),
              unfocusedBorderColor = ContentColor.copy(alpha = 0.4f),
            ),
          )
        }

        // isBlank treats an empty or whitespace-only name as no attachment, which shows the attach
        // button instead of the name row.
        if (state.imageName.isBlank()) {
          // The click sends OnAttachImageClick before it opens the image-only picker. The button
          // is enabled only while state.canAttachImage is true.
          SecondaryButton(
            text = stringResource(R.string.settings_help_support_btn_attach),
            onClick = {
              action(SettingsHelpSupportScreenAction.OnAttachImageClick)
              imagePickerLauncher.launch(
                PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly),
              )
            },
            modifier = Modifier.padding(
              start = dimensionResource(R.dimen.margin_padding_16dp),
              top = dimensionResource(R.dimen.margin_padding_16dp),
              end = dimensionResource(R.dimen.margin_padding_16dp),
            ),
            enabled = state.canAttachImage,
          )
        } else {
          // The name box has weight 2f, so it takes the width left over after the delete button,
          // and long names are cut to one line with an ellipsis.
          Row(
            modifier = Modifier
              .padding(
                start = dimensionResource(R.dimen.margin_padding_16dp),
                top = dimensionResource(R.dimen.margin_padding_16dp),
                end = dimensionResource(R.dimen.margin_padding_16dp),
              )
              .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
          ) {
            Box(
              modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .clip(RoundedCornerShape(dimensionResource(R.dimen.corners_8dp)))
                .background(ContentColor.copy(alpha = 0.2f))
                .padding(
                  horizontal = dimensionResource(R.dimen.margin_padding_16dp),
                  vertical = dimensionResource(R.dimen.margin_padding_6dp),
                )
                .weight(2f),
              contentAlignment = Alignment.Center,
            ) {
              Text(
                text = state.imageName,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = Typography.body,
              )
            }
            // Sends OnImageDeleteClick. Its enabled flag follows isLoading, so the attachment
            // cannot be removed while a send is in progress.
            GhostButton(
              text = stringResource(R.string.btn_default_delete),
              onClick = {
                action(SettingsHelpSupportScreenAction.OnImageDeleteClick)
              },
              enabled = !state.isLoading,
            )
          }
        }

        // While loading, the send button is not composed at all, so it cannot be tapped again
        // until isLoading clears. Otherwise it is enabled only when state.canSend is true.
        if (!state.isLoading) {
          PrimaryButton(
            text = stringResource(R.string.settings_help_support_btn_send),
            onClick = {
              action(SettingsHelpSupportScreenAction.OnSendMessage)
            },
            modifier = Modifier.padding(
              start = dimensionResource(R.dimen.margin_padding_16dp),
              top = dimensionResource(R.dimen.margin_padding_16dp),
              end = dimensionResource(R.dimen.margin_padding_16dp),
            ),
            enabled = state.canSend,
          )
        } else {
          // Drawn at 36 dp and centred in place of the send button.
          CircularProgressIndicator(
            modifier = Modifier
              .padding(top = dimensionResource(R.dimen.margin_padding_16dp))
              .size(dimensionResource(R.dimen.icon_size_36dp))
              .align(Alignment.CenterHorizontally),
            color = PrimaryColor,
            backgroundColor = ContentColor.copy(alpha = 0.24f),
          )
        }
      }

      // The weighted spacer takes up the remaining height, which pushes the footer caption to the
      // bottom of the column.
      Spacer(modifier = Modifier.weight(1f))

      // The footer follows the same full-mode rule as the subjects. It gets 32 dp of bottom
      // padding when the keyboard is visible on a screen that is not wide, for example an 800 dp
      // phone with the keyboard open.
      if (viewInFullMode) {
        AdaptiveColumn(
          horizontalAlignment = Alignment.CenterHorizontally,
          fraction = 0.6f,
        ) {
          // Centred on tablet-sized devices and start-aligned elsewhere, in caption style
          // recoloured to ContentColor.
          Text(
            text = stringResource(R.string.settings_help_support_message_line_1),
            modifier = Modifier
              .padding(horizontal = dimensionResource(R.dimen.margin_padding_16dp))
              .padding(
                top = dimensionResource(2131165941),
                bottom = if (!isWideScreen && imeVisible) {
                  dimensionResource(R.dimen.margin_padding_32dp)
                } else {
                  dimensionResource(2131165941)
                },
              )
              .fillMaxWidth(),
            textAlign = if (isTabletSize) TextAlign.Center else TextAlign.Start,
            style = Typography.caption.copy(color = ContentColor),
          )
        }
      }
    }
  }
}

/**
 * Uses the view model's subjectButtons list and default values for the other state fields, with a
 * no-op callback, so taps in the preview change nothing.
 */
@Preview
@Composable
private fun SettingsHelpSupportScreenPreview() {
  SettingsHelpSupportScreen(
    SettingsHelpSupportScreenState(subjectButtons = SettingsHelpSupportViewModel.subjectButtons),
    {},
  )
}
