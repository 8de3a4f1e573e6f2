/*
 * An abstract base with no members that ties the view-model component to the entry point for
 * view-model factories, so one implementation serves both.
 */
package app.injection;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

public abstract class BaseViewModelComponent implements ViewModelComponent, ViewModelFactoriesEntryPoint, GeneratedComponent {
}
