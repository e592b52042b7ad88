package com.belroro.widget.binding

object BindingAdaptersTextInputLayout
