/*
 * Wraps one invoice as a list row and names the row layout to use. The invoice's date is converted
 * once, at construction, from the server date format into a display string.
 */
package com.dorvito.apollo.views.home.invoice;

import com.dorvito.apollo.data.models.responses.InvoiceData;
import com.dorvito.apollo.utils.DateConverter;
import com.dorvito.apollo.views.AppDateFormats;
import com.dorvito.apollo.views.list.ListItem;
import com.dorvito.apollosip.R;

public final class InvoiceItem implements ListItem {
  private InvoiceData invoice;
  private String formattedDate;

  public InvoiceItem(InvoiceData incomingPackage) {
    this.invoice = incomingPackage;
    this.formattedDate = "";
    // Unlike NotificationItem, this converts to the date format, not the time format, and reads
    // getIDate rather than a creation time.
    String formatDate = DateConverter.instance.convertDate(
        AppDateFormats.instance.getServerDateFormat(),
        invoice.getIDate(),
        AppDateFormats.instance.getDateFormat());
    formattedDate = formatDate;
  }

  public final InvoiceData getInvoice() {
    return invoice;
  }

  public final String getFormattedDate() {
    return formattedDate;
  }

  @Override
  public int getLayoutId() {
    // Every InvoiceItem maps to this same row layout resource.
    return R.layout.invoice_item_layout;
  }
}
