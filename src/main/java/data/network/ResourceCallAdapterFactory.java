/*
 * Retrofit adapter factory that accepts only service methods returning LiveData of a parameterized
 * BaseViewModel type. For those it creates a ResponseCallAdapter for the inner body type. Any
 * other return type is left to other factories.
 */
package data.network;

import androidx.lifecycle.LiveData;

import app.base.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Retrofit;

public final class ResourceCallAdapterFactory extends retrofit2.CallAdapter.Factory {
    @Override
    public retrofit2.CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(returnType, "returnType");
        Intrinsics.checkNotNullParameter(annotations, "annotations");
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        // Returning null tells Retrofit this factory does not handle the type, so the next
        // registered factory is tried.
        if (!Intrinsics.areEqual(getRawType(returnType), LiveData.class)) {
            return null;
        } else {
            // The cast requires LiveData to be declared with a type argument. A raw LiveData
            // return type fails here with ClassCastException.
            Type observableType = getParameterUpperBound(0, (ParameterizedType) returnType);
            if (!Intrinsics.areEqual(getRawType(observableType), BaseViewModel.class)) {
                throw new IllegalArgumentException("type must be a resource");
            } else if (!(observableType instanceof ParameterizedType)) {
                throw new IllegalArgumentException("resource must be parameterized");
            } else {
                // Example: for LiveData<BaseViewModel<Foo>> the body type is Foo, which Retrofit
                // uses to choose the converter.
                Type bodyType = getParameterUpperBound(0, (ParameterizedType) observableType);
                Intrinsics.checkNotNullExpressionValue(bodyType, "bodyType");
                return new ResponseCallAdapter<>(bodyType);
            }
        }
    }
}
