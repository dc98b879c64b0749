/*
 * Reads a field declared on the object's runtime class by reflection, returning null and logging
 * on any exception.
 */
package com.didi.sdk.the_one_executors.util

import java.lang.reflect.Field

fun getFieldSafe(obj: Any, fieldName: String, isPrivate: Boolean = false): Any? {
    try {
        val declaredField: Field = obj.javaClass.getDeclaredField(fieldName)
        // Without this, get on a private field throws IllegalAccessException and the catch returns
        // null.
        if (isPrivate) declaredField.isAccessible = true
        return declaredField.get(obj)
    } catch (e: Exception) {
        LogUtil.e("getFieldSafe error on $obj $fieldName")
        return null
    }
}
