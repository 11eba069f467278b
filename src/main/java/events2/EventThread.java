/*
 * Runs tasks one at a time on a single event thread that is created when needed and torn down when
 * the queue drains. postTask counts pending tasks under the class lock and creates a single-thread
 * executor on demand. Each finished task lowers the count, and at zero it shuts the executor down
 * and clears current. runOnEventThread compares the calling thread with current to run a task
 * inline when the caller is already on the event thread.
 */
package events2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.logging.Level;
import java.util.logging.Logger;

public class EventThread extends Thread {

    public static final Logger log = Logger.getLogger(EventThread.class.getName());
    /**
     * Set by the thread factory and compared in runOnEventThread; cleared when the executor is
     * shut down.
     */
    public static EventThread current = null;

    public static ExecutorService executor;
    /**
     * Tasks posted but not yet finished, guarded by the EventThread class lock.
     */
    public static int pendingTasks = 0;

    public static final ThreadFactory threadFactory = new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {

            current = new EventThread(r);
            current.setName("EventThread");
            // The new thread copies the daemon flag of the thread whose execute call creates it.
            current.setDaemon(currentThread().isDaemon());

            return current;
        }
    };

    private EventThread(Runnable r) {
        super(r);
    }

    // Runs the task right away when already on the event thread, otherwise queues it.
    public static void runOnEventThread(Runnable task) {
        // Inline runs are not counted in pendingTasks and do not wait behind queued tasks.
        if (currentThread() == current) {
            task.run();
        } else {
            postTask(task);
        }
    }

    // Queues the task; the executor is shut down once no task is pending.
    public static void postTask(final Runnable task) {
        ExecutorService executor;
        synchronized (EventThread.class) {
            // Example: posting A and B raises the count to 2; it drops to 1 after A and to 0 after
            // B, which shuts the executor down, so the next post starts a new thread.
            pendingTasks++;
            if (EventThread.executor == null)
                EventThread.executor = Executors.newSingleThreadExecutor(threadFactory);
            executor = EventThread.executor;
        }

        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    task.run();
                } catch (Throwable ex) {
                    log.log(Level.SEVERE, "Task threw exception", ex);
                    // Rethrown after logging; the finally block still lowers the count.
                    throw ex;
                } finally {
                    synchronized (EventThread.class) {
                        pendingTasks--;
                        if (pendingTasks == 0) {
                            EventThread.executor.shutdown();
                            EventThread.executor = null;
                            current = null;
                        }
                    }
                }
            }
        });
    }
}
