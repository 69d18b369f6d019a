/*
 * Collects an invoice's amount, number, tyre count, date, tyre pattern and size, and a cropped
 * photo into data-bound fields on the view model, and moves to the submitted screen when the view
 * model reports success. When the arguments carry rejectedInvoiceData, the fields are prefilled
 * from it and the spinners preselect its pattern and size. Pattern and size lists arrive as
 * LiveData and are copied into the fragment's lists, and each update rebuilds its spinner.
 * Choosing a pattern puts its id in tyrePatternId and tyreSizeRequest. The cropped photo is
 * recompressed in place and handed to the view model as a multipart part.
 */
package com.dorvito.apollo.views.home.uploadinvoice

import android.annotation.SuppressLint
import android.app.Activity
import android.app.DatePickerDialog
import android.app.DatePickerDialog.OnDateSetListener
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.binding.adapter.setVisibleIf
import app.databinding.UploadInvoiceBinding
import app.di.StringResourceProvider
import com.dorvito.apollo.data.models.responses.InvoiceData
import com.dorvito.apollo.data.models.responses.TyrePattern
import com.dorvito.apollo.data.models.responses.TyreSize
import com.dorvito.apollo.utils.DateConverter
import com.dorvito.apollo.utils.ErrorUtils
import com.dorvito.apollo.views.AppDateFormats
import com.dorvito.apollo.views.BaseFragment
import com.dorvito.apollosip.R
import com.theartofdev.edmodo.cropper.CropImage
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

