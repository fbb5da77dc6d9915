// Stand-in for the New Relic agent's ApplicationStateMonitor (not served): counts started
// activities to tell whether the app is in the foreground.
package com.newrelic.agent.android.background;

public final class ApplicationStateMonitor {

    private static final ApplicationStateMonitor INSTANCE = new ApplicationStateMonitor();

    private int activityCount;

    public static ApplicationStateMonitor getInstance() {
        return INSTANCE;
    }

    public synchronized void activityStarted() {
        activityCount++;
    }

    public synchronized void activityStopped() {
        if (activityCount > 0) {
            activityCount--;
        }
    }

    public synchronized boolean isApplicationInForeground() {
        return activityCount > 0;
    }
}
