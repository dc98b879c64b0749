/*
 * Robolectric tests of MiClient's requests to the TsmService, whose recorded requests the tests
 * answer or fail by hand. Typed requests reach the listener's onResult as a Bundle, with the
 * answer parcelled under result or the error under errorCode and errorDesc, and the client counts
 * open requests per type. Interface calls deliver text tagged with interfaceId and send failures
 * to onError. The last test round-trips the data classes through a Parcel.
 */
package com.unionpay.tsmservice.mi

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.miui.tsmclient.TsmService
import com.unionpay.tsmservice.data.TsmData
import com.unionpay.tsmservice.mi.data.MessageDetail
import com.unionpay.tsmservice.mi.data.NinePatchInfo
import com.unionpay.tsmservice.mi.data.SeAppDetail
import com.unionpay.tsmservice.mi.data.TransactionDetail
import com.unionpay.tsmservice.mi.result.GetSeIdResult
import com.unionpay.tsmservice.mi.result.VendorPayStatusResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.unionpay.tsmservice.data.UpdateInfo as DataUpdateInfo
import com.unionpay.tsmservice.mi.data.UpdateInfo as MiUpdateInfo

@RunWith(RobolectricTestRunner::class)
class MiClientTest {
    private val client = MiClient(RuntimeEnvironment.getApplication())
    private val results = mutableListOf<Bundle>()
    private val errors = mutableListOf<String>()
    private val listener = object : ResultListener {
        override fun onResult(result: Bundle) { results += result }
        override fun onError(errorCode: String, errorDesc: String) { errors += "$errorCode $errorDesc" }
    }

    private fun values(vararg pairs: Pair<String, String>) = Bundle().apply { pairs.forEach { putString(it.first, it.second) } }

    @Test fun answersReachThePendingCallerAsTheClassOfTheirType() {
        client.request(15, Bundle(), listener)
        client.request(15, Bundle(), listener)
        client.request(9, Bundle(), listener)
        // These are the three newest requests in send order: two of type 15, then type 9.
        val (first, second, vendor) = TsmService.getRequests().takeLast(3)
        second.answer(GetSeIdResult(values("seId" to "se-1")))
        vendor.answer(VendorPayStatusResult(values("status" to "open")))
        // With one type-15 request still open its count stays 2; once both have ended it is 0, and
        // the next type-15 request returns 1.
        assertEquals(2, client.pendingCounts[15])
        // A failed typed request still goes to onResult, not onError, as the third bundle.
        first.fail("10001", "busy")

        val (seId, status, failure) = results
        assertEquals("se-1", seId.getParcelable<GetSeIdResult>("result")!!.values.getString("seId"))
        assertEquals("open", status.getParcelable<VendorPayStatusResult>("result")!!.values.getString("status"))
        assertEquals("10001" to "busy", failure.getString("errorCode") to failure.getString("errorDesc"))
        assertEquals(listOf(0, 0), listOf(client.pendingCounts[15], client.pendingCounts[9]))
        assertEquals(1, client.request(15, Bundle(), listener))
    }

    @Test fun anUndecryptableResultGivesTheDecodeErrorCode() {
        val seq = client.request(0, Bundle(), listener)
        // The handler is built for the request just sent; a result that cannot be decrypted gives
        // 010035 and no result.
        ResponseHandler(client, 0, seq).onResult(values("result" to "%%", "errorCode" to "0000"))
        assertEquals("010035", results.single().getString("errorCode"))
        assertNull(results.single().get("result"))
    }

    @Test fun interfaceCallsGetTheDecryptedTextTaggedWithTheirInterface() {
        client.call(7, Bundle(), listener)
        client.call(8, Bundle(), listener)
        val (text, failing) = TsmService.getRequests().takeLast(2)
        text.answer("""{"cards":2}""")
        failing.fail("E1", "no card")
        // Only the answered call reaches onResult; the failure goes to onError alone.
        assertEquals("""{"cards":2}""" to 7, results.single().getString("result") to results.single().getInt("interfaceId"))
        assertEquals(listOf("E1 no card"), errors)
    }

    @Test fun creatorsBuildTheirClassesFromAParcel() {
        val items = listOf<Parcelable>(DataUpdateInfo(values("v" to "2")), MiUpdateInfo(values("v" to "2")),
            MessageDetail(values("v" to "2")), NinePatchInfo(values("v" to "2")), SeAppDetail(values("v" to "2")),
            TransactionDetail(values("v" to "2")), AppID("app", "key"))
        val copies = items.map { item ->
            val parcel = Parcel.obtain()
            item.writeToParcel(parcel, 0)
            // The parcel is rewound before reading, or the creator would start at the end of the
            // written data.
            parcel.setDataPosition(0)
            // CREATOR must be a public static field for getField and get(null) to reach it.
            val creator = item.javaClass.getField("CREATOR").get(null) as Parcelable.Creator<*>
            // newArray must make an array of the class itself, not of a parent type.
            assertEquals(item.javaClass, creator.newArray(1).javaClass.componentType)
            creator.createFromParcel(parcel).also { parcel.recycle() }
        }
        assertEquals(items.map { it.javaClass }, copies.map { it.javaClass })
        // The six TsmData subclasses keep their bundle, and AppID keeps its id and key below.
        assertEquals(List(6) { "2" }, copies.filterIsInstance<TsmData>().map { it.values.getString("v") })
        assertEquals("app" to "key", (copies.last() as AppID).appId to (copies.last() as AppID).appKey)
    }
}
