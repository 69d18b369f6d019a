/*
 * Shows the contact screen by binding ContactViewModel, showing the action bar, and observing
 * loading state, settings and messages to update the view. The settings response supplies the
 * coordinates that the address link uses. Click listeners on the phone, address and email fields
 * hand off to the dialer, a maps URL and an email app. Observers are tied to viewLifecycleOwner,
 * so they stop when the view is destroyed.
 */
package com.dorvito.apollo.views.home.contact

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import app.databinding.ContactBaseBinding
import app.di.StringResourceProvider
import com.dorvito.apollo.data.models.responses.SettingsResponse
import com.dorvito.apollo.utils.ErrorUtils
import com.dorvito.apollo.views.BaseFragment
import com.dorvito.apollosip.R
import app.binding.adapter.setVisibleIf
import javax.inject.Inject

class ContactFragment : BaseFragment<ContactBaseBinding, ContactViewModel>() {

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.viewModel = viewModel
        // The host activity must be an AppCompatActivity for this cast; the action bar itself may
        // be absent, which the safe call allows.
        val supportActionbar =
            (activity as AppCompatActivity).supportActionBar
        supportActionbar?.show()

        observeViewModel()
        setupClickListeners()
    }

    /**
     * These stay 0.0 until a settings response with geo data arrives, so an earlier tap on the
     * address opens maps at 0.0,0.0.
     */
    var latitude: Double = 0.0
    var longitude: Double = 0.0

    private fun observeViewModel() {
        viewModel.loadingState.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                // Each loading state is a pair: whether to show the progress layout, and the text
                // to show in it.
                val (isShowProgress, loadingString) = it
                binding.loadingView.progressLayout.setVisibleIf(isShowProgress)
                binding.loadingView.loadingText.setText(loadingString)
            }
        })
        viewModel.settingsResponse.observe(viewLifecycleOwner, Observer<SettingsResponse> {
            if (it != null) {
                // Reads only the first entry of the data list, if any; geo holds
                // longitude first, latitude second.
                it.data.firstOrNull()?.address?.geo?.let { geo ->
                    latitude = geo[1]
                    longitude = geo[0]
                }
            }
        })



        viewModel.message.observe(viewLifecycleOwner, Observer<String> {
            if (it != null) {
                // The two network keys switch between the content and the inline error view; any
                // other string is treated as an error message and shown in a dialog, which is
                // skipped when the fragment has no context.
                when (it) {
                    "network_available" -> {
                        binding.rootLayout.visibility = View.VISIBLE
                        binding.errorView.errorLayout.visibility = View.GONE
                    }
                    "network_unavailable" -> {
                        binding.rootLayout.visibility = View.GONE
                        ErrorUtils.showErrorView(
                            it,
                            binding.errorView
                        )
                    }
                    else ->
                        context?.let { it1 -> ErrorUtils.showErrorDialog(it1, it) }

                }
            }
        })
    }

    fun setupClickListeners() {
        binding.phoneText.setOnClickListener {

            // Uri.encode escapes characters such as plus signs and spaces, so a displayed "+1 555"
            // becomes "tel:%2B1%20555"; ACTION_DIAL only fills in the dialer and leaves placing
            // the call to the user.
            val uri = Uri.parse("tel:" + Uri.encode(binding.phoneText.text.toString()))

            //  open the dialer
            startActivity(Intent(Intent.ACTION_DIAL, uri))
        }

        binding.addressText.setOnClickListener {
            val geoUri =
                "http://maps.google.com/maps?q=loc:" + latitude + "," + longitude
            val mapIntent = Intent(Intent.ACTION_VIEW, Uri.parse(geoUri))
            startActivity(mapIntent)
        }

        binding.emailText.setOnClickListener {
            val emailIntent = Intent(Intent.ACTION_SENDTO)
            emailIntent.data =
                Uri.parse("mailto:" + binding.emailText.text.toString()) // only email apps should handle this
            // Subject and body are set to empty strings, leaving both for the user to fill in.
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "")
            emailIntent.putExtra(Intent.EXTRA_TEXT, "")
            startActivity(emailIntent)
        }
    }

    @Inject
    lateinit var resourceProvider: StringResourceProvider

    override fun getLayoutId(): Int {
        return R.layout.contactus_layout
    }

    override fun getViewModelClass(): Class<ContactViewModel> {
        return ContactViewModel::class.java
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
