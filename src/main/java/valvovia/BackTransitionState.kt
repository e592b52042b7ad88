package valvovia

/**
 * The state of a back-gesture transition; [InProgressEvent] is the state while a gesture runs,
 * holding the latest [BackEvent2] frame.
 */
abstract class BackTransitionState
