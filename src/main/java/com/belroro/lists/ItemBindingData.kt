/*
 * Declares an empty interface with two type parameters and no members.
 */
package com.belroro.lists

interface ItemBindingData<D, T>
