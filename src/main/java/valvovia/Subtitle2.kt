/*
 * Pairs a subtitle track with its label; both may be null.
 */
package valvovia

data class Subtitle(val track: String?, val label: String?)
