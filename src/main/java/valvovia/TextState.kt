package valvovia

/** The state of a text; TextResult carries its lines. */
interface TextState
