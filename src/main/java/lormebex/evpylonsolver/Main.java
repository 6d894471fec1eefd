/*
 * Drives a single screen of four rows, each with a left and a right button that share one symbol
 * and a middle button with its own symbol. Each tap advances a per-row counter, and solveRow turns
 * the counter pair into images and a signed step count written to an answer label. The answer for
 * a row goes to the label of the mirrored row: first to fourth, second to third, third to second,
 * fourth to first. A reset button zeroes all counters and redraws every row.
 */
package lormebex.evpylonsolver;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class Main extends AppCompatActivity implements View.OnClickListener {
    /**
     * Tap counters, one pair per row; they only grow or return to zero, and solveRow reduces them
     * modulo the symbol count, so they are never used as array indexes directly.
     */
    private int currentSymbolFirstSides;
    private int currentSymbolFirstMiddle;
    private int currentSymbolSecondSides;
    private int currentSymbolSecondMiddle;
    private int currentSymbolThirdSides;
    private int currentSymbolThirdMiddle;
    private int currentSymbolFourthSides;
    private int currentSymbolFourthMiddle;

    /**
     * Labels that receive step counts; on a row tap, each is written by the mirrored row rather
     * than the row of the same name.
     */
    private TextView firstRowAnswer;
    private TextView secondRowAnswer;
    private TextView thirdRowAnswer;
    private TextView fourthRowAnswer;

    private ImageButton firstRowRight;
    private ImageButton firstRowLeft;
    private ImageButton firstRowMiddle;
    private ImageButton secondRowRight;
    private ImageButton secondRowLeft;
    private ImageButton secondRowMiddle;
    private ImageButton thirdRowRight;
    private ImageButton thirdRowLeft;
    private ImageButton thirdRowMiddle;
    private ImageButton fourthRowRight;
    private ImageButton fourthRowLeft;
    private ImageButton fourthRowMiddle;

    /**
     * Symbol images in cycle order; the index used is a counter modulo the array length of six, so
     * repeated taps walk through these images and wrap from the last back to the first.
     */
    private final int[] symbols = new int[]{R.drawable.blue, R.drawable.green, R.drawable.red,
                                            R.drawable.purple, R.drawable.white, R.drawable.yellow};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById lookups below, or they would find none of
        // these views.
        setContentView(R.layout.main_layout);

        firstRowAnswer = findViewById(R.id.firstRowAnswer);
        secondRowAnswer = findViewById(R.id.secondRowAnswer);
        thirdRowAnswer = findViewById(R.id.thirdRowAnswer);
        fourthRowAnswer = findViewById(R.id.fourthRowAnswer);

        // Left and right are separate views but feed the same sides counter in onClick; this
        // activity is the single listener for all thirteen buttons.
        firstRowRight = findViewById(R.id.firstRowRight);
        firstRowRight.setOnClickListener(this);
        firstRowLeft = findViewById(R.id.firstRowLeft);
        firstRowLeft.setOnClickListener(this);
        firstRowMiddle = findViewById(R.id.firstRowMiddle);
        firstRowMiddle.setOnClickListener(this);
        secondRowRight = findViewById(R.id.secondRowRight);
        secondRowRight.setOnClickListener(this);
        secondRowLeft = findViewById(R.id.secondRowLeft);
        secondRowLeft.setOnClickListener(this);
        secondRowMiddle = findViewById(R.id.secondRowMiddle);
        secondRowMiddle.setOnClickListener(this);
        thirdRowRight = findViewById(R.id.thirdRowRight);
        thirdRowRight.setOnClickListener(this);
        thirdRowLeft = findViewById(R.id.thirdRowLeft);
        thirdRowLeft.setOnClickListener(this);
        thirdRowMiddle = findViewById(R.id.thirdRowMiddle);
        thirdRowMiddle.setOnClickListener(this);
        fourthRowRight = findViewById(R.id.fourthRowRight);
        fourthRowRight.setOnClickListener(this);
        fourthRowLeft = findViewById(R.id.fourthRowLeft);
        fourthRowLeft.setOnClickListener(this);
        fourthRowMiddle = findViewById(R.id.fourthRowMiddle);
        fourthRowMiddle.setOnClickListener(this);
        // The reset button is kept only as a local because onClick recognises it through the
        // default branch, not by its id.
        ImageButton resetButton = findViewById(R.id.resetButton);
        resetButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Left and right cases fall through together so either one advances the shared sides
        // counter; a middle tap advances only its own counter, and both recompute the whole row.
        switch (view.getId()) {
            case R.id.firstRowRight:
            case R.id.firstRowLeft:
                currentSymbolFirstSides++;
                // The first row writes its answer to the fourth row's label; the same mirroring
                // holds for the other three rows.
                solveRow(currentSymbolFirstSides, currentSymbolFirstMiddle, firstRowLeft, firstRowRight,
                         firstRowMiddle, fourthRowAnswer);
                break;
            case R.id.firstRowMiddle:
                currentSymbolFirstMiddle++;
                solveRow(currentSymbolFirstSides, currentSymbolFirstMiddle, firstRowLeft, firstRowRight,
                        firstRowMiddle, fourthRowAnswer);
                break;
            case R.id.secondRowLeft:
            case R.id.secondRowRight:
                currentSymbolSecondSides++;
                solveRow(currentSymbolSecondSides, currentSymbolSecondMiddle, secondRowLeft, secondRowRight,
                         secondRowMiddle, thirdRowAnswer);
                break;
            case R.id.secondRowMiddle:
                currentSymbolSecondMiddle++;
                solveRow(currentSymbolSecondSides, currentSymbolSecondMiddle, secondRowLeft, secondRowRight,
                         secondRowMiddle, thirdRowAnswer);
                break;
            case R.id.thirdRowLeft:
            case R.id.thirdRowRight:
                currentSymbolThirdSides++;
                solveRow(currentSymbolThirdSides, currentSymbolThirdMiddle, thirdRowLeft, thirdRowRight,
                         thirdRowMiddle, secondRowAnswer);
                break;
            case R.id.thirdRowMiddle:
                currentSymbolThirdMiddle++;
                solveRow(currentSymbolThirdSides, currentSymbolThirdMiddle, thirdRowLeft, thirdRowRight,
                        thirdRowMiddle, secondRowAnswer);
                break;
            case R.id.fourthRowLeft:
            case R.id.fourthRowRight:
                currentSymbolFourthSides++;
                solveRow(currentSymbolFourthSides, currentSymbolFourthMiddle, fourthRowLeft, fourthRowRight,
                         fourthRowMiddle, firstRowAnswer);
                break;
            case R.id.fourthRowMiddle:
                currentSymbolFourthMiddle++;
                solveRow(currentSymbolFourthSides, currentSymbolFourthMiddle, fourthRowLeft, fourthRowRight,
                        fourthRowMiddle, firstRowAnswer);
                break;
            // Any view not matched above lands here; among the registered listeners that is only
            // the reset button.
            default:
                currentSymbolFirstSides = 0;
                currentSymbolFirstMiddle = 0;
                currentSymbolSecondSides = 0;
                currentSymbolSecondMiddle = 0;
                currentSymbolThirdSides = 0;
                currentSymbolThirdMiddle = 0;
                currentSymbolFourthSides = 0;
                currentSymbolFourthMiddle = 0;
                // With every counter zero, each row shows the first symbol on all three buttons
                // and each of the four labels reads 0, since every difference is zero.
                solveRow(0, 0, firstRowLeft, firstRowRight,
                        firstRowMiddle, firstRowAnswer);
                solveRow(currentSymbolSecondSides, currentSymbolSecondMiddle, secondRowLeft, secondRowRight,
                        secondRowMiddle, secondRowAnswer);
                solveRow(currentSymbolThirdSides, currentSymbolThirdMiddle, thirdRowLeft, thirdRowRight,
                        thirdRowMiddle, thirdRowAnswer);
                solveRow(currentSymbolFourthSides, currentSymbolFourthMiddle, fourthRowLeft, fourthRowRight,
                        fourthRowMiddle, fourthRowAnswer);
        }
    }

    /**
     * Draws one row and writes how many steps separate the side symbol from the middle one, taking
     * the shorter direction around the six-symbol cycle.
     */
    private void solveRow(int currentSymbolRowSides, int currentSymbolRowMiddle, ImageButton left,
                          ImageButton right, ImageButton rowMiddle, TextView rowAnswer) {
        int leftOrRightSide = currentSymbolRowSides % symbols.length;
        int middle = currentSymbolRowMiddle % symbols.length;

        right.setImageResource(symbols[leftOrRightSide]);
        left.setImageResource(symbols[leftOrRightSide]);
        rowMiddle.setImageResource(symbols[middle]);

        // The raw difference ranges from -5 to 5 and the two adjustments fold it into -3 to 3.
        // Sides 1 and middle 5 give -4, which becomes 2 and shows R2; sides 4 and middle 0 give 4,
        // which becomes -2 and shows L2; exactly 3 or -3 is left unchanged.
        int clicks = leftOrRightSide - middle;
        if (clicks > 3) clicks = clicks - symbols.length;
        if (clicks < -3) clicks = clicks + symbols.length;

        // A negative count prints L with its magnitude and a positive one prints R, so a nonzero
        // answer is always one letter followed by a digit from 1 to 3.
        if (clicks == 0) {
            rowAnswer.setText("0");
        } else if (clicks < 0) {
            rowAnswer.setText("L" + Math.abs(clicks));
        } else {
            rowAnswer.setText("R" + Math.abs(clicks));
        }
    }
}
