/*
 * Draws a profile editing screen entirely from a SettingsProfileDataState and reports every user
 * intent as a SettingsProfileDataActions value through the single action callback. The composable
 * keeps no state of its own beyond composition locals. The avatar, name text, title, button label,
 * loading flag and delete visibility all come from state, so the caller must send new state after
 * each action before anything changes on screen. Keyboard and focus handling work as a chain:
 * tapping the background hides the keyboard, and the keyboard closing then clears focus through an
 * effect keyed on IME visibility. A weighted spacer splits the layout into the avatar and name
 * form at the top and the action buttons at the bottom.
 */
package com.belroro.compose.settings.profile.create.composables

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Alignment.Companion.CenterHorizontally
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.core.net.toUri

import com.belroro.R
import com.belroro.compose.settings.profile.create.SettingsProfileDataActions
import com.belroro.compose.settings.profile.create.SettingsProfileDataState
import com.belroro.widget.compose.theme.BorderColor
import com.belroro.widget.compose.theme.CursorColor
import com.belroro.widget.compose.theme.CustomTextSelectionColors
import com.belroro.widget.compose.theme.LightBackground
import com.belroro.widget.compose.theme.LightBlue
import com.belroro.widget.compose.theme.LocalScreenSize
import com.belroro.widget.compose.theme.TextColor
import com.belroro.widget.compose.theme.TypeHeading1
import com.belroro.widget.compose.widget.ColumnWithImePadding
import com.belroro.widget.compose.widget.NoRippleSurface
import com.belroro.widget.compose.widget.SettingsHeader
import com.belroro.widget.compose.widget.buttons.GhostButton
import com.belroro.widget.compose.widget.buttons.LoaderButton
import com.belroro.widget.compose.widget.layouts.AdaptiveColumn

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.request.RequestOptions

/**
 * The opt-in covers WindowInsets.isImeVisible and GlideImage, both of which are marked
 * experimental. The modifier goes only to the outer surface, and fillMaxSize is always added to
 * it.
 */
