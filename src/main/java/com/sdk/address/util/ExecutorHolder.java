/*
 * Lazily creates two shared executors, a single-threaded pool and a cached pool, and hands tasks
 * to them. Each method is synchronized on the class, so one caller at a time checks and creates
 * its pool, and a pool found shut down is replaced before the task is submitted.
 */
package com.sdk.address.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ExecutorHolder {

    private volatile static ExecutorService singleExecutor;
    private volatile static ExecutorService cachedExecutor;

    /**
     * Tasks sent here run one after another on one worker thread, in the order they were
     * submitted.
     */
    public static synchronized void executeSingle(Runnable task) {
        if (singleExecutor == null || singleExecutor.isShutdown() || singleExecutor.isTerminated()) {
            singleExecutor = Executors.newFixedThreadPool(1, Executors.defaultThreadFactory());
        }
        singleExecutor.execute(task);
    }

    /**
     * A cached pool runs tasks at the same time, starting new threads when none is idle.
     */
    public static synchronized void executeCached(Runnable task) {
        if (cachedExecutor == null || cachedExecutor.isShutdown() || cachedExecutor.isTerminated()) {
            cachedExecutor = Executors.newCachedThreadPool(Executors.defaultThreadFactory());
        }
        cachedExecutor.execute(task);
    }
}
