// Stand-in for LoggingInterceptor (com.github.ihsanbal:LoggingInterceptor 3.1.0, JitPack only, not served):
// an OkHttp interceptor that passes each call on unchanged and logs its request line and
// response code to logcat (headers too from Level.HEADERS on).
package com.ihsanbal.logging;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class LoggingInterceptor implements Interceptor {
    private final Builder builder;

    private LoggingInterceptor(Builder builder) {
        this.builder = builder;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (builder.level == Level.NONE) {
            return chain.proceed(request);
        }
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        long ms = (System.nanoTime() - start) / 1_000_000L;
        StringBuilder b = new StringBuilder();
        b.append(request.method()).append(' ').append(request.url())
                .append(" -> ").append(response.code()).append(" (").append(ms).append(" ms)");
        if (builder.level == Level.HEADERS || builder.level == Level.BODY) {
            b.append('\n').append(request.headers()).append(response.headers());
        }
        Log.println(builder.logType, builder.tag, b.toString());
        return response;
    }

    public static class Builder {
        private Level level = Level.BASIC;
        private int logType = Log.INFO;
        private final String tag = "LoggingI";

        public Builder() {
        }

        public Builder setLevel(Level level) {
            this.level = level;
            return this;
        }

        /** The logcat priority, e.g. Log.VERBOSE. */
        public Builder log(int type) {
            this.logType = type;
            return this;
        }

        public LoggingInterceptor build() {
            return new LoggingInterceptor(this);
        }
    }
}
