package com.dorsaren.core

/**
 * P2P mode of the engine. The JS side sends and receives it by ordinal, so the order matters.
 */
enum class PeeringMode {
    OFF,
    DOWNLOAD,
    UPLOAD,
    FULL,
}
