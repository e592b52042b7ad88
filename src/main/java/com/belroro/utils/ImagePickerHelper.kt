/*
 * Holds a private CurrentActivityHelper and declares no other members.
 */
package com.belroro.utils

class ImagePickerHelper(private val helper: CurrentActivityHelper){



}
