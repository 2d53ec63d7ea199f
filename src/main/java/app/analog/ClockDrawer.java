/*
 * Renders one analog clock frame onto a canvas from drawables supplied beforehand. setClockParts
 * must run before draw, since every drawable field starts null. draw reads the current time, lays
 * out the background and dial from the stored size, and hands each hand to drawHand, which rotates
 * the canvas about the centre and then restores it.
 */
package app.analog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import java.util.Calendar;

/**
 * Draws an analog clock: the background over the whole surface, the dial centred, and the hour,
 * minute and second hands rotated about the centre to the current time.
 */
public final class ClockDrawer {
    private Drawable background;
    private Drawable dial;
    private Drawable hour;
    private Drawable minute;
    private Drawable second;
    private int width;
    private int height;

    public ClockDrawer(Context context) {
    }

    public void setClockParts(Drawable background, Drawable dial, Drawable hour, Drawable minute,
                              Drawable second, int width, int height) {
        this.background = background;
        this.dial = dial;
        this.hour = hour;
        this.minute = minute;
        this.second = second;
        this.width = width;
        this.height = height;
    }

    public void draw(Canvas canvas) {
        Calendar now = Calendar.getInstance();
        background.setBounds(0, 0, width, height);
        background.draw(canvas);
        int cx = width / 2;
        int cy = height / 2;
        // Dial radius is two fifths of the shorter side: 1080 by 1920 gives 432, which makes an
        // 864-pixel square dial.
        int radius = Math.min(width, height) * 2 / 5;
        dial.setBounds(cx - radius, cy - radius, cx + radius, cy + radius);
        dial.draw(canvas);
        float seconds = now.get(Calendar.SECOND);
        float minutes = now.get(Calendar.MINUTE) + seconds / 60f;
        // Calendar.HOUR runs 0 to 11, and fractions carry down so the hands move smoothly: 3:30:00
        // gives hours 3.5 and minutes 30, so the hour hand turns 105 degrees and the minute hand
        // 180.
        float hours = now.get(Calendar.HOUR) + minutes / 60f;
        drawHand(canvas, hour, hours * 30f, radius * 0.5f, cx, cy);
        drawHand(canvas, minute, minutes * 6f, radius * 0.75f, cx, cy);
        drawHand(canvas, second, seconds * 6f, radius * 0.9f, cx, cy);
    }

    /** A hand points up from the centre before it is rotated; its width keeps the image's shape. */
    private static void drawHand(Canvas canvas, Drawable hand, float degrees, float length, int cx, int cy) {
        int handLength = Math.round(length);
        // Width follows the image's aspect ratio, so length 100 with a 20 by 200 image gives 10;
        // the max(1, ...) guards stop a division by zero and a zero-width hand.
        int handWidth = Math.max(1, handLength * hand.getIntrinsicWidth() / Math.max(1, hand.getIntrinsicHeight()));
        // Splitting the width as w/2 and w - w/2 keeps odd widths exact: 7 gives cx-3 to cx+4.
        hand.setBounds(cx - handWidth / 2, cy - handLength, cx + handWidth - handWidth / 2, cy);
        canvas.save();
        canvas.rotate(degrees, cx, cy);
        hand.draw(canvas);
        canvas.restore();
    }
}
