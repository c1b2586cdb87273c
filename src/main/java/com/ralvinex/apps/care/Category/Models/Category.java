/*
 * Plain data model for a category, with Lombok-generated accessors and builder; CategoryAdapter
 * reads its title, colour, image, id, background and description.
 */
package com.ralvinex.apps.care.Category.Models;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class Category {
    private boolean active;
    private String description;
    private String id;
    private int sequence;
    private String image;
    private String background;
    private String title;
    private String music;
    private String color;
}
