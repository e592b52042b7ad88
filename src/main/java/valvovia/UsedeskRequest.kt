/*
 * Gathers one support-ticket submission: what the user typed, their account and contact details,
 * and a description of the device. Five user-entered values and the phone number are public. The
 * device fields are private and are either passed in or read from android.os.Build when the object
 * is created. Equality, hashing and toString work over these stored values, so two requests built
 * on one device from equal arguments are equal.
 */
package valvovia

import android.os.Build

/**
 * Информация для создания обращения в службу поддержки.
 *
 * @property userName имя (ник) пользователя.
 * @property email почта пользователя.
 * @property subject тема обращения.
 * @property message текст обращения.
 * @property billingId идентификатор биллинга.
 *
 * @property os название ОС.
 * @property osRelease версия ОС.
 * @property deviceType тип устройства
 * @property deviceVendor производитель устройства
 * @property deviceModel модель устройства
 * @property deviceId id устройства
 * @property ip IP-адрес.
 *
 * @property appVersion версия приложения.
 * @property phoneNumber номер телефона.
 */
class UsedeskRequest(
    userName: String,
    email: String,
    subject: String,
    message: String,
    billingId: String,

    deviceType: String,
    deviceId: String,
    ip: String,

    phoneNumber: String,
) {

    val userName: String = userName
    val email: String = email
    val subject: String = subject
    val message: String = message
    val billingId: String = billingId

    /**
     * This is fixed for every instance. equals can skip it while hashCode mixes it in, and equal
     * objects still hash equally.
     */
    private val os: String = "Android"
    /**
     * Build values are read once, at construction. The request records the device it was created
     * on, and no constructor argument can override them.
     */
    private val osRelease: String = Build.VERSION.RELEASE
    private val deviceType: String = deviceType
    private val deviceVendor: String = Build.MANUFACTURER
    private val deviceModel: String = Build.MODEL
    private val deviceId: String = deviceId

    private val ip: String = ip

    /**
     * This is also the same for every instance, so leaving it out of equals while hashing it stays
     * consistent.
     */
    private val appVersion: String = "2.11.1"

    val phoneNumber: String = phoneNumber

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UsedeskRequest) return false

        if (this.userName != other.userName) return false
        if (this.email != other.email) return false
        if (this.subject != other.subject) return false
        if (this.message != other.message) return false
        if (this.billingId != other.billingId) return false
        // The device values read from Build are compared here too, so requests built on different
        // devices from identical arguments are unequal.
        if (this.osRelease != other.osRelease) return false
        if (this.deviceType != other.deviceType) return false
        if (this.deviceVendor != other.deviceVendor) return false
        if (this.deviceModel != other.deviceModel) return false
        if (this.deviceId != other.deviceId) return false
        if (this.ip != other.ip) return false
        if (this.phoneNumber != other.phoneNumber) return false

        return true
    }

    override fun hashCode(): Int {
        var result = userName.hashCode()

        result = 31 * result + email.hashCode()
        result = 31 * result + subject.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + billingId.hashCode()
        result = 31 * result + os.hashCode()
        result = 31 * result + osRelease.hashCode()
        result = 31 * result + deviceType.hashCode()
        result = 31 * result + deviceVendor.hashCode()
        result = 31 * result + deviceModel.hashCode()
        result = 31 * result + deviceId.hashCode()
        result = 31 * result + ip.hashCode()
        result = 31 * result + appVersion.hashCode()
        result = 31 * result + phoneNumber.hashCode()

        return result
    }

    override fun toString(): String {
        // Prints every stored field, including the private ones such as email, phone number,
        // device id and IP address.
        return "UsedeskRequest(" +
                "userName=$userName, " +
                "email=$email, " +
                "subject=$subject, " +
                "message=$message, " +
                "billingId=$billingId, " +
                "os=$os, " +
                "osRelease=$osRelease, " +
                "deviceType=$deviceType, " +
                "deviceVendor=$deviceVendor, " +
                "deviceModel=$deviceModel, " +
                "deviceId=$deviceId, " +
                "ip=$ip, " +
                "appVersion=$appVersion, " +
                "phoneNumber=$phoneNumber" +
                ")"
    }
}
