/*
 * Stand-in for okhttp3.MediaType (a final class, so it is held here) under the minified name the
 * app.http files use; c4.o_2 is the same class. a(fallback) is MediaType.charset(fallback).
 */
package app.http;

import java.nio.charset.Charset;

import okhttp3.MediaType;

public class o_2 {
    public final MediaType mediaType;

    public o_2(MediaType mediaType) {
        this.mediaType = mediaType;
    }

    public final Charset a(Charset fallback) {
        return this.mediaType.charset(fallback);
    }

    @Override
    public final String toString() {
        return this.mediaType.toString();
    }
}
