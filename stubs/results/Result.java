// Stub for the coroutine library's Result: a failure is a boxed Throwable, anything else a value.
package results;

public final class Result {
    public static final class Failure {
        public final Throwable exception;

        Failure(Throwable exception) {
            this.exception = exception;
        }
    }

    public static Object failure(Throwable exception) {
        return new Failure(exception);
    }

    public static Throwable exceptionOrNull(Object result) {
        return result instanceof Failure ? ((Failure) result).exception : null;
    }
}