@OptIn(ExperimentalLayoutApi::class, ExperimentalGlideComposeApi::class)
@Composable
fun SettingsProfileDataScreen(
    state: SettingsProfileDataState,
    action: (SettingsProfileDataActions) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Sets the avatar's top padding (margin_large when compact, margin_xxxlarge otherwise) and
    // takes part in choosing the button block's bottom padding.
    val isCompact = LocalScreenSize.current.isCompact
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // This value is read during composition, so the screen recomposes each time the keyboard shows
    // or hides. Both the effect below and the bottom padding of the buttons depend on it.
    val isImeVisible = WindowInsets.isImeVisible

    // The effect restarts on every change of isImeVisible, and it also runs on the first
    // composition. It clears focus only when the keyboard has just gone away, for example after a
    // back gesture, so the name field is not left focused with no keyboard showing.
    LaunchedEffect(isImeVisible) {
        if (!isImeVisible) {
            focusManager.clearFocus()
        }
    }

    // A background tap only hides the keyboard. Clearing focus happens afterwards, through the
    // effect above, once isImeVisible becomes false.
    NoRippleSurface(
        modifier = modifier.fillMaxSize(),
        color = LightBackground,
        onClick = {
            keyboardController?.hide()
        }
    ) {
        ColumnWithImePadding(
            horizontalAlignment = CenterHorizontally,
            fraction = 1f,
        ) {
            // The back arrow sends OnBackClick. The header text comes from state.title rather than
            // a fixed resource.
            SettingsHeader(
                onClick = { action(SettingsProfileDataActions.OnBackClick) },
                title = state.title,
                showIcon = true,
            )
            AdaptiveColumn(
                horizontalAlignment = CenterHorizontally,
                fullWidth = true,
            ) {
                // Avatar image
                Box(
                    modifier = Modifier
                        .padding(top = if (isCompact) dimensionResource(R.dimen.margin_large) else dimensionResource(R.dimen.margin_xxxlarge))
                        .width(dimensionResource(R.dimen.avatar_image_width))
                        .clip(CircleShape)
                        .then(
                            if (state.selectedAvatar.isNotEmpty()) {
                                // The faint border is drawn only when selectedAvatar is not empty.
                                // With an empty value, the default avatar is shown without a
                                // border.
                                Modifier.border(
                                    width = dimensionResource(R.dimen.border_width_xsmall),
                                    color = LightBlue.copy(0.08f),
                                    shape = CircleShape
                                )
                            } else Modifier
                        )
                        .clickable {
                            // force = true drops focus from the name field unconditionally, which
                            // also closes the keyboard. This happens before OnChangeAvatarClick is
                            // sent, so the avatar flow starts without the field focused.
                            focusManager.clearFocus(force = true)
                            action(SettingsProfileDataActions.OnChangeAvatarClick)
                        },
                    contentAlignment = Alignment.Center
                ) {
                    // The crossfade is keyed on the avatar string. Each change of selectedAvatar
                    // fades the old image into the new one over 1000 ms, and both GlideImage calls
                    // stay composed while the fade runs.
                    Crossfade(
                        targetState = state.selectedAvatar,
                        animationSpec = tween(durationMillis = 1000)
                    ) { targetUri ->
                        targetUri.let { uri ->
                            GlideImage(
                                modifier = Modifier
                                    .fillMaxSize(),
                                model = uri.toUri(),
                                contentDescription = null,
                                requestBuilderTransform = {
                                    it.apply(
                                        RequestOptions().transform(
                                            CircleCrop(),
                                            FitCenter(),
                                        )
                                    ).let { request ->
                                        if (uri.isEmpty()) {
                                            // An empty string becomes an empty Uri that loads
                                            // nothing, so the model is replaced with the bundled
                                            // default avatar. Glide's load keeps the options
                                            // already applied, which means the default image is
                                            // also circle-cropped and fit-centered.
                                            request.load(R.drawable.user_default_avatar_big_v2)
                                        } else request
                                    }
                                }
                            )
                        }
                    }
                }

                // The custom selection colors apply only to the name field inside this provider
                // and do not affect text elsewhere on the screen.
                CompositionLocalProvider(
                    LocalTextSelectionColors provides CustomTextSelectionColors
                ) {
                    // The field is controlled. Its text is always state.profileName, so every
                    // keystroke must go out as OnTextChanged and come back in new state. If the
                    // handler drops or changes input, the field shows exactly what the handler
                    // kept.
                    OutlinedTextField(
                        value = state.profileName,
                        onValueChange = { text ->
                            action(SettingsProfileDataActions.OnTextChanged(text))
                        },
                        modifier = Modifier
                            .padding(
                                start = dimensionResource(R.dimen.margin_large),
                                top = dimensionResource(R.dimen.margin_medium),
                                end = dimensionResource(R.dimen.margin_large)
                            )
                            .fillMaxWidth(),
                        textStyle = Typography.TypeHeading1().copy(
                            textAlign = TextAlign.Start,
                        ),
                        placeholder = {
                            Text(text = stringResource(id = R.string.hint_profile_name))
                        },
                        keyboardOptions = KeyboardOptions(
                            imeAction = ImeAction.Done
                        ),
                        singleLine = true,
                        shape = RoundedCornerShape(dimensionResource(R.dimen.corner_radius_medium)),
                        colors = TextFieldDefaults.outlinedTextFieldColors(
                            textColor = TextColor.copy(alpha = 0.64f),
                            cursorColor = CursorColor,
                            focusedBorderColor = BorderColor.copy(alpha = 0.4f),
                            unfocusedBorderColor = BorderColor.copy(alpha = 0.4f)
                        )
                    )
                }
            }

            // weight(1f) takes all the remaining height and pushes the button block to the bottom
            // of the screen. It compiles only because ColumnWithImePadding gives its content a
            // column scope.
            Spacer(modifier = Modifier.weight(1f))

            AdaptiveColumn(
                horizontalAlignment = CenterHorizontally,
                fullWidth = true,
            ) {
                // The bottom padding grows to margin_xxxlarge only on a non-compact screen while
                // the keyboard is visible. In every other case it is margin_large. For example, a
                // compact screen with the keyboard open uses margin_large.
                Column(
                    horizontalAlignment = CenterHorizontally,
                    verticalArrangement = Arrangement.Top,
                    modifier = Modifier
                        .padding(horizontal = dimensionResource(R.dimen.margin_large))
                        .padding(
                            top = dimensionResource(R.dimen.margin_large),
                            bottom = dimensionResource(
                                if (!isCompact && isImeVisible) R.dimen.margin_xxxlarge else R.dimen.margin_large
                            )
                        )
                ) {
                    // Create or update profile button
                    LoaderButton(
                        onClick = {
                            keyboardController?.hide()
                            action(SettingsProfileDataActions.OnCreateOrUpdateAccountClick)
                        },
                        isLoading = state.isLoading,
                        enabled = state.primaryBtnEnabled,
                        text = state.primaryButtonText,
                    )

                    // Delete profile button
                    if (state.canDeleteAccount) {
                        // Shown only when state.canDeleteAccount is true. The button itself holds
                        // no confirmation step and sends OnDeleteProfileClick directly.
                        GhostButton(
                            text = stringResource(id = R.string.label_delete),
                            onClick = { action(SettingsProfileDataActions.OnDeleteProfileClick) },
                            modifier = Modifier.padding(
                                top = dimensionResource(R.dimen.margin_regular)
                            )
                        )
                    }
                }
            }
        }
    }
}

/**
 * The preview renders a default-constructed state with an action sink that ignores every event, so
 * it shows the layout only and no interaction works.
 */
@Preview
@Composable
internal fun SettingsProfileDataScreenPreview() {
    SettingsProfileDataScreen(
        state = SettingsProfileDataState(),
        action = {},
    )
}
