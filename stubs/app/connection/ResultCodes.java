// Stand-in for the SDK's connection result codes.
package app.connection;

import app.result.ResultInfo;

public final class ResultCodes {
    public static ResultInfo SERVICE_TIMEOUT;
}
