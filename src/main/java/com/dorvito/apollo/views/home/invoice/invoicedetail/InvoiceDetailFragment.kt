/*
 * Shows one invoice passed in the arguments under "selectedInvoiceData", titled by its date. For a
 * REJECTED invoice it offers a resubmit button that opens the upload screen. onActivityCreated
 * reads the argument, then bindInvoice pushes it into the view model's observable fields, and
 * setupViews sets the button's visibility and fills the upload bundle. The options menu's upload
 * item starts a storage-permission request. If the request is granted, the invoice's first image
 * is downloaded through DownloadManager; if it is permanently denied, a dialog offers the app
 * settings.
 */
package com.dorvito.apollo.views.home.invoice.invoicedetail

import android.Manifest
import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.findNavController
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.dorvito.apollo.data.models.responses.InvoiceData
import com.dorvito.apollo.utils.DateConverter
import com.dorvito.apollo.views.AppDateFormats
import com.dorvito.apollo.views.BaseFragment
import com.dorvito.apollosip.R
import app.databinding.InvoiceDetailBinding
import app.di.StringResourceProvider
import java.io.File
import javax.inject.Inject

class InvoiceDetailFragment : BaseFragment<InvoiceDetailBinding, InvoiceDetailViewModel>() {
    @Inject
    lateinit var resourceProvider: StringResourceProvider
    /**
     * Arguments for the upload screen, filled in setupViews.
     */
    lateinit var bundle: Bundle
    private var invoice: InvoiceData? = null

    override fun getLayoutId(): Int = R.layout.invoice_detail_layout

override fun getViewModelClass(): Class<InvoiceDetailViewModel> {
       return InvoiceDetailViewModel::class.java
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.viewModel = viewModel
        (activity as AppCompatActivity).supportActionBar?.show()

        // If the argument is missing, invoice stays null: the title is not set, the button stays
        // hidden and the bundle stays empty.
        invoice = arguments?.getParcelable("selectedInvoiceData") as InvoiceData?
        bundle = Bundle()
        bindInvoice()

        setupViews()

    }

    private fun setupViews() {
        invoice?.let {
            if (it.status.value == "REJECTED") {
                binding.resubmitBtn.visibility = View.VISIBLE
            } else binding.resubmitBtn.visibility = View.GONE
            // Filled for every invoice, though the button is visible only for REJECTED ones. A new
            // InvoiceData is built from the selected invoice's fields and stored under
            // "rejectedInvoiceData".
            bundle.putParcelable("rejectedInvoiceData", InvoiceData(it._id,it.amount,it.cashback,it.iDate,it.iNumber,it.quantity,it.images,it.status,it.tyrePattern,it.tyreSize))
        }
        binding.resubmitBtn.setOnClickListener {
            findNavController().navigate(R.id.action_invoiceDetailFragment_to_uploadInvoiceFragment, bundle)
        }

    }

    private fun bindInvoice() {
        // Set even when invoice is null, so the layout bindings receive null.
        viewModel.invoiceData.set(invoice)
        invoice?.let {
            // Reformats iDate from the server date format into the display date format.
            viewModel.title.set(DateConverter.instance.convertDate(AppDateFormats.instance.serverDateFormat, it.iDate, AppDateFormats.instance.dateFormat))
        }
    }

    fun requestStoragePermissions() {
        // Dexter asks for write and read external storage together. The listener acts only once
        // the whole report is in.
        Dexter.withActivity(context as Activity?).withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).withListener(object : MultiplePermissionsListener {
            override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                if (report.areAllPermissionsGranted()) {
                    invoice?.let {
                        // Only the first image is downloaded; an invoice without images has none.
                        context?.let { ctx -> it.images.firstOrNull()?.let { image -> downloadImage(ctx, image) } }
                    }


                } else if (report.isAnyPermissionPermanentlyDenied) {
                    showPermissionDialog()
                }
            }

            override fun onPermissionRationaleShouldBeShown(permissions: List<PermissionRequest?>?, token: PermissionToken) {
                // Continues straight to the system prompt without showing a custom rationale.
                token.continuePermissionRequest()
            }
        }).check()
    }


    private fun showPermissionDialog() {
        context?.let {
            val builder = AlertDialog.Builder(it)
            builder.setTitle("Need Permissions")
            builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.")
            builder.setPositiveButton("GOTO SETTINGS") { dialog, _ ->
                dialog.cancel()
                openAppSettings()
            }
            builder.setNegativeButton("Cancel") { dialog, _ -> dialog.cancel() }
            builder.show()

        }

    }

    private fun openAppSettings() {
        context?.let {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            // The settings screen opened is the details page of this app's own package.
            val uri = Uri.fromParts("package", it.packageName, null)
            intent.data = uri
            startActivityForResult(intent, 101)
        }

    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.upload_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.upload -> {
                requestStoragePermissions()
                true

            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The fragment declares its options menu here, so onCreateOptionsMenu and
        // onOptionsItemSelected are called.
        setHasOptionsMenu(true)
        super.onViewCreated(view, savedInstanceState)
    }

    fun downloadImage(context: Context, uRl: String) {
        // Creates an Apollo folder under the app's external files directory, although the download
        // itself is saved to the public Pictures directory.
        val direct =
            File(context.getExternalFilesDir(null), "/Apollo")
        if (!direct.exists()) {
            direct.mkdirs()
        }
        val dm = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val downloadUri = Uri.parse(uRl)
        val request = DownloadManager.Request(downloadUri)
        // The download runs over Wi-Fi or mobile data but not while roaming. The file name is the
        // current time in milliseconds followed by "fileName.jpg", for example "123fileName.jpg".
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
            .setAllowedOverRoaming(false).setTitle("Invoice")
            .setDescription("Downloading...")
            .setDestinationInExternalPublicDir(
                Environment.DIRECTORY_PICTURES, System.currentTimeMillis()
                    .toString() + "fileName.jpg"
            )
        dm.enqueue(request)
        // The toast appears as soon as the request is queued, not when the download finishes.
        Toast.makeText(activity, "Downloading...", Toast.LENGTH_LONG).show()
    }

}
