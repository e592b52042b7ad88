package valvovia

/** An event of the tab bar handled by the navigation view model. */
interface TabSelectEvent
