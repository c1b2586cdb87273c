/*
 * Plain data model for an activity entry, with Lombok-generated accessors and builder, ordered by
 * its sequence number.
 */
package com.ralvinex.apps.care.Activity.Models;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class Activity implements Comparable<Activity> {
    private boolean active;
    private String id;
    private int sequence;
    private String image;
    private String title;
    private String color;

    /**
     * Orders by ascending sequence: sequence 2 against 5 gives -3, so the first sorts earlier.
     */
    @Override
    public int compareTo(Activity o) {
        return this.sequence - o.sequence;
    }
}
