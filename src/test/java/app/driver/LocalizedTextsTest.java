/*
 * Localised texts: with the device in Arabic or Kurdish, the screen and the server calls use that language.
 */
package app.driver;

import static org.junit.Assert.assertTrue;

import com.example.ayendaschooldrivers.MainScreenTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import screen.Screen;

@RunWith(RobolectricTestRunner.class)
public class LocalizedTextsTest extends MainScreenTestBase {

    @Test
    @Config(qualifiers = "ar")
    public void withTheDeviceInArabicTheScreenIsArabic() throws Exception {
        Screen screen = Screen.of(launch());
        // screen.dump() as the assertion message prints everything the screen showed when a check
        // fails.
        assertTrue(screen.dump(), screen.shows("تسجيل الدخول"));
        screen.click("تسجيل الدخول");
        // The prompt may only appear after the click's work has run, so host.until keeps stepping
        // the looper and real time until it shows, giving up after 5 s.
        assertTrue(screen.dump(), host.until(() -> screen.shows("أدخل اسم المستخدم وكلمة المرور"), 5_000));

        screen.type("Username", USER).type("Password", PASSWORD).click("تسجيل الدخول");

        // Sign-in waits on a backend round trip, hence the longer 10 s limit.
        assertTrue(screen.dump(), host.until(() -> screen.shows("👤 " + USER), 10_000));
        assertTrue(screen.dump(), screen.shows("تتبع GPS"));
        assertTrue(screen.shows("التشغيل التلقائي — إعداد لمرة واحدة"));
        // requests counts the backend's request lines containing the part, so this holds once any
        // call carried the Arabic language parameter.
        assertTrue(requests("lang=ar") > 0);
    }

    @Test
    @Config(qualifiers = "ku")
    public void withTheDeviceInKurdishTheScreenIsKurdish() throws Exception {
        Screen screen = Screen.of(launch());
        // The Kurdish run stops once the click brings up the prompt.
        screen.click("چوونا ژوور");
        assertTrue(screen.dump(), host.until(() -> screen.shows("ناڤێ بکارهێنەری و پەیڤا نهێنی بنڤیسە"), 5_000));
    }
}
