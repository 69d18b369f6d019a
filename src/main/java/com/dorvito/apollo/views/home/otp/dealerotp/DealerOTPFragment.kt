/*
 * Runs the dealer OTP screen: it reads a salesperson phone and a dealer phone from the fragment
 * arguments and copies their parts into the view model's observable fields. It also reacts to the
 * view model's loading, verify, error and resend LiveData. onActivityCreated binds the view model,
 * loads the arguments, registers the observers and then wires the views, so setupViews always sees
 * the contacts already read. The error observer, the resend observer and the notification fab all
 * toggle containerLayout's visibility, so whichever runs last decides whether the form is shown.
 */
package com.dorvito.apollo.views.home.otp.dealerotp

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.binding.adapter.setVisibleIf
import app.databinding.DealerOtpBaseBinding
import app.di.StringResourceProvider
import com.dorvito.apollo.data.models.DealerPhone
import com.dorvito.apollo.data.models.Phone
import com.dorvito.apollo.utils.ErrorUtils
import com.dorvito.apollo.views.BaseFragment
import com.dorvito.apollosip.R
import javax.inject.Inject

class DealerOTPFragment : BaseFragment<DealerOtpBaseBinding, DealerOTPViewModel>() {
    /**
     * Stays null when the "dealerContact" argument is absent, and the dealer fields in the view
     * model then receive null.
     */
    var dealerContact: DealerPhone? = null
        private set
    private var salesPersonContact: Phone? = null
    /**
     * Rebuilt on each tap of the dial icon as the dial code followed directly by the number, e.g.
     * "+91" and "9876543210" give "+919876543210".
     */
    var dialNumber = ""

    @Inject
    lateinit var resourceProvider: StringResourceProvider

    override fun getLayoutId(): Int = R.layout.dealer_otp_layout

    override fun getViewModelClass(): Class<DealerOTPViewModel> = DealerOTPViewModel::class.java

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Assigned before setupViews fills the view model's fields, so the layout's bindings point
        // at the same instance those fields live on.
        binding.viewModel = viewModel
        (activity as AppCompatActivity).supportActionBar?.hide()
        salesPersonContact = arguments?.getParcelable<Phone>("salesPersonContact")
        dealerContact = arguments?.getParcelable<DealerPhone>("dealerContact")
        observeViewModel()
        setupViews()
    }

    private fun observeViewModel() {
        // Each state destructures into a loading flag and a message; a null state leaves the
        // loading overlay untouched.
        viewModel.loadingState.observe(viewLifecycleOwner, Observer { state ->
            state?.let { (isLoading, message) ->
                binding.loadingLayout.progressLayout.setVisibleIf(isLoading)
                binding.loadingLayout.loadingText.setText(message)
            }
        })

        // Any non-null value triggers navigation to the dashboard; the value itself is not
        // inspected.
        viewModel.verifySuccessEvent.observe(viewLifecycleOwner, Observer { success ->
            if (success!=null) {
                findNavController().navigate(R.id.action_dealerOTPFragment_to_dashboardFragment)
            }
        })

        viewModel.errorMessage.observe(viewLifecycleOwner, Observer { msg ->
            msg?.let {
                // Two marker strings switch the full-screen error view on or off; any other
                // non-null message falls through to a dialog.
                when(it){
                    "network_unavailable" -> {
                        binding.containerLayout.visibility = View.GONE
                        ErrorUtils.showErrorView(it,binding.errorLayout)
                        return@Observer
                    }
                    "network_available" -> {
                        binding.containerLayout.visibility = View.VISIBLE
                        binding.errorLayout.errorLayout.visibility = View.GONE
                        return@Observer

                    }
                }
                // The context is null once the fragment is detached, and the dialog is then
                // skipped.
                context?.let {
                    ErrorUtils.showErrorDialog(it,msg)
                }
            }
        })

        // On a successful resend the form is replaced by the notification panel; its fab reverses
        // this.
        viewModel.resendSuccessEvent.observe(viewLifecycleOwner, Observer { success ->
            if (success!=null) {
               binding.containerLayout.visibility = View.GONE
                binding.notificationLayout.contentLayout.visibility = View.VISIBLE
                binding.notificationLayout.titleText.setText(resourceProvider.getString(R.string.otpresentdealersuccess))
            }
        })

    }


    private fun setupViews() {
        viewModel.additionalInfo.set("SIGNUP")
        // Salesperson parts map in a fixed order, country, dial code, iso2 and number, to phone1
        // through phone4; dealer parts use the same order for dealerPhone1 through dealerPhone4.
        viewModel.phone1.set(salesPersonContact?.country)
        viewModel.phone2.set(salesPersonContact?.dialCode)
        viewModel.phone3.set(salesPersonContact?.iso2)
        viewModel.phone4.set(salesPersonContact?.number)
        viewModel.dealerPhone1.set(dealerContact?.country)
        viewModel.dealerPhone2.set(dealerContact?.dialCode)
        viewModel.dealerPhone3.set(dealerContact?.iso2)
        viewModel.dealerPhone4.set(dealerContact?.number)

        // Opens the dialer with the dealer's full number
        binding.imageView.setOnClickListener { view ->
            dialNumber = dealerContact?.dialCode + dealerContact?.number
            // Uri.encode escapes the leading "+" as "%2B" so it survives in the tel: URI, and
            // ACTION_DIAL only fills in the dialer rather than placing the call.
            val phoneIntent = Intent(Intent.ACTION_DIAL, Uri.parse(("tel:" + Uri.encode(dialNumber))))
            startActivity(phoneIntent)
        }
        binding.notificationLayout.fab.setOnClickListener {
            binding.containerLayout.visibility = View.VISIBLE
            binding.notificationLayout.contentLayout.visibility = View.GONE
        }
    }


}
