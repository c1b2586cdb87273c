/*
 * Plain model of one selectable mood, holding its display texts, image, card colors and a sequence
 * number; instances sort in ascending sequence order.
 */
package com.ralvinex.apps.care.Moods.Models;

import lombok.Builder;
import lombok.Data;
import lombok.ToString;

@Data
@Builder
@ToString

public class Mood implements Comparable<Mood>{

    private boolean active;
    private String description;
    private String id;
    private int sequence;
    private String image;
    private String title;
    private String background;
    private String color;

    public Mood(){
    }

    public Mood(boolean active, String description, String id, int sequence, String image, String title, String background, String color){
        this.active = active;
        this.description = description;
        this.id = id;
        this.sequence = sequence;
        this.image = image;
        this.title = title;
        this.background = background;
        this.color = color;
    }

    /**
     * Orders by sequence alone: with sequences 1 and 3 the result is -2, so the first mood sorts
     * earlier, and equal sequences return 0.
     */
    @Override
    public int compareTo(Mood mood) {
        return this.sequence - mood.sequence;
    }
}
