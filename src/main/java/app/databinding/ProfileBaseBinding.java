/*
 * Holds three TextViews and an included layout's binding as public final fields, fixed when the
 * object is constructed.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public abstract class ProfileBaseBinding extends NoVariableBinding {

    public final TextView btnCreatEmoji;
    public final TextView btnEmojiMixer;
    public final TextView btnZenneZa;
    public final IncludedLayoutBinding includedBinding;

    /**
     * Fields are filled by position: titleText is stored as btnCreatEmoji, subtitleText as
     * btnEmojiMixer, dateText as the third button field, and includedBinding as given, even if
     * null.
     */
    public ProfileBaseBinding(DataBindingComponent bindingComponent, View root, TextView titleText,
            TextView subtitleText, TextView dateText, IncludedLayoutBinding includedBinding) {
        super(bindingComponent, root, 0);
        this.btnCreatEmoji = titleText;
        this.btnEmojiMixer = subtitleText;
        this.btnZenneZa = dateText;
        this.includedBinding = includedBinding;
    }
}
