package com.dorsaren.sdk.interfaces;

import android.net.Uri;

/**
 * Supplies the rule for reducing a uri to a URL without tokens.
 */
public interface UrlCleaner {

    /**
     * Return new url by removing tokens or device data.
     * This url also must be valid and can be used without old url params.
     * @param uri uri
     * @return returns new url
     */
    String clean(Uri uri);
}
