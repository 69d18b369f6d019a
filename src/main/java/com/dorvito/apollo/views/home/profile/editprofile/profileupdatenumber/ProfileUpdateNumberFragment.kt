/*
 * Reads a Phone passed in the fragment arguments, copies its country, dial code, ISO2 code and
 * number into the view model's observable fields, and then switches the screen between form,
 * loading, error and success states as the view model's LiveData emits. onActivityCreated binds
 * the view model and reads the phone before setupViews runs, so the fields are filled from the
 * arguments. Any non-null profileMessage closes the screen, updateMessage replaces the form with a
 * success view, and the success button brings the form back.
 */
package com.dorvito.apollo.views.home.profile.editprofile.profileupdatenumber

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.findNavController
import app.binding.adapter.setVisibleIf
import app.databinding.OtpBindingBase
import app.di.StringResourceProvider
import com.dorvito.apollo.data.models.Phone
import com.dorvito.apollo.utils.ErrorUtils
import com.dorvito.apollo.views.BaseFragment
import com.dorvito.apollosip.R
import javax.inject.Inject

class ProfileUpdateNumberFragment :
    BaseFragment<OtpBindingBase, ProfileUpdateNumberViewModel>() {

    /**
     * Stays null when the arguments lack "newPhoneData", in which case setupViews writes nulls
     * into all four phone fields.
     */
    private var phone: Phone? = null

    @Inject
    lateinit var resourceProvider: StringResourceProvider

    override fun getLayoutId() = R.layout.profileupdatenumberlayout

    override fun getViewModelClass() = ProfileUpdateNumberViewModel::class.java


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.viewModel = viewModel


        (activity as AppCompatActivity).supportActionBar?.hide()

        val bundle = Bundle()
        phone = arguments?.getParcelable("newPhoneData")
        observeViewModel()
        setupViews()

    }

    private fun observeViewModel() {
        // The pair is (isLoading, message): the first element toggles the progress overlay and the
        // second sets its text, and a null pair changes nothing.
        viewModel.loadingState.observe(viewLifecycleOwner) { pair ->
            pair?.let { (isLoading, message) ->
                binding.loadingView.progressLayout.setVisibleIf(isLoading)
                binding.loadingView.loadingText.text = message
            }
        }

        viewModel.profileMessage.observe(viewLifecycleOwner) { message ->
            message?.let {
                findNavController().navigateUp()
            }
        }

        // Network status changes and error messages arrive on the same channel
        viewModel.errorMessage.observe(viewLifecycleOwner) { message ->
            message?.let {
                // Only the two exact strings below toggle whole views; any other text is shown as
                // a dialog, which is skipped when the fragment has no context.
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

        // Any non-null update message hides the form and shows the success layout; the fab in
        // setupViews undoes this swap.
        viewModel.updateMessage.observe(viewLifecycleOwner) { message ->
            message?.let {
                binding.rootLayout.visibility = View.GONE
                binding.successView.contentLayout.visibility = View.VISIBLE
            }
        }
    }


    private fun setupViews() {
        // The reference code is set to "LOGIN" every time, whatever phone was passed.
        viewModel.referenceCode.set("LOGIN")
        viewModel.country.set(phone?.country)
        viewModel.dialCode.set(phone?.dialCode)
        viewModel.iso2.set(phone?.iso2)
        viewModel.number.set(phone?.number)


        binding.successView.fab.setOnClickListener {
            binding.rootLayout.visibility = View.VISIBLE
            binding.successView.contentLayout.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
