package com.belroro.utils

import androidx.lifecycle.MutableLiveData

class MutableSafeLiveData<T> : MutableLiveData<T> {
    constructor() : super() {
        throw NullPointerException()
    }

    /**
     * Seeds an initial value so d() has something to return from the start.
     */
    constructor(value: T) : super(value)

    /**
     * The !! throws NullPointerException whenever super.d() yields null.
     */
    public override fun d(): T = super.d()!!
}
