/*
 * Realm-persisted model for a recommended tip, holding its id, category, image and color. Lombok
 * supplies the constructors, builder, setters, equals, hashCode and toString.
 */
package com.ralvinex.apps.care.TipRecommend.Model;

import io.realm.RealmObject;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@AllArgsConstructor
@Data
@Builder
public class TipRecommend extends RealmObject {

    /**
     * Lombok skips generating a getter when a method with that name already exists, so the getters
     * below replace its getters.
     */
    private String id;
    private String category;
    private String image;
    private String color;

    /**
     * Each getter reads through realmGet$, which a managed proxy overrides to read its row.
     */
    public String getId() {
        return realmGet$id();
    }

    public String realmGet$id() {
        return id;
    }

    /**
     * On an unmanaged instance this just assigns the field. The Lombok-generated setId also
     * assigns the field directly, without calling this method.
     */
    public void realmSet$id(String id) {
        this.id = id;
    }

    public String getCategory() {
        return realmGet$category();
    }

    public String realmGet$category() {
        return category;
    }

    public void realmSet$category(String category) {
        this.category = category;
    }

    public String getImage() {
        return realmGet$image();
    }

    public String realmGet$image() {
        return image;
    }

    public void realmSet$image(String image) {
        this.image = image;
    }

    public String getColor() {
        return realmGet$color();
    }

    public String realmGet$color() {
        return color;
    }

    public void realmSet$color(String color) {
        this.color = color;
    }
}
