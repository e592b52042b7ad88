/*
 * Empty marker interface, and it declares no members at all.
 */
package ru.valvoro.tvis.interfaces

interface AdViewerPreProcessor
