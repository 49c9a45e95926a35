// Stand-in for the SDK's connection event factory.
package app.connection;

import app.result.ResultInfo;

public final class EventFactory {
    public static Object create(int a, int b, ResultInfo result) {
        return null;
    }
}
