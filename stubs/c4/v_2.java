/*
 * Stand-in for okhttp3.ResponseBody under its minified name. It is the project's
 * app.http.ResponseBody over the real body OkHttp received: length, content type and source hand on
 * to it, and e() (string()) is ResponseBody.readString.
 */
package c4;

import app.http.ResponseBody;

import java.io.IOException;

import okhttp3.MediaType;

import p4.h_2;

public final class v_2 extends ResponseBody {
    public final okhttp3.ResponseBody body;

    public v_2(okhttp3.ResponseBody body) {
        this.body = body;
    }

    @Override
    public long contentLength() {
        return this.body.contentLength();
    }

    @Override
    public app.http.o_2 contentType() {
        MediaType type = this.body.contentType();
        return type == null ? null : new o_2(type);
    }

    @Override
    public h_2 source() {
        return new h_2(this.body.source());
    }

    public final String e() throws IOException {
        return readString();
    }
}
