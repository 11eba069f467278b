/*
 * Routes log calls through a set of planted LogTree outputs. Callers go through the companion,
 * which forwards the level calls to every planted tree. Each tree's base methods then format the
 * message, attach any stack trace and hand the result to that tree's own log(priority, tag,
 * message, t). A one-shot per-thread tag can be set before a call and is consumed by the next
 * formatted message on that thread. Trees are added with plant and read through a copied array, so
 * forwarding takes no lock.
 */
package app.logging

import android.util.Log
import java.io.PrintWriter
import java.io.StringWriter

class Logger {

    /**
     * Base for one log output. Subclasses implement log, and each level method funnels into
     * logFormatted with the matching android.util.Log priority constant.
     */
    abstract class LogTree {
        /**
         * Tag for the next message on this thread only. logFormatted reads it and removes it, so
         * it does not carry over to a later call. When it is null, log receives a null tag.
         */
        val explicitTag = ThreadLocal<String?>()

        open fun i(message: String?, vararg args: Any?) {
            logFormatted(Log.INFO,null,message,*args)
        }

        open fun d(message: String?, vararg args: Any?) {
            logFormatted(Log.DEBUG,null,message,*args)
        }

        open fun d(throwable: Throwable?) {
            logFormatted(Log.DEBUG,throwable,null)

        }

        open fun w(throwable: Throwable?) {
            logFormatted(Log.WARN,throwable,null)

        }

        open fun w(message: String?, vararg args: Any?) {
            logFormatted(Log.WARN,null,message,*args)
        }

        open fun e(message: String?, vararg args: Any?) {
            logFormatted(Log.ERROR,null,message,*args)
        }

        open fun e(t: Throwable?) {
            logFormatted(Log.ERROR,t,null)
        }


        open fun e(t: Throwable?, message: String?, vararg args: Any?) {
            logFormatted(Log.ERROR,t,message,*args)
        }

        open fun wtf(message: String?, vararg args: Any?) {
            logFormatted(Log.ASSERT,null,message,*args)
        }

        /** The level-named forms some callers use. */
        fun info(message: String?, vararg args: Any?) = i(message, *args)

        /**
         * These aliases are not open but call the open methods, so on the broadcaster they still
         * forward to every tree.
         */
        fun warn(message: String?, vararg args: Any?) = w(message, *args)

        fun error(message: String?, vararg args: Any?) = e(message, *args)

        fun error(t: Throwable?, message: String?, vararg args: Any?) = e(t, message, *args)

        fun log(message: String?, vararg args: Any?) = d(message, *args)

        fun debug(message: String?, vararg args: Any?) = d(message, *args)

        fun debug(t: Throwable?) = d(t)

        fun error(t: Throwable?) = e(t)

        fun print(message: String?, vararg args: Any?) = d(message, *args)

        /**
         * Logs message at debug level under the given tag.
         */
        fun logMessage(tag: String?, message: String?) {
            // The tag must be set before d, because d reaches logFormatted, directly or through
            // the broadcaster's forwarding, and that is where the tag is read and cleared.
            explicitTag.set(tag)
            d(message)
        }

        abstract fun log(
            priority: Int,
            tag: String?,
            message: String,
            t: Throwable?
        )


        /**
         * Builds the final text and passes it to log. For example, "id=%d" with argument 5 and no
         * throwable becomes "id=5".
         */
        fun logFormatted(
            priority: Int,
            t: Throwable?,
            message: String?,
            vararg args: Any?

        ) {
            var message = message
            val tag = explicitTag.get()
            // Clearing the tag right after reading it keeps it from leaking into the next message
            // on this thread.
            if (tag != null) {
                explicitTag.remove()
            }


            message = if (message.isNullOrEmpty()) {
                // A call with neither a message nor a throwable is dropped, so log never receives
                // an empty message from this path.
                if (t == null) {
                    return
                }
                t.stackTraceString
            } else {
                // Formatting runs only when arguments are given, so a message containing % with no
                // args passes through unchanged.
                if (!args.isNullOrEmpty()) {
                    message = String.format(message, *args)
                }
                if (t != null) {
                    // The trace goes on its own line after the text, and t is still passed to log
                    // as well.
                    message = message + "\n" + t.stackTraceString
                }
                message
            }

            log( priority, tag, message, t)
        }

        val Throwable.stackTraceString: String
            get() {
                val sw = StringWriter(256)
                val pw = PrintWriter(sw, false)
                printStackTrace(pw)
                // The writer must be flushed before it is read, so that no buffered output is
                // lost.
                pw.flush()
                return sw.toString()
            }

    }



    // Forwards every call to all planted trees.
    companion object BroadcastTree : LogTree() {

        /** The broadcaster, which callers reach as Logger.root or Logger.tree. */
        @JvmField
        val root: LogTree = this

        @JvmField
        val tree: LogTree = this


        override fun i(message: String?, vararg args: Any?) {
            // The snapshot array is read once for the loop, so a plant on another thread during
            // the loop does not change which trees receive this call.
            for (tree in treeSnapshot) {
                tree.i(message, *args)
            }
        }

        override fun d(throwable: Throwable?) {
            for (tree in treeSnapshot) {
                tree.d(throwable)
            }

        }

        override fun w(throwable: Throwable?) {
            for (tree in treeSnapshot) {
                tree.w(throwable)
            }
        }

        /**
         * A pending tag set on the broadcaster, for example by logMessage, is moved to each tree
         * just before its call, and that tree's logFormatted consumes it.
         */
        override fun d(message: String?, vararg args: Any?) {
            val tag = explicitTag.get()
            if (tag != null) {
                explicitTag.remove()
            }
            for (tree in treeSnapshot) {
                if (tag != null) {
                    tree.explicitTag.set(tag)
                }
                tree.d(message, *args)
            }
        }
        override fun e(message: String?, vararg args: Any?) {
            for (tree in treeSnapshot) {
                tree.e(message, *args)
            }
        }
        override fun e(t: Throwable?) {
            for (tree in treeSnapshot) {
                tree.e(t)
            }
        }

        override fun w(message: String?, vararg args: Any?) {
            for (tree in treeSnapshot) {
                tree.w(message, *args)
            }
        }




        override fun e(t: Throwable?, message: String?, vararg args: Any?) {
            for (tree in treeSnapshot) {
                tree.e(t, message, *args)
            }
        }

        override fun wtf(message: String?, vararg args: Any?) {
            for (tree in treeSnapshot) {
                tree.wtf(message, *args)
            }
        }

        override fun log(
            priority: Int,
            tag: String?,
            message: String,
            t: Throwable?
        ) {
            // The broadcaster has no output of its own. Reaching this means logFormatted was
            // called on it directly, and that is treated as an assertion failure.
            throw AssertionError()
        }




        /**
         * Planting the broadcaster would make it forward to itself without end. The same tree may
         * be planted twice, and it then gets every call twice. The lock guards the list, and a
         * fresh array is published on each plant.
         */
        fun plant(tree: LogTree) {
            require(tree !== this) { "Cannot plant Timber into itself." }
            synchronized(trees) {
                trees.add(tree)
                treeSnapshot =
                    trees.toTypedArray()
            }
        }

        private val trees: MutableList<LogTree> = ArrayList<LogTree>()
        /**
         * The field is volatile so readers on any thread see the latest array without taking the
         * lock. It starts empty, so calls made before any plant reach no output.
         */
        @Volatile
        private var treeSnapshot: Array<LogTree> = arrayOf()

    }

}
