/*
 * Declares OncePrecise as a class implementing TrackAction, with no members.
 */
package ru.valvoro.tvis.views

class OncePrecise : TrackAction
