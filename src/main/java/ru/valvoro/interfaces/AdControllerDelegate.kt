/*
 * Declares an empty marker interface, which Player extends.
 */
package ru.valvoro.interfaces

interface AdControllerDelegate {}
