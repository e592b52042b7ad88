/*
 * Declares BottomBarHandler, an interface with no members, so implementing it requires nothing.
 */
package com.belroro.widget.binding

interface BottomBarHandler
