/*
 * The three states a Resource can report. isSuccess is true only for SUCCESS.
 */
package app.model.resource;

public enum Status {
    SUCCESS,
    ERROR,
    LOADING;

    private Status() {
    }

    public final boolean isSuccess() {
        return this == SUCCESS;
    }
}
