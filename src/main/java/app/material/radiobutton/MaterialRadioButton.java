/*
 * A radio button that can tint its button drawable with colors taken from the current Material
 * theme. The constructor wraps the context in the Material theme overlay, applies any buttonTint
 * from XML or style, and records the useMaterialThemeColors attribute without acting on it. The
 * theme-based tint is set when setUseMaterialThemeColors(true) is called, or on window attach if
 * the flag is on and no tint is present yet. That tint's ColorStateList is built from the theme on
 * first use and then cached.
 */
package app.material.radiobutton;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.widget.CompoundButtonCompat;

import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialResources;

public class MaterialRadioButton extends AppCompatRadioButton {
    /**
     * Fallback style used both for the theme overlay and for reading attributes when the theme
     * gives none.
     */
    private static final int defaultStyleRes = com.google.android.material.R.style.Widget_MaterialComponents_CompoundButton_RadioButton;
    /**
     * State sets in the same order as the colors built in getMaterialThemeColorsTintList; a
     * negative attribute means that state must be off. ColorStateList uses the first set that
     * matches, so this order decides which color applies.
     */
    private static final int[][] stateColors = {new int[]{android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked}};
    /**
     * Built on first use and reused afterwards, so the theme colors are read only once per view.
     */
    private ColorStateList materialTintList;
    private boolean useMaterialThemeColors;

    /**
     * Constructor used for XML inflation; it uses radioButtonStyle from the theme as the default
     * style attribute.
     */
    public MaterialRadioButton(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, com.google.android.material.R.attr.radioButtonStyle);
    }

    /**
     * Blends theme colors over colorSurface: enabled and checked gets colorControlActivated at
     * full strength, enabled and unchecked gets colorOnSurface at 0.54, and both disabled states
     * get colorOnSurface at 0.38.
     */
    private ColorStateList getMaterialThemeColorsTintList() {
        if (this.materialTintList == null) {
            int colorControlActivated = MaterialColors.getColor(this, com.google.android.material.R.attr.colorControlActivated);
            int colorOnSurface = MaterialColors.getColor(this, com.google.android.material.R.attr.colorOnSurface);
            int colorSurface = MaterialColors.getColor(this, com.google.android.material.R.attr.colorSurface);
            int[] colors = new int[stateColors.length];
            colors[0] = MaterialColors.layer(colorSurface, colorControlActivated, 1.0f);
            colors[1] = MaterialColors.layer(colorSurface, colorOnSurface, 0.54f);
            colors[2] = MaterialColors.layer(colorSurface, colorOnSurface, 0.38f);
            colors[3] = MaterialColors.layer(colorSurface, colorOnSurface, 0.38f);
            this.materialTintList = new ColorStateList(stateColors, colors);
        }
        return this.materialTintList;
    }

    @Override // android.widget.RadioButton, android.widget.CompoundButton, android.widget.TextView, android.view.View
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Applying only when no tint is set keeps a buttonTint from XML, or one set before attach,
        // from being overwritten.
        if (this.useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        if (useMaterialThemeColors) {
            CompoundButtonCompat.setButtonTintList(this, getMaterialThemeColorsTintList());
        } else {
            CompoundButtonCompat.setButtonTintList((CompoundButton) this, (ColorStateList) null);
        }
    }

    public MaterialRadioButton(Context context, AttributeSet attributeSet, int defStyleAttr) {
        // The overlay must wrap the context before super runs, so the superclass is built with the
        // themed context; getContext then returns that wrapped context for the attribute reads
        // below.
        super(MaterialThemeOverlay.wrap(context, attributeSet, defStyleAttr, defaultStyleRes), attributeSet, defStyleAttr);
        Context themedContext = getContext();
        TypedArray attributes = ThemeEnforcement.obtainStyledAttributes(themedContext, attributeSet, com.google.android.material.R.styleable.MaterialRadioButton, defStyleAttr, defaultStyleRes);
        if (attributes.hasValue(com.google.android.material.R.styleable.MaterialRadioButton_buttonTint)) {
            CompoundButtonCompat.setButtonTintList(this, MaterialResources.getColorStateList(themedContext, attributes, com.google.android.material.R.styleable.MaterialRadioButton_buttonTint));
        }
        // Only stored here; the theme tint it asks for is set in onAttachedToWindow or by a call
        // to setUseMaterialThemeColors.
        this.useMaterialThemeColors = attributes.getBoolean(com.google.android.material.R.styleable.MaterialRadioButton_useMaterialThemeColors, false);
        // The TypedArray must be recycled once its values are read and must not be used after
        // this.
        attributes.recycle();
    }
}
