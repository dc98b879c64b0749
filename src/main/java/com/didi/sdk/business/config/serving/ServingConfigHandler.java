package com.didi.sdk.business.config.serving;

import com.didi.sdk.business.api.PushServiceProvider;
import com.didi.sdk.business.api.ServiceRegistry;
import com.didichuxing.foundation.spi.annotation.ServiceProvider;

@ServiceProvider(value = PushServiceProvider.CommonPushListener.class)
public final class ServingConfigHandler implements PushServiceProvider.CommonPushListener {
    @Override
    public void onReceived(String msgBody) throws Exception {
        // Any push of this type refreshes the whole config and ignores the body; null means no
        // completion callback.
        ServiceRegistry.getInstance()
            .getConfigServiceProvider()
            .refreshConfig(null);
    }

    @Override
    public int getTargetMsgType() {
        // Only pushes of this message type reach onReceived.
        return 22;
    }
}
