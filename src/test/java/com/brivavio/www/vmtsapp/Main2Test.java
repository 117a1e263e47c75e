package com.brivavio.www.vmtsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Main2Test extends AppTest {

    @Test
    public void launcherStartsMain2AndTv1OpensAbout() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.brivavio.www.vmtsapp");
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
        assertEquals(Main2.class.getName(), found.get(0).activityInfo.name);

        Main2 main = Robolectric.buildActivity(Main2.class, launcher).setup().get();
        assertNotNull(main.i1);
        assertNotNull(main.i12);
        main.tv1.performClick();
        Intent about = shadowOf(main).getNextStartedActivity();
        assertEquals(bulid.class.getName(), about.getComponent().getClassName());
        bulid b = Robolectric.buildActivity(bulid.class, about).setup().get();
        String text = ((TextView) b.findViewById(R.id.txtinfo)).getText().toString();
        assertEquals(true, text.contains("版权所有"));
    }
}
