/*
 * A Kotlin function called with a whole number of degrees. It reaches the compass view through the
 * fragment's binding on every call and only sets an accessibility description; nothing is drawn.
 */
package compass;

import com.garrato.compass.views.compass.CompassView;

import format.AngleFormatter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Receives each new whole-degree heading and gives the compass view its text as content
 * description, e.g. "90° E".
 */
public final class OrientationObserver implements Function1<Integer, Unit> {

    public final CompassFragment fragment;

    public OrientationObserver(CompassFragment compassFragment) {
        this.fragment = compassFragment;
    }

    @Override
    public Unit invoke(Integer degrees) {
        CompassView compassView = fragment.binding.compassView;
        // degrees unboxes and widens to float for the formatter. For example, 350 gives (350 +
        // 22.5) / 45 = 8, and 8 % 8 = 0, so the text is 350° N.
        compassView.setContentDescription(degrees + "\u00B0 " + AngleFormatter.format(degrees));
        return Unit.INSTANCE;
    }
}
