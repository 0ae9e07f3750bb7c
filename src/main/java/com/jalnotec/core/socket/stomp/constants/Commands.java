/*
 * Names STOMP frame commands as String constants; UNKNOWN is not among the commands the STOMP
 * protocol defines.
 */
package com.jalnotec.core.socket.stomp.constants;

public interface Commands {
  String CONNECT = "CONNECT";
  String CONNECTED = "CONNECTED";
  String SEND = "SEND";
  String SUBSCRIBE = "SUBSCRIBE";
  String UNSUBSCRIBE = "UNSUBSCRIBE";
  String MESSAGE = "MESSAGE";
  String UNKNOWN = "UNKNOWN";
}
