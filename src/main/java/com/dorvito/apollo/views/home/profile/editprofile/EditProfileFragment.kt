/*
 * Edits the user's profile, with a country code picker, avatar cropping and upload, and an address
 * chosen through Places autocomplete. onActivityCreated binds the view model, creates the shared
 * bundle, wires the listeners and then starts the observers. The picker copies country data into
 * view model fields, and a messageEvent packs those fields into a Phone parcel and moves to the
 * number update screen. Cropped images are compressed in place and sent as a multipart part
 * through uploadProfileImage. Picked places are reverse-geocoded into the view model's address
 * list and field, and a non-null updateResult pops back up the back stack.
 */
package com.dorvito.apollo.views.home.profile.editprofile

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.location.Address
import android.location.Geocoder
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.findNavController
import app.binding.adapter.setVisibleIf
import app.databinding.EditProfileBinding
import app.di.StringResourceProvider
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.AutocompleteActivity
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.dorvito.apollo.data.models.Phone
import com.dorvito.apollo.utils.ErrorUtils
import com.dorvito.apollo.views.BaseFragment
import com.dorvito.apollosip.R
import com.theartofdev.edmodo.cropper.CropImage
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale
import javax.inject.Inject

class EditProfileFragment : BaseFragment<EditProfileBinding, EditProfileViewModel>() {
    @Inject
    lateinit var resourceProvider: StringResourceProvider
    /**
     * Separates autocomplete results from crop results in onActivityResult, so it must not equal
     * CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    private val AUTOCOMPLETE_REQUEST_CODE = 1000
    /**
     * One bundle is reused for every navigation from this screen, so each new messageEvent
     * overwrites the keys set by the one before.
     */
    lateinit var bundle: Bundle

    override fun getViewModelClass(): Class<EditProfileViewModel> =
        EditProfileViewModel::class.java

    override fun getLayoutId(): Int = R.layout.edit_profile_layout

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.editProfileViewModel = viewModel
        // Created here, before the observers start, because the messageEvent observer writes into
        // it.
        bundle = Bundle()
        (activity as AppCompatActivity).supportActionBar?.show()
        setupListeners()
        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.loadingState.observe(viewLifecycleOwner) {
            it?.let { (isLoading, message) ->
                binding.includeLoadingLayout.progressLayout.setVisibleIf(isLoading)
                binding.includeLoadingLayout.loadingText.text = message
            }
        }

        viewModel.messageEvent.observe(viewLifecycleOwner) {
            it?.let {
                // Each field passes through a string template, so a null field reaches the Phone
                // as the text "null" rather than as null.
                bundle.putParcelable(
                    "newPhoneData",
                    Phone(
                        "${viewModel.phoneCountry.get()}",
                        "${viewModel.phoneDialCode.get()}",
                        "${viewModel.phoneIso2.get()}",
                        "${viewModel.lastSentPhone.get()}",
                    )
                )
                // The email passed along is a fixed string and is not read from the view model.
                bundle.putString("useremail", "contact@company.example")
                findNavController().navigate(R.id.action_editProfileFragment_to_profileUpdateNumberFragment, bundle)
            }
        }

        viewModel.updateResult.observe(viewLifecycleOwner) { response ->
            response?.let {
                // Any non-null result leaves the screen, whatever the response contains.
                findNavController().navigateUp()
            }
        }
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

    private fun setupListeners() {
        // Set once when the listeners are wired, before any request the view model makes.
        viewModel.otpCode.set("LOGIN")
        // Places must be initialized before launchAutocomplete builds its intent, and this happens
        // on each activity creation.
        context?.let { Places.initialize(it, it.resources.getString(R.string.google_places_key)) }
        // Keeps the three phone fields in step with the picker, so the Phone built in the
        // messageEvent observer matches the country shown. For example, picking a country with
        // code 44 stores the dial code as "+44".
        binding.countryCodePicker.setOnCountryChangeListener {
            viewModel.phoneIso2.set(binding.countryCodePicker.selectedCountryNameCode)
            viewModel.phoneCountry.set(binding.countryCodePicker.selectedCountryName)
            viewModel.phoneDialCode.set(binding.countryCodePicker.selectedCountryCodeWithPlus)
        }
        binding.cameraImage.setOnClickListener {
            openImageCropper()
        }
        binding.avatarImage.setOnClickListener {
            openImageCropper()
        }
        binding.addressEditText.setOnClickListener {
            launchAutocomplete()
        }
        viewModel.phoneDialCode.get()?.let {
            // The stored dial code carries a plus sign, and parseInt accepts a leading "+", so
            // "+44" becomes 44.
            binding.countryCodePicker.setCountryForPhoneCode(Integer.parseInt(it))
        }
    }

