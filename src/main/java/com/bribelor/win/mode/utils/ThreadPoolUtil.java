/*
 * Runs background tasks on one shared ThreadPoolExecutor with 5 core threads, a queue of 10 and at
 * most 100 threads. With 5 tasks running, tasks 6 to 15 wait in the queue and the 16th starts a
 * sixth thread. Past that limit, execute throws RejectedExecutionException under the default
 * policy.
 */
package com.bribelor.win.mode.utils;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPoolUtil {

    private static int CORE_POOL_SIZE = 5;

    private static int MAX_POOL_SIZE = 100;

    /**
     * Read as seconds (TimeUnit.SECONDS), so idle threads beyond the core five live up to 10000
     * seconds.
     */
    private static int KEEP_ALIVE_TIME = 10000;

    private static BlockingQueue<Runnable> workQueue = new ArrayBlockingQueue<Runnable>(10);

    private static ThreadFactory threadFactory = new ThreadFactory() {

        private final AtomicInteger integer = new AtomicInteger();

        @Override
        public Thread newThread(Runnable runnable) {
            return new Thread(runnable, "myThreadPool thread:" + integer.getAndIncrement());
        }
    };

    private static ThreadPoolExecutor threadPool = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, KEEP_ALIVE_TIME, TimeUnit.SECONDS, workQueue, threadFactory);

    private ThreadPoolUtil() {

    }

    //执行任务
    public static void execute(Runnable r) {
        threadPool.execute(r);
    }

    //删除任务
    public static void removeRunnable(Runnable r) {
        // remove succeeds only for a task still waiting in the queue; a task that has started
        // keeps running.
        threadPool.remove(r);
    }

}
