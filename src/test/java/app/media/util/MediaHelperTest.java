/*
 * Exercises MediaHelper's static helpers, one concern per test. Covered are decoding WorkManager
 * content-URI triggers from bytes and rotating a bitmap by EXIF orientation with a Glide pool.
 * Also covered are the scrollbar offset, range and extent maths of a laid-out RecyclerView, the
 * WorkManager enum-to-int converters, clamping, cursor column lookup and a Path animator. Each
 * test builds its own inputs.
 */
package app.media.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Path;
import android.graphics.PointF;
import android.net.Uri;
import android.util.Property;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.BackoffPolicy;
import androidx.work.ContentUriTriggers;
import androidx.work.NetworkType;
import androidx.work.WorkInfo;

import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MediaHelperTest {

    @Test
    public void uriTriggersReadCountThenUriAndFlagAndKeepWhatWasReadBeforeAFailure() throws IOException {
        // The count says 3 but only two URI and flag pairs follow, so the third read runs off the
        // end of the stream. The result still holds the two pairs read before that failure.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        out.writeInt(3);
        out.writeUTF("content://media/a");
        out.writeBoolean(true);
        out.writeUTF("content://media/b");
        out.writeBoolean(false);
        out.close();

        ContentUriTriggers triggers = MediaHelper.deserializeUriTriggers(bytes.toByteArray());
        ContentUriTriggers expected = new ContentUriTriggers();
        expected.add(Uri.parse("content://media/a"), true);
        expected.add(Uri.parse("content://media/b"), false);
        assertEquals(expected, triggers);
        // Null input gives an empty trigger set rather than an exception.
        assertEquals(0, MediaHelper.deserializeUriTriggers(null).size());
    }

    @Test
    public void exifRotationSwapsSidesForQuarterTurnsAndUsesThePoolsBitmap() {
        Bitmap image = Bitmap.createBitmap(400, 300, Bitmap.Config.RGB_565);
        // Orientation 1 is the EXIF normal value and 9 lies outside the EXIF range 1 to 8; both
        // hand back the very same bitmap.
        assertSame(image, MediaHelper.rotateBitmapByExif(image, new LruBitmapPool(0), 1));
        assertSame(image, MediaHelper.rotateBitmapByExif(image, new LruBitmapPool(0), 9));

        // EXIF 5 to 8 are the transpose, 90 degree, transverse and 270 degree cases. Each turns by
        // a quarter, so 400 by 300 becomes 300 by 400, and the pixel config carries over.
        for (int orientation : new int[]{5, 6, 7, 8}) {
            Bitmap turned = MediaHelper.rotateBitmapByExif(image, new LruBitmapPool(0), orientation);
            assertEquals(300, turned.getWidth());
            assertEquals(400, turned.getHeight());
            assertEquals(Bitmap.Config.RGB_565, turned.getConfig());
        }
        Bitmap mirrored = MediaHelper.rotateBitmapByExif(image, new LruBitmapPool(0), 2);
        assertEquals(400, mirrored.getWidth());
        assertEquals(300, mirrored.getHeight());

        // The pool holds one 400 by 300 RGB_565 bitmap, and the identity check shows that a half
        // turn (orientation 3) reuses it. The size 0 pools above hold nothing, so Glide hands out
        // new bitmaps there.
        LruBitmapPool pool = new LruBitmapPool(10 * 1024 * 1024);
        Bitmap pooled = Bitmap.createBitmap(400, 300, Bitmap.Config.RGB_565);
        pool.put(pooled);
        assertSame(pooled, MediaHelper.rotateBitmapByExif(image, pool, 3));
    }

    @Test
    public void scrollOffsetRangeAndCountFollowTheLaidOutRows() {
        Context context = RuntimeEnvironment.getApplication();
        RecyclerView list = new RecyclerView(context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        list.setLayoutManager(layoutManager);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View row = new View(parent.getContext());
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 20;
            }
        });
        // Twenty 100 pixel rows in a 200 by 500 list scrolled to position 3 leave rows 3 to 7 laid
        // out, five rows filling the 500 pixel height exactly.
        layoutManager.scrollToPosition(3);
        list.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 200, 500);

        // A bare State reports no items, so it is given the same 20 the adapter has; the helpers
        // read the count from the State.
        RecyclerView.State state = new RecyclerView.State() {
            @Override
            public int getItemCount() {
                return 20;
            }
        };
        OrientationHelper helper = OrientationHelper.createVerticalHelper(layoutManager);
        View first = layoutManager.getChildAt(0);
        View last = layoutManager.getChildAt(layoutManager.getChildCount() - 1);
        assertEquals(3, layoutManager.getPosition(first));
        assertEquals(7, layoutManager.getPosition(last));

        // Smooth offset: the laid-out area is 500 pixels over 5 rows, 100 per row, with 3 rows
        // above, so 3 * 100 plus the first row's 0 pixel gap = 300. Unsmoothed it is just the 3
        // rows above. With reverse layout it counts the rows after the last visible one instead:
        // 20 - 7 - 1 = 12.
        assertEquals(300, MediaHelper.computeScrollOffset(state, helper, first, last, layoutManager, true, false));
        assertEquals(3, MediaHelper.computeScrollOffset(state, helper, first, last, layoutManager, false, false));
        assertEquals(12, MediaHelper.computeScrollOffset(state, helper, first, last, layoutManager, false, true));
        // Smooth range scales the laid-out area to the whole list, 500 / 5 * 20 = 2000; unsmoothed
        // it is the item count, 20.
        assertEquals(2000, MediaHelper.computeScrollRange(state, helper, first, last, layoutManager, true));
        assertEquals(20, MediaHelper.computeScrollRange(state, helper, first, last, layoutManager, false));
        // Unsmoothed extent is the number of rows from first to last, 7 - 3 + 1 = 5; smooth extent
        // is the laid-out pixels, capped at the 500 pixel space.
        assertEquals(5, MediaHelper.countItemsBetween(state, helper, first, last, layoutManager, false));
        assertEquals(500, MediaHelper.countItemsBetween(state, helper, first, last, layoutManager, true));
        assertEquals(0, MediaHelper.computeScrollRange(state, helper, first, null, layoutManager, true));
    }

    @Test
    public void workConvertersRoundTripAndRejectUnknownCodes() {
        for (WorkInfo.State state : WorkInfo.State.values()) {
            assertEquals(state, MediaHelper.toWorkState(MediaHelper.workStateToInt(state)));
        }
        // 1 and 4 follow the WorkManager codes: LINEAR is the second backoff policy and METERED
        // the fifth network type.
        assertEquals(BackoffPolicy.LINEAR, MediaHelper.toBackoffPolicy(1));
        assertEquals(NetworkType.METERED, MediaHelper.toNetworkType(4));
        // 6 is one past the six WorkInfo states and -1 is below them; both must raise
        // IllegalArgumentException rather than fall back to a default.
        for (int code : new int[]{6, -1}) {
            try {
                MediaHelper.toWorkState(code);
                fail("unknown code " + code);
            } catch (IllegalArgumentException expected) {
            }
        }
    }

    @Test
    public void clampTakesValueMaxMin() {
        assertEquals(5f, MediaHelper.clamp(5f, 10f, 0f), 0f);
        assertEquals(0f, MediaHelper.clamp(-3f, 10f, 0f), 0f);
        assertEquals(10f, MediaHelper.clamp(12f, 10f, 0f), 0f);
        // Arguments are value, max, min. When max is below min, max wins: 5 is raised to min 3 and
        // then cut to max 1, so the lower bound is applied first.
        assertEquals(1f, MediaHelper.clamp(5f, 1f, 3f), 0f);
    }

    @Test
    public void columnLookupFallsBackToTheBackquotedName() {
        MatrixCursor cursor = new MatrixCursor(new String[]{"title", "`order`"});
        assertEquals(0, MediaHelper.getColumnIndexSafe(cursor, "title"));
        // order has no plain column, so the lookup retries with backquotes and finds `order` at
        // index 1.
        assertEquals(1, MediaHelper.getColumnIndexSafe(cursor, "order"));
        try {
            MediaHelper.getColumnIndexSafe(cursor, "missing");
            fail("a missing column throws");
        } catch (IllegalArgumentException expected) {
        }
        cursor.close();
    }

    @Test
    public void pathAnimatorMovesTheTargetAlongThePath() {
        PointF target = new PointF();
        Property<PointF, PointF> position = new Property<PointF, PointF>(PointF.class, "position") {
            @Override
            public PointF get(PointF point) {
                return point;
            }

            @Override
            public void set(PointF point, PointF value) {
                point.set(value);
            }
        };
        Path path = new Path();
        path.moveTo(0, 0);
        path.lineTo(100, 50);
        ObjectAnimator animator = MediaHelper.createPathAnimator(target, position, path);
        // Jumping to fraction 1 puts the target at the path end, (100, 50).
        animator.setCurrentFraction(1f);
        assertEquals(100f, target.x, 0.5f);
        assertEquals(50f, target.y, 0.5f);
    }
}
