/*
 * Declares BottomNavigationBinding as an object with no members, a single instance.
 */
package com.belroro.widget.binding

object BottomNavigationBinding
