/*
 * Empty marker interface; it declares no members for implementers to provide.
 */
package ru.valvoro.tvis.settings

interface VastSettings
