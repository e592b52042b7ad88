package valvovia

/** An action of a text input (accepting the typed text). */
interface InputAction
