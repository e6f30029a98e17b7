/*
 * Checks that the level setting reads "5" before any is stored, and that a stored "2" is still
 * read after the cached preferences and the Utilities singleton are cleared, so it must come from
 * the saved file.
 */
package app.elmebex.vn.jpbenkiyo.util;

import android.app.QueuedWork;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class UtilitiesTest {

    @Test
    public void levelHasItsDefaultAndIsKeptAcrossARestart() throws Exception {
        assertEquals("5", Utilities.getInstance().getLevelSelect());

        Utilities.getInstance().setLevelSelect("2");
        // Finishes queued preference writes so the "2" reaches the file before the in-memory
        // copies are dropped.
        QueuedWork.waitToFinish();
        // As after a restart, nothing is held in memory: the settings are read again from their file.
        ReflectionHelpers.setStaticField(Class.forName("android.app.ContextImpl"), "sSharedPrefsCache", null);
        ReflectionHelpers.setStaticField(Utilities.class, "sInstance", null);

        assertEquals("2", Utilities.getInstance().getLevelSelect());
    }
}
