// Stand-in for the maker's rpc foundation (com.didichuxing.foundation.rpc), which no registry
// serves: builds a proxy for an annotated service interface that POSTs each call's body parameter,
// written by the method's serializer, to base URL + service path + method path over OkHttp, reads
// the answer with the method's deserializer into the callback's type and calls the callback on the
// thread its parameter names. Reads the plain annotation names and the obfuscated ones alike.
package com.didichuxing.foundation.rpc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.didichuxing.foundation.gson.GsonDeserializer;
import com.didichuxing.foundation.gson.GsonSerializer;
import com.didichuxing.foundation.rpc.annotation.BodyParameter;
import com.didichuxing.foundation.rpc.annotation.Deserialization;
import com.didichuxing.foundation.rpc.annotation.Interception;
import com.didichuxing.foundation.rpc.annotation.Path;
import com.didichuxing.foundation.rpc.annotation.Serialization;
import com.didichuxing.foundation.rpc.annotation.TargetThread;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.didichuxing.foundation.rpc.annotation.Timeout;
import com.didichuxing.foundation.rpc.annotation.otrddhnurefrhueedmrzx_2;
import com.didichuxing.foundation.rpc.annotation.otrddhnurefrhueefcewjdmoc;
import com.didichuxing.foundation.rpc.annotation.otrddhnurefrhueepcpgqytw;
import com.didichuxing.foundation.rpc.annotation.otrddhnurefrhueermmkduv;
import com.didichuxing.foundation.rpc.annotation.otrddhnurefrhueesgzpnlnin;
import com.didichuxing.foundation.rpc.annotation.otrddhnurefrhueewmtdisehf;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.AnnotatedElement;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class RpcServiceFactory {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public RpcServiceFactory(Context context) {
    }

    public <T extends RpcService> T newRpcService(Class<T> type, String baseUrl) {
        OkHttpClient.Builder client = CLIENT.newBuilder();
        Object timeout = value(type, Timeout.class, otrddhnurefrhueermmkduv.class);
        if (timeout != null) {
            client.callTimeout((Long) timeout, TimeUnit.MILLISECONDS);
        }
        Interception interception = type.getAnnotation(Interception.class);
        if (interception != null) {
            client.addInterceptor(newInstance(interception.value()));
        }
        String base = join(baseUrl, (String) value(type, Path.class, null));
        OkHttpClient built = client.build();
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                (proxy, method, args) -> method.getDeclaringClass() == Object.class
                        ? method.invoke(this, args) : call(built, base, method, args)));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Call call(OkHttpClient client, String base, Method method, Object[] args) {
        Object body = null;
        RpcService.Callback callback = null;
        Type resultType = Object.class;
        boolean onMain = false;
        Annotation[][] marks = method.getParameterAnnotations();
        for (int i = 0; i < args.length; i++) {
            for (Annotation mark : marks[i]) {
                Class<?> kind = mark.annotationType();
                if (kind == BodyParameter.class || kind == otrddhnurefrhueedmrzx_2.class) {
                    body = args[i];
                } else if (kind == TargetThread.class || kind == otrddhnurefrhueewmtdisehf.class) {
                    onMain = element(mark) == ThreadType.MAIN;
                }
            }
            if (args[i] instanceof RpcService.Callback) {
                callback = (RpcService.Callback) args[i];
                Type declared = method.getGenericParameterTypes()[i];
                if (declared instanceof ParameterizedType) {
                    resultType = ((ParameterizedType) declared).getActualTypeArguments()[0];
                }
            }
        }
        GsonSerializer serializer = newInstance((Class<? extends GsonSerializer>)
                value(method, Serialization.class, otrddhnurefrhueepcpgqytw.class));
        GsonDeserializer deserializer = newInstance((Class<? extends GsonDeserializer>)
                value(method, Deserialization.class, otrddhnurefrhueesgzpnlnin.class));
        Request request = new Request.Builder()
                .url(join(base, (String) value(method, Path.class, otrddhnurefrhueefcewjdmoc.class)))
                .post(RequestBody.create(JSON, serializer.serialize(body)))
                .build();
        Call call = client.newCall(request);
        Handler main = onMain ? new Handler(Looper.getMainLooper()) : null;
        RpcService.Callback target = callback;
        Type type = resultType;
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(() -> target.onFailure(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response answer = response) {
                    if (!answer.isSuccessful()) {
                        throw new IOException("HTTP " + answer.code() + " " + answer.message());
                    }
                    Object result = deserializer.deserialize(answer.body().string(), type);
                    if (result == null) {
                        throw new IOException("empty answer");
                    }
                    deliver(() -> target.onSuccess(result));
                } catch (IOException | RuntimeException e) {
                    IOException failure = e instanceof IOException ? (IOException) e : new IOException(e);
                    deliver(() -> target.onFailure(failure));
                }
            }

            private void deliver(Runnable step) {
                if (target == null) {
                    return;
                }
                if (main != null) {
                    main.post(step);
                } else {
                    step.run();
                }
            }
        });
        return call;
    }

    /** The one element of whichever of the two annotations the element carries; null for none. */
    private static Object value(AnnotatedElement element, Class<? extends Annotation> plain,
                                Class<? extends Annotation> hidden) {
        Annotation mark = element.getAnnotation(plain);
        if (mark == null && hidden != null) {
            mark = element.getAnnotation(hidden);
        }
        return mark == null ? null : element(mark);
    }

    private static Object element(Annotation mark) {
        try {
            return mark.annotationType().getDeclaredMethods()[0].invoke(mark);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static <T> T newInstance(Class<T> type) {
        try {
            return type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(type.getName(), e);
        }
    }

    private static String join(String base, String path) {
        if (path == null || path.isEmpty()) {
            return base;
        }
        return base.replaceAll("/+$", "") + (path.startsWith("/") ? path : "/" + path);
    }
}
