/*
 * Wraps a possibly null WebStorage.QuotaUpdater behind IQuotaUpdater, forwarding quota updates and
 * exposing the wrapped object.
 */
package com.didi.onehybrid.android.webwrapper

import android.webkit.WebStorage
import com.didi.onehybrid.api.wrapper.IQuotaUpdater

class QuotaUpdaterImpl(val origin: WebStorage.QuotaUpdater?) : IQuotaUpdater {

    override fun getOriginEntity(): Any? {
        return origin
    }

    override fun updateQuota(newQuota: Long) {
        // A null wrapped updater makes this a silent no-op.
        origin?.updateQuota(newQuota)
    }
}
