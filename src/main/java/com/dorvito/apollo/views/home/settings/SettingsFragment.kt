/*
 * Shows the settings screen with the action bar visible, sends privacy, terms and redeem-history
 * taps to other destinations, and keeps a notification switch in step with the view model. One
 * Bundle field is created in onActivityCreated before setupClickListeners writes into it and is
 * then shared by both policy links, with only its "heading" entry changing between taps. Server
 * settings arrive through settingsData and set the switch, and each change of the switch posts a
 * PushNotificationEnableDisableRequest to the view model's pushRequest. Network status and errors
 * share one string channel that either swaps the root layout for an error view or opens a dialog.
 */
package com.dorvito.apollo.views.home.settings

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.findNavController
import app.binding.adapter.setVisibleIf
import app.databinding.SettingsBaseBinding
import app.di.StringResourceProvider
import com.dorvito.apollo.data.models.requests.auth.PushNotificationEnableDisableRequest
import com.dorvito.apollo.utils.ErrorUtils
import com.dorvito.apollo.views.BaseFragment
import com.dorvito.apollosip.R
import javax.inject.Inject

class SettingsFragment : BaseFragment<SettingsBaseBinding, SettingsViewModel>() {

    @Inject
    lateinit var resourceProvider: StringResourceProvider
    /**
     * It must be assigned before setupClickListeners runs, because reading a lateinit property
     * before assignment throws.
     */
    lateinit var bundle: Bundle
    override fun getLayoutId(): Int = R.layout.settings_layout

    override fun getViewModelClass() = SettingsViewModel::class.java

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.viewModel = viewModel
        bundle = Bundle()
        (activity as AppCompatActivity).supportActionBar?.show()
        setupClickListeners()
        observeViewModel()
    }

    private fun observeViewModel() {
        // The first element of the pair shows or hides the loading overlay and the second sets its
        // text.
        viewModel.loadingState.observe(viewLifecycleOwner) { pair ->
            pair?.let { (isLoading, message) ->
                binding.loadingView.progressLayout.setVisibleIf(isLoading)
                binding.loadingView.loadingText.text = message
            }
        }

        viewModel.settingsData.observe(viewLifecycleOwner) {
            it?.let { response ->
                val notificationEnabled = response.data[0].isNotificationEnabled
                // Setting isChecked in code fires the checked-change listener when the state
                // actually changes, so loaded settings can also post a pushRequest.
                binding.simpleSwitch.isChecked = notificationEnabled
            }
        }

        viewModel.successMessage.observe(viewLifecycleOwner) {

        }

        // Network status changes and error messages arrive on the same channel
        viewModel.errorMessage.observe(viewLifecycleOwner) { message ->
            message?.let {
                // "network_unavailable" hides the content and shows the error view,
                // "network_available" reverses that, and any other message becomes a dialog if a
                // context is present.
                when (it) {
                    "network_unavailable" -> {
                        binding.rootLayout.visibility = View.GONE
                        ErrorUtils.showErrorView(
                            it,
                            binding.errorView
                        )
                    }

                    "network_available" -> {
                        binding.rootLayout.visibility = View.VISIBLE
                        binding.errorView.errorLayout.visibility = View.GONE
                    }

                    else -> context?.let { it1 -> ErrorUtils.showErrorDialog(it1, it) }
                }
            }
        }
    }

    private fun setupClickListeners() {
        // Written once here, so every navigation to the policy screen carries loggedin = true.
        bundle.putBoolean("loggedin", true)
        binding.privacyPolicy.setOnClickListener {
            // The shared bundle is changed in place, so each tap overwrites the heading left by
            // the other link before navigating.
            bundle.putString("heading", "Privacy Policy")
            findNavController().navigate(
                R.id.action_settingsFragment_to_privacyTermFragment,
                bundle
            )
        }
        binding.termCondition.setOnClickListener {
            bundle.putString("heading", "Terms & Conditions")
            findNavController().navigate(
                R.id.action_settingsFragment_to_privacyTermFragment,
                bundle
            )
        }

        binding.redeemHistory.setOnClickListener {
            findNavController().navigate(R.id.action_settingsFragment_to_redeemHistoryFragment)
        }

        binding.simpleSwitch.setOnCheckedChangeListener { view, isChecked ->
            if (isChecked) {
                viewModel.pushRequest.setValue(
                    PushNotificationEnableDisableRequest(
                        isNotificationEnabled = true
                    )
                )
            } else {
                viewModel.pushRequest.setValue(
                    PushNotificationEnableDisableRequest(
                        isNotificationEnabled = false
                    )
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
