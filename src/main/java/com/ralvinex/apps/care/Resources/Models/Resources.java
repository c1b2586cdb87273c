/*
 * Data record for one selectable entry, with Lombok-generated accessors and builder, whose natural
 * ordering is ascending sequence.
 */
package com.ralvinex.apps.care.Resources.Models;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class Resources implements Comparable<Resources> {
    private boolean active;
    private String description;
    private String id;
    private int sequence;
    private String image;
    private String background;
    private String title;
    private String color;

    public Resources(){}

    public Resources(boolean active, String description, String id, int sequence, String image, String background, String title, String color) {
        this.active = active;
        this.description = description;
        this.id = id;
        this.sequence = sequence;
        this.image = image;
        this.background = background;
        this.title = title;
        this.color = color;
    }

    @Override
    public int compareTo(Resources resources) {
        // Subtracts the sequences, so a negative result puts this entry first: sequence 2 against
        // 5 gives -3, and a sort places the sequence-2 entry ahead.
        return this.sequence - resources.sequence;
    }
}
