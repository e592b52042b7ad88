/*
 * Empty marker interface with no members, which Player extends.
 */
package ru.valvoro.tvis.interfaces

interface AdControllerDelegate