class UploadInvoiceFragment : BaseFragment<UploadInvoiceBinding, UploadInvoiceViewModel>() {
    @Inject
    lateinit var resourceProvider: StringResourceProvider
    /**
     * Set only from the rejectedInvoiceData argument. Null means a fresh invoice, and every
     * prefill and preselect step is skipped.
     */
    private var invoiceData: InvoiceData? = null
    /**
     * Holds the latest lists from the view model. The name lists are rebuilt from them in the same
     * order, so a spinner position maps back to an entry here.
     */
    var tyrePatterns = ArrayList<TyrePattern>()
    val tyreSizes = ArrayList<TyreSize>()
    var tyreSizeNames = ArrayList<String>()
    val tyrePatternNames = ArrayList<String>()
    override fun getLayoutId(): Int = R.layout.upload_invoice_layout
    override fun getViewModelClass(): Class<UploadInvoiceViewModel> = UploadInvoiceViewModel::class.java
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.viewModel = viewModel
        var bundle = Bundle()
        (activity as AppCompatActivity).supportActionBar?.show()
        // Read before setupViews and observeViewModel, because both use it to prefill fields and
        // preselect spinner items.
        invoiceData = arguments?.getParcelable("rejectedInvoiceData")
        setupViews()
        observeViewModel()
    }

    @SuppressLint("SimpleDateFormat")
    private fun setupViews() {
        // Shared by the date listener and the picker, so reopening the picker starts at the last
        // chosen date. It starts at today.
        val myCalendar = Calendar.getInstance()

        val date =
            OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                myCalendar[Calendar.YEAR] = year
                myCalendar[Calendar.MONTH] = monthOfYear
                myCalendar[Calendar.DAY_OF_MONTH] = dayOfMonth
                // monthOfYear is zero-based, as Calendar.MONTH expects, so it needs no offset. MMM
                // with Locale.ENGLISH gives an English three-letter month whatever the device
                // locale.
                val dateString = SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH)
                    .format(myCalendar.time)
                viewModel.invoiceDate.set(dateString)
            }

        // Tapping the photo clears uploadInProgress and turns submitEnabled back on.
        binding.invoicePhoto.setOnClickListener {
            viewModel.uploadInProgress.set(false)
            viewModel.submitEnabled.set(true)

        }

        // Tapping dateLabel launches the image cropper, and its result comes back in
        // onActivityResult.
        binding.dateLabel.setOnClickListener {
            openCropper()

        }

        binding.backImage.setOnClickListener {

            // Tapping backImage opens the date picker at myCalendar's date, with maxDate set to
            // the current time so no later day can be picked. Nothing opens while the fragment has
            // no context.
            context?.let { it1 ->
                DatePickerDialog(
                    it1,
                    date,
                    myCalendar[Calendar.YEAR],
                    myCalendar[Calendar.MONTH],
                    myCalendar[Calendar.DAY_OF_MONTH]
                )
                    .apply { this.datePicker.maxDate = Calendar.getInstance().timeInMillis }
                    .show()
            }

        }


        // The server date is converted to the display format. The first image path is stored both
        // as the picture path and in note, as a new crop stores its URI in note. The flags end as
        // after a photo pick: upload in progress, submit disabled.
        invoiceData?.let {
            viewModel.amountField.set(it.amount.value)
            viewModel.setInvoiceId(it._id)
            viewModel.invoiceDate.set(
                DateConverter.instance.convertDate(
                    AppDateFormats.instance.serverDateFormat,
                    it.iDate,
                    AppDateFormats.instance.dateFormat
                )
            )

            viewModel.invoiceField.set(it.iNumber)
            viewModel.tyreField.set(it.quantity)
            viewModel.setInvoicePicturePath(it.images[0])
            viewModel.note.set(it.images[0])
            viewModel.uploadInProgress.set(true)

            viewModel.uploadInProgress.set(true)
            viewModel.submitEnabled.set(false)
        }


    }

    private fun observeViewModel() {
        viewModel.loadingState.observe(viewLifecycleOwner, Observer {
            it?.let {
                // The pair's first value sets the loader's visibility and its second value is the
                // text shown with it.
                binding.loader.progressLayout.setVisibleIf(it.first)
                binding.loader.loadingText.text = it.second

            }
        })
        viewModel.successMessage.observe(viewLifecycleOwner, Observer {
            // Any non-null message navigates, and the message text itself is not shown.
            if (it != null) findNavController().navigate(R.id.action_uploadInvoiceFragment_to_invoiceSucessfullySudmittedFragment)
        })

        viewModel.errorMessage.observe(this.viewLifecycleOwner, Observer {
            // The two status strings toggle the form and the error view. Any other non-null string
            // is shown in a dialog, but only while a context exists.
            if (it != null) {
                when (it) {
                    "network_available" -> {
                        binding.rootlayout.visibility = View.VISIBLE
                        binding.errorView.errorLayout.visibility = View.GONE
                    }
                    "network_unavailable" -> {
                        binding.rootlayout.visibility = View.GONE
                        ErrorUtils.showErrorView(it, binding.errorView)
                    }
                    else ->context?.let { it1 -> ErrorUtils.showErrorDialog(it1, it) }
                }
            }
        })

        // Patterns are cleared before observing, and each emission replaces what is already
        // held, so a reconnect's refetch lists them once.
        tyrePatterns.clear()

        viewModel.tyrePattern.observe(viewLifecycleOwner, Observer {
            if (it != null) {

                tyrePatterns.clear()
                tyrePatterns.addAll(it.data)


            }
            // The spinner is rebuilt even on a null emission, which leaves the previous list in
            // place.
            updateTyrePatternSpinner()
        })


        viewModel.tyreSize.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                tyreSizes.clear()
                // A null data list passes this check, but the let below adds nothing, so null and
                // empty both leave tyreSizes empty after the clear.
                if (it.data?.size != 0) {
                    it.data?.let { it1 -> tyreSizes.addAll(it1) }
                }

            }
            updateTyreSizeSpinner()
        })

    }

    fun updateTyrePatternSpinner() {
        tyrePatternNames.clear()
        tyrePatterns.forEach {
            tyrePatternNames.add(it.name)
        }

        // Stays null when the fragment has no context, and the spinner then gets no adapter.
        var adapter: ArrayAdapter<String>? = null

        context?.let {
            adapter =
                ArrayAdapter(it, android.R.layout.simple_spinner_item, tyrePatternNames)
        }

        adapter?.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        binding.tyrePatternSpinner.adapter = adapter

        // A new listener replaces the old one on each rebuild, so it always reads the current
        // lists.
        binding.tyrePatternSpinner.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                arg0: AdapterView<*>?, arg1: View?,
                position: Int, id: Long
            ) {

                // Selection is matched by name, and a match writes the pattern id to both tyrePatternId and
                // tyreSizeRequest. With duplicate names, the last match wins. An empty list gives
                // an empty range.
                for (i in 0..tyrePatterns.size.minus(1)) {

                    if (tyrePatternNames[position].equals(tyrePatterns[i].name)) {

                        viewModel.tyrePatternId.set(tyrePatterns[i]._id)
                        viewModel.tyreSizeRequest.value =tyrePatterns[i]._id

                    }


                }

            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }



        // The adapter position of the rejected invoice's pattern name is selected, and that
        // pattern's id is written as a user selection would write it.
        if (invoiceData?.tyrePattern != null) {
            var position:Int? =null
            if(invoiceData?.tyrePattern != null){
                invoiceData?.tyrePattern?.name?.let {
                 position  = adapter?.getPosition(it)
                    // Only the index equal to the found position matches, so this sets the ids of
                    // tyrePatterns[position].
                    for (i in 0..tyrePatterns.size.minus(1)) {

                        if (position == i) {

                            viewModel.tyrePatternId.set(tyrePatterns[i]._id)
                            viewModel.tyreSizeRequest.value =tyrePatterns[i]._id

                        }


                    }
                }
            }



            binding.tyrePatternSpinner?.setSelection(position!!)
            position!!.toString()


        }
    }

    /**
     * Names mirror tyreSizes index for index. The selected size's id goes to tyreSizeId.
     */
    fun updateTyreSizeSpinner() {
        tyreSizeNames.clear()
        tyreSizes.forEach {
            tyreSizeNames.add(it.name)
        }

        var adapter: ArrayAdapter<String>? = null

        context?.let {
            adapter =
                ArrayAdapter(it, android.R.layout.simple_spinner_item, tyreSizeNames)
        }

        adapter?.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        binding.tyreSizeSpinner.adapter = adapter

        binding.tyreSizeSpinner.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                arg0: AdapterView<*>?, arg1: View?,
                position: Int, id: Long
            ) {

                // Sizes are matched by name like patterns. With duplicate names, the last match's
                // id is kept.
                for (i in 0..tyreSizes.size.minus(1)) {

                    if (tyreSizeNames[position].equals(tyreSizes[i].name)) {

                        viewModel.tyreSizeId.set(tyreSizes[i]._id)

                    }


                }

            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }



        // The sizes shown may be another pattern's (the first pattern's load first), which hold
        // no size of that name: only a size found in them is selected.
        if (invoiceData?.tyreSize != null) {
            var position:Int? =null
            if(invoiceData?.tyreSize != null){
                invoiceData?.tyreSize?.name?.let {
                    position  = adapter?.getPosition(it)
                }
            }



            // getPosition gives -1 when the name is absent, and a null position counts as -1 here,
            // so the selection is left unchanged in both cases.
            if ((position ?: -1) >= 0) {
                binding.tyreSizeSpinner?.setSelection(position!!)
                position!!.toString()
            }

            // An index matches only when position is a real index in tyreSizes, so tyreSizeId is
            // set only when the size was found.
            for (i in 0..tyreSizes.size.minus(1)) {

                if (position == i) {

                    viewModel.tyreSizeId.set(tyreSizes[i]._id)

                }


            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun openCropper() {
        // Started with this fragment, so the crop result is delivered to this fragment's
        // onActivityResult.
        context?.let { CropImage.activity().start(it, this) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the cropper's request code is handled. An error result shows the cropper's message.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            val result = CropImage.getActivityResult(data)
            if (resultCode == Activity.RESULT_OK) {
                // The cropper's URI points to a local file, so its path opens the file directly.
                val selectedImageUri = result.uri
                val file = selectedImageUri.path?.let { File(it) }
                // With no path there is no file, so the body and then the part stay null.
                val rBody = file?.let { it.asRequestBody("image/*".toMediaTypeOrNull()) }


                // The part is sent under the form field name "file" with the file's own name.
                val filePart = if (file != null && rBody != null) {
                    MultipartBody.Part.createFormData("file", file.name, rBody)
                } else {
                    null
                }

                // note holds the picture's URI string, as it holds the image path in the
                // rejected-invoice prefill.
                viewModel.note.set(selectedImageUri.toString())
                viewModel.uploadInProgress.set(true)
                viewModel.submitEnabled.set(false)



                // Decoded before the stream below truncates the file, because opening the
                // FileOutputStream empties it.
                var bitmap = BitmapFactory.decodeFile(file?.path)

                // Overwrites the cropped file with a JPEG at quality 25
                FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 25, it) }
                // Published after the file is rewritten. The request body reads the file when it
                // is written out, so the compressed bytes are what get sent.
                viewModel.filePart.value = filePart

            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                val error = result.error
                // A missing error message shows as an empty dialog text.
                context?.let { it1 -> ErrorUtils.showErrorDialog(it1, error?.message.orEmpty()) }
            }
        }
    }
}
