package valvovia

import com.google.gson.annotations.SerializedName

/**
 * Параметры действий клиента
 * @param productCategory Категория продукта
 * @param customerAction Действие клиента
 */
public open class CustomerActionParams(
    /**
     * Категория продукта
     */
    @SerializedName("productCategory")
    public val productCategory: IdsWrapperA? = null,
    /**
     * Действие клиента
     */
    @SerializedName("customerAction")
    public val customerAction: CustomerAction? = null,
)
