package valvovia

import com.google.gson.annotations.SerializedName

/**
 * Запрос на выполнение операции.
 *
 * @param version версия протокола
 * @param action действие, которое нужно выполнить
 * @param payload дополнительные данные для выполнения операции
 * @param id идентификатор запроса
 * @param timestamp отметка времени запроса
 * @param type тип сообщения
 */
data class Request(
    @SerializedName("version")
    override val version: Int = 1,
    @SerializedName("action")
    override val action: RequestAction,
    @SerializedName("payload")
    override val payload: String?,
    @SerializedName("id")
    override val id: String,
    @SerializedName("timestamp")
    override val timestamp: Long,
    @SerializedName("type")
    override val type: String = "request",
) : BaseMessage()
