/*
 * Shows a paged redeem history list with pull-to-refresh and loading of more pages on scroll,
 * driven by a view model. The RecyclerView is bound to a shared item list, the first page is
 * requested, and then three LiveData streams are observed. Loading state toggles the progress
 * overlay. Each list delivery rebuilds the items and posts a status string to errorMessage, and
 * the errorMessage observer turns that string into which view is shown. canLoadMore is cleared
 * when a scroll request starts and set again when list data arrives.
 */
package com.dorvito.apollo.views.home.settings.redeemhistoy

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.adapter.setVisibleIf
import app.databinding.RedeemHistoryBaseBinding
import app.di.StringResourceProvider
import app.data.repo.AppRepository
import com.dorvito.apollo.utils.ErrorUtils
import com.dorvito.apollo.views.BaseFragment
import com.dorvito.apollo.views.list.ItemAdapter
import com.dorvito.apollo.views.list.ItemListener
import com.dorvito.apollosip.R

class RedeemHistoryFragment : BaseFragment<RedeemHistoryBaseBinding, RedeemHistoryViewModel>(),
    ItemListener<RedeemHistoryItem> {

    lateinit var appRepository: AppRepository

    override fun getLayoutId(): Int = R.layout.reedem_history_layout

    override fun getViewModelClass(): Class<RedeemHistoryViewModel> = RedeemHistoryViewModel::class.java

    /**
     * Gate for scroll paging, so further scroll events during a pending request do not send
     * another one; every list delivery sets it back to true.
     */
    private var canLoadMore: Boolean = true

    private lateinit var adapter: ItemAdapter<RedeemHistoryItem>
    /**
     * Last requested page; overwritten from the view model's pageNumber on each delivery, reset to
     * 1 on pull-to-refresh and incremented by the scroll listener.
     */
    private var page: Int = 1
    /**
     * Backing list handed to the adapter, so it is changed in place and followed by
     * notifyDataSetChanged instead of being reassigned.
     */
    private val items = mutableListOf<RedeemHistoryItem>()

    lateinit var resourceProvider: StringResourceProvider


    override fun onActivityCreated(saveInstanceState: Bundle?) {
        super.onActivityCreated(saveInstanceState)
        binding.viewModel = viewModel
        (activity as AppCompatActivity).supportActionBar?.show()
       val bundle = Bundle()

        // The adapter must exist before the list observer runs, since that observer calls
        // notifyDataSetChanged on it; LiveData hands a value that is already set to a new
        // observer, so requesting before observing still delivers the result.
        setupRecyclerView()
        viewModel.loadPage(page)
        observeViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }


    private fun observeViewModel() {
        viewModel.loadingState.observe(viewLifecycleOwner, Observer {
            it?.let { loadingState ->
                binding.loadingView.progressLayout.setVisibleIf(loadingState.first)
                binding.loadingView.loadingText.text = loadingState.second
            }

        })


        viewModel.redeemListData.observe(viewLifecycleOwner, Observer { data ->
            data?.let {
                binding.swipeLayout.isRefreshing = false
                page = viewModel.pageNumber.get()
                // Each delivery replaces the whole list with the delivered data instead of
                // appending to it.
                items.clear()
                // isInitialLoad() picks the highlighted button and, for every row, whether
                // RedeemHistoryItem uses the redeem or the cashback row layout.
                if(viewModel.isInitialLoad()){

                    binding.secondaryButton.setBackgroundResource(R.drawable.rounded_rectangle_filled_primarycolor)
                    binding.primaryButton.setBackgroundResource(R.drawable.rounded_rectangle_filled_greycolor)
                } else {
                    binding.secondaryButton.setBackgroundResource(R.drawable.rounded_rectangle_filled_greycolor)
                    binding.primaryButton.setBackgroundResource(R.drawable.rounded_rectangle_filled_primarycolor)
                }

                it.forEach { res ->
                    items.add(RedeemHistoryItem(res,viewModel.isInitialLoad()))
                }

                adapter.notifyDataSetChanged()
               // The errorMessage observer below reads these strings to switch between the empty
               // view and the list.
               if(items.isEmpty() && items.size == 0){
                   viewModel.errorMessage.setValue("empty")
               }else{
                   viewModel.errorMessage.setValue("network_available")
               }


                // Reopens scroll paging, which the scroll listener closed before it requested the
                // next page.
                setCanLoadMore(true)
            }


        })


        viewModel.errorMessage.observe(viewLifecycleOwner, Observer { data ->
            data?.let { error ->
                binding.swipeLayout.isRefreshing = false
                // Status strings also serve as view states; any other value is treated as an error
                // text and shown in a dialog, only while the fragment is attached to a context.
                when (error) {
                    "network_unavailable" -> {
                        binding.rootLayout.visibility = View.GONE
                        ErrorUtils.showErrorView(error, binding.errorView)
                        return@Observer
                    }
                    "network_available" -> {
                        binding.rootLayout.visibility = View.VISIBLE
                        binding.recyclerView.visibility = View.VISIBLE
                        binding.errorView.errorLayout.visibility = View.GONE
                        binding.emptyView.visibility = View.GONE
                        return@Observer
                    }
                    "empty" -> {
                        binding.recyclerView.visibility = View.GONE
                        binding.emptyView.visibility = View.VISIBLE
                        binding.errorView.errorLayout.visibility = View.GONE
                        return@Observer
                    }
                    else -> {
                        context?.let { it1 ->
                            ErrorUtils.showErrorDialog(it1, error)
                        }
                        return@Observer
                    }
                }

            }
        })
    }

    private fun setupRecyclerView() {
        adapter = ItemAdapter(items, this)
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        binding.swipeLayout.setOnRefreshListener {
            // Pull-to-refresh reloads the list from page 1.
            page = 1
            viewModel.loadPage(page)
        }

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val visibleItemCount = layoutManager.childCount
                val pastVisibleItems = layoutManager.findFirstCompletelyVisibleItemPosition()
                // True when visible count plus first fully visible position reaches the row count;
                // e.g. 4 rows visible starting at position 6 of 10 rows gives 10.
                val atListEnd = visibleItemCount + pastVisibleItems >= layoutManager.itemCount
                // Request the next page only when the loaded list fills whole pages of 10
                if (canLoadMore && atListEnd) {
                    // findFirstCompletelyVisibleItemPosition gives -1 when no row is fully
                    // visible, which skips the request. With 20 loaded rows the size check passes,
                    // but with 17 it fails, so paging stops after a short page.
                    if (pastVisibleItems >= 0 && (viewModel.redeemList.size % 10 == 0)) {
                        setCanLoadMore(false)
                        viewModel.refreshing.value = true
                        page++
                        viewModel.loadPage(page)
                    }
                }
                // The swipe spinner is cleared on every scroll callback, whether or not a page was
                // requested.
                binding.swipeLayout.isRefreshing = false
            }
        })

    }

    override fun onItemClick(value: RedeemHistoryItem) {
    }

    fun getCanLoadMore(): Boolean {
        return canLoadMore
    }

    fun setCanLoadMore(canLoadMore: Boolean) {
        this.canLoadMore = canLoadMore
    }
}
