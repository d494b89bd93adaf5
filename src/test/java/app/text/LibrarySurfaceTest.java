/*
 * Robolectric tests that call the app's text, content, fragment and map helpers directly with
 * hand-built inputs, then check what those calls leave behind. They cover paint fields after a
 * style is applied, typefaces reported through font callbacks, values carried into ContentInfo and
 * PrecomputedText.Params, fields after a Parcel round trip, view state after an animation ends,
 * and which queued actions a MapFragmentDelegate runs or drops. The recorder helper flattens every
 * font callback into one list, so a whole delivery sequence is checked with a single assertEquals.
 * The parcel helper writes a value and rewinds it so it can be read back or marshalled.
 */
package app.text;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.PrecomputedText;
import android.text.TextPaint;
import android.view.ContentInfo;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;

import app.historic.HistoricFragment;
import app.maps.MapFragmentDelegate;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.material.resources.TextAppearanceFontCallback;
import com.lsc.app.MainActivity;
import com.lsc.app.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTypeface.FontDesc;

/** First-commit library calls that no screen makes: text appearance, fonts, fragment state, map actions. */
@RunWith(RobolectricTestRunner.class)
public class LibrarySurfaceTest {
    /**
     * Robolectric's application; it resolves the android and Material style resources the tests
     * pass in.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** Notes the typeface and whether it came at once, or the failure reason. */
    private static TextAppearanceFontCallback recorder(List<Object> got) {
        // A failure adds one Integer, and a delivery adds two entries: the typeface, then the
        // synchronous flag. So [font, true] means the font arrived during the call, and [-3] means
        // a failure with reason -3.
        return new TextAppearanceFontCallback() {
            @Override
            public void onFontRetrievalFailed(int reason) {
                got.add(reason);
            }

            @Override
            public void onFontRetrieved(Typeface font, boolean synchronous) {
                got.addAll(List.of(font, synchronous));
            }
        };
    }

    @Test
    public void textAppearanceStylesThePaint() {
        // No font resource or family name: sans-serif in the style's bold.
        TextAppearance title = new TextAppearance(context, android.R.style.TextAppearance_WindowTitle);
        TextPaint paint = new TextPaint();
        // Preset spacing, so the 0.5 check below shows that a style without letter spacing leaves
        // it alone. The same paint is reused for later styles, so each check shows only what that
        // style overwrote.
        paint.setLetterSpacing(0.5f);
        List<Object> got = new ArrayList<>();
        title.updateDrawState(context, paint, recorder(got));
        assertEquals(14f, paint.getTextSize(), 0.01); // mdpi: 14sp is 14px
        assertEquals(0xffffffff, paint.getColor());
        assertEquals(new FontDesc("sans-serif", Typeface.BOLD), shadowOf(paint.getTypeface()).getFontDescription());
        assertEquals(0.5f, paint.getLetterSpacing(), 0);
        // The callback got the typeface now on the paint, flagged true, so it arrived inside
        // updateDrawState.
        assertEquals(List.of(paint.getTypeface(), true), got);

        // The family name and letter spacing of a Material style.
        new TextAppearance(context, com.google.android.material.R.style.TextAppearance_MaterialComponents_Headline6)
                .updateDrawState(context, paint, recorder(got));
        // got is not cleared, so this delivery is appended and left unchecked; only the paint is
        // compared.
        assertEquals(new FontDesc("sans-serif-medium", Typeface.NORMAL), shadowOf(paint.getTypeface()).getFontDescription());
        // 0.0125 replaces the earlier 0.5, so a style that defines letter spacing overrides the
        // paint's own value.
        assertEquals(0.0125f, paint.getLetterSpacing(), 1e-6);

        // A shadow, and black without a text colour.
        new TextAppearance(context, android.R.style.Widget_KeyboardView).updateDrawState(context, paint, recorder(got));
        // The radius and colour come from this style's shadow attributes and are read through
        // Robolectric's paint shadow.
        assertEquals(2.75f, shadowOf(paint).getShadowRadius(), 1e-6);
        assertEquals(0xbb000000, shadowOf(paint).getShadowColor());
        assertEquals(0xff000000, paint.getColor());
    }

