/*
 * Writes each observed SensorReading into the compass view's orientation object, updating its
 * sensor angle and magnetic field.
 */
package compass;

import androidx.lifecycle.Observer;

import runtime.KotlinChecks;
import databinding.FragmentCompassBinding;
import model.CompassOrientation;
import model.SensorReading;

/**
 * 动态刷新罗盘，
 */
public final class SensorEventObserver implements Observer {

    public final CompassFragment fragment;

    public SensorEventObserver(CompassFragment compassFragment) {
        this.fragment = compassFragment;
    }

    @Override  // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // The cast accepts only SensorReading values; a null emission throws when its angle is
        // read just below.
        SensorReading sensorReading = (SensorReading) obj;

        CompassFragment compassFragment = fragment;
        KotlinChecks.checkParameterNotNull("this$0", compassFragment);

        float angle = sensorReading.angle;

        FragmentCompassBinding fragmentCompassBinding = compassFragment.binding;
        // If binding was never set or has been cleared, the update throws instead of being
        // skipped.
        if (fragmentCompassBinding == null) {
            KotlinChecks.throwUninitialized("binding");
            throw null;
        }

        // Only sensorAngle and magneticField are written; the view's angle field is left to AngleObserver.
        CompassOrientation sensorValue = fragmentCompassBinding.compassView.getSensorValue();
        // If the view has no orientation object yet, this reading is dropped.
        if (sensorValue != null) {float angle2 = sensorReading.angle;
            sensorValue.sensorAngle = angle2;
            sensorValue.magneticField = sensorReading.magneticField;
        }
    }
}
