package valvovia

/** The actions a user takes on a screen. */
interface UserAction
