/*
 * Defines what the host app hands the recording service. The app implements four abstract getters,
 * and getContext, getActivity and getServiceFlag are defaults built on them, so implementing only
 * the abstract ones keeps each pair of names consistent. The nested AudioRecordBizManagers has one
 * getter per business manager. The passport, online-state, order and TTS managers each pair
 * register and unregister calls for their own listener type. The upload contract answers through a
 * callback rather than a return value.
 */
package com.didi.sdk.foundation.core.audiorecorder.api;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.api.DriverInfoServiceProvider;
import com.didi.sdk.business.api.TTServiceProvider;
import com.didi.sdk.foundation.net.BaseNetResponse;

import java.util.Map;

/**
 * What the app hands the recording service: its context, top page and build, and the business
 * managers the service works with. A manager the app does not have is null.
 */
public interface AudioRecordServiceConfig {
    /** Set in getServiceFlag() for a debuggable build. */
    int SERVICE_FLAG_DEBUGGABLE = 1;

    Context getAppContext();

    boolean isDebuggable();

    FragmentActivity getTopActivity();

    AudioRecordBizManagers getBizManagers();

    /**
     * Forwards to getAppContext, as getActivity below forwards to getTopActivity; overriding one
     * of a pair without the other would give callers two different answers.
     */
    default Context getContext() {
        return getAppContext();
    }

    default FragmentActivity getActivity() {
        return getTopActivity();
    }

    /**
     * A debuggable build gives SERVICE_FLAG_DEBUGGABLE (1), any other build gives 0; this default
     * never sets any other bit.
     */
    default int getServiceFlag() {
        return isDebuggable() ? SERVICE_FLAG_DEBUGGABLE : 0;
    }

    /**
     * Each manager type returned here has a matching delegate in the delegate package, which looks
     * the manager up on each call and copes with its absence.
     */
    interface AudioRecordBizManagers {
        BizPassportManager getPassportManager();

        BizOnlineStateManager getOnlineStateManager();

        BizOrderServingManager getOrderServingManager();

        TtsService getTtsService();

        BizEventTracker getEventTracker();

        BizLogger getLogger();

        BizViewService getBizViewService();

        BizAudioUploader getAudioUploader();

        interface BizPassportManager {
            boolean isLogin();

            void registerLoginStateChangedListener(LoginStateChangedListener listener);

            void unregisterLoginStateChangedListener(LoginStateChangedListener listener);

            interface LoginStateChangedListener extends DriverInfoServiceProvider.LoginStateChangedListener {
            }
        }

        interface BizOnlineStateManager {
            boolean isOnline();

            void registerOnlineStateChangedListener(OnlineStateChangedListener listener);

            void unregisterOnlineStateChangedListener(OnlineStateChangedListener listener);

            interface OnlineStateChangedListener {
                /**
                 * AudioRecordReporter.reportOnlineState tracks both values as they are, under
                 * is_online and by_set_online.
                 */
                void onOnlineStateChanged(boolean isOnline, boolean triggeredBySetOnline);
            }
        }

        interface BizOrderServingManager {
            /** The order being served; null when there is none. */
            BizOrder getServingOrder();

            void registerTravelServingStateChangedListener(TravelServingStateChangedListener listener);

            void unregisterTravelServingStateChangedListener(TravelServingStateChangedListener listener);

            void registerOrderOrStateChangeListener(OrderOrStateChangedListener listener);

            void unregisterOrderOrStateChangeListener(OrderOrStateChangedListener listener);

            interface TravelServingStateChangedListener {
                void onTravelBegin();

                /**
                 * Only the end carries the order; a listener that needs the order when the trip
                 * begins has to ask getServingOrder.
                 */
                void onTravelEnd(BizOrder order);
            }

            interface OrderOrStateChangedListener {
                void onOrderOrStateChanged(BizOrder order);
            }

            interface BizOrder {
                String getOrderId();

                /**
                 * Untyped, so a caller must cast it; recording uses only getOrderId, as the order
                 * id the controller passes to the recorder's start.
                 */
                Object getOrderInfo();
            }
        }

        interface TtsService {
            void registerTtsListener(TtsListener listener);

            void unregisterTtsListener(TtsListener listener);

            interface TtsListener extends TTServiceProvider.Listener {
            }
        }

        interface BizEventTracker {
            /**
             * Only trackEvent must be implemented; these three setup hooks default to doing
             * nothing.
             */
            default void setContext(Context context) {
            }

            default void init(Context context) {
            }

            default void setRecordConfig(AudioRecordConfig recordConfig) {
            }

            /**
             * attrs may hold null values: the reporter puts a null error text into a failed
             * upload's event when there is no throwable.
             */
            void trackEvent(String eventId, Map<String, Object> attrs);
        }

        interface BizLogger {
            void log(String msg);
        }

        interface BizViewService {
            /**
             * The card's setters return the card itself, so calls chain, as the mic checker does.
             */
            BizPermissionFloatCardView createPermissionFloatCardView(FragmentActivity activity);

            /** A dialog whose buttons leave the permission off or go to open it. */
            BizDialog showPermissionDialog(FragmentActivity activity, String title, String content, Runnable onNotOpen,
                                           Runnable onGoOpen);

            /**
             * The returned handle lets the caller dismiss an earlier dialog before it shows
             * another.
             */
            interface BizDialog {
                void dismiss();
            }

            interface BizPermissionFloatCardView {
                View getView();

                BizPermissionFloatCardView setTitle(String title);

                BizPermissionFloatCardView setContent(String content);
            }
        }

        interface BizAudioUploader {
            /**
             * The result comes only through the callback: AudioRecordManager passes on the
             * response's errno from onSuccess, and ERRNO_NO_ANSWER (-1) from onError.
             */
            void upload(String filePath, String orderId, long startTime, long endTime, UploadCallback callback);

            interface UploadCallback {
                void onSuccess(UploadResponse response);

                void onError();
            }

            /** The upload server's answer; errno 0 is a success. */
            class UploadResponse extends BaseNetResponse {
            }
        }
    }
}
