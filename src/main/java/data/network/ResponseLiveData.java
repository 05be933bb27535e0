package data.network;

import androidx.lifecycle.LiveData;

import app.base.ApiErrorResponse;
import app.core.base.ApiSuccessResponse;
import app.base.BaseViewModel;
import app.base.EmptyApiResponse;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;
import okhttp3.Headers;

import java.net.HttpURLConnection;
import java.util.concurrent.atomic.AtomicBoolean;

import retrofit2.Response;

/**
 * LiveData that runs its call once and posts the outcome as a success, empty or error response.
 */
public final class ResponseLiveData extends LiveData {
    public final retrofit2.Call call;
    public AtomicBoolean started = new AtomicBoolean(false);

    @Override
    protected void onActive() {
        // compareAndSet lets only the first onActive() call enqueue the request. Later calls do nothing,
        // because the flag is never reset.
        if (started.compareAndSet(false, true)) {
            call.enqueue(new retrofit2.Callback() {
                @Override
                public void onFailure(retrofit2.Call call, Throwable t) {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(t, "throwable");
                    String message = t.getMessage();
                    // A throwable without a message is reported as "unknown error".
                    if (message == null) {
                        message = "unknown error";
                    }

                    ResponseLiveData.this.postValue(new ApiErrorResponse<>(message));
                }

                @Override
                public void onResponse(retrofit2.Call call, Response response) {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(response, "response");
                    BaseViewModel apiResponse;
                    if (response.isSuccessful()) {
                        Object body = response.body();
                        Headers headers;
                        // A body that is null or comes with HTTP 204 gives an empty response.
                        // Otherwise the body is wrapped with the "link" header, which is null when
                        // there is no link header.
                        apiResponse = body != null && response.code() != HttpURLConnection.HTTP_NO_CONTENT
                                ? new ApiSuccessResponse<>(body, (headers = response.headers()) != null ? headers.get("link") : null)
                                : new EmptyApiResponse<>();
                    } else {
                        String errorMessage = null;
                        ResponseBody errorBody = response.errorBody();
                        if (errorBody != null) {
                            try {
                                // Decode the error body with the charset of its content type, if it names a valid one
                                errorMessage = errorBody.string();
                            } catch (java.io.IOException e) {
                                // string() closes the body source even when reading it fails.
                                throw new RuntimeException(e);
                            }
                        }
                        // An absent or empty error body falls back to the status message, and then
                        // to "unknown error".
                        if (errorMessage == null || errorMessage.length() == 0) {
                            errorMessage = response.message();
                        }
                        apiResponse = new ApiErrorResponse<>(errorMessage == null || errorMessage.length() == 0 ? "unknown error" : errorMessage);
                    }

                    ResponseLiveData.this.postValue(apiResponse);
                }
            });
        }

    }

    public ResponseLiveData(retrofit2.Call call) {
        this.call = call;
    }
}
