package com.ralvinex.apps.care;

import static org.junit.Assert.assertEquals;

import com.ralvinex.apps.care.Activity.Models.Activity;
import com.ralvinex.apps.care.Emotion.Models.Emotion;
import com.ralvinex.apps.care.Moods.Models.Mood;
import com.ralvinex.apps.care.Resources.Models.Resources;
import com.ralvinex.apps.care.SelfCare.Models.Self;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;
import java.util.function.IntFunction;

import org.junit.Test;

/** The screens sort what the database returns with the models' own orderings. */
public class ModelOrderingTest {

    private static <T extends Comparable<T>> void assertSortsBySequence(IntFunction<T> withSequence, Function<T, Integer> sequence) {
        List<T> list = new ArrayList<>();
        for (int s : new int[] {5, 1, 3}) {
            list.add(withSequence.apply(s));
        }
        Collections.sort(list);
        List<Integer> sorted = new ArrayList<>();
        list.forEach(item -> sorted.add(sequence.apply(item)));
        assertEquals(Arrays.asList(1, 3, 5), sorted);
    }

    @Test
    public void cardsTracksMoodsAndActivitiesSortBySequence() {
        assertSortsBySequence(s -> Self.builder().sequence(s).build(), Self::getSequence);
        assertSortsBySequence(s -> Resources.builder().sequence(s).build(), Resources::getSequence);
        assertSortsBySequence(s -> Mood.builder().sequence(s).build(), Mood::getSequence);
        assertSortsBySequence(s -> Activity.builder().sequence(s).build(), Activity::getSequence);
        assertSortsBySequence(s -> Emotion.builder().sequence(s).build(), Emotion::getSequence);
    }
}
