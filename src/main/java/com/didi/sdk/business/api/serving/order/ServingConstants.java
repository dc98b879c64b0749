/*
 * String keys for Intent extras and action names that pass order data and order events between
 * components. The nested interfaces only group the constants, so sender and receiver must use
 * these exact strings; no value here is checked or generated.
 */
package com.didi.sdk.business.api.serving.order;

public interface ServingConstants {

  interface Intents {

    /**
     * Keys match by exact string, so changing a value breaks any receiver that still reads the old
     * key.
     */
    interface ExtraKeys {

      /**
       * 订单id
       */
      String EXTRA_ORDER_ID = "params_oid";

      /**
       * 订单状态
       */
      String EXTRA_ORDER_STATE = "o_state";

      /**
       * 数据
       */
      String EXTRA_DATA = "params_data";

      /**
       * 支付状态
       */
      String EXTRA_PAY_STATUS = "params_pay_status";

      /**
       * 产品线
       */
      String EXTRA_PRODUCT_ID = "im_product_id";

      /**
       * Uses an order_ prefix, not the params_ prefix of the id and data keys.
       */
      String EXTRA_PASSENGER_ID = "order_passenger_id";

      /**
       * 订单pre_finish
       */
      String EXTRA_PRE_FINISHED = "isOrderPreFinished";


      /**
       * Travel id key, sharing the params_ prefix with the order id key.
       */
      String EXTRA_TRAVEL_ID = "params_travel_id";
      
      String EXTRA_BUSINESS_ID = "order_business_id";
    }

    /**
     * Every action here except ACTION_GET_PAYMENT is lowercase and starts with action_order_.
     */
    interface ActionNames {

      /**
       * Generic status-change action, separate from the specific finish, cancel and route actions
       * below.
       */
      String ACTION_STATUS_CHANGED = "action_order_status_changed";

      /**
       * 订单完成
       */
      String ACTION_FINISH_SUCCESS = "action_order_finish_success";

      /**
       * 订单状态错误
       */
      String ACTION_STATUS_ERROR = "action_order_status_error";

      /**
       * 乘客取消
       */
      String ACTION_CANCEL_BY_PASSENGER = "action_order_cancel_by_passenger";

      /**
       * 线路更换
       */
      String ACTION_CHANGE_ROUTE = "action_order_change_route";

      /**
       * 司机取消
       */
      String ACTION_CANCELED_BY_DRIVER = "action_order_canceled_by_driver";

      /**
       * 订单详情页关闭
       */
      String ACTION_SERVING_ACTIVITY_FINISHED = "action_order_serving_activity_finished";

      /**
       * 获取支付信息
       */
      String ACTION_GET_PAYMENT = "ACTION_GET_PAYMENT";

    }
  }
}
