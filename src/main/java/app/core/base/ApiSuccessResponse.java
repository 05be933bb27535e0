package app.core.base;

import app.base.BaseViewModel;

public final class ApiSuccessResponse<T> extends BaseViewModel<T> {
    public final T body;

    public final String links;

    /**
     * A successful API response carrying its body and the raw "link" header, if any.
     */
    public ApiSuccessResponse(final T body, final String links) {
        super();
        this.body = body;
        this.links = links;
    }
}
