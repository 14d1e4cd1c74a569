/*
 * Adapts a caller-supplied source and length into a ResponseBody with no content type, so
 * readString on it always decodes with the fallback charset.
 */
package app.http;

import app.http.o_2;

import p4.f_2;
import p4.h_2;

/** A response body over a given source, with a fixed content length and no content type. */
public final class StreamResponseBody extends ResponseBody {
    /**
     * Returned unchanged by contentLength(), whatever the source actually holds.
     */
    public final long contentLength;
    public final f_2 source;

    public StreamResponseBody(long contentLength, final f_2 source) {
        this.contentLength = contentLength;
        this.source = source;
    }

    @Override
    public final long contentLength() {
        return this.contentLength;
    }

    @Override
    public final o_2 contentType() {
        return null;
    }

    @Override
    public final h_2 source() {
        return this.source;
    }
}