    @Test
    public void fontCallbacksDeliverOrFail() {
        TextAppearance title = new TextAppearance(context, android.R.style.TextAppearance_WindowTitle);
        TextPaint paint = new TextPaint();
        List<Object> got = new ArrayList<>();
        // A loaded font is restyled bold, set on the paint and passed on as not synchronous.
        new TypefaceLoadCallback(title, new PaintFontCallback(title, context, paint, recorder(got))).onFontRetrieved(Typeface.SERIF);
        // This delivery reaches the recorder flagged false, unlike the true of a style applied
        // through updateDrawState.
        assertEquals(List.of(paint.getTypeface(), false), got);
        // SERIF comes back bold because the WindowTitle style asks for bold, as the first test
        // shows.
        assertEquals(new FontDesc("serif", Typeface.BOLD), shadowOf(paint.getTypeface()).getFontDescription());

        got.clear();
        // Reset, so the check after the failure shows that a failed load also sets fontLoaded.
        title.fontLoaded = false;
        new TypefaceLoadCallback(title, new PaintFontCallback(title, context, paint, recorder(got))).onFontRetrievalFailed(-3);
        // Only the reason -3 reaches the recorder, unchanged.
        assertEquals(List.of(-3), got);
        assertTrue(title.fontLoaded);
    }

    @Test
    public void appearanceFontCallbackSetsTheCollapsedFontUntilCancelled() {
        // a3.e_2 wraps a CollapsingTextHelper, whose collapsed typeface the asserts read directly.
        a3.e_2 helper = new a3.e_2(new View(context));
        // SERIF is the typeface the test expects after a failure; a3.d_2 just holds the wrapper in
        // its field b.
        AppearanceFontCallback callback = new AppearanceFontCallback(new a3.d_2(helper), Typeface.SERIF);
        callback.onFontRetrieved(Typeface.MONOSPACE, false);
        assertSame(Typeface.MONOSPACE, helper.helper.getCollapsedTypeface());
        // A failure falls back to the typeface given at construction.
        callback.onFontRetrievalFailed(-3);
        assertSame(Typeface.SERIF, helper.helper.getCollapsedTypeface());
        // Once cancelled, a later delivery is expected to change nothing, so SERIF stays.
        callback.cancelled = true;
        callback.onFontRetrieved(Typeface.MONOSPACE, true);
        assertSame(Typeface.SERIF, helper.helper.getCollapsedTypeface());
    }

    @Test
    public void contentInfoAndPrecomputedParams() {
        // Each helper call is expected to land on the built ContentInfo: source, flags, extras and
        // link URI.
        ContentInfo.Builder builder = ContentInfoHelper.newContentInfoBuilder(
                ClipData.newPlainText("label", "text"), ContentInfo.SOURCE_CLIPBOARD);
        ContentInfoHelper.setFlags(builder, ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT);
        Bundle extras = new Bundle();
        ContentInfoHelper.setExtras(builder, extras);
        Uri link = Uri.parse("https://app-docs.example/");
        ContentInfoHelper.setLinkUri(builder, link);
        ContentInfo info = builder.build();
        assertEquals(ContentInfo.SOURCE_CLIPBOARD, info.getSource());
        assertEquals(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT, info.getFlags());
        // assertSame: the Bundle is expected to be carried by reference, not copied.
        assertSame(extras, info.getExtras());
        assertEquals(link, info.getLinkUri());

        TextPaint paint = new TextPaint();
        paint.setTextSize(17f);
        // The params builder is made from the paint, and its text size of 17 is expected to
        // survive buildParams and build.
        PrecomputedText.Params.Builder params = PrecomputedTextHelper.createParamsBuilder(paint);
        PrecomputedTextHelper.buildParams(params);
        assertEquals(17f, params.build().getTextPaint().getTextSize(), 0);
    }

    @SafeVarargs
    private static <T> ArrayList<T> list(T... items) {
        // List.of alone gives an immutable list; the copy is a mutable ArrayList.
        return new ArrayList<>(List.of(items));
    }

    private static Parcel parcel(Parcelable value) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        // Rewind after writing so createFromParcel reads from the start; marshall returns the
        // whole buffer whatever the position.
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void backStackSnapshotSurvivesAParcel() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        x0.a_2 transaction = new x0.a_2(activity.p.b.n);
        HistoricFragment fragment = new HistoricFragment();
        // The 2 passed here and the 11 and 14 set on the first entry of a reappear in that order
        // in the snapshot's int array, with zeros between them: {2, 11, 0, 0, 14}.
        transaction.e(R.id.mainFragmentContainer, fragment, null, 2);
        x0.f0_2 op = transaction.a.get(0);
        op.c = 11;
        op.f = 14;
        op.g = Lifecycle.State.CREATED;
        transaction.i = "history";
        transaction.p = true;
        // With g still false, building x0.b_2 must throw IllegalStateException; the string is only
        // JUnit's failure message.
        assertThrows("Not on back stack", IllegalStateException.class, () -> new x0.b_2(transaction));

