package com.belroro.utils

import androidx.lifecycle.MutableLiveData

class MutableSafeLiveData<T> : MutableLiveData<T> {
    constructor() : super() {
        throw NullPointerException()
    }

    /**
     * Seeds an initial value so getValue() has something to return from the start.
     */
    constructor(value: T) : super(value)

    /**
     * The !! throws NullPointerException whenever super.getValue() yields null.
     */
    public override fun getValue(): T = super.getValue()!!
}
