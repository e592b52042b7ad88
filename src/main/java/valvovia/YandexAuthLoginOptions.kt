package valvovia

import android.os.Parcel
import android.os.Parcelable
import com.yandex.authsdk.internal.strategy.LoginType

data class YandexAuthLoginOptions(
    val loginType: LoginType,
    val clientId: String?,
) : Parcelable {
    constructor() : this(loginType = LoginType.NATIVE, clientId = null)

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Fields are written in the order createFromParcel reads them. The enum goes by name, so
        // renaming a LoginType constant makes valueOf throw on older parcels.
        parcel.writeString(loginType.name)
        parcel.writeString(clientId)
    }

    companion object CREATOR : Parcelable.Creator<YandexAuthLoginOptions> {
        override fun createFromParcel(parcel: Parcel): YandexAuthLoginOptions {
            return YandexAuthLoginOptions(
                loginType = LoginType.valueOf(parcel.readString()!!),
                clientId = parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<YandexAuthLoginOptions?> {
            return arrayOfNulls(size)
        }
    }
}
