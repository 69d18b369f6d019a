/*
 * Runs the sign-up screen. It fills phone-country fields from a country picker, gets an address
 * through Places autocomplete and reverse geocoding, and lists dealers in a spinner built from the
 * view model's sign-up response. onActivityCreated creates the shared bundle before setupViews and
 * observeViewModel, because the observers write into that bundle. Picking a dealer copies its id,
 * code and phone parts into the view model. When messageEvent fires, the user's and the dealer's
 * phone details go into the bundle, which is passed to the OTP screen.
 */
package com.dorvito.apollo.views.home.signup

import android.app.Activity
import android.content.Intent
import android.location.Geocoder
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.binding.adapter.setVisibleIf
import app.databinding.SignUpBinding
import app.di.StringResourceProvider
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.AutocompleteActivity
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.dorvito.apollo.data.models.Data
import com.dorvito.apollo.data.models.DealerPhone
import com.dorvito.apollo.data.models.Phone
import com.dorvito.apollo.utils.ErrorUtils
import com.dorvito.apollo.views.BaseFragment
import com.dorvito.apollosip.R
import java.io.IOException
import java.util.Arrays
import java.util.Locale
import javax.inject.Inject

class SignUpFragment : BaseFragment<SignUpBinding, SignUpViewModel>() {


    @Inject
    lateinit var resourceProvider: StringResourceProvider

    override fun getViewModelClass(): Class<SignUpViewModel> = SignUpViewModel::class.java

    override fun getLayoutId(): Int = R.layout.signup_layout



    /**
     * Created in onActivityCreated and filled only in the messageEvent observer, so it must exist
     * before observeViewModel registers that observer.
     */
    lateinit var bundle: Bundle


    /**
     * Passed to startActivityForResult and checked in onActivityResult, so results carrying other
     * request codes are ignored here.
     */
    private val autocompleteRequestCode = 1000
    /**
     * Appended to by every signupResponse and emptied only when observeViewModel runs; the spinner
     * names and the selection lookup both read it.
     */
    var dealerDataList = ArrayList<Data>()
    /**
     * Rebuilt in setupDealerSpinner in the same order as dealerDataList, so a spinner position
     * indexes the matching dealer name.
     */
    val dealerNames = ArrayList<String>()


    private fun openAutocomplete() {

        // handlePlace reads only LAT_LNG; the other requested fields are not used in this class.
        val fields =
            Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.ADDRESS)


