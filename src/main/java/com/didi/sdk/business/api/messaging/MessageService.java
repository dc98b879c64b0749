package com.didi.sdk.business.api.messaging;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.didi.sdk.dpush.DpushListener;
import com.didi.sdk.foundation.protobuf.MsgType;
import com.didi.sdk.protobuf.BinaryMsg;
import com.didi.sdk.tpush.TpushListener;
import com.squareup.wire.Message;

import java.math.BigInteger;

/**
 * Marks this interface as a service provider interface so an implementation can be found through
 * the foundation ServiceLoader. MessageServiceProxy depends on that lookup and still works when it
 * finds nothing.
 */
@com.didichuxing.foundation.spi.annotation.ServiceProviderInterface
public interface MessageService {

    /**
     * 初始化
     */
    void init();

    /**
     * 发送单个消息，使用{@link MsgType}指定消息类型
     *
     * @param msgType 消息类型
     * @param msg     消息内容
     */
    BigInteger sendTyped(MsgType msgType, Message msg);

    /**
     * 发送单个消息，使用{@link Message}封装
     *
     * @param msgId 消息类型ID
     * @param msg   消息内容
     */
    BigInteger sendMessage(int msgId, Message msg);

    /**
     * 发送单个消息，使用一个简单的byte[]封装
     *
     * @param msgId 消息类型ID
     * @param msg   消息内容，直接是二进制字节数组
     */
    BigInteger sendBytes(int msgId, byte[] msg);

    /**
     * 发送单个消息，使用{@link BinaryMsg}封装
     *
     * @param msgId 消息类型ID
     * @param msg   消息内容
     */
    BigInteger sendBinary(int msgId, BinaryMsg msg);

    /**
     * 以字符串的形式处理消息
     *
     * @param jsonMsg 消息内容，字符串格式
     */
    void handleText(String jsonMsg);

    /**
     * 以Intent的形式处理消息
     *
     * @param intent 消息内容
     */
    void handleIntent(Intent intent);

    /**
     * 注册一个广播
     *
     * @param receiver 要接收的广播Receiver
     */
    void registerReceiver(BroadcastReceiver receiver);

    /**
     * 取消注册一个广播
     *
     * @param receiver 原本注册的Receiver
     */
    void unregisterReceiver(BroadcastReceiver receiver);

    /**
     * 获取配置项内容
     *
     * @param ctx  上下文
     * @param name 配置项名字
     * @return 配置项内容
     */
    String getConfig(Context ctx, String name);

    /**
     * 启动推送
     */
    void start();

    /**
     * 停止推送
     */
    void stop();

    /**
     * 恢复通信
     */
    void resume();

    /**
     * 暂停通讯，与{@link #resume()}相对
     */
    void pause();

    /**
     * 销毁
     */
    void destroy();

    /**
     * 强制刷新
     */
    void flush();

    /**
     * 断开连接
     */
    void release();

    /**
     * 建立连接，和{@link #release()}对立
     */
    void connect();

    /**
     * 添加启动推送回调
     *
     * @param callback Listener
     */
    void addCallback(OnStartPushListener callback);

    /**
     * 移除回调
     *
     * @param callback 原来添加的Listener
     */
    void removeCallback(OnStartPushListener callback);

    /**
     * 添加Dpush监听
     *
     * @param listener Listener
     */
    void addDpushListener(com.didi.sdk.dpush.DpushListener listener);

    /**
     * 移除Dpush监听
     *
     * @param listener Listener
     */
    void removeDpushListener(com.didi.sdk.dpush.DpushListener listener);

    /**
     * 添加推送监听
     *
     * @param listener Listener
     */
    void addDpushListener(CommonDiPushListener listener);

    /**
     * 移除推送监听
     *
     * @param listener Listener
     */
    void removeDpushListener(CommonDiPushListener listener);

    /**
     * 添加Tpush监听
     *
     * @param listener Listener
     */
    void addTpushListener(TpushListener listener);

    /**
     * 移除Tpush监听
     *
     * @param listener Listener
     */
    void removeTpushListener(TpushListener listener);

    /**
     * 添加消息监听
     */
    void addHandler(DmcDiPushListener<?> handler);

    /**
     * 移除消息监听
     */
    void removeHandler(DmcDiPushListener<?> handler);

    /**
     * 是否完成了初始化
     */
    boolean isReady();

    /**
     * 设置当前是否为活跃状态的接口
     */
    void setActive(boolean active);

    /**
     * 是否启动了推送
     */
    boolean isRunning();

    /**
     * 是否已连接
     */
    boolean isConnected();

    /**
     * 设置推送状态
     */
    void setState(PushConfig state);

    /**
     * 设置是否启用推送
     */
    void setEnabled(boolean enabled);


    /**
     * 获取推送状态
     */
    PushConfig getState();

    /**
     * 重置推送状态
     */
    void reset();

    /**
     * Numeric command codes kept as named constants. Each name only repeats its value, so the name
     * says nothing beyond the number. Callers that compare codes should use these constants so
     * each value is written in one place. The list is not in numeric order and every value is
     * distinct, so check a new code against the whole list, not just its neighbours.
     */
    interface CommandCodes {
        int CODE_0 = 0;
        int CODE_111 = 111;
        int CODE_114 = 114;
        int CODE_301 = 301;
        int CODE_202 = 202;
        int CODE_22 = 22;
        int CODE_2050 = 2050;
        int CODE_2051 = 2051;
        int CODE_2060 = 2060;
        int CODE_2070 = 2070;
        int CODE_2071 = 2071;
        int CODE_2072 = 2072;
        int CODE_2073 = 2073;
        int CODE_2074 = 2074;
        int CODE_2075 = 2075;
        int CODE_2076 = 2076;
        int CODE_2000 = 2000;
        int CODE_1 = 1;
        int CODE_2 = 2;
        int CODE_4 = 4;
        int CODE_3 = 3;
        int CODE_54 = 54;
        int CODE_2002 = 2002;
        int CODE_2001 = 2001;
        int CODE_2089 = 2089;
        int CODE_3300 = 3300;
        int CODE_13 = 13;
        int CODE_35 = 35;
        int CODE_303 = 303;
    }
}
