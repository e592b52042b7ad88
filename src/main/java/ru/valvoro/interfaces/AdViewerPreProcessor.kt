/*
 * Declares an internal interface with no members, usable only within this module.
 */
package ru.valvoro.interfaces

internal interface AdViewerPreProcessor
