package a.b.c;

/**
 * Stand-in for the channel SDK's callback interface, which is not served: the SDK reports
 * through it.
 */
public interface MiddleOnCallBack {
    void FiveOnSet(String type, boolean finish);

    void ExitGame(boolean onoff);
}
