package com.belroro.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Declares no views, fields or methods of its own.
 */
public final class LiCatalogueVideoLineChipsBinding implements ViewBinding {
}
