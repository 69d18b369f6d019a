/*
 * Shows the user's profile screen and reacts to what its view model publishes. onActivityCreated
 * attaches the view model to the binding, shows the action bar and starts the observers. Loading
 * pairs drive the spinner, any toast event sends the user to the login screen, and error strings
 * switch between an inline network error view and a dialog. onResume reloads the profile and
 * device id from AppRepository every time the screen comes back into view. The options menu offers
 * an edit action that leads to the edit screen, and that menu only appears because
 * setHasOptionsMenu is called in onViewCreated.
 */
package com.dorvito.apollo.views.home.profile

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.findNavController
import app.binding.adapter.setVisibleIf
import app.data.repo.AppRepository
import app.databinding.ProfileBinding
import app.di.StringResourceProvider
import com.dorvito.apollo.utils.ErrorUtils
import com.dorvito.apollo.views.BaseFragment
import com.dorvito.apollosip.R
import javax.inject.Inject

class ProfileFragment : BaseFragment<ProfileBinding, ProfileViewModel>() {
    @Inject
    lateinit var resourceProvider: StringResourceProvider

    @Inject
    lateinit var appRepository: AppRepository

    /**
     * BaseFragment builds the view model from this class and inflates the layout from getLayoutId
     * below.
     */
    override fun getViewModelClass(): Class<ProfileViewModel> = ProfileViewModel::class.java

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Layout binding expressions read from this view model, so it is assigned before the
        // observers start pushing values.
        binding.profileViewModel = viewModel

        (activity as AppCompatActivity).supportActionBar?.show()
        observeViewModel()
    }

    private fun observeViewModel() {
        // Each loading state is a pair of a visibility flag and the text to show, for example true
        // with a loading message; null values are skipped.
        viewModel.loadingState.observe(viewLifecycleOwner) {
            it?.let { (isLoading, message) ->
                binding.includeLoadingLayout.progressLayout.setVisibleIf(isLoading)
                binding.includeLoadingLayout.loadingText.text = message
            }
        }

        // Any non-null event navigates to the login screen, and the event's payload is never read.
        viewModel.toastEvent.observe(viewLifecycleOwner) {
            it?.let {
                findNavController().navigate(R.id.action_profileFragment_to_loginFragment)
            }
        }
        // The string picks the branch: the two network keys swap the content layout and the error
        // layout, and any other text is shown in a dialog, but only while the fragment has a
        // context.
        viewModel.errorMessage.observe(viewLifecycleOwner) {
            it?.let {
                when (it) {
                    "network_available" -> {
                        // Network is back, hide error layout and show content layout
                        binding.rootLayout.visibility = View.VISIBLE
                        binding.includeErrorLayout.errorLayout.visibility = View.GONE
                    }

                    "network_unavailable" -> {
                        // Network is unavailable, show error view
                        binding.rootLayout.visibility = View.GONE
                        ErrorUtils.showErrorView(
                            it,
                            binding.includeErrorLayout
                        )
                    }

                    else -> {
                        // Handle other errors
                        context?.let { ctx -> ErrorUtils.showErrorDialog(ctx, it) }
                    }
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.profile_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returns true for the edit item to mark it as handled, and leaves every other item to the
        // base class.
        return when (item.itemId) {
            R.id.edit_profile -> {
                findNavController().navigate(R.id.action_profileFragment_to_editProfileFragment)
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including the return from the edit screen, so the
        // repository's latest profile replaces what was shown before.
        viewModel.profile.set(appRepository.getProfile())
        val profile = appRepository.getProfile()
        val keepPicture = profile?.data?.picture
        // When the stored profile has no picture, displayName keeps whatever value it already had.
        if (keepPicture != null) {
            viewModel.displayName.set(keepPicture)
        }
        viewModel.setUserId(appRepository.getOrCreateDeviceId())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without this call the fragment's onCreateOptionsMenu and onOptionsItemSelected are never
        // invoked, and the edit item never appears.
        setHasOptionsMenu(true)
        super.onViewCreated(view, savedInstanceState)

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getLayoutId(): Int = R.layout.profile_layout
}
