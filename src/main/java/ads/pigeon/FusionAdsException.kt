/*
 * The error a pigeon call replies: a code, a message and optional details. The plugin throws it as
 * FusionAdsException, the initialize handler as FlutterError; both are this class.
 */
package ads.pigeon

class FusionAdsException(
    val code: String,
    override val message: String? = null,
    val details: Any? = null
) : Throwable()

typealias FlutterError = FusionAdsException
