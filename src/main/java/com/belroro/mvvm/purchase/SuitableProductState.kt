package com.belroro.mvvm.purchase

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Фрэймы экрана покупки
 */
@Parcelize
enum class SuitableProductState : Parcelable {
    OFFER, // изначальный фрэйм
    OFFER_SECOND,  // второй фрэйм предложения
    PROCEED, // фрэйм после нажатия на кнопку оплаты
    CONGRATS, // фрэйм после успешной покупки
    FAIL, // фрэйм после неуспешной покупки
    /**
     * Placeholder state. The fragment replaces it with the start frame only while it is still
     * UNKNOWN.
     */
    UNKNOWN // фрэйм еще не выбран
}
