/*
 * Stand-in for a class the build merged under one minified name: c is the settings cards'
 * "label : value" row (a row of two texts), s the location icon (named for the screen record).
 */
package M3;

public final class a_2 {
    private a_2() {
    }

    public static void c(String label, String value, G.p_2 composer, int changed) {
        D.b1_2.b(label, null, Z.N_2.d(4289773253L), i0.c_2.u(13), null, 0L, null, 0L, 0, false, 0, 0, null,
                composer, 0, 0, 131058);
        D.b1_2.b(value, r.P_2.a(), Z.u_2.c, i0.c_2.u(13), E0.l_2.h, 0L, null, 0L, 0, false, 0, 0, null,
                composer, 0, 0, 131026);
    }

    public static f0.e_2 s() {
        return new f0.d_2("Filled.LocationOn", false).b();
    }
}
