/*
 * Stand-in for kotlin.collections.MapsKt under its minified name. I = mapOf(vararg pairs): the
 * x3.g pairs become kotlin.Pair objects and the real mapOf builds the insertion-ordered map.
 */
package y3;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class x_2 {
    private x_2() {
    }

    public static Map<Object, Object> I(x3.g... pairs) {
        @SuppressWarnings({"unchecked", "rawtypes"})
        Pair<Object, Object>[] real = new Pair[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            real[i] = pairs[i].toPair();
        }
        return MapsKt.mapOf(real);
    }
}
