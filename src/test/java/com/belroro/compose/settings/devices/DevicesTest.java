/*
 * Tests the device list under Settings for an account created over HTTP with Accounts.signUp.
 * devices() signs in through the app and waits for this device's row, "robolectric robolectric".
 * Each test then acts on a row and checks both the screen and the server's devices/active/ answer,
 * fetched with the account's token. Renaming needs the name field focused first: focusField walks
 * every Compose root's unmerged semantics tree and invokes the request-focus action of the first
 * node that accepts text. Removing the other device goes through a confirmation dialog before the
 * list shows again.
 */
package com.belroro.compose.settings.devices;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;

import com.belroro.compose.auth.Accounts;
import com.belroro.start.Screen;
import com.belroro.start.StubServer;

import kotlin.jvm.functions.Function0;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 55: Settings → Devices, the account's signed-in devices from the server: rename and remove. */
@RunWith(RobolectricTestRunner.class)
public class DevicesTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    /** Signed in (the app's device plus the one the account was made on), opens Settings → Devices. */
    private static Activity devices(String email, String token) throws Exception {
        Activity activity = Accounts.openSignIn();
        Accounts.signIn(activity, email, "secret123");
        Screen.click(activity, "Settings");
        Accounts.await(activity, "Devices", Duration.ofSeconds(10));
        Screen.click(activity, "Devices");
        // Seeing this row's label shows that the list has loaded the server's devices, so callers
        // can tap rows straight away.
        assertTrue(Screen.dump(activity), Accounts.await(activity, "robolectric robolectric", Duration.ofSeconds(10)));
        return activity;
    }

    /** This device, renamed on its page, shows its new name in the list and on the server. */
    @Test
    public void renameThisDevice() throws Exception {
        String email = Accounts.newEmail();
        String token = Accounts.signUp(email, "secret123");
        Activity activity = devices(email, token);
        Screen.click(activity, "robolectric robolectric");
        assertTrue(Screen.dump(activity), Accounts.await(activity, "Device", Duration.ofSeconds(10)));
        // Focusing precedes typing because the Save button awaited two steps later depends on it;
        // Screen.type then writes into field index 0.
        focusField(activity.getWindow().getDecorView());
        Screen.type(activity, 0, "Kitchen phone");
        assertTrue(Screen.dump(activity), Accounts.await(activity, "Save", Duration.ofSeconds(5)));
        Screen.click(activity, "Save");
        assertTrue(Screen.dump(activity), Accounts.await(activity, "Kitchen phone", Duration.ofSeconds(10)));
        // The server is checked as well, so a name changed only on screen fails the test.
        assertTrue(Accounts.api("GET", "devices/active/", null, token).contains("\"deviceName\": \"Kitchen phone\""));
    }

    /** Another device of the account, removed from its page after the confirmation, leaves the list and the server. */
    @Test
    public void removeOtherDevice() throws Exception {
        String email = Accounts.newEmail();
        String token = Accounts.signUp(email, "secret123");
        Activity activity = devices(email, token);
        // The other device, the one the account was made on, is matched by this exact label,
        // including its leading space.
        Screen.click(activity, " Android");
        assertTrue(Screen.dump(activity), Accounts.await(activity, "Devices change delete", Duration.ofSeconds(10)));
        Screen.click(activity, "Devices change delete");
        assertTrue(Screen.dialogs(), Accounts.await(activity, "Delete", Duration.ofSeconds(10)));
        Accounts.clickInDialog("Delete");
        // Seeing "Devices" again means the page has returned to the list; the one-second pump then
        // lets the list settle before both absence checks.
        assertTrue(Screen.dump(activity), Accounts.await(activity, "Devices", Duration.ofSeconds(10)));
        Screen.pump(Duration.ofSeconds(1));
        assertFalse(Screen.dump(activity), Screen.showing(activity, " Android"));
        assertFalse(Accounts.api("GET", "devices/active/", null, token).contains("\"deviceName\": \" Android\""));
    }

    /** Taps the first text field, as a finger does (it asks for focus), so the page shows its Save button. */
    private static boolean focusField(View view) {
        // Returns as soon as one root has focused a field, so no further views are visited and at
        // most one field gets focus.
        if (view instanceof RootForTest && focusField(((RootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (focusField(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        // False when no Compose root under this view holds a text-accepting node; the test then
        // fails at its wait for Save.
        return false;
    }

    private static boolean focusField(SemanticsNode node) {
        // Depth-first, parents before children: the first node whose config carries SetText is
        // treated as the field, and the search stops there.
        if (node.getConfig().contains(SemanticsActions.INSTANCE.getSetText())) {
            AccessibilityAction<Function0<Boolean>> focus = node.getConfig().get(SemanticsActions.INSTANCE.getRequestFocus());
            focus.getAction().invoke();
            return true;
        }
        for (SemanticsNode child : node.getChildren()) {
            if (focusField(child)) {
                return true;
            }
        }
        return false;
    }
}
