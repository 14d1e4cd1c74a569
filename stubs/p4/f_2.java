/*
 * Stand-in for okio.Buffer under its minified name: an in-memory source, read like any other
 * p4.h_2.
 */
package p4;

import okio.Buffer;

public final class f_2 extends h_2 {

    public f_2(Buffer buffer) {
        super(buffer);
    }
}
