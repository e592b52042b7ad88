package valvovia

/** The main tabs under the name the tab navigator uses. */
typealias MainTab = Tab
