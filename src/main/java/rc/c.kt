/*
 * The name the profile classes use for Gson's SerializedName; an alias, so Gson reads their
 * snake_case keys.
 */
package rc

typealias c = com.google.gson.annotations.SerializedName
