/*
 * Holds the views of one layout as public final fields: preview and thumbnail images, a
 * ColorPickerView with its alpha and brightness slide bars, a RasmView drawing surface inside a
 * FrameLayout, a seek bar, two text views and two divider views. It also holds the binding of a
 * nested included layout. The class only stores what its constructor receives and adds no binding
 * logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.raed.rasmview.RasmView;
import com.skydoves.colorpickerview.ColorPickerView;
import com.skydoves.colorpickerview.sliders.AlphaSlideBar;
import com.skydoves.colorpickerview.sliders.BrightnessSlideBar;

import androidx.databinding.DataBindingComponent;

public abstract class ColorPickerBaseBinding extends NoVariableBinding {

    public final ImageView previewImage;
    public final ImageView thumbnailImage;
    public final ColorPickerView colorPicker;
    public final LinearLayoutCompat hueLayout;
    public final LinearLayoutCompat alphaLayout;
    public final FrameLayout canvasFrame;
    public final RasmView drawView;
    public final AlphaSlideBar alphaBar;
    public final BrightnessSlideBar brightnessBar;
    public final AppCompatSeekBar seekBar;
    /**
     * A binding object for an included layout, not a view. It is kept exactly as passed, so it is
     * null whenever the caller passes null.
     */
    public final IncludedLayoutBinding includedBinding;
    public final TextView hexText;
    public final TextView rgbText;
    public final View topDivider;
    public final View bottomDivider;

    /**
     * Each argument is stored unchanged in the field of the same name, in the order listed. The
     * fields never change after this runs, and nothing here rejects a null view.
     */
    public ColorPickerBaseBinding(DataBindingComponent bindingComponent, View root, ImageView previewImage,
            ImageView thumbnailImage, ColorPickerView colorPicker, LinearLayoutCompat hueLayout,
            LinearLayoutCompat alphaLayout, FrameLayout canvasFrame, RasmView drawView, AlphaSlideBar alphaBar,
            BrightnessSlideBar brightnessBar, AppCompatSeekBar seekBar, IncludedLayoutBinding includedBinding,
            TextView hexText, TextView rgbText, View topDivider, View bottomDivider) {
        // The third argument passed up is 0 here, as in the other base bindings that pass a fixed
        // value.
        super(bindingComponent, root, 0);
        this.previewImage = previewImage;
        this.thumbnailImage = thumbnailImage;
        this.colorPicker = colorPicker;
        this.hueLayout = hueLayout;
        this.alphaLayout = alphaLayout;
        this.canvasFrame = canvasFrame;
        this.drawView = drawView;
        this.alphaBar = alphaBar;
        this.brightnessBar = brightnessBar;
        this.seekBar = seekBar;
        this.includedBinding = includedBinding;
        this.hexText = hexText;
        this.rgbText = rgbText;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }
}
