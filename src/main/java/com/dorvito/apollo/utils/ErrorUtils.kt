/*
 * Shows errors to the user in two ways: showErrorView fills an inline error layout from a known
 * error key, and showErrorDialog opens a modal dialog with a free-text message and an OK button
 * that closes it. Both are static helpers on the companion object and keep no state between calls.
 */
package com.dorvito.apollo.utils

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.binding.ResourceIds
import app.databinding.ErrorViewBaseBinding
import com.dorvito.apollosip.R

class ErrorUtils {

    companion object {

        fun showErrorView(
            errorView: String,
            errorView1: ErrorViewBaseBinding
        ) {
            val message: String
            val title: String
            val image: Int
            // Only "network_unavailable" has an image, title and message; any other key gives an
            // empty title, which hides the title view below, and an empty message, while the error
            // layout is still made visible.
            when (errorView) {
                "network_unavailable" -> {
                    image = R.drawable.ic_error_network_unavailable
                    title = "OOPS! NETWORK ERROR"
                    message =
                        "Looks like you don't have network connection, check internet connection to try again."
                }

                else -> {
                    message = ""
                    title = ""
                    image = 0
                }
            }
            errorView1.errorLayout.visibility = View.VISIBLE
            errorView1.errorLayout.findViewById<AppCompatImageView>(ResourceIds.errorImage)
                .setImageResource(image)
            errorView1.errorLayout.findViewById<AppCompatTextView>(ResourceIds.errorTitle).also {
                // An empty title hides the title view entirely instead of leaving a blank text
                // line.
                it.visibility = if (title == "") {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }.text = title
            errorView1.errorLayout.findViewById<AppCompatTextView>(ResourceIds.errorMessage).text = message
        }

        fun showErrorDialog(context: Context, errormessage: String) {

            val dialog =
                Dialog(context)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            // A transparent window background lets the dialog layout's own shape show, and the dim
            // flag darkens the screen behind it.
            dialog.window!!.setBackgroundDrawable(ColorDrawable(0))
            dialog.window!!.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

            dialog.setContentView(R.layout.error_message_dialogue)

            val errmsg = dialog.findViewById<View>(R.id.errormessage) as AppCompatTextView

            errmsg.text = errormessage
            // Back presses and taps outside are both blocked, so the OK button is the only way to
            // close the dialog.
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            (dialog.findViewById<View>(R.id.btn_ok) as Button).setOnClickListener(DismissClickListener(dialog))
            dialog.show()
        }

        /**
         * Keeps the dialog it was created for and dismisses it on click.
         */
        private class DismissClickListener(
            private val dialog: Dialog
        ) : View.OnClickListener {
            override fun onClick(view: View?) {
                dialog.dismiss()
            }
        }

    }

}
