package valvovia

/**
 * An entry that a banner or search section shows. Banner and SectionItem implement it.
 */
interface BannerItem
