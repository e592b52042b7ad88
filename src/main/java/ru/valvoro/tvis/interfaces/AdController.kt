/*
 * Declares no members of its own and only extends PlayerListener.
 */
package ru.valvoro.tvis.interfaces

interface AdController : PlayerListener
