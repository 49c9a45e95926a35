// Stand-in for the work library's ListenableWorker.Result.
package app.work;

public abstract class WorkResult {
}
