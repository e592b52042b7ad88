package valvovia;

import com.belroro.repositories.models.showcases.AttachedContent;

/**
 * Implemented by objects that expose an AttachedContent value through getContent.
 */
public interface ContentHolder {
    AttachedContent getContent();
}
