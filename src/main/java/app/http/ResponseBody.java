/*
 * Leaves subclasses to supply the length, content type and source, and builds closing and
 * whole-body text reading on top of source().
 */
package app.http;

import okhttp3.MediaType;
import okhttp3.internal.Util;

import java.io.Closeable;
import java.io.IOException;
import java.nio.charset.Charset;

import okio.BufferedSource;
import kotlin.text.Charsets;
import kotlin.io.CloseableKt;

/** Body of a response: its length, content type and source. Closing it closes the source quietly. */
public abstract class ResponseBody implements Closeable {
    public abstract long contentLength();

    public abstract MediaType contentType();

    @Override
    public final void close() {
        // The source is handed to Util.closeQuietly instead of being closed, so close() declares
        // no IOException.
        Util.closeQuietly(source());
    }

    public abstract BufferedSource source();

    /**
     * Reads the whole body as text, in the charset of the content type or else the fallback
     * charset, and closes the source.
     */
    public final String readString() throws IOException {
        BufferedSource source = source();
        String string;
        try {
            MediaType contentType = contentType();
            Charset charset;
            // The fallback applies both when there is no content type and when the content type
            // yields no charset.
            if (contentType == null || (charset = contentType.charset(Charsets.UTF_8)) == null) {
                charset = Charsets.UTF_8;
            }
            string = source.readString(Util.readBomAsCharset(source, charset));
        } catch (Throwable error) {
            try {
                throw error;
            } finally {
                // On failure the source and the error go to CloseableKt.closeFinally before the
                // original error propagates.
                CloseableKt.closeFinally(source, error);
            }
        }
        // Reached only on success, so the source is closed exactly once on either path.
        source.close();
        return string;
    }
}
