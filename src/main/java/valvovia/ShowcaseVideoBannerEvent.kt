package valvovia

/** An action of a showcase video banner, such as [OnCoverClick2] (a tap on its cover). */
interface ShowcaseVideoBannerEvent
