/*
 * Declares no members, serving only as a type for implementers.
 */
package com.belroro.mvvm.watching

interface OnTabSelectListener {
}
