/*
 * Under Robolectric, one Meditate card is bound into the home screen's second list and clicked.
 * The test checks that the shown fragment becomes EmotionFragment, that its arguments carry the
 * card's title, id, background and description, and that its description view shows that text. It
 * also checks that the last analytics event is named after the title.
 */
package com.ralvinex.apps.care.Meditate;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.util.Pair;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ralvinex.apps.care.AppRun;
import com.ralvinex.apps.care.Emotion.EmotionFragment;
import com.ralvinex.apps.care.MainActivity;
import com.ralvinex.apps.care.Meditate.Models.Meditate;
import com.ralvinex.apps.care.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** A meditate card, bound on the home screen's list, opens EmotionFragment with the card's fields. */
@RunWith(RobolectricTestRunner.class)
public class MeditateAdapterTest {

    @Test
    public void tappedCardOpensEmotionFragmentWithItsFields() {
        MainActivity main = AppRun.startSignedIn().get();
        RecyclerView list = AppRun.shown(main).getView().findViewById(R.id.recycler_view_second);
        Meditate calm = Meditate.builder().id("calm").title("Calm").description("Release stress.")
                .background("http://localhost/calm_bg.png").color("#CAFFBF").build();
        // setAdapter replaces whatever adapter the screen had bound, so item 0 is this one card
        // and no other data can be clicked.
        list.setAdapter(new MeditateAdapter(main, List.of(calm)));
        AppRun.item(list, 0).performClick();

        EmotionFragment fragment = (EmotionFragment) AppRun.shown(main);
        Bundle args = fragment.getArguments();
        assertEquals("Calm", args.getString("TITLE"));
        assertEquals("calm", args.getString("ID"));
        assertEquals("http://localhost/calm_bg.png", args.getString("BG"));
        assertEquals("Release stress.", args.getString("DESC"));
        // The description must reach the fragment's view as well as its arguments.
        assertEquals("Release stress.", ((TextView) fragment.getView().findViewById(R.id.emotion_desc)).getText().toString());
        List<Pair<String, Bundle>> events = FirebaseAnalytics.getInstance(main).events;
        // The event name is the title followed by "_card_pressed", so "Calm" gives
        // "Calm_card_pressed". Only the newest event is checked, so events logged earlier in the
        // run do not matter.
        assertEquals("Calm_card_pressed", events.get(events.size() - 1).first);
    }
}
