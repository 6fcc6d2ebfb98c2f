// Stand-in for LoggingInterceptor (com.github.ihsanbal:LoggingInterceptor 3.1.0, JitPack only, not served):
// how much of each call is logged.
package com.ihsanbal.logging;

public enum Level {
    NONE, BASIC, HEADERS, BODY
}
