/*
 * Holds one tip's id, category, image reference and color, with Lombok generating accessors and a
 * builder alongside the two explicit constructors.
 */
package com.ralvinex.apps.care.Tips.Models;

@lombok.Data
@lombok.Builder
public class Tip {

    private int id;
    private String category;
    private String image;
    private String color;

    public Tip() {
    }

    public Tip(int id, String category, String image, String color) {
        this.id = id;
        this.category = category;
        this.image = image;
        this.color = color;
    }
}
