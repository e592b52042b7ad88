package com.dorsaren.sdk.playlists;

import android.net.Uri;

import androidx.annotation.NonNull;

/**
 * Key of a playlist or segment resource: two ids are equal when their paths are, whatever the
 * query, so a request with other tracking parameters still finds its entry.
 */
public final class Id {

    public final String path;
    public final int hash;
    public final Uri uri;
    public final String url;

    public Id(String path, int hash, Uri uri) {
        this.path = path;
        this.hash = hash;
        this.uri = uri;
        this.url = uri.toString();
    }

    public static Id fromUri(Uri uri) {
        String path = uri.getPath();
        return new Id(path, path != null ? path.hashCode() : 0, uri);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Id)) return false;
        Id id = (Id) other;
        return path != null ? path.equals(id.path) : id.path == null;
    }

    @Override
    public int hashCode() {
        return hash;
    }

    @NonNull
    @Override
    public String toString() {
        return "Id(" + path + ")";
    }
}
