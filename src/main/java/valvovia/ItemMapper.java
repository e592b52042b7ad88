/*
 * Converts an ad data record and the request it answered into an AdCreative2, copying the fields
 * one for one.
 */
package valvovia;


import tv.valvoro.ads.entries.AdData;
public final class ItemMapper {

    public static final ItemMapper INSTANCE = new ItemMapper();

    private ItemMapper() {
    }

    public static AdCreative2 toItem(AdData dto, AdRequest adRequest) {
        dto.getClass();
        adRequest.getClass();
        Boolean enabled = dto.enabled;
        // A missing enabled value counts as false, so the creative always gets a non-null Boolean.
        boolean isEnabled = enabled != null ? enabled.booleanValue() : false;
        return new AdCreative2(adRequest, dto.id, dto.title, dto.description, dto.imageUrl, dto.clickUrl, dto.duration, 1, dto.buttonText, Boolean.valueOf(isEnabled), dto.width, dto.height, dto.position);
    }
}
