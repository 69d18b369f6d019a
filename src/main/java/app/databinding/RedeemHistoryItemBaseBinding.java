package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.dorvito.apollo.views.home.settings.redeemhistoy.RedeemHistoryItem;

/**
 * Abstract binding for one redeem-history entry. Subclasses pass views in this parameter order,
 * and redeemHistory holds the item that a subclass binds.
 * Its layout is cashbackadded_item_layout, the row of a cashback added.
 */
public abstract class RedeemHistoryItemBaseBinding extends ViewDataBinding {

    protected RedeemHistoryItemBaseBinding(Object bindingComponent, View root, int localFieldCount
            , AppCompatTextView amountIcon
            , AppCompatTextView date, AppCompatTextView dateIcon, AppCompatTextView heading, AppCompatTextView notificationHeading, AppCompatTextView subHeading, AppCompatTextView title
            , AppCompatTextView amountHeading
            , AppCompatTextView amountText
            , AppCompatImageView amountview) {
        super(bindingComponent, root, localFieldCount);
        this.dateIcon = dateIcon;
        this.notificationHeading = notificationHeading;
        this.subHeading = subHeading;
        this.amountHeading = amountHeading;
        this.amountText = amountText;

    }

    public final AppCompatTextView subHeading;
    public final AppCompatTextView notificationHeading;

    public final AppCompatTextView amountText;
    public final AppCompatTextView dateIcon;
    public final AppCompatTextView amountHeading;

    protected RedeemHistoryItem redeemHistory;

}
