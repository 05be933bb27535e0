package app.base;

public final class EmptyApiResponse<T> extends BaseViewModel<T> {
    /**
     * An API response without content.
     */
    public EmptyApiResponse() {
        // Passes no payload, since an empty response carries no data.
        super();
    }
}
