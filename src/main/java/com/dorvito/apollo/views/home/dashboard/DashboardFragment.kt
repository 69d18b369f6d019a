package com.dorvito.apollo.views.home.dashboard

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dorvito.apollo.data.models.requests.aggregation.CashBackUnRedeemed
import com.dorvito.apollo.utils.ErrorUtils
import com.dorvito.apollo.views.BaseFragment
import com.dorvito.apollo.views.home.dashboard.notification.NotificationSheet
import com.dorvito.apollosip.R
import app.data.repo.AppRepository
import app.databinding.DashboardBaseBinding
import app.di.StringResourceProvider
import javax.inject.Inject

class DashboardFragment : BaseFragment<DashboardBaseBinding, DashboardViewModel>() {

    @Inject
    lateinit var resourceProvider: StringResourceProvider

    @Inject
    lateinit var appRepository: AppRepository

  /**
   * Never changes in this fragment, so the dashboard always requests page 1.
   */
  private  var page: Int = 1
    /**
     * Stays "0" until a profile with an _id arrives, so a cashback request sent before then
     * carries "0".
     */
    private var userId: String = "0"

    override fun getViewModelClass(): Class<DashboardViewModel> {
        return DashboardViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.dashboard_layout
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val data = Bundle()
        val appCompatActivity = activity as AppCompatActivity
        val actionBar = appCompatActivity.supportActionBar
        actionBar?.show()
        binding.viewModel = viewModel
        setupClickListeners()
        observeViewModel()
    }

    override fun onResume() {
        super.onResume()
        // Pushes the stored auth token into the view model on every resume, so a token saved while
        // the screen was hidden is picked up on return.
        viewModel.authToken.value = appRepository.getAuthToken()
    }

    private fun setupClickListeners() {
        val bottomSheetBehavior =
            BottomSheetBehavior.from(binding.notificationLayout.rootLayout)

        // The sheet creates its own DashboardViewModel scoped to itself, so setPage here acts only
        // on the dashboard's instance.
        binding.imageView.setOnClickListener {
            viewModel.setPage(page)
            viewModel.unreadCountToken.value = appRepository.getAuthToken()
            showNotificationSheet()
        }

        binding.titleText.setOnClickListener {
            context?.let { it1 ->
                showErrorDialog(
                    it1,

                    "Money will be transferred to the wallet linked to your mobile number. In case you are not a KYC customer the transaction will go into pending state. You will be sent a message to complete KYC. If even after 5 days the you don’t complete KYC, funds will be rolled back to the merchant."
                )
            }
        }

    }

    /**
     * Despite the name, this is a confirmation dialog. It cannot be cancelled by back or an
     * outside touch, so OK is the only way to close it, and OK always submits a payment.
     */
    fun showErrorDialog(context: Context, errormessage: String) {

        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // A transparent window background lets the layout's own shape show, while the flag on the
        // next line dims what lies behind it.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        dialog.setContentView(R.layout.error_message_dialogue)
        val errorView = dialog.findViewById<View>(R.id.errormessage) as AppCompatTextView
        errorView.text = errormessage

        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        val okButton = dialog.findViewById<View>(R.id.btn_ok) as Button
        okButton.setOnClickListener {
            dialog.dismiss()
            viewModel.loadingState.value = Pair(true, resourceProvider.getString(R.string.loading))
            // The amount is read from the on-screen text when OK is pressed, not from when the
            // dialog opened.
            viewModel.amount.set(binding.earnedamount.text.toString())
            viewModel.submitPayment()

        }
        dialog.show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun observeViewModel() {

        // After a successful payment, cashback is requested again so the shown amount refreshes.
        viewModel.paymentSuccessMessage.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                viewModel.cashbackRequest.value = CashBackUnRedeemed(listOf(userId))
                context?.let { it1 ->
                        ErrorUtils.showErrorDialog(
                            it1,
                            it
                        )
                }
            }
        })

        viewModel.cashbackResponse.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                // An empty list shows "0" rather than keeping the previous amount.
                if(it.data.isNotEmpty()){
                viewModel.cashbackAmount.set(it.data[0].cashbackSum)
                }else{
                    viewModel.cashbackAmount.set("0")
                }
            }
        })

        viewModel.profile.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                // A profile without an _id leaves userId unchanged and sends no cashback request,
                // but still refreshes the unread count.
                it.data?._id?.let { id ->
                    userId = id
                    viewModel.cashbackRequest.value = CashBackUnRedeemed(listOf(userId))
                }
                viewModel.unreadCountToken.value = appRepository.getAuthToken()
            }
        })

        viewModel.unreadCountResponse.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                viewModel.unreadCount.set(it.data)
            }
        })

        // errorMessage carries both state keys and user messages. The two network keys toggle the
        // content and error views, and any other string is shown as dialog text.
        viewModel.errorMessage.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                when(it){
                    "network_unavailable" -> {
                        binding.containerLayout.visibility = View.GONE
                        ErrorUtils.showErrorView(it, binding.errorLayout)
                        return@Observer
                    }
                    "network_available" -> {

                        binding.containerLayout.visibility = View.VISIBLE
                        binding.errorLayout.errorLayout.visibility = View.GONE
                        return@Observer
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


    private fun showNotificationSheet() {
        val bottomSheetFragment = NotificationSheet()
        bottomSheetFragment.show(
            childFragmentManager, bottomSheetFragment.tag
        )
    }

}
