/*
 * Describes a serving order only through getters and boolean checks for its ids, points, state and
 * flags. It extends both the IM and order service order views, so one implementing object can be
 * handed to either service.
 */
package com.didi.sdk.business.api.serving.order;

import com.didi.sdk.business.api.IMServiceProvider;
import com.didi.sdk.business.api.MapServiceProvider;
import com.didi.sdk.business.api.OrderServiceProvider;

import java.util.List;

public interface ServingOrderInfo extends IMServiceProvider.IMOrderInfo, OrderServiceProvider.OrderInfo {

  int TYPE_DEFAULT = 1;

  int MODE_STANDARD = 1;

  int TYPE_NONE = 0;

  boolean isCarpool();

  boolean isReserved();

  boolean isTimeout();

  boolean isDriverArrived();

  MapServiceProvider.Poi getStartPoi();

  MapServiceProvider.Poi getEndPoi();

  int getServiceType();

  boolean isSupportPay();

  String getOrderId();

  String getDriverId();

  boolean isChangeable();

  /**
   * Redeclared from a parent interface, so one implementation satisfies both parent views at once.
   */
  @Override
  int getOrderType();

  boolean isWaiting();

  boolean isCancelable();

  boolean isPassengerBoarded();

  boolean isNeedRate();

  boolean isPrepaid();

  boolean isFinished();

  boolean isRouteChanged();

  /**
   * Also redeclared from a parent; the two state tables in this package use different numbers for
   * similar states.
   */
  @Override
  int getStatus();

  boolean isEnabled();

  boolean isShowing();

  boolean isPreFinished();

  int getProductId();

  String getPassengerId();

  boolean isCarShared();

  boolean isTipEnabled();

  List<MapServiceProvider.Poi> getWayPoints();

  boolean isHighPriority();

  boolean isValid();

}
