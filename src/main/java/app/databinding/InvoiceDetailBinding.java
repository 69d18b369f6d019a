/*
 * Abstract binding for an invoice detail screen. It keeps nine of the views passed to its
 * constructor as public fields and holds an InvoiceDetailViewModel for subclasses to bind. Callers
 * use the kept views directly and read the model through getViewModel, while setting the model is
 * left to the abstract setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.dorvito.apollo.views.home.invoice.invoicedetail.InvoiceDetailViewModel;

public abstract class InvoiceDetailBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView invoiceNumber;
    
    @NonNull
    public final AppCompatTextView invoiceDate;
    
    @NonNull
    public final AppCompatTextView invoiceStatus;
    
    @NonNull
    public final AppCompatTextView invoiceTotal;
    
    @NonNull
    public final AppCompatImageView invoiceImage;
    
    @NonNull
    public final AppCompatButton resubmitBtn;
    
    @NonNull
    public final AppCompatTextView itemsText;
    
    @NonNull
    public final AppCompatTextView taxText;
    
    @NonNull
    public final AppCompatTextView dueText;

    /**
     * This class never assigns the field, so getViewModel returns null until a subclass sets it.
     */
    protected  InvoiceDetailViewModel viewModel;

    /**
     * Only 9 of the 31 view arguments are stored: invoiceNumber, invoiceDate, invoiceStatus,
     * invoiceTotal, invoiceImagess, resubmitBtn, itemsText, taxText and dueText. The dividers,
     * titles and other images are dropped once super has run.
     */
    protected InvoiceDetailBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , AppCompatTextView date
        , AppCompatTextView invoiceNumber
        , View divider1
        , View divider5
        , View divider55
        , View divider
        , View dividerr
        , View divr
        , AppCompatTextView amountTitleText
        , AppCompatTextView invoiceNumberTitle
        , AppCompatTextView invoiceDate
        , AppCompatTextView mrrItemsText
        , AppCompatTextView pendingTotalTitle
        , AppCompatTextView invoiceStatus
        , AppCompatTextView invoiceTotalTitle
        , AppCompatTextView invoiceTotal
        , AppCompatImageView invoiceImagess
        , AppCompatImageView IvInvoicebackground
        , AppCompatImageView imageView13
        , AppCompatImageView imageViww
        , AppCompatImageView imageView7
        , AppCompatImageView imageView9
        , AppCompatImageView invoiceImagedf
        , AppCompatImageView itemsImage
        , AppCompatButton resubmitBtn
        , AppCompatTextView invoivedetailstext
        , AppCompatTextView itemsText
        , AppCompatTextView taxTitleText
        , AppCompatTextView taxText
        , AppCompatTextView dueTitleText
        , AppCompatTextView dueText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.invoiceNumber = invoiceNumber;
        this.invoiceDate = invoiceDate;
        this.invoiceStatus = invoiceStatus;
        this.invoiceTotal = invoiceTotal;
        // invoiceImage takes the invoiceImagess argument, not invoiceImagedf or any other image
        // argument, so a subclass must pass the intended image in that position.
        this.invoiceImage = invoiceImagess;
        this.resubmitBtn = resubmitBtn;
        this.itemsText = itemsText;
        this.taxText = taxText;
        this.dueText = dueText;
    }

    public InvoiceDetailViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Abstract, so each subclass decides how the model is stored and when bindings run again.
     */
    public abstract void setViewModel(@Nullable InvoiceDetailViewModel viewModel);
}
