/*
 * Read accessors for the five stored fields that DailyTrackerProxy implements.
 */
package app.realm;

public interface DailyTrackerInterface {
    
    String realmGet$id();
    
    String realmGet$activityName();
    
    String realmGet$activityImage();
    
    boolean realmGet$active();
    
    long realmGet$timeStamp();
}
