/*
 * Declares UserPlayerActions as an interface with no members of its own.
 */
package ru.valvoro.tvis.views

interface UserPlayerActions
