/*
 * Stand-in for a class R8 merged from two libraries, under its minified name: k is OkHttp's
 * RequestBody.create(String, MediaType) (the text encoded in the media type's charset), r is the
 * location icon of the background-location disclosure (a Compose ImageVector), built through the
 * Compose stand-in's vector builder and named for the screen record.
 */
package z1;

import okhttp3.RequestBody;

public final class x_2 {
    private x_2() {
    }

    public static RequestBody k(String content, app.http.o_2 contentType) {
        return RequestBody.create(content, contentType.mediaType);
    }

    public static f0.e_2 r() {
        return new f0.d_2("Filled.MyLocation", false).b();
    }
}
