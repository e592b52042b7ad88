/*
 * Parcelable key paired with string extras. writeToParcel and CREATOR must keep the same field
 * order, because the parcel holds no field names.
 */
package valvovia

import android.os.Parcel
import android.os.Parcelable

data class KeyWithExtras(
    @JvmField val key: String,
    @JvmField val extras: Map<String, String>,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        val entries = extras.entries
        // The count tells the reader how many pairs follow; an empty map writes just 0 after the
        // key.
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
        val CREATOR: Parcelable.Creator<KeyWithExtras> = object : Parcelable.Creator<KeyWithExtras> {
            // Reads the key, then the entry count and that many key/value pairs, as written above.
            override fun createFromParcel(source: Parcel): KeyWithExtras {
                val key = source.readString()!!
                val size = source.readInt()
                // A LinkedHashMap keeps the pairs in the order they were written; a null string in
                // the parcel makes the !! throw.
                val extras = LinkedHashMap<String, String>(size)
                repeat(size) {
                    extras[source.readString()!!] = source.readString()!!
                }
                return KeyWithExtras(key, extras)
            }

            override fun newArray(size: Int): Array<KeyWithExtras?> = arrayOfNulls(size)
        }
    }
}
