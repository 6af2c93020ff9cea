package com.obraren.business.router.account;

/**
 * Result of an account call: the token or code on success, a message on failure.
 */
public interface IAccountCallback {
    void onSuccess(String result);

    void onFailure(String message);
}
