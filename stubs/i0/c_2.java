/*
 * Helpers the build merged under one minified name: u is Compose's Int.sp (a TextUnit packed in
 * a long: the Sp type mark over the float's bits), E reads an AppVersionInfo from a version reply
 * (handed on to AppVersionInfo.fromJson).
 */
package i0;

import app.driver.AppVersionInfo;

public final class c_2 {
    private c_2() {
    }

    public static long u(int value) {
        return 0x100000000L | (Float.floatToRawIntBits((float) value) & 0xFFFFFFFFL);
    }

    public static AppVersionInfo E(r4.c_2 json) {
        return AppVersionInfo.fromJson(json);
    }
}
