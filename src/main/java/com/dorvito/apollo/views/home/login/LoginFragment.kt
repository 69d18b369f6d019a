/*
 * Runs the login screen: it hides the action bar, mirrors the country picker into the view model,
 * and turns the view model's LiveData into UI changes. Loading state drives a progress overlay. A
 * success message builds a Phone from the view model's fields and navigates to the OTP screen with
 * it. Error messages either switch between the form and a network error view or open a dialog. The
 * terms and privacy links, the sign-up hint and the checkbox are wired to navigation or view-model
 * fields. All of this is set up from onActivityCreated, after the shared bundle exists.
 */
package com.dorvito.apollo.views.home.login

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.di.StringResourceProvider
import app.databinding.LoginBinding
import com.dorvito.apollo.data.models.Phone
import com.dorvito.apollo.utils.ErrorUtils
import com.dorvito.apollo.views.BaseFragment
import com.dorvito.apollosip.R
import javax.inject.Inject
import spannable.text.link.click.builder.ClickableLinkBuilder
import spannable.text.link.click.builder.OnLinkClickListener

class LoginFragment : BaseFragment<LoginBinding, LoginViewModel>() {

    override fun getViewModelClass(): Class<LoginViewModel> = LoginViewModel::class.java
    override fun getLayoutId(): Int = R.layout.login_layout

    @Inject
    lateinit var resourceProvider: StringResourceProvider
    /**
     * Created once in onActivityCreated and reused for every navigation from this screen. Keys
     * written by an earlier link click (loggedin, heading) are therefore still present when the
     * OTP navigation sends it.
     */
    lateinit var bundle: Bundle

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.viewModel = viewModel
        // Must be assigned before the setup calls below, because the link listener and the success
        // observer write into it, and reading a lateinit before assignment throws.
        bundle = Bundle()

        (activity as AppCompatActivity).supportActionBar?.hide()

        // Wire observers & actions
        setupTermsAndSignUp()
        setupCountryPickerAndObservers()
    }

    private fun setupCountryPickerAndObservers() {
        // Initialize defaults
        viewModel.countryAbbreviation.set(binding.countryCodePicker.defaultCountryNameCode)
        viewModel.countryName.set(binding.countryCodePicker.defaultCountryName)
        viewModel.countryCode.set(binding.countryCodePicker.defaultCountryCodeWithPlus)

        binding.countryCodePicker.setOnCountryChangeListener {
            viewModel.countryAbbreviation.set(binding.countryCodePicker.selectedCountryNameCode)
            viewModel.countryName.set(binding.countryCodePicker.selectedCountryName)
            viewModel.countryCode.set(binding.countryCodePicker.selectedCountryCodeWithPlus)
        }

        // The flag shows or hides the progress overlay, and the text is applied in both cases.
        viewModel.loadingState.observe(viewLifecycleOwner, Observer { loadingPair ->
            loadingPair?.let { (isLoading, loadingText) ->
                binding.loadingLayout.progressLayout.setVisibility(if (isLoading) View.VISIBLE else View.GONE)
                binding.loadingLayout.loadingText.text = loadingText
            }
        })

        viewModel.successMessage.observe(viewLifecycleOwner, Observer {
            it?.let {
                // Arguments go as country name, code with plus (for example "+1"), name code and
                // number; OTPFragment reads them back as country, dialCode, iso2 and number. A
                // null observable field becomes the text "null" through the templates, while a
                // null phoneField throws here.
                val phone = Phone(
                    "${viewModel.countryName.get()}",
                    "${viewModel.countryCode.get()}",
                    "${viewModel.countryAbbreviation.get()}",
                    viewModel.phoneField.get()!!
                )
                bundle.putParcelable("salesPersonContact", phone)
                // OTPFragment treats any fromWhere other than "Signup" as a login, so "Login"
                // leads to the dashboard once the code is verified.
                bundle.putString("fromWhere", "Login")
                findNavController().navigate(R.id.action_loginFragment_to_OTPFragment, bundle)
            }
        })

        viewModel.errorMessage.observe(viewLifecycleOwner, Observer {
            it?.let {
                // Two sentinel strings toggle between the form and the full-screen error view. Any
                // other text becomes a dialog, shown only while the fragment has a context.
                when (it) {
                    "network_unavailable" -> {
                        binding.rootLayout.setVisibility(View.GONE)
                        ErrorUtils.showErrorView(it, binding.errorLayout)
                    }

                    "network_available" -> {
                        binding.rootLayout.setVisibility(View.VISIBLE)
                        binding.errorLayout.errorLayout.setVisibility(View.GONE)
                    }

                    else -> {
                        context?.let { ctx -> ErrorUtils.showErrorDialog(ctx, it) }
                    }
                }
            }
        })
    }

    private fun setupTermsAndSignUp() {
        // Handle terms and privacy policy link
        viewModel.requestType.set("LOGIN")

        // The two link texts come first, followed by style keywords, all passed to the builder in
        // one list.
        val consumedList = ArrayList<String>()
        consumedList.add("Terms & Conditions")
        consumedList.add("Privacy Policy")
        consumedList.add("underline")
        consumedList.add("bold")
        context?.let {
            val builder = ClickableLinkBuilder(it, binding.signUpText, resourceProvider.getString(R.string.terms_condition))
            builder.setSpanTexts(consumedList)
            builder.setLinksEnabled(true)
            builder.setLinkColor(ContextCompat.getColor(requireContext(), R.color.colorPrimaryDark))
            builder.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD))
            builder.setOnLinkClickListener(OnLinkClickListener { clickedText, tags ->
                bundle.putBoolean("loggedin", false)
                // Any clicked text other than exactly "Terms & Conditions" falls into the Privacy
                // Policy branch.
                if (clickedText.equals("Terms & Conditions")) {
                    bundle.putString("heading", "Terms & Conditions")
                    findNavController().navigate(R.id.action_loginFragment_to_privacyTermFragment, bundle)
                } else {
                    bundle.putString("heading", "Privacy Policy")
                    findNavController().navigate(R.id.action_loginFragment_to_privacyTermFragment, bundle)
                }
            })
            builder.build()
        }

        // Navigate to sign up
        binding.signInHintText.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                findNavController().navigate(R.id.action_loginFragment_to_signUpFragment)
            }
        })

        binding.rememberCheckBox.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                // Reads the checkbox itself instead of the isChecked argument; both already hold
                // the new state when this listener runs.
                viewModel.termsAccepted.set(binding.rememberCheckBox.isChecked())
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
