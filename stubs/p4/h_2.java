/*
 * Stand-in for okio.BufferedSource under its minified name, over the real Okio source: I reads the
 * rest as text in a charset (readString), close closes it.
 */
package p4;

import java.io.Closeable;
import java.io.IOException;
import java.nio.charset.Charset;

import okio.BufferedSource;

public class h_2 implements Closeable {
    public final BufferedSource source;

    public h_2(BufferedSource source) {
        this.source = source;
    }

    public final String I(Charset charset) throws IOException {
        return this.source.readString(charset);
    }

    @Override
    public final void close() throws IOException {
        this.source.close();
    }
}
