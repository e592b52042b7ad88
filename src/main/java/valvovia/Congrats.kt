package valvovia

/**
 * Модель поздравления с покупкой подписки
 *
 * @property lineFirstDescription Первая строка описания после покупки подписки.
 * @property lineSecondDescription Вторая строка описания после покупки подписки.
 * @property lineThirdDescription Третья строка описания после покупки подписки.
 * @property showDefaultCongratsImage Показывать ли дефолтную картинку на экране поздравления.
 * @property buttonText Текст кнопки.
 * @property watchHboLink Ссылка для входа в HBO из поздравительного экрана.
 */
data class Congrats(
    val lineFirstDescription: String,
    val lineSecondDescription: String,
    val lineThirdDescription: String,
    val showDefaultCongratsImage: Boolean,
    val buttonText: String,
    val purchaseLicenseType: PurchaseType,
    val watchHboLink: String,
) : PaywallContent
