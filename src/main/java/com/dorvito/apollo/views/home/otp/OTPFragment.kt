/*
 * Runs the OTP step shared by login and sign-up. It reads the flow name and contact parcels from
 * its arguments and sets requestType from the flow. It then maps view-model LiveData to the UI. A
 * verified code goes to the dashboard for login, or forwards the contacts to the dealer OTP screen
 * for sign-up. Network sentinels toggle the error view, and a resend success swaps the form for a
 * success panel until its fab is tapped. Arguments must be read before setupObservers and
 * setupResendViews, since both rely on fromWhere and phone.
 */
package com.dorvito.apollo.views.home.otp

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.di.StringResourceProvider
import app.databinding.OtpBaseBinding
import app.binding.adapter.setVisibleIf
import com.dorvito.apollo.data.models.DealerPhone
import com.dorvito.apollo.data.models.Phone
import com.dorvito.apollo.utils.ErrorUtils
import com.dorvito.apollo.views.BaseFragment
import com.dorvito.apollosip.R
import javax.inject.Inject

class OTPFragment : BaseFragment<OtpBaseBinding, OtpViewModel>() {

    override fun getViewModelClass(): Class<OtpViewModel> = OtpViewModel::class.java
    override fun getLayoutId(): Int = R.layout.otp_layout

    @Inject
    lateinit var resourceProvider: StringResourceProvider
    lateinit var bundle: Bundle
    private var phone: Phone? = null
    private var dealerPhone:DealerPhone?=null
    /**
     * Null or any value other than "Signup" is treated as the login flow everywhere below.
     */
    private var fromWhere: String? = ""

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.viewModel = viewModel
        (activity as AppCompatActivity).supportActionBar?.hide()
        bundle = Bundle()
        fromWhere = arguments?.getString("fromWhere")
        // Keys match those written by LoginFragment; on that path dealerContact is absent, so
        // dealerPhone stays null.
        phone = arguments?.getParcelable("salesPersonContact")
        dealerPhone=arguments?.getParcelable("dealerContact")
        setupObservers()
        setupResendViews()
    }

    /**
     * requestType is set before the observers are attached, choosing LOGIN unless the screen came
     * from sign-up.
     */
    private fun setupObservers() {
        // Observers for UI state and actions
        if (fromWhere != "Signup")
            viewModel.requestType.set("LOGIN")
        else
            viewModel.requestType.set("SIGNUP")

        viewModel.loadingState.observe(viewLifecycleOwner, { loadingPair ->
            loadingPair?.let { (isLoading, loadingText) ->
                binding.loadingView.progressLayout.setVisibleIf(isLoading)
                binding.loadingView.loadingText.text = loadingText
            }
        })

        viewModel.verifySuccessMessage.observe(viewLifecycleOwner, Observer {
            it?.let {
                if (fromWhere != "Signup") {
                    findNavController().navigate(R.id.action_OTPFragment_to_dashboardFragment)
                } else {
                    // Each contact is copied into a fresh instance for the forward bundle; a null
                    // contact leaves its key out instead of failing.
                    phone?.let {
                        bundle.putParcelable(
                            "salesPersonContact",
                            Phone(it.country, it.dialCode, it.iso2, it.number)
                        )
                    }
                    dealerPhone?.let {contact->
                        bundle.putParcelable("dealerContact",DealerPhone(contact.country, contact.dialCode, contact.iso2, contact.number))
                    }
                    findNavController().navigate(R.id.action_OTPFragment_to_dealerOTPFragment, bundle)
                }
            }
        })

        // Same sentinel handling as the login screen: the two network strings swap the form and
        // the error view, and other text becomes a dialog while attached.
        viewModel.toastMessage.observe(viewLifecycleOwner, Observer {
            it?.let {
                when (it) {
                    "network_unavailable" -> {
                        binding.rootLayout.setVisibility(View.GONE)
                        ErrorUtils.showErrorView(it, binding.errorView)

                    }

                    "network_available" -> {
                        binding.rootLayout.setVisibility(View.VISIBLE)
                        binding.errorView.errorLayout.setVisibility(View.GONE)

                    }

                    else -> {
                        context?.let {ctx-> ErrorUtils.showErrorDialog(ctx, it) }
                    }
                }
            }
        })
        // Hides the form and shows the success panel; the fab listener in setupResendViews is what
        // reverses this.
        viewModel.resendSuccessMessage.observe(viewLifecycleOwner, Observer {
            it?.let {
                binding.rootLayout.setVisibility(View.GONE)
                binding.successfulView.contentLayout.setVisibility(View.VISIBLE)
                binding.successfulView.titleText.text = resourceProvider.getString(R.string.otpresentsuccess)
            }
        })
    }


    private fun setupResendViews() {
        // Copies the four Phone fields into the view model as given; each stays null when no
        // salesPersonContact argument was passed.
        viewModel.countryCode.set(phone?.country)
        viewModel.phoneNumber.set(phone?.dialCode)
        viewModel.areaCode.set(phone?.iso2)
        viewModel.prefix.set(phone?.number)

        binding.successfulView.fab.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                binding.rootLayout.setVisibility(View.VISIBLE)
                binding.successfulView.contentLayout.setVisibility(View.GONE)

            }
        })
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }




}
