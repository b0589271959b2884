// Stand-in for the unserved JPush SDK (cn.jpush.android, a push service): only the members this app
// calls. No push server is reached, so no message or notification ever arrives from it.
package cn.jpush.android.api;

public class CustomMessage {
    public String message;
    public String extra;
}