        val intent = Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields)
            .build(requireContext())
        startActivityForResult(intent, autocompleteRequestCode)


    }

    private fun setupViews() {

        context?.let {
            // Places must be initialised before openAutocomplete builds its intent, and this
            // happens only when the fragment has a context.
            Places.initialize(it, it.resources.getString(R.string.google_places_key))
        }

        // Setting this value is the signal the view model reacts to, presumably by loading the
        // dealers that later arrive through signupResponse.
        viewModel.dealerCodeTrigger.value = true

        binding.termsText.setOnClickListener {
            findNavController().navigate(R.id.action_signUpFragment_to_loginFragment)
        }
        // The names are kept as they stand: extension gets the country name code, countryCode gets
        // the country name, and areaCode gets the dial code with a plus sign.
        viewModel.extension.set(binding.countryCodePicker.defaultCountryNameCode)
        viewModel.countryCode.set(binding.countryCodePicker.defaultCountryName)
        viewModel.areaCode.set(binding.countryCodePicker.defaultCountryCodeWithPlus)

        binding.countryCodePicker.setOnCountryChangeListener {
            viewModel.extension.set(binding.countryCodePicker.selectedCountryNameCode)
            viewModel.countryCode.set(binding.countryCodePicker.selectedCountryName)
            viewModel.areaCode.set(binding.countryCodePicker.selectedCountryCodeWithPlus)

        }

        binding.labelText.setOnClickListener {

            openAutocomplete()

        }
    }

    fun observeViewModel() {
        // Each Pair carries a loading flag and a message. The progress layout is shown only while
        // the flag is true, and the text is updated either way.
        viewModel.loadingState.observe(viewLifecycleOwner, androidx.lifecycle.Observer { loadingInfo ->
            loadingInfo?.let {
                val isLoading = loadingInfo.first
                val message = loadingInfo.second

                binding.loadingView.progressLayout.setVisibleIf(isLoading)
                binding.loadingView.loadingText.text = message
            }
        })

        dealerDataList.clear()

        viewModel.signupResponse.observe(viewLifecycleOwner, Observer { response ->

            response?.let {
                dealerDataList.addAll(it.data)

            }

            // Runs even when the response is null, so the spinner is rebuilt from whatever the
            // list already holds.
            setupDealerSpinner()
        })

        viewModel.messageEvent.observe(viewLifecycleOwner, Observer { response ->

            response?.let {
                // get()!! throws if phoneField or dealerPhoneNumber is null when the event fires.
                // The toString() calls turn a null country or area code into the text "null"
                // rather than throwing.
                bundle.putParcelable(
                    "salesPersonContact", Phone(
                        viewModel.countryCode.get().toString(),
                        viewModel.areaCode.get().toString(),
                        viewModel.extension.get().toString(),
                        viewModel.phoneField.get()!!
                    )
                )
                bundle.putParcelable(
                    "dealerContact", DealerPhone(
                        viewModel.dealerCountryCode.get().toString(),
                        viewModel.dealerAreaCode.get().toString(),
                        viewModel.dealerExtension.get().toString(),
                        viewModel.dealerPhoneNumber.get()!!
                    )
                )
                bundle.putString("fromWhere", "Signup")
                findNavController().navigate(
                    R.id.action_signUpFragment_to_OTPFragment, bundle
                )
            }



        })

        // Two fixed strings toggle between the main layout and the error view. Any other string is
        // treated as a message and shown in a dialog.
        viewModel.errorMessage.observe(viewLifecycleOwner, { error ->
            error?.let { errorMessage ->

                when (errorMessage) {
                    "network_unavailable" -> {
                        binding.rootLayout.visibility = View.GONE
                        ErrorUtils.showErrorView(errorMessage, binding.errorView)
                    }
                    "network_available" -> {
                        binding.rootLayout.visibility = View.VISIBLE
                        binding.errorView.errorLayout.visibility = View.GONE
                    }
                    else -> {
                        context?.let { nonNullContext ->
                            ErrorUtils.showErrorDialog(nonNullContext, errorMessage)
                        }
                    }
                }
            }
        })
    }

    fun setupDealerSpinner() {

        dealerNames.clear()
        for (item in dealerDataList) {
            dealerNames.add(item.name.userName)
        }


        // Set up the ArrayAdapter with the names from dataList
        val adapter = context?.let {
            // Without a context the adapter is null, and the spinner is left with no adapter.
            ArrayAdapter(
                it, android.R.layout.simple_spinner_item, dealerNames
            )
        }
        adapter?.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinner.adapter = adapter

        // Set up the item selection listener
        binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?, view: View?, position: Int, id: Long
            ) {

                // Matches by user name rather than by position. If several dealers share a name,
                // the last match wins. For example, if positions 1 and 3 are both "Ann", choosing
                // either one sets the fields from dealer 3.
                for (i in 0..dealerDataList.size - 1) {
                    with(dealerDataList) {
                        if (dealerNames[position] == dealerDataList[i].name.userName) {
                            viewModel.dealerCode.set(dealerDataList[i]._id)
                            // The dial code is stored with a plus sign, so a dial code of 1
                            // becomes "+1". This matches the format areaCode gets from the country
                            // picker.
                            viewModel.dealerAreaCode.set(
                                "+${dealerDataList[i].contact.phone.dialCode}")
                            viewModel.dealerCountryCode.set(dealerDataList[i].contact.phone.country)
                            viewModel.dealerExtension.set(dealerDataList[i].contact.phone.iso2)
                            viewModel.dealerPhoneNumber.set(dealerDataList[i].contact.phone.number)
                            binding.dealercodevalue.text = dealerDataList[i].dealerCode
                        }
                    }
                }

            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // Handle case where no item is selected
            }
        }


    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The layout binds to viewModel, so this must be set before setupViews writes the
        // observable fields.
        binding.viewModel = viewModel
        (activity as AppCompatActivity).supportActionBar?.apply {
            hide()
        }
        bundle = Bundle()
        setupViews()
        observeViewModel()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        super.onActivityResult(requestCode, resultCode, data)

        // A requestCode match with any result code other than the three below does nothing.
        if (requestCode == autocompleteRequestCode) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    // data!! assumes the autocomplete activity always returns an intent with
                    // RESULT_OK. A null intent would throw here.
                    val place = Autocomplete.getPlaceFromIntent(data!!)
                    handlePlace(place)
                }

                AutocompleteActivity.RESULT_ERROR -> {
                    val status = Autocomplete.getStatusFromIntent(data!!)
                    // Handle error
                    context?.let { nonNullContext ->
                        ErrorUtils.showErrorDialog(nonNullContext, status.statusMessage.toString())
                    }
                }

                // A cancelled search is also shown as an error dialog, with the text "cancel".
                Activity.RESULT_CANCELED -> {
                    // Handle user cancelation
                    context?.let { nonNullContext ->
                        ErrorUtils.showErrorDialog(nonNullContext, "cancel")
                    }
                }
            }
        }
    }

    fun handlePlace(place: Place) {

        // A place without coordinates leaves the address fields unchanged.
        place.latLng?.let {
            val latitude = it.latitude
            val longitude = it.longitude

            // Use Geocoder to get the address details
            geocodeLocation(latitude, longitude)

        }
    }

    fun geocodeLocation(latitude: Double, longitude: Double) {
        val geocoder = Geocoder(requireContext(), Locale.getDefault())
        try {
            val addresses: List<android.location.Address> =
                geocoder.getFromLocation(latitude, longitude, 1).orEmpty()
            if (addresses.isNotEmpty()) {
                // Pass the address back to the view model; the request reads the first one, so a
                // new pick replaces the earlier.
                viewModel.addresses.clear()
                viewModel.addresses.addAll(addresses)

                // Only the first address line of the first result is shown in the form.
                viewModel.addressField.set(addresses.get(0).getAddressLine(0))

            }
        } catch (e: IOException) {
            // If geocoding fails, the error is logged and shown, and the address field keeps its
            // previous value.
            e.printStackTrace()
            context?.let { nonNullContext -> ErrorUtils.showErrorDialog(nonNullContext, e.message.toString()) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
