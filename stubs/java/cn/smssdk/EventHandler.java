// Stand-in for Mob SMSSDK's EventHandler (cn.smssdk, not served): told on the main thread how a code request or check went.
package cn.smssdk;

public class EventHandler {

    public void afterEvent(int event, int result, Object data) {
    }
}
