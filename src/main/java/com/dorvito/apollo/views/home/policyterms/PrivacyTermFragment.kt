/*
 * Shows either the privacy policy or the terms and conditions as HTML. The "heading" argument
 * picks between the two and also becomes the action bar title. The action bar is shown on entry.
 * When the view is destroyed, the bar is shown or hidden according to the "loggedin" argument.
 * Loading, settings and error LiveData from the view model drive the screen.
 */
package com.dorvito.apollo.views.home.policyterms

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Observer
import app.binding.adapter.setVisibleIf
import app.databinding.PolicyTermsBaseBinding
import app.di.StringResourceProvider
import com.dorvito.apollo.utils.ErrorUtils
import com.dorvito.apollo.views.BaseFragment
import com.dorvito.apollosip.R
import javax.inject.Inject

class PrivacyTermFragment : BaseFragment<PolicyTermsBaseBinding, PolicyTermsViewModel>() {
    /**
     * Defaults to true and is replaced by the "loggedin" argument, which also defaults to true
     * when missing.
     */
    private var loggedIn = true
    var heading: String? = null
        private set

    @Inject
    lateinit var resourceProvider: StringResourceProvider

    override fun getLayoutId(): Int = R.layout.privacy_policy_layout

    override fun getViewModelClass(): Class<PolicyTermsViewModel> = PolicyTermsViewModel::class.java

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (activity as AppCompatActivity).supportActionBar?.show()
        // A null heading clears the title and makes the settings observer show the terms text.
        heading = arguments?.getString("heading")
        (activity as AppCompatActivity).supportActionBar?.title = heading
        // Requires a non-null arguments bundle; without one this throws.
        loggedIn = arguments!!.getBoolean("loggedin", true)
        binding.viewModel = viewModel
        observeViewModel()

    }

    /**
     * Runs when leaving this screen, so the next screen sees the bar state that suits the login
     * state.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Put the action bar back in the state matching the login state
        if (loggedIn) (activity as AppCompatActivity).supportActionBar?.show()
        else (activity as AppCompatActivity).supportActionBar?.hide()

    }

    private fun observeViewModel() {
        viewModel.loadingState.observe(viewLifecycleOwner, Observer { state ->
            state?.let { (isLoading, message) ->
                binding.loadingLayout.progressLayout.setVisibleIf(isLoading)
                binding.loadingLayout.loadingText.setText(message)
            }
        })


        // Null settings are ignored; otherwise only the first entry of settings.data is read.
        viewModel.settings.observe(viewLifecycleOwner, Observer { settings ->
            if (settings != null) {
                // The heading decides whether the policy or the terms text is shown
                if (heading.equals("Privacy Policy")) {
                    binding.textView.text = HtmlCompat.fromHtml(
                        settings.data.get(0).privacyPolicy.value,
                        HtmlCompat.FROM_HTML_MODE_COMPACT
                    )
                } else {
                    binding.textView.text = HtmlCompat.fromHtml(
                        settings.data.get(0).termsAndCondition.value,
                        HtmlCompat.FROM_HTML_MODE_COMPACT
                    )
                }
            }
        })

        // Same marker handling as elsewhere, but here rootLayout is hidden or restored, and other
        // messages go to a dialog when a context exists.
        viewModel.errorMessage.observe(viewLifecycleOwner, Observer { msg ->
            msg?.let {
                when (msg) {
                    "network_unavailable" -> {
                        binding.rootLayout.visibility = View.GONE
                        ErrorUtils.showErrorView(it, binding.errorLayout)
                        return@Observer
                    }
                    "network_available" -> {
                        binding.rootLayout.visibility = View.VISIBLE
                        binding.errorLayout.errorLayout.visibility = View.GONE
                        return@Observer

                    }
                }
                context?.let {
                    ErrorUtils.showErrorDialog(it, msg)
                }
            }
        })
    }

}
