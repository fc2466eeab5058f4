/*
 * Checks that the app under Robolectric starts as a GlobalApp whose static instance is that same
 * object, that the monospace typeface measures narrow and wide glyphs differently, and that the
 * database DaoManager hands out is open.
 */
package com.example.maidumall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.example.maidumall.daoManager.DaoManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(ShopTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GlobalAppTest {

    @Test
    public void startsWithItsFontAndLocalDatabase() {
        GlobalApp app = (GlobalApp) RuntimeEnvironment.getApplication();
        // The static instance must be the very Application object Robolectric created for this
        // test, not merely another GlobalApp.
        assertEquals(app, GlobalApp.getInstance());

        // The app's font (proportional) now stands in Typeface.MONOSPACE.
        Paint paint = new Paint();
        paint.setTypeface(Typeface.MONOSPACE);
        // The widths of "iiii" and "WWWW" must differ by more than half a pixel. A truly
        // fixed-width font would give equal widths.
        assertNotEquals(paint.measureText("iiii"), paint.measureText("WWWW"), 0.5f);

        SQLiteDatabase db = DaoManager.getInstance().getDatabase();
        assertTrue(db.isOpen());
    }
}
