/*
 * Declares TrackingUtils as a singleton object with no members.
 */
package ru.valvoro.tvis.utils

object TrackingUtils
