/*
 * Two states a connection can be in: connected or disconnected.
 */
package com.dorvito.apollo.utils;

public enum ConnectionState {
   CONNECTED,
   DISCONNECTED
}
