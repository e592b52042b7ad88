/*
 * Renders a search field whose text belongs to the caller: every edit and every spoken result
 * leaves through onTextChanged, and the field shows only the textValue passed back in. A trailing
 * icon, picked from the text and the enabled flag, works in two ways. On empty text it launches
 * the platform speech recognizer, whose first result feeds onTextChanged. On non-empty text it
 * calls onClear. The Done key hides the keyboard and clears focus.
 */
package com.belroro.widget.compose.widget

import android.content.Intent
import android.speech.RecognizerIntent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.input.ImeAction

import com.belroro.widget.R
import com.belroro.widget.compose.theme.textSelectionColors

@Composable
fun SearchTextField(textValue: String, enabled: Boolean, onTextChanged: (value: String) -> Unit, onClear: (() -> Unit)?, modifier: Modifier?) {
    // The controller can be null, which is why Done calls hide through a safe call.
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    val cornerRadius = dimensionResource(id = R.dimen.border_radius)
    // This remember has no key, so the shape is built from the first cornerRadius and kept across
    // recompositions.
    val borderShape by remember { mutableStateOf(RoundedCornerShape(cornerRadius)) }
    var isFocused by rememberSaveable { mutableStateOf(false) }
    // The callback keeps only the first recognized phrase. If the result has no data, or the list
    // is missing or empty, nothing is sent.
    val speechLauncher = rememberLauncherForActivityResult(contract = ActivityResultContracts.StartActivityForResult()) { result ->
        result.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.firstOrNull()?.let { onTextChanged(it) }
    }
    // Trailing icon depends on the current text and on whether the field is enabled
    val iconRes = rememberSaveable(textValue, enabled) {
        // The icon is null when disabled, search while the text is empty, and clear once there is
        // text. It is re-evaluated when textValue or enabled changes.
        mutableStateOf<Int?>(if (!enabled) null else if (textValue.isEmpty()) R.drawable.ic_search else R.drawable.ic_clear)
    }.value
    // A null resource means no icon is drawn at all, which happens while the field is disabled.
    val icon = if (iconRes == null) null else ImageVector.vectorResource(id = iconRes)
    // The theme's selection colors apply to the cursor handles and highlight inside this field
    // only.
    CompositionLocalProvider(LocalTextSelectionColors provides textSelectionColors) {
        // The field is controlled: if the caller does not store the value it gets from
        // onTextChanged, typed text will not appear.
        BasicTextField(value = textValue,
                onValueChange = { onTextChanged(it) },
                enabled = enabled,
                modifier = (modifier ?: Modifier)
                        .clip(borderShape)
                        .onFocusChanged { isFocused = it.isFocused },
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = {
                    keyboardController?.hide()
                    focusManager.clearFocus()
                }),
                decorationBox = { innerTextField ->
                    Box {
                        // The text is placed first and the icon then overlays its right end at
                        // CenterEnd, so long text can run under the icon.
                        innerTextField()
                        if (icon != null) {
                            Icon(imageVector = icon, contentDescription = null, modifier = Modifier
                                    .align(Alignment.CenterEnd)
                                    .clickable {
                                        // This branch follows the icon choice. Empty text shows
                                        // the search icon and starts speech input, while text
                                        // shows the clear icon. A null onClear makes the tap do
                                        // nothing.
                                        if (textValue.isEmpty()) {
                                            speechLauncher.launch(Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH))
                                        } else {
                                            onClear?.invoke()
                                        }
                                    })
                        }
                    }
                }
        )
    }
}
