/*
 * Covers the invoice list, an invoice's detail with its download and resubmission, and the upload
 * form with its spinners, crop screen, date picker and checks. Each test is logged in against a
 * Backend rule's server. startLoggedIn logs in through Session, builds HomeActivity, waits past
 * the splash to the dashboard and takes that fragment's AppRepository. The tests use that
 * repository to add invoices and to read back what the server stored. screen waits until the nav
 * host's primary fragment is of the requested type with a view. Helpers drive the list's refresh
 * through reflection and supply the photo through CropImageActivity. A system property makes
 * spinners report their selection as on a device, and it is cleared after each test.
 */
package com.dorvito.apollo.views.home.invoice

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.app.DownloadManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.data.repo.AppRepository
import app.databinding.InvoiceItemBaseBinding
import backend.BackendServer
import com.dorvito.apollo.AppTestRunner
import com.dorvito.apollo.Backend
import com.dorvito.apollo.Session
import com.dorvito.apollo.Session.waitFor
import com.dorvito.apollo.data.models.requests.aggregation.AddInvoiceRequest
import com.dorvito.apollo.data.models.requests.aggregation.Amount
import com.dorvito.apollo.data.models.responses.InvoiceData
import com.dorvito.apollo.views.home.HomeActivity
import com.dorvito.apollo.views.home.dashboard.DashboardFragment
import com.dorvito.apollo.views.home.invoice.invoicedetail.InvoiceDetailFragment
import com.dorvito.apollo.views.home.uploadinvoice.InvoiceSucessfullySudmittedFragment
import com.dorvito.apollo.views.home.uploadinvoice.UploadInvoiceFragment
import com.dorvito.apollosip.R
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.theartofdev.edmodo.cropper.CropImageActivity
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The invoice list, an invoice's detail, uploading and resubmitting, logged in against the backend stand-in. */
@RunWith(AppTestRunner::class)
class InvoiceTest {
    @get:Rule
    val stand = Backend()
    /**
     * A getter, so every use reads the rule's current server.
     */
    private val backend get() = stand.server
    private lateinit var activity: HomeActivity
    private lateinit var repository: AppRepository

    @Before
    fun startLoggedIn() {
        // A spinner tells its listener of a selection once, at layout, as on a device.
        System.setProperty("robolectric.useRealSpinnerSelection", "true")
        Session.logIn(backend)
        activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // 1.5 s of looper time passes the splash. The login done by Session.logIn then leads to
        // the dashboard.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        network(true)
        waitFor { destination() == R.id.dashboardFragment }
        repository = screen<DashboardFragment>().appRepository
    }

    @After
    fun spinnersAsRobolectricHasThem() {
        // Cleared so later test classes get Robolectric's default spinner behaviour.
        System.clearProperty("robolectric.useRealSpinnerSelection")
    }

    /**
     * Null while no destination is set, so comparisons fail instead of throwing.
     */
    private fun destination() = activity.navController.currentDestination?.id

    /** The screen shown once it is a T with its view. */
    private inline fun <reified T : Fragment> screen(): T {
        val host = activity.supportFragmentManager.findFragmentById(R.id.mainNavigationFragment)!!.childFragmentManager
        // The safe cast keeps the wait going, instead of throwing, while another fragment is still
        // primary.
        waitFor { (host.primaryNavigationFragment as? T)?.view != null }
        return host.primaryNavigationFragment as T
    }

    private fun token() = "Bearer " + repository.getAuthToken()

    /** Invoices submitted straight to the backend, Rs 12000 each, of Highway Touring 195/55 R16. */
    private fun invoices(numbers: IntRange) {
        for (number in numbers) {
            // Each invoice is numbered INV-n and has a photo URL on the backend's files path. The
            // detail's download later requests that URL.
            Session.result(repository.addInvoice(token(), AddInvoiceRequest(Amount("INR", "12000"), "0",
                "2024-01-02T00:00:00.000Z", "INV-$number", listOf(backend.baseUrl() + "files/photo-$number"), "4",
                "p00000000000000000000002", "s00000000000000000000005")))
        }
    }

    /**
     * The server's first page of up to ten invoices, read without any screen.
     */
    private fun stored(): List<InvoiceData> = Session.result(repository.fetchInvoices(token(), 1, 10)).data!!.data

