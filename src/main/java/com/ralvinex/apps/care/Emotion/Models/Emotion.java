/*
 * Holds one track entry read from Firebase, with Lombok generating accessors, a builder and
 * constructors. The no-argument constructor lets DataSnapshot.getValue create instances.
 */
package com.ralvinex.apps.care.Emotion.Models;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Builder
@Data
@NoArgsConstructor
@AllArgsConstructor
public class Emotion implements Comparable<Emotion> {
    private int id;
    private String music;
    private String title;
    private String topic;
    private boolean active;
    private int sequence;
    private String animationUrl;
    private String category;

    @Override
    public int compareTo(Emotion emotion) {
        // Orders entries ascending by sequence: comparing 2 with 5 gives -3, so 2 comes first.
        return this.sequence - emotion.sequence;
    }
}
