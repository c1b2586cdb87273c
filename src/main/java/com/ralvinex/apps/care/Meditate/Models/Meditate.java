/*
 * Holds one meditation entry; the adapter reads its image and color to draw a card and its text
 * fields when the card is tapped.
 */
package com.ralvinex.apps.care.Meditate.Models;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Meditate pojo class. Lombok generates all the boilerplate code
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class Meditate {
    private boolean active;
    private String description;
    private String id;
    private int sequence;
    private String background;
    private String image;
    private String title;
    private String music;
    /**
     * A color string handed to Color.parseColor; null keeps the card's layout color.
     */
    private String color;
}
