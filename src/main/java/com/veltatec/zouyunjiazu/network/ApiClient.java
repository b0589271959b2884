package com.veltatec.zouyunjiazu.network;

/**
 * Entry point most screens use; it hands out the same ApiService as RetrofitClient.
 */
public class ApiClient {

    public static ApiService getInstance() {
        return RetrofitClient.getApiService();
    }
}
