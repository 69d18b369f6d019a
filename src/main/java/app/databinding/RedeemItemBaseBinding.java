/*
 * Abstract binding for a redeem history row. It stores text views passed to its constructor and
 * holds a RedeemHistoryItem for subclasses to bind, leaving all binding logic to them.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.dorvito.apollo.views.home.settings.redeemhistoy.RedeemHistoryItem;

/**
 * Keeps five text views of the redeem history row. The other constructor arguments are not stored.
 * Its layout is redeemhistory_item_layout, the row of a redeem.
 */
public abstract class RedeemItemBaseBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView title;
    
    @NonNull
    public final AppCompatTextView subtitle;
    
    @NonNull
    public final AppCompatTextView amount;
    
    @NonNull
    public final AppCompatTextView date;
    
    @NonNull
    public final AppCompatTextView status;

    /**
     * This class never assigns the field and declares no getter or setter for it, so it stays null
     * until a subclass sets it.
     */
    protected  RedeemHistoryItem viewModel;

    /**
     * Takes ten views and keeps the third, fifth, sixth, eighth and ninth as title, subtitle,
     * amount, date and status; the cashback, invoice and background arguments are dropped after
     * super runs.
     */
    protected RedeemItemBaseBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , AppCompatTextView cashbackAmount
        , AppCompatTextView cashbackAmountIcon
        , AppCompatTextView title
        , AppCompatTextView invoiceDate
        , AppCompatTextView subtitle
        , AppCompatTextView amount
        , AppCompatTextView invoiceNumber
        , AppCompatTextView date
        , AppCompatTextView status
        , AppCompatImageView ivBackground1
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.subtitle = subtitle;
        this.amount = amount;
        this.date = date;
        this.status = status;
    }
}
