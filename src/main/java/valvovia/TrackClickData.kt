package valvovia

import com.google.gson.annotations.SerializedName

/**
 * Данные для трекинга нажатия кнопки
 */
data class TrackClickData(
	/**
	 * Уникальный ключ сообщения
	 */
	@SerializedName("messageUniqueKey")
	val messageUniqueKey: String,
	/**
	 * Уникальный ключ нажатой кнопки в сообщении
	 */
	@SerializedName("buttonUniqueKey")
	val buttonUniqueKey: String?,
)
