package app.injection;

import app.components.ViewModelHandler;
import app.generated.GeneratedComponent;

/**
 * Adds no members; it only pairs ViewModelHandler with GeneratedComponent.
 */
public abstract class BaseViewModelComponent implements ViewModelHandler, GeneratedComponent {
}
