/*
 * Callback through which each network task below hands back its final response string.
 */
package com.zennotia.main;

public interface AsyncResponse {
    String processFinish(String output);
}
