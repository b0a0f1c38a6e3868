// Stand-in for Play services' TaskExecutors.
package tasks;

import threading.MainExecutor;

public final class TaskThreads {
    public static final MainExecutor MAIN_THREAD = new MainExecutor();
}
