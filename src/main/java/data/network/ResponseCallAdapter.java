package data.network;

import g.j.b.e_2;

import java.lang.reflect.Type;

public final class ResponseCallAdapter<R> implements k.c_2 {
    public final Type responseType;

    @Override
    public Type a() {
        return responseType;
    }

    /**
     * Does not start the call; the returned ResponseLiveData does that itself.
     */
    @Override
    public Object b(k.b_2 call) {
        e_2.e(call, "call");
        return new ResponseLiveData(call);
    }

    public ResponseCallAdapter(Type responseType) {
        e_2.e(responseType, "responseType");
        this.responseType = responseType;
    }
}
