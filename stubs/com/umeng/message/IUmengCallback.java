// Stand-in for the Umeng push SDK's enable/disable callback (the SDK is served by no registry).
package com.umeng.message;

public interface IUmengCallback {
    void onSuccess();

    void onFailure(String code, String message);
}
