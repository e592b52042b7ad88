package valvovia

/**
 * The argument of the confirm step of a sign-in method. Written from Authenticator's one signature
 * that takes it; no method supports the step yet, so it has no members.
 */
interface ConfirmRequest
