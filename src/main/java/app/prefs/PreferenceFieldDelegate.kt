/*
 * Backs a PreferenceStore property with one SharedPreferences key, reading through the shared
 * KeyCache and saving in the background. A read returns the cached value when its type matches
 * clazz, otherwise reads preferences, and falls back to the default. A write updates the cache at
 * once and hands the save to SaveValueAction on the store's scheduler.
 */
package app.prefs

import android.content.SharedPreferences
import io.reactivex.Single
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

// Cached for a key set to null, so reads give the default while the removal is still queued.
private object RemovedValue

internal class PreferenceFieldDelegate<T>(
    val clazz: KClass<*>,
    val key: String,
    val defaultValue: () -> T?
) :
    ReadWriteProperty<PreferenceStore, T?> {

    var value: T? = null

    /**
     * If the key is absent the default is returned as is, even null. If it is present, the getter
     * is chosen by clazz's simple name, so only String, Int, Long, Float and Boolean work and any
     * other type throws.
     */
    fun readFromPreferences(preferences: SharedPreferences): ValueHolder<T?> {
        val hasValue = preferences.contains(key)
        val default = defaultValue()
        return ValueHolder(
            when {
                hasValue -> {
                    when (clazz.simpleName) {
                        "String" -> preferences.getString(
                            key,
                            default as String? ?: ""
                        )
                        "Int" -> preferences.getInt(
                            key,
                            default as Int? ?: -1
                        )
                        "Long" -> preferences.getLong(
                            key,
                            default as Long? ?: -1
                        )
                        "Float" -> preferences.getFloat(
                            key,
                            default as Float? ?: -1f
                        )
                        "Boolean" -> preferences.getBoolean(
                            key,
                            default as Boolean? ?: false
                        )
                        else -> throw Error("Not found type!")
                    }
                }
                else -> {
                    default
                }
            } as T?
        )
    }

    override fun getValue(thisRef: PreferenceStore, property: KProperty<*>): T? {
        // A preferences read does not put its result into the cache, so only values set through
        // setValue are served from it.
        val cached = KeyCache.INSTANCE[key]
        val v = try {
            when {
                // A missing entry or one of another type falls through to a preferences read.
                cached === RemovedValue -> defaultValue()
                clazz.isInstance(cached) -> cached as T
                else -> readFromPreferences(thisRef.preferences).value
            }
        } catch (t: Throwable) {
            // Any throw, such as a ClassCastException from a stored value of another type, gives
            // the default.
            defaultValue()
        }
        this.value = v
        return v
    }

    override fun setValue(thisRef: PreferenceStore, property: KProperty<*>, value: T?) {
        this.value = value
        // Setting null makes later reads give the default, even before the removal reaches disk.
        if (value == null) {
            KeyCache.INSTANCE.put(key, RemovedValue)
        } else {
            KeyCache.INSTANCE.put(key, value)
        }
        // The cache is updated before this save is queued, so reads in this process see the new
        // value before it reaches disk.
        Single.just(thisRef.preferences)
            .subscribeOn(PreferenceStore.scheduler)
            .subscribe(SaveValueAction(value, this, thisRef), ConsumerAdapter(LogSaveErrorAction))
    }

    inner class ValueHolder<V>(val value: V?)
}
