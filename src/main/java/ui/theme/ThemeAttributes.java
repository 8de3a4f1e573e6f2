/*
 * Abstract, so it cannot be created directly; holds a fixed two-entry int array.
 */
package ui.theme;

/**
 * Attribute resource ids.
 */
public abstract class ThemeAttributes {
	public static final int[] themeAttrs = {
		2130903043,
		2130903044
	};
}
