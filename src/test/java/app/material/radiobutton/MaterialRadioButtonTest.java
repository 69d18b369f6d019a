/*
 * Builds MaterialRadioButton in a context themed with AppTheme. After
 * setUseMaterialThemeColors(true) the button must take its tint from the theme, and after it is
 * set back to false it must have no tint list.
 */
package app.material.radiobutton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.view.ContextThemeWrapper;

import androidx.core.widget.CompoundButtonCompat;
import org.robolectric.RuntimeEnvironment;

import com.dorvito.apollosip.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MaterialRadioButtonTest {
    @Test
    public void themeColorsTintTheButtonUntilTurnedOff() {
        MaterialRadioButton button = new MaterialRadioButton(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme), null);
        button.setUseMaterialThemeColors(true);
        // Looks up the tint for an enabled, checked button; the 0 default would come back only if
        // the list had no color for that state.
        int checked = CompoundButtonCompat.getButtonTintList(button)
                .getColorForState(new int[]{android.R.attr.state_enabled, android.R.attr.state_checked}, 0);
        // AppTheme's colorAccent is the activated color, drawn at full weight over the surface.
        assertEquals(0xFFF5A623, checked);

        // Turning the option off removes the tint list entirely instead of switching to another
        // color.
        button.setUseMaterialThemeColors(false);
        assertNull(CompoundButtonCompat.getButtonTintList(button));
    }
}
