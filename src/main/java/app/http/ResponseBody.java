/*
 * Leaves subclasses to supply the length, content type and source, and builds closing and
 * whole-body text reading on top of source().
 */
package app.http;

import app.http.o_2;

import java.io.Closeable;
import java.io.IOException;
import java.nio.charset.Charset;

import p4.h_2;

/** Body of a response: its length, content type and source. Closing it closes the source quietly. */
public abstract class ResponseBody implements Closeable {
    public abstract long contentLength();

    public abstract o_2 contentType();

    @Override
    public final void close() {
        // The source is handed to d4.b_2.d instead of being closed directly, so close() declares
        // no IOException.
        d4.b_2.d(source());
    }

    public abstract h_2 source();

    /**
     * Reads the whole body as text, in the charset of the content type or else the fallback
     * charset, and closes the source.
     */
    public final String readString() throws IOException {
        h_2 source = source();
        String string;
        try {
            o_2 contentType = contentType();
            Charset charset;
            // The fallback applies both when there is no content type and when the content type
            // yields no charset.
            if (contentType == null || (charset = contentType.a(S3.a_2.a)) == null) {
                charset = S3.a_2.a;
            }
            string = source.I(d4.b_2.r(source, charset));
        } catch (Throwable error) {
            try {
                throw error;
            } finally {
                // On failure the source and the error go to i0.c_2.j before the original error
                // propagates.
                i0.c_2.j(source, error);
            }
        }
        // Reached only on success, so the source is closed exactly once on either path.
        source.close();
        return string;
    }
}
