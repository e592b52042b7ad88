package com.belroro.repositories.models

/**
 * Стиль отображения пометки о возрасте
 */
enum class AgeMarkStyle {

    /**
     * Enum names and ordinals follow this spelling and order, so renaming or reordering changes
     * them.
     */
    Player,

    Content,

    Large,

    Medium,

    Small
}
