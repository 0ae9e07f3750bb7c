/*
 * Names STOMP frame headers as String constants; VERSION holds accept-version, the header a client
 * sends when connecting.
 */
package com.jalnotec.core.socket.stomp.constants;

public interface Headers {
  String VERSION = "accept-version";
  String HEARTBEAT = "heart-beat";
  String ID = "id";
  String ACK = "ack";
  String DESTINATION = "destination";
  String CONTENT_TYPE = "content-type";
  String MESSAGE_ID = "message-id";
}
