package data.network;

import androidx.lifecycle.LiveData;

import app.base.BaseViewModel;

import g.j.b.e_2;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import k.o;
import k.q;

public final class ResourceCallAdapterFactory extends k.c_2.a {
    @Override
    public k.c_2<?, ?> a(Type returnType, Annotation[] annotations, o retrofit) {
        e_2.e(returnType, "returnType");
        e_2.e(annotations, "annotations");
        e_2.e(retrofit, "retrofit");
        // A null return declines types whose raw type is not LiveData.
        if (!e_2.a(q.h(returnType), LiveData.class)) {
            return null;
        } else {
            // Expects LiveData<BaseViewModel<Body>>; the adapter's response type is Body. For
            // example, LiveData<BaseViewModel<List<String>>> gives List<String>.
            Type observableType = q.g(0, (ParameterizedType) returnType);
            Class rawType = q.h(observableType);
            if (!e_2.a(rawType, BaseViewModel.class)) {
                throw new IllegalArgumentException("type must be a resource");
            } else if (!(observableType instanceof ParameterizedType)) {
                throw new IllegalArgumentException("resource must be parameterized");
            } else {
                Type bodyType = q.g(0, (ParameterizedType) observableType);
                e_2.d(bodyType, "bodyType");
                return new ResponseCallAdapter<>(bodyType);
            }
        }
    }
}
