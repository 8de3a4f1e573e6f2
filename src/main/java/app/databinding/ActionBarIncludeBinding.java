/*
 * Holds direct references to the tab bar's views: a root plus, for each of five tabs, a button
 * container, an icon and a label. Every field is final and set once by the constructor, and
 * getRoot hands the root to ViewBinding callers. Fields come in groups of five in the same tab
 * order, so btnX, ivX and tvX with the same suffix belong to one tab.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout_tab_bar, the main screen's five tabs in the order the screen switches
 * them: home, stickers, packages, My Icons, settings.
 */
public final class ActionBarIncludeBinding implements ViewBinding {
    private final LinearLayoutCompat rootView;
    public final LinearLayoutCompat btnLanguage, btnEmoji, btnPackage, btnMyIcon, btnSettings;
    public final ImageView ivLanguage, ivEmoji, ivPackage, ivMyIcon, ivSettings;
    public final TextView tvLanguage, tvEmoji, tvPackage, tvMyIcon, tvSettings;

    /**
     * Arguments follow the field order: five buttons, then five icons, then five labels; two
     * arguments of the same type swapped still compile but bind the wrong views.
     */
    public ActionBarIncludeBinding(LinearLayoutCompat rootView, LinearLayoutCompat btnLanguage, LinearLayoutCompat btnEmoji,
            LinearLayoutCompat btnPackage, LinearLayoutCompat btnMyIcon, LinearLayoutCompat btnSettings, ImageView ivLanguage,
            ImageView ivEmoji, ImageView ivPackage, ImageView ivMyIcon, ImageView ivSettings, TextView tvLanguage,
            TextView tvEmoji, TextView tvPackage, TextView tvMyIcon, TextView tvSettings) {
        this.rootView = rootView;
        this.btnLanguage = btnLanguage;
        this.btnEmoji = btnEmoji;
        this.btnPackage = btnPackage;
        this.btnMyIcon = btnMyIcon;
        this.btnSettings = btnSettings;
        this.ivLanguage = ivLanguage;
        this.ivEmoji = ivEmoji;
        this.ivPackage = ivPackage;
        this.ivMyIcon = ivMyIcon;
        this.ivSettings = ivSettings;
        this.tvLanguage = tvLanguage;
        this.tvEmoji = tvEmoji;
        this.tvPackage = tvPackage;
        this.tvMyIcon = tvMyIcon;
        this.tvSettings = tvSettings;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
