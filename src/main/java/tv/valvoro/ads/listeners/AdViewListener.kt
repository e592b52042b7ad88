/*
 * AdViewListener declares no members, so subclasses supply any behaviour themselves.
 */
package tv.valvoro.ads.listeners

open class AdViewListener
