/*
 * Keeps one process-wide instance that owns a single-threaded executor, so tasks given to
 * getNtpExecutor run one at a time, in the order they are submitted.
 */
package com.startapp.networkTest.threads;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class ThreadPools {
    private static final ThreadPools pools = new ThreadPools();
    private final Executor ntpExecutor = Executors.newSingleThreadExecutor();

    public static ThreadPools getInstance() {
        return pools;
    }

    public Executor getNtpExecutor() {
        return ntpExecutor;
    }
}
