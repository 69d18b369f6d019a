/*
 * Shows the user's invoices as a paged list and switches between the list, an empty-state view and
 * an error view. onActivityCreated builds the adapter, asks the view model for page 1 and then
 * subscribes to its LiveData. Each list from invoicesLiveData replaces the shared items list in
 * place and posts a status string to errorMessage, and a single errorMessage observer turns that
 * string into view visibility. Scrolling to a multiple of ten rows asks for the next page and
 * disables further requests until the next list arrives. Tapping a row opens the detail screen
 * with that invoice.
 */
package com.dorvito.apollo.views.home.invoice

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.adapter.setVisibleIf
import app.data.repo.AppRepository
import app.databinding.InvoiceListBaseBinding
import app.di.StringResourceProvider
import com.dorvito.apollo.data.models.responses.InvoiceData
import com.dorvito.apollo.utils.ErrorUtils
import com.dorvito.apollo.views.BaseFragment
import com.dorvito.apollo.views.list.ItemAdapter
import com.dorvito.apollo.views.list.ItemListener
import com.dorvito.apollosip.R
import javax.inject.Inject

class InvoiceFragment : BaseFragment<InvoiceListBaseBinding, InvoiceViewModel>(), ItemListener<InvoiceItem> {
    @Inject
    lateinit var resourceProvider: StringResourceProvider
    /**
     * Reused for every navigation to the detail screen, so each click overwrites the same key.
     */
    lateinit var bundle: Bundle
    private lateinit var adapter: ItemAdapter<InvoiceItem>
    private var selectedInvoice: InvoiceData? = null
    @Inject
    lateinit var appRepository: AppRepository
    /**
     * Current page number; a pull-to-refresh sets it back to 1 and scrolling increments it.
     */
    private var page = 1
    /**
     * Set false while a next-page request is pending and back to true when invoicesLiveData
     * delivers, so repeated scroll events ask for one page only.
     */
    var loadMoreEnabled = true
    /**
     * The list given to ItemAdapter; the invoices observer clears and refills it, then calls
     * notifyDataSetChanged.
     */
    private val items = mutableListOf<InvoiceItem>()

    override fun getLayoutId(): Int = R.layout.invoice_layout

    override fun getViewModelClass(): Class<InvoiceViewModel> {
       return InvoiceViewModel::class.java
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    private fun observeViewModel() {
        viewModel.loadingState.observe(viewLifecycleOwner, Observer { it ->
            it?.let {
                // The loading state is a pair of a visibility flag and the text shown under the
                // spinner.
                val (isLoading, message) = it

                binding.loader.progressLayout.setVisibleIf(isLoading)
                binding.loader.loadingText.text = message
            }
        })

        viewModel.invoicesLiveData.observe(viewLifecycleOwner, Observer { invoiceDataList ->
            invoiceDataList?.let { invoices ->
                binding.swipeLayout.isRefreshing = false
                items.clear()
                invoices.forEach { invoice ->
                    val item= InvoiceItem(invoice)
                    items.add(item)
                }
                adapter.notifyDataSetChanged()
                // Both outcomes go through errorMessage so its observer alone decides what is
                // visible. postValue delivers the status later, after this observer returns.
                if (items.isEmpty()) {
                    viewModel.errorMessage.postValue("empty")
                } else {
                    viewModel.errorMessage.postValue("network_available")
                }
                loadMoreEnabled = true
            }
        })
        viewModel.errorMessage.observe(viewLifecycleOwner, Observer {
            it?.let {
                binding.swipeLayout.isRefreshing = false
                when (it) {
                    "network_unavailable" -> {
                        binding.rootlayout.visibility = View.GONE
                        ErrorUtils.showErrorView(it, binding.errorView)
                    }
                    "empty" -> {
                        binding.recyclerView.visibility = View.GONE
                        binding.noinvoice.visibility = View.VISIBLE
                        binding.errorView.errorLayout.visibility = View.GONE
                    }
                    "network_available" -> {
                        binding.rootlayout.visibility = View.VISIBLE
                        binding.recyclerView.visibility = View.VISIBLE
                        binding.errorView.errorLayout.visibility = View.GONE
                        binding.noinvoice.visibility = View.GONE

                    }
                    else -> {
                        // Any string other than the three status values is treated as an error
                        // message and shown in a dialog.
                        context?.let { ctx ->
                            ErrorUtils.showErrorDialog(ctx, it)
                        }
                    }
                }
            }
        })
    }


    private fun setupRecyclerView() {
        adapter = ItemAdapter(
            items, this@InvoiceFragment

        )
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        // A refresh starts again from page 1, which replaces the list.
        binding.swipeLayout.setOnRefreshListener {
            page = 1
            viewModel.setPage(page)
        }
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val visibleItemCount = layoutManager.childCount
                // Despite its name, this holds the first visible position; it is -1 when no row is
                // laid out.
                val lastVisibleItem = layoutManager.findFirstVisibleItemPosition()
                // Pages hold 10 invoices; request the next one at a page boundary
                val hasReachedToEnd = (visibleItemCount + lastVisibleItem) % 10 == 0
                // Example: first visible 3 with 7 rows attached gives 10, a boundary, so the
                // request can go ahead.
                if (loadMoreEnabled && hasReachedToEnd && lastVisibleItem >= 0) {
                    // Only a list whose size is a multiple of ten can have a next page. 20
                    // invoices gives 0 and loads page 3. 14 gives 4, so nothing is requested and
                    // loadMoreEnabled stays true.
                    val count: Int = viewModel.invoices.size % 10
                    if (count == 0) {
                        loadMoreEnabled = false
                        viewModel.loading.postValue(true)
                        page += 1
                        viewModel.setPage(page)
                    }
                }
                // Any scroll also stops the refresh spinner.
                binding.swipeLayout.isRefreshing=false
            }


        })


    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
       binding.viewModel=viewModel
        (activity as AppCompatActivity).supportActionBar?.show()
       bundle= Bundle()
         // The adapter must exist before the observers run, because the invoices observer calls
         // notifyDataSetChanged on it.
         setupRecyclerView()
        viewModel.setPage(page)

        observeViewModel()
    }

    override fun onItemClick(item: InvoiceItem) {
       selectedInvoice=item.invoice
       // InvoiceDetailFragment reads the invoice back under this same key.
       bundle.putParcelable("selectedInvoiceData", selectedInvoice)
       findNavController().navigate(R.id.action_invoiceFragment_to_invoiceDetailFragment,bundle)
    }


}
