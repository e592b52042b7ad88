/*
 * Empty marker interface with no members, which AdController extends.
 */
package ru.valvoro.tvis.interfaces

interface PlayerListener
