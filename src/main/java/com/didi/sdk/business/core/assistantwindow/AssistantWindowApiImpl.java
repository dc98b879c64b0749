/*
 * Exposes the assistant window as an AssistantWindowApi service by forwarding each call to the
 * AssistantWindowManager singleton, which holds the window state. The class has no fields, so any
 * instance behaves the same, and the ServiceProvider annotation lets the service loader find it
 * under AssistantWindowApi.
 */
package com.didi.sdk.business.core.assistantwindow;

import com.didi.sdk.business.core.assistantwindow.api.AssistantWindowApi;
import com.didichuxing.foundation.spi.annotation.ServiceProvider;

/**
 * Delegates every call to {@link AssistantWindowManager}.
 */
@ServiceProvider(value = AssistantWindowApi.class)
public class AssistantWindowApiImpl implements AssistantWindowApi {
    @Override
    public boolean isShowing() {
        return AssistantWindowManager.getInstance().isShowing();
    }

    @Override
    public boolean isExpanded() {
        return AssistantWindowManager.getInstance().isExpanded();
    }

    /**
     * A listener added here is taken off with removeListener; pass the same instance to both.
     */
    @Override
    public void addCallback(AssistantWindowApi.AssistantWindowListener callback) {
        AssistantWindowManager.getInstance().addCallback(callback);
    }

    @Override
    public void removeListener(AssistantWindowApi.AssistantWindowListener callback) {
        AssistantWindowManager.getInstance().removeListener(callback);
    }

    /**
     * getInstance is called inside each method, so no manager reference is kept here.
     */
    @Override
    public void collapse() {
        AssistantWindowManager.getInstance().collapse();
    }

    @Override
    public boolean isEnabled() {
        return AssistantWindowManager.getInstance().isEnabled();
    }

    @Override
    public void refresh() {
        AssistantWindowManager.getInstance().refresh();
    }

    @Override
    public void hide() {
        AssistantWindowManager.getInstance().hide();
    }

    /**
     * Separate from addCallback; whether it replaces or adds to those listeners is decided by the
     * manager.
     */
    @Override
    public void setListener(AssistantWindowApi.AssistantWindowListener callback) {
        AssistantWindowManager.getInstance().setListener(callback);
    }

    @Override
    public boolean isCollapsed() {
        return AssistantWindowManager.getInstance().isCollapsed();
    }

    @Override
    public void show() {
        AssistantWindowManager.getInstance().show();
    }


    /**
     * Takes the callback type from its own package by full name, not the nested listener type used
     * above.
     */
    @Override
    public void setCallback(com.didi.sdk.business.core.assistantwindow.api.callback.AssistantWindowCallback callback) {
        AssistantWindowManager.getInstance().setCallback(callback);
    }
}
