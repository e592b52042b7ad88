package valvovia

/**
 * The source a ResultHolder keeps. Written from ResultHolder, which only stores it.
 */
abstract class ResultSource
