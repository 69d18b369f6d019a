/*
 * Abstract base for an invoice row binding that keeps the five text views filled from data, plus
 * the row's item for the subclass to set and read.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dorvito.apollo.views.home.invoice.InvoiceItem;

public abstract class InvoiceItemBaseBinding extends ViewDataBinding {
    /**
     * Assigned by the subclass setViewModel and read back in its executeBindings.
     */
    protected InvoiceItem mViewModel;
    public final androidx.appcompat.widget.AppCompatTextView cashbackAmount;
    public final androidx.appcompat.widget.AppCompatTextView invoiceAmount;
    public final androidx.appcompat.widget.AppCompatTextView invoiceDate;
    public final androidx.appcompat.widget.AppCompatTextView invoiceNumber;
    public final androidx.appcompat.widget.AppCompatTextView invoiceStatus;

    /**
     * Takes eleven views by position but stores only cashbackAmount, invoiceAmount, invoiceDate,
     * invoiceNumber and invoiceStatus; the labels, icons and ivBill are accepted and dropped.
     * Callers must keep this parameter order.
     */
    protected InvoiceItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView cashbackAmountLabel, androidx.appcompat.widget.AppCompatTextView cashbackAmountIcon
        , androidx.appcompat.widget.AppCompatTextView cashbackAmount, androidx.appcompat.widget.AppCompatTextView invoiceAmountLabel
        , androidx.appcompat.widget.AppCompatTextView invoiceAmountIcon, androidx.appcompat.widget.AppCompatTextView invoiceAmount
        , androidx.appcompat.widget.AppCompatTextView invoiceDateLabel, androidx.appcompat.widget.AppCompatTextView invoiceDate
        , androidx.appcompat.widget.AppCompatTextView invoiceNumber, androidx.appcompat.widget.AppCompatTextView invoiceStatus
        , androidx.appcompat.widget.AppCompatImageView ivBill
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cashbackAmount = cashbackAmount;
        this.invoiceAmount = invoiceAmount;
        this.invoiceDate = invoiceDate;
        this.invoiceNumber = invoiceNumber;
        this.invoiceStatus = invoiceStatus;
    }
}
