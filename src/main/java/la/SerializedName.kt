/*
 * Another name for Gson's SerializedName (GuruMaxParams uses it); an alias, so Gson sees the key.
 */
package la

typealias SerializedName = com.google.gson.annotations.SerializedName
