// Stand-in for the SDK's result status.
package app.result;

public class ResultInfo {
}
