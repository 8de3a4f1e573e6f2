package app.components;

import dagger.hilt.android.components.FragmentComponent;

/** Hilt's fragment component, as ActivityComponent's fragment builder returns it. */
public interface AppFragmentComponent extends FragmentComponent {
}
