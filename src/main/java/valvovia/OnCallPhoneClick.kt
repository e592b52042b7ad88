/*
 * ContactsEvent carrying the phone number from a call-phone click.
 */
package valvovia

data class OnCallPhoneClick(
    val phone: String,
) : ContactsEvent
