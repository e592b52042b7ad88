/*
 * Declares TrackAction as an interface with no members, implemented by Once and OncePrecise.
 */
package ru.valvoro.tvis.views

interface TrackAction
