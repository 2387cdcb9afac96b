/*
 * Turns orientation sensor callbacks into three LiveData streams for the compass screen. The
 * constructor registers a listener on the given OrientationSensorListener. Angle updates go
 * straight to the angle stream. Each full reading goes to the sensorValue stream and, when its
 * whole-degree angle differs from the last one published, also becomes a new heading event. Each
 * public stream field refers to the same object as its mutable counterpart.
 */
package compass;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import event.Event;
import model.SensorReading;
import sensor.OrientationSensorListener;

/**
 *主体viewModel
 */
public final class CompassViewModel extends ViewModel {

    public final OrientationSensorListener repository;

    public final MutableLiveData<Float> mutableAngle;
    public final MutableLiveData angle;

    public final MutableLiveData<SensorReading> mutableSensorValue;
    public final MutableLiveData sensorValue;

    /**
     * Events holding the whole-degree sensor angle.
     */
    public final MutableLiveData<Event<Integer>> mutableHeading;
    public final MutableLiveData heading;

    public CompassViewModel(OrientationSensorListener orientationSensorListener) {
        this.repository = orientationSensorListener;
        this.mutableAngle = new MutableLiveData<>();
        this.angle = this.mutableAngle;

        this.mutableSensorValue = new MutableLiveData<>();
        this.sensorValue = this.mutableSensorValue;

        this.mutableHeading = new MutableLiveData<>();
        this.heading = this.mutableHeading;

        OrientationSensorListener.Listener listener = new OrientationSensorListener.Listener() {

            @Override
            public final void onAngleChanged(float angle) {
                // LiveData.setValue must run on the main thread, so the repository has to deliver
                // its callbacks there.
                CompassViewModel.this.mutableAngle.setValue(angle);
            }

            @Override
            public final void onSensorValueChanged(SensorReading value) {
                CompassViewModel.this.mutableSensorValue.setValue(value);
                Object current = CompassViewModel.this.mutableHeading.getValue();
                // No current value counts as no previous event.
                Event lastEvent = (Event) current;
                float sensorAngle = value.angle;
                // 仅在整数角度变化时发布新事件
                boolean sameAngle = lastEvent != null
                        && ((Number) lastEvent.content).intValue() == (int) sensorAngle;
                if (!sameAngle) {
                    CompassViewModel.this.mutableHeading.setValue(new Event<>((int) sensorAngle));
                }
            }

        };
        // Registration is a plain field write, so it replaces any listener the repository already
        // held.
        this.repository.listener = listener;
    }

}
