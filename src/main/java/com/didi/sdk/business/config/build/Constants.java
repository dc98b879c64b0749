/*
 * Holds no members; its private constructor keeps it from being instantiated.
 */
package com.didi.sdk.business.config.build;

public final class Constants {

    /** Not instantiable. */
    private Constants() {}

}