    private fun openImageCropper() {
        context?.let {
            // Passing this fragment makes the crop result come back to this fragment's
            // onActivityResult under CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE.
            CropImage.activity().start(it, this@EditProfileFragment)
        }
    }

    private fun launchAutocomplete() {
        // Only these fields are filled on the returned Place, and LAT_LNG is the one
        // onPlaceSelected needs.
        val fields =
            listOf(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.ADDRESS)
        val intent = Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields)
            .build(requireContext())
        startActivityForResult(intent, AUTOCOMPLETE_REQUEST_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == AUTOCOMPLETE_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // On OK and on error the returned intent is treated as non-null.
                val place = Autocomplete.getPlaceFromIntent(data!!)
                onPlaceSelected(place)
            } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
                val status = Autocomplete.getStatusFromIntent(data!!)
                Toast.makeText(context, "" + status.statusMessage, Toast.LENGTH_SHORT)
                    .show()
            } else if (resultCode == Activity.RESULT_CANCELED) {
                // The user canceled the operation.
                Toast.makeText(context, "cancel", Toast.LENGTH_SHORT).show()
            }
        }else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            val result = CropImage.getActivityResult(data)
            if (resultCode == Activity.RESULT_OK) {
                val selectedImageUri = result.uri
                binding.cameraImage.setImageURI(selectedImageUri)
                // The cropped image's URI path is used directly as a file path on disk.
                var profilePicturePath = selectedImageUri.path
                val file = profilePicturePath?.let { File(it) }

                val requestFile = file?.let { it.asRequestBody("image/*".toMediaTypeOrNull()) }

                val body = if (file != null && requestFile != null) {
                    // The image is sent under the form field name "file", with the file's own
                    // name.
                    MultipartBody.Part.createFormData("file", file.name, requestFile)
                } else {
                    null
                }

                viewModel.profilePicture.set(selectedImageUri.toString())
                // Re-encode the cropped image in place as a JPEG at quality 25
                val bitmap: Bitmap = BitmapFactory.decodeFile(file?.path)
                // This overwrites the same file the request body points at, and an OkHttp file
                // body reads its file when it is written out, so the upload sends the compressed
                // JPEG at quality 25.
                FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 25, it) }
                // postValue shows the spinner with the loading text before the upload starts.
                viewModel.loadingState.postValue(Pair(true, getString(R.string.loading)))
                viewModel.isSending.set(true)
                viewModel.uploadProfileImage(body!!)
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                result.error
            }
        }
    }

    fun onPlaceSelected(place: Place) {
        val latLng = place.latLng
        // A place without coordinates is ignored, and the address field stays as it was.
        if (latLng != null) {
            val lat = latLng.latitude
            val lng = latLng.longitude
            reverseGeocode(lat, lng)
        }
    }

    fun reverseGeocode(lat: Double, lng: Double) {
        // The device's default locale sets the language of the returned address lines.
        val geocoder = Geocoder(requireContext(), Locale.getDefault())
        try {
            // maxResults is 1, so at most one address comes back per lookup; null is taken as none.
            val addresses: List<Address> = geocoder.getFromLocation(lat, lng, 1).orEmpty()
            if (addresses.size != 0) {
                // The update reads the first address, so a new pick replaces the earlier one.
                viewModel.addresses.clear()
                viewModel.addresses.addAll(addresses)
                viewModel.addressField.set(addresses[0].getAddressLine(0).toString())
            }
        } catch (e: IOException) {
            e.printStackTrace()
            // A geocoder IOException only shows its message in a toast, and the address field is
            // left unchanged.
            Toast.makeText(context, "" + e.message, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
