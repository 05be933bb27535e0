/*
 * Immutable triple of status, data and an optional message passed through the forecast LiveData.
 * equals and hashCode cover all three fields, and NetworkBoundResource.setValue relies on equals
 * to drop an emission identical to the current value.
 */
package app.model.resource;

import kotlin.jvm.internal.Intrinsics;

public final class Resource<T> {

    public Resource(Status status, T data, String message) {
      // Only status is checked for null. data and message may be null, as in the first LOADING
      // resource, which has both null.
      Intrinsics.checkNotNullParameter(status, "status");
        this.status = status;
        this.data = data;
        this.message = message;
    }

    public final Status status;

    public final T data;

    public final String message;

    @Override
   public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof Resource) {
                Resource other = (Resource)o;
                if (Intrinsics.areEqual(this.status, other.status) && Intrinsics.areEqual(this.data, other.data) && Intrinsics.areEqual(this.message, other.message)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        Status status = this.status;
        int hash = 0;
        int result;
        if (status != null) {
            result = status.hashCode();
        } else {
            result = 0;
        }

        result *= 31;
        Object data = this.data;
        if (data != null) {
            hash = data.hashCode();
        }

        // Uses the same 31-based folding as DailyEtoEntry, and null data or a null message adds 0.
        result = (result + hash) * 31;
        String message = this.message;
        hash = result;
        if (message != null) {
            hash = result + message.hashCode();
        }

        return hash;
    }

    @Override
    public String toString() {
        return "Resource(status=" + this.status + ", data=" + this.data + ", message=" + this.message + ")";
  }
}
