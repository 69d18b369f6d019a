/*
 * Abstract binding for the invoice upload screen. It keeps the header, the amount, invoice number
 * and remarks inputs, the tyre pattern and size spinners, the photo views, the labels and the
 * submit button. It also keeps two included bindings for the error and loading states and holds
 * the UploadInvoiceViewModel set by the subclass. The constructor receives every view of the
 * layout but stores only these; the spare parameters are dropped.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dorvito.apollo.views.home.uploadinvoice.UploadInvoiceViewModel;

public abstract class UploadInvoiceBinding extends ViewDataBinding {
  public final AppCompatImageView backImage;

  public final AppCompatTextView headerText;

  /**
   * Binding of the included error layout, registered as a child in the constructor.
   */
  public final ErrorViewBaseBinding errorView;

  public final AppCompatTextView dateLabel;

  public final AppCompatTextView amountLabel;

  public final AppCompatEditText amountInput;

  public final AppCompatEditText invoiceNumberInput;

  public final AppCompatImageView invoicePhoto;

  public final AppCompatImageView invoicePhotoPreview;

  public final LoadingViewBinding loader;

  public final ConstraintLayout rootlayout;

  public final AppCompatButton submitButton;

  public final AppCompatEditText remarksInput;

  public final AppCompatSpinner tyrePatternSpinner;

  public final AppCompatSpinner tyreSizeSpinner;

  /**
   * Null until the subclass's setViewModel stores a model; getViewModel only reads it.
   */
  protected UploadInvoiceViewModel mViewModel;

  /**
   * The subclass passes views by position, and many neighbouring parameters share a type, so
   * reordering them still compiles but silently wires the wrong views.
   */
  protected UploadInvoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView spareTitle, AppCompatImageView backImage, AppCompatTextView headerText,
      View spareView1, View spareView2, View spareView3, View spareView4, View spareView5,
      ErrorViewBaseBinding errorView, AppCompatTextView dateLabel, AppCompatTextView amountLabel,
      AppCompatTextView spareHint, AppCompatTextView spareError, AppCompatEditText amountInput,
      AppCompatTextView spareCaption, AppCompatEditText invoiceNumberInput,
      AppCompatImageView invoicePhoto, AppCompatImageView invoicePhotoPreview,
      ConstraintLayout spareLayout, AppCompatImageView spareIcon1, AppCompatImageView spareIcon2,
      AppCompatImageView spareIcon3, AppCompatImageView spareIcon4, AppCompatImageView spareIcon5,
      AppCompatImageView spareIcon6, LoadingViewBinding loader, ConstraintLayout rootlayout,
      AppCompatImageView spareIcon7, AppCompatImageView spareIcon8, AppCompatButton submitButton,
      AppCompatTextView spareLabel1, AppCompatEditText remarksInput, AppCompatTextView spareLabel2,
      AppCompatSpinner tyrePatternSpinner, AppCompatTextView spareLabel3,
      AppCompatSpinner tyreSizeSpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.headerText = headerText;
    this.errorView = errorView;
    // Links the error binding to this one as a contained child.
    setContainedBinding(this.errorView);
    this.dateLabel = dateLabel;
    this.amountLabel = amountLabel;
    this.amountInput = amountInput;
    this.invoiceNumberInput = invoiceNumberInput;
    this.invoicePhoto = invoicePhoto;
    this.invoicePhotoPreview = invoicePhotoPreview;
    this.loader = loader;
    // loader is the second included binding and needs the same link, again after its field is
    // set.
    setContainedBinding(this.loader);
    this.rootlayout = rootlayout;
    this.submitButton = submitButton;
    this.remarksInput = remarksInput;
    this.tyrePatternSpinner = tyrePatternSpinner;
    this.tyreSizeSpinner = tyreSizeSpinner;
  }

  public UploadInvoiceViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Abstract here; getViewModel reflects only what the concrete setter writes to mViewModel.
   */
  public abstract void setViewModel(UploadInvoiceViewModel viewModel);
}
