package valvovia

/** A result; SuccessResult carries the value. */
interface Result2
