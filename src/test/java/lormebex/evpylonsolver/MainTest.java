/*
 * Drives the app's launch screen through Robolectric, checking that tapping symbol buttons cycles
 * their drawables and writes a turn such as "R2" or "L1" into the answer of the mirrored row
 * (first to fourth, second to third). Each test starts from a fresh activity built in openScreen,
 * taps views by id, then reads back drawable resource ids and answer text.
 */
package lormebex.evpylonsolver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageButton;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
    /**
     * Three symbol buttons per row in left, middle, right order; assertEverySymbolBlue walks all
     * twelve.
     */
    private static final int[] SYMBOL_BUTTONS = {
            R.id.firstRowLeft, R.id.firstRowMiddle, R.id.firstRowRight,
            R.id.secondRowLeft, R.id.secondRowMiddle, R.id.secondRowRight,
            R.id.thirdRowLeft, R.id.thirdRowMiddle, R.id.thirdRowRight,
            R.id.fourthRowLeft, R.id.fourthRowMiddle, R.id.fourthRowRight};

    private Intent launch;
    private Main main;

    @Before
    public void openScreen() {
        // Taking the intent from the package manager also makes the launcher test check that the
        // declared launch activity is Main.
        launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("lormebex.evpylonsolver");
        main = Robolectric.buildActivity(Main.class, launch).setup().get();
    }

    private void tap(int id, int times) {
        for (int i = 0; i < times; i++) {
            main.findViewById(id).performClick();
        }
    }

    private int symbol(int id) {
        // The shadow records which drawable resource the image was built from, so colours are
        // compared as resource ids such as R.drawable.blue.
        return shadowOf(((ImageButton) main.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private String answer(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private void assertEverySymbolBlue() {
        for (int id : SYMBOL_BUTTONS) {
            assertEquals(R.drawable.blue, symbol(id));
        }
    }

    @Test
    public void launcherOpensMainWithEverySymbolBlue() {
        assertEquals(Main.class.getName(), launch.getComponent().getClassName());
        assertEverySymbolBlue();
    }

    @Test
    public void eachRowWritesItsTurnsToTheMirroredRowsAnswer() {
        // One tap turns a symbol green and two turn it red; a side count gives an R turn, a middle
        // count an L turn.
        tap(R.id.firstRowLeft, 1);
        tap(R.id.secondRowRight, 2);
        tap(R.id.thirdRowMiddle, 1);
        tap(R.id.fourthRowMiddle, 2);
        assertEquals("R1", answer(R.id.fourthRowAnswer));
        assertEquals("R2", answer(R.id.thirdRowAnswer));
        assertEquals("L1", answer(R.id.secondRowAnswer));
        assertEquals("L2", answer(R.id.firstRowAnswer));
        assertEquals(R.drawable.green, symbol(R.id.firstRowLeft));
        assertEquals(R.drawable.blue, symbol(R.id.firstRowMiddle));
        assertEquals(R.drawable.green, symbol(R.id.thirdRowMiddle));
    }

    @Test
    public void resetPutsEverySymbolBackToBlueAndEveryAnswerToZero() {
        tap(R.id.firstRowRight, 1);
        tap(R.id.secondRowMiddle, 2);
        tap(R.id.thirdRowLeft, 3);
        tap(R.id.fourthRowMiddle, 4);
        tap(R.id.resetButton, 1);
        assertEverySymbolBlue();
        for (int id : new int[]{R.id.firstRowAnswer, R.id.secondRowAnswer, R.id.thirdRowAnswer,
                R.id.fourthRowAnswer}) {
            assertEquals("0", answer(id));
        }
    }

    @Test
    public void leftAndRightShareOneCounter() {
        // One right tap plus one left tap count as two on the same row, so both side buttons show
        // red and the answer is R2.
        tap(R.id.firstRowRight, 1);
        tap(R.id.firstRowLeft, 1);
        assertEquals(R.drawable.red, symbol(R.id.firstRowLeft));
        assertEquals(R.drawable.red, symbol(R.id.firstRowRight));
        assertEquals("R2", answer(R.id.fourthRowAnswer));
    }

    @Test
    public void differenceFoldsIntoTheShorterWayRoundButThreeStays() {
        // Side taps minus middle taps fold into minus three to three, so five left taps show L1
        // and four middle taps show R2, while exactly three keeps its side.
        tap(R.id.firstRowLeft, 5);
        assertEquals("L1", answer(R.id.fourthRowAnswer));
        tap(R.id.secondRowMiddle, 4);
        assertEquals("R2", answer(R.id.thirdRowAnswer));
        tap(R.id.thirdRowRight, 3);
        assertEquals("R3", answer(R.id.secondRowAnswer));
        tap(R.id.fourthRowMiddle, 3);
        assertEquals("L3", answer(R.id.firstRowAnswer));
    }

    @Test
    public void tapPastTheSixthSymbolWrapsToTheFirst() {
        // Six taps bring the counter back to where it started, giving blue and answer "0".
        tap(R.id.firstRowMiddle, 6);
        assertEquals(R.drawable.blue, symbol(R.id.firstRowMiddle));
        assertEquals("0", answer(R.id.fourthRowAnswer));
    }
}
