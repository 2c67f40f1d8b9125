/*
 * Runs download jobs on a thread pool whose work queue is ordered by task priority rather than
 * arrival. Both newTaskFor overloads wrap every job in a PriorityFuture, taking the priority from
 * PriorityTask or using 0 otherwise. The queue's TaskComparator orders those futures through
 * comparePriority, so the largest number is taken first. Anything placed in the queue must already
 * be a PriorityFuture, because the comparator casts both elements.
 */
package image.loader;

import android.support.annotation.NonNull;

import java.util.Comparator;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Download thread executor
 */
public class DownloadExecutor extends ThreadPoolExecutor {

    /**
     * The pool has core size 0 and at most 6 threads, and idle threads end after 60 seconds. The
     * queue starts with room for 11 entries and grows as needed.
     */
    public DownloadExecutor(ThreadFactory threadPoolFactory) {
        super(0, 6, 60, TimeUnit.SECONDS,
                new PriorityBlockingQueue<Runnable>(11, new TaskComparator()),
                threadPoolFactory);
    }

    @Override
    protected <T> RunnableFuture<T> newTaskFor(final Callable<T> callable) {
        return callable instanceof PriorityTask
                ? new PriorityFuture<T>(((PriorityTask)callable).getPriority(), callable)
                : new PriorityFuture<T>(0, callable);
    }

    @Override
    protected <T> RunnableFuture<T> newTaskFor(final Runnable runnable, final T value) {
        return runnable instanceof PriorityTask
                ? new PriorityFuture<T>(((PriorityTask)runnable).getPriority(), runnable, value)
                : new PriorityFuture<T>(0, runnable, value);
    }

    /**
     * Lets a submitted job state its own queue priority; larger values run earlier.
     */
    public interface PriorityTask {
        int getPriority();
    }

    private static final class PriorityFuture<T> extends FutureTask<T> implements Comparable {

        private final int priority;

        public PriorityFuture(final int priority, final Callable<T> callable) {
            super(callable);
            this.priority = priority;
        }

        public PriorityFuture(final int priority, final Runnable runnable, final T result) {
            super(runnable, result);
            this.priority = priority;
        }

        /**
         * Returns -1 when this future has the higher priority, so it sorts ahead. For example,
         * this 10 against other 0 gives diff -10 and so -1.
         */
        public int comparePriority(@NonNull final PriorityFuture<T> other) {
            final long diff = other.priority - priority;
            return 0 == diff
                    ? 0
                    : 0 > diff ? -1 : 1;
        }

        @Override
        public int compareTo(@NonNull final Object o) {
            return comparePriority((PriorityFuture<T>)o);
        }
    }

    private static class TaskComparator implements Comparator {

        public int compareTasks(final Runnable leftRunnable, final Runnable rightRunnable) {
            final PriorityFuture left = (PriorityFuture)leftRunnable;
            final PriorityFuture right = (PriorityFuture)rightRunnable;
            return left.comparePriority(right);
        }

        @Override
        public int compare(final Object lhs, final Object rhs) {
            return compareTasks((Runnable)lhs, (Runnable)rhs);
        }
    }
}
