package app.injection;

public final class ViewModelHolder extends BaseViewModelComponent {
    /**
     * Public and not final; it stays null until something assigns it.
     */
    public RemoteViewModelProvider viewModelProvider;
}
