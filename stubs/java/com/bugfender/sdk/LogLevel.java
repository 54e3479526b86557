// Stand-in for com.bugfender.sdk.LogLevel (Bugfender Android SDK, not served by any registry
// in the version the code calls): the log levels BasicTree/ErrorTree pass to Bugfender.
package com.bugfender.sdk;

public enum LogLevel {
    Trace,
    Debug,
    Info,
    Warning,
    Error,
    Fatal
}
