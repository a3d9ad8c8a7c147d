package com.torvolio.gqt1872;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InfraTest {
    @Test
    public void resources() {
        assertEquals("男", RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.select_sex)[0]);
        assertEquals(0x7f070044, R.id.picture_view);
    }
}
