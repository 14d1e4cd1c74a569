/*
 * Stand-in for okhttp3.CookieJar's default under the minified name the app.http files use: c is
 * CookieJar.NO_COOKIES (keeps and sends no cookies), which both members hand on to.
 */
package app.http;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public final class d_2 implements CookieJar {
    public static final d_2 c = new d_2();

    private d_2() {
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        CookieJar.NO_COOKIES.saveFromResponse(url, cookies);
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        return CookieJar.NO_COOKIES.loadForRequest(url);
    }
}
