/*
 * Empty final class that cannot be subclassed or instantiated from outside.
 */
package com.didi.sdk.foundation.msg_audio_player.config;

final public class ConstantsHolder {

  private ConstantsHolder() {
  }
}
