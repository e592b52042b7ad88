package valvovia

/** An action of the kids-profile banner in the parental-control settings, such as [OnDismissEvent]. */
interface KidsBannerEvent
