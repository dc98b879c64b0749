/*
 * Declares the asynchronous endpoints for withholding agreements, from which RpcServiceFactory
 * builds a proxy (SignServiceImpl does so). Each method's @Path names its endpoint under the
 * interface-level path. Every call sends a Gson-serialized parameter map as the body and passes
 * through HeaderInterceptor. It gives up after 30000 ms, and the Gson-decoded reply is delivered
 * to a callback that runs on the main thread. Callers must therefore not block the main thread
 * while waiting for the reply.
 */
package com.didi.payment.sign.sdk.server;

import com.didi.payment.base.interceptor.HeaderInterceptor;
import com.didi.payment.sign.sdk.server.bean.SignCancelResult;
import com.didi.payment.sign.sdk.server.bean.SignResult;
import com.didi.payment.sign.sdk.server.bean.SignStatus;
import com.didichuxing.foundation.gson.GsonDeserializer;
import com.didichuxing.foundation.gson.GsonSerializer;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.annotation.BodyParameter;
import com.didichuxing.foundation.rpc.annotation.Deserialization;
import com.didichuxing.foundation.rpc.annotation.Interception;
import com.didichuxing.foundation.rpc.annotation.Path;
import com.didichuxing.foundation.rpc.annotation.Serialization;
import com.didichuxing.foundation.rpc.annotation.TargetThread;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.didichuxing.foundation.rpc.annotation.Timeout;

import java.util.Map;

/**
 * Withhold sign requests of the passenger wallet
 */
@Path(value = "/web_wallet/passenger")
@Interception(value = HeaderInterceptor.class)
@Timeout(value = 30000L)
public interface SignRpc extends RpcService {

    /**
     * Starts a sign with the map that SignServiceImpl.sign builds; the reply is decoded as
     * SignResult.
     */
    @Path(value = "/withholdSign")
    @Deserialization(value = GsonDeserializer.class)
    @Serialization(value = GsonSerializer.class)
    Object withholdSign(
            @BodyParameter(value = "") Map<String, Object> signParams,
            @TargetThread(value = ThreadType.MAIN) Callback<SignResult> callback
    );

    /**
     * Called by pollSignStatus; its map carries the caller's polling count, and the reply is
     * decoded as SignStatus.
     */
    @Path(value = "/withholdPollingQuery")
    @Deserialization(value = GsonDeserializer.class)
    @Serialization(value = GsonSerializer.class)
    Object withholdPollingQuery(
            @BodyParameter(value = "") Map<String, Object> signParams,
            @TargetThread(value = ThreadType.MAIN) Callback<SignStatus> callback
    );

    /**
     * Fetches sign info using only the base parameters; it shares the SignStatus reply type with
     * polling.
     */
    @Path(value = "/withholdSignInfo")
    @Deserialization(value = GsonDeserializer.class)
    @Serialization(value = GsonSerializer.class)
    Object withholdSignInfo(
            @BodyParameter(value = "") Map<String, Object> signParams,
            @TargetThread(value = ThreadType.MAIN) Callback<SignStatus> callback
    );

    /**
     * Cancels a sign for one channel; the reply is decoded as SignCancelResult.
     */
    @Path(value = "/withholdCancel")
    @Deserialization(value = GsonDeserializer.class)
    @Serialization(value = GsonSerializer.class)
    Object withholdCancel(
            @BodyParameter(value = "") Map<String, Object> signParams,
            @TargetThread(value = ThreadType.MAIN) Callback<SignCancelResult> callback
    );
}
