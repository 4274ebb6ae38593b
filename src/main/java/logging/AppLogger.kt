/*
 * The analytics logger: every line goes to each planted tree (SessionStarter writes the session's
 * log files). Lines logged before any tree is planted are dropped.
 */
package logging

import android.util.Log
import java.util.concurrent.CopyOnWriteArrayList

object AppLogger {

    /** One destination of log lines. */
    abstract class Tree {
        abstract fun log(priority: Int, tag: String?, message: String, t: Throwable?)
    }

    /** A logger that writes under a fixed tag. */
    class Tagged(private val tag: String?) {
        fun debug(message: String, vararg args: Any?) = write(Log.DEBUG, tag, format(message, args), null)
        fun info(message: String, vararg args: Any?) = write(Log.INFO, tag, format(message, args), null)
        fun warn(message: String, vararg args: Any?) = write(Log.WARN, tag, format(message, args), null)
        fun error(message: String, vararg args: Any?) = write(Log.ERROR, tag, format(message, args), null)
    }

    private val trees = CopyOnWriteArrayList<Tree>()
    private val untagged = Tagged(null)

    fun plant(tree: Tree) {
        trees.add(tree)
    }

    fun tag(tag: String): Tagged = Tagged(tag)

    fun log(message: String) = untagged.info(message)

    fun debug(message: String) = untagged.debug(message)

    fun warn(message: String) = untagged.warn(message)

    fun error(t: Throwable) = write(Log.ERROR, null, t.toString(), t)

    private fun format(message: String, args: Array<out Any?>): String =
        if (args.isEmpty()) message else String.format(message, *args)

    private fun write(priority: Int, tag: String?, message: String, t: Throwable?) {
        for (tree in trees) {
            tree.log(priority, tag, message, t)
        }
    }
}
