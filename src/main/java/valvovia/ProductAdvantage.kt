package valvovia

/** Преимущество продукта: URL изображения и текст. */
data class ProductAdvantage(val imageUrl: String, val text: String){
    companion object{
        /**
         * JvmField exposes EMPTY to Java as a static field.
         */
        @JvmField
        val EMPTY = ProductAdvantage("", "")
    }
}
