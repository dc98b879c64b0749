package com.didi.sdk.tools.utils

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Generic types a class fixes.
 */
object TypeUtils {
    /** The type argument cls gives the generic interface iface; null when it is not fixed there. */
    @JvmStatic
    fun typeArgument(cls: Class<*>, iface: Class<*>): Type? {
        var c: Class<*>? = cls
        while (c != null) {
            for (t in c.genericInterfaces) {
                if (t is ParameterizedType && t.rawType == iface) {
                    val arg = t.actualTypeArguments[0]
                    return if (arg is Class<*> || arg is ParameterizedType) arg else null
                }
            }
            c = c.superclass
        }
        return null
    }
}
