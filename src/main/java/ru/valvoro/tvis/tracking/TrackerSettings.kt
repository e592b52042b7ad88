/*
 * Declares TrackerSettings as a singleton object with no members.
 */
package ru.valvoro.tvis.tracking

object TrackerSettings
