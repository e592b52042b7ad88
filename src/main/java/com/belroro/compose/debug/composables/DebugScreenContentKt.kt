/*
 * Builds the Compose debug screen: a scrolling column of stage and extra-territory dropdowns, a
 * login form, checkboxes, a dialog-count input and buttons. Controls report user input by passing
 * a DebugScreenStateActions value to one callback, which flows down from DebugScreen through
 * DebugScreenBody into LoginForm and the rows. Checked states and field texts come back in through
 * DebugScreenState. The dropdowns and the count field keep small remembered local state. A
 * dropdown's shown text is set locally on a pick, while the login fields change only when the new
 * login or password returns in the state.
 */
package com.belroro.compose.debug.composables

import com.belroro.R

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.ExposedDropdownMenuBoxScope
import androidx.compose.material.ExposedDropdownMenuDefaults
import androidx.compose.material.TextButton
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.MutableState
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Surface
import androidx.compose.material.Checkbox
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.belroro.compose.debug.DebugScreenState
import com.belroro.compose.debug.DebugScreenStateActions
import com.belroro.widget.compose.theme.DividerColor
import com.belroro.widget.compose.theme.DropdownBackground
import com.belroro.widget.compose.theme.ScreenBackground
import com.belroro.widget.compose.theme.checkBoxColors
import com.belroro.widget.compose.theme.labelText
import com.belroro.widget.compose.theme.textFieldColors
import com.belroro.widget.compose.widget.buttons.IconButton
import androidx.compose.foundation.layout.width
import kotlin.text.Typography

@Composable
fun DebugDivider() {
    // Uses DividerColor at 30% alpha with no start indent, a fainter line than the full-color
    // Divider calls in DebugScreenBody.
    Divider(
        modifier = Modifier,
        color = DividerColor.copy(alpha = 0.3f),
        startIndent = 0.dp
    )
}

/** Root composable of the debug screen. */
@Composable
fun DebugScreen(
    state: DebugScreenState,
    action: DebugScreenStateActions.() -> Unit,
    modifier: Modifier = Modifier
) {

    Surface(
        modifier = modifier,
        color = ScreenBackground
    ) {
        // The action lambda has DebugScreenStateActions as its receiver. Kotlin accepts it where a
        // one-parameter function is expected, so each action object passed down arrives as that
        // receiver.
        DebugScreenBody(state, action)
    }

}

@Composable
fun NumberInputRow(modifier: Modifier = Modifier, function: (Int) -> Unit) {

    // Local count, starting at 4 and kept across recompositions of this row only; it is neither
    // read from nor written to DebugScreenState.
    var state by remember {
        mutableIntStateOf(4)
    }

    Row(
        Modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // Any text that is not a whole Int becomes 0: clearing the field, typing "-" or entering
        // 99999999999 (beyond Int range) all store 0, and the field then shows "0".
        OutlinedTextField(
            modifier = Modifier.weight(1f),
            value = state.toString(),
            onValueChange = { newValue ->
                state = newValue.toIntOrNull() ?: 0
            },
            label = { Text("Count") },
            // values above 20 are shown as invalid
            isError = state > 20,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done
            ),
            singleLine = true,
            maxLines = 1,
            colors = textFieldColors()
        )

        Spacer(Modifier.width(16.dp))

        // Sends the count held at click time; nothing is sent while typing.
        IconButton(
            icon = R.drawable.ic_baseline_check_24,
            onClick = { function(state) },

            )
    }

}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ListDropdown(
    i: Int,
    modifier: Modifier = Modifier,
    list: List<String>,
    function: (String) -> Unit
) {

    // Toggled by the box itself, and cleared through onDismiss after a pick or an outside tap.
    var expanded by remember {
        mutableStateOf(false)
    }

    // Keyed on i, so when the selected index from the state changes, the text resets to list[i]; a
    // pick from the menu sets it directly without waiting for i. If list changes while i stays the
    // same, the remembered text is kept. list[i] throws if i is outside the list, so an empty list
    // cannot be shown.
    val selectedTracksText = remember(i) {
        mutableStateOf(list[i])
    }

    ExposedDropdownMenuBox(
        expanded = expanded,
        onExpandedChange = {
            expanded = !expanded
        },
        modifier = modifier.background(
            DropdownBackground, RectangleShape
        ),

        ) {
        // onDismiss sets expanded to false, so the menu closes both after a pick and when
        // dismissed.
        ListDropdownContent(
            selectedTracksText = selectedTracksText, expanded = expanded, list = list, function = function,
            onDismiss = { expanded = false }
        )
    }
}

