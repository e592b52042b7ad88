package valvovia

import com.belroro.widget.compose.widget.pinpad.PinState

/**
 * Immutable snapshot of the PIN dialog: the current screen, its texts, PIN pad and button
 * visibility, the entered code with its PinState, and error or recovery messages. Changes go
 * through the generated copy.
 */
data class SettingsPinCodeState(
  public val currentScreen: PinDialogState,
  public val header: Int,
  public val title: Int,
  public val description: Int,
  public val isResetVisible: Boolean,
  public val isLogoutVisible: Boolean,
  public val pinCode: String,
  public val pinState: PinState,
  public val isBiometricEnabled: Boolean,
  public val isPinPadEnabled: Boolean,
  public val recoverMessage: Pair<*, *>,
  public val errorMessage: Pair<*, *>,
  public val errorBtnText: String
)
