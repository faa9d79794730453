package com.oppo.cmn.an.threadpool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPoolToolTest {

    /**
     * As AdTaskImpl and MaterialFetcher do: many business tasks each wait on an I/O task, which waits
     * on business tasks in turn; none of the waited-for tasks may queue behind the waiting ones.
     */
    @Test
    public void outerTasksWaitingOnInnerTasksAllFinish() throws Exception {
        // All 40 outer tasks are blocked at once. If both kinds shared one bounded pool, its
        // threads could all be held by waiting tasks, and the inner tasks would never start.
        final int outer = 40;
        final CountDownLatch done = new CountDownLatch(outer);
        final AtomicInteger results = new AtomicInteger();
        for (int i = 0; i < outer; i++) {
            ThreadPoolTool.execute(new Runnable() {
                @Override
                public void run() {
                    FutureTask<Integer> io = new FutureTask<Integer>(new Callable<Integer>() {
                        @Override
                        public Integer call() throws Exception {
                            final CountDownLatch download = new CountDownLatch(1);
                            ThreadPoolTool.execute(new Runnable() {
                                @Override
                                public void run() {
                                    download.countDown();
                                }
                            });
                            // The timeout turns a starved inner task into a 0 result instead of a
                            // hang, and the count below catches it.
                            return download.await(5, TimeUnit.SECONDS) ? 1 : 0;
                        }
                    });
                    ThreadPoolTool.executeTask(io);
                    try {
                        // Timeouts and failures are swallowed here. The latch still counts down,
                        // and the loss shows up as results below 40.
                        results.addAndGet(io.get(5, TimeUnit.SECONDS));
                    } catch (Exception ignored) {
                    } finally {
                        done.countDown();
                    }
                }
            });
        }
        // 20 seconds bounds the whole run, so a deadlock fails the test instead of hanging it.
        assertTrue(done.await(20, TimeUnit.SECONDS));
        assertEquals(outer, results.get());
    }
}
