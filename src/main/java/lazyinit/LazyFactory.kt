/* A value made on first use: Kotlin's lazy under the names the activities use. */
package lazyinit

typealias ErrorReporter = Lazy<Any?>

object LazyFactory {
    @JvmStatic
    fun create(initializer: () -> Any?): ErrorReporter = lazy(initializer)
}
