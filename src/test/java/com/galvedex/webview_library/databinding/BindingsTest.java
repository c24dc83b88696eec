/*
 * Inflates or binds the library's two generated screen bindings under Robolectric and checks them
 * against their layouts. The web-view screen must expose its close button and web view as direct
 * children of a ConstraintLayout root, each carrying its layout id. Binding a root that lacks the
 * web view must fail with a message naming the missing id. The pre-load screen's three-argument
 * inflate must attach its root to the given parent.
 */
package com.galvedex.webview_library.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galvedex.webview_library.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    /**
     * JUnit makes a new instance for each test, so each test inflates with a freshly set-up
     * activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void webViewScreenBindsCloseButtonAndWebView() {
        ActivityGalveDexWebViewBinding binding =
            ActivityGalveDexWebViewBinding.inflate(LayoutInflater.from(activity));

        ConstraintLayout root = binding.getRoot();
        assertSame(root, binding.closeBtn.getParent());
        assertSame(root, binding.webview.getParent());
        assertEquals(R.id.close_btn, binding.closeBtn.getId());
        assertEquals(R.id.webview, binding.webview.getId());
    }

    @Test
    public void webViewScreenBindWithoutWebViewNamesIt() {
        // The root holds only a view with the close_btn id, so bind finds the button and then
        // fails on the web view.
        ConstraintLayout root = new ConstraintLayout(activity);
        Button closeBtn = new Button(activity);
        closeBtn.setId(R.id.close_btn);
        root.addView(closeBtn);

        NullPointerException e = assertThrows(NullPointerException.class,
            () -> ActivityGalveDexWebViewBinding.bind(root));
        // The id is named by its full resource name, with the library's package as prefix.
        assertEquals("Missing required view with ID: com.galvedex.webview_library:id/webview", e.getMessage());
    }

    @Test
    public void preLoadScreenAttachesItsRootToTheParent() {
        FrameLayout parent = new FrameLayout(activity);

        ActivityGalveDexPreLoadWebViewBinding binding =
            ActivityGalveDexPreLoadWebViewBinding.inflate(LayoutInflater.from(activity), parent, true);

        assertEquals(1, parent.getChildCount());
        assertSame(binding.getRoot(), parent.getChildAt(0));
    }
}
