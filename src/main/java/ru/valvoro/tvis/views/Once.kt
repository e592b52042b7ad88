/*
 * Declares Once as a class implementing TrackAction, with no members.
 */
package ru.valvoro.tvis.views

class Once : TrackAction
