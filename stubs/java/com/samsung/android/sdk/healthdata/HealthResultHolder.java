// Stand-in for the Samsung Health Data SDK (com.samsung.android.sdk.healthdata), a vendor AAR that no
// registry serves: only the members this app calls. The platform behind it is the stand-in Samsung Health
// app (com.velvevia.stubdevice.SamsungHealthApp): connecting fails as the SDK does when it is not
// installed, and every data call needs a connection.
package com.samsung.android.sdk.healthdata;

/** The result of an SDK request, awaited or delivered to a listener. */
public class HealthResultHolder<T> {

    /** Receives the result of a request. */
    public interface ResultListener<T> {
        void onResult(T result);
    }

    private final T result;

    HealthResultHolder(T result) {
        this.result = result;
    }

    public T await() {
        return result;
    }

    public void setResultListener(ResultListener<T> listener) {
        listener.onResult(result);
    }
}
