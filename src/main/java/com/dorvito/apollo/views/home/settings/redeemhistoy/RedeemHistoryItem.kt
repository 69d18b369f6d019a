/*
 * Wraps one redeem record for the list adapter and picks a redeem or a cashback row layout from
 * the isRedeem flag. Display strings are computed once, at construction. Timestamps are converted
 * from the server date format to the app's display format, and the order id is cut to a short
 * prefix.
 */
package com.dorvito.apollo.views.home.settings.redeemhistoy

import com.dorvito.apollo.data.models.responses.RedeemData
import com.dorvito.apollo.utils.DateConverter
import com.dorvito.apollo.views.AppDateFormats
import com.dorvito.apollo.views.list.ListItem
import com.dorvito.apollosip.R

class RedeemHistoryItem(val data: RedeemData?, private val isRedeem : Boolean) : ListItem {
    override val layoutId: Int
        get() {
            return if (isRedeem){
                R.layout.redeemhistory_item_layout
            }
            else{
                R.layout.cashbackadded_item_layout
            }
        }
    /**
     * These stay empty strings when data or the matching timestamp is null.
     */
    var updatedDate = ""
        private set
    var createdDate = ""
        private set
    var orderIdPrefix = ""
        private set
    /**
     * Null when data, its amount or the amount's value is missing.
     */
    val invoiceAmount: String?
        get() = data?.amount?.value

    init {
        data?.let {
            it.updatedAt?.let { date ->
                updatedDate = DateConverter.instance.convertDate(
                    AppDateFormats.instance.getServerDateFormat(),
                    date,
                    AppDateFormats.instance.getDateFormat()
                )
            }

            it.createdAt?.let { date ->
                createdDate = DateConverter.instance.convertDate(
                    AppDateFormats.instance.getServerDateFormat(),
                    date,
                    AppDateFormats.instance.getDateFormat()
                )
            }

            // Keeps the first 5 characters, or the whole orderId when it is shorter.
            it.paytm?.result?.orderId?.let { orderId ->
                orderIdPrefix = orderId.take(5)
            }

        }
    }
}
