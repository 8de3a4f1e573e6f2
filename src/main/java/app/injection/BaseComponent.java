package app.injection;

import app.factory.FactoryBinding;
import app.inject.ComponentBase;
import app.inject.InjectorRegistry;
import app.generated.GeneratedComponent;

/**
 * Declares no members; it only groups the interfaces a scoped component implements.
 */
public abstract class BaseComponent implements FactoryBinding, ComponentBase, InjectorRegistry, GeneratedComponent {
}
