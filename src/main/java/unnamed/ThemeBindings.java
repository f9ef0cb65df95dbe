/*
 * Sets a TextView's text to the theme label for a night-mode value, looking the string up through
 * the view's own context.
 */
package unnamed;

import android.content.Context;
import android.widget.TextView;

import com.sollevel.tvradio_gr.R;

import kotlin.jvm.internal.Intrinsics;

/** The theme row's text for a night mode. */
public final class ThemeBindings {
    public static final void setThemeText(TextView textView, int theme) {
        // A null textView throws here, before any resource lookup.
        Intrinsics.checkNotNullParameter(textView, "<this>");
        Context context;
        int textRes;
        // 1 selects the light text and 2 the dark text. Any other value, including 0, selects the
        // follow-system text.
        if (theme == 1) {
            context = textView.getContext();
            textRes = R.string.text_theme_light;
        } else if (theme != 2) {
            context = textView.getContext();
            textRes = R.string.text_theme_follow_system;
        } else {
            context = textView.getContext();
            textRes = R.string.text_theme_dark;
        }
        // The lookup goes through the view's context, so the label follows that context's locale
        // and configuration.
        textView.setText(context.getString(textRes));
    }
}
