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
    public final LinearLayoutCompat btnLanguage, btnSuggest, btnPackage, btnMyIcon, btnSettings;
    public final ImageView ivLanguage, ivSuggest, ivPackage, ivMyIcon, ivSettings;
    public final TextView tvLanguage, tvSuggest, tvPackage, tvMyIcon, tvSettings;

    public ActionBarIncludeBinding(LinearLayoutCompat rootView, LinearLayoutCompat btnLanguage, LinearLayoutCompat btnSuggest,
            LinearLayoutCompat btnPackage, LinearLayoutCompat btnMyIcon, LinearLayoutCompat btnSettings, ImageView ivLanguage,
            ImageView ivSuggest, ImageView ivPackage, ImageView ivMyIcon, ImageView ivSettings, TextView tvLanguage,
            TextView tvSuggest, TextView tvPackage, TextView tvMyIcon, TextView tvSettings) {
        this.rootView = rootView;
        this.btnLanguage = btnLanguage;
        this.btnSuggest = btnSuggest;
        this.btnPackage = btnPackage;
        this.btnMyIcon = btnMyIcon;
        this.btnSettings = btnSettings;
        this.ivLanguage = ivLanguage;
        this.ivSuggest = ivSuggest;
        this.ivPackage = ivPackage;
        this.ivMyIcon = ivMyIcon;
        this.ivSettings = ivSettings;
        this.tvLanguage = tvLanguage;
        this.tvSuggest = tvSuggest;
        this.tvPackage = tvPackage;
        this.tvMyIcon = tvMyIcon;
        this.tvSettings = tvSettings;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
