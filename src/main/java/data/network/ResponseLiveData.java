package data.network;

import androidx.lifecycle.LiveData;

import app.base.ApiErrorResponse;
import app.core.api.ApiSuccessResponse;
import app.base.BaseViewModel;
import app.base.EmptyApiResponse;

import g.j.b.e_2;

import i.f0;
import i.r;
import i.u;

import j.g_2;

import java.nio.charset.Charset;
import java.util.concurrent.atomic.AtomicBoolean;

import k.n;

/**
 * LiveData that runs its call once and posts the outcome as a success, empty or error response.
 */
public final class ResponseLiveData extends LiveData {
    public final k.b_2 call;
    public AtomicBoolean loading = new AtomicBoolean(false);

    @Override
    public void g() {
        // compareAndSet lets only the first g() call enqueue the request. Later calls do nothing,
        // because the flag is never reset.
        if (loading.compareAndSet(false, true)) {
            call.D(new k.d_2() {
                @Override
                public void a(k.b_2 call, Throwable t) {
                    e_2.e(call, "call");
                    e_2.e(t, "throwable");
                    LiveData data = ResponseLiveData.this;
                    e_2.e(t, "error");
                    String message = t.getMessage();
                    // A throwable without a message is reported as "unknown error".
                    if (message == null) {
                        message = "unknown error";
                    }

                    data.i(new ApiErrorResponse<>(message));
                }

                @Override
                public void b(k.b_2 call, n response) {
                    e_2.e(call, "call");
                    e_2.e(response, "response");
                    LiveData data = ResponseLiveData.this;
                    e_2.e(response, "response");
                    BaseViewModel apiResponse;
                    if (response.a.h()) {
                        Object body = response.b;
                        r headers;
                        // A body that is null or comes with HTTP 204 gives an empty response.
                        // Otherwise the body is wrapped with the "link" header, which is null when
                        // there are no headers.
                        apiResponse = body != null && response.a.e != 204
                                ? new ApiSuccessResponse<>(body, (headers = response.a.h) != null ? headers.a("link") : null)
                                : new EmptyApiResponse<>();
                    } else {
                        String errorMessage = null;
                        f0 errorBody = response.c;
                        if (errorBody != null) {
                            g_2 source = errorBody.L();
                            try {
                                // Decode the error body with the charset of its content type, if it names a valid one
                                u contentType = errorBody.D();
                                Charset charset = i.i0.c_2.i_3;
                                if (contentType != null) {
                                    try {
                                        String charsetName = contentType.c;
                                        if (charsetName != null) {
                                            charset = Charset.forName(charsetName);
                                        }
                                    } catch (IllegalArgumentException e) {}
                                }
                                errorMessage = com.solrenix.R(i.i0.c_2.b(source, charset));
                            } finally {
                                // The body source is closed even when reading it fails.
                                i.i0.c_2.e(source);
                            }
                        }
                        // An absent or empty error body falls back to the status message, and then
                        // to "unknown error".
                        if (errorMessage == null || errorMessage.length() == 0) {
                            errorMessage = response.a.f;
                        }
                        apiResponse = new ApiErrorResponse<>(errorMessage == null ? "unknown error" : errorMessage);
                    }

                    data.i(apiResponse);
                }
            });
        }

    }

    public ResponseLiveData(k.b_2 call) {
        this.call = call;
    }
}
