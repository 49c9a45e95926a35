// Stand-in for the work library's Result.retry().
package app.work;

public class RetryResult extends WorkResult {
}
