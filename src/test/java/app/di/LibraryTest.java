/*
 * Checks under Robolectric that components reach only their declared dependencies and that
 * ViewTintHelper tints a view's background from code and from XML attributes.
 */
package app.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import core.RestrictedContainer;

import inject.InstanceProvider;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
    /** A container that creates each component through a RestrictedContainer, as a runtime would. */
    static Container runtime(Map<Key, Component> components) {
        return new Container() {
            public InstanceProvider getOptionalProvider(Key key) {
                Component component = components.get(key);
                // Each get wraps the component in a fresh RestrictedContainer, so its factory sees
                // only declared keys and makes a new instance; an unknown key gives null.
                return component == null ? null : () -> component.factory.create(new RestrictedContainer(component, this));
            }

            public InstanceProvider getProvider(Key key) {
                // Mapped to the optional lookup, so a missing component gives null rather than an
                // error.
                return getOptionalProvider(key);
            }

            public DeferredProvider getDeferredProvider(Key key) {
                return null;
            }
        };
    }

    @Test
    public void componentReachesOnlyItsDeclaredDependencies() {
        Component name = Component.ofInstance("Ghost#1234", CharSequence.class);
        // ofInstance gives a component with an empty dependency list.
        assertEquals("Component<[java.lang.CharSequence]>{0, type=0, deps=[]}", name.toString());
        ViewTintHelper builder = Component.builderFor(Key.of(StringBuilder.class));
        builder.addDependency(new Dependency(Key.of(CharSequence.class)));
        // A builder refuses a dependency on its own key.
        assertThrows(IllegalArgumentException.class, () -> builder.addDependency(new Dependency(Key.of(StringBuilder.class))));
        // build throws while no factory is set.
        assertThrows(IllegalStateException.class, builder::build);
        // The factory reads CharSequence through the container it is handed, which works only
        // because that key was declared.
        builder.factory = (ComponentFactory) container -> new StringBuilder((CharSequence) container.getInstance(CharSequence.class));
        Component greeting = builder.build();
        Container runtime = runtime(Map.of(Key.of(CharSequence.class), name, Key.of(StringBuilder.class), greeting));

        // Resolving StringBuilder runs greeting's factory, which gets "Ghost#1234" from the name
        // component through its restricted container.
        assertEquals("Ghost#1234", runtime.getInstance(StringBuilder.class).toString());
        RestrictedContainer restricted = new RestrictedContainer(greeting, runtime);
        // greeting declared only CharSequence, so even its own StringBuilder key is refused.
        assertThrows(IllegalArgumentException.class, () -> restricted.getInstance(StringBuilder.class));
    }

    @Test
    public void backgroundIsTintedByTheSetTintAndAttributes() {
        View view = new View(RuntimeEnvironment.getApplication());
        view.setBackground(new ColorDrawable(Color.WHITE));
        ViewTintHelper helper = new ViewTintHelper(view);
        helper.setSupportBackgroundTintList(ColorStateList.valueOf(Color.RED));
        // A tint list alone gives a PorterDuffColorFilter with the default SRC_IN mode.
        PorterDuffColorFilter filter = (PorterDuffColorFilter) view.getBackground().getColorFilter();
        assertEquals(Color.RED, filter.getColor());
        assertEquals(PorterDuff.Mode.SRC_IN, filter.getMode());
        helper.setSupportBackgroundTintMode(PorterDuff.Mode.MULTIPLY);
        assertEquals(PorterDuff.Mode.MULTIPLY, ((PorterDuffColorFilter) view.getBackground().getColorFilter()).getMode());

        // Attribute values land on the view's own tint list and mode; "screen" parses to
        // PorterDuff.Mode.SCREEN.
        helper.loadFromAttributes(Robolectric.buildAttributeSet()
                .addAttribute(androidx.appcompat.R.attr.backgroundTint, "#FF00FF00")
                .addAttribute(androidx.appcompat.R.attr.backgroundTintMode, "screen").build(), 0);
        assertEquals(Color.GREEN, view.getBackgroundTintList().getDefaultColor());
        assertEquals(PorterDuff.Mode.SCREEN, view.getBackgroundTintMode());
        // reset sets the resource id to -1 and drops tintInfo, yet the filter already on the
        // background stays.
        helper.reset();
        assertEquals(-1, helper.mBackgroundResId);
        assertNull(helper.tintInfo);
        assertTrue(view.getBackground().getColorFilter() instanceof PorterDuffColorFilter);
    }
}
