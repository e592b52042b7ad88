package valvovia

/**
 * A message shown under the PIN pad, such as an error (ErrorMessage).
 */
interface PinPadMessage
