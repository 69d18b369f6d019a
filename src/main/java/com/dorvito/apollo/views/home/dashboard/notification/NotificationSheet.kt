package com.dorvito.apollo.views.home.dashboard.notification

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dorvito.apollo.utils.ErrorUtils
import com.dorvito.apollo.views.home.dashboard.DashboardViewModel
import com.dorvito.apollo.views.list.ItemAdapter
import com.dorvito.apollo.views.list.ItemListener
import com.dorvito.apollosip.R
import app.data.repo.AppRepository
import app.databinding.DashboardBinding
import app.di.StringResourceProvider
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class NotificationSheet : BottomSheetDialogFragment(), ItemListener<NotificationItem> {

    /**
     * False until the first list arrives, so scrolling cannot request a page before then.
     */
    private var loaded = false

    @Inject
    lateinit var appRepository: AppRepository

    @Inject
    lateinit var resourceProvider: StringResourceProvider

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: DashboardViewModel

    lateinit var binding: DashboardBinding

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.notification_layout, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory).get(DashboardViewModel::class.java)
        binding.viewModel = viewModel
        val appCompatActivity = activity as AppCompatActivity
        val actionBar = appCompatActivity.supportActionBar
        actionBar?.show()

        setupRecyclerView()
        viewModel.setPage(page)
        observeViewModel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The adapter holds this same list, so it is cleared and refilled in place instead of being
     * replaced.
     */
    private val notifications = mutableListOf<NotificationItem>()

    private lateinit var adapter: ItemAdapter<NotificationItem>

    private fun observeViewModel() {

        viewModel.notificationList.observe(viewLifecycleOwner, Observer {

            if (it != null) {
                binding.swipeLayout.isRefreshing = false
                // Each emission replaces the whole list rather than appending to it.
                notifications.clear()
                it.forEach {
                    notifications.add(NotificationItem(it))
                }
                adapter.notifyDataSetChanged()

                // An empty result goes through errorMessage as "empty" to show the no-notification
                // view, and a non-empty one uses "network_available" to show the list.
                if (notifications.isEmpty()) {
                    viewModel.errorMessage.value = "empty"
                } else {
                    viewModel.errorMessage.value = "network_available"
                }
                // Re-enables scroll paging once a list has arrived.
                setLoaded(true)
            }
        })

        viewModel.errorMessage.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                binding.swipeLayout.isRefreshing = false
                when (it) {
                    "network_unavailable" -> {
                        // Losing the network closes the sheet instead of showing an error.
                        dialog?.dismiss()
                        return@Observer
                    }
                    "empty" -> {
                        binding.recyclerView.visibility = View.GONE
                        binding.nonotification.visibility = View.VISIBLE
                    }
                    "network_available" -> {

                        binding.recyclerView.visibility = View.VISIBLE
                        binding.nonotification.visibility = View.GONE
                    }
                    else -> {
                        context?.let { it1 ->
                            ErrorUtils.showErrorDialog(
                                it1,
                                it
                            )
                        }
                    }
                }
            }
        })

    }

    private var page = 1

    private fun setupRecyclerView() {
        view!!.findViewById<AppCompatImageView>(R.id.notificationcancel).setOnClickListener { view->
            dialog?.dismiss()
        }
      adapter = ItemAdapter(notifications, this)
        val layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter

        binding.swipeLayout.setOnRefreshListener {
            // Refresh starts again from page 1, which replaces the list.
            page = 1
            viewModel.setPage(page)
        }

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val totalItemCount = layoutManager.itemCount
                val lastVisibleItem = layoutManager.findLastVisibleItemPosition()

                // True once the last row of the list is on screen.
                val isLastItem = lastVisibleItem == totalItemCount - 1

                // pages hold 10 items; request the next one only after a full page has arrived
                if (isLoaded() && isLastItem && lastVisibleItem >= 0 && viewModel!!.notifications.size % 10 == 0
                ) {

                    // Blocks further page requests until the next list emission sets this back to
                    // true.
                    setLoaded(false)
                    viewModel?.progressVisible?.value = true

                    page += 1
                    viewModel?.setPage(page)

                }

                // Any scroll clears the refresh spinner, even while a page is loading.
                binding.swipeLayout.isRefreshing = false
            }
        })
    }

    override fun onItemClick(value: NotificationItem) {
    }

    fun isLoaded(): Boolean {
        return loaded
    }


    fun setLoaded(loaded: Boolean) {
        this.loaded = loaded
    }
}
