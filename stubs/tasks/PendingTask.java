// Stand-in for Play services' Task, for the database's writes, which finish at once here: it holds
// the result or the exception, and calls the matching listeners through their executor.
package tasks;

import adapters.CallbackAdapter;

import java.util.concurrent.Executor;

public final class PendingTask {
    public final Object result;
    public final Exception exception;

    public PendingTask(Object result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public PendingTask addSuccessListener(Executor executor, CallbackAdapter listener) {
        if (exception == null) executor.execute(() -> listener.onSuccess(result));
        return this;
    }

    public PendingTask addFailureListener(Executor executor, FailureListener listener) {
        if (exception != null) executor.execute(() -> listener.onFailure(exception));
        return this;
    }
}