@Composable
fun LoginForm(state: DebugScreenState, function: (DebugScreenStateActions) -> Unit) {

    // Each state is re-created whenever the matching value in DebugScreenState changes. The fields
    // never write to these states, so typed text shows only after the new login or password comes
    // back in the state.
    val loginState = remember(state.login) { mutableStateOf(state.login) }
    val passwordState = remember(state.password) { mutableStateOf(state.password) }

    Row(
        Modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            modifier = Modifier,
            text = "Подставлять логин и пароль",
            style = Typography.labelText
        )
        Spacer(modifier = Modifier.weight(1f))
        // The new checked value is ignored: a fixed action is sent, and the box reflects
        // state.subsLoginAndPassword once that changes.
        Checkbox(
            checked = state.subsLoginAndPassword,
            onCheckedChange = { function(DebugScreenStateActions.OnSubsLoginClick) },
            colors = checkBoxColors()
        )
    }

    Row(
        Modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {

        Text(
            modifier = Modifier.fillMaxWidth(0.2f),
            text = "Login",
            style = Typography.labelText
        )

        // Each keystroke sends the full new login paired with the current password, e.g. typing
        // "b" after "a" sends OnSaveLoginPass("ab", passwordState.value).
        OutlinedTextField(
            modifier = Modifier.weight(1f),
            value = loginState.value,
            onValueChange = { function(DebugScreenStateActions.OnSaveLoginPass(it, passwordState.value)) },
            singleLine = true,
            maxLines = 1,
            colors = textFieldColors()
        )
    }
    Row(
        Modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {

        Text(
            modifier = Modifier.fillMaxWidth(0.2f),
            text = "Password",
            style = Typography.labelText
        )

        // Mirror of the login field: the typed password is paired with the current login.
        OutlinedTextField(
            modifier = Modifier.weight(1f),
            value = passwordState.value,
            onValueChange = {
                function(
                    DebugScreenStateActions.OnSaveLoginPass(
                        loginState.value,
                        it
                    )
                )
            },
            singleLine = true,
            maxLines = 1,
            colors = textFieldColors()
        )
    }

    Row(
        Modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            modifier = Modifier,
            text = "Генерировать случайные логин и пароль",
            style = Typography.labelText
        )
        Spacer(modifier = Modifier.weight(1f))
        // Like the first checkbox, this sends a fixed action and shows state.randomLoginAndPass.
        Checkbox(
            checked = state.randomLoginAndPass,
            onCheckedChange = { function(DebugScreenStateActions.OnRandomLoginAndPassClick) },
            colors = checkBoxColors()
        )
    }
}

/**
 * The debug settings, top to bottom: stage, extra territory, login form, player and screen-key
 * switches, test dialogs, and the root-warning and close buttons.
 */
@Composable
fun DebugScreenBody(state: DebugScreenState, action: (DebugScreenStateActions) -> Unit) {
    // Padding comes after verticalScroll, so the 16 dp inset lies inside the scrolled content and
    // scrolls with it.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
    ) {
        Text(text = "Stage", style = Typography.labelText)
        // The callback receives the picked entry's text, not its index; the shown entry follows
        // state.currentStgIndex.
        ListDropdown(state.currentStgIndex, Modifier.fillMaxWidth(), state.stages) {
            action(DebugScreenStateActions.OnStageSelect(it))
        }
        Divider(color = DividerColor)
        Text(text = "Extra territory", style = Typography.labelText)
        ListDropdown(state.currentExtraIndex, Modifier.fillMaxWidth(), state.extraTerritorians) {
            action(DebugScreenStateActions.OnExtraTerritorianSelect(it))
        }
        Divider(color = DividerColor)
        LoginForm(state, action)
        Divider(color = DividerColor)
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(text = "Player debug info", style = Typography.labelText)
            Spacer(modifier = Modifier.weight(1f))
            Checkbox(
                checked = state.isShowPlayerDebugInfo,
                onCheckedChange = { action(DebugScreenStateActions.OnShowPlayerDebugInfoClick) },
                colors = checkBoxColors()
            )
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(text = "Screen keys", style = Typography.labelText)
            Spacer(modifier = Modifier.weight(1f))
            Checkbox(
                checked = state.isShowScreenKey,
                onCheckedChange = { action(DebugScreenStateActions.OnShowScreenKey) },
                colors = checkBoxColors()
            )
        }
        Divider(color = DividerColor)
        Text(text = "Dialogs", style = Typography.labelText)
        // The count row keeps its own value; only a click on its check button sends
        // OnDialogsCreate.
        NumberInputRow { action(DebugScreenStateActions.OnDialogsCreate(it)) }
        Divider(color = DividerColor)
        TextButton(onClick = { action(DebugScreenStateActions.OnShowRootClick) }) {
            Text(text = "Rooted device screen", style = Typography.labelText)
        }
        TextButton(onClick = { action(DebugScreenStateActions.OnCloseClick) }) {
            Text(text = "Close", style = Typography.labelText)
        }
    }
}

/**
 * The dropdown's field shows the chosen entry; picking an entry shows it and reports it.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ExposedDropdownMenuBoxScope.ListDropdownContent(
    selectedTracksText: MutableState<String>,
    expanded: Boolean,
    list: List<String>,
    function: (String) -> Unit,
    onDismiss: () -> Unit = {},
) {
    // Read-only with an empty onValueChange, so the text changes only through selectedTracksText.
    OutlinedTextField(
        value = selectedTracksText.value,
        onValueChange = {},
        readOnly = true,
        trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded) },
        modifier = Modifier.fillMaxWidth(),
        colors = textFieldColors()
    )
    ExposedDropdownMenu(expanded = expanded, onDismissRequest = onDismiss) {
        // On a click, the shown text is set first, then the caller is told, then the menu closes
        // via onDismiss.
        list.forEach { item ->
            DropdownMenuItem(onClick = {
                selectedTracksText.value = item
                function(item)
                onDismiss()
            }) {
                Text(text = item)
            }
        }
    }
}
