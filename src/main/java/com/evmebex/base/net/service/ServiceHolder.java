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

    public static ServiceHolder a() {
        return INSTANCE;
    }

    public static ServiceHolder get() {
        return INSTANCE;
    }

    // GiftClient: Gift address, replies of either envelope (GsonCovert)

    public <T> T getService(Class<T> service) {
        return GiftClient.getRetrofit().create(service);
    }

    // ServiceClient: Main service address

    public <T> T f(Class<T> service) {
        return ServiceClient.getRetrofit().create(service);
    }

    public <T> T j(Class<T> service) {
        return ServiceClient.getRetrofit().create(service);
    }

    public <T> T createService(Class<T> service) {
        return ServiceClient.getRetrofit().create(service);
    }

    public <T> T createAppService(Class<T> service) {
        return ServiceClient.getRetrofit().create(service);
    }

    public <T> T createFormService(Class<T> service) {
        return ServiceClient.getRetrofit().create(service);
    }

    public <T> T createSettingsService(Class<T> service) {
        return ServiceClient.getRetrofit().create(service);
    }

    public <T> T createSecondaryService(Class<T> service) {
        return ServiceClient.getRetrofit().create(service);
    }

    public <T> T createUpdateApi(Class<T> service) {
        return ServiceClient.getRetrofit().create(service);
    }

    public <T> T expressionService(Class<T> service) {
        return ServiceClient.getRetrofit().create(service);
    }

    public <T> T obtainService(Class<T> service) {
        return ServiceClient.getRetrofit().create(service);
    }

    public <T> T getAggregatorService(Class<T> service) {
        return ServiceClient.getRetrofit().create(service);
    }

    // PlayRetrofit: Play service address

    public <T> T create(Class<T> service) {
        return PlayRetrofit.getRetrofit().create(service);
    }

    public <T> T createPlayService(Class<T> service) {
        return PlayRetrofit.getRetrofit().create(service);
    }

    public <T> T createOrderService(Class<T> service) {
        return PlayRetrofit.getRetrofit().create(service);
    }

    public <T> T createGodGameService(Class<T> service) {
        return PlayRetrofit.getRetrofit().create(service);
    }

    public <T> T createFallService(Class<T> service) {
        return PlayRetrofit.getRetrofit().create(service);
    }

    public <T> T createChatRoomService(Class<T> service) {
        return PlayRetrofit.getRetrofit().create(service);
    }

    public <T> T getPayService(Class<T> service) {
        return PlayRetrofit.getRetrofit().create(service);
    }

    // WalletClient: Wallet address

    public <T> T m(Class<T> service) {
        return WalletClient.getRetrofit().create(service);
    }

    public <T> T purseService(Class<T> service) {
        return WalletClient.getRetrofit().create(service);
    }

    public <T> T getOrderService(Class<T> service) {
        return WalletClient.getRetrofit().create(service);
    }

    // WalletGsonClient: Wallet address, replies of either envelope (GsonCovert)

    public <T> T createJsonService(Class<T> service) {
        return WalletGsonClient.getRetrofit().create(service);
    }

}
