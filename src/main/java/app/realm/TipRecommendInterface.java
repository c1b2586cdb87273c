/*
 * Read accessors for the four stored TipRecommend fields that TipRecommendProxy implements.
 */
package app.realm;

public interface TipRecommendInterface {
    
    String realmGet$id();
    
    String realmGet$category();
    
    String realmGet$image();
    
    String realmGet$color();
}
