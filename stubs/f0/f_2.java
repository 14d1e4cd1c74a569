/*
 * Stand-in for Compose's PathBuilder under its minified name: each call appends its path node to
 * d (i moveTo, g lineTo, h lineToRelative, e horizontalLineTo, f horizontalLineToRelative,
 * k verticalLineToRelative, d curveToRelative, j reflectiveCurveToRelative, b close).
 */
package f0;

import java.util.ArrayList;
import java.util.List;

public final class f_2 {
    public final List<w_2> d = new ArrayList<>();

    private f_2 add(char command, float... args) {
        d.add(new w_2(command, args));
        return this;
    }

    public f_2 i(float x, float y) {
        return add('M', x, y);
    }

    public f_2 g(float x, float y) {
        return add('L', x, y);
    }

    public f_2 h(float dx, float dy) {
        return add('l', dx, dy);
    }

    public f_2 e(float x) {
        return add('H', x);
    }

    public f_2 f(float dx) {
        return add('h', dx);
    }

    public f_2 k(float dy) {
        return add('v', dy);
    }

    public f_2 d(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
        return add('c', dx1, dy1, dx2, dy2, dx3, dy3);
    }

    public f_2 j(float dx1, float dy1, float dx2, float dy2) {
        return add('s', dx1, dy1, dx2, dy2);
    }

    public f_2 b() {
        return add('Z');
    }
}
