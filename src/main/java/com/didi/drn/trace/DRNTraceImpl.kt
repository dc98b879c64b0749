/*
 * Implements ITrace by reading experiment values and toggle state through the Apollo SDK types and
 * forwarding trace events to OmegaSDK.trackEvent. The two experiment getters and hitGroup start
 * from otrddhnurefrhueedmrzx_2.otrddhnurefrhueedmrzx with the toggle key. They read further only
 * when the returned object is non-null and its otrddhnurefrhueepcpgqytw() check is true. Otherwise
 * they return the caller's default or the empty initial value.
 */
package com.didi.drn.trace

import com.didichuxing.apollo.sdk.otrddhnurefrhueedmrzx_2
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.facebook.drn.api.ITrace

internal class DRNTraceImpl : ITrace {
    override fun getApolloExperimentIntValue(toggleKey: String, paramKey: String, defaultExperimentValue: Int): Int {
        var experimentValue = defaultExperimentValue
        val defaultToggle = otrddhnurefrhueedmrzx_2.otrddhnurefrhueedmrzx(toggleKey)
        if (defaultToggle != null && defaultToggle.otrddhnurefrhueepcpgqytw()) {
            val defaultExperiment = defaultToggle.otrddhnurefrhueefbvzimk()
            // The caller's default is passed to the experiment lookup as well as kept for the path
            // where the toggle check fails.
            experimentValue = defaultExperiment.otrddhnurefrhueedmrzx(paramKey, defaultExperimentValue)
        }
        return experimentValue
    }

    override fun getApolloExperimentStringValue(toggleKey: String, paramKey: String, defaultExperimentValue: String): String {
        var experimentValue = defaultExperimentValue
        val defaultToggle = otrddhnurefrhueedmrzx_2.otrddhnurefrhueedmrzx(toggleKey)
        if (defaultToggle != null && defaultToggle.otrddhnurefrhueepcpgqytw()) {
            val defaultExperiment = defaultToggle.otrddhnurefrhueefbvzimk()
            experimentValue = defaultExperiment.otrddhnurefrhueedmrzx<String>(paramKey, defaultExperimentValue)
        }
        return experimentValue
    }

    override fun getApolloStatus(key: String, defaultStatus: Boolean): Boolean {
        // Uses the two-argument lookup with defaultStatus and returns its boolean check directly,
        // with no null test here.
        return otrddhnurefrhueedmrzx_2.otrddhnurefrhueedmrzx(key, defaultStatus).otrddhnurefrhueepcpgqytw()
    }

    override fun hitGroup(toggleKey: String): String {
        var hitGroup = ""
        val defaultToggle = otrddhnurefrhueedmrzx_2.otrddhnurefrhueedmrzx(toggleKey)
        // Here the object from otrddhnurefrhueefbvzimk() is also null-checked before its string is
        // read.
        if (defaultToggle != null && defaultToggle.otrddhnurefrhueepcpgqytw() && defaultToggle.otrddhnurefrhueefbvzimk() != null) {
            val group = defaultToggle.otrddhnurefrhueefbvzimk()
            hitGroup = group.otrddhnurefrhueepcpgqytw()
        }
        return hitGroup
    }

    override fun trace(eventId: String, attrs: Map<String, Any?>) {
        OmegaSDK.trackEvent(eventId, attrs)
    }
}
