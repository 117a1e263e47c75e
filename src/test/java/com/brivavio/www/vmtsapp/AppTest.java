package com.brivavio.www.vmtsapp;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.util.function.BooleanSupplier;

import com.brivavio.www.vmtsapp.VetDrug.common.SPreUtil;

import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.ReflectionHelpers;

import standin.StandInServer;

/**
 * Base of the app's tests: the stand-in server of stubs/server answers every call (the JVM's proxy
 * settings, set by surefire, lead the app there), and the main looper is run while a test waits.
 */
public abstract class AppTest {

    @BeforeClass
    public static void startStandIn() throws Exception {
        StandInServer.start(Integer.getInteger("standin.port"));
    }

    /** Each test starts as a new process would: SPreUtil holds the preferences of this test's app. */
    @Before
    public void forgetPreferencesOfEarlierTests() {
        ReflectionHelpers.setStaticField(SPreUtil.class, "spUtils", null);
        ReflectionHelpers.setStaticField(SPreUtil.class, "spUser", null);
    }

    /** Runs the main looper until the condition holds, for at most 15 seconds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in time");
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until the app starts the given screen; returns the intent that starts it. */
    public static Intent waitForStart(Class<?> screen) {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        waitFor(() -> app.peekNextStartedActivity() != null && app.peekNextStartedActivity().getComponent() != null
                && screen.getName().equals(app.peekNextStartedActivity().getComponent().getClassName()));
        return app.getNextStartedActivity();
    }
}
