// Stand-in for com.github.esafirm:android-image-picker (not served by the registry): the picked
// image — media id, display name, path (here the content uri as text) and its content uri.
package com.esafirm.imagepicker.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

class Image(
    val id: Long,
    val name: String,
    val path: String,
) : Parcelable {
    /** Content uri of the image; null until known (the image loader fills it from the id). */
    var uri: Uri? = null

    override fun equals(other: Any?): Boolean =
        other is Image && other.id == id && other.name == name && other.path == path

    override fun hashCode(): Int = (id.hashCode() * 31 + name.hashCode()) * 31 + path.hashCode()

    override fun toString(): String = "Image(id=$id, name=$name, path=$path)"

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeString(path)
        dest.writeParcelable(uri, flags)
    }

    companion object CREATOR : Parcelable.Creator<Image> {
        override fun createFromParcel(source: Parcel): Image =
            Image(source.readLong(), source.readString().orEmpty(), source.readString().orEmpty()).apply {
                @Suppress("DEPRECATION")
                uri = source.readParcelable(Uri::class.java.classLoader)
            }

        override fun newArray(size: Int): Array<Image?> = arrayOfNulls(size)
    }
}
