/*
 * Stand-in for a class R8 merged from two libraries, under its minified name: r is the location
 * icon of the background-location disclosure (a Compose ImageVector), built through the Compose
 * stand-in's vector builder and named for the screen record. Its OkHttp member
 * (RequestBody.create(String, MediaType)) is called under its own name.
 */
package z1;

public final class x_2 {
    private x_2() {
    }

    public static f0.e_2 r() {
        return new f0.d_2("Filled.MyLocation", false).b();
    }
}
