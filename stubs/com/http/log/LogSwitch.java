// Stand-in for the http log library's LogSwitch: its HTTP request logging switch (there is no such logging here).
package com.http.log;

public class LogSwitch {
    public static void setDebug(boolean isDebug) {
    }
}
