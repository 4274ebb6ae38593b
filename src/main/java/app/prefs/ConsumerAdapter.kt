/*
 * Lets a Kotlin error lambda serve as RxJava's error Consumer in subscribe.
 */
package app.prefs

import io.reactivex.functions.Consumer

internal class ConsumerAdapter(val target: (Throwable) -> Unit) : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        target(t)
    }
}
