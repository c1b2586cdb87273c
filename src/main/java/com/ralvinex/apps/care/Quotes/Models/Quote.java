/*
 * Data holder pairing a numeric id with image and color strings; Lombok generates accessors,
 * equality and a builder.
 */
package com.ralvinex.apps.care.Quotes.Models;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class Quote {
    private int id;
    private String image;
    private String color;

    public Quote() {
    }

    public Quote(int id, String image, String color) {
        this.id = id;
        this.image = image;
        this.color = color;
    }
}