    private fun refresh(list: SwipeRefreshLayout) {
        // mListener is a private field of SwipeRefreshLayout, so it is read by reflection and
        // called as a pull would.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(list) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    private fun openList(): InvoiceFragment {
        // Selecting the tab by its id navigates as a tap would.
        activity.binding.bottomNavigationView.selectedItemId = R.id.invoiceFragment
        waitFor { destination() == R.id.invoiceFragment }
        return screen()
    }

    private fun openUpload(): UploadInvoiceFragment {
        activity.binding.fab.performClick()
        waitFor { destination() == R.id.uploadInvoiceFragment }
        return screen()
    }

    private fun submit(upload: UploadInvoiceFragment) {
        upload.binding.submitButton.performClick()
        // idle runs the click's work on the main looper, so field errors and dialogs are set
        // before the caller checks them.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun network(on: Boolean) = Session.network(activity, on)

    /**
     * The !! throws if the latest dialog has no errormessage view.
     */
    private fun dialogText() = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.errormessage)!!.text.toString()

    private fun spinnerNames(upload: UploadInvoiceFragment, sizes: Boolean): List<String> {
        val spinner = if (sizes) upload.binding.tyreSizeSpinner else upload.binding.tyrePatternSpinner
        // An adapter not yet set gives an empty list, so waits can compare names before loading
        // ends.
        val adapter = spinner.adapter ?: return emptyList()
        return (0 until adapter.count).map { adapter.getItem(it).toString() }
    }

