/*
 * Declares a public interface that has no members.
 */
package ru.valvoro.interfaces

interface PlayerListener
