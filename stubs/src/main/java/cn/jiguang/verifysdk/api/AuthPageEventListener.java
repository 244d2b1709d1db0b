package cn.jiguang.verifysdk.api;

// Stand-in for the JVerification SDK's AuthPageEventListener: events of the auth page (2 shown, 1 closed).
public interface AuthPageEventListener {
    void onEvent(int cmd, String msg);
}
