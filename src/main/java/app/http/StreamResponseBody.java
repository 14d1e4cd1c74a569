/*
 * Adapts a caller-supplied source and length into a ResponseBody with no content type, so
 * readString on it always decodes with the fallback charset.
 */
package app.http;

import okhttp3.MediaType;

import okio.Buffer;
import okio.BufferedSource;

/** A response body over a given source, with a fixed content length and no content type. */
public final class StreamResponseBody extends ResponseBody {
    /**
     * Returned unchanged by contentLength(), whatever the source actually holds.
     */
    public final long contentLength;
    public final Buffer source;

    public StreamResponseBody(long contentLength, final Buffer source) {
        this.contentLength = contentLength;
        this.source = source;
    }

    @Override
    public final long contentLength() {
        return this.contentLength;
    }

    @Override
    public final MediaType contentType() {
        return null;
    }

    @Override
    public final BufferedSource source() {
        return this.source;
    }
}
