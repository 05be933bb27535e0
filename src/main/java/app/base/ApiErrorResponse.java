/*
 * Wraps an API failure as a BaseViewModel subtype holding a non-null error message. Equality and
 * hashing depend only on that message, so two responses with the same text match.
 */
package app.base;

import kotlin.jvm.internal.Intrinsics;

public final class ApiErrorResponse<T> extends BaseViewModel<T> {
    public final String errorMessage;

    /**
     * An API response that carries an error message.
     *
     * @param errorMessage The error message for the API error.
     */
    public ApiErrorResponse(final String errorMessage) {
        super();
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        this.errorMessage = errorMessage;
    }

    @Override
    public String toString() {
        return "ApiErrorResponse(errorMessage=" + this.errorMessage + ")";
    }

    @Override
    public int hashCode() {
        String message = this.errorMessage;
        return message != null ? message.hashCode() : 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            // The type argument is erased, so responses with different payload types still compare
            // equal when their messages match.
            if (other instanceof ApiErrorResponse) {
                ApiErrorResponse response = (ApiErrorResponse) other;
                if (Intrinsics.areEqual(this.errorMessage, response.errorMessage)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