    /** Takes the photo through the crop screen: the picked JPEG, cropped and handed back. */
    private fun takePhoto(upload: UploadInvoiceFragment) {
        // dateLabel starts the crop screen for a result, and its intent must name
        // CropImageActivity.
        upload.binding.dateLabel.performClick()
        val crop = shadowOf(activity).nextStartedActivityForResult
        assertEquals(CropImageActivity::class.java.name, crop.intent.component!!.className)
        val picked = File(activity.cacheDir, "invoice.jpg")
        // A real 40-by-30 JPEG in the cache directory serves as the picked image.
        FileOutputStream(picked).use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        val cropper = Robolectric.buildActivity(CropImageActivity::class.java, crop.intent).setup().get()
        val pick = shadowOf(cropper).nextStartedActivityForResult
        // The cropper first asks for an image and gets the file's Uri. Clicking the Button at
        // index 1 of its root layout makes it finish with the result that is handed back next.
        shadowOf(cropper).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        ((cropper.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(1) as Button).performClick()
        shadowOf(activity).receiveResult(crop.intent, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)
        // invoicePicturePath is private to the view model, so reflection reads it. Once it holds a
        // URL on the backend's files path, the photo has been uploaded.
        val path = upload.viewModel.javaClass.getDeclaredField("invoicePicturePath").apply { isAccessible = true }
        waitFor { (path.get(upload.viewModel) as String).startsWith(backend.baseUrl() + "files/") }
    }

    @Test
    fun listShowsTenAtATimeRefreshesShowsEmptyAndOpensTheDetail() {
        val list = openList()
        // An account with no invoices shows the empty view first.
        waitFor { list.binding.noinvoice.visibility == View.VISIBLE }
        invoices(1..11)
        // Refreshing picks up the eleven invoices added after the list opened.
        refresh(list.binding.swipeLayout)
        val rows = list.binding.recyclerView
        waitFor { rows.adapter!!.itemCount == 10 }
        assertEquals(View.GONE, list.binding.noinvoice.visibility)
        // Bringing the tenth row into view loads page two, which holds the eleventh invoice.
        rows.scrollToPosition(9)
        waitFor { rows.adapter!!.itemCount == 11 }
        // A refresh goes back to the first page only.
        refresh(list.binding.swipeLayout)
        waitFor { rows.adapter!!.itemCount == 10 }
        rows.scrollToPosition(0)
        shadowOf(Looper.getMainLooper()).idle()
        val first = rows.findViewHolderForAdapterPosition(0)!!.itemView
        val row = DataBindingUtil.getBinding<InvoiceItemBaseBinding>(first)!!
        // INV-11 heads the list, pending, with its amount as entered.
        assertEquals("INV-11", row.invoiceNumber.text.toString())
        assertEquals("PENDING", row.invoiceStatus.text.toString())
        assertEquals("12000", row.invoiceAmount.text.toString())
        first.performClick()
        waitFor { destination() == R.id.invoiceDetailFragment }
        assertEquals("INV-11", screen<InvoiceDetailFragment>().binding.invoiceTotal.text.toString())
    }

    @Test
    fun detailDownloadsTheImageAndResubmitsARejectedInvoice() {
        invoices(1..1)
        // Rejecting with a reason makes the detail offer resubmission.
        backend.reject("INV-1", "The photo is blurred")
        val list = openList()
        waitFor { list.binding.recyclerView.adapter!!.itemCount == 1 }
        list.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitFor { destination() == R.id.invoiceDetailFragment }
        val detail = screen<InvoiceDetailFragment>()
        shadowOf(Looper.getMainLooper()).idle()
        // invoiceDate holds the amount, taxText the tyre pattern and dueText the tyre size.
        assertEquals("12000", detail.binding.invoiceDate.text.toString())
        assertEquals("Highway Touring", detail.binding.taxText.text.toString())
        assertEquals("195/55 R16", detail.binding.dueText.text.toString())
        assertEquals(View.VISIBLE, detail.binding.resubmitBtn.visibility)

        // With storage permissions granted, the menu item queues one DownloadManager request for
        // the photo URL and toasts.
        shadowOf(activity.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        shadowOf(activity).clickMenuItem(R.id.upload)
        val downloads = shadowOf(activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        assertEquals(1, downloads.requestCount)
        assertEquals(backend.baseUrl() + "files/photo-1", shadowOf(downloads.getRequest(0)).uri.toString())
        assertEquals("Downloading...", ShadowToast.getTextOfLatestToast())

        // Resubmit opens the upload form filled from the invoice. The size spinner is awaited
        // because sizes load after the pattern.
        detail.binding.resubmitBtn.performClick()
        waitFor { destination() == R.id.uploadInvoiceFragment }
        val upload = screen<UploadInvoiceFragment>()
        waitFor { upload.binding.tyreSizeSpinner.selectedItem == "195/55 R16" }
        assertEquals("Highway Touring", upload.binding.tyrePatternSpinner.selectedItem)
        assertEquals("INV-1", upload.binding.invoiceNumberInput.text.toString())
        assertEquals("12000", upload.binding.amountInput.text.toString())
        // Only the amount changes. Afterwards the server holds a single invoice, now pending at
        // 13000.
        upload.binding.amountInput.setText("13000")
        submit(upload)
        waitFor { destination() == R.id.invoiceSucessfullySudmittedFragment }
        val resubmitted = stored().single()
        assertEquals("PENDING", resubmitted.status.value)
        assertEquals("13000", resubmitted.amount.value)
    }

    @Test
    fun uploadAPhotographedInvoiceThenReturnToTheDashboard() {
        val upload = openUpload()
        // The first pattern's three sizes load first. Choosing pattern position 2 replaces them
        // with its two sizes.
        waitFor { spinnerNames(upload, true) == listOf("145/80 R12", "155/80 R13", "165/80 R14") }
        upload.binding.tyrePatternSpinner.setSelection(2)
        waitFor { spinnerNames(upload, true) == listOf("215/75 R15", "235/70 R16") }
        upload.binding.tyreSizeSpinner.setSelection(1)
        takePhoto(upload)
        upload.binding.backImage.performClick()
        // backImage opens a DatePickerDialog. The month in updateDate counts from 0.
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(2024, 0, 15)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        upload.binding.invoiceNumberInput.setText("INV-7")
        upload.binding.amountInput.setText("8000")
        // remarksInput takes the quantity. It is stored as quantity and checked as the tyre count.
        upload.binding.remarksInput.setText("2")
        shadowOf(Looper.getMainLooper()).idle()
        // headerText shows the picked day as day, short month and year. The server stores the same
        // day as midnight UTC in ISO form.
        assertEquals("15-Jan-2024", upload.binding.headerText.text.toString())
        submit(upload)
        waitFor { destination() == R.id.invoiceSucessfullySudmittedFragment }
        val invoice = stored().single()
        assertEquals("INV-7", invoice.iNumber)
        assertEquals("All Terrain", invoice.tyrePattern.name)
        assertEquals("235/70 R16", invoice.tyreSize.name)
        assertEquals("2", invoice.quantity)
        assertEquals("2024-01-15T00:00:00.000Z", invoice.iDate)
        screen<InvoiceSucessfullySudmittedFragment>().binding.fab.performClick()
        waitFor { destination() == R.id.dashboardFragment }
    }

    @Test
    fun uploadChecksNumberAmountAndTyresInOrderThenThePhoto() {
        val upload = openUpload()
        // Each submit reports only the first failing check: number, then amount, then tyre count.
        // With all three filled, the missing photo is reported in a dialog and the form stays
        // open.
        submit(upload)
        assertEquals(activity.getString(R.string.error_invoice_empty), upload.binding.invoiceNumberInput.error?.toString())
        assertNull(upload.binding.amountInput.error)
        upload.binding.invoiceNumberInput.setText("INV-9")
        submit(upload)
        assertEquals(activity.getString(R.string.error_amount_empty), upload.binding.amountInput.error?.toString())
        assertNull(upload.binding.remarksInput.error)
        upload.binding.amountInput.setText("500")
        submit(upload)
        assertEquals(activity.getString(R.string.error_tyre_empty), upload.binding.remarksInput.error?.toString())
        upload.binding.remarksInput.setText("1")
        submit(upload)
        assertEquals("Select invoice picture to upload", dialogText())
        assertEquals(R.id.uploadInvoiceFragment, destination())
    }

    @Test
    fun listShowsAgainWhenTheNetworkComesBack() {
        invoices(1..1)
        val list = openList()
        waitFor { list.binding.recyclerView.adapter!!.itemCount == 1 }
        network(false)
        // Offline hides rootlayout at once. Back online shows it again and hides the error view.
        assertEquals(View.GONE, list.binding.rootlayout.visibility)
        network(true)
        assertEquals(View.VISIBLE, list.binding.rootlayout.visibility)
        assertEquals(View.GONE, list.binding.errorView.errorLayout.visibility)
        // Once closed, the list hears the network no more.
        activity.onBackPressed()
        waitFor { destination() != R.id.invoiceFragment }
        shadowOf(Looper.getMainLooper()).idle()
        network(false)
        assertEquals("network_available", list.viewModel.errorMessage.value)
    }

    @Test
    fun detailOfAnInvoiceWithoutImagesShowsNoImage() {
        invoices(1..1)
        openList()
        // A copy with no images is passed to the detail as the selectedInvoiceData argument,
        // skipping the list's click.
        val invoice = stored().single().copy(images = emptyList())
        activity.navController.navigate(R.id.action_invoiceFragment_to_invoiceDetailFragment,
            Bundle().apply { putParcelable("selectedInvoiceData", invoice) })
        val detail = screen<InvoiceDetailFragment>()
        // Runs pending data binding now, so the views are filled before they are checked.
        detail.binding.executePendingBindings()
        assertEquals("INV-1", detail.binding.invoiceTotal.text.toString())
        assertNull(detail.binding.invoiceImage.drawable)
        // Its download has no image to fetch.
        shadowOf(activity.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        shadowOf(activity).clickMenuItem(R.id.upload)
        // With no image, the download queues no request.
        assertEquals(0, shadowOf(activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).requestCount)
        // Once closed, the detail hears the network no more.
        activity.onBackPressed()
        waitFor { destination() == R.id.invoiceFragment }
        network(false)
        assertNotEquals("network_unavailable", detail.viewModel.networkMessage.value)
    }

    @Test
    fun uploadWithNoTyrePatternsYetGetsThemOnReconnect() {
        // seed is BackendServer's private data, read by reflection. With an empty tyrePatterns the
        // server lists none until the original array is put back.
        val seed = BackendServer::class.java.getDeclaredField("seed").apply { isAccessible = true }.get(backend) as JsonObject
        val patterns = seed.remove("tyrePatterns")
        seed.add("tyrePatterns", JsonArray())
        val upload = openUpload()
        // A non-null, empty value shows the first load finished with no patterns.
        waitFor { upload.viewModel.tyrePattern.value != null }
        assertEquals(emptyList<String>(), spinnerNames(upload, false))
        seed.add("tyrePatterns", patterns)
        // The reconnect reloads the patterns, and the first pattern's sizes follow.
        network(false)
        network(true)
        waitFor { spinnerNames(upload, true) == listOf("145/80 R12", "155/80 R13", "165/80 R14") }
        // A later reconnect lists the patterns once.
        val names = spinnerNames(upload, false)
        val loaded = upload.viewModel.tyrePattern.value
        network(false)
        network(true)
        // A new value object shows a reload happened. The unchanged names show the patterns were
        // not added twice.
        waitFor { upload.viewModel.tyrePattern.value !== loaded }
        assertEquals(names, spinnerNames(upload, false))
    }

    @Test
    fun leftUploadScreenNoLongerFollowsTheNetwork() {
        val model = openUpload().viewModel
        // Going back from upload returns to the dashboard, so the upload screen is closed before
        // the drop.
        activity.onBackPressed()
        waitFor { destination() == R.id.dashboardFragment }
        network(false)
        assertNotEquals("network_unavailable", model.errorMessage.value)
    }
}
