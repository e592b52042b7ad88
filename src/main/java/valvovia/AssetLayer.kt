package valvovia

data class AssetLayer(
    val type: AssetLayerType,
    val useAs: AssetLayerUsage,
    val url: String,
    val gradientPreset: GradientPreset,
    val colors: LayerColors
) {
    companion object {
        /**
         * Fallback layer: every enum is UNKNOWN, the url is empty and the colors are the defaults.
         */
        val DEFAULT = AssetLayer(
            AssetLayerType.UNKNOWN,
            AssetLayerUsage.UNKNOWN,
            "",
            GradientPreset.UNKNOWN,
            LayerColors.DEFAULT
        )
    }
}
