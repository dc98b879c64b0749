/*
 * Shows a city's order-boom chart and the privilege list under it, each fed by its own
 * activity-scoped view model. onCreate wires the list and both observers, then asks for the chart.
 * Each chart that arrives redraws the header and requests the list for its date and first range.
 * Tapping a range requests that range's list instead, and each list that arrives replaces all
 * rows.
 */
package com.didi.sdk.business.core.home.orderboom.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.orderboom.model.PrivilegeChartResponse.PrivilegeChartData
import com.didi.sdk.business.core.home.orderboom.model.PrivilegeListResponse.PrivilegeData.PrivilegeChildItem
import com.didi.sdk.business.core.home.orderboom.viewholder.PrivilegeBoomSpecialChildViewHolder
import com.didi.sdk.business.core.home.orderboom.viewholder.PrivilegeCommonChildViewHolder
import com.didi.sdk.business.core.home.orderboom.viewmodel.OrderBoomViewModel
import com.didi.sdk.business.core.home.orderboom.viewmodel.PrivilegeListViewModel
import me.drakeet.multitype.MultiTypeAdapter

/**
 * The order-boom page: the city's privilege chart (title, date, its ranges) and the privileges of
 * the chart's date in the range picked, the first one at the start.
 */
class OrderBoomActivity : FragmentActivity() {
    /**
     * Each PrivilegeChildItem goes to one of two holders; the linker returns the holder's index in
     * the to(...) order.
     */
    private val rows = MultiTypeAdapter().apply {
        // A row with labels is a boom special; the others show price and description.
        register(PrivilegeChildItem::class.java).to(PrivilegeBoomSpecialChildViewHolder {}, PrivilegeCommonChildViewHolder {})
            .withLinker { _, item -> if (item.labels != null) 0 else 1 }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.hh_home_activity_order_boom)
        findViewById<RecyclerView>(R.id.rv_privilege_list).apply {
            layoutManager = LinearLayoutManager(this@OrderBoomActivity)
            adapter = rows
        }
        // Made before the chart observer, because showChart needs it to request lists.
        val privileges = ViewModelProvider(this)[PrivilegeListViewModel::class.java]
        privileges.privilegeData.observe(this) {
            // A null answer or null list clears the rows rather than keeping the old ones.
            rows.items = it?.list.orEmpty()
            rows.notifyDataSetChanged()
        }
        val chart = ViewModelProvider(this)[OrderBoomViewModel::class.java]
        chart.privilegeCharData.observe(this) { showChart(it, privileges) }
        // Only the chart is requested here; the first list request waits for the chart's answer.
        chart.requestPrivilegeChart()
    }

    private fun showChart(chart: PrivilegeChartData?, privileges: PrivilegeListViewModel) {
        // A null chart hides the header but still reaches the list request below, with an empty
        // date and range.
        findViewById<View>(R.id.ll_boom_chart).visibility = if (chart == null) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.tv_boom_title).text = chart?.title
        findViewById<TextView>(R.id.tv_boom_date).text = chart?.boomDate
        val ranges = findViewById<LinearLayout>(R.id.ll_boom_ranges)
        // Cleared first so a repeated chart does not pile up range views.
        ranges.removeAllViews()
        chart?.boomRanges?.forEach { range ->
            ranges.addView(TextView(this).apply {
                text = range
                // 24 px of right padding spaces the ranges apart.
                setPadding(0, 0, 24, 0)
                setOnClickListener { privileges.requestPrivilegeList(chart.boomDate.orEmpty(), range) }
            })
        }
        privileges.requestPrivilegeList(chart?.boomDate.orEmpty(), chart?.boomRanges?.firstOrNull().orEmpty())
    }

    companion object {
        @JvmStatic
        fun start(context: Context?) {
            context ?: return
            val intent = Intent(context, OrderBoomActivity::class.java)
            // Starting an activity from a context that is not an activity needs a new task.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
