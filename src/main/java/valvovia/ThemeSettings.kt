package valvovia

/** The device and layout facts the screens read from the theme's composition local. */
typealias ThemeSettings = com.belroro.widget.compose.theme.DeviceConfig
