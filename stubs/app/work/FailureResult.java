// Stand-in for the work library's Result.failure().
package app.work;

public class FailureResult extends WorkResult {
}
