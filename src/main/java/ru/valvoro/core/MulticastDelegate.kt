/*
 * Stores listeners only as weak references; the dispatch extension prunes and calls them.
 */
package ru.valvoro.core

import java.lang.ref.WeakReference

public class MulticastDelegate<T>
{
    internal val functions = mutableListOf<WeakReference<out T>>()
}
