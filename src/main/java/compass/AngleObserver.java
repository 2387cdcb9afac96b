/*
 * Copies each observed Float angle into the compass view's current orientation object, and leaves
 * that object's other fields to SensorEventObserver.
 */
package compass;

import androidx.lifecycle.Observer;

import runtime.KotlinChecks;
import databinding.FragmentCompassBinding;
import model.CompassOrientation;

/**
 * 观察得到的数据
 */
public final class AngleObserver implements Observer {

    public final CompassFragment fragment;

    public AngleObserver(CompassFragment compassFragment) {
        this.fragment = compassFragment;
    }

    @Override  // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // The cast throws ClassCastException if the observed LiveData emits anything other than a
        // Float.
        Float f = (Float) obj;

        CompassFragment compassFragment = fragment;
        KotlinChecks.checkParameterNotNull("this$0", compassFragment);

        FragmentCompassBinding fragmentCompassBinding = compassFragment.binding;
        if (fragmentCompassBinding == null) {
            KotlinChecks.throwUninitialized("binding");
            throw null;
        }

        CompassOrientation sensorValue = fragmentCompassBinding.compassView.getSensorValue();
        // If the view has no orientation object yet, the update is dropped.
        if (sensorValue != null) {
            // A null emission fails here and never reaches the angle field.
            KotlinChecks.checkValueNotNull("it", f);
            sensorValue.angle = f;
        }
    }
}
