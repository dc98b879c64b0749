// Stand-in for the navigation map SDK's background task (com.didi.hawaii.task), a host: it records
// a cancel and whether the caller allowed interrupting the running work.
package com.didi.hawaii.task;

public class MapTask {
    private volatile boolean cancelled;
    private volatile boolean interrupted;

    /** Cancels the task; true when this call cancelled it. */
    public boolean cancel(boolean mayInterruptIfRunning) {
        if (cancelled) {
            return false;
        }
        cancelled = true;
        interrupted = mayInterruptIfRunning;
        return true;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    /** Whether the cancel allowed interrupting the running work. */
    public boolean isInterrupted() {
        return interrupted;
    }
}
