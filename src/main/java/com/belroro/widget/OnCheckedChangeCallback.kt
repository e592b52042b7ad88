/*
 * Lets a view accept or clear an OnCheckedChangeListener.
 */
package com.belroro.widget

interface OnCheckedChangeCallback {

    fun setOnCheckedChangeListener(onCheckedChangeListener: OnCheckedChangeListener?)
}
