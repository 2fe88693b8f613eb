// Stand-in for Apache Weex's org.apache.weex.utils.LogLevel (the Weex engine can't be had).
package org.apache.weex.utils;

public enum LogLevel {
    ALL, DEBUG, INFO, WARN, ERROR, OFF
}
