package com.belroro.widget.binding

/**
 * Empty singleton object that declares no adapters or other members.
 */
object HmsBindingAdapters {

}
