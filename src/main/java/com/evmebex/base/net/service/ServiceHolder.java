package com.evmebex.base.net.service;

import app.net.retrofit.GiftClient;
import app.net.retrofit.PlayRetrofit;
import app.net.retrofit.ServiceClient;
import app.net.retrofit.WalletClient;
import app.net.retrofit.WalletGsonClient;

/**
 * Hands out the Retrofit services of the app's API servers. Each method creates the service on
 * the Retrofit client of one server (app.net.retrofit), which takes its address from AppMaster.
 */
public class ServiceHolder {

    public static final ServiceHolder INSTANCE = new ServiceHolder();

    public static ServiceHolder getInstance() {
        return INSTANCE;
    }

    // GiftClient: Gift address, replies of either envelope (GsonCovert)

    public <T> T getService(Class<T> service) {
        return GiftClient.getRetrofit().create(service);
    }

    // ServiceClient: Main service address

    public <T> T createService(Class<T> service) {
        return ServiceClient.getRetrofit().create(service);
    }

    // PlayRetrofit: Play service address

    public <T> T createPlayService(Class<T> service) {
        return PlayRetrofit.getRetrofit().create(service);
    }

    // WalletClient: Wallet address

    public <T> T m(Class<T> service) {
        return WalletClient.getRetrofit().create(service);
    }

    // WalletGsonClient: Wallet address, replies of either envelope (GsonCovert)

    public <T> T createJsonService(Class<T> service) {
        return WalletGsonClient.getRetrofit().create(service);
    }

}
