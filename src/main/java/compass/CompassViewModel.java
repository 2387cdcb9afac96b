package compass;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.f0_2;
import androidx.lifecycle.r_2;

import event.Event;
import model.SensorReading;
import sensor.OrientationSensorListener;

/**
 *主体viewModel
 */
public final class CompassViewModel extends f0_2 {

    public final OrientationSensorListener repository;

    /**
     * Each mutable holder is also exposed through a second field that refers to the same object.
     */
    public final r_2<Float> mutableAngle;
    public final r_2 angle;

    public final r_2<SensorReading> mutableSensorValue;
    public final r_2 sensorValue;

    /**
     * Despite its name, this carries events holding the whole-degree sensor angle.
     */
    public final r_2<Event<Integer>> mutableTheme;
    public final r_2 theme;

    public CompassViewModel(OrientationSensorListener orientationSensorListener) {
        this.repository = orientationSensorListener;
        this.mutableAngle = new r_2<>();
        this.angle = this.mutableAngle;

        this.mutableSensorValue = new r_2<>();
        this.sensorValue = this.mutableSensorValue;

        this.mutableTheme = new r_2<>();
        this.theme = this.mutableTheme;

        OrientationSensorListener.Listener listener = new OrientationSensorListener.Listener() {

            @Override
            public final void onAngleChanged(float angle) {
                CompassViewModel.this.mutableAngle.i(angle);
            }

            @Override
            public final void onSensorValueChanged(SensorReading value) {
                CompassViewModel.this.mutableSensorValue.i(value);
                Object current = CompassViewModel.this.mutableTheme.getValue();
                // No current value counts as no previous event.
                Event lastEvent = (Event) current;
                float sensorAngle = value.angle;
                // 仅在整数角度变化时发布新事件
                boolean sameAngle = lastEvent != null
                        && ((Number) lastEvent.content).intValue() == (int) sensorAngle;
                if (!sameAngle) {
                    CompassViewModel.this.mutableTheme.i(new Event<>((int) sensorAngle));
                }
            }

        };
        // The repository has one listener field, so this replaces any listener set earlier.
        this.repository.listener = listener;
    }

}
