/*
 * Shows the splash screen with the action bar hidden and, after a 1.5 second delay, asks the view
 * model to check the login state. It observes loggedIn and loggedOut to navigate to the dashboard
 * or the login screen, and networkStatus to swap the logo for an error view or show an error
 * dialog. The observers are registered right after the delay is posted, so they are in place
 * before the check runs.
 */
package com.dorvito.apollo.views.home.splash

import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.databinding.SplashBinding
import app.di.StringResourceProvider
import com.dorvito.apollo.utils.ErrorUtils
import com.dorvito.apollo.views.BaseFragment
import com.dorvito.apollosip.R
import javax.inject.Inject

class SplashFragment : BaseFragment<SplashBinding, SplashViewModel>() {
    @Inject
    lateinit var resourceProvider: StringResourceProvider
    override fun getLayoutId(): Int = R.layout.splash_layout
    override fun getViewModelClass(): Class<SplashViewModel> = SplashViewModel::class.java
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        (activity as AppCompatActivity).supportActionBar?.hide()

        binding.viewModel = viewModel


        // Handler() binds to the current thread's looper, which is the main thread here, so the
        // check runs on it after 1500 ms.
        Handler().postDelayed({

            // The delayed call can fire after the fragment is detached, and a null context then
            // skips the check.
            if(context!=null){
                viewModel.checkLoginState()
            }
        }, 1500)

        observeViewModel(viewModel)
    }

    private fun observeViewModel(viewModel: SplashViewModel) {
        // The Boolean value is ignored, so any emission, even false, navigates.
        viewModel.loggedIn.observe(this.viewLifecycleOwner, Observer<Boolean> {
            findNavController().navigate(R.id.action_splashFragment_to_dashboardFragment)
        })
        viewModel.loggedOut.observe(this.viewLifecycleOwner, Observer<Boolean> {
            findNavController().navigate(R.id.action_splashFragment_to_loginFragment)
        })
        viewModel.networkStatus.observe(this.viewLifecycleOwner, Observer {
            if (it != null) {
                when (it) {
                    "network_available" -> {
                        binding.logoImage?.visibility = View.VISIBLE
                        binding.errorLayout?.errorLayout?.visibility = View.GONE
                    }
                    "network_unavailable" -> {
                        binding.logoImage?.visibility = View.GONE
                        ErrorUtils.showErrorView(it, binding.errorLayout!!)
                    }
                    else ->context?.let { it1 -> ErrorUtils.showErrorDialog(it1, it) }
                }
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
