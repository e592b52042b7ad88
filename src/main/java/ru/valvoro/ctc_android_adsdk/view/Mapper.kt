/*
 * Declares an empty singleton object that has no members.
 */
package ru.valvoro.ctc_android_adsdk.view

object Mapper
