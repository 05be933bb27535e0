/*
 * Call adapter that reports the body type given by its factory and wraps each Retrofit call in a
 * ResponseLiveData.
 */
package data.network;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Type;

public final class ResponseCallAdapter<R> implements retrofit2.CallAdapter {
    public final Type responseType;

    @Override
    public Type responseType() {
        return responseType;
    }

    @Override
    public Object adapt(retrofit2.Call call) {
        Intrinsics.checkNotNullParameter(call, "call");
        // Each adapt call creates a new ResponseLiveData. The request is only enqueued once that
        // LiveData first becomes active.
        return new ResponseLiveData(call);
    }

    public ResponseCallAdapter(Type responseType) {
        Intrinsics.checkNotNullParameter(responseType, "responseType");
        this.responseType = responseType;
    }
}
