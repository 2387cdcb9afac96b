package compass;

import androidx.lifecycle.s_2;

import com.garrato.compass.views.compass.CompassView;

import checks.KotlinChecks;
import databinding.FragmentCompassBinding;
import model.CompassOrientation;

/**
 * 观察得到的数据
 */
public final class AngleObserver implements s_2 {

    public final CompassFragment fragment;

    public AngleObserver(CompassFragment compassFragment) {
        this.fragment = compassFragment;
    }

    /**
     * Receives Float angle values from the observed data.
     */
    @Override  // androidx.lifecycle.s_2
    public final void a(Object obj) {
        Float f = (Float) obj;

        int i = CompassFragment.DEFAULT_FLAG;
        CompassFragment compassFragment = fragment;
        KotlinChecks.checkParameterNotNull("this$0", compassFragment);

        FragmentCompassBinding fragmentCompassBinding = compassFragment.binding;
        // binding is null before the view exists or after it is gone; throw null makes sure this
        // branch never falls through.
        if (fragmentCompassBinding == null) {
            KotlinChecks.throwUninitialized("binding");
            throw null;
        }

        CompassOrientation sensorValue = ((CompassView) fragmentCompassBinding.compassView).getSensorValue();
        // Updates made before the view has a sensor value are dropped.
        if (sensorValue != null) {
            // A null value fails here instead of at unboxing.
            KotlinChecks.checkExpressionNotNull("it", f);
            float angle = (float) f;
            sensorValue.angle = angle;
        }
    }
}
