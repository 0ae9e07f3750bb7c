/*
 * Holds one shared Integer code, DEFAULT, for the STOMP socket layer.
 */
package com.jalnotec.core.socket.stomp.constants;

public interface Codes {
  Integer DEFAULT = 1000;
}
