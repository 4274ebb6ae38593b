/*
 * Wraps an ad error as a string-keyed map for event delivery.
 */
package ads.pigeon

data class FusionErrorData (
    val data: Map<String, Any?>

    )
