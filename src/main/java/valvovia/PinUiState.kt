package valvovia

/** A state of the parental PIN screen, such as [PinPad]. */
interface PinUiState
