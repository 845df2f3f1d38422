/*
 * Shares extra key names and reads typed values back out of an Intent. The Intent-receiver helpers
 * at the end take a key and pass it to the matching String-receiver toIntent reader. That reader
 * calls the Intent getter with a default. Each key's value equals its name, so sender and receiver
 * must use the same constant.
 */
package com.bv.official.business.navigation

import android.content.Intent
import android.os.Parcelable
import kotlin.jvm.JvmStatic

/**
 * The generic casts to T below cannot be checked at runtime, since T is erased, hence the
 * suppressed warning.
 */
@Suppress("UNCHECKED_CAST")
object NavIntentKey {
    /**
     * Numbered variants (SECOND, THIRD, FOURTH) let one Intent carry several extras of the same
     * type without key clashes.
     */
    const val KEY_SERIALIZABLE = "KEY_SERIALIZABLE"
    const val KEY_SERIALIZABLE_SECOND = "KEY_SERIALIZABLE_SECOND"
    const val KEY_PARCELABLE = "KEY_PARCELABLE"
    const val KEY_BOOLEAN = "KEY_BOOLEAN"
    const val KEY_BOOLEAN_SECOND = "KEY_BOOLEAN_SECOND"
    const val KEY_BOOLEAN_THIRD = "KEY_BOOLEAN_THIRD"
    const val KEY_BOOLEAN_FOURTH = "KEY_BOOLEAN_FOURTH"
    const val KEY_STRING = "KEY_STRING"
    const val KEY_STRING_SECOND = "KEY_STRING_SECOND"
    const val KEY_STRING_THIRD = "KEY_STRING_THIRD"
    const val KEY_INTEGER = "KEY_INTEGER"
    const val KEY_INTEGER_SECOND = "KEY_INTEGER_SECOND"
    const val KEY_INTEGER_THIRD = "KEY_INTEGER_THIRD"
    const val KEY_FLOAT = "KEY_FLOAT"
    const val KEY_FLOAT_SECOND = "KEY_FLOAT_SECOND"
    const val KEY_FLOAT_THIRD = "KEY_FLOAT_THIRD"
    const val KEY_LONG = "KEY_LONG"
    const val KEY_LONG_SECOND = "KEY_LONG_SECOND"
    const val KEY_LONG_THIRD = "KEY_LONG_THIRD"
    const val KEY_SHORT = "KEY_SHORT"
    const val KEY_SHORT_SECOND = "KEY_SHORT_SECOND"
    const val KEY_STRING_ARRAY = "KEY_STRING_ARRAY"
    const val KEY_LONG_ARRAY = "KEY_LONG_ARRAY"
    const val KEY_FLOAT_ARRAY = "KEY_FLOAT_ARRAY"
    const val KEY_INTEGER_ARRAY = "KEY_INTEGER_ARRAY"
    const val KEY_SHORT_ARRAY = "KEY_SHORT_ARRAY"
    const val KEY_PARCELABLE_ARRAY = "KEY_PARCELABLE_ARRAY"

    // Empty or missing extras fall back to the default value
    @JvmStatic
    @JvmOverloads
    fun String.toIntentString(intent: Intent, default: String = ""): String {
        val value = intent.getStringExtra(this)
        return if (value.isNullOrEmpty()) default else value
    }

    /**
     * JvmStatic with JvmOverloads gives Java callers static methods with and without the default
     * argument.
     */
    @JvmStatic
    @JvmOverloads
    fun String.toIntentLong(intent: Intent, default: Long = 0L): Long {
        // A stored value equal to the default reads the same as a missing extra, e.g. an absent
        // KEY_LONG gives 0.
        return intent.getLongExtra(this, default)
    }

    @JvmStatic
    @JvmOverloads
    fun String.toIntentBoolean(intent: Intent, default: Boolean = false): Boolean {
        return intent.getBooleanExtra(this, default)
    }

    @JvmStatic
    @JvmOverloads
    fun String.toIntentInt(intent: Intent, default: Int = 0): Int {
        return intent.getIntExtra(this, default)
    }

    @JvmStatic
    @JvmOverloads
    fun String.toIntentFloat(intent: Intent, default: Float = 0.0f): Float {
        return intent.getFloatExtra(this, default)
    }

    @JvmStatic
    @JvmOverloads
    fun String.toIntentDouble(intent: Intent, default: Double = 0.0): Double {
        return intent.getDoubleExtra(this, default)
    }

    @JvmStatic
    fun <T> String.toIntentSerializable(intent: Intent): T? {
        // Returns null when the key is absent.
        return intent.getSerializableExtra(this) as? T
    }

    @JvmStatic
    fun <T> String.toIntentParcelable(intent: Intent): T? {
        // Reads the extra as a plain Parcelable, then casts it to the caller's T.
        return intent.getParcelableExtra<Parcelable>(this) as? T
    }

    /**
     * These shorthands always use each reader's default, e.g. intent.int(KEY_INTEGER) is 0 when
     * unset.
     */
    fun <INTENT : Intent> INTENT.string(that: String): String {
        return that.toIntentString(this)
    }
    fun <INTENT : Intent> INTENT.long(that: String): Long{
        return that.toIntentLong(this)
    }
    fun <INTENT : Intent> INTENT.int(that: String): Int {
        return that.toIntentInt(this)
    }
    fun <INTENT : Intent> INTENT.boolean(that: String): Boolean {
        return that.toIntentBoolean(this)
    }
    fun <INTENT : Intent> INTENT.float(that: String): Float {
        return that.toIntentFloat(this)
    }
    fun <INTENT : Intent> INTENT.double(that: String): Double{
        return that.toIntentDouble(this)
    }
    /**
     * Casting to non-null T makes a missing extra fail here instead of returning null, so use it
     * only for keys the sender always puts.
     */
    fun <INTENT : Intent, T : Any> INTENT.serializable(that: String): T{
        return that.toIntentSerializable<T>(this) as T
    }
    /**
     * Parcelable counterpart of serializable, with the same non-null contract.
     */
    fun <INTENT : Intent, T : Any> INTENT.parcelable(that: String): T{
        return that.toIntentParcelable<T>(this) as T
    }
}
