package valvovia

import android.os.Parcel
import android.os.Parcelable

data class KeyWithExtras(
    @JvmField val key: String,
    @JvmField val extras: Map<String, String>,
) : Parcelable {

    /**
     * The layout is the key, then the entry count, then each key and value in iteration order.
     * CREATOR must read them back in this same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        val entries = extras.entries
        dest.writeInt(entries.size)
        entries.forEach { (key, value) ->
            dest.writeString(key)
            dest.writeString(value)
        }
    }

    override fun describeContents() = 0

    override fun toString(): String = "Key(key=$key, extras=$extras)"

    companion object {

        @JvmField
        val CREATOR = ParcelableFactory(3)
    }
}
