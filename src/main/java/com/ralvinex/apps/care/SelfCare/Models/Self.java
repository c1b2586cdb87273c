/*
 * Data model for a self-care item, ordered by its sequence number when sorted.
 */
package com.ralvinex.apps.care.SelfCare.Models;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@AllArgsConstructor
@Data
@Builder
public class Self implements Comparable<Self> {
    private boolean active;
    private String description, id;
    private int sequence;
    private String image;
    private String background, title, color;

    @Override
    public int compareTo(Self o) {
        // Ascending by sequence: with sequences 3 and 5 this returns 3 - 5 = -2, so the item with
        // 3 sorts first.
        return sequence - o.sequence;
    }
}
