package com.belroro.widget.compose.media

/**
 * Declares the surface kind options as a plain enum.
 */
enum class SurfaceType {
    None,
    SurfaceView,
    TextureView
}
