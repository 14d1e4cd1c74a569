/*
 * Stand-in for a class of lambdas R8 grouped under one minified name and selected by an int. The
 * one the project uses, 27, is OkHttp's default event listener factory
 * (EventListener.NONE.asFactory()); create hands on to it.
 */
package F0;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.internal.Util;

public final class J_2 implements EventListener.Factory {
    public final int kind;
    private final EventListener.Factory factory = Util.asFactory(EventListener.NONE);

    public J_2(int kind) {
        this.kind = kind;
    }

    @Override
    public EventListener create(Call call) {
        return this.factory.create(call);
    }
}
