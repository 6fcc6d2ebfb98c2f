// Stand-in for Monitor (io.github.leavesczy:monitor 1.x, not served): the OkHttp interceptor that
// records calls for an in-app viewer; here it passes every call on unchanged.
package github.leavesczy.monitor;

import android.content.Context;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class MonitorInterceptor implements Interceptor {
    public MonitorInterceptor(Context context) {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
