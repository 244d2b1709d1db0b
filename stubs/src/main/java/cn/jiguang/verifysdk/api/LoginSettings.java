package cn.jiguang.verifysdk.api;

// Stand-in for the JVerification SDK's LoginSettings: whether the auth page closes after a login, and its event listener.
public class LoginSettings {
    boolean autoFinish = true;
    AuthPageEventListener eventListener;

    public void setAutoFinish(boolean autoFinish) {
        this.autoFinish = autoFinish;
    }

    /**
     * The stub ignores the timeout, which the SDK applies.
     */
    public void setTimeout(int timeout) {
    }

    public void setAuthPageEventListener(AuthPageEventListener eventListener) {
        this.eventListener = eventListener;
    }
}
