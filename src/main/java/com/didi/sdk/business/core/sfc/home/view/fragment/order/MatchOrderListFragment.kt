/*
 * The page's presenter and view model are created on first use. onViewCreated wires the two filter
 * headers to dialogs, registers for invite results, and loads the filters and the orders.
 * onDestroyView reverses the registration and closes the dialog. filterDialog keeps the last
 * dialog opened so that it can be closed.
 */
package com.didi.sdk.business.core.sfc.home.view.fragment.order

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import com.didi.sdk.business.core.sfc.R
import com.didi.sdk.business.core.sfc.home.util.invite.OrderInviteManager
import com.didi.sdk.business.core.sfc.home.viewmodel.OrderListViewModel
import com.didi.sdk.business.core.sfc.home.widget.SFCBusinessAreaDialog
import com.didi.sdk.business.core.sfc.home.widget.SFCFilterLayout
import com.didi.sdk.business.core.sfc.home.widget.SFCSimpleListDialog

/**
 * A page of the carpool order lists: its filter row opens the business areas and the destination
 * counties to pick from; a pick, or an invite that failed, asks for the page's orders again.
 */
class MatchOrderListFragment : Fragment() {
    /**
     * Resolved on first access; the trailing lambda supplies the fragment's default view-model
     * factory.
     */
    private val viewModel by ViewModelLazy(OrderListViewModel::class, ViewModelStoreProvider(FragmentProvider(this))) {
        defaultViewModelProviderFactory
    }
    /**
     * Reads its arguments on first access, so a fragment not made by newInstance throws from
     * requireArguments. The first use is in onViewCreated.
     */
    private val presenter by lazy {
        MatchOrderListPresenter(viewModel, requireArguments().getInt(POSITION), requireArguments().getInt(TARGET_CITY_ID))
    }
    private val inviteResultListener = InviteResultListener(this)
    private var filterDialog: Dialog? = null
    /**
     * Address has no equals of its own, so the pick is matched by identity. After the counties are
     * answered again, the old pick matches nothing and indexOfFirst gives -1.
     */
    private var pickedCounty: Any? = null

    fun presenter() = presenter

    fun getAreaFilterHeader(): TextView? = view?.findViewById(R.id.tv_area_filter)

    fun getFilterHeader(): TextView? = view?.findViewById(R.id.tv_county_filter)

    /**
     * Clearing the reference makes a second call do nothing.
     */
    fun dismissFilterDialog() {
        filterDialog?.dismiss()
        filterDialog = null
    }

    fun trackParams(type: String, title: String?): Map<String, Any?> = mapOf("type" to type, "title" to title)

    /** The county picked is checked when the list opens again. */
    fun onPickItemSelected(item: SFCSimpleListDialog.PickItem) {
        pickedCounty = item.data
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.hh_sfc_fragment_match_order_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val filters = view.findViewById<SFCFilterLayout>(R.id.filter_layout)
        filters.onItemClickListener = FilterItemClickListener()
        // The headers must be in the inflated layout or !! throws. A dialog opened before the
        // areas arrive gets an empty list through orEmpty.
        filters.setItem(getAreaFilterHeader()!!) {
            filterDialog = SFCBusinessAreaDialog.show(requireContext(), viewModel.businessAreaLiveData.value.orEmpty(), AreaSelectListener(this))
        }
        filters.setItem(getFilterHeader()!!) {
            val items = viewModel.destCountyLiveData.value.orEmpty().map { SFCSimpleListDialog.PickItem(it.name, it) }
            filterDialog = SFCSimpleListDialog.show(requireContext(), items, items.indexOfFirst { it.data == pickedCounty }, CountySelectListener(this))
        }
        // Paired with the unregister in onDestroyView so that the manager's listener set never
        // keeps a listener for a destroyed view.
        OrderInviteManager.registerInviteResultListener(inviteResultListener)
        presenter.loadFilters()
        // With nothing picked yet, the presenter sends neither business_area nor dest_county, so
        // the first list is unfiltered.
        presenter.refreshList()
    }

    override fun onDestroyView() {
        OrderInviteManager.unregisterInviteResultListener(inviteResultListener)
        dismissFilterDialog()
        super.onDestroyView()
    }

    companion object {
        private const val POSITION = "param_sfc_match_order_list_position"
        private const val TARGET_CITY_ID = "target_city_id"

        fun newInstance(position: Int, targetCityId: Int) = MatchOrderListFragment().apply {
            arguments = Bundle().apply {
                putInt(POSITION, position)
                putInt(TARGET_CITY_ID, targetCityId)
            }
        }
    }
}