        // Setting g lets the same construction succeed when state.c is filled.
        transaction.g = true;
        x0.a0_2 state = new x0.a0_2();
        state.a = list(new Bundle());
        state.b = list("added");
        state.c = new x0.b_2[] {new x0.b_2(transaction)};
        state.d = 7;
        state.e = "primary";
        state.f = list("kept");
        state.g = list(new Bundle(), new Bundle());
        x0.w_2 launched = new x0.w_2();
        launched.a = fragment.e;
        state.h = list(launched);
        x0.a0_2 back = x0.a0_2.CREATOR.createFromParcel(parcel(state));

        // Read back in the order written: writing the copy gives the same bytes.
        assertArrayEquals(parcel(state).marshall(), parcel(back).marshall());
        x0.b_2 snapshot = back.c[0];
        assertArrayEquals(new int[] {2, 11, 0, 0, 14}, snapshot.a);
        assertEquals(List.of(fragment.e), snapshot.b);
        // The lifecycle state travels as its ordinal, so CREATED is compared through ordinal().
        assertEquals(Lifecycle.State.CREATED.ordinal(), snapshot.c[0]);
        // The name set on i and the flag set on p come back as f and n.
        assertEquals("history", snapshot.f);
        assertTrue(snapshot.n);
    }

    @Test
    public void animationEndFinishesTheOperation() {
        FrameLayout container = new FrameLayout(context);
        View leaving = new View(context);
        container.addView(leaving);
        // Starting a view transition before removeView keeps the container as the view's parent.
        // So the null parent checked after onAnimationEnd shows that the transition was ended
        // there.
        container.startViewTransition(leaving);
        container.removeView(leaving);
        // GONE is the state the leaving view is expected to take, and the operation's b flag is
        // expected to be set once the end runs.
        x0.j0_2 fading = new x0.j0_2(a.h.GONE);
        new x0.c_2(container, leaving, true, fading, new x0.e_2(fading)).onAnimationEnd(null);
        assertNull(leaving.getParent());
        assertEquals(View.GONE, leaving.getVisibility());
        assertTrue(fading.b);

        View staying = new View(context);
        container.addView(staying);
        x0.j0_2 shown = new x0.j0_2(a.h.INVISIBLE);
        // With false as the third argument, INVISIBLE is expected not to be applied, so the view
        // stays VISIBLE, yet b is still set.
        new x0.c_2(container, staying, false, shown, new x0.e_2(shown)).onAnimationEnd(null);
        assertEquals(View.VISIBLE, staying.getVisibility());
        assertTrue(shown.b);
    }

    @Test
    public void mapDelegateRunsOrQueuesActions() {
        List<Integer> ran = new ArrayList<>();
        MapFragmentDelegate ready = new MapFragmentDelegate(new SupportMapFragment());
        ready.mapDelegate = new a0.j_2();
        // With mapDelegate already set, the action runs at once.
        ready.onCreate(null, new w1.h(1, () -> ran.add(1)));
        assertEquals(List.of(1), ran);

        MapFragmentDelegate waiting = new MapFragmentDelegate(new SupportMapFragment());
        Bundle first = new Bundle();
        first.putString("camera", "first");
        first.putInt("zoom", 5);
        Bundle later = new Bundle();
        later.putString("camera", "later");
        // No mapDelegate here, so all three actions are queued and none runs; ran still holds only
        // the 1 from the first delegate.
        waiting.onCreate(first, new w1.h(3, () -> ran.add(2)));
        waiting.onCreate(later, new w1.h(1, () -> ran.add(3)));
        waiting.onCreate(null, new w1.h(5, () -> ran.add(4)));
        assertEquals(List.of(1), ran);
        // The saved states merge into one Bundle. The later camera replaces the first, the first's
        // zoom stays, and the caller's own Bundle is left unchanged.
        assertEquals("later", waiting.savedState.getString("camera"));
        assertEquals(5, waiting.savedState.getInt("zoom"));
        assertEquals("first", first.getString("camera"));

        // From the tail down to the first lower state: the 3 under the 1 stays.
        waiting.removeActionsFrom(2);
        // Queued by first argument as 3, 1, 5: the 5 is dropped and the walk stops at 1, leaving
        // two with 1 last.
        assertEquals(2, waiting.pendingActions.size());
        assertEquals(1, ((w1.h) waiting.pendingActions.getLast()).a());
    }
}
