/*
 * Holds the server addresses; BASE_URL is API_HOST with a versioned path appended.
 */
package com.meltetec.shoplnk.mvp.model.api;

public interface Api {
    String BASE_DOMAIN = "https://storepage.example/";
    String API_HOST = "https://api.storepage.example/";
    String BASE_URL = API_HOST + "v/2.0/";
}
